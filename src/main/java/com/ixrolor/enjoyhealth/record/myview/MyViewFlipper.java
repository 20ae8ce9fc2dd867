/*
 * A two-page ViewFlipper driven by horizontal swipes. On touch down it records the position. On
 * release, a swipe left of more than 20 px moves from the Config.statusIdle page to the next page,
 * and a swipe right of more than 20 px moves back from the Config.statusActive page. currentIndex
 * tracks which of the two states is showing and, when dots is set, picks the highlighted page
 * indicator.
 */
package com.ixrolor.enjoyhealth.record.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.util.Config;

public class MyViewFlipper extends ViewFlipper {
    float downX;
    float downY;
    /**
     * Page indicator images; currentIndex indexes this array, so it needs entries at both
     * Config.statusIdle and Config.statusActive.
     */
    private ImageView[] dots;
    private int currentIndex;
    private Context context;
    private FlipListener listener;

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts in the first-page state.
        this.currentIndex = Config.statusIdle;
        this.context = context;
    }

    private void unselectAllDots() {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setBackgroundResource(R.drawable.ic_page_indicator_pane);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only the X distance counts. Example with down at 100: up at 130 swipes back, up
                // at 75 swipes forward, and up at 115 or 85 falls inside the 20 px dead zone and
                // does nothing.
                if (Math.abs(event.getX() - downX) < 10 && listener != null) {
                    // A tap does not flip the pages.
                } else if (event.getX() > downX + 20) {
                    if (currentIndex == Config.statusActive) {
                        // Animations are set just before each flip because both directions share
                        // the flipper's single in and out animation pair.
                        setInAnimation(context, R.anim.lastscreen_enter);
                        setOutAnimation(context, R.anim.testscreen_exit);
                        showPrevious();
                        currentIndex = Config.statusIdle;
                    }
                    // The indicator is refreshed on every swipe past the threshold, even when the
                    // page did not change.
                    if (dots != null) {
                        unselectAllDots();
                        dots[currentIndex].setBackgroundResource(
                                R.drawable.ic_page_indicator_curr_pane);
                    }
                } else if (event.getX() < downX - 20) {
                    if (currentIndex == Config.statusIdle) {
                        setInAnimation(context, R.anim.nextscreen_enter);
                        setOutAnimation(context, R.anim.firstscreen_exit);
                        showNext();
                        currentIndex = Config.statusActive;
                    }
                    if (dots != null) {
                        unselectAllDots();
                        dots[currentIndex].setBackgroundResource(
                                R.drawable.ic_page_indicator_curr_pane);
                    }
                }
                break;
        }
        // Returning true for every action, including down, keeps the later move and up events
        // coming to this view.
        return true;
    }
}
