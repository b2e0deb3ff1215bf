/*
 * Shows one moment's almanac for the device's stored place. The chosen date and time live in the
 * calendar field, and each change to it (pickers, day or minute steps, reset) ends in refresh.
 * refresh reads the coordinates from shared preferences, fills the sun, horai, sub-horai and Rahu
 * kalam, Yamagandam and Kuligai fields locally, and then asks the ServiceManager for the day's
 * details. The server's answer and the loading show and hide requests come back as EventBus events
 * handled on the main thread.
 */
package com.tormenia.saha.view.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.tormenia.saha.R;
import com.tormenia.saha.model.common.constants.SAHAConstants;
import com.tormenia.saha.model.common.valueobjects.HoraiVO;
import com.tormenia.saha.model.common.valueobjects.SubHoraiVO;
import com.tormenia.saha.model.services.ServiceManager;
import com.tormenia.saha.view.context.BaseApplication;
import com.tormenia.saha.view.event.HideLoadingEvent;
import com.tormenia.saha.view.event.PanchangaDetailEvent;
import com.tormenia.saha.view.event.ShowLoadingEvent;
import com.tormenia.saha.view.utils.BaseSharedPreferenceManager;
import com.tormenia.saha.view.utils.BaseSharedPreferences;
import com.tormenia.saha.view.utils.CommonUtility;
import com.tormenia.saha.view.utils.DateUtility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

/**
 * The main screen: for the device's place and the chosen date and time, the sun times, the
 * current horai and sub-horai, Rahu kalam, Yamagandam and Kuligai, and the day's panchanga details
 * from the server.
 */
public class MainActivity extends DrawerActivity {

    /**
     * Request code for the location permission prompt; onRequestPermissionsResult acts only on
     * results carrying it.
     */
    private static final int LOCATION_REQUEST = 1;
    /**
     * RYK_TITLES and RYK_NAMES are parallel: entry i of one is the key passed to
     * CommonUtility.getTimeByTitle and entry i of the other the string shown, so both must keep
     * the same length and order.
     */
    private static final String[] RYK_TITLES = {"RAGUKALAM", "YAMAGANDAM", "KULIGAI"};
    private static final int[] RYK_NAMES = {R.string.rahu_kalam, R.string.yamagandam, R.string.kuligai};

