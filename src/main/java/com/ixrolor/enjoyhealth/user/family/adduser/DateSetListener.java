package com.ixrolor.enjoyhealth.user.family.adduser;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    final AddUserActivity activity;

    DateSetListener(AddUserActivity paramAddUserActivity)
    {
    this.activity = paramAddUserActivity;
    }

    /**
     * The picker's month is 0-based, so 1 is added. Values below 9 give months 1 to 9, which get a
     * leading zero. For example, 2000, 0, 5 gives "2000-01-05".
     */
    public final void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
    {
    String mm = "";
    String dd = "";
    if (paramInt2 < 9)
        mm = "0" + (paramInt2 + 1);
    else
        mm = "" + (paramInt2 + 1);
    if (paramInt3 < 10)
        dd = "0" + paramInt3;
    else
        dd = "" + paramInt3;
    activity.infoViews[2].setText(new StringBuilder(String.valueOf(paramInt1)).append("-").append(mm).append("-").append(dd).toString());
    }
}
