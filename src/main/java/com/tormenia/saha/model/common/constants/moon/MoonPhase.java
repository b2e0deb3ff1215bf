package com.tormenia.saha.model.common.constants.moon;

import com.tormenia.saha.view.utils.datetime.JulianDate;
import com.tormenia.saha.view.utils.math.TrigUtil;

/**
 * Calculate phase of moon. Computes the moon phase as a fraction
 * (0.00 for new moon to 0.99 for fully cycled), together with the
 * moon's age in days (~29.5 days in full cycle) and its distance in km.
 */
public class MoonPhase {


    /**
     * Julian day of the 1980.0 epoch. The elonge and elongp values refer to this instant, and d0
     * counts days from it.
     */
    final double moontimes_epoch = 2444238.5;
    /* ecliptic longitude of the sun at epoch 1980.0 */
    final double moontimes_elonge = 278.833540;
    /* ecliptic longitude of the sun at perigee */
    final double moontimes_elongp = 282.596403;
    /* eccentricity of earth's orbit */
    final double moontimes_eccent = 0.016718;
    /* semi-major axis of earth's orbit, km */
    final double moontimes_sunsmax = 1.495985e8;
    /* sun's angular size, degrees, at semi-major axis distance */
    final double moontimes_sunangsiz = 0.533128;
    /* mean moon's orbital longitude */
    double moontimes_mmlong = 64.975464;
    /* mean long of moon's perigee */
    double moontimes_mmlongp = 349.383063;
    /**
     * Mean longitude of the moon's ascending node at the epoch, in degrees.
     */
    double moontimes_mlnode = 151.950429;
    /* inclination of the moon's orbit */
    double moontimes_minc = 5.145396;
    /* eccentricity of moon's orbit */
    double moontimes_mecc = 0.054900;
    /* moon's angular size at distance a from earth */
    double moontimes_mangsiz = 0.5181;
    /* semi-major axis of moon's orbit in km */
    double moontimes_msmax = 384401.0;
    /* parallax at distance a from earth */
    double moontimes_mparallax = 0.9507;
    /**
     * Length of the synodic month in days. age is phase times this, so phase 0.5 gives about 14.77
     * days.
     */
    double moontimes_synmonth = 29.53058868;
    /* base date for E. W. Brown's numbered lunations */
    double moontimes_lunatbase = 2423436.0;
    /* equatorial radius of the earth, km */
    double moontimes_earthrad = 6378.16;
    double moontimes_moonRad = 1737.4;
    /**
     * Degrees to radians, pi / 180.
     */
    final static double DegRad = 0.017453292519943295;
    /**
     * Stop tolerance for kepler's Newton loop, in radians of residual.
     */
    static double moontimes_kEpsilon = 1e-6;
    /**
     * Set once by the constructor. Nothing changes them afterwards.
     */
    double jd, phase, age, distance;

