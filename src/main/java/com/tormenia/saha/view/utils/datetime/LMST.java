/*
 * Computes local mean sidereal time in hours from a modified or full Julian date and a longitude
 * in degrees, added with east positive; getLmstFromJD only converts to MJD and delegates.
 */
package com.tormenia.saha.view.utils.datetime;

import com.tormenia.saha.view.utils.math.RoundUtil;

public class LMST {
	public static double getLmstFromMJD(double mjd, double long_deg) {
		double ut_hr, T, lst, ut_day;
		ut_day = Math.floor(mjd);
		// T counts Julian centuries from MJD 51544.5 to the date's midnight.
		T = (ut_day - 51544.5) / 36525.0;
		ut_hr = (mjd - ut_day) * 24.0;
		lst = 6.697374558 + 1.0027379093 * ut_hr + (8640184.812866 + (0.093104 - 6.2e-6 * T) * T) * T / 3600.0
				+ long_deg / 15.0;
		// pascalFrac keeps the result within [0, 24) even when lst is negative.
		return 24.0 * RoundUtil.pascalFrac(lst / 24.0);
	}

	public static double getLmstFromJD(double jd, double long_deg) {
		double mjd;
		mjd = jd - 2400000.5;
		return getLmstFromMJD(mjd, long_deg);
	}
}
