package com.tormenia.saha.model.common.constants.sun;

import com.tormenia.saha.view.utils.datetime.JulianDate;
import com.tormenia.saha.view.utils.datetime.Time;
import com.tormenia.saha.view.utils.math.TrigUtil;

/**
 * Calculate the UTC times of sunrise and sunset for a site given by longitude and latitude,
 * with the low-precision solar position of the Almanac for Computers (about a minute).
 */
public class SunTimes {

    /**
     * Find sunrise in UTC.
     *
     * @param year  year
     * @param month  month of year 1-12
     * @param day  day of month
     * @param longitude  longitude, east positive
     * @param latitude  latitude, north positive
     * @param zenith  sun's zenith distance at rise, in degrees (90.8333 for the official rise)
     * @return sunrise time in UTC
     * @throws SunTimesException if the sun does not rise or set that day
     */
    public static Time getSunriseTimeUTC(int year, int month, int day, double longitude, double latitude, double zenith) throws SunTimesException {
        return new Time(getTimeUTC(year, month, day, longitude, latitude, zenith, true));
    }

    /**
     * Find sunset in UTC; the arguments are those of {@link #getSunriseTimeUTC}.
     *
     * @return sunset time in UTC
     * @throws SunTimesException if the sun does not rise or set that day
     */
    public static Time getSunsetTimeUTC(int year, int month, int day, double longitude, double latitude, double zenith) throws SunTimesException {
        return new Time(getTimeUTC(year, month, day, longitude, latitude, zenith, false));
    }

    private static double getTimeUTC(int year, int month, int day, double longitude, double latitude, double zenith, boolean rising) throws SunTimesException {
        // Day of the year, 1 on January 1st
        double dayOfYear = JulianDate.dateToJD(year, month, day, 0.) - JulianDate.dateToJD(year, 1, 1, 0.) + 1;

        // Approximate time of the event in days, from the longitude in hours
        double lngHour = longitude / 15.0;
        double t = dayOfYear + ((rising ? 6.0 : 18.0) - lngHour) / 24.0;

        // Sun's mean anomaly and true longitude (degrees)
        double meanAnomaly = 0.9856 * t - 3.289;
        double sunLongitude = TrigUtil.fixAngle(meanAnomaly + 1.916 * TrigUtil.sinDeg(meanAnomaly)
                + 0.020 * TrigUtil.sinDeg(2 * meanAnomaly) + 282.634);

        // Right ascension in hours, in the same quadrant as the longitude
        double ra = TrigUtil.fixAngle(Math.atan(0.91764 * TrigUtil.tanDeg(sunLongitude)) / Math.PI * 180.0);
        ra = (ra + Math.floor(sunLongitude / 90.0) * 90.0 - Math.floor(ra / 90.0) * 90.0) / 15.0;

        // Declination
        double sinDec = 0.39782 * TrigUtil.sinDeg(sunLongitude);
        double cosDec = Math.cos(Math.asin(sinDec));

        // Local hour angle
        double cosH = (TrigUtil.cosDeg(zenith) - sinDec * TrigUtil.sinDeg(latitude)) / (cosDec * TrigUtil.cosDeg(latitude));
        if (cosH > 1.0) {
            throw new SunTimesException("The sun does not rise on this day");
        }
        if (cosH < -1.0) {
            throw new SunTimesException("The sun does not set on this day");
        }
        double hourAngle = TrigUtil.acosDeg(cosH);
        if (rising) {
            hourAngle = 360.0 - hourAngle;
        }

        // Local mean time of the event, then UTC; Time wraps it into 0..24
        double localMean = hourAngle / 15.0 + ra - 0.06571 * t - 6.622;
        return localMean - lngHour;
    }
}
