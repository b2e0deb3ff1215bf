/*
 * Turns a Gregorian calendar date plus an hour of day into a fractional Julian date.
 */
package com.tormenia.saha.view.utils.datetime;

public class JulianDate {
	public static double dateToJD(int year, int month, int day, double hr) {
/**
 *
 * Convert a date and hour of day to a Julian date.
 */
        double JD;
        {
            // Subtracting one here and adding 0.5 at the end moves the noon-based day number to
            // midnight, so 2000-01-01 at hr 12 gives 2451545.0.
            day = day - 1;
            // A is 1 for January and February, which then count as months 10 and 11 of the
            // previous year, and 0 otherwise.
            double A = Math.floor(((double) 14 - month) / 12);
            double Y = year + 4800 - A;
            double M = month + (12 * A) - 3;
            JD = day + Math.floor(((153 * M) + 2) / 5)
                             + (365 * Y) + Math.floor(Y / 4)
                             - Math.floor(Y / 100) + Math.floor(Y / 400)
                             - 32045;
        }
        return JD + 0.5 + (hr / 24);
    }
}
