package com.tormenia.saha.model.common.constants.moon;

import com.tormenia.saha.view.utils.datetime.JulianDate;
import com.tormenia.saha.view.utils.datetime.LMST;
import com.tormenia.saha.view.utils.datetime.TZ;
import com.tormenia.saha.view.utils.datetime.Time;
import com.tormenia.saha.view.utils.math.RoundUtil;
import com.tormenia.saha.view.utils.math.TrigUtil;

/**
 * Calculate moon ephemeris and the local times of moonrise and moonset
 * for a site given by latitude and longitude.
 */
public class MoonPosition {
    /**
     * ra is in hours and dec in degrees. Every calculateLunarEphemeris call overwrites them, so an
     * instance holds only the last requested day's position.
     */
    double latitude, longitude, ra, dec;

    /**
     * Constructor with site location
     *
     * @param lat  latitude
     * @param lon  longitude
     */
    public MoonPosition(double lat, double lon) {
        latitude = lat;
        longitude = lon;
        // Zero until the first ephemeris call.
        ra = 0.0;
        dec = 0.0;
    }

    /**
     * Calculate lunar ephemeris (right ascension in hours, declination in
     * degrees) for Julian day.
     *
     * @param jd Julian day
     */
    public void calculateLunarEphemeris(double jd) {
        // Julian centuries since J2000
        double ts = (jd - 2451545.0) / 36525.0;
        // Mean longitude of the moon as fraction of a revolution
        double ss = RoundUtil.pascalFrac(0.606433 + 1336.855225 * ts);

        // lm is the moon's mean anomaly, lp the sun's mean anomaly, dd the mean elongation and f
        // the argument of latitude. Each is given in revolutions and scaled by 2*pi to radians.
        double lm = RoundUtil.pascalFrac(0.374897 + 1325.55241 * ts)
                * 2.0 * Math.PI;
        double lp = RoundUtil.pascalFrac(0.993133 + 99.997361 * ts)
                * 2.0 * Math.PI;

        double dd = RoundUtil.pascalFrac(0.827361 + 1236.853086 * ts)
                * 2.0 * Math.PI;
        double f = RoundUtil.pascalFrac(0.259086 + 1342.227825 * ts)
                * 2.0 * Math.PI;

        // Perturbations in longitude (arc seconds)
        double dl = 22640.0 * Math.sin(lm)
                - 4586.0 * Math.sin(lm - 2 * dd)
                + 2370.0 * Math.sin(2 * dd)
                + 769.0 * Math.sin(2 * lm)
                - 668.0 * Math.sin(lp)
                - 412.0 * Math.sin(2 * f)
                - 212.0 * Math.sin(2 * lm - 2 * dd)
                - 206.0 * Math.sin(lm + lp - 2 * dd)
                + 192.0 * Math.sin(lm + 2 * dd)
                - 165.0 * Math.sin(lp - 2 * dd)
                - 125.0 * Math.sin(dd)
                - 110.0 * Math.sin(lm + lp)
                + 148.0 * Math.sin(lm - lp)
                - 55.0 * Math.sin(2 * f - 2 * dd);

        // Corrected argument of latitude (radians)
        double s = (412.0 * Math.sin(2 * f) + dl + 541.0 * Math.sin(lp)) / 206264.8062 + f;

        // Perturbations in latitude (arc seconds)
        double sm = -526.0 * Math.sin(f - 2 * dd)
                + 44.0 * Math.sin(lm + f - 2.0 * dd)
                - 31.0 * Math.sin(-lm + f - 2.0 * dd)
                - 23.0 * Math.sin(lp + f - 2.0 * dd)
                + 11.0 * Math.sin(-lp + f - 2.0 * dd)
                - 25.0 * Math.sin(-2.0 * lm + f)
                + 21.0 * Math.sin(-lm + f);

        // Ecliptic longitude (radians)
        double sl = RoundUtil.pascalFrac(ss + dl / 1296000.0) * 2.0 * Math.PI;

        // Ecliptic latitude (radians)
        double ms = (18520.0 * Math.sin(s) + sm) / 206264.8062;

        // Move into Equatorial system
        double cb = Math.cos(ms);
        // 0.39778 and 0.91748 are the sine and cosine of the ecliptic obliquity, about 23.44
        // degrees. They rotate ecliptic coordinates into equatorial ones.
        double x = Math.cos(sl) * cb;
        double v = cb * Math.sin(sl);
        double w = Math.sin(ms);
        double z = v * 0.39778 + w * 0.91748;
        // rho is cos(dec) and is never negative, because z is a sine.
        double rho = Math.sqrt(1.0 - z * z);

        // Declination in degrees
        double mm = 180.0 / Math.PI * Math.atan(z / rho);

        // Right ascension in hours
        double ll = 24.0 / Math.PI * Math.atan((v * 0.91748 - w * 0.39778) / (x + rho));

        // The half-angle atan form gives RA in (-12, 12) hours. Adding 24 maps it to 0..24, so
        // -1.5 becomes 22.5.
        if (ll < 0) {
            ll += 24.0;
        }

        ra = ll;
        dec = mm;
    }

