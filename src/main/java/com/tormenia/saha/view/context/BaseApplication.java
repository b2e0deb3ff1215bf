/*
 * Builds the dependency graph once at process start and gives the preference singleton the
 * application context. Activities reach the graph through get() or applicationComponent().
 * setUpGraph must finish before anything asks for the component, because until then the field is
 * null.
 */
package com.tormenia.saha.view.context;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.tormenia.saha.view.utils.BaseSharedPreferenceManager;

public class BaseApplication extends MultiDexApplication {

    /**
     * Null until onCreate runs; there is one per process because it lives on the Application
     * object.
     */
    private BaseApplicationComponent baseApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        setUpGraph();
        // getBaseSharedPreferences() relies on this context, so it returns preferences only after
        // this line has run.
        BaseSharedPreferenceManager.getBaseSharedPreferenceManager().setAppContext(getApplicationContext());
    }

    private void setUpGraph() {
        baseApplicationComponent= DaggerBaseApplicationComponent.builder().baseApplicationModule(new BaseApplicationModule(this)).build();
    }

    /**
     * Reads the field from the object behind context.getApplicationContext(), not from this, so
     * any context of the app yields the same component.
     */
    public BaseApplicationComponent applicationComponent(Context context) {
        return ((BaseApplication) context.getApplicationContext()).baseApplicationComponent;
    }

    public static BaseApplication get(Context context) {
        return (BaseApplication) context.getApplicationContext();
    }
}
