package com.ixrolor.enjoyhealth.record.chart;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.multisclalerecord.myview.MXRecord_ChartView;
import com.garberia.util.calculate.ReferenceRangeCalculator;
import com.garberia.util.entity.body.BodyStandard;

import java.util.List;

/**
 * 记录View列表，每个标题一个图表。
 */
@SuppressWarnings({"rawtypes", "ConstantConditions", "ForLoopReplaceableByForEach"})
public final class RecordChartList {

    /** 传递Context */
    private Context context;
    private Activity activity;

    /** 显示数据的数据源 */
    private List records;

    private String[] keys;

    /** 标题列表 */
    private String[] names;

    private String[] units;

    private String[] colors;

    /** 图表的月数 */
    private int months;

    // Inflates with the application context. Chart views get the activity itself.
    private LayoutInflater inflater;

    private LinearLayout container;

    /** 每个图表的范围 [min, max] */
    private float[][] ranges;

    /**
     * 直接显示数据里的因子记录。
     *
     * @param activity     Activity
     * @param records      数据源
     * @param keys         数据Key
     * @param names        标题文字
     * @param units        数据单位
     * @param colors       颜色
     * @param months       图表的月数
     * @param reference    参考值
     */
    public RecordChartList(Activity activity, List records, String[] keys, String[] names, String[] units, String[] colors, int months, BodyStandard reference) {
        // 传入的参数
        this.context = activity.getApplicationContext();
        this.activity = activity;
        this.records = records;
        this.keys = keys;
        this.names = names;
        this.units = units;
        this.colors = colors;
        this.months = months;

        // 初始化
        this.inflater = LayoutInflater.from(context);
        this.container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        // reference must be non-null, since it is dereferenced unconditionally.
        boolean isReferenceInvalid =
                reference.getBirthday() == null || reference.getBirthday().equals("") || reference.getBirthday().equals("null");
        boolean profileIncomplete = isReferenceInvalid || reference.getBirthday().equals("null") || reference.getAge() <= 0;

        // The default ranges are used when height is not positive, the birthday is missing, empty
        // or "null", or the age is not positive.
        if (reference.getHeight() <= 0.0F || profileIncomplete) {
            // 参考值无效时使用默认范围
            ranges = new float[10][2];

            // Only rows 0 to 2 are set to [1, 180]. Rows 3 to 9 keep [0, 0].
            ranges[0] = new float[]{1, 180};
            ranges[1] = new float[]{1, 180};
            ranges[2] = new float[]{1, 180};

        } else {
            // One row per chart, in the curves' order: weight, BMI, fat %, visceral fat, muscle %,
            // water %, muscle mass, bone mass, BMR, body age.
            float[][] all = ReferenceRangeCalculator.calculateRanges(reference);
            ranges = new float[][]{all[0], all[1], all[3], all[14], all[7], all[5], all[6], all[10], all[15], all[16]};
        }
    }

    // Each call adds new rows to the same container, so calling it twice duplicates the charts.
    public final LinearLayout buildCharts() {
        // Builds one chart per key except the last. For example, 5 keys give charts 0 to 3,
        // which use names[i] and ranges[i].
        for (int i = 0; i < keys.length - 1; i++) {
            final View view = inflater.inflate(R.layout.mxrecord_list, null);
            ((LinearLayout) view.findViewById(R.id.chartView)).addView(
                    new MXRecord_ChartView(activity, records, keys[i], names[i], months, ranges[i]));
            // The tag holds the chart's index, matching its position in the container.
            view.setTag(i);
            container.addView(view, i);
        }

        return container;
    }
}
