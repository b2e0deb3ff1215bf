package com.tormenia.saha.view.utils;

import android.content.Context;

import com.tormenia.saha.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This is responsible class to convert or process date object.
 **/

public class DateUtility {
    public static final String IN_12_HOURS_Format = "hh:mm a";
    public static final String IN_12_HOURS_SEC_Format = "hh:mm:ss a";
    public static final String OUT_24_HOURS_Format = "HH:mm";
    public static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static String DATE_FORMATED = "MMM dd, yyyy (HH:mm)";
    public static final String FORMAT_TO = "dd/MM/yyyy";
    public static final String FORMAT_TO_A = "MMM dd, yyyy";
    public static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10L;
    public static final long MIN_TIME_BW_UPDATES = 60000L;

    // Gets the default time zone's offset at midnight of the given date, in hours.
    public static float getUtcOffset(int year, int month, int date) {
        TimeZone timeZone = TimeZone.getDefault();
        // getOffset takes a 0-based month, hence month - 1, and milliseconds 0 for midnight. The
        // cast precedes the division so fractional zones survive: 19800000 ms gives 5.5.
        return (float) timeZone.getOffset(GregorianCalendar.AD, year, month - 1, date, Calendar.SUNDAY, 0) / (1000 * 60 * 60);
    }

    public static int getKuligaiDay(Context context, Calendar date) {
        String[] kuligaiTiming = context.getResources().getStringArray(R.array.kuligai);
        int day = date.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so --day indexes 0..6. The array needs seven integer
        // strings, Sunday first.
        return Integer.parseInt(kuligaiTiming[--day]);
    }

    public static int getYamagandamDay(Context context, Calendar date) {
        String[] timing = context.getResources().getStringArray(R.array.yamagandam);
        int day = date.get(Calendar.DAY_OF_WEEK);
        // Same Sunday-first, seven-entry indexing as getKuligaiDay.
        return Integer.parseInt(timing[--day]);
    }

    public static int getRaghuKalamDay(Context context, Calendar date) {
        String[] rahukalamTiming = context.getResources().getStringArray(R.array.raghukalam);
        int day = date.get(Calendar.DAY_OF_WEEK);
        // Same Sunday-first, seven-entry indexing as getKuligaiDay.
        return Integer.parseInt(rahukalamTiming[--day]);
    }

    public static int getMinutes(String dateStr) {
        String[] time = dateStr.split(":");
        // Input without a colon throws ArrayIndexOutOfBoundsException.
        return Integer.parseInt(time[1]);
    }

    public static int getHours(String timeStr) {
        String[] time = timeStr.split(":");
        return Integer.parseInt(time[0]);
    }

    public static int getSeconds(String timeStr) {
        String[] time = timeStr.split(":");
        int sec = 0;
        // Seconds are optional; "10:20" gives 0.
        if (time.length > 2) {
            sec = Integer.parseInt(time[2]);
        }
        return sec;
    }

    public static Date getDateFromTimeString(String dateTime) {
        Date date = new Date();
        try {
            String[] time = dateTime.split(":");
            // Only an exact "H:m" pair is applied. Any other shape or a parse error returns the
            // current date and time.
            if (time.length == 2) {
                date = getDateWithGivenTime(date, Integer.parseInt(time[0]), Integer.parseInt(time[1]));
            }
        } catch (Exception ex) {
        }
        return date;
    }

    public static Date getDateWithGivenTime(Date date, int hours, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Keeps the day of date and clears seconds and milliseconds. The calendar is lenient, so
        // hours of 24 or more roll into the next day.
        return new Date(calendar.getTimeInMillis());
    }

