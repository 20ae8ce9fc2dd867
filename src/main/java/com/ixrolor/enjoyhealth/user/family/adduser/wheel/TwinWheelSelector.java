package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.common.SplitUtil;

import java.util.List;

/**
 * Two wheels that edit a text value made of two parts joined by a separator.
 * The left wheel sets the first part, the right wheel the second part.
 */
public final class TwinWheelSelector {

    // -----------------------------------------------------------------------------------------
    // Dependencies
    // -----------------------------------------------------------------------------------------

    private Activity activity;

    // -----------------------------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------------------------

    String separator;
    /**
     * Per-wheel amounts subtracted from the parsed values to get wheel indexes: element 0 applies
     * to the left wheel and element 1 to the right wheel.
     */
    private int[] initialOffsets;
    TextView valueText;
    List firstItems;
    List secondItems;

    private WheelView firstWheel;
    private WheelView secondWheel;
    private View rootView;

    // -----------------------------------------------------------------------------------------
    // Construction
    // -----------------------------------------------------------------------------------------

    /**
     * Initializes the twin wheel selector.
     *
     * @param activity parent
     * @param view root view holding both wheels
     * @param textView text showing the combined value
     * @param firstWheelItems items for left wheel
     * @param secondWheelItems items for right wheel
     * @param separator value separator
     * @param initialOffset offsets subtracted from the parsed values to get the wheel positions
     */
    public TwinWheelSelector(Activity activity, View view, TextView textView, List firstWheelItems,
                             List secondWheelItems, String separator, int[] initialOffset) {

        // Initialize dependencies
        this.activity = activity;
        this.firstItems = firstWheelItems;
        this.valueText = textView;
        this.secondItems = secondWheelItems;
        this.separator = separator;
        this.initialOffsets = initialOffset;

        this.rootView = view;
        // Both wheels must exist in the given root view under these ids. The lookups are not
        // null-checked.
        firstWheel = (WheelView)rootView.findViewById(R.id.wheel1);
        secondWheel = (WheelView)rootView.findViewById(R.id.wheel2);

        firstWheel.setAdapter(new ListWheelAdapter(firstWheelItems));
        secondWheel.setAdapter(new ListWheelAdapter(secondWheelItems));

        System.out.println("tvBP.getText().toString()::" + textView.getText().toString());
        // The text must hold at least two integers joined by the separator, because they set the
        // starting positions. Example: "120/80" with offsets {60, 40} starts the wheels at 60 and
        // 40.
        int[] values = SplitUtil.parseInts(textView.getText().toString(),
                              separator);

        firstWheel.setCurrentItem(values[0] - initialOffset[0]);
        secondWheel.setCurrentItem(values[1] - initialOffset[1]);
        // The listeners are attached only after the starting positions are set, so the
        // setCurrentItem calls above cannot reach them.
        firstWheel.addScrollingListener(new FirstWheelListener(this));
        secondWheel.addScrollingListener(new SecondWheelListener(this));
    }
}
