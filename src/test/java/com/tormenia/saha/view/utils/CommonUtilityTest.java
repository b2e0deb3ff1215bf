/*
 * Exercises CommonUtility's sun-time, horai, sub-horai, day-period and address helpers under
 * Robolectric, with the default zone pinned to Asia/Kolkata. Most cases use Monday 14 December
 * 2026 with sunrise at 06:30 and sunset at 17:52. The horai list built from those strings is fed
 * to the sub-horai builder and to the lookup helpers, and the comments beside the assertions trace
 * the expected numbers. The address test feeds Robolectric's Geocoder shadow and checks both the
 * string returned and the name stored in shared preferences.
 */
package com.tormenia.saha.view.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.tormenia.saha.model.common.constants.SAHAConstants;
import com.tormenia.saha.model.common.valueobjects.HoraiVO;
import com.tormenia.saha.model.common.valueobjects.SubHoraiVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilityTest {

    /**
     * The application context, passed to the helpers that take one.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** Monday 14 December 2026 at the given time, to the second. */
    private static Calendar monday(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds, so Dates built here compare exactly with those the
        // helpers return, as in the getHoraiStartTime assertion.
        calendar.clear();
        calendar.set(2026, Calendar.DECEMBER, 14, hour, minute, second);
        return calendar;
    }

    @Test
    public void sunTimesForAPlaceWithASunriseAndOneWithout() {
        // Months are passed counting from 1 here (12 is December), unlike Calendar's constants.
        assertEquals("06:23", CommonUtility.getSunriseString(13.0827, 80.2707, 2026, 12, 17));
        assertEquals("17:45", CommonUtility.getSunsetString(13.0827, 80.2707, 2026, 12, 17));
        // Tromsø in December: the sun never rises, and the helper returns a sentence instead of a
        // time.
        assertEquals("The sun does not rise on this day", CommonUtility.getSunriseString(69.65, 18.96, 2026, 12, 17));
        // midsummer in Tromsø: the sun does not set, and so has no rise either
        assertEquals("The sun does not set on this day", CommonUtility.getSunsetString(69.65, 18.96, 2026, 6, 21));
    }

    @Test
    public void mondaysHoraiSubHoraiAndRahuKalam() {
        Calendar calendar = monday(10, 0, 0);
        ArrayList<HoraiVO> horais = CommonUtility.getHorais(calendar, "06:30", "17:52");
        // horais of 56:50: Chandra, Shani, Guru, then Mangala from 09:20:33
        assertEquals("Mangala", CommonUtility.fetchHoraiByCalendar(horais, context, calendar));
        // sub-horais of 8:07 from 09:20:33: Mangala, Surya, Shukra, Budha, then Chandra from 09:53:01
        ArrayList<SubHoraiVO> subHorais = CommonUtility.getSubHorais(calendar, horais, context);
        // Returns the sub-horai that holds the calendar's time; the last sub-horai test shows it
        // gives null when none does.
        SubHoraiVO subHorai = CommonUtility.fetchSubHorai(calendar, subHorais);
        assertEquals("Chandra", subHorai.getHorai());
        assertEquals("09:53:01", subHorai.getDisplayStartTime());
        assertEquals("Chandra", CommonUtility.fetchSubHoraiByCalendar(subHorais, context, calendar));
        // The start and end helpers must agree with the sub-horai found by fetchSubHorai.
        assertEquals(subHorai.getStartTime(), CommonUtility.getSubHoraiStartTime(subHorais, calendar));
        assertEquals(subHorai.getEndTime(), CommonUtility.getSubHoraiEndTime(subHorais, calendar));
        // Rahu kalam is Monday's second eighth of 06:30 to 17:52
        assertEquals("07:55", CommonUtility.getTimeByTitle("RAGUKALAM", true, "06:30", "17:52", context, calendar));
        assertEquals("09:20", CommonUtility.getTimeByTitle("RAGUKALAM", false, "06:30", "17:52", context, calendar));
    }

    @Test
    public void horaiListFromADurationIsOnTheGivenDayAndReachesTheNextSunrise() {
        // 06:30 to 17:52 is 40,920,000 ms: day horais of 56 min from 06:30, night horais of 63 min
        assertEquals("Mangala", CommonUtility.manageHoraiByCalendar("06:30", 40920000, context, monday(10, 0, 0)));
        // the 24th horai runs from 05:15 to 06:18
        assertEquals("Guru", CommonUtility.manageHoraiByCalendar("06:30", 40920000, context, monday(5, 30, 0)));
        // Expects the fourth horai's start, 09:18:00 on the same Monday.
        assertEquals(monday(9, 18, 0).getTime(), CommonUtility.getHoraiStartTime("06:30", 40920000, context, monday(10, 0, 0)));
    }

    @Test
    public void yamagandamAndKuligaiAreTheirWeekdaysEighths() {
        Calendar calendar = monday(10, 0, 0);
        // An eighth is 1:25:15. Yamagandam is the fourth eighth, 10:45:45 to 12:11:00. Kuligai is
        // the sixth, 13:36:15 to 15:01:30. Both are shown to the minute.
        assertEquals("10:45", CommonUtility.getTimeByTitle("YAMAGANDAM", true, "06:30", "17:52", context, calendar));
        assertEquals("12:11", CommonUtility.getTimeByTitle("YAMAGANDAM", false, "06:30", "17:52", context, calendar));
        assertEquals("13:36", CommonUtility.getTimeByTitle("KULIGAI", true, "06:30", "17:52", context, calendar));
        assertEquals("15:01", CommonUtility.getTimeByTitle("KULIGAI", false, "06:30", "17:52", context, calendar));
    }

    @Test
    public void horaisSplitTheDayAndTheNightInTwelveEach() {
        ArrayList<HoraiVO> horais = CommonUtility.getHorais(monday(10, 0, 0), "06:30", "17:52");
        assertEquals(24, horais.size());
        for (int i = 0; i < 24; i++) {
            HoraiVO horai = horais.get(i);
            // a day horai is a twelfth of 11:22, a night horai a twelfth of 12:38
            assertEquals(i < 12 ? 3410 : 3790, horai.getEnd() - horai.getStart());
            if (i > 0) {
                // Each horai starts one second after the previous one ends, except the first night
                // horai, which starts exactly at the twelfth day horai's end.
                assertEquals(horais.get(i - 1).getEnd() + (i == 12 ? 0 : 1), horai.getStart());
            }
        }
        assertEquals("06:30:00", horais.get(0).getDisplayStartTime());
        // the 18th starts at 23:08:06 and ends past midnight, on the next day
        HoraiVO pastMidnight = horais.get(17);
        assertEquals("00:11:16", pastMidnight.getDisplayEndTime());
        Calendar end = Calendar.getInstance();
        end.setTime(pastMidnight.getEndTime());
        // The 18th horai ends at 00:11:16 on the 15th, so the end date moves past midnight rather
        // than wrapping back onto the 14th.
        assertEquals(15, end.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void theCurrentHoraiAtABoundaryAndOutsideEveryHorai() {
        ArrayList<HoraiVO> horais = CommonUtility.getHorais(monday(10, 0, 0), "06:30", "17:52");
        // both ends count, so the first horai's last second is still its own
        assertEquals("Chandra", CommonUtility.fetchHoraiByCalendar(horais, context, monday(7, 26, 50)));
        // The first horai ends at 07:26:50, which is 06:30:00 plus 3410 s, so one second later
        // belongs to Shani.
        assertEquals("Shani", CommonUtility.fetchHoraiByCalendar(horais, context, monday(7, 26, 51)));
        // a time that no horai holds falls back to the first horai
        Calendar later = monday(12, 0, 0);
        // A week later lies outside the dates of every horai in the list.
        later.add(Calendar.DATE, 7);
        assertEquals(horais.get(0).getStartTime(), CommonUtility.getHoraiStartTime(horais, later));
        assertEquals(horais.get(0).getEndTime(), CommonUtility.getHoraiEndTime(horais, later));
    }

    @Test
    public void subHoraisAreSevenInOrderAndNoneHoldsABoundary() {
        Calendar calendar = monday(10, 0, 0);
        ArrayList<SubHoraiVO> subHorais = CommonUtility.getSubHorais(calendar, CommonUtility.getHorais(calendar, "06:30", "17:52"), context);
        // 24 horais with 7 sub-horais each give 168.
        assertEquals(168, subHorais.size());
        String[] firstHorai = {"Chandra", "Shani", "Guru", "Mangala", "Surya", "Shukra", "Budha"};
        for (int i = 0; i < 7; i++) {
            assertEquals(i, subHorais.get(i).getPosition());
            assertEquals(firstHorai[i], subHorais.get(i).getHorai());
            // Looked up by index alone, the Monday calendar gives the same names as the built
            // list.
            assertEquals(firstHorai[i], CommonUtility.getSubHorai(calendar, context, i));
        }
        // the second horai (Shani) starts its own seven with Shani
        assertEquals("Shani", subHorais.get(7).getHorai());
        // 09:53:01 is the displayed start of the Chandra sub-horai found at 10:00, yet at exactly
        // that second no sub-horai matches, so the lookup does not count a sub-horai's start as
        // inside it.
        assertNull(CommonUtility.fetchSubHorai(monday(9, 53, 1), subHorais));
    }

    @Test
    public void addressIsBuiltFromTheGeocodersAnswerAndStored() {
        Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
        Address address = new Address(Locale.ENGLISH);
        address.setSubThoroughfare("12");
        address.setThoroughfare("Anna Salai");
        address.setSubLocality("Teynampet");
        address.setLocality("Chennai");
        address.setAdminArea("Tamil Nadu");
        address.setPostalCode("600018");
        address.setCountryName("India");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        String name = "12, Anna Salai, Teynampet, Chennai, Tamil Nadu 600018, India";
        // Parts are joined with ", ", except that the admin area and postal code are joined by a
        // space. The coordinates themselves don't matter, because the shadow answers every lookup
        // the same way.
        assertEquals(name, CommonUtility.constructAddress(new LatLng(13.04, 80.24), geocoder));
        BaseSharedPreferences preferences = BaseSharedPreferenceManager.getBaseSharedPreferenceManager().getBaseSharedPreferences();
        assertEquals(name, preferences.getString(SAHAConstants.LOCATION_NAME));

        // a lookup that finds nothing returns "" and keeps the stored name
        shadowOf(geocoder).setFromLocation(Collections.emptyList());
        assertEquals("", CommonUtility.constructAddress(new LatLng(13.04, 80.24), geocoder));
        // The empty lookup leaves the stored name from the earlier call in place.
        assertEquals(name, preferences.getString(SAHAConstants.LOCATION_NAME));
    }
}
