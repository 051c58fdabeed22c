/*
 * Forwards fragment lifecycle events to one UIModule, each only after the module confirms through
 * isOwnFragment that the fragment is its own. The activity-created event becomes onCreate, view
 * state restored becomes onRestoreState, and start, resume, pause, stop, destroy and activity
 * results go to the matching hooks. Resume and pause also set the module's isForeground flag
 * before the hook runs, so the hook already sees the new value. Attach, create, detach,
 * hidden-change and save events are ignored. On destruction the module gets onDestroy and the
 * listener removes itself from the application.
 */
package com.tencent.gamejoy.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tencent.component.app.BaseApplication;
import com.tencent.gamejoy.app.DLApp;

class UIModuleFragmentLifecycleListener implements BaseApplication.FragmentLifecycleCallbacks {

    final UIModule module;

    UIModuleFragmentLifecycleListener(UIModule module) {
        this.module = module;
    }

    @Override
    public void onFragmentAttached(Fragment fr, Activity activity) {
    }

    @Override
    public void onFragmentCreated(Fragment fr, Bundle savedInstanceState) {
    }

    @Override
    public void onFragmentActivityCreated(Fragment fr, Bundle savedInstanceState) {
        // The module's onCreate waits for the activity-created event rather than the
        // fragment-created one, so the host activity exists when it runs.
        if (module.isOwnFragment(fr)) {
            module.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onFragmentStarted(Fragment fr) {
        if (module.isOwnFragment(fr)) {
            module.onStart();
        }
    }

    @Override
    public void onFragmentPaused(Fragment fr) {
        if (module.isOwnFragment(fr)) {
            // Cleared before onPause runs, so the hook already sees the module as out of the
            // foreground.
            module.isForeground = false;
            module.onPause();
        }
    }

    @Override
    public void onFragmentResumed(Fragment fr) {
        if (module.isOwnFragment(fr)) {
            // Set before onResume runs, so the hook already sees the module as in the foreground.
            module.isForeground = true;
            module.onResume();
        }
    }

    @Override
    public void onFragmentStopped(Fragment fr) {
        if (module.isOwnFragment(fr)) {
            module.onStop();
        }
    }

    public void onFragmentViewStateRestored(Fragment fr, Bundle savedInstanceState) {
        // Only the module's own fragment forwards its restored state, and the bundle can be null.
        if (module.isOwnFragment(fr)) {
            module.onRestoreState(savedInstanceState);
        }
    }

    @Override
    public void onFragmentDestroyed(Fragment fr) {
        if (module.isOwnFragment(fr)) {
            module.onDestroy();
            ((BaseApplication)DLApp.getAppContext()).removeFragmentCallback(this);
        }
    }

    @Override
    public void onFragmentDetached(Fragment fr) {
    }

    /**
     * Showing and hiding, and saving state, are not forwarded: the module keeps no state of its
     * own to save.
     */
    @Override
    public void onFragmentHiddenChanged(Fragment fr, boolean hidden) {
    }

    @Override
    public void onFragmentSaveInstanceState(Fragment fr, Bundle outState) {
    }

    @Override
    public void onFragmentActivityResult(Fragment fr, int requestCode, int resultCode, Intent data) {
        if (module.isOwnFragment(fr)) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

}
