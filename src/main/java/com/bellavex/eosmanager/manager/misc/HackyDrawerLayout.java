/*
 * Keeps the drawer layout from crashing on the IllegalArgumentException its touch interception can
 * throw, treating that event as not intercepted.
 */
package com.bellavex.eosmanager.manager.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout that ignores the IllegalArgumentException a multi-touch gesture (e.g. pinching the
 * map) can raise while it intercepts touches.
 */
public class HackyDrawerLayout extends DrawerLayout {

    public HackyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting lets the event go on to the child views.
            return false;
        }
    }
}
