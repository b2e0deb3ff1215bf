/*
 * Rounding helpers where pascalFrac returns the fractional part in [0, 1) for negative values too,
 * built on roundTowardsZero.
 */
package com.tormenia.saha.view.utils.math;

public class RoundUtil {
	public static double roundTowardsZero(double value) {
		double rt;
		rt = Math.floor(Math.abs(value));
		if (value < 0.0) {
			return -rt;
		}
		return rt;
	}

	public static double pascalFrac(double value) {
		double frac;
		// For -2.3 this is -0.3, and the branch below lifts it to 0.7.
		frac = value - roundTowardsZero(value);
		if (frac < 0.0) {
			return frac + 1.0;
		} else {
			return frac;
		}
	}
}
