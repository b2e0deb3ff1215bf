/*
 * Plain JUnit checks, without Robolectric, of the time and angle helpers. TimeUtil adds and
 * subtracts times given as seconds, minutes and hours, with carries. DateUtility converts between
 * clock strings, seconds and milliseconds, wrapping at 24 hours, and gives the zone's UTC offset
 * in hours. Time, RoundUtil and TrigUtil wrap hours and angles into their ranges.
 */
package com.tormenia.saha.view.utils;

import com.tormenia.saha.view.utils.datetime.Time;
import com.tormenia.saha.view.utils.math.RoundUtil;
import com.tormenia.saha.view.utils.math.TrigUtil;

import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

public class TimeArithmeticTest {

    @Test
    public void timeUtilCarriesAndBorrows() {
        TimeUtil any = new TimeUtil(0, 0, 0);
        // The arguments run seconds, minutes, hours: 1:50:45 + 2:15:30 = 4:06:15, which
        // getTimeFromObject prints without padding.
        TimeUtil sum = any.add(new TimeUtil(45, 50, 1), new TimeUtil(30, 15, 2));
        assertEquals("4:6:15", any.getTimeFromObject(sum));
        assertEquals("04:06", any.getTime(sum));
        // The first operand minus the second: 3:05:10 − 1:10:20 = 1:54:50.
        TimeUtil difference = any.difference(new TimeUtil(10, 5, 3), new TimeUtil(20, 10, 1));
        assertEquals("1:54:50", any.getTimeFromObject(difference));
        // ten points, each an eighth of 11:22 after the last, from 06:30
        assertEquals("07:55", any.getTime(any.getEightPeriodOfTime(new TimeUtil(0, 30, 6), new TimeUtil(15, 25, 1)).get(1)));
    }

    @Test
    public void dateUtilityConvertsSecondsAndMilliseconds() {
        assertEquals(41700, DateUtility.toSec("11:35"));
        assertEquals(695, DateUtility.toMins("11:35"));
        assertEquals("11:35:00", DateUtility.secToTime(41700));
        // 90,000 s is 25 hours, which wraps to 01:00:00; 90,000,000 ms wraps the same way.
        assertEquals("01:00:00", DateUtility.secToTime(90000));
        assertEquals("01:30", DateUtility.getTimeInString(5400000));
        assertEquals("01:00", DateUtility.getTimeInString(90000000));
        assertEquals(7, DateUtility.getSeconds("10:20:07"));
        // With no seconds part in the string, the result is 0.
        assertEquals(0, DateUtility.getSeconds("10:20"));
    }

    @Test
    public void utcOffsetKeepsAHalfHour() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            assertEquals(5.5f, DateUtility.getUtcOffset(2026, 12, 17), 0f);
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            // New York is on daylight time in July, so the offset is −4, not −5; Kolkata's 5.5
            // keeps its half hour.
            assertEquals(-4f, DateUtility.getUtcOffset(2026, 7, 1), 0f);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void anglesAndHoursWrap() {
        // −1.5 hours wraps to 22:30 and 25.25 to 01:15. pascalFrac(−0.25) is 0.75, a fraction
        // taken toward minus infinity, while roundTowardsZero drops the fraction. fixAngle brings
        // any angle into 0 up to, but not including, 360.
        assertEquals("22:30:00", new Time(-1.5).toString());
        assertEquals("01:15", new Time(25.25).toStringNoSec());
        assertEquals(0.75, RoundUtil.pascalFrac(-0.25), 1e-12);
        assertEquals(-2.0, RoundUtil.roundTowardsZero(-2.7), 0);
        assertEquals(330.0, TrigUtil.fixAngle(-30), 1e-12);
        assertEquals(0.0, TrigUtil.fixAngle(720), 1e-12);
    }
}
