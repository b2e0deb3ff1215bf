/*
 * Runs the app under Robolectric on the host. It sets the default time zone, grants location, and
 * plants a GPS fix and an address taken from system properties. It then launches whatever activity
 * the manifest names as launcher and waits for the thithi field to fill. Finally it renders the
 * window to a PNG and prints its visible texts.
 */
package com.tormenia.saha;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormenia.saha.view.activity.GeocoderShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the host's part of starting the app (README, "Run the app"). Robolectric creates the
 * application from the manifest; this gives the device a place (-Dlat, -Dlng, -Daddress, -Dcountry, -Dzone),
 * starts the launcher activity, lets it wait for the panchanga stand-in's answer, then writes
 * target/main-screen.png and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GeocoderShadow.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        // The zone is set before the activity starts, so every local-time calculation in it uses
        // the chosen zone.
        TimeZone.setDefault(TimeZone.getTimeZone(System.getProperty("zone", "Asia/Kolkata")));
        Application application = RuntimeEnvironment.getApplication();
        // With the permission granted, the activity reads the planted fix instead of prompting.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(System.getProperty("lat", "13.0827")));
        location.setLongitude(Double.parseDouble(System.getProperty("lng", "80.2707")));
        // Planted under the GPS provider, the one MainActivity reads first.
        shadowOf((LocationManager) application.getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.ENGLISH);
        address.setLocality(System.getProperty("address", "Chennai"));
        address.setCountryName(System.getProperty("country", "India"));
        // The single address goes to GeocoderShadow, the shadow registered in the Config
        // annotation, for the reverse geocoding of this place.
        GeocoderShadow.addresses = Collections.singletonList(address);

        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        TextView thithi = activity.findViewById(R.id.thithi_text);
        // Polls for at most 15 seconds until the thithi text is non-empty; each pass idles the
        // main looper so posted main-thread work, such as the server's answer, can run. On timeout
        // it goes on with the field empty.
        for (long until = System.currentTimeMillis() + 15000; thithi.getText().length() == 0 && System.currentTimeMillis() < until; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View screen = activity.getWindow().getDecorView();
        // There is no display, so the window is measured and laid out at a fixed 720 by 1400
        // pixels before drawing; native graphics mode makes the draw produce real pixels.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1400);
        Bitmap bitmap = Bitmap.createBitmap(720, 1400, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/main-screen.png; its texts:");
        print(screen);
    }

    private static void print(View view) {
        // Only visible, non-empty texts are printed, depth first in view order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
