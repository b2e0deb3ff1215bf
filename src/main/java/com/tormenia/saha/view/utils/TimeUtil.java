/*
 * Holds an hours, minutes and seconds triple and does clock arithmetic on it: repeated addition
 * builds a series of evenly spaced times from a start, subtraction borrows across fields, and
 * results are rendered as text. Hours are never wrapped at 24.
 */
package com.tormenia.saha.view.utils;

import java.util.ArrayList;

public class TimeUtil {
    int seconds;
    int minutes;
    int hours;

    public TimeUtil(int seconds, int minutes, int hours) {
        this.seconds = seconds;
        this.minutes = minutes;
        this.hours = hours;
    }

    public String getTimeFromObject(TimeUtil timeUtil) {
        // Fields are joined without padding, so 7 h, 5 m and 0 s gives 7:5:0; the receiver's own
        // fields are not read.
        return timeUtil.hours + ":" + timeUtil.minutes + ":" + timeUtil.seconds;
    }

    public ArrayList<TimeUtil> getEightPeriodOfTime(TimeUtil startTime, TimeUtil differnceTime) {
        ArrayList<TimeUtil> list = new ArrayList<>();
        TimeUtil initialTime = startTime;

        // Gives ten entries: startTime, then each later one adds differnceTime to the one before,
        // e.g. 06:00 with a step of 1:30 gives 06:00, 07:30, and so on up to 19:30.
        for (int i = 0; i <= 9; i++) {
            TimeUtil timeUtil;
            if (i == 0) {
                list.add(startTime);
            } else {
                timeUtil = add(initialTime, differnceTime);
                list.add(timeUtil);
                initialTime = timeUtil;
            }
        }
        return list;
    }

    public TimeUtil add(TimeUtil t1, TimeUtil t2) {
        TimeUtil t3 = new TimeUtil(0, 0, 0);

        t3.seconds = t1.seconds + t2.seconds;
        // A single carry works only while both seconds fields are below 60; for example, 45 + 30 =
        // 75 gives 1 minute and 15 seconds.
        if (t3.seconds >= 60) {
            t3.minutes = t3.seconds / 60;
            t3.seconds = t3.seconds - 60;
        }

        t3.minutes = t3.minutes + t1.minutes + t2.minutes;
        // The minutes already hold that carry, so the sum stays under 120 when the inputs are
        // below 60, and one subtraction suffices.
        if (t3.minutes >= 60) {
            t3.hours = t3.minutes / 60;
            t3.minutes = t3.minutes - 60;
        }

        t3.hours = t3.hours + t1.hours + t2.hours;

        return t3;
    }

    // Borrows from t1 in place when needed, so t1 is modified.
    public TimeUtil difference(TimeUtil t1, TimeUtil t2) {
        // Example: 10:05:20 minus 02:10:40 borrows twice, leaving t1 at 09:64:80, and yields
        // 07:54:40.
        TimeUtil t3 = new TimeUtil(0, 0, 0);

        if (t2.seconds > t1.seconds) {
            t1.minutes = t1.minutes - 1;
            t1.seconds += 60;
        }
        t3.seconds = t1.seconds - t2.seconds;

        if (t2.minutes > t1.minutes) {
            t1.hours = t1.hours - 1;
            t1.minutes += 60;
        }
        t3.minutes = t1.minutes - t2.minutes;
        t3.hours = t1.hours - t2.hours;
        return t3;
    }

    public String getTime(TimeUtil timeUtil) {
        String hours = String.valueOf(timeUtil.hours);
        String minutes = String.valueOf(timeUtil.minutes);
        // Pads single digits so that 7 h 5 m renders as 07:05; seconds are dropped.
        if (hours.length() == 1) {
            hours = "0" + hours;
        }
        if (minutes.length() == 1) {
            minutes = "0" + minutes;
        }

        return hours + ":" + minutes;
    }
}
