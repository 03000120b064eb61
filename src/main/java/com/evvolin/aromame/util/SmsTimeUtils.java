package com.evvolin.aromame.util;

import android.os.SystemClock;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The 60 s wait before an SMS code may be asked for again. Each type (1: register) keeps its own
 * period, so leaving and reopening a screen does not restart it.
 */
public class SmsTimeUtils {

    private static final long COUNT_MILLIS = 60 * 1000;
    private static final Map<Integer, Long> END_TIMES = new HashMap<>();
    private static int mType;

    /**
     * Selects the period of this type. When it has run out, a new one starts, unless first says
     * the screen only looks whether one is still running.
     *
     * @return whether a period of this type is running now
     */
    public static boolean check(int type, boolean first) {
        mType = type;
        Long end = END_TIMES.get(type);
        if (!first && (end == null || end <= SystemClock.elapsedRealtime())) {
            END_TIMES.put(type, SystemClock.elapsedRealtime() + COUNT_MILLIS);
        }
        return remaining(type) > 0;
    }

    /**
     * Shows the seconds left of the selected period on the view, which stays disabled until the
     * period is over and then gets its text back. The ticks run in the view's own queue, so they
     * stop with its screen.
     */
    public static void startCountdown(final TextView view) {
        final CharSequence text = view.getText();
        final int type = mType;
        view.setEnabled(false);
        view.post(new Runnable() {
            @Override
            public void run() {
                long left = remaining(type);
                if (left > 0) {
                    view.setText((left + 999) / 1000 + "s");
                    view.postDelayed(this, (left - 1) % 1000 + 1);
                } else {
                    view.setText(text);
                    view.setEnabled(true);
                }
            }
        });
    }

    private static long remaining(int type) {
        Long end = END_TIMES.get(type);
        return end == null ? 0 : end - SystemClock.elapsedRealtime();
    }
}