    public static String getTimeInString(long milliseconds) {
        String hms = "-";
        try {
            // Hours are not reduced modulo 24; the lenient calendar wraps them and seconds are
            // dropped. For example, 5400000 ms gives "01:30" and 90000000 ms gives "01:00".
            long hours = milliseconds / (60 * 60 * 1000);
            long mins = (milliseconds / (60 * 1000)) % 60;
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, (int) hours);
            calendar.set(Calendar.MINUTE, (int) mins);
            hms = convertTo24Hours(calendar.getTime());
        } catch (Exception ex) {
        }
        return hms;
    }

    /**
     * This method formats the date/time in 24 hours format
     *
     * @param inTime time to format
     * @return 24 hours time format in string
     * @throws Exception
     */
    public static String convertTo24Hours(Date inTime) throws Exception {
        final SimpleDateFormat sdfOutput = new SimpleDateFormat(OUT_24_HOURS_Format, Locale.ENGLISH);
        return sdfOutput.format(inTime);
    }

    /**
     * This method formats the date/time in 12 hours format
     *
     * @param inTime time to format
     * @return 12 hours time format in string
     */
    public static String convertTo12Hours(Date inTime) {
        final SimpleDateFormat sdfOutput = new SimpleDateFormat(IN_12_HOURS_Format, Locale.ENGLISH);
        return sdfOutput.format(inTime);
    }

    /**
     * This method formats the date/time in 12 hours format with seconds
     *
     * @param inTime time to format
     * @return 12 hours time format with seconds in string
     */
    public static String convertTo12HoursWithSec(Date inTime) {
        final SimpleDateFormat sdfOutput = new SimpleDateFormat(IN_12_HOURS_SEC_Format, Locale.ENGLISH);
        return sdfOutput.format(inTime);
    }

    public static String getDateString(Date inTime) {
        // No locale is given, so the default locale shapes the output.
        final SimpleDateFormat sdfOutput = new SimpleDateFormat(FORMAT_TO);
        return sdfOutput.format(inTime);
    }

    /**
     * Returns the formatted date string after formatting.
     */
    public static String getFormatedDate(Date date) {
        // MMM is a month name in the default locale. The parser in getFormattedDateStringToDate
        // must use the same locale to read it back.
        SimpleDateFormat sdfOutput = new SimpleDateFormat(DATE_FORMATED);
        return sdfOutput.format(date);
    }

    public static Date getFormattedDateStringToDate(String strDate) {
        SimpleDateFormat sdfInputDateFormat = new SimpleDateFormat(DATE_FORMATED);
        Date date = new Date();
        try {
            // On a parse failure the current time is returned, indistinguishable from a real
            // result.
            date = sdfInputDateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    // Parses the formatted date string and formats it again.
    public static String incrementDateAndTime(String strDate) {
        Calendar calendar = Calendar.getInstance();
        // An unparseable string comes back as the current time, formatted.
        calendar.setTime(getFormattedDateStringToDate(strDate));
        return getFormatedDate(calendar.getTime());
    }

    public static String get24TimeStringFromDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(OUT_24_HOURS_Format);
        return df.format(date);
    }

    /**
     * Will return the time in minutes for the eg: 11:35 will return 695 mins
     */
    public static int toMins(String s) {
        final String[] hourMinute = s.split(":");
        final int hour = Integer.parseInt(hourMinute[0]);
        final int minute = Integer.parseInt(hourMinute[1]);
        // Anything after the minute field is ignored.
        return hour * 60 + minute;
    }

    /**
     * Will return the "HH:mm" time in seconds
     */
    public static int toSec(String s) {
        final String[] hoursAndMinutes = s.split(":");
        final int inHours = Integer.parseInt(hoursAndMinutes[0]);
        final int inMinutes = Integer.parseInt(hoursAndMinutes[1]);
        // Seconds are always zero; "11:35" gives 41700.
        return (inHours * 3600) + (inMinutes * 60);
    }

    /**
     * Will return the MINS converted time into 24:00 Hrs format
     */
    public static String toTime(int mins) {
        String timeStr = "00:00";
        final String minuteFormat = "mm";
        final SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat(minuteFormat);
        try {
            // The lenient "mm" parse rolls minutes into hours past midnight, so 695 gives "11:35".
            // Parsing and formatting share one time zone, so 1500 wraps to "01:00". A parse
            // failure leaves "00:00".
            Date date = simpleDateFormat.parse(String.valueOf(mins));
            simpleDateFormat.applyPattern(OUT_24_HOURS_Format);
            timeStr = simpleDateFormat.format(date);
        } catch (ParseException ex) {
        }
        return timeStr;
    }

    public static String secToTime(int sec) {
        String timeStr = "00:00";
        final String format = "ss";
        final SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat(format);
        try {
            // Same rollover with seconds: 41700 gives "11:35:00", and values of 86400 or more wrap
            // past midnight.
            Date date = simpleDateFormat.parse(String.valueOf(sec));
            simpleDateFormat.applyPattern(OUT_24_HOURS_Format + ":" + format);
            timeStr = simpleDateFormat.format(date);
        } catch (ParseException ex) {
        }
        return timeStr;
    }
}
