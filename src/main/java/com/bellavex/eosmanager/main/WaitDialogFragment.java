package com.bellavex.eosmanager.main;

import android.app.DialogFragment;

/**
 * The wait dialog that the activity dismisses once a password reset request has been answered.
 */
public class WaitDialogFragment extends DialogFragment {
}
