/*
 * Turns a place and date into the day's time divisions and their display names for the view layer.
 * Sunrise and sunset strings come from SunTimes plus a DateUtility UTC offset. Those strings feed
 * getHorais or getTimeByTitle, while a day length in milliseconds feeds getHoraiList. Lookup
 * methods then find which horai or sub-horai holds a Calendar's instant and use that index into a
 * weekday string-array resource. Colour helpers map a name to parallel colour arrays, and
 * constructAddress reverse geocodes a LatLng into one line of text that it also writes to shared
 * preferences.
 */
package com.tormenia.saha.view.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.tormenia.saha.R;
import com.tormenia.saha.model.common.constants.SAHAConstants;
import com.tormenia.saha.model.common.constants.sun.SunTimes;
import com.tormenia.saha.model.common.constants.sun.SunTimesException;
import com.tormenia.saha.model.common.valueobjects.HoraiVO;
import com.tormenia.saha.model.common.valueobjects.LocationVO;
import com.tormenia.saha.model.common.valueobjects.SubHoraiVO;
import com.tormenia.saha.view.utils.datetime.Time;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds only static methods and no fields, so calls share no state inside this class.
 */
public class CommonUtility {

    /**
     * Gives local sunrise as text without seconds, or, if SunTimes throws SunTimesException, that
     * exception's message, so callers get either a time or error text in the same String. The
     * zenith 90.8333° is the usual sunrise and sunset value that allows for refraction and the
     * sun's radius. The date goes both to SunTimes and to getUtcOffset, so the offset is the one
     * for that date.
     */
    public static String getSunriseString(double latitude, double longitude, int currentYear, int currentMonth, int currentDay) {
        try {
            Time sunriseUTC = SunTimes.getSunriseTimeUTC(currentYear, currentMonth, currentDay, longitude, latitude, 90.83333333333333);
            double tzOffset = DateUtility.getUtcOffset(currentYear, currentMonth, currentDay);
            // The offset is added in hours to the UTC fractional hour; for example, 0.75 UTC with
            // an offset of 5.5 gives 6.25, which is 6 h 15 min.
            double fractional = sunriseUTC.getFractionalHours() + tzOffset;
            return new Time(fractional).toStringNoSec();
        } catch (SunTimesException e) {
            return e.getMessage();
        }
    }

    /**
     * Same steps as getSunriseString but with getSunsetTimeUTC, sharing its zenith, date offset
     * and error-text result.
     */
    public static String getSunsetString(double latitude, double longitude, int currentYear, int currentMonth, int currentDay) {
        try {
            Time sunsetUTC = SunTimes.getSunsetTimeUTC(currentYear, currentMonth, currentDay, longitude, latitude, 90.83333333333333);
            double tzOffset = DateUtility.getUtcOffset(currentYear, currentMonth, currentDay);
            double fractional = sunsetUTC.getFractionalHours() + tzOffset;
            return new Time(fractional).toStringNoSec();
        } catch (SunTimesException e) {
            return e.getMessage();
        }
    }


