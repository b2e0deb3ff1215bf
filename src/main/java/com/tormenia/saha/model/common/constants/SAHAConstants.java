/*
 * Defines public String constants, each equal to its own name, grouped by blank lines into user
 * selection, font size, location, timing and calendar-element sets; holds no logic or state.
 */
package com.tormenia.saha.model.common.constants;

public class SAHAConstants {

    /**
     * Each name value has a companion _POSITION constant that differs only by that suffix.
     */
    public static final String USER_NAKSHATRAM = "USER_NAKSHATRAM";
    public static final String USER_PATHAM = "USER_PATHAM";
    public static final String USER_PATHAM_POSITION = "USER_PATHAM_POSITION";
    public static final String USER_NAKSHATRAM_POSITION = "USER_NAKSHATRAM_POSITION";

    public static final String TITLE_FONT_SIZE = "TITLE_FONT_SIZE";
    public static final String DESC_FONT_SIZE = "DESC_FONT_SIZE";
    public static final String SET_DEFAULT_VALUE = "SET_DEFAULT_VALUE";

    /**
     * LONG is a String constant here, unrelated to Java's long type.
     */
    public static final String LAT = "LAT";
    public static final String LONG = "LONG";
    public static final String LOCATION_NAME = "LOCATION_NAME";

    /**
     * HOURS and XHOURS, and MINUTES and XMINUTES, are distinct values, so they never match each
     * other.
     */
    public static final String SUN_TIMINGS = "SUN_TIMINGS";
    public static final String LOCATIONS = "LOCATIONS";
    public static final String HOURS = "HOURS";
    public static final String MINUTES = "MINUTES";
    public static final String XHOURS = "XHOURS";
    public static final String XMINUTES = "XMINUTES";

    public static final String SUB_HORAI = "SUB_HORAI";
    public static final String NAKSHATRA = "NAKSHATRA";
    public static final String SHUKLAPAKSHA = "SHUKLAPAKSHA";
    public static final String RASHI = "RASHI";
    public static final String YOGA = "YOGA";
    public static final String KARANA = "KARANA";
    public static final String THITHI = "THITHI";

}
