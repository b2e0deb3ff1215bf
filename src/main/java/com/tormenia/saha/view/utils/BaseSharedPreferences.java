/*
 * Wraps one private SharedPreferences file with typed store and get methods. Each store opens its
 * own editor and saves with apply(), so a read in the same process sees the new value at once
 * while the disk write may still be pending. Missing keys read as 0, 0.0, false or null depending
 * on the getter.
 */
package com.tormenia.saha.view.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class BaseSharedPreferences {

    private SharedPreferences sharedPreferences;

    /**
     * Every instance opens the same file name in private mode, so all wrappers share the stored
     * data.
     */
    public BaseSharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("BASE_APP_NAME",
                Context.MODE_PRIVATE);
    }

    public void storeString(String key, String value) {
        Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public void storeInteger(String key, int value) {
        Editor edit = sharedPreferences.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public void storeLong(String key, long value) {
        Editor edit = sharedPreferences.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public void storeFloat(String key, float value) {
        Editor edit = sharedPreferences.edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    public float getFloat(String key) {
        return sharedPreferences.getFloat(key, 0.00F);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    /**
     * SharedPreferences throws ClassCastException if the key was stored with a different type, for
     * example as a String.
     */
    public int getInteger(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * A null Boolean is unboxed for putBoolean and throws NullPointerException.
     */
    public void storeBoolean(String key, Boolean value) {
        Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Returns false both for an absent key and for a stored false, so callers cannot tell them
     * apart.
     */
    public Boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Removes every key in the file, including keys written by other code that opens the same file
     * name.
     */
    public void clearSharedPreferences() {
        Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.apply();
    }
}
