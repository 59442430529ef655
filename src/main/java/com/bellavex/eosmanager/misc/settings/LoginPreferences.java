/*
 * Stores the remembered-login flag and the last email entered, through a com.c.a instance built
 * from the Context.
 */
package com.bellavex.eosmanager.misc.settings;

import android.content.Context;

public class LoginPreferences {
    public com.c.a preferences;

    public final String autoLoginKey = "beverappmain_pref_autologin";
    public final String emailKey = "beverappmain_pref_email";

    public LoginPreferences(Context context) {
        preferences = new com.c.a(context);
    }

    public void setLastEmail(String email) {
        preferences.a().putString(emailKey, email).apply();
    }

    public void setRememberUser(boolean enable) {
        preferences.a().putBoolean(autoLoginKey, enable).apply();
    }

    public boolean isUserRemembered() {
        return preferences.getBoolean(autoLoginKey, false);
    }

    /**
     * Returns the empty string, not null, when no email has been saved; the auto-login flag
     * likewise defaults to off.
     */
    public String getLastEmail() {
        return preferences.getString(emailKey, "");
    }
}
