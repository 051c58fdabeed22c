package com.tencent.component.app;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Base of the app's fragments: shows short notify messages on one reused toast, from any thread.
 */
public class BaseFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Toast notifyToast;

    /**
     * The fragment's toast, made on first use with the application context.
     */
    Toast obtainNotifyToast() {
        if (notifyToast == null) {
            notifyToast = Toast.makeText(getActivity().getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        return notifyToast;
    }

    public void showNotifyMessage(String text) {
        mainHandler.post(new FragmentToastTask(this, text, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void showNotifyMessage(int resId) {
        showNotifyMessage(getString(resId));
    }

    /**
     * Runs the task on the main thread after the delay.
     */
    public void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
