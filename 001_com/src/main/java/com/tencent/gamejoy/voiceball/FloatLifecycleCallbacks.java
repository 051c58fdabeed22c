/*
 * Installs, once per process, an activity lifecycle listener that moves the voice chat overlay
 * between the in-app floating layer and the floating ball service. Each resume records the top
 * activity. For a logged-in session it re-shows the floating layer while the voice chat fragment
 * is finishing, then releases the service's float views unless a KeepLiveActivity resumed. When no
 * one is logged in, it destroys the layer and releases the float views. When the most recently
 * paused activity stops with no resume in between, the app is treated as hidden: the top activity
 * is cleared and any floating layer hands its props to the floating ball before being destroyed.
 */
package com.tencent.gamejoy.voiceball;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChatProps;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.tools.RoomSelfHealingManager;
import com.tencent.wegame.gamevoice.floatinglayer.FloatingLayer;
import com.tencent.wglibs.wgkeeplive.KeepLiveActivity;

public class FloatLifecycleCallbacks {

    /**
     * Set before the listener is added, so later calls, even with another Application, add no
     * second listener.
     */
    private static boolean registered = false;

    public static void registerCallbacks(Application application) {
        if (!registered && application != null) {
            registered = true;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                private Activity topActivity = null;

                // Holds -1 when no activity has paused since the last resume.
                private int pausedActivityHash = -1;

                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    TLog.e("FloatLifecycleCallbacks", "onActivityCreated activity = " + activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    TLog.e("FloatLifecycleCallbacks", "onActivityResumed activity = " + activity);
                    topActivity = activity;
                    RoomSelfHealingManager.topActivity = topActivity;

                    // Any resume resets the paused marker. For example, if A pauses, B resumes and
                    // then A stops, the stop is not treated as the app being hidden. It counts as
                    // hidden only when the stopped activity is the one that last paused.
                    pausedActivityHash = -1;
                    SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
                    if (sessionService != null && sessionService.isLoggedIn()) {
                        if (FloatingLayer.isVoiceChatFragmentFinishing) {
                            TLog.e("FloatLifecycleCallbacks", "FloatingLayer.isVoiceChatFragmentFinishing");
                            // An existing layer is shown on this activity. Otherwise a new layer
                            // is built on the application context from the service's props, and
                            // this is skipped when there is no service or it has no props.
                            if(FloatingLayer.isInstanceCreated()) {
                                FloatingLayer.getInstance((Context) activity).show(activity);
                            } else {
                                ChatProps props = null;
                                if (VoiceBallService.instance != null) {
                                    props = VoiceBallService.instance.getChatProps();
                                    TLog.e("FloatLifecycleCallbacks", "VoiceBallService.sVoiceBallService != null props = " + props);
                                }
                                if (props != null) {
                                    FloatingLayer.getInstance(application).setProps(props);
                                    if(topActivity != null) {
                                        TLog.e("FloatLifecycleCallbacks", "FloatingLayer show mTopActivity = " + topActivity);
                                        FloatingLayer.getInstance(application).show(topActivity);
                                    }
                                }
                            }
                        }
                        //KeepLiveActivity 时不释放FloatView
                        if (VoiceBallService.instance != null && !KeepLiveActivity.class.isInstance(activity)) {
                            TLog.e("FloatLifecycleCallbacks", "sVoiceBallService.destroyFloat()");
                            VoiceBallService.instance.releaseFloatViews();
                        }
                    } else {
                        if (FloatingLayer.isInstanceCreated()) {
                            FloatingLayer.getInstance((Context) activity).destroy();
                        }
                        if (VoiceBallService.instance != null) {
                            VoiceBallService.instance.releaseFloatViews();
                        }
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    TLog.e("FloatLifecycleCallbacks", "onActivityPaused activity = " + activity);
                    pausedActivityHash = activity.hashCode();
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    TLog.e("FloatLifecycleCallbacks", "onActivityStopped activity = " + activity);
                    if (activity != null && pausedActivityHash > 0 && activity.hashCode() == pausedActivityHash) {
                        TLog.e("FloatLifecycleCallbacks", "所有activity不可见");
                        topActivity = null;
                        RoomSelfHealingManager.topActivity = null;
                        if(FloatingLayer.isInstanceCreated()) {
                            ChatProps props = FloatingLayer.getInstance((Context) activity).getProps();
                            // The intent uses the service action from resources and is limited to
                            // this package. It goes straight to the running service instance when
                            // there is one, and through startService otherwise.
                            Intent intent = new Intent(activity.getResources().getString(R.string.voiceballservice_action));
                            TLog.e("FloatLifecycleCallbacks", "ACTION_SHOW_FLOATBALL 2 activity = " + activity +" props = " + props);
                            intent.putExtra("ACTION_KEY", 12301);
                            intent.putExtra("CHATPROPS_KEY", props);
                            intent.setPackage(activity.getPackageName());
                            if (VoiceBallService.instance != null) {
                                VoiceBallService.instance.showFloatBall(intent);
                            } else {
                                activity.startService(intent);
                            }

                            // The layer is destroyed only after its props have been copied into
                            // the intent for the ball.
                            FloatingLayer.getInstance((Context) activity).destroy();
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    TLog.e("FloatLifecycleCallbacks", "onActivityDestroyed activity = " + activity);
                }
            });
        }
    }
}
