/*
 * Keeps the ViewPager's touch interception from failing on the IllegalArgumentException it can
 * throw, treating that event as not intercepted.
 */
package com.bellavex.eosmanager.manager.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores the IllegalArgumentException a multi-touch gesture can raise while it
 * intercepts touches.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event then goes on to the views of the current page.
            return false;
        }
    }
}
