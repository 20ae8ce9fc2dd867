/*
 * Lets the user pick a date and time on four wheels: dates from the database's time table, a
 * two-entry period, hours 1 to 12 and minutes 00 to 59. The constructor calls loadTimeData to fill
 * the shared DateTimeLists and the starting wheel positions from the current time. It then binds
 * adapters and registers itself as the scroll listener of every wheel. Each handled scroll end
 * rebuilds a "yyyy-MM-dd HH:mm" string from the wheel positions and writes it to the value view.
 * In full-time mode, a choice later than the time captured at load scrolls every wheel back to its
 * start, and the ignoreChange flag, toggled by onScrollStart and onScrollEnd, decides which scroll
 * ends get handled.
 */
package com.ixrolor.enjoyhealth.user.family.adduser.wheel;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.db.HealthDatabaseHelper;
import com.garberia.util.date.RecordTimeUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A wheel picker for selecting date and time values.
 * Supports multiple wheels for day, AM/PM period, hour, and minute selection.
 * Can optionally display only the time portion.
 */
public final class DateTimeWheelPicker implements WheelScrollListener {

    // -----------------------------------------------------------------------------------------
    // Configuration
    // -----------------------------------------------------------------------------------------

    private static final int SCROLL_UNLOCKED = 0;
    private static final int SCROLL_LOCKED = 1;

    // -----------------------------------------------------------------------------------------
    // Dependencies
    // -----------------------------------------------------------------------------------------

    private Activity activity;
    private View rootView;

    // -----------------------------------------------------------------------------------------
    // State
    // -----------------------------------------------------------------------------------------

    private int ignoreChange = SCROLL_UNLOCKED;
    /**
     * Wheel positions of the time captured in loadTimeData; onScrollEnd scrolls back to these when
     * a later time is picked, so they must match the first setCurrentItem values.
     */
    private int todayIndex = 0;
    private int periodIndex = 0;
    private int hourIndex = 0;
    private int minuteIndex = 0;
    /**
     * Start time as "yyyy-MM-dd HH:mm" with two-digit hour and minute, shown at start and restored
     * on scroll-back.
     */
    private String timeText;
    private DecimalFormat timeFormat;
    private TextView valueView;
    /**
     * Start time in epoch milliseconds, parsed from timeText; full-time selections may not exceed
     * it.
     */
    private long initialTime;
    /**
     * When false, only the HH:mm part after the space is written to the value view.
     */
    private Boolean showFullTime = true;

    // -----------------------------------------------------------------------------------------
    // UI Components
    // -----------------------------------------------------------------------------------------

    private WheelView dateWheel;
    private WheelView periodWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    /**
     * Holds the label lists the adapters show, plus dateValues, the raw date strings kept at the
     * same indices as dateLabels.
     */
    private DateTimeLists lists;

    // -----------------------------------------------------------------------------------------
    // Data
    // -----------------------------------------------------------------------------------------

    private HealthDatabaseHelper database;

    // -----------------------------------------------------------------------------------------
    // Construction
    // -----------------------------------------------------------------------------------------

    /**
     * Initializes the date/time wheel picker.
     *
     * @param activity parent
     * @param rootView container (may be null to look the wheels up in the activity)
     * @param textView display
     */
    public DateTimeWheelPicker(Activity activity, View rootView, TextView textView) {
        this.activity = activity;
        this.valueView = textView;
        this.rootView = rootView;
        // Pads to at least two digits: 5 becomes "05", 14 stays "14".
        this.timeFormat = new DecimalFormat("#00");

        // The wheels are looked up in the given container when there is one, otherwise in the
        // activity's content.
        if (this.rootView != null) {
            dateWheel = (WheelView) rootView.findViewById(R.id.wheelMain01);
            periodWheel = (WheelView) rootView.findViewById(R.id.wheelMain02);
            hourWheel = (WheelView) rootView.findViewById(R.id.wheelMain03);
            minuteWheel = (WheelView) rootView.findViewById(R.id.wheelMain04);
        } else {
            dateWheel = (WheelView) activity.findViewById(R.id.wheelMain01);
            periodWheel = (WheelView) activity.findViewById(R.id.wheelMain02);
            hourWheel = (WheelView) activity.findViewById(R.id.wheelMain03);
            minuteWheel = (WheelView) activity.findViewById(R.id.wheelMain04);
        }

        // Must run before the adapters are set, because it fills the lists and computes the
        // starting indices used below.
        loadTimeData();
        dateWheel.setAdapter(new ListWheelAdapter(lists.dateLabels));
        periodWheel.setAdapter(new ListWheelAdapter(lists.periodLabels));
        hourWheel.setAdapter(new ListWheelAdapter(lists.hourLabels));
        minuteWheel.setAdapter(new ListWheelAdapter(lists.minuteLabels));

        dateWheel.addScrollingListener(this);
        periodWheel.addScrollingListener(this);
        hourWheel.addScrollingListener(this);
        minuteWheel.addScrollingListener(this);

        dateWheel.setCurrentItem(todayIndex);
        periodWheel.setCurrentItem(periodIndex);
        hourWheel.setCurrentItem(hourIndex);
        minuteWheel.setCurrentItem(minuteIndex);

        // In time-only mode the text after the first space is kept, so "date 09:05" shows "09:05".
        if (showFullTime) {
            valueView.setText(timeText);
        } else {
            valueView.setText(timeText.split(" ")[1]);
        }
    }

    // -----------------------------------------------------------------------------------------
    // Data Loading
    // -----------------------------------------------------------------------------------------

