/*
 * Keeps PushManager.recentActivities as a rolling list of the last three resumed activity class
 * names. Resumes of the splash screen, the push activity and the current push target are never
 * recorded. When an activity stops and has a non-empty push flag, only that activity's first entry
 * is removed from the list; otherwise the whole list is cleared. The remaining lifecycle callbacks
 * do nothing.
 */
package com.tencent.gamejoy.business.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.component.app.BaseApplication;
import com.tencent.gamejoy.ui.global.activity.SplashActivity;
import com.tencent.gamejoy.ui.push.PushActivity;

import java.util.Iterator;

final class PushActivityTracker implements BaseApplication.ActivityLifecycleCallbacks {
    PushActivityTracker() {
    }

    @Override // com.tencent.component.app.BaseApplication.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // com.tencent.component.app.BaseApplication.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // com.tencent.component.app.BaseApplication.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
    }

    @Override // com.tencent.component.app.BaseApplication.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        // The target is read on every resume, so a new push target takes effect from the next
        // resume onward.
        String PushActivityToken = PushManager.getPushTargetActivity();
        String activityName = activity.getComponentName().getClassName();
        if (!activityName.equals(SplashActivity.class.getName()) && !activityName.equals(PushActivity.class.getName()) && !activityName.equals(PushActivityToken)) {
            // keep at most the last three activity names
            if (PushManager.recentActivities.size() == 3) {
                // Dropping index 0 evicts the oldest name: with [A, B, C], resuming D gives [B, C,
                // D].
                PushManager.recentActivities.remove(0);
            }
            // Duplicates are kept, so resuming A twice in a row records A twice.
            PushManager.recentActivities.add(activityName);
        }
    }

    @Override // com.tencent.component.app.BaseApplication.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // com.tencent.component.app.BaseApplication.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        // The push flag is read from the stopping activity itself; when it is set, the rest of the
        // list is kept.
        if (!TextUtils.isEmpty(PushManager.getPushFlag(activity))) {
            Iterator it = PushManager.recentActivities.iterator();
            while (it.hasNext()) {
                String aActivity = (String) it.next();
                if (aActivity.equals(activity.getComponentName().getClassName())) {
                    // Only the first matching name is removed; returning at once avoids calling
                    // next on an iterator after the list has changed.
                    PushManager.recentActivities.remove(aActivity);
                    return;
                }
            }
            return;
        }
        // Stopping any activity without a push flag empties the whole list.
        PushManager.recentActivities.clear();
    }

    @Override // com.tencent.component.app.BaseApplication.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // com.tencent.component.app.BaseApplication.ActivityLifecycleCallbacks
    public void onActivityResult(Activity activity, int i, int i2, Intent intent) {
    }

    @Override // com.tencent.component.app.BaseApplication.ActivityLifecycleCallbacks
    public void onActivityRestarted(Activity activity) {
    }
}
