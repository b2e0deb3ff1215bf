/*
 * Holds a time of day as whole hours, minutes and seconds, built from separate fields or from
 * fractional hours, and formats it as zero-padded HH:MM:SS or HH:MM.
 */
package com.tormenia.saha.view.utils.datetime;

public class Time {
        protected int hour;
        protected int minute;
        protected int second;

		/**
		 * Values are stored as given, with no range check.
		 */
		public Time(int h, int m, int s) {
                hour = h;
                minute = m;
                second = s;
        }
        /**
         * Wraps the value into [0, 24) by whole days first, so -1.5 becomes 22.5 and gives
         * 22:30:00.
         */
        public Time(double dblTime)
        {
                while (dblTime < 0.0) dblTime = dblTime + 24.0;
                while (dblTime >= 24.0) dblTime = dblTime - 24.0;
                hour = (int)dblTime;
                minute = (int)((dblTime - hour) * 60.0);
                // Each part is truncated by the int cast, so fractions below one second are
                // dropped.
                second = (int)(((dblTime - hour) * 60.0 - minute) * 60.0);
        }
        public int getHour() {
                return hour;
        }
        public int getMinute() {
                return minute;
        }
        public int getSecond() {
                return second;
        }
        /**
         * Reverses the double constructor to one-second resolution.
         */
        public double getFractionalHours() {
                return hour + (minute / 60.0) + (second / 3600.0);
        }

        /**
         * A field gets a leading zero only when below 10, so each non-negative field under 100
         * prints as two digits.
         */
        public String toString() {
                String time = "";
                if (hour < 10) time = time + "0" + hour + ":";
                else time = time + hour + ":";
                if (minute < 10) time = time + "0" + minute + ":";
                else time = time + minute  + ":";
                if (second < 10) time = time + "0" + second;
                else time = time + second;
                return time;
        }
        /**
         * Same padding as toString, with seconds left out.
         */
        public String toStringNoSec() {
            String time = "";
            if (hour < 10) time = time + "0" + hour + ":";
            else time = time + hour + ":";
            if (minute < 10) time = time + "0" + minute;
            else time = time + minute;
            return time;
        }
}