    private void loadTimeData() {
        lists = new DateTimeLists(this);

        int currentHour;
        String currentDate;
        // The current time string is split on a space: the first part is the date matched against
        // the table's Time column, the second is hour and minute split on the colon.
        String[] timeParts = RecordTimeUtil.formatCurrentTime(null).split(" ");

        String[] minuteParts = timeParts[1].split(":");
        minuteIndex = Integer.valueOf(minuteParts[1]);
        currentHour = Integer.valueOf(minuteParts[0]);

        currentDate = timeParts[0];
        // Rebuilt with padding so it parses with the pattern below: a time part "9:05" gives hour
        // 9, minuteIndex 5 and "date 09:05". The minute value doubles as the wheel index because
        // minute labels run 00 to 59 from index 0.
        timeText = currentDate + " " + timeFormat.format(currentHour) + ":" + timeFormat.format(minuteIndex);

        Date initDate = null;
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            initDate = dateFormatter.parse(timeText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Captured once, so the upper limit stays at the moment the picker was built.
        initialTime = initDate.getTime();

        // Hours after 12 use the second period, and so does hour 0 (its label "12"). The hour
        // labels run 1 to 12 from index 0, so the index is the 12-hour value minus 1. Example: 15
        // gives period 1 and index 2 (label "3"); 0 gives period 1 and index 11; 9 gives period 0
        // and index 8.
        if (currentHour > 12 || currentHour == 0) {
            periodIndex = 1;
            hourIndex = (currentHour + 11) % 12;
        } else {
            hourIndex = currentHour - 1;
            periodIndex = 0;
        }

        database = HealthDatabaseHelper.getInstance(activity, "MultiScale.db");
        Cursor cursor = database.queryTimeTable();
        int counter = 0;
        // Each row adds its Time value to dateValues and a label at the same index; the row equal
        // to today's date gets a fixed label instead of its Date column and sets todayIndex, which
        // stays 0 if no row matches.
        while (cursor.moveToNext()) {
            String date = cursor.getString(cursor.getColumnIndexOrThrow("Time"));
            lists.dateValues.add(date);
            if (date.equals(currentDate)) {
                todayIndex = counter;
                lists.dateLabels.add("今天");
            } else {
                String formattedDate = cursor.getString(cursor.getColumnIndexOrThrow("Date"));
                lists.dateLabels.add(formattedDate);
            }
            counter++;
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        lists.periodLabels.add("上午");
        lists.periodLabels.add("下午");

        // Labels "1" to "12" without padding; onScrollEnd parses them back to integers, so they
        // must stay numeric.
        for (int hour = 1; hour <= 12; hour++) {
            lists.hourLabels.add(hour + "");
        }

        DecimalFormat timeFormatter = new DecimalFormat("#00");
        for (int minute = 0; minute < 60; minute++) {
            lists.minuteLabels.add(timeFormatter.format(minute));
        }
    }

    // -----------------------------------------------------------------------------------------
    // WheelScrollListener
    // -----------------------------------------------------------------------------------------

    @Override
    public final void onScrollStart(WheelView wheelView) {
        // If the previous scroll end was not yet handled, it is handled now; a parse failure is
        // printed rather than rethrown, then the gate reopens.
        if (ignoreChange != SCROLL_LOCKED) {
            try {
                onScrollEnd(wheelView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ignoreChange = SCROLL_UNLOCKED;
    }

    @Override
    public final void onScrollEnd(WheelView wheelView) throws ParseException {
        if (ignoreChange != SCROLL_LOCKED) {
            // Rebuilds the chosen time from the wheel positions, with the second period adding 12
            // to the hour label and its label "12" giving hour 0. Example: period 1, label "3" and
            // minute "05" give hour 15 and "date 15:05".
            int hour =Integer.valueOf((String) lists.hourLabels.get(hourWheel.getCurrentItem()));
            if (periodWheel.getCurrentItem() == 1) {
                hour = (hour + 12) % 24;
            }
            // dateValues rather than the label is read, so the today row still yields a real date
            // string.
            String date = (String) lists.dateValues.get(dateWheel.getCurrentItem());
            String time = date + " " + timeFormat.format(hour) + ":"
                    + timeFormat.format(Integer.valueOf((String) lists.minuteLabels.get(minuteWheel.getCurrentItem())));
            // The string must match "yyyy-MM-dd HH:mm", otherwise ParseException propagates to the
            // caller.
            long selectedTime = Long.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime());
            if (showFullTime) {
                // A time later than the initial one is not allowed: scroll all wheels back
                if (initialTime < selectedTime) {
                    // Each difference is the start index minus the current one, so scrolling by it
                    // lands on the start: a date wheel at 5 with todayIndex 3 scrolls by -2.
                    int dateDiff = todayIndex - dateWheel.getCurrentItem();
                    int periodDiff = periodIndex - periodWheel.getCurrentItem();
                    int hourDiff = hourIndex - hourWheel.getCurrentItem();
                    int minuteDiff = minuteIndex - minuteWheel.getCurrentItem();
                    dateWheel.scrollItems(dateDiff);
                    periodWheel.scrollItems(periodDiff);
                    hourWheel.scrollItems(hourDiff);
                    minuteWheel.scrollItems(minuteDiff);
                    valueView.setText(timeText);
                } else {
                    valueView.setText(time);
                }
            } else {
                String[] timeParts = time.split(" ");
                valueView.setText(timeParts[1]);
            }
            // Locks so further ends are ignored until the next onScrollStart.
            ignoreChange = SCROLL_LOCKED;
        }
    }
}
