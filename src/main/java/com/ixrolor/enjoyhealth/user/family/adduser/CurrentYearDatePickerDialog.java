package com.ixrolor.enjoyhealth.user.family.adduser;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.Time;
import android.widget.DatePicker;

public final class CurrentYearDatePickerDialog extends DatePickerDialog
{
	final AddUserActivity activity;

	public CurrentYearDatePickerDialog(AddUserActivity addUserActivity, Context paramContext, DatePickerDialog.OnDateSetListener paramAnonymousOnDateSetListener, int paramInt1, int paramInt2, int paramInt3)
	{
		super(paramContext, paramAnonymousOnDateSetListener, paramInt1, paramInt2, paramInt3);
		activity = addUserActivity;
	}

	/**
	 * A year later than the current year is clamped. Month and day pass unchanged, so a later date
	 * within this year is still possible.
	 */
	public final void onDateChanged(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
	{
		Time time = new Time();
		time.setToNow();
		int currentYear = time.year;
		if (paramInt1 > currentYear) {
			paramInt1 = currentYear;
		}
		super.onDateChanged(paramDatePicker, paramInt1, paramInt2, paramInt3);
	}
}