    /**
     * Joins the filled-in parts of one address in this order: sub-thoroughfare, thoroughfare,
     * sub-locality, locality, admin area, postal code, country. Parts that are null or blank after
     * trimming are left out along with their separator. For example, "12, Main Road, North Side,
     * Springfield, State 12345, Country" shows that the admin area is followed by a space, not a
     * comma.
     */
    public static String constructAddress(LatLng currentLatLngs, Geocoder geocoder) {
        List<Address> addresses = new ArrayList<>();
        LocationVO locationVO = new LocationVO();
        try {
            // maxResults is 1, so the loop below sees at most one address. On IOException the
            // stack trace is printed and addresses stays the empty list, so the method returns "".
            addresses = geocoder.getFromLocation(currentLatLngs.latitude, currentLatLngs.longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();

        for (Address address : addresses) {
            if (address.getSubThoroughfare() != null && !address.getSubThoroughfare().trim().isEmpty()) {
                sb.append(address.getSubThoroughfare()).append(", ");
                locationVO.setAddressLine1(address.getSubThoroughfare());
            }

            if (address.getThoroughfare() != null && !address.getThoroughfare().trim().isEmpty()) {
                sb.append(address.getThoroughfare()).append(", ");
                if (locationVO.getAddressLine1() != null && !locationVO.getAddressLine1().isEmpty())
                    locationVO.setAddressLine1(locationVO.getAddressLine1() + ", " + address.getThoroughfare());
                else
                    locationVO.setAddressLine1(address.getThoroughfare());
            }


            if (address.getSubLocality() != null && !address.getSubLocality().trim().isEmpty()) {
                sb.append(address.getSubLocality()).append(", ");
                locationVO.setAddressLine2(address.getSubLocality());
            }

            if (address.getLocality() != null && !address.getLocality().trim().isEmpty()) {
                sb.append(address.getLocality()).append(", ");
                locationVO.setCity(address.getLocality());
            }

            if (address.getAdminArea() != null && !address.getAdminArea().trim().isEmpty()) {
                sb.append(address.getAdminArea()).append(" ");
                locationVO.setStateOrProvince(address.getAdminArea());
            }


            if (address.getPostalCode() != null && !address.getPostalCode().trim().isEmpty()) {
                sb.append(address.getPostalCode()).append(", ");
                locationVO.setPostalCode(address.getPostalCode());
            }

            if (address.getCountryName() != null && !address.getCountryName().trim().isEmpty()) {
                sb.append(address.getCountryName());
                locationVO.setCountry(address.getCountryName());
            }


            locationVO.setLatitude(String.valueOf(currentLatLngs.latitude));
            locationVO.setLongitude(String.valueOf(currentLatLngs.longitude));
        }
        // Only a non-empty result is written under SAHAConstants.LOCATION_NAME; an empty one
        // leaves any stored name untouched and returns "".
        if (!sb.toString().isEmpty()) {
            BaseSharedPreferenceManager.getBaseSharedPreferenceManager().getBaseSharedPreferences().storeString(SAHAConstants.LOCATION_NAME, sb.toString());
            return sb.toString();
        } else return "";
    }


    /**
     * Returns one boundary of a daytime period chosen by title. "RAGUKALAM" and "YAMAGANDAM" each
     * use their own day index from DateUtility, and any other title, unknown ones included, uses
     * the Kuligai index. isFirstTime true formats the list element at that index and false the one
     * after it, so the list must hold at least index + 2 items. A null title throws
     * NullPointerException at the first equals.
     */
    public static String getTimeByTitle(String title, boolean isFirstTime, String sunrise, String sunset, Context context, Calendar calendar) {

        // The span between sunrise and sunset is cut into eighths, the periods of the list read
        // below.
        TimeUtil sunriseTime = new TimeUtil(DateUtility.getSeconds(sunrise), DateUtility.getMinutes(sunrise), DateUtility.getHours(sunrise));
        TimeUtil sunsetTime = new TimeUtil(DateUtility.getSeconds(sunset), DateUtility.getMinutes(sunset), DateUtility.getHours(sunset));
        // For example, sunrise 06:00 and sunset 18:00 span 43200 s, so eighth is 5400 s and
        // becomes TimeUtil(0, 30, 1), meaning seconds 0, minutes 30, hours 1, the same argument
        // order as for sunriseTime. Integer division drops up to 7 s of the span.
        int eighth = (DateUtility.toSec(sunset) - DateUtility.toSec(sunrise)) / 8;
        ArrayList<TimeUtil> daytimeList = sunsetTime.getEightPeriodOfTime(sunriseTime, new TimeUtil(eighth % 60, eighth / 60 % 60, eighth / 3600));

        if (title.equals("RAGUKALAM")) {
            if (isFirstTime)
                return sunsetTime.getTime(daytimeList.get(DateUtility.getRaghuKalamDay(context, calendar)));
            else
                return sunsetTime.getTime(daytimeList.get(DateUtility.getRaghuKalamDay(context, calendar) + 1));
        } else if (title.equals("YAMAGANDAM")) {
            if (isFirstTime)
                return sunsetTime.getTime(daytimeList.get(DateUtility.getYamagandamDay(context, calendar)));
            else
                return sunsetTime.getTime(daytimeList.get(DateUtility.getYamagandamDay(context, calendar) + 1));
        } else {
            if (isFirstTime)
                return sunsetTime.getTime(daytimeList.get(DateUtility.getKuligaiDay(context, calendar)));
            else
                return sunsetTime.getTime(daytimeList.get(DateUtility.getKuligaiDay(context, calendar) + 1));
        }
    }

    /**
     * Builds a fresh 24-item list with getHoraiList, then returns the name at the index of the
     * horai holding calendar's instant, taken from that weekday's horai array.
     */
    public static String manageHoraiByCalendar(String sunrise, long millis, Context context, Calendar calendar) {
        return loadCurrentHorai(calendar, getHoraiList(sunrise, millis, calendar), context);
    }


    /**
     * Same lookup as manageHoraiByCalendar but on a list the caller already holds, so nothing is
     * rebuilt; its order must match the weekday array's order.
     */
    public static String fetchHoraiByCalendar(ArrayList<HoraiVO> horaiList, Context context, Calendar calendar) {
        return loadCurrentHorai(calendar, horaiList, context);
    }


    /**
     * The list should come from getSubHorais so that its indexes line up with the weekday's
     * seven-names-per-horai array.
     */
    public static String fetchSubHoraiByCalendar(ArrayList<SubHoraiVO> subHoraiList, Context context, Calendar calendar) {
        return loadCurrentSubHorai(calendar, subHoraiList, context);
    }


    /**
     * When no horai holds calendar's instant, fetchCurrentHorai returns 0 and this gives the first
     * horai's start instead of failing; an empty list throws IndexOutOfBoundsException.
     */
    public static Date getHoraiStartTime(ArrayList<HoraiVO> horaiList, Calendar calendar) {
        return horaiList.get(fetchCurrentHorai(calendar, horaiList)).getStartTime();
    }


    /**
     * Falls back to the first horai in the same way as getHoraiStartTime when nothing matches.
     */
    public static Date getHoraiEndTime(ArrayList<HoraiVO> horaiList, Calendar calendar) {
        return horaiList.get(fetchCurrentHorai(calendar, horaiList)).getEndTime();
    }

    /**
     * Because of the strict bounds, an instant exactly on a boundary or outside every sub-horai
     * gives the first sub-horai's start.
     */
    public static Date getSubHoraiStartTime(ArrayList<SubHoraiVO> subHoraiList, Calendar calendar) {
        // fetchCurrentSubHorai gives the list index of the sub-horai that holds calendar's time.
        return subHoraiList.get(fetchCurrentSubHorai(calendar, subHoraiList)).getStartTime();
    }


    /**
     * End-time counterpart, with the same fallback to index 0.
     */
    public static Date getSubHoraiEndTime(ArrayList<SubHoraiVO> subHoraiList, Calendar calendar) {
        return subHoraiList.get(fetchCurrentSubHorai(calendar, subHoraiList)).getEndTime();
    }

    /**
     * Rebuilds the 24-item list from sunrise and day length on every call, so asking for both
     * start and end builds it twice.
     */
    public static Date getHoraiStartTime(String sunrise, long millis, Context context, Calendar calendar) {
        ArrayList<HoraiVO> horaiList = getHoraiList(sunrise, millis, calendar);
        return horaiList.get(fetchCurrentHorai(calendar, horaiList)).getStartTime();
    }


    public static Date getHoraiEndTime(String sunrise, long millis, Context context, Calendar calendar) {
        ArrayList<HoraiVO> horaiList = getHoraiList(sunrise, millis, calendar);
        return horaiList.get(fetchCurrentHorai(calendar, horaiList)).getEndTime();
    }

    /**
     * Builds 12 day horais from sunrise and then 12 night horais, each with second-of-day bounds,
     * secToTime display strings and Dates on calendar's date; the returned list holds day items
     * first, then night items.
     */
    public static ArrayList<HoraiVO> getHorais(Calendar calendar, String sunriseTime, String sunSetTime) {

        ArrayList<HoraiVO> horaiVOS = new ArrayList<>();

        int sunRiseInSec = DateUtility.toSec(sunriseTime);
        int sunSetInSec = DateUtility.toSec(sunSetTime);

        int dayDurationInSec = sunSetInSec - sunRiseInSec;

        int dayHoraiDuration = dayDurationInSec / 12;

        // This simplifies to 86400 + sunrise − sunset. With sunrise 06:00 (21600 s) and sunset
        // 18:30 (66600 s) the night is 41400 s, so each night horai lasts 3450 s and each day
        // horai 45000 / 12 = 3750 s.
        int nightDurationInSec = 86400 - 12 * 60 * 60 + sunRiseInSec - (sunSetInSec - 12 * 60 * 60);
        int nightHoraiDuration = nightDurationInSec / 12;

        ArrayList<HoraiVO> dayhoraiList = new ArrayList<>();

        for (int i = 0; i < 12; i++) {
            if (i == 0) {
                HoraiVO horaiVO = new HoraiVO();
                // The first day horai starts exactly at sunrise; its display start is sunriseTime
                // with ":00" appended, and the seconds, hours and minutes of that string are read
                // back below.
                horaiVO.setStart(sunRiseInSec);
                horaiVO.setEnd(sunRiseInSec + dayHoraiDuration);
                horaiVO.setDisplayStartTime(sunriseTime + ":00");
                horaiVO.setDisplayEndTime(DateUtility.secToTime(horaiVO.getEnd()));

                // calendar1 copies calendar's whole instant and only second, hour and minute are
                // replaced, so the date and milliseconds stay those of calendar.
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(calendar.getTime());
                calendar1.set(Calendar.SECOND, DateUtility.getSeconds(horaiVO.getDisplayStartTime()));
                calendar1.set(Calendar.HOUR_OF_DAY, DateUtility.getHours(horaiVO.getDisplayStartTime()));
                calendar1.set(Calendar.MINUTE, DateUtility.getMinutes(horaiVO.getDisplayStartTime()));

                horaiVO.setStartTime(calendar1.getTime());

                calendar1.set(Calendar.SECOND, DateUtility.getSeconds(horaiVO.getDisplayEndTime()));
                calendar1.set(Calendar.HOUR_OF_DAY, DateUtility.getHours(horaiVO.getDisplayEndTime()));
                calendar1.set(Calendar.MINUTE, DateUtility.getMinutes(horaiVO.getDisplayEndTime()));

                horaiVO.setEndTime(calendar1.getTime());

                dayhoraiList.add(horaiVO);

            } else {
                HoraiVO horaiVO = new HoraiVO();
                // Each later day horai starts one second after the previous end. With 3750 s
                // horais and sunrise at 21600 s, the first spans 21600–25350 and the second
                // 25351–29101, and the twelfth ends at 66611, 11 s after a 66600 sunset.
                horaiVO.setStart(dayhoraiList.get(i - 1).getEnd() + 1);
                horaiVO.setEnd(horaiVO.getStart() + dayHoraiDuration);
                horaiVO.setDisplayStartTime(DateUtility.secToTime(horaiVO.getStart()));
                horaiVO.setDisplayEndTime(DateUtility.secToTime(horaiVO.getEnd()));

                Calendar calendar1 = Calendar.getInstance(); //starttime
                calendar1.setTime(calendar.getTime());
                calendar1.set(Calendar.SECOND, DateUtility.getSeconds(horaiVO.getDisplayStartTime()));
                calendar1.set(Calendar.HOUR_OF_DAY, DateUtility.getHours(horaiVO.getDisplayStartTime()));
                calendar1.set(Calendar.MINUTE, DateUtility.getMinutes(horaiVO.getDisplayStartTime()));

                horaiVO.setStartTime(calendar1.getTime());

                calendar1.set(Calendar.SECOND, DateUtility.getSeconds(horaiVO.getDisplayEndTime()));
                calendar1.set(Calendar.HOUR_OF_DAY, DateUtility.getHours(horaiVO.getDisplayEndTime()));
                calendar1.set(Calendar.MINUTE, DateUtility.getMinutes(horaiVO.getDisplayEndTime()));

                horaiVO.setEndTime(calendar1.getTime());

                dayhoraiList.add(horaiVO);
            }
        }

        ArrayList<HoraiVO> nighthoraiList = new ArrayList<>();

        for (int i = 0; i < 12; i++) {
            if (i == 0) {
                HoraiVO horaiVO = new HoraiVO();
                // The first night horai starts at the last day horai's end with no added second,
                // unlike every later horai.
                horaiVO.setStart(dayhoraiList.get(11).getEnd());
                // Night seconds keep counting up past 86400 rather than wrapping; in the example
                // above the twelfth night horai ends at 108022.
                horaiVO.setEnd(horaiVO.getStart() + nightHoraiDuration);
                horaiVO.setDisplayStartTime(DateUtility.secToTime(horaiVO.getStart()));
                horaiVO.setDisplayEndTime(DateUtility.secToTime(horaiVO.getEnd()));

                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(calendar.getTime());
                calendar1.set(Calendar.SECOND, DateUtility.getSeconds(horaiVO.getDisplayStartTime()));
                calendar1.set(Calendar.HOUR_OF_DAY, DateUtility.getHours(horaiVO.getDisplayStartTime()));
                calendar1.set(Calendar.MINUTE, DateUtility.getMinutes(horaiVO.getDisplayStartTime()));

                horaiVO.setStartTime(calendar1.getTime());

                calendar1.set(Calendar.SECOND, DateUtility.getSeconds(horaiVO.getDisplayEndTime()));
                calendar1.set(Calendar.HOUR_OF_DAY, DateUtility.getHours(horaiVO.getDisplayEndTime()));
                calendar1.set(Calendar.MINUTE, DateUtility.getMinutes(horaiVO.getDisplayEndTime()));

                horaiVO.setEndTime(calendar1.getTime());

                nighthoraiList.add(horaiVO);
            } else {
                HoraiVO horaiVO = new HoraiVO();
                horaiVO.setStart(nighthoraiList.get(i - 1).getEnd() + 1);
                horaiVO.setEnd(horaiVO.getStart() + nightHoraiDuration);
                horaiVO.setDisplayStartTime(DateUtility.secToTime(horaiVO.getStart()));
                horaiVO.setDisplayEndTime(DateUtility.secToTime(horaiVO.getEnd()));

                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(calendar.getTime());
                calendar1.set(Calendar.SECOND, DateUtility.getSeconds(horaiVO.getDisplayStartTime()));
                calendar1.set(Calendar.HOUR_OF_DAY, DateUtility.getHours(horaiVO.getDisplayStartTime()));
                calendar1.set(Calendar.MINUTE, DateUtility.getMinutes(horaiVO.getDisplayStartTime()));

                horaiVO.setStartTime(calendar1.getTime());

                calendar1.set(Calendar.SECOND, DateUtility.getSeconds(horaiVO.getDisplayEndTime()));
                calendar1.set(Calendar.HOUR_OF_DAY, DateUtility.getHours(horaiVO.getDisplayEndTime()));
                calendar1.set(Calendar.MINUTE, DateUtility.getMinutes(horaiVO.getDisplayEndTime()));

                horaiVO.setEndTime(calendar1.getTime());
                // a horai that ends past midnight ends on the next day
                if (horaiVO.getEndTime().before(horaiVO.getStartTime())) {
                    // The end is moved to the date after calendar's. Only night horais after the
                    // first get this check, and the next horai's start is placed on calendar's
                    // date again because calendar1 is copied afresh.
                    calendar1.add(Calendar.DATE, 1);
                    calendar1.set(Calendar.SECOND, DateUtility.getSeconds(horaiVO.getDisplayEndTime()));
                    calendar1.set(Calendar.HOUR_OF_DAY, DateUtility.getHours(horaiVO.getDisplayEndTime()));
                    calendar1.set(Calendar.MINUTE, DateUtility.getMinutes(horaiVO.getDisplayEndTime()));
                    horaiVO.setEndTime(calendar1.getTime());
                    nighthoraiList.add(horaiVO);
                } else {
                    nighthoraiList.add(horaiVO);
                }
            }
        }

        horaiVOS.addAll(dayhoraiList);
        horaiVOS.addAll(nighthoraiList);
        return horaiVOS;
    }


    /**
     * Splits each horai into 7 sub-horais, so 24 horais give 168 items in one flat list. j counts
     * across all horais, so it is both the index of the previous item in that list and the index
     * into the weekday's "_1" name array, which needs 7 entries per horai.
     */
    public static ArrayList<SubHoraiVO> getSubHorais(Calendar calendar, ArrayList<HoraiVO> horaiVOS, Context context) {


        ArrayList<SubHoraiVO> subHoraiVOS = new ArrayList<>();
        int j = 0;
        for (HoraiVO horaiVO : horaiVOS) {
            // Works from each horai's integer second bounds, not from its Dates.
            int horaiStartTime = horaiVO.getStart();
            int horaiDurationInSec = horaiVO.getEnd() - horaiStartTime;
            // Integer division drops the fraction: a 3750 s horai gives 535 s sub-horais, and the
            // seventh ends 5 s before the horai does.
            int subHoraiDuration = horaiDurationInSec / 7;
            String[] subHoraiList = getSubHoraiList(calendar, context);
            for (int i = 0; i < 7; i++) {
                SubHoraiVO subHorai = new SubHoraiVO();
                subHorai.setPosition(i);
                subHorai.setHoraiVO(horaiVO);
                // Sub-horais after the first start exactly at the previous end, with no one-second
                // gap as in getHorais. For i > 0, j - 1 is the item just added for the same horai.
                subHorai.setStart(i == 0 ? horaiStartTime : subHoraiVOS.get(j - 1).getEnd());
                subHorai.setEnd(subHorai.getStart() + subHoraiDuration);
                subHorai.setDisplayStartTime(DateUtility.secToTime(subHorai.getStart()));
                subHorai.setDisplayEndTime(DateUtility.secToTime(subHorai.getEnd()));

                // Dates carry calendar's date and milliseconds; no day is added here when the
                // end's time of day is earlier than the start's.
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(calendar.getTime());
                calendar1.set(Calendar.SECOND, DateUtility.getSeconds(subHorai.getDisplayStartTime()));
                calendar1.set(Calendar.HOUR_OF_DAY, DateUtility.getHours(subHorai.getDisplayStartTime()));
                calendar1.set(Calendar.MINUTE, DateUtility.getMinutes(subHorai.getDisplayStartTime()));

                subHorai.setStartTime(calendar1.getTime());

                calendar1.set(Calendar.SECOND, DateUtility.getSeconds(subHorai.getDisplayEndTime()));
                calendar1.set(Calendar.HOUR_OF_DAY, DateUtility.getHours(subHorai.getDisplayEndTime()));
                calendar1.set(Calendar.MINUTE, DateUtility.getMinutes(subHorai.getDisplayEndTime()));

                subHorai.setEndTime(calendar1.getTime());
                subHorai.setHorai(subHoraiList[j]);
                subHoraiVOS.add(subHorai);
                j++;
            }
        }
        return subHoraiVOS;
    }

    /**
     * Builds 24 back-to-back horais as Dates starting at sunrise on calendar's date. The first 12
     * last millis / 12 and the last 12 last two hours minus that, so each day and night pair sums
     * to two hours. For example, millis 45000000 (12.5 h) gives 3750000 ms day horais and 3450000
     * ms night horais.
     */
    public static ArrayList<HoraiVO> getHoraiList(String sunriseTime, long millis, Calendar calendar) {

        long horaiMillis = millis / 12;
        String dayHoraiDurationTime = DateUtility.getTimeInString(horaiMillis);
        horaiMillis = 7200000 - horaiMillis;
        String nightHoraiDurationTime = DateUtility.getTimeInString(horaiMillis);
        ArrayList<HoraiVO> horaiList = new ArrayList<>();
        Calendar cc;
        // Builds 24 horais, each starting where the previous one ended.
        for (int i = 0; i < 24; i++) {
            cc = Calendar.getInstance();

            if (i == 0) {
                // The first start takes its date from calendar and its hour and minute from
                // sunriseTime.
                cc.setTime(calendar.getTime());
                cc.set(Calendar.HOUR_OF_DAY, DateUtility.getHours(sunriseTime));
                cc.set(Calendar.MINUTE, DateUtility.getMinutes(sunriseTime));
                cc.set(Calendar.SECOND, 0);
            } else {
                cc.setTime(horaiList.get(i - 1).getEndTime());
            }
            HoraiVO horaiVO = new HoraiVO();
            horaiVO.setStartTime(cc.getTime());
            horaiVO.setDisplayStartTime(DateUtility.get24TimeStringFromDate(cc.getTime()));
            if (i < 12) {
                // Only the hour and minute fields of the duration string are added and the second
                // is then set to 0, so 3750000 ms (1 h 2 min 30 s) advances the end by 1 h 2 min.
                cc.add(Calendar.HOUR_OF_DAY, DateUtility.getHours(dayHoraiDurationTime));
                cc.add(Calendar.MINUTE, DateUtility.getMinutes(dayHoraiDurationTime));
            } else {
                cc.add(Calendar.HOUR_OF_DAY, DateUtility.getHours(nightHoraiDurationTime));
                cc.add(Calendar.MINUTE, DateUtility.getMinutes(nightHoraiDurationTime));
            }
            cc.set(Calendar.SECOND, 0);
            // From index 17 on, the end's day of month is set back to calendar's while month and
            // year are kept from cc, so ends past midnight land on calendar's date; each following
            // start copies that end and moves with it.
            if (i >= 17) {
                cc.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
            }

            horaiVO.setEndTime(cc.getTime());
            horaiVO.setDisplayEndTime(DateUtility.get24TimeStringFromDate(cc.getTime()));
            horaiList.add(horaiVO);
        }

        return horaiList;
    }


    /**
     * The index from fetchCurrentHorai, which is 0 when nothing matches, picks an entry of the
     * weekday's horai array, so that array needs at least as many entries as the list. "" is
     * returned only if no weekday case matches.
     */
    private static String loadCurrentHorai(Calendar calendar, ArrayList<HoraiVO> horaiList, Context context) {

        String currentHorai = "";

        int index = fetchCurrentHorai(calendar, horaiList);

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                currentHorai = context.getResources().getStringArray(R.array.sunday_horai)[index];
                break;

            case Calendar.MONDAY:
                currentHorai = context.getResources().getStringArray(R.array.monday_horai)[index];
                break;

            case Calendar.TUESDAY:
                currentHorai = context.getResources().getStringArray(R.array.tuesday_horai)[index];
                break;

            case Calendar.WEDNESDAY:
                currentHorai = context.getResources().getStringArray(R.array.wednesday_horai)[index];
                break;

            case Calendar.THURSDAY:
                currentHorai = context.getResources().getStringArray(R.array.thursday_horai)[index];
                break;

            case Calendar.FRIDAY:
                currentHorai = context.getResources().getStringArray(R.array.friday_horai)[index];
                break;

            case Calendar.SATURDAY:
                currentHorai = context.getResources().getStringArray(R.array.saturday_horai)[index];
                break;
        }
        return currentHorai;
    }


    /**
     * Uses the same weekday switch as loadCurrentHorai, but over the "_1" sub-horai arrays that
     * getSubHoraiList also returns.
     */
    private static String loadCurrentSubHorai(Calendar calendar, ArrayList<SubHoraiVO> subHoraiList, Context context) {

        String currentSubHorai = "";

        // The list index, 0 to 167, indexes the day's array of seven sub-horai names per horai.
        int index = fetchCurrentSubHorai(calendar, subHoraiList);

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                currentSubHorai = context.getResources().getStringArray(R.array.sunday_sub_horai_1)[index];
                break;

            case Calendar.MONDAY:
                currentSubHorai = context.getResources().getStringArray(R.array.monday__sub_horai_1)[index];
                break;

            case Calendar.TUESDAY:
                currentSubHorai = context.getResources().getStringArray(R.array.tuesday_sub_horai_1)[index];
                break;

            case Calendar.WEDNESDAY:
                currentSubHorai = context.getResources().getStringArray(R.array.wednesday_sub_horai_1)[index];
                break;

            case Calendar.THURSDAY:
                currentSubHorai = context.getResources().getStringArray(R.array.thursday_sub_horai_1)[index];
                break;

            case Calendar.FRIDAY:
                currentSubHorai = context.getResources().getStringArray(R.array.friday_sub_horai_1)[index];
                break;

            case Calendar.SATURDAY:
                currentSubHorai = context.getResources().getStringArray(R.array.saturday_sub_horai_1)[index];
                break;
        }
        return currentSubHorai;
    }


