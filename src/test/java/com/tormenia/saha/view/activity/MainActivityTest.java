/*
 * Runs MainActivity under Robolectric with the zone pinned to Asia/Kolkata and location permission
 * granted. A last-known GPS fix is set for the screen, the shadowed geocoder answers "Chennai,
 * India", and a MockWebServer answers each request with DETAILS. Answers counts requests as they
 * are raised and answers once they have been delivered on the main thread. answer() drives the
 * main looper until the two counts match, and tearDown calls it too, so no delivery is left
 * queued. The tests pick a moment through the go-to pickers and check the sun times, the current
 * horai and sub-horai, the matched period, the server's fields, the arrows, a place with no
 * sunrise, and navigation.
 */
package com.tormenia.saha.view.activity;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;


import com.tormenia.saha.R;
import com.tormenia.saha.model.services.ServiceBase;
import com.tormenia.saha.view.event.PanchangaDetailEvent;
import com.tormenia.saha.view.event.ShowLoadingEvent;

import de.greenrobot.event.EventBus;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class MainActivityTest {

    /**
     * The reply to every request; the thithi, paksha and rashi assertions read these values back
     * from the screen.
     */
    static final String DETAILS = "{\"THITHI\":\"Ashtami\",\"SHUKLAPAKSHA\":\"Shukla Paksha\",\"NAKSHATRA\":\"Purva Bhadrapada\","
            + "\"YOGA\":\"Siddhi\",\"KARANA\":\"Bava\",\"RASHI\":\"Meena\"}";

    /** Counts the screen's requests, and their answers once the main thread has handed them on. */
    public static class Answers {
        /**
         * asked is counted on the posting thread, while answered is counted only through
         * onEventMainThread, so an answer counts once the main looper has delivered it.
         */
        int asked, answered;

        public void onEvent(ShowLoadingEvent event) {
            asked++;
        }

        public void onEventMainThread(PanchangaDetailEvent event) {
            answered++;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Answers answers = new Answers();
    private TimeZone zone;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The old default is restored in tearDown. Pinning Kolkata makes the expected clock times
        // and the zone=5.5 query hold on any machine.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // A dispatcher, unlike queued responses, answers any number of requests: the startup
        // request, each date change and each arrow tap.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(DETAILS);
            }
        });
        server.start();
        System.setProperty(ServiceBase.BASE_URL_PROPERTY, server.url("/").toString());

        Application application = RuntimeEnvironment.getApplication();
        // Granted so that the screen may read the last-known location that start() sets.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Address address = new Address(Locale.ENGLISH);
        address.setLocality("Chennai");
        address.setCountryName("India");
        // A static field of the shadow, so every test and every lookup sees this single address.
        GeocoderShadow.addresses = Collections.singletonList(address);
        // after the screen's own subscription, so that an answer counted has reached the screen too
        EventBus.getDefault().register(answers, -1);
    }

    /**
     * No answer is left in flight, and the screen no longer listens: a hand-over cleared from the
     * looper would stall EventBus's main-thread poster for later tests.
     */
    @After
    public void tearDown() throws Exception {
        answer();
        EventBus.getDefault().unregister(answers);
        EventBus.getDefault().unregister(activity);
        server.shutdown();
        System.clearProperty(ServiceBase.BASE_URL_PROPERTY);
        // The default zone is restored last, after any answers still in flight have been
        // delivered.
        TimeZone.setDefault(zone);
    }

    /** Lets the main looper run until each request made so far has been answered on the screen. */
    private void answer() throws InterruptedException {
        // Polls every 20 ms for at most 10 s and returns quietly on a timeout; the assertions that
        // follow then fail on stale text.
        for (long until = System.currentTimeMillis() + 10000; answers.answered < answers.asked && System.currentTimeMillis() < until; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void start(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Must come before buildActivity: the first test expects the place title right after
        // setup, so the location is read while the activity starts.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A tap; the looper runs before and after it, as the bindings' click debouncing expects. */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks 17 December 2026, 10:00 through the go-to pickers, as a user does. */
    private void goToDecember17() {
        click(R.id.btn_goto);
        // The latest dialog is the date picker opened by the go-to button. Its months count from
        // 0, so 11 is December.
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2026, 11, 17);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the date leads to a time picker, which is taken as the newest dialog once the
        // looper has run.
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(10, 0);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheDayForThePlaceAndTheServersDetails() throws Exception {
        start(13.0827, 80.2707);
        // Waits for the answer to the request the screen makes when it starts.
        answer();
        // the first request too had its loading indicator, gone with the answer
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertFalse(loading.isShowing());
        // Built from the shadowed address as locality, then country.
        assertEquals("Chennai, India", activity.getSupportActionBar().getTitle());

        goToDecember17();
        answer();
        // Discards the startup request so that the next one taken is the go-to request.
        server.takeRequest();
        // "10:00" is sent as 10%3A00 and "17/12/2026" as 17%2F12%2F2026, and zone=5.5 is the
        // Kolkata offset pinned in setUp.
        assertEquals("/pan.php?time=10%3A00&date=17%2F12%2F2026&zone=5.5", server.takeRequest().getPath());
        assertEquals("17/12/2026", text(R.id.text_selected_date));
        assertEquals("10:00", text(R.id.current_time));
        assertEquals("06:23", text(R.id.sunRiseTime));
        assertEquals("17:45", text(R.id.sunSetTime));
        // A Thursday: Guru, Mangala, Surya, then Shukra from 09:13:33, horais of 56:50
        assertEquals("Shukra", text(R.id.horai_text));
        // The horai starts at 09:13:33 and lasts 56:50, so it ends at 10:10:23, which is shown to
        // the minute.
        assertEquals("09:13 - 10:10", text(R.id.horai_time));
        // Its sub-horais of 8:07 run Shukra, Budha, Chandra, Shani, Guru, then Mangala from 09:54:08
        assertEquals("Mangala", text(R.id.sub_horai_text));
        // Kuligai is the third eighth of the day on a Thursday: 09:13:30 to 10:38:45
        assertEquals("Kuligai", text(R.id.current_matched_ryk_name));
        assertEquals("09:13 - 10:38", text(R.id.current_matched_time));
        // Three rows are expected in the layout of other times on a day with a sunrise; the polar
        // test expects none.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.other_time_layout)).getChildCount());
        // These three values come straight from DETAILS, not from any computation on the device.
        assertEquals("Ashtami", text(R.id.thithi_text));
        assertEquals("Shukla Paksha", text(R.id.shukla_text));
        assertEquals("Meena", text(R.id.rashi_text));
    }

    @Test
    public void theArrowsStepByADayOrAMinute() throws Exception {
        start(13.0827, 80.2707);
        goToDecember17();
        // Stepping forward a day gives the 18th, and the sun times are worked out again for it,
        // one minute later at each end.
        click(R.id.img_switch_right);
        assertEquals("18/12/2026", text(R.id.text_selected_date));
        assertEquals("06:24", text(R.id.sunRiseTime));
        assertEquals("17:46", text(R.id.sunSetTime));
        // The minute arrow moves the 10:00 chosen by the pickers back to 09:59 and leaves the date
        // alone.
        click(R.id.img_min_switch_left);
        assertEquals("09:59", text(R.id.current_time));
        // Stepping back a day and forward a minute must land exactly on the starting moment.
        click(R.id.img_switch_left);
        click(R.id.img_min_switch_right);
        assertEquals("17/12/2026 10:00", text(R.id.text_selected_date) + " " + text(R.id.current_time));
    }

    @Test
    public void withoutASunriseTheSunFieldsSayWhyAndTheDayRowsStayEmpty() throws Exception {
        // At this latitude in December the sun stays below the horizon, so there is no sunrise to
        // build the day from.
        start(69.65, 18.96);
        goToDecember17();
        answer();
        assertEquals("The sun does not rise on this day", text(R.id.sunRiseTime));
        assertEquals("", text(R.id.horai_text));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.other_time_layout)).getChildCount());
        // The server's fields still appear even though every field derived from sunrise stays
        // empty.
        assertEquals("Ashtami", text(R.id.thithi_text));
    }

    @Test
    public void theHoraiRowAndTheDrawerOpenTheOtherScreens() {
        start(13.0827, 80.2707);
        click(R.id.horai_layout);
        // getNextStartedActivity removes the intent it returns, so the later call returns the
        // drawer's intent, not this one.
        Intent horais = shadowOf(activity).getNextStartedActivity();
        assertEquals(HoraiActivity.class.getName(), horais.getComponent().getClassName());
        // The list passed on is the full day of 24 horais, 12 for the day and 12 for the night.
        assertEquals(24, ((List<?>) horais.getSerializableExtra("lstHorais")).size());

        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
