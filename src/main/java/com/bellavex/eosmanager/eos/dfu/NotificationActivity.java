/*
 * A pass-through activity that either relaunches the main activity in a new task or just closes,
 * leaving any existing app task in front.
 */
package com.bellavex.eosmanager.eos.dfu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bellavex.eosmanager.main.BeverAppMainActivity;

/**
 * Opened by a tap on the firmware update notification: it brings the app back (starting it when
 * it no longer runs) and closes itself.
 */
public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an app task below this one, the app is started again from its launcher.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, BeverAppMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        // finish runs on both paths, so this activity never stays on screen.
        finish();
    }
}
