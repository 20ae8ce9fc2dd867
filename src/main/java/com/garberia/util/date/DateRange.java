/*
 * Computes start dates for ranges counted back in months from today.
 */
package com.garberia.util.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Start dates of the time ranges the record curves show.
 */
public final class DateRange {

	/** The date the given number of months before today, as "yyyy-MM-dd". */
	public static String monthsAgo(int months) {
		Calendar calendar = Calendar.getInstance();
		// Calendar.add keeps the day inside the shorter month, so one month back from a 31st lands
		// on the last day of the month before.
		calendar.add(Calendar.MONTH, -months);
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}
}
