/*
 * Wraps java.lang.Math trigonometry so callers pass degrees to sin, cos and tan and get degrees
 * back from the inverse functions.
 */
package com.tormenia.saha.view.utils.math;

/**
 * Trig functions working in degrees.
 */
public class TrigUtil {
		public static double sinDeg(double deg)
		{
			return Math.sin(deg * 2.0 * Math.PI / 360.0);
		}
		/**
		 * Result lies in [0, 180]; input outside [-1, 1] gives NaN.
		 */
		public static double acosDeg(double x)
		{
			return Math.acos(x) * 360.0 / (2.0 * Math.PI);
		}

		/**
		 * Result lies in [-90, 90]; input outside [-1, 1] gives NaN.
		 */
		public static double asinDeg(double x)
		{
			return Math.asin(x) * 360.0 / (2.0 * Math.PI);
		}

		public static double tanDeg(double deg)
		{
			return Math.tan(deg * 2.0 * Math.PI / 360.0);
		}

		public static double cosDeg(double deg)
		{
			return Math.cos(deg * 2.0 * Math.PI / 360.0);
		}

		/**
		 * Result lies in [-180, 180], with the quadrant taken from the signs of y and x.
		 */
		public static double atan2Deg(double y, double x)
		{
			return Math.atan2(y, x) * 360.0 / (2.0 * Math.PI);
		}

		/**
		 * Maps any angle into [0, 360): -30 gives -30 - (-1 * 360) = 330, and 720 gives 0.
		 */
		public static double fixAngle(double deg)
		{
			return deg - Math.floor(deg / 360.0) * 360.0;
		}

	
}
