/*
 * A DatePickerDialog that clamps the year to the current one each time the picker's date changes.
 */
package com.ixrolor.enjoyhealth.user.family.adduser;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.Time;
import android.widget.DatePicker;

public final class CurrentYearDatePickerDialog extends DatePickerDialog
{
	final AddUserActivity activity;

	public CurrentYearDatePickerDialog(AddUserActivity addUserActivity, Context context, DatePickerDialog.OnDateSetListener listener, int year, int month, int day)
	{
		super(context, listener, year, month, day);
		activity = addUserActivity;
	}

	public final void onDateChanged(DatePicker view, int year, int month, int day)
	{
		Time time = new Time();
		time.setToNow();
		int currentYear = time.year;
		// Only the year is clamped; month and day pass through, so a later year becomes the same
		// month and day in the current year.
		if (year > currentYear) {
			year = currentYear;
		}
		super.onDateChanged(view, year, month, day);
	}
}
