/*
 * Repeats a check on a Handler at a fixed interval until the check reports done, then stops
 * rescheduling itself.
 */
package com.google.android.mygms.common.bind;

import android.os.Handler;

public class PeriodicTask {
    final Handler mHandler;
    final Condition condition;
    final long intervalMillis;
    boolean mRunning = false;
    final Runnable task = new Runnable() {
        @Override
        public void run() {
            boolean req = false;
            try {
                // Returning true ends the cycle and leaves mRunning false; a null condition counts
                // as done, so the task runs once. If the condition throws, the finally block still
                // reposts before the exception propagates.
                req = condition != null ? condition.run() : true;
            } finally {
                if (!req)
                    mHandler.postDelayed(this, intervalMillis);
                mRunning = !req;
            }
        }
    };

    public PeriodicTask(Handler mHandler, Condition condition, long intervalMillis) {
        this.mHandler = mHandler;
        this.condition = condition;
        this.intervalMillis = intervalMillis;
    }

    public void schedule(long initMillis) {
        mHandler.removeCallbacks(task);
        mHandler.postDelayed(task, initMillis);
        mRunning = true;
    }

    public void stop() {
        mHandler.removeCallbacks(task);
        mRunning = false;
    }

    public interface Condition {
        boolean run();
    }
}