    /**
     * position indexes the weekday's sub-horai array without the "_1" suffix, a different resource
     * from the one used by getSubHoraiList and loadCurrentSubHorai; an out-of-range position
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String getSubHorai(Calendar calendar, Context context, int position) {

        String subHorai = "";

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                subHorai = context.getResources().getStringArray(R.array.sunday_sub_horai)[position];
                break;

            case Calendar.MONDAY:
                subHorai = context.getResources().getStringArray(R.array.monday_sub_horai)[position];
                break;

            case Calendar.TUESDAY:
                subHorai = context.getResources().getStringArray(R.array.tuesday_sub_horai)[position];
                break;

            case Calendar.WEDNESDAY:
                subHorai = context.getResources().getStringArray(R.array.wednesday_sub_horai)[position];
                break;

            case Calendar.THURSDAY:
                subHorai = context.getResources().getStringArray(R.array.thursday_sub_horai)[position];
                break;

            case Calendar.FRIDAY:
                subHorai = context.getResources().getStringArray(R.array.friday_sub_horai)[position];
                break;

            case Calendar.SATURDAY:
                subHorai = context.getResources().getStringArray(R.array.saturday_sub_horai)[position];
                break;
        }
        return subHorai;
    }

    /**
     * Returns null when no weekday case matches, whereas getHoraiArrayByDay falls back to Sunday.
     */
    public static String[] getSubHoraiList(Calendar calendar, Context context) {

        String[] subHoraiList = null;

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                subHoraiList = context.getResources().getStringArray(R.array.sunday_sub_horai_1);
                break;

            case Calendar.MONDAY:
                subHoraiList = context.getResources().getStringArray(R.array.monday__sub_horai_1);
                break;

            case Calendar.TUESDAY:
                subHoraiList = context.getResources().getStringArray(R.array.tuesday_sub_horai_1);
                break;

            case Calendar.WEDNESDAY:
                subHoraiList = context.getResources().getStringArray(R.array.wednesday_sub_horai_1);
                break;

            case Calendar.THURSDAY:
                subHoraiList = context.getResources().getStringArray(R.array.thursday_sub_horai_1);
                break;

            case Calendar.FRIDAY:
                subHoraiList = context.getResources().getStringArray(R.array.friday_sub_horai_1);
                break;

            case Calendar.SATURDAY:
                subHoraiList = context.getResources().getStringArray(R.array.saturday_sub_horai_1);
                break;
        }
        return subHoraiList;
    }


    /**
     * Unlike the other weekday switches, this one has a default that returns Sunday's array, so it
     * never returns null.
     */
    public static String[] getHoraiArrayByDay(Calendar calendar, Context context) {

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return context.getResources().getStringArray(R.array.sunday_horai);
            case Calendar.MONDAY:
                return context.getResources().getStringArray(R.array.monday_horai);
            case Calendar.TUESDAY:
                return context.getResources().getStringArray(R.array.tuesday_horai);
            case Calendar.WEDNESDAY:
                return context.getResources().getStringArray(R.array.wednesday_horai);
            case Calendar.THURSDAY:
                return context.getResources().getStringArray(R.array.thursday_horai);
            case Calendar.FRIDAY:
                return context.getResources().getStringArray(R.array.friday_horai);
            case Calendar.SATURDAY:
                return context.getResources().getStringArray(R.array.saturday_horai);
            default:
                return context.getResources().getStringArray(R.array.sunday_horai);
        }
    }


    /**
     * Compares epoch milliseconds with inclusive bounds and returns the first match. An instant on
     * a shared boundary, as getHoraiList produces where one end equals the next start, therefore
     * goes to the earlier horai. No match gives 0, the same as the first horai.
     */
    private static int fetchCurrentHorai(Calendar calendar, ArrayList<HoraiVO> horaiList) {
        for (int i = 0; i < horaiList.size(); i++) {
            if (calendar.getTime().getTime() >= horaiList.get(i).getStartTime().getTime() && calendar.getTime().getTime() <= horaiList.get(i).getEndTime().getTime()) {
                return i;
            }
        }
        return 0;
    }

    public static int fetchCurrentSubHorai(Calendar calendar, ArrayList<SubHoraiVO> subHoraiList) {
        for (int i = 0; i < subHoraiList.size(); i++) {
            // Both bounds are strict, so a time exactly on a start or end matches nothing and
            // yields 0. The value returned is the list index, not the position inside its horai.
            if (calendar.getTime().after(subHoraiList.get(i).getStartTime()) && (calendar.getTime().before(subHoraiList.get(i).getEndTime()))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Uses the same strict test as fetchCurrentSubHorai but returns the item itself, and null when
     * nothing matches, so callers must check for null.
     */
    public static SubHoraiVO fetchSubHorai(Calendar calendar, ArrayList<SubHoraiVO> subHoraiList) {
        for (int i = 0; i < subHoraiList.size(); i++) {
            if (calendar.getTime().after(subHoraiList.get(i).getStartTime()) && (calendar.getTime().before(subHoraiList.get(i).getEndTime()))) {
                return subHoraiList.get(i);
            }
        }
        return null;
    }


    /**
     * The position from getHoraiColorPosition indexes navagrahas_bg_color, so that array must be
     * parallel to navagrahas.
     */
    public static int getHoraiBackgroundColor(String horai, Context context) {
        return context.getResources().getIntArray(R.array.navagrahas_bg_color)[getHoraiColorPosition(horai, context)];
    }

    /**
     * Uses navagrahas_text_color with the same position, so it too must be parallel to navagrahas.
     */
    public static int getHoraiTextColor(String horai, Context context) {
        return context.getResources().getIntArray(R.array.navagrahas_text_color)[getHoraiColorPosition(horai, context)];
    }


    /**
     * Matches by substring, so the first navagrahas entry found anywhere in horai wins and array
     * order decides when several occur. No match gives 0, the first entry's colours, and a null
     * horai throws NullPointerException.
     */
    private static int getHoraiColorPosition(String horai, Context context) {
        String[] navagraha = context.getResources().getStringArray(R.array.navagrahas);
        for (int i = 0; i < navagraha.length; i++) {
            if (horai.contains(navagraha[i])) {
                return i;
            }
        }

        return 0;
    }


}
