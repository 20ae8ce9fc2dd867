/*
 * Parses and formats dates as text and derives an age in whole years from a birthday.
 */
package com.garberia.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as "yyyy-MM-dd" text.
 */
public final class DateUtil {

	/** The date of "yyyy-MM-dd" text, or null when the text is no such date. */
	public static Date parseDate(String date) {
		try {
			// Parsing ignores text after a valid date, so a full record time also gives its day.
			return new SimpleDateFormat("yyyy-MM-dd").parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Formats now with any SimpleDateFormat pattern, in the default time zone.
	 */
	public static String formatNow(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/**
	 * Whole years from the birthday ("yyyy-MM-dd") to today, one less before this year's
	 * birthday. 0 when the birthday is empty, "null" or in the future.
	 */
	public static int getAge(String birthday) {
		// parseDate is never given null, because it catches only ParseException; "", "null" and
		// other unreadable texts give 0.
		if (birthday == null || parseDate(birthday) == null) {
			return 0;
		}
		Calendar born = Calendar.getInstance();
		born.setTime(parseDate(birthday));
		Calendar today = Calendar.getInstance();
		int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
		// The year difference drops by one before this year's birthday: born on the 20th of a
		// month and seen on the 19th of that month fifteen years later gives 14.
		if (today.get(Calendar.MONTH) < born.get(Calendar.MONTH)
				|| today.get(Calendar.MONTH) == born.get(Calendar.MONTH)
				&& today.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)) {
			age--;
		}
		return age > 0 ? age : 0;
	}
}
