/*
 * Builds the home screen: it inflates the layout, binds the views, wires the drawer and the tabs,
 * then gets its ServiceManager injected and starts the API call with this activity.
 */
package com.tormenia.saha.view.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.tormenia.saha.R;
import com.tormenia.saha.model.services.ServiceManager;
import com.tormenia.saha.view.context.BaseApplication;

import javax.inject.Inject;

/**
 * The home screen: toolbar, drawer, and tabs over the pager.
 */
public class HomeActivity extends DrawerActivity {

    @BindView(R.id.app_bar)
    Toolbar mToolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Inject
    ServiceManager serviceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before setUpDrawer and the tab setup, which would otherwise receive
        // null views.
        ButterKnife.bind(this);
        setUpDrawer(mToolbar, mDrawerLayout, mNavigationView);
        tabLayout.setupWithViewPager(viewPager);

        // Injection fills serviceManager, so it has to come before the callAPI line below, which
        // would otherwise throw on null.
        BaseApplication.get(this).applicationComponent(this).inject(this);
        serviceManager.callAPI(this);
    }
}
