package com.c;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the preferences wrapper library that AppPreferences, LoginPreferences and
 * PreferenceStore use (class com.c.a, not served by any registry). It holds the members they call
 * and hands them on to the app's plain SharedPreferences.
 */
public class a {
    private final SharedPreferences preferences;

    public a(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor a() {
        return preferences.edit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
