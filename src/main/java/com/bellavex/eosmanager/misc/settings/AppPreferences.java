/*
 * Reads and writes four app settings through a com.c.a instance built from the Context. Each
 * getter supplies its own default when its key has never been written.
 */
package com.bellavex.eosmanager.misc.settings;

import android.content.Context;

public class AppPreferences {
    /**
     * Public, so callers can read or write these keys directly without going through the setters.
     */
    public com.c.a preferences;

    public final String readoutLoggingKey = "beverapp_pref_readout_logging";
    public final String repeatedReadoutLoggingKey = "beverapp_pref_repeated_readout_logging";
    public final String loggingIntervalKey = "beverapp_pref_logging_interval";
    public final String nonCompKey = "beverapp_pref_non_comp";

    public AppPreferences(Context context) {
        preferences = new com.c.a(context);
    }

    public void setReadoutEnabled(boolean enable) {
        preferences.a().putBoolean(readoutLoggingKey, enable).apply();
    }

    /**
     * Defaults to true when never set, unlike the other boolean settings here, which default to
     * false.
     */
    public boolean isReadoutEnabled() {
        return preferences.getBoolean(readoutLoggingKey, true);
    }

    public void setRepeatReadoutEnabled(boolean enable) {
        preferences.a().putBoolean(repeatedReadoutLoggingKey, enable).apply();
    }

    public boolean isRepeatReadoutEnabled() {
        return preferences.getBoolean(repeatedReadoutLoggingKey, false);
    }

    public void setReportInterval(int seconds) {
        preferences.a().putInt(loggingIntervalKey, seconds).apply();
    }

    /**
     * The value is in seconds, as passed to setReportInterval; with nothing saved it is 300, which
     * is five minutes.
     */
    public int getReportInterval() {
        return preferences.getInt(loggingIntervalKey, 300);
    }

    public void setForceNonCompatible(boolean enable) {
        preferences.a().putBoolean(nonCompKey, enable).apply();
    }

    public boolean isForceNonCompatible() {
        return preferences.getBoolean(nonCompKey, false);
    }
}
