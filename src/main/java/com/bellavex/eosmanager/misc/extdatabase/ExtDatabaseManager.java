/*
 * Keeps one Volley request queue per process and hands it every server request. getInstance and
 * close take the same lock on the class, so a close can never interleave with a concurrent
 * creation. A manager closed with close stops taking part: getInstance builds a fresh manager and
 * queue rather than reusing the stopped one.
 */
package com.bellavex.eosmanager.misc.extdatabase;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Process-wide singleton holding the one Volley request queue that every server request goes
 * through. close() stops the queue; the next getInstance makes a new one.
 */
public class ExtDatabaseManager {
    private static ExtDatabaseManager instance;
    private RequestQueue requestQueue;

    private ExtDatabaseManager(Context context) {
        // The application context is used so that the queue never holds on to the activity or
        // service that first asked for the manager.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; later contexts are ignored while the instance lives.
     * Being static synchronized, this locks ExtDatabaseManager.class, the same monitor close
     * takes.
     */
    public static synchronized ExtDatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new ExtDatabaseManager(context);
        }
        return instance;
    }

    public void addToRequestQueue(StringRequest request) {
        requestQueue.add(request);
    }

    public void cancelAll() {
        // A filter that accepts every request cancels everything queued or in flight, whatever its
        // tag.
        requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

    public void close() {
        synchronized (ExtDatabaseManager.class) {
            requestQueue.stop();
            // The check keeps an older manager, closed late, from clearing a newer instance that
            // getInstance has already built in its place.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