    @BindView(R.id.app_bar)
    Toolbar mToolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.sunRiseTime)
    TextView mSunRise;
    @BindView(R.id.sunSetTime)
    TextView mSunSet;
    @BindView(R.id.current_time)
    TextView mCurrentTime;
    @BindView(R.id.current_matched_time)
    TextView mCurrentMatchedTime;
    @BindView(R.id.current_matched_ryk_name)
    TextView mCurrentMatchedRYKName;
    @BindView(R.id.time_display_layout)
    LinearLayout mTimeDisplayLayout;
    @BindView(R.id.text_selected_date)
    TextView mSelectedDate;
    @BindView(R.id.sun_layout)
    LinearLayout mSunLayout;
    @BindView(R.id.thithi_layout)
    LinearLayout mThithiLayout;
    @BindView(R.id.thithi_title)
    TextView mThithiTitle;
    @BindView(R.id.thithi_text)
    TextView mThithiText;
    @BindView(R.id.shukla_layout)
    LinearLayout mShuklaLayout;
    @BindView(R.id.shukla_text)
    TextView mShuklaText;
    @BindView(R.id.shukla_title)
    TextView mShuklaTextTitle;
    @BindView(R.id.nakshtra_layout)
    LinearLayout mNakshtraLayout;
    @BindView(R.id.nakshtra_title)
    TextView mNakshtraTitle;
    @BindView(R.id.nakshtra_text)
    TextView mNakshtraText;
    @BindView(R.id.yoga_layout)
    LinearLayout mYogaLayout;
    @BindView(R.id.yoga_title)
    TextView mYogaTitle;
    @BindView(R.id.yoga_text)
    TextView mYogaText;
    @BindView(R.id.karana_layout)
    LinearLayout mKaranaLayout;
    @BindView(R.id.karana_title)
    TextView mKaranaTitle;
    @BindView(R.id.karana_text)
    TextView mKaranaText;
    @BindView(R.id.rashi_layout)
    LinearLayout mRashiLayout;
    @BindView(R.id.rashi_title)
    TextView mRashiTitle;
    @BindView(R.id.rashi_text)
    TextView mRashiText;
    @BindView(R.id.chandrastamam_layout)
    LinearLayout mChandrastamamLayout;
    @BindView(R.id.chandrastamam_title)
    TextView mChandrastamamTitle;
    @BindView(R.id.chandrastamam_txt)
    TextView mChandrastamam;
    @BindView(R.id.horai_layout)
    LinearLayout mHoraiLayout;
    @BindView(R.id.horai_text)
    TextView mHoraiText;
    @BindView(R.id.horai_title)
    TextView mHoraiTitle;
    @BindView(R.id.horai_time)
    TextView mHoraiTime;
    @BindView(R.id.user_rashi_layout)
    LinearLayout mUserRashiLayout;
    @BindView(R.id.user_rashi_txt)
    TextView mUserRashiText;
    @BindView(R.id.user_rashi_title)
    TextView mUserRashiTitle;
    @BindView(R.id.sub_horai_layout)
    LinearLayout mSubHoraiLayout;
    @BindView(R.id.sub_horai_text)
    TextView mSubHoraiText;
    @BindView(R.id.sub_horai_title)
    TextView mSubHoraiTitle;
    @BindView(R.id.sub_horai_time)
    TextView mSubHoraiTime;
    @BindView(R.id.other_time_layout)
    LinearLayout mOtherTimeLayout;

    @Inject
    ServiceManager serviceManager;

    /**
     * The chosen moment, shared by refresh, the pickers and the step methods; only resetDateTime
     * replaces it with the current time.
     */
    private Calendar calendar;
    /**
     * The day's horais as last computed by refresh; it is set to null first and left null when no
     * sunrise and sunset could be found.
     */
    private ArrayList<HoraiVO> lstHorais;
    /**
     * Created on the first show request and then reused for every later show and hide.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setUpDrawer(mToolbar, mDrawerLayout, mNavigationView);

        // Injection runs before resetDateTime because refresh ends in a serviceManager call.
        BaseApplication.get(this).applicationComponent(this).inject(this);
        // subscribed before the first request, so that its loading indicator shows too
        EventBus.getDefault().register(this);
        resetDateTime();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching a destroyed activity and lets EventBus
        // drop its reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Stores the device's last known place and its name; without one the stored place stays.
     */
    private void readLocation() {
        // Without the fine location permission it only asks for it and keeps the stored
        // coordinates; a grant comes back through onRequestPermissionsResult, which runs this
        // again via resetDateTime.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST);
        } else {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // The GPS fix is preferred; the network provider is the fallback when GPS has no last
            // known location.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                preferences().storeFloat(SAHAConstants.LAT, (float) location.getLatitude());
                preferences().storeFloat(SAHAConstants.LONG, (float) location.getLongitude());
                CommonUtility.constructAddress(new LatLng(location.getLatitude(), location.getLongitude()), new Geocoder(this, Locale.getDefault()));
            }
        }
        // This runs in both branches, so while the permission prompt is open, or when no fix
        // exists, the title shows the place name stored earlier.
        getSupportActionBar().setTitle(preferences().getString(SAHAConstants.LOCATION_NAME));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check covers a cancelled prompt, which returns empty arrays; only the first
        // result, fine location, decides.
        if (requestCode == LOCATION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Besides rereading the place, this resets the chosen date and time to now.
            resetDateTime();
        }
    }

    private BaseSharedPreferences preferences() {
        return BaseSharedPreferenceManager.getBaseSharedPreferenceManager().getBaseSharedPreferences();
    }

    /**
     * Shows everything for the chosen date and time, and asks the server for the day's details.
     */
    private void refresh() {
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so January, 0, becomes 1 for the sun calculations.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Preferences hold floats, which widen to double here; refresh uses whatever was stored
        // last, even if readLocation found no new fix.
        double latitude = preferences().getFloat(SAHAConstants.LAT);
        double longitude = preferences().getFloat(SAHAConstants.LONG);
        String sunrise = CommonUtility.getSunriseString(latitude, longitude, year, month, day);
        String sunset = CommonUtility.getSunsetString(latitude, longitude, year, month, day);
        Date chosen = calendar.getTime();
        String time = DateUtility.get24TimeStringFromDate(chosen);
        String date = DateUtility.getDateString(chosen);

        mSunRise.setText(sunrise);
        mSunSet.setText(sunset);
        mSelectedDate.setText(date);
        mCurrentTime.setText(time);
        // Every computed field is blanked first, so values from the previous moment never stay
        // when no sun times exist or while the server's answer is pending.
        for (TextView textView : new TextView[]{mHoraiText, mHoraiTime, mSubHoraiText, mSubHoraiTime, mCurrentMatchedRYKName, mCurrentMatchedTime,
                mThithiText, mShuklaText, mNakshtraText, mYogaText, mKaranaText, mRashiText}) {
            textView.setText("");
        }
        mOtherTimeLayout.removeAllViews();
        lstHorais = null;

        // Without a sunrise and a sunset (polar day or night) the fields carry the reason instead.
        String timePattern = "\\d\\d:\\d\\d";
        // The whole string must be two digits, a colon and two digits, e.g. 06:12; any other text
        // from getSunriseString or getSunsetString skips the block.
        if (sunrise.matches(timePattern) && sunset.matches(timePattern)) {
            lstHorais = CommonUtility.getHorais(calendar, sunrise, sunset);
            // The horai list is built once here and reused for the name, its start and end, and
            // the sub-horais, all for the same calendar moment.
            String horai = CommonUtility.fetchHoraiByCalendar(lstHorais, this, calendar);
            mHoraiText.setText(horai);
            mHoraiTime.setText(DateUtility.get24TimeStringFromDate(CommonUtility.getHoraiStartTime(lstHorais, calendar)) + " - "
                    + DateUtility.get24TimeStringFromDate(CommonUtility.getHoraiEndTime(lstHorais, calendar)));
            mHoraiLayout.setBackgroundColor(CommonUtility.getHoraiBackgroundColor(horai, this));
            int textColor = CommonUtility.getHoraiTextColor(horai, this);
            mHoraiTitle.setTextColor(textColor);
            mHoraiText.setTextColor(textColor);
            mHoraiTime.setTextColor(textColor);

            SubHoraiVO subHorai = CommonUtility.fetchSubHorai(calendar, CommonUtility.getSubHorais(calendar, lstHorais, this));
            // A null sub-horai leaves its two fields blank, as cleared above.
            if (subHorai != null) {
                mSubHoraiText.setText(subHorai.getHorai());
                mSubHoraiTime.setText(DateUtility.get24TimeStringFromDate(subHorai.getStartTime()) + " - "
                        + DateUtility.get24TimeStringFromDate(subHorai.getEndTime()));
            }

            // now, start and end all go through toMins, so the test below compares like units: a
            // period matches when the chosen time is at or after its start and before its end.
            int now = DateUtility.toMins(time);
            for (int i = 0; i < RYK_TITLES.length; i++) {
                String start = CommonUtility.getTimeByTitle(RYK_TITLES[i], true, sunrise, sunset, this, calendar);
                String end = CommonUtility.getTimeByTitle(RYK_TITLES[i], false, sunrise, sunset, this, calendar);
                TextView row = new TextView(this);
                row.setPadding(12, 6, 12, 6);
                row.setTextSize(16);
                row.setText(getString(RYK_NAMES[i]) + "   " + start + " - " + end);
                mOtherTimeLayout.addView(row);
                // If more than one period matches, a later one in the array overwrites the
                // earlier, so the last match is shown.
                if (now >= DateUtility.toMins(start) && now < DateUtility.toMins(end)) {
                    // This overload takes the string resource id, so the localized name is shown
                    // rather than the key.
                    mCurrentMatchedRYKName.setText(RYK_NAMES[i]);
                    mCurrentMatchedTime.setText(start + " - " + end);
                }
            }
        }

        // The request goes out even without sun times; its answer arrives later as a
        // PanchangaDetailEvent, with the UTC offset for the chosen date sent as a string.
        serviceManager.getPanchangaDetails(time, date, String.valueOf(DateUtility.getUtcOffset(year, month, day)));
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so views can be set
     * directly; a null answer leaves the details blank.
     */
    public void onEventMainThread(PanchangaDetailEvent event) {
        if (event.getPanchangaDetails() == null) {
            return;
        }
        try {
            JSONObject details = new JSONObject(event.getPanchangaDetails());
            // optString yields an empty string for a missing key, so an absent field simply shows
            // nothing.
            mThithiText.setText(details.optString(SAHAConstants.THITHI));
            mShuklaText.setText(details.optString(SAHAConstants.SHUKLAPAKSHA));
            mNakshtraText.setText(details.optString(SAHAConstants.NAKSHATRA));
            mYogaText.setText(details.optString(SAHAConstants.YOGA));
            mKaranaText.setText(details.optString(SAHAConstants.KARANA));
            mRashiText.setText(details.optString(SAHAConstants.RASHI));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(ShowLoadingEvent event) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
        }
        progressDialog.show();
    }

    public void onEventMainThread(HideLoadingEvent event) {
        // A hide may come before any show, when no dialog exists yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    void viewAllHorais() {
        Intent intent = new Intent(this, HoraiActivity.class);
        // HoraiVO is Serializable, so the ArrayList travels as a Serializable extra; the receiver
        // gets the list from the latest refresh.
        intent.putExtra("lstHorais", lstHorais);
        startActivity(intent);
    }

    void goTo() {
        // The date is set first and only the time picker's callback refreshes, so leaving the time
        // dialog keeps the new date in calendar without a refresh. DatePicker months are
        // zero-based like Calendar's, so they pass through unchanged.
        new DatePickerDialog(this, (datePicker, year, month, day) -> {
            calendar.set(year, month, day);
            new TimePickerDialog(this, (timePicker, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                refresh();
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    void resetDateTime() {
        calendar = Calendar.getInstance();
        readLocation();
        refresh();
    }

    void getPreviousDate() {
        step(Calendar.DATE, -1);
    }

    void getNextDate() {
        step(Calendar.DATE, 1);
    }

    void getPreviousMinDate() {
        step(Calendar.MINUTE, -1);
    }

    void getNextMinDate() {
        step(Calendar.MINUTE, 1);
    }

    private void step(int field, int amount) {
        // Calendar.add carries into larger fields: one minute back from 00:00 gives 23:59 on the
        // previous day, and one day on from 31 January gives 1 February.
        calendar.add(field, amount);
        refresh();
    }
}