    /**
     * Set the moon phase for year, month, day consistent with JulianDate.
     * <p>
     * @param y year
     * @param m month of year 1-12
     * @param d day of month
     * @see JulianDate JulianDate.dateToJD
     */
    public MoonPhase(int y, int m, int d) {
        // Set Julian day
        jd = JulianDate.dateToJD(y, m, d, 0.);

        // Number of days since the epoch
        double d0 = jd - moontimes_epoch;

        // Calculate mean solar longitude
        double longsun = TrigUtil.fixAngle((360.0 / 365.242191) * d0) + moontimes_elonge - moontimes_elongp;

        // Calculate the mean anomaly (degrees)
        double manom = TrigUtil.fixAngle(longsun);

        // Solve E = M + e*sin(E) by iterative method
        double eccanom = kepler(manom, moontimes_eccent);

        // Need the square root of ...
        double sqpwreccs = Math.sqrt((1. + moontimes_eccent) / (1. - moontimes_eccent));

        // Calculate true anomaly
        double lambda = 2.0 * Math.atan(sqpwreccs * Math.tan(eccanom / 2.0)) / DegRad;

        // Position of sun in ecliptic longitude
        double nl3 = TrigUtil.fixAngle(lambda + moontimes_elongp);

        // Now ready to look at phases of the moon
        eccanom = TrigUtil.cosDeg(lambda);

        // Calculate the moon's mean longitude
        double mnlong = TrigUtil.fixAngle((13.1763966 * d0) + moontimes_mmlong);

        // Calculate moon's mean anomaly
        double mnanom = TrigUtil.fixAngle(mnlong - 0.1114041 * d0 - moontimes_mmlongp);

        // Moon's ascending node mean longitude
        double mmlong = TrigUtil.fixAngle(moontimes_mlnode - (0.0529539 * d0));

        // Evection
        double evect = 1.2739 * TrigUtil.sinDeg(2. * (mnlong - nl3) - mnanom);

        // Annual equation
        double annveq = 0.1858 * TrigUtil.sinDeg(manom);

        // Third correction
        double a3 = 0.37 * TrigUtil.sinDeg(manom);

        // Correct anomaly for next step
        double mmlNew = mnanom + evect - annveq - a3;

        // Equation of the center
        double eqctr = 6.2886 * TrigUtil.sinDeg(mmlNew);

        // Apply equation of the center
        double a4 = mnlong + evect + eqctr - annveq + 0.214 * TrigUtil.sinDeg(2 * mmlNew);

        // Moon's true longitude
        double l2 = a4 + 0.6583 * TrigUtil.sinDeg(2 * (a4 - nl3));

        eccanom = TrigUtil.sinDeg(manom);

        // New longitude after sun's correction
        double l3 = l2 - nl3;

        eccanom = TrigUtil.cosDeg(l3);

        // Calculate distance to moon
        distance = moontimes_msmax
                * (1.0 - moontimes_mecc * moontimes_mecc)
                / (1.0 + moontimes_mecc * TrigUtil.cosDeg(mmlNew + eqctr));

        // phase of moon (fraction of cycle)
        phase = TrigUtil.fixAngle(l3) / 360.0;

        // age of moon in days
        age = phase * moontimes_synmonth;

    }

    /** recurring calculation to determine eccentric anomoly (degrees).
     * uses global values kEpsilon, DegRad.
     *
     * @param m input
     * @param ecc input
     * @return output ea
     */
    static double kepler(double m, double ecc) {
        // m arrives in degrees. The result is the eccentric anomaly in radians, which the
        // constructor halves and passes straight to Math.tan.
        double e, delta;

        // m is rebound to radians here, and the first guess for E is the mean anomaly itself.
        e = m = DegRad * m;
        do {
            // delta is the residual of Kepler's equation E - e*sin(E) - M for the current guess.
            delta = e - ecc * Math.sin(e) - m;
            // Newton step: the residual divided by its derivative 1 - e*cos(E). For the earth's
            // eccentricity of 0.0167 this converges in a few passes.
            e -= delta / (1.0 - ecc * Math.cos(e));
        }
        while (Math.abs(delta) > moontimes_kEpsilon);

        return (e);
    }

    /**
     * Return moon cycle phase as an intuitively transparent fraction
     * with full moon at 0.5, new moon at 0.0, and last quarter at 0.75.
     */
    public double getPhase() {
        // Moon-minus-sun elongation over 360. An elongation of 180 degrees gives 0.5, full moon.
        return phase;
    }

    /**
     * Fullness of the moon. full = 1 when full moon, 0 when new moon.
     * <em>Note:</em> this doesn't take into account the effects of the moon's
     * elliptical orbit so full moon has fullness 1.0 exactly.
     */
    public double getFullness() {
        // Linear in phase, not the lit area. Phase 0.25 gives 1 - 0.25 - 0.5 = 0.25, doubled to
        // 0.5. Phases 0 and 1 both give 0.
        double full_moon_fraction = 1.0 - Math.abs(phase - 0.5) - 0.5;
        return full_moon_fraction * 2;
    }

    /**
     * Return the Julian date used for the computation.
     */
    public double getJD() {
        return jd;
    }

}
