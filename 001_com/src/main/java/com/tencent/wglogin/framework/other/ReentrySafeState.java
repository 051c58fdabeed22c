/*
 * Runs onStart at most once per instance: later start calls return at once, and nothing resets the
 * flag.
 */
package com.tencent.wglogin.framework.other;

public abstract class ReentrySafeState {
    private boolean started;

    public void start() {
        if (started) {
            return;
        }
        started = true;
        onStart();
    }

    protected abstract void onStart();
}
