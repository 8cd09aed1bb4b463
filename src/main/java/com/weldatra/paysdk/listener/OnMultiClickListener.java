package com.weldatra.paysdk.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Runs onMultiClick for a click, but not for a repeated click within MIN_CLICK_INTERVAL.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;
    // Starts one interval back, so the first click always goes through.
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
