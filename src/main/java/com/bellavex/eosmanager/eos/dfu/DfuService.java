/*
 * Runs the Nordic library's firmware transfer for DfuController; tapping its notification opens
 * NotificationActivity.
 */
package com.bellavex.eosmanager.eos.dfu;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }

}
