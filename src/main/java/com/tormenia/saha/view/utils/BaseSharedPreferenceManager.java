/*
 * Keeps one process-wide manager and, inside it, one BaseSharedPreferences that is created on
 * first request. The application stores appContext at startup so callers can use the no-argument
 * getter. The wrapper keeps the context it was first built with; later context arguments are
 * ignored.
 */
package com.tormenia.saha.view.utils;

import android.content.Context;

public class BaseSharedPreferenceManager {

    private static BaseSharedPreferenceManager sharedPreferenceManager;
    private Context appContext;
    private BaseSharedPreferences baseSharedPreferences;

    /**
     * Checks again inside the lock so that a thread which waited on the lock does not create a
     * second manager.
     */
    public static BaseSharedPreferenceManager getBaseSharedPreferenceManager() {
        if (sharedPreferenceManager == null) {
            synchronized (BaseSharedPreferenceManager.class) {
                if (sharedPreferenceManager == null) {
                    sharedPreferenceManager = new BaseSharedPreferenceManager();
                }
            }
        }
        return sharedPreferenceManager;
    }

    /**
     * Synchronized so that concurrent first calls build only one wrapper; once it exists, the
     * context argument goes unused.
     */
    public synchronized BaseSharedPreferences getBaseSharedPreferences(Context context) {
        if (baseSharedPreferences == null) {
            baseSharedPreferences = new BaseSharedPreferences(context);
        }
        return baseSharedPreferences;
    }

    public synchronized BaseSharedPreferences getBaseSharedPreferences() {
        return getBaseSharedPreferences(appContext);
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }
}
