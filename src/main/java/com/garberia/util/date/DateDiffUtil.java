/*
 * Counts calendar days from a date text to today.
 */
package com.garberia.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Days between a date and today.
 */
public final class DateDiffUtil {

	/**
	 * Whole days from the date ("yyyy-MM-dd", a time after it is ignored) to today. A null, empty
	 * or unreadable date has no days to wait for and gives Integer.MAX_VALUE.
	 */
	public int getDays(String date) {
		if (date == null || date.length() < 10) {
			return Integer.MAX_VALUE;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date day = format.parse(date.substring(0, 10));
			// Today goes through format and parse so that both dates fall at midnight and the time
			// of day cannot shift the count.
			Date today = format.parse(format.format(new Date()));
			// Rounding absorbs a 23- or 25-hour day at a daylight-saving change; a date seven days
			// back gives 7, and a future date gives a negative count.
			return (int) Math.round((today.getTime() - day.getTime()) / (24.0 * 60 * 60 * 1000));
		} catch (ParseException e) {
			return Integer.MAX_VALUE;
		}
	}
}
