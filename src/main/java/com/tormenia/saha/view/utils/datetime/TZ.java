/*
 * Gives the default time zone's offset from UTC in hours for a date, with daylight saving
 * included.
 */
package com.tormenia.saha.view.utils.datetime;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TZ {
	public static float getUtcOffset(int y, int m, int d) {
		// The 1-based month becomes Calendar's 0-based one, and the offset is taken at midnight.
		long offset = TimeZone.getDefault().getOffset(GregorianCalendar.AD, y, m - 1, d, Calendar.SUNDAY, 0);
		return (offset / 1000f) / 3600f;
	}
}
