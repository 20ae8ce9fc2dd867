/*
 * Draws a date axis along the bottom of the view. It has a baseline across the full width,
 * thirteen short ticks splitting the span between the margins into twelfths, four taller ticks at
 * its thirds, and month-day labels. The labels start from the current date, formatted with the
 * pattern yyyy-MM-dd and split into year, month and day, and step back a month count derived from
 * interval. initPaint scales margin and tick sizes once per instance by screen width and builds a
 * fresh paint, and onDraw calls it again at the end.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.garberia.util.date.RecordTimeUtil;

public class MXRecord_ChartView_Time extends View {

    private Activity activity; // 从哪里启动

    private Context appContext;// the current application context

    private Paint paint;

    private String yearUnit;// 年字

    private String monthUnit;// 月

    private String gridColor;

    private String tickColor;

    private String dateColor;

    private float titleTextSize = 18;// title text size

    // 日期文字距底部的距离
    private float labelBaseline = 13;

    private float smallTickLength = 5;

    private float largeTickLength = 10;

    private float density; // screen density

    private float horizontalMargin = 50;

    /**
     * A value of 1 draws the current month at the right end and the previous month at the left.
     * Any other value draws four labels that step back interval / 3 months in integer division.
     * The XML constructor leaves it 0, which steps by 0, so all four labels show the same date.
     */
    private int interval;

    /**
     * Keeps the density scaling to one pass, although initPaint runs after every draw.
     */
    private boolean initialized = false; // 初始化标志

    /** 日期文字的高度 **/
    private int textHeight;

    /** 日期文字的宽度 **/
    private int textWidth;

    Rect textBounds = new Rect();

    float rotation = 90.0f;

    /**
     * 时间模式
     *
     * @param ac
     * @param interval
     */
    public MXRecord_ChartView_Time(Activity ac, int interval) {
        super(ac.getApplicationContext());
        this.activity = ac;
        appContext = ac.getApplicationContext();

        yearUnit = appContext.getString(R.string.year);
        monthUnit = appContext.getString(R.string.month);
        gridColor = appContext.getString(R.string.grid_color_time);
        tickColor = appContext.getString(R.string.grid_color_time);
        dateColor = appContext.getString(R.string.date_color_time);
        this.interval = interval;
        initPaint();
    }

    public MXRecord_ChartView_Time(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
        appContext = context.getApplicationContext();
        gridColor = appContext.getString(R.string.grid_color_time);
        tickColor = appContext.getString(R.string.grid_color_time);
        dateColor = appContext.getString(R.string.date_color_time);
        initPaint();
    }

    // 返回格式为 月-日
    private static String formatMonthDay(int date[]) {
        // The parts are ints, so leading zeros from the formatted date are dropped.
        return "" + date[1] + "-" + date[2];

    }

    // 私有函数
    private void initPaint() {
        DisplayMetrics dm = new DisplayMetrics();
        // The Activity supplies the screen width that sets density as width / 480.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int realWidth = dm.widthPixels;
        int realHeight = dm.heightPixels;
        if (!initialized) {
            initialized = true;
            density = realWidth / 480.0f;
            titleTextSize = com.garberia.util.file.DisplayUtil.scaleTextSize(appContext, titleTextSize);
            horizontalMargin *= density;

            labelBaseline *= density;
            smallTickLength *= density;
            largeTickLength *= density;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Align.RIGHT);
        paint.setTextSize(titleTextSize);
        paint.setColor(Color.BLACK);
        paint.setStyle(Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float viewHeight = getHeight();
        float viewWidth = getWidth() - horizontalMargin * 2f;
        float bottom = viewHeight;

        canvas.drawColor(0xFFF3F3F3);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor(this.tickColor));
        // i * viewWidth / 12 for i from 0 to 12 puts the first and last ticks on the margins.
        for (int i = 0; i < 13; i++) {
            canvas.drawLine(horizontalMargin + i * viewWidth / 12, bottom, horizontalMargin + i * viewWidth / 12,
                    bottom - smallTickLength, paint);
        }
        paint.setColor(Color.parseColor(gridColor));
        canvas.drawLine(0, bottom, viewWidth + horizontalMargin * 2, bottom, paint);

        for (int i = 0; i < 4; i++) {
            canvas.drawLine(horizontalMargin + i * viewWidth / 3, bottom,
                    horizontalMargin + i * viewWidth / 3, bottom - largeTickLength, paint);
        }

        paint.setColor(Color.parseColor(dateColor));
        // s holds year, month and day as ints; the split expects three dash-separated parts.
        String today = RecordTimeUtil.formatCurrentTime("yyyy-MM-dd");
        String[] strs = today.split("-");
        int s[] = new int[3];

        for (int i = 0; i < strs.length; i++) {
            s[i] = Integer.valueOf(strs[i]);
        }
        String res = formatMonthDay(s);
        paint.getTextBounds(res, 0, res.length(), textBounds);

        textHeight = textBounds.bottom - textBounds.top;
        textWidth = textBounds.right - textBounds.left;
        int intervalMonths = 0;
        if (interval != 1) {
            for (int i = 0; i < 4; i++) {
                // Right-aligned at tick + textWidth / 2, so each label is centred on a large tick;
                // labels are placed from the right end leftwards.
                canvas.drawText(res, (3 - i) * viewWidth / 3 + horizontalMargin + textWidth / 2,
                        bottom - labelBaseline, paint);

                // Steps the month back with wrap-around and keeps the day: month 5 with interval 6
                // gives labels for months 5, 3, 1 and 11, since 1 - 2 = -1 becomes 12 - 1.
                intervalMonths = s[1] - interval / 3;
                if (intervalMonths > 12) {
                    intervalMonths = intervalMonths - 12;
                } else if (intervalMonths <= 0) {
                    intervalMonths = 12 + intervalMonths;
                }
                s[1] = intervalMonths;
                res = formatMonthDay(s);
            }
        } else {
            canvas.drawText(res, viewWidth + horizontalMargin + textWidth / 2, bottom - labelBaseline, paint);
            // Previous month, with month 1 wrapping to 12.
            s[1] = s[1] - 1;
            if (s[1] <= 0) {
                s[1] = 12 + s[1];
            }
            res = formatMonthDay(s);
            canvas.drawText(res, horizontalMargin + textWidth / 2, bottom - labelBaseline, paint);

        }

        // Rebuilds the paint for the next draw.
        initPaint();
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
