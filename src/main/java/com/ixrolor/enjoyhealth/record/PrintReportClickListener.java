/*
 * Turns the latest record of the current member into a report and opens PrintWebActivity with it.
 * The report travels as both a query string and a JSON string. A missing record, a non-positive
 * record id or a null query string each shows the same no-data message instead.
 */
package com.ixrolor.enjoyhealth.record;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ixrolor.enjoyhealth.R;
import com.ixrolor.enjoyhealth.record.multisclalerecord.PrintWebActivity;
import com.garberia.util.calculate.BodyReport;
import com.garberia.util.message.MessageUtil;

/**
 * Starts the print activity to print report
 */
final class PrintReportClickListener implements View.OnClickListener {
    final RecordMainActivity activity;

    PrintReportClickListener(final RecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View printBtn) {
        if (activity.latestRecord != null) {
            // Only a positive id passes. For example, id 0 or -1 goes to the no-data message.
            if (activity.latestRecord.getId() != 0 && activity.latestRecord.getId() >= 0) {
                String urlString = null;
                String objectJsonString = null;
                // The query string alone decides whether the report opens. The JSON is still built
                // and passed along even if it came back null.
                urlString = BodyReport.toQueryString(activity.context, activity.currentMember,
                        activity.latestRecord);
                objectJsonString = BodyReport.toJson(activity.context, activity.currentMember,
                        activity.latestRecord);
                if (urlString != null) {
                    // The member is stored on the app object before PrintWebActivity starts,
                    // alongside the extras below.
                    activity.app.setFamily(activity.currentMember);
                    Log.d("test", "onClick::urlString::" + urlString);
                    Log.d("test", "onClick::objectJsonString::" + objectJsonString);
                    activity.eventTracker.logEvent("Report", "Print");
                    final Intent intent = new Intent(activity, PrintWebActivity.class);
                    // PrintWebActivity receives reportType 0 together with both report forms.
                    intent.putExtra("reportType", 0);
                    intent.putExtra("urlString", urlString);
                    intent.putExtra("objectJsonString", objectJsonString);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                } else {
                    MessageUtil.show(activity.context, "无数据显示报告！");
                }
            } else {
                MessageUtil.show(activity.context, "无数据显示报告！");
            }
        } else {
            MessageUtil.show(activity.context, "无数据显示报告！");
        }
    }
}
