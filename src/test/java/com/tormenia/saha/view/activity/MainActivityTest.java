package com.tormenia.saha.view.activity;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;


import com.tormenia.saha.R;
import com.tormenia.saha.model.services.ServiceBase;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class MainActivityTest {

    static final String DETAILS = "{\"THITHI\":\"Ashtami\",\"SHUKLAPAKSHA\":\"Shukla Paksha\",\"NAKSHATRA\":\"Purva Bhadrapada\","
            + "\"YOGA\":\"Siddhi\",\"KARANA\":\"Bava\",\"RASHI\":\"Meena\"}";

    private final MockWebServer server = new MockWebServer();
    private TimeZone zone;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        server.start();
        System.setProperty(ServiceBase.BASE_URL_PROPERTY, server.url("/").toString());

        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(13.0827);
        location.setLongitude(80.2707);
        shadowOf((LocationManager) application.getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.ENGLISH);
        address.setLocality("Chennai");
        address.setCountryName("India");
        GeocoderShadow.addresses = Collections.singletonList(address);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty(ServiceBase.BASE_URL_PROPERTY);
        TimeZone.setDefault(zone);
    }

    private RecordedRequest answer(String details) throws InterruptedException {
        server.enqueue(new MockResponse().setBody(details));
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        long until = System.currentTimeMillis() + 10000;
        while (text(R.id.thithi_text).isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return request;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks 17 December 2026, 10:00 through the go-to pickers, as a user does. */
    private void goToDecember17() {
        activity.findViewById(R.id.btn_goto).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2026, 11, 17);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(10, 0);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheDayForThePlaceAndTheServersDetails() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        answer(DETAILS);
        assertEquals("Chennai, India", activity.getSupportActionBar().getTitle());

        goToDecember17();
        RecordedRequest request = answer(DETAILS);
        assertEquals("/pan.php?time=10%3A00&date=17%2F12%2F2026&zone=5.5", request.getPath());
        assertEquals("17/12/2026", text(R.id.text_selected_date));
        assertEquals("10:00", text(R.id.current_time));
        assertEquals("06:23", text(R.id.sunRiseTime));
        assertEquals("17:45", text(R.id.sunSetTime));
        // A Thursday: Guru, Mangala, Surya, then Shukra from 09:13:33, horais of 56:50
        assertEquals("Shukra", text(R.id.horai_text));
        assertEquals("09:13 - 10:10", text(R.id.horai_time));
        // Kuligai is the third eighth of the day on a Thursday: 09:13:30 to 10:38:45
        assertEquals("Kuligai", text(R.id.current_matched_ryk_name));
        assertEquals("09:13 - 10:38", text(R.id.current_matched_time));
        assertEquals("Ashtami", text(R.id.thithi_text));
        assertEquals("Meena", text(R.id.rashi_text));
    }
}