    /**
     * Find the sine of the lunar altitude at the site for the given Julian day,
     * using {@link LMST#getLmstFromJD mean sidereal time} and the
     * {@link #calculateLunarEphemeris lunar ephemeris} computed for jd.
     * Hint: altitude is found by Math.asin(getSinAltitude(jd))
     *
     * @param jd Julian day
     * @return sinh altitude
     */
    public double getSinAltitude(double jd) {
        double h;
        final double cosLatitude = TrigUtil.cosDeg(latitude);
        final double sinLatitude = TrigUtil.sinDeg(latitude);
        double cosDecCosH, sinDec;

        // compute ephemeris for the jd
        calculateLunarEphemeris(jd);


        // Hour angle in degrees: sidereal time minus RA in hours, times 15. A 2 hour difference is
        // 30 degrees.
        h = (LMST.getLmstFromJD(jd, longitude) - ra) * 15.0;
        cosDecCosH = TrigUtil.cosDeg(dec) * TrigUtil.cosDeg(h);
        sinDec = TrigUtil.sinDeg(dec);
        // sin(alt) = sin(lat)sin(dec) + cos(lat)cos(dec)cos(H).
        return (sinLatitude * sinDec + cosLatitude * cosDecCosH);
    }

    /**
     * Find local moonrise time when positive solution is found within
     * a day starting at local midnight
     *
     * @param lat  latitude
     * @param lon  longitude
     * @param year  year
     * @param month  month of year
     * @param day  day of month
     * @return local moonrise time
     * @throws MoonTimesException if the moon does not rise that day
     */
    static public Time getMoonriseTimeLocal(double lat, double lon, int year, int month, int day) throws MoonTimesException {

        // Quarter-hour sampling. A rise and set less than 15 minutes apart can fall between
        // samples.
        double TIME_RESOLUTION = 0.25;

        // Hours east of UTC for the date only. Local hour th becomes UT by subtracting it. lat and
        // lon play no part in the offset.
        float tzoffset = TZ.getUtcOffset(year, month, day);
        MoonPosition mpos = new MoonPosition(lat, lon);
        double lastMoon = mpos.getSinAltitude(JulianDate.dateToJD(year, month, day, 0.0 - tzoffset));
        double Mrise = -1.0;

        // 0.25 is exact in float, so th does not drift. Samples run from 0.25 to 23.75, so a
        // crossing after 23:45 is not found.
        for (float th = (float) TIME_RESOLUTION; th < 24.0f; th += TIME_RESOLUTION) {
            double thisMoon = mpos.getSinAltitude(JulianDate.dateToJD(year, month, day, th - tzoffset));
            // A rise is a crossing from below to at or above the horizon. Linear interpolation
            // with last -0.01 and this 0.03 at th 10 gives 9.75 + 0.0625 = 9.8125.
            if (thisMoon >= 0.0 && lastMoon < 0.0) {
                // When several crossings occur, the last one wins.
                Mrise = th - TIME_RESOLUTION +
                        (TIME_RESOLUTION * lastMoon) / (lastMoon - thisMoon);
            }
            lastMoon = thisMoon;
        }

        // -1 marks "not found". An interpolated time is never negative.
        if (Mrise >= 0.0) {
            return new Time(Mrise);
        } else {
            throw new MoonTimesException("None");
        }
    }

    /**
     * Find local moonset time when positive solution is found within
     * a day starting at local midnight
     *
     * @param lat  latitude
     * @param lon  longitude
     * @param year  year
     * @param month  month of year
     * @param day  day of month
     * @return local moonset time
     * @throws MoonTimesException if the moon does not set that day
     */
    static public Time getMoonsetTimeLocal(double lat, double lon, int year, int month, int day) throws MoonTimesException {

        double TIME_RESOLUTION = 0.25;

        float tzoffset = TZ.getUtcOffset(year, month, day);
        MoonPosition mpos = new MoonPosition(lat, lon);
        double lastMoon = mpos.getSinAltitude(JulianDate.dateToJD(year, month, day, 0.0 - tzoffset));
        double Mset = -1.0;

        for (float th = (float) TIME_RESOLUTION; th < 24.0f; th += TIME_RESOLUTION) {
            double thisMoon = mpos.getSinAltitude(JulianDate.dateToJD(year, month, day, th - tzoffset));
            // A set is a crossing from at or above to below the horizon, interpolated the same way
            // as the rise.
            if (thisMoon < 0.0 && lastMoon >= 0.0) {
                Mset = th - TIME_RESOLUTION +
                        (TIME_RESOLUTION * lastMoon) / (lastMoon - thisMoon);
            }
            lastMoon = thisMoon;
        }

        if (Mset >= 0.0) {
            return new Time(Mset);
        } else {
            throw new MoonTimesException("None");
        }
    }

    /**
     * Expects year, month and day as integer arguments, and uses a fixed site at latitude 51,
     * longitude 0. Missing or non-numeric arguments throw before any output.
     */
    public static void main(String[] args) {
        int y, m, d; // Year, month, day
        y = Integer.parseInt(args[0]);
        m = Integer.parseInt(args[1]);
        d = Integer.parseInt(args[2]);

        try {
            Time rise = getMoonriseTimeLocal(51.0, 0.0, y, m, d);
            System.out.println("rise = " + rise.toStringNoSec());
        } catch (MoonTimesException e) {
            System.out.println(e.getMessage());
        }
        try {
            Time set = getMoonsetTimeLocal(51.0, 0.0, y, m, d);
            System.out.println("set = " + set.toStringNoSec());
        } catch (MoonTimesException e) {
            System.out.println(e.getMessage());
        }
    }


}
