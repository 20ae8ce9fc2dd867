/*
 * Formats the current time and converts server and record times between text patterns.
 */
package com.garberia.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Times of records as text, "yyyy-MM-dd HH:mm:ss" unless a pattern is given.
 */
public final class RecordTimeUtil {
	private static final String FULL = "yyyy-MM-dd HH:mm:ss";

	/** Now in the pattern, or in "yyyy-MM-dd HH:mm:ss" when the pattern is null. */
	public static String formatCurrentTime(String pattern) {
		return new SimpleDateFormat(pattern == null ? FULL : pattern).format(new Date());
	}

	/** A server date ("yyyy-MM-dd HH:mm:ss", or with a 'T' before the time) as a record time. */
	public static String parse(String serverDate) {
		// A null server date throws here; anything after the seconds, such as a fraction, is
		// dropped because reformat ignores text past the parsed time.
		return reformat(serverDate.replace('T', ' '), FULL);
	}

	/** The day of a record time: "2015-03-08 07:30:00" gives "2015-03-08". */
	public static String formatDisplayDate(String recordDate) {
		return reformat(recordDate, "yyyy-MM-dd");
	}

	/** A record time as a row label: "2015-03-08 07:30:00" gives "03-08 07:30". */
	public static String formatTime(String recordTime) {
		return reformat(recordTime, "MM-dd HH:mm");
	}

	// Text that is not a record time comes back unchanged.
	private static String reformat(String recordTime, String pattern) {
		try {
			// A new SimpleDateFormat on each call keeps these static methods free of formatter
			// state shared between threads.
			return new SimpleDateFormat(pattern).format(new SimpleDateFormat(FULL).parse(recordTime));
		} catch (ParseException e) {
			// A day-only text, such as a daily average's recordDate, fails the full pattern and so
			// comes back as is from every formatter here.
			return recordTime;
		}
	}
}
