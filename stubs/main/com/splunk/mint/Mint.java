package com.splunk.mint;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Splunk Mint crash-reporting agent (not served by any registry). Starting a
 * session only logs it; no crash reports are collected or sent.
 */
public class Mint {
    public static void initAndStartSession(Context context, String apiKey) {
        // The API key is ignored here, whereas the Splunk Mint agent uses it to tie crash reports
        // to the app's project.
        Log.i("Mint", "crash-reporting session started for " + context.getPackageName());
    }
}
