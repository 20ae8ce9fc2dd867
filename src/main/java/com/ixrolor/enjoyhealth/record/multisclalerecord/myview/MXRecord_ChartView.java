/*
 * Draws a series of values as a line chart on a light grey background, with a shaded band for the
 * normal range, dashed grid lines, axis value labels on the right and an optional vertical title
 * on the left. A constructor fills values and indices from the caller's list and builds the four
 * axis values with computeAxisRange. onDraw splits the plot height into three equal sections and
 * maps each index to an x through xForIndex and each value to a y through yForValue. initPaint
 * scales margins and text sizes once per instance by screen width and reloads colors, and onDraw
 * calls it again at the end so each draw starts from a fresh paint.
 */
package com.ixrolor.enjoyhealth.record.multisclalerecord.myview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.ixrolor.enjoyhealth.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MXRecord_ChartView extends View {

    private float nameTextSize = 20; // title text size
    private String nameColor;

    private String topLabelColor;// upside label text color
    private String lowLabelColor;// low label text color
    private String highlightColor;// highlight color

    private String gridColor;

    private float labelTextSize = 13;

    /**
     * Screen width in pixels divided by 480, set once in initPaint; e.g. a 1080-pixel-wide screen
     * gives 2.25, so leftMargin 50 becomes 112 after the int truncation of the compound
     * assignment.
     */
    private float density; // screen density

    private Paint paint;

    /**
     * Sets the x spacing: the width is divided into pointCount - 1 steps. The list constructor
     * replaces this with months * 30; the compact constructor keeps 12 and also uses it to cap
     * how many values it reads.
     */
    private int pointCount = 12; // maximum points count

    private int leftMargin = 50;// left interval
    private int rightMargin = 50;// right interval

    private int topMargin = 20;// top interval

    private int smallPadding = 10; // small interval

    /** 纵坐标的文字的高度 **/
    private static int cachedTextHeight = 0;

    /**
     * 纵坐标的文字字符的高度
     */
    private static Rect cachedTextBounds = null;
    /** 名称距离背景框的偏移距离 **/
    private int nameOffset = 13;

    /** 纵坐标的文字的宽度 **/
    private static int cachedTextWidth = 0;

    /**
     * Width of the highlight strip at the view's left edge; unlike the margins it is not scaled by
     * density.
     */
    private int rightPadding = 10;
    /** 属性名 **/
    private String name;
    /** 额外的偏移 **/
    private int extraOffset = 0;

    private int nameLength; // 名称的长度

    /**
     * Keeps the density scaling to one pass, since initPaint also runs at the end of every draw;
     * without it the margins and text sizes would grow by the density factor on each redraw.
     */
    private boolean layoutInitialized = false; // 初始化标志

    /**
     * Marker drawn beside the first point; decoded on the first draw that has values and then kept
     * for this instance.
     */
    protected Bitmap markerBitmap;

    /**
     * Data values as Float, one per point; yForValue plots a value of -1 as 0.
     */
    private List values = new ArrayList(); // 数值

    /**
     * Integer x slot for each entry of values, in the same order; slot 0 is drawn at the right
     * edge of the plot.
     */
    private List indices = new ArrayList(); // 索引

    /***
     * 高、低标注线位置
     */
    private float[] axisValues; // 坐标轴线
    /**
     * computeAxisRange assigns the same array to this field and to axisValues, so after it runs
     * the labels show exactly the values used for scaling.
     */
    private float[] axisLabels = new float[4]; // 标注值
    private Activity activity; // 页面
    private Context appContext;
    private boolean hideName = false;
    /**
     * Chooses the grid, highlight and lower-label colors in initPaint; 1 to 3 have their own
     * colors and any other value uses the defaults. Only the compact constructor sets it, and it
     * does so before initPaint runs.
     */
    private int recordType = 0;
    float nameRotation = 90.0f;
    private boolean showVerticalGrid = true;// 是否显示垂直线
    private boolean showAxisLabels = true;// 是否显示坐标轴标记
    /**
     * Vertical bounds of the left highlight strip; while both are 0, onDraw uses a default span
     * instead.
     */
    private int markTop = 0;
    private int markBottom = 0;
    /**
     * In onDraw its only effect is to suppress the default left strip.
     */
    private boolean useIndexAsX = false;// 用索引作为X

    /* AttributeSet 从xml 资源装载组件 */
    public MXRecord_ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        // The context must be an Activity, because initPaint reads the display metrics through it;
        // this constructor sets no data and no axis values.
        this.activity = (Activity) context;
        initPaint();
    }

    /* 用于设置坐标值的构造函数 */
    public MXRecord_ChartView(Activity ac, List listData, String key, String name, int months, float[] value) {
        super(ac.getApplicationContext());
        appContext = ac.getApplicationContext();
        // Each map must hold a Float under key and a Float under "data10". The "data10" value is
        // truncated to int and becomes the x slot.
        for (HashMap mapList : (List<HashMap>) listData) {
            values.add((Float) mapList.get(key));
            indices.add((int) ((Float) mapList.get("data10")).floatValue());
        }

        this.name = name;
        // Axis values come from the caller's normal range in value[0] and value[1], widened to
        // cover every data value.
        this.axisValues = computeAxisRange(value, values);
        // Example: months 3 gives 90 slots. Slot 0 is at the right edge and slot 89 at the left.
        this.pointCount = months * 30;

        // activity must be set before initPaint, which reads the screen width through it.
        this.activity = ac;

        initPaint();
    }

    public MXRecord_ChartView(Activity ac, List listData, String name, float[] value,int recordType) {
        super(ac.getApplicationContext());
		// Set before initPaint, so the density scaling applies to 10 rather than 50.
		rightMargin = 10;
        appContext = ac.getApplicationContext();
        // Reads at most pointCount (12) Floats, and each takes its list position as its slot, so
        // the first item sits at the right edge and the twelfth at the left.
        for (int i = 0; i < pointCount && i < listData.size(); i++) {
            indices.add(i);
            values.add((Float) listData.get(i));
        }

        this.name = name;
        this.axisValues = computeAxisRange(value, values);
        this.activity = ac;
        // This compact form draws no axis labels, no vertical grid lines and no title, and it sets
        // recordType before initPaint so the matching colors are loaded.
        showAxisLabels = false;
        showVerticalGrid = false;
        useIndexAsX = true;
        this.recordType = recordType;
        hideName = true;
        initPaint();
    }

    // X 轴坐标的值
    private float xForIndex(float l, int index) {
        // Counts slots leftwards from the right edge l, each slot l / (pointCount - 1) wide; e.g.
        // l = 600 with pointCount 12 puts slot 3 at 600 - 1800 / 11 ≈ 436.4. The product index * l
        // is taken before the division.
        return l - ((Integer) this.indices.get(index)).intValue() * l / (this.pointCount - 1);
    }

    /* 标注的值 */
    private float yForValue(int i, List arr, float sectionValue, float ypp23, float ypp34, float ypp12,
            float top) {
        // Maps value i of arr to a y pixel measured upward from top, which callers pass as the
        // plot's bottom. The band axisValues[0..1] fills the lowest section, [1..2] the middle one
        // and [2..3] the upper one, each sectionValue high, and ypp12, ypp23 and ypp34 give the
        // pixels per unit in each band.
        float v = (Float) arr.get(i);
        // A value of -1 is plotted as 0, at or below the lowest band.
        if (v == -1) {
            v = 0;
        }
        // When the two lower axis values are equal, onDraw's ypp12 is a division by zero, so both
        // factors are recomputed to stretch axisValues[0] to axisValues[2] over two sections.
        if (axisValues[1] == axisValues[0]) {
            if (axisValues[2] >= v && axisValues[1] <= v) {
                ypp23 = 2 * sectionValue / (axisValues[2] - axisValues[0]);
                ypp12 = 2 * sectionValue / (axisValues[2] - axisValues[0]);
                float ret = top - (v - axisValues[0]) * ypp23; // ajusted Y
                return ret;
            } else if (v < axisValues[1]) {
                ypp23 = 2 * sectionValue / (axisValues[2] - axisValues[0]);
                ypp12 = 2 * sectionValue / (axisValues[2] - axisValues[0]);
                float ret = top - (v - axisValues[0]) * ypp12; // ajusted Y
                return ret;
            } else if (v > axisValues[2]) {
                float ret = top - 2 * sectionValue - (v - axisValues[2]) * ypp34; // ajusted
                return ret;
            }
        } else {
            // Example: axis values 1.7, 3.9, 6.1 and 8.3 with sectionValue 100 and top 380 give
            // ypp23 = 100 / 2.2 ≈ 45.45, so v = 5.0 lands at 380 - 100 - 1.1 * 45.45 = 230.
            if (axisValues[2] >= v && axisValues[1] <= v) {
                // ypp 表示每偏移一个单位需要的间距
                float ret = top - sectionValue - (v - axisValues[1]) * ypp23; // ajusted
                // Y
                return ret;
            } else if (v < axisValues[1]) {
                float ret = top - (v - axisValues[0]) * ypp12; // ajusted Y
                return ret;
            } else if (v > axisValues[2]) {
                float ret = top - 2 * sectionValue - (v - axisValues[2]) * ypp34; // ajusted
                return ret;
            }
        }

        // Reached when v fits none of the branches, for example NaN, and the point then goes to y
        // 0 at the top of the view.
        return 0;
    }

    private void initPaint() {

        // Needs activity to be set already; density comes from the screen width, not the view
        // width.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int realWidth = dm.widthPixels;
        int realHeight = dm.heightPixels;

        if (!layoutInitialized) {
            layoutInitialized = true;
            density = realWidth / 480.0f;
            smallPadding *= density;

            nameOffset *= density;
            nameTextSize *= density;
            labelTextSize *= density;

            leftMargin *= density;
            rightMargin *= density;
            topMargin *= density;

        }
        Log.e("recordType", "MXRecord_ChartViewrecordType==" + recordType);
        switch (recordType) {
            case 1:
                gridColor = appContext.getString(R.string.grid_color1);
                highlightColor = appContext.getString(R.string.highlight_color1);
                lowLabelColor = appContext.getString(R.string.label_color1);
                break;
            case 2:
                gridColor = appContext.getString(R.string.grid_color2);
                highlightColor = appContext.getString(R.string.highlight_color2);
                lowLabelColor = appContext.getString(R.string.label_color2);
                break;
            case 3:
                gridColor = appContext.getString(R.string.grid_color3);
                highlightColor = appContext.getString(R.string.highlight_color3);
                lowLabelColor = appContext.getString(R.string.label_color3);
                break;
            default:
                gridColor = appContext.getString(R.string.grid_color2);
                highlightColor = appContext.getString(R.string.highlight_color);
                lowLabelColor = appContext.getString(R.string.label_color2);
                break;
        }
        // The top label and title colors do not depend on recordType.
        topLabelColor = appContext.getString(R.string.label_color);
        nameColor = appContext.getString(R.string.name_color);
        // A new Paint on each call discards the path effect, stroke width, alpha and style that
        // onDraw leaves behind.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Align.RIGHT);
        paint.setTextSize(nameTextSize);
        paint.setColor(Color.BLACK);
        paint.setStyle(Style.FILL);
    }

    private float[] computeAxisRange(float[] value, List arr) {
        // Builds min, low, high and max. value[0] and value[1] are the low and high marks, and the
        // outer two lie one range width beyond them, all rounded to one decimal; e.g. value {3.9,
        // 6.1} gives {1.7, 3.9, 6.1, 8.3}.
        float[] range = new float[4];
        float interva = value[1] - value[0];
        System.out.println(" value[1]=" + value[1]);
        System.out.println("  value[0]" + value[0]);
        range[0] = Math.round((value[0] - interva) * 10) / 10.0f;
        range[1] = Math.round(value[0] * 10) / 10.0f;
        range[2] = Math.round(value[1] * 10) / 10.0f;
        range[3] = Math.round((value[1] + interva) * 10) / 10.0f;
        // Min max

        for (Float d : (List<Float>) arr) {
            // Widens only the outer values so every data value fits: with the range above, a value
            // of 9.0 raises range[3] from 8.3 to 9.0, and 1.2 lowers range[0] to 1.2. The low and
            // high marks are never moved.
            if (range[0] > d.floatValue()) {
                range[0] = Math.round(d.floatValue() * 10) / 10.0f;// 保留一位小数
            }

            if (range[3] < d.floatValue()) {
                range[3] = Math.round(d.floatValue() * 10) / 10.0f;// 保留一位小数
            }
            // If the outer values meet, e.g. value {5, 5} with data 5, they are pushed to half and
            // one and a half times that value, 2.5 and 7.5. This check runs only inside the loop,
            // so an empty list leaves them equal.
            if (range[0] == range[3]) {
                range[3] = Math.round(range[0] * 10 * 3 / 2) / 10.0f;
                range[0] = Math.round(range[0] * 10 / 2) / 10.0f;
            }
        }

        // Clamped so the bottom value is not below 0.
        if (range[0] < 0) {
            range[0] = 0;
        }
        this.axisLabels = range;
        return range;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // gridHeight is the plot height with a topMargin above and below. It is split into sixths,
        // and every second line bounds one of the three value sections used by yForValue.
        float viewHeight = getHeight();
        float viewWidth = getWidth() - leftMargin - rightMargin;
        float gridHeight = viewHeight - topMargin * 2;
        canvas.drawColor(0xFFF3F3F3);
        // From here on x = 0 is the plot's left edge, so the title and the left strip use negative
        // x to reach into the left margin.
        canvas.translate(leftMargin, 0);

        paint.setColor(Color.parseColor(appContext.getString(R.string.highlight_color)));
        // A vertical strip rightPadding wide at the view's left edge. It spans markTop to
        // markBottom when either is set, and otherwise the plot height plus half a margin at each
        // end.
        if (!(markTop == 0 && markBottom == 0)) {
            canvas.drawRect(0 - leftMargin, markTop, rightPadding - leftMargin, markBottom, paint);
        } else {
            if (!useIndexAsX) {
                canvas.drawRect(0 - leftMargin, topMargin / 2, rightPadding - leftMargin, viewHeight - topMargin / 2, paint);
            }

        }

        // Labels are right-aligned at x = textWidth + viewWidth, so each starts at the plot's
        // right edge and extends into the right margin. Adding half the text height to y centres
        // the digits on their grid line.
        if (showAxisLabels) {
            paint.setTextSize(labelTextSize);
            paint.setColor(Color.parseColor(topLabelColor));
            Rect rect = new Rect();
            // right side label
            String label = "" + this.axisLabels[3];
            paint.getTextBounds(label, 0, label.length(), rect);

            int textHeight = rect.bottom - rect.top;
            int textWidth = rect.right - rect.left;
            canvas.drawText("" + this.axisLabels[3], textWidth + viewWidth + extraOffset, textHeight / 2 + topMargin, paint);

            // bottom label
            label = "" + this.axisLabels[0];
            paint.getTextBounds(label, 0, label.length(), rect);
            textHeight = rect.bottom - rect.top;
            textWidth = rect.right - rect.left;
            canvas.drawText("" + this.axisLabels[0], textWidth + viewWidth + extraOffset, textHeight / 2 + viewHeight - topMargin,
                    paint);

            // The middle labels sit at the section boundaries, one third and two thirds down. A
            // label is skipped when it equals the outer value next to it, whose label is already
            // drawn at the edge.
            if (axisValues[2] != axisValues[1]) {
                // 标注和中心对齐
                if (axisValues[2] != axisValues[3]) {
                    label = "" + this.axisLabels[2];
                    paint.getTextBounds(label, 0, label.length(), rect);
                    textHeight = rect.bottom - rect.top;
                    textWidth = rect.right - rect.left;
                    canvas.drawText("" + this.axisLabels[2], textWidth + viewWidth + extraOffset, textHeight / 2 + gridHeight / 3 + topMargin, paint);

                }
                if (axisValues[0] != axisValues[1]) {
                    label = "" + this.axisLabels[1];
                    paint.getTextBounds(label, 0, label.length(), rect);

                    textHeight = rect.bottom - rect.top;
                    textWidth = rect.right - rect.left;
                    canvas.drawText("" + this.axisLabels[1], textWidth + viewWidth + extraOffset, textHeight / 2 + 2 * gridHeight / 3 + topMargin, paint);

                }
            } else {
                // Equal low and high marks share one label at mid-height, matching the single line
                // drawn there.
                String s = "" + this.axisLabels[2];
                paint.getTextBounds(s, 0, s.length(), rect);
                textHeight = rect.bottom - rect.top;
                textWidth = rect.right - rect.left;
                canvas.drawText("" + this.axisLabels[2], textWidth + viewWidth + extraOffset, textHeight / 2 + gridHeight / 2 + topMargin, paint);
            }
        }

        paint.setColor(Color.parseColor(nameColor));
        paint.setTextSize(nameTextSize);
        paint.setStrokeWidth(4);
        // 标题垂直显示
        if (!hideName) {

            // These bounds are static, so they are measured once for all instances, from the
            // first character of the first name drawn.
            if (MXRecord_ChartView.cachedTextBounds == null) {
                MXRecord_ChartView.cachedTextBounds = new Rect();
                System.out.println(".....this.name......." + this.name);
                // name != "" compares references; the equals check is what skips measuring an
                // empty name, which leaves the cached bounds at zero.
                if (name != "" && !name.equals("")) {
                    paint.getTextBounds(String.valueOf(name.charAt(0)), 0, String.valueOf(name.charAt(0)).length(), MXRecord_ChartView.cachedTextBounds);
                }

                MXRecord_ChartView.cachedTextHeight = MXRecord_ChartView.cachedTextBounds.bottom - MXRecord_ChartView.cachedTextBounds.top;
                MXRecord_ChartView.cachedTextWidth = MXRecord_ChartView.cachedTextBounds.right - MXRecord_ChartView.cachedTextBounds.left;

            }
            // 说明中包含了中文
            if (name.getBytes().length != (nameLength = name.length())) {
                for (int i = 0; i < nameLength; i++) {
                    float textX = MXRecord_ChartView.cachedTextWidth + nameOffset + extraOffset - leftMargin;
                    float textY = (viewHeight - nameLength * nameTextSize) / 2 + nameTextSize * (i + 1);
                    Log.d("test", "textX::" + textX + "--textY::" + textY);
                    canvas.drawText(String.valueOf(name.charAt(i)), textX, textY, paint);

                }

            } else {
                // Other names are drawn as one rotated string. The canvas turns 90 degrees about a
                // point in the left margin and turns back about the same point, so later drawing
                // is unaffected.
                Rect r = new Rect();
                paint.getTextBounds(name, 0, name.length(), r);
                // These sizes mix this name's bounds with the cached top and left of the first
                // character.
                int textHeight = r.bottom - MXRecord_ChartView.cachedTextBounds.top;
                int textWidth = r.right - MXRecord_ChartView.cachedTextBounds.left;

                float textX = textWidth / 2 + textHeight / 2 + nameOffset + extraOffset - leftMargin;

                float textY = (textHeight + viewHeight) / 2;

                Log.d("test", "textX::" + textX + "--textY::" + textY);
                canvas.rotate(90.0f, nameOffset + textHeight / 2 + extraOffset - leftMargin, viewHeight / 2);

                canvas.drawText(name, textX, textY, paint);
                // 恢复原来的样式
                canvas.rotate(-90.0f, textHeight / 2 + nameOffset + extraOffset - leftMargin, viewHeight / 2);
            }

            paint.setStyle(Style.FILL);
            paint.setTextSize(nameTextSize);
        }

        paint.setStrokeWidth(1);// 恢复原先的线条粗细
        // Shades the normal range in gridColor at alpha 200: the lower two sections when the two
        // lower axis values are equal, the upper two when the two upper ones are, and otherwise
        // the middle section. Equal low and high marks get a 3-pixel line at mid-height instead.
        paint.setColor(Color.parseColor(gridColor));
        paint.setAlpha(200);
        // fill 1
        if (axisValues[1] != axisValues[2]) {
            if (axisValues[1] == axisValues[0]) {
                canvas.drawRect(0, 2 * gridHeight / 6 + topMargin, viewWidth, gridHeight + topMargin, paint);
            } else if (axisValues[2] == axisValues[3]) {
                canvas.drawRect(0, 4 * gridHeight / 6 + topMargin, viewWidth, topMargin, paint);
            } else {
                canvas.drawRect(0, 2 * gridHeight / 6 + topMargin, viewWidth, 4 * gridHeight / 6 + topMargin, paint);
            }
        } else {
            paint.setStrokeWidth(3);
            canvas.drawLine(0, 3 * gridHeight / 6 + topMargin, viewWidth, 3 * gridHeight / 6 + topMargin, paint);
            paint.setStrokeWidth(1);// 恢复原先的线条粗细

        }

        /* 2. 画坐标轴网格线 */
        DashPathEffect effects = new DashPathEffect(new float[]{12, 6}, 0);
        // Dashes are 12 pixels on and 6 off. In each case the boundary lines of the shaded range
        // use gridColor and the remaining section lines use lowLabelColor.
        paint.setPathEffect(effects);
        paint.setColor(Color.parseColor(gridColor));
        if (axisValues[1] != axisValues[2]) {
            if (axisValues[1] == axisValues[0]) {
                paint.setColor(Color.parseColor(gridColor));
                canvas.drawLine(0, 2 * gridHeight / 6 + topMargin, viewWidth, 2 * gridHeight / 6 + topMargin, paint);
                canvas.drawLine(0, gridHeight + topMargin, viewWidth, gridHeight + topMargin, paint);

                paint.setColor(Color.parseColor(lowLabelColor));
                canvas.drawLine(0, 4 * gridHeight / 6 + topMargin, viewWidth, 4 * gridHeight / 6 + topMargin, paint);
                canvas.drawLine(0, topMargin, viewWidth, topMargin, paint);

            } else if (axisValues[2] == axisValues[3]) {
                paint.setColor(Color.parseColor(gridColor));
                canvas.drawLine(0, 4 * gridHeight / 6 + topMargin, viewWidth, 4 * gridHeight / 6 + topMargin, paint);
                canvas.drawLine(0, topMargin, viewWidth, topMargin, paint);
                paint.setColor(Color.parseColor(lowLabelColor));
                canvas.drawLine(0, 2 * gridHeight / 6 + topMargin, viewWidth, 2 * gridHeight / 6 + topMargin, paint);
                canvas.drawLine(0, gridHeight + topMargin, viewWidth, gridHeight + topMargin, paint);
            } else {
                paint.setColor(Color.parseColor(gridColor));
                canvas.drawLine(0, 2 * gridHeight / 6 + topMargin, viewWidth, 2 * gridHeight / 6 + topMargin, paint);
                canvas.drawLine(0, 4 * gridHeight / 6 + topMargin, viewWidth, 4 * gridHeight / 6 + topMargin, paint);

                paint.setColor(Color.parseColor(lowLabelColor));
                canvas.drawLine(0, gridHeight + topMargin, viewWidth, gridHeight + topMargin, paint);
                canvas.drawLine(0, topMargin, viewWidth, topMargin, paint);
            }
        } else {

            paint.setColor(Color.parseColor(lowLabelColor));
            canvas.drawLine(0, 2 * gridHeight / 6 + topMargin, viewWidth, 2 * gridHeight / 6 + topMargin, paint);
            canvas.drawLine(0, 4 * gridHeight / 6 + topMargin, viewWidth, 4 * gridHeight / 6 + topMargin, paint);
            canvas.drawLine(0, gridHeight + topMargin, viewWidth, gridHeight + topMargin, paint);
            canvas.drawLine(0, topMargin, viewWidth, topMargin, paint);

        }

        // Every branch above ends with lowLabelColor, so these lines at one sixth and five sixths
        // use it too.
        canvas.drawLine(0, gridHeight / 6 + topMargin, viewWidth, gridHeight / 6 + topMargin, paint);
        canvas.drawLine(0, 5 * gridHeight / 6 + topMargin, viewWidth, 5 * gridHeight / 6 + topMargin, paint);

        // Five lines split the plot width into sixths.
        if (showVerticalGrid) {
            canvas.drawLine(viewWidth / 6, viewHeight - topMargin / 2, viewWidth / 6, topMargin / 2, paint);
            canvas.drawLine(2 * viewWidth / 6, viewHeight - topMargin / 2, 2 * viewWidth / 6, topMargin / 2, paint);
            canvas.drawLine(3 * viewWidth / 6, viewHeight - topMargin / 2, 3 * viewWidth / 6, topMargin / 2, paint);
            canvas.drawLine(4 * viewWidth / 6, viewHeight - topMargin / 2, 4 * viewWidth / 6, topMargin / 2, paint);
            canvas.drawLine(5 * viewWidth / 6, viewHeight - topMargin / 2, 5 * viewWidth / 6, topMargin / 2, paint);
        }

        // 3. Draw data
        Path path = null;
        float bottom = viewHeight - topMargin;
        // Three equal sections, the same thirds as the grid lines.
        float section_y = (bottom - topMargin) / 3;

        // Pixels per unit in each band. A band of zero width yields an infinite float rather than
        // an exception, and yForValue recomputes the lower factors when axisValues[0] equals
        // axisValues[1].
        float ypp12 = section_y / (axisValues[1] - axisValues[0]);
        float ypp23 = section_y / (axisValues[2] - axisValues[1]);
        float ypp34 = section_y / (axisValues[3] - axisValues[2]);
        // Draw points
        if (values.size() > 0) {
            if (values.size() != 1) {
                // The line starts at the first value only if it is positive; otherwise it starts
                // at the second value, whatever that value is, and every later value is joined.
                if ((Float) values.get(0) > 0) {
                    path = new Path();
                    path.moveTo(xForIndex(viewWidth, 0), yForValue(0, values, section_y, ypp23, ypp34, ypp12, bottom));

                } else {
                    path = null;// 重置为空
                }

                for (int i = 1; i < values.size(); i++) {
                    if (path == null) {
                        path = new Path();
                        path.moveTo(xForIndex(viewWidth, i), yForValue(i, values, section_y, ypp23, ypp34, ypp12, bottom));
                    } else {
                        path.lineTo(xForIndex(viewWidth, i), yForValue(i, values, section_y, ypp23, ypp34, ypp12, bottom));
                    }

                }
            } else {
                // A single value is drawn as a 10-pixel dot: at the bottom or top edge when it
                // equals the lowest or highest axis value, and otherwise only when it is positive.
                paint.setStrokeWidth(10);
                paint.setColor(Color.parseColor(highlightColor));

                if ((Float) values.get(0) == axisValues[0]) {
                    canvas.drawPoint(xForIndex(viewWidth, 0), bottom, paint);
                 } else if ((Float) values.get(0) == axisValues[3]) {
                    canvas.drawPoint(xForIndex(viewWidth, 0), topMargin, paint);
                 } else if ((Float) values.get(0) > 0) {
                    float valueY = yForValue(0, values, section_y, ypp23, ypp34, ypp12, bottom);
                    canvas.drawPoint(xForIndex(viewWidth, 0), valueY, paint);
                }

            }
            if (path != null) {
                // The corner effect replaces the dash effect, so the data line is solid, and full
                // alpha overrides the 200 used for the band.
                paint.setPathEffect(new CornerPathEffect(1));
                paint.setAntiAlias(true);
                paint.setStyle(Style.STROKE);

                paint.setStrokeWidth(4);

                paint.setColor(Color.parseColor(highlightColor));

                paint.setAlpha(255);

                canvas.drawPath(path, paint);
            }
        }

        // draw marker at the first point
        if (!values.isEmpty()) {
            // The marker's top-left corner goes 10 pixels right of the first point, at that
            // point's y.
            if (markerBitmap == null) {
                markerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.spr);

            }
            canvas.drawBitmap(markerBitmap, xForIndex(viewWidth, 0) + 10, yForValue(0, values, section_y, ypp23, ypp34, ypp12, bottom), paint);
        }

        // Resets paint and colors for the next draw; the density scaling is not repeated because
        // layoutInitialized is already set.
        initPaint();
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
