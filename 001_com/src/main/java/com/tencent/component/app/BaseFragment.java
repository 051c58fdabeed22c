package com.tencent.component.app;

import android.content.Intent;
import android.os.Bundle;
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
     * The application that hands this fragment's lifecycle to its registered fragment callbacks
     * (BaseApplication.addFragmentCallback); null outside a BaseApplication.
     */
    private BaseApplication app() {
        return getActivity() != null && getActivity().getApplication() instanceof BaseApplication
                ? (BaseApplication) getActivity().getApplication() : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (app() != null) app().dispatchFragmentCreated(this, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (app() != null) app().dispatchFragmentActivityCreated(this, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (app() != null) app().dispatchFragmentStarted(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (app() != null) app().dispatchFragmentResumed(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (app() != null) app().dispatchFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (app() != null) app().dispatchFragmentPaused(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (app() != null) app().dispatchFragmentStopped(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (app() != null) app().dispatchFragmentSaveInstanceState(this, outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (app() != null) app().dispatchFragmentActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (app() != null) app().dispatchFragmentDestroyed(this);
    }

    @Override
    public void onDetach() {
        BaseApplication app = app();
        super.onDetach();
        if (app != null) app.dispatchFragmentDetached(this);
    }

    /**
     * Runs the task on the main thread after the delay.
     */
    public void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
