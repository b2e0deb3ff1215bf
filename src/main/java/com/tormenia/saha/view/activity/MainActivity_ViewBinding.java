/*
 * Connects a MainActivity to the views of its layout. The constructor looks up each required view
 * by resource id, stores it in the activity's fields, and attaches click listeners that call
 * activity methods. If an id is missing or a view has the wrong type, the lookup throws at bind
 * time, so a bad layout fails here rather than on first use. The binding keeps the target and
 * every clickable view so that unbind can later null the activity's fields and detach the
 * listeners. Bind after the content view is in place, and call unbind at most once.
 */
package com.tormenia.saha.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormenia.saha.R;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and a null target marks the binding as
   * already cleared.
   */
  private MainActivity target;

  /**
   * Each of the seven View fields from here down holds one view that received a click listener, so
   * unbind can remove that listener again. The hex-like names are kept as they stand.
   */
  private View view7f0900f5;

  private View view7f09006e;

  private View view7f0900e7;

  private View view7f090107;

  private View view7f090108;

  private View view7f090105;

  private View view7f090106;

  /**
   * Searches from the window's decor view, so every view in the activity's window is reachable.
   * The content view must already be set, or the required lookups throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because the anonymous listeners below capture it. They call the
   * activity through that captured reference, not through this.target, so only removing the
   * listeners stops them from reaching it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, holding it between the lookup and the
    // setOnClickListener call.
    View view;
    // Each findRequiredViewAsType call searches source for the id and casts the result to the
    // given class. The quoted text names the field in the exception message thrown when the view
    // is absent or of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mSunRise = Utils.findRequiredViewAsType(source, R.id.sunRiseTime, "field 'mSunRise'", TextView.class);
    target.mSunSet = Utils.findRequiredViewAsType(source, R.id.sunSetTime, "field 'mSunSet'", TextView.class);
    target.mCurrentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'mCurrentTime'", TextView.class);
    target.mCurrentMatchedTime = Utils.findRequiredViewAsType(source, R.id.current_matched_time, "field 'mCurrentMatchedTime'", TextView.class);
    target.mCurrentMatchedRYKName = Utils.findRequiredViewAsType(source, R.id.current_matched_ryk_name, "field 'mCurrentMatchedRYKName'", TextView.class);
    target.mTimeDisplayLayout = Utils.findRequiredViewAsType(source, R.id.time_display_layout, "field 'mTimeDisplayLayout'", LinearLayout.class);
    target.mSelectedDate = Utils.findRequiredViewAsType(source, R.id.text_selected_date, "field 'mSelectedDate'", TextView.class);
    target.mSunLayout = Utils.findRequiredViewAsType(source, R.id.sun_layout, "field 'mSunLayout'", LinearLayout.class);
    target.mThithiLayout = Utils.findRequiredViewAsType(source, R.id.thithi_layout, "field 'mThithiLayout'", LinearLayout.class);
    target.mThithiTitle = Utils.findRequiredViewAsType(source, R.id.thithi_title, "field 'mThithiTitle'", TextView.class);
    target.mThithiText = Utils.findRequiredViewAsType(source, R.id.thithi_text, "field 'mThithiText'", TextView.class);
    target.mShuklaLayout = Utils.findRequiredViewAsType(source, R.id.shukla_layout, "field 'mShuklaLayout'", LinearLayout.class);
    target.mShuklaText = Utils.findRequiredViewAsType(source, R.id.shukla_text, "field 'mShuklaText'", TextView.class);
    target.mShuklaTextTitle = Utils.findRequiredViewAsType(source, R.id.shukla_title, "field 'mShuklaTextTitle'", TextView.class);
    target.mNakshtraLayout = Utils.findRequiredViewAsType(source, R.id.nakshtra_layout, "field 'mNakshtraLayout'", LinearLayout.class);
    target.mNakshtraTitle = Utils.findRequiredViewAsType(source, R.id.nakshtra_title, "field 'mNakshtraTitle'", TextView.class);
    target.mNakshtraText = Utils.findRequiredViewAsType(source, R.id.nakshtra_text, "field 'mNakshtraText'", TextView.class);
    target.mYogaLayout = Utils.findRequiredViewAsType(source, R.id.yoga_layout, "field 'mYogaLayout'", LinearLayout.class);
    target.mYogaTitle = Utils.findRequiredViewAsType(source, R.id.yoga_title, "field 'mYogaTitle'", TextView.class);
    target.mYogaText = Utils.findRequiredViewAsType(source, R.id.yoga_text, "field 'mYogaText'", TextView.class);
    target.mKaranaLayout = Utils.findRequiredViewAsType(source, R.id.karana_layout, "field 'mKaranaLayout'", LinearLayout.class);
    target.mKaranaTitle = Utils.findRequiredViewAsType(source, R.id.karana_title, "field 'mKaranaTitle'", TextView.class);
    target.mKaranaText = Utils.findRequiredViewAsType(source, R.id.karana_text, "field 'mKaranaText'", TextView.class);
    target.mRashiLayout = Utils.findRequiredViewAsType(source, R.id.rashi_layout, "field 'mRashiLayout'", LinearLayout.class);
    target.mRashiTitle = Utils.findRequiredViewAsType(source, R.id.rashi_title, "field 'mRashiTitle'", TextView.class);
    target.mRashiText = Utils.findRequiredViewAsType(source, R.id.rashi_text, "field 'mRashiText'", TextView.class);
    target.mChandrastamamLayout = Utils.findRequiredViewAsType(source, R.id.chandrastamam_layout, "field 'mChandrastamamLayout'", LinearLayout.class);
    target.mChandrastamamTitle = Utils.findRequiredViewAsType(source, R.id.chandrastamam_title, "field 'mChandrastamamTitle'", TextView.class);
    target.mChandrastamam = Utils.findRequiredViewAsType(source, R.id.chandrastamam_txt, "field 'mChandrastamam'", TextView.class);
    // horai_layout is both a field and a click target. It is found once untyped, cast for the
    // field, and the same instance is kept for unbind. The message string names both uses.
    view = Utils.findRequiredView(source, R.id.horai_layout, "field 'mHoraiLayout' and method 'viewAllHorais'");
    target.mHoraiLayout = Utils.castView(view, R.id.horai_layout, "field 'mHoraiLayout'", LinearLayout.class);
    view7f0900f5 = view;
    // The debouncing listener ignores a repeat click that comes before an earlier click has been
    // handled. Otherwise it forwards to viewAllHorais on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewAllHorais();
      }
    });
    // These remaining lookups only fill fields. They attach no listeners, so unbind merely nulls
    // them.
    target.mHoraiText = Utils.findRequiredViewAsType(source, R.id.horai_text, "field 'mHoraiText'", TextView.class);
    target.mHoraiTitle = Utils.findRequiredViewAsType(source, R.id.horai_title, "field 'mHoraiTitle'", TextView.class);
    target.mHoraiTime = Utils.findRequiredViewAsType(source, R.id.horai_time, "field 'mHoraiTime'", TextView.class);
    target.mUserRashiLayout = Utils.findRequiredViewAsType(source, R.id.user_rashi_layout, "field 'mUserRashiLayout'", LinearLayout.class);
    target.mUserRashiText = Utils.findRequiredViewAsType(source, R.id.user_rashi_txt, "field 'mUserRashiText'", TextView.class);
    target.mUserRashiTitle = Utils.findRequiredViewAsType(source, R.id.user_rashi_title, "field 'mUserRashiTitle'", TextView.class);
    target.mSubHoraiLayout = Utils.findRequiredViewAsType(source, R.id.sub_horai_layout, "field 'mSubHoraiLayout'", LinearLayout.class);
    target.mSubHoraiText = Utils.findRequiredViewAsType(source, R.id.sub_horai_text, "field 'mSubHoraiText'", TextView.class);
    target.mSubHoraiTitle = Utils.findRequiredViewAsType(source, R.id.sub_horai_title, "field 'mSubHoraiTitle'", TextView.class);
    target.mSubHoraiTime = Utils.findRequiredViewAsType(source, R.id.sub_horai_time, "field 'mSubHoraiTime'", TextView.class);
    target.mOtherTimeLayout = Utils.findRequiredViewAsType(source, R.id.other_time_layout, "field 'mOtherTimeLayout'", LinearLayout.class);
    // btn_goto has no field in the activity. This view reference is kept only so that its goTo
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_goto, "method 'goTo'");
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goTo();
      }
    });
    // Clicking the get_location view calls resetDateTime. The mapping is by id alone and does not
    // depend on the view's type.
    view = Utils.findRequiredView(source, R.id.get_location, "method 'resetDateTime'");
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.resetDateTime();
      }
    });
    // The two left/right pairs call getPreviousDate/getNextDate and
    // getPreviousMinDate/getNextMinDate. Each view has its own field so that its listener can be
    // cleared separately.
    view = Utils.findRequiredView(source, R.id.img_switch_left, "method 'getPreviousDate'");
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getPreviousDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_switch_right, "method 'getNextDate'");
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getNextDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_min_switch_left, "method 'getPreviousMinDate'");
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getPreviousMinDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_min_switch_right, "method 'getNextMinDate'");
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getNextMinDate();
      }
    });
  }

  /**
   * Reverses the constructor's work. It nulls every field it set on the activity and removes every
   * listener it attached.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target null and throws. The field is cleared right after this check,
    // before any other work, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Reading any of these activity fields after unbind yields null. The activity must not touch
    // them once the binding is cleared.
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.mSunRise = null;
    target.mSunSet = null;
    target.mCurrentTime = null;
    target.mCurrentMatchedTime = null;
    target.mCurrentMatchedRYKName = null;
    target.mTimeDisplayLayout = null;
    target.mSelectedDate = null;
    target.mSunLayout = null;
    target.mThithiLayout = null;
    target.mThithiTitle = null;
    target.mThithiText = null;
    target.mShuklaLayout = null;
    target.mShuklaText = null;
    target.mShuklaTextTitle = null;
    target.mNakshtraLayout = null;
    target.mNakshtraTitle = null;
    target.mNakshtraText = null;
    target.mYogaLayout = null;
    target.mYogaTitle = null;
    target.mYogaText = null;
    target.mKaranaLayout = null;
    target.mKaranaTitle = null;
    target.mKaranaText = null;
    target.mRashiLayout = null;
    target.mRashiTitle = null;
    target.mRashiText = null;
    target.mChandrastamamLayout = null;
    target.mChandrastamamTitle = null;
    target.mChandrastamam = null;
    target.mHoraiLayout = null;
    target.mHoraiText = null;
    target.mHoraiTitle = null;
    target.mHoraiTime = null;
    target.mUserRashiLayout = null;
    target.mUserRashiText = null;
    target.mUserRashiTitle = null;
    target.mSubHoraiLayout = null;
    target.mSubHoraiText = null;
    target.mSubHoraiTitle = null;
    target.mSubHoraiTime = null;
    target.mOtherTimeLayout = null;

    // Each listener is removed before its view field is nulled, because afterwards this binding
    // could no longer reach the view. Once removed, clicks no longer call the activity through the
    // captured target.
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
  }
}
