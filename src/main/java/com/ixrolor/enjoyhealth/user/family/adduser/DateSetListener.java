/*
 * Writes the picked date into infoViews[2] as year-MM-dd, with month and day zero-padded.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    final AddUserActivity activity;

    DateSetListener(AddUserActivity addUserActivity)
    {
    this.activity = addUserActivity;
    }

    public final void onDateSet(DatePicker view, int year, int month, int day)
    {
    String mm = "";
    String dd = "";
    // The picker's month is zero-based, so index 8 becomes 09 and index 9 becomes 10; day 5
    // becomes 05.
    if (month < 9)
        mm = "0" + (month + 1);
    else
        mm = "" + (month + 1);
    if (day < 10)
        dd = "0" + day;
    else
        dd = "" + day;
    activity.infoViews[2].setText(year + "-" + mm + "-" + dd);
    }
}
