/*
 * Lets a voice room be re-entered later. Joining records the channel id in a cache and turns
 * keep-alive on, and quitting clears the id and turns keep-alive off. rejoinRoom reads the cached
 * id back and joins again if the user is logged in. On success it either sends the built chat
 * props to the floating ball service or shows the floating layer over the stored activity.
 * startVoiceBall starts that service at most once per loaded class through a static flag.
 */
package com.tencent.wegame.gamevoice.chat.scene;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChatProps;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.cache.CacheService;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.JoinChannelServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.gamevoice.floatinglayer.FloatingLayer;
import com.tencent.wglibs.wgkeeplive.KeepLiveManager;

public class RoomSelfHealingManager {

    /**
     * Static, so once it is true every later startVoiceBall call does nothing, even if starting
     * the service threw.
     */
    private static boolean started = false;
    /**
     * Set from outside. When it is null, destroyed or finishing, a rejoin falls back to the
     * service intent instead of the floating layer.
     */
    public static Activity activity;

    public static void startVoiceBall() {
        if (!started) {
            started = true;

            try {
                // The service is addressed by an action string from resources and limited to this
                // app's package by setPackage.
                Intent intent = new Intent(ContextHolder.getApplication().getResources().getString(R.string.voiceballservice_action));
                // The ACTION_KEY extra selects what the service does; the rejoin path sends a
                // different value.
                intent.putExtra("ACTION_KEY", 19999);
                intent.setPackage(ContextHolder.getApplication().getPackageName());
                ContextHolder.getApplication().startService(intent);
            } catch (Exception e) {
                // Failures are only logged, so callers never see them, and the flag stays set.
                TLog.printStackTrace(e);
            }
        }
    }

    public static void onJoinChannel(final long channelId) {
        //将channelId保存下来
        TLog.e("RoomSelfHealingManager", "onJoinChannel channelId = " + channelId);
        // Each call builds a fresh CacheService; rejoinRoom must read the value back under the
        // same JOIN_CHANNEL_ID key.
        CacheService cacheService = new CacheService();
        // Stored as a Long so that rejoinRoom can read it with Long.class.
        cacheService.put("JOIN_CHANNEL_ID", Long.valueOf(channelId));
        KeepLiveManager.getInstance().setKeepLive(true);
    }

    public static void onQuitRoom() {
        TLog.e("RoomSelfHealingManager", "onQuitRoom");
        CacheService cacheService = new CacheService();
        // With the key removed, rejoinRoom finds null and skips rejoining.
        cacheService.remove("JOIN_CHANNEL_ID");
        KeepLiveManager.getInstance().setKeepLive(false);
    }

    public static void rejoinRoom() {
        final SessionServiceProtocol sessionServiceProtocol = WGServiceManager.findService(SessionServiceProtocol.class);
        // Nothing happens unless the session service exists and reports a login.
        if (sessionServiceProtocol != null && sessionServiceProtocol.isLogin()) {
            CacheService cacheService = new CacheService();
            Long channelId = cacheService.get("JOIN_CHANNEL_ID", Long.class);
            // A missing, zero or negative id means there is no room to restore.
            if (channelId != null && channelId.longValue() > 0) {
                TLog.e("RoomSelfHealingManager", "重新进房");
                // The join uses the session's module id, and its result arrives later in this
                // callback.
                WGServiceManager.findService(JoinChannelServiceProtocol.class).joinChannel(sessionServiceProtocol.getModuleId(), channelId, "", false, 1,
                        new JoinChannelServiceProtocol.ResultCallback() {
                            @Override
                            public void onSuccess(String data) {
                                TLog.e("RoomSelfHealingManager", "onSuccess data = " + data);
                                JoinChannelBean info = null;
                                // Bad JSON is swallowed, which leaves info null so the checks
                                // below return early.
                                try {
                                    Gson gson = new Gson();
                                    info = gson.fromJson(data, JoinChannelBean.class);
                                } catch (Throwable t) {
                                    // json 解析可能抛出异常
                                }

                                // Without base channel info no props are built and nothing is
                                // shown.
                                if (info == null || info.channel_base_info == null) {
                                    return;
                                }

                                String module_id = sessionServiceProtocol.getModuleId();
                                ChatProps props = ChatActivity.initVoiceChatProps(module_id, false, info);
                                // If initVoiceChatProps yields null, the rejoin ends with no UI.
                                if (props == null) {
                                    return;
                                }
                                // The service path is taken when there is no usable activity or
                                // the floating layer is already showing. For example, a finishing
                                // activity leads to ACTION_KEY 12301 being sent together with the
                                // props.
                                if (activity == null || FloatingLayer.isShowing()
                                        || activity.isDestroyed() || activity.isFinishing()) {
                                    try {
                                        Intent intent = new Intent(ContextHolder.getApplication().getResources().getString(R.string.voiceballservice_action));
                                        TLog.e("RoomSelfHealingManager", "ACTION_SHOW_FLOATBALL 1");
                                        intent.putExtra("ACTION_KEY", 12301);
                                        intent.putExtra("CHATPROPS_KEY", props);
                                        intent.setPackage(ContextHolder.getApplication().getPackageName());
                                        ContextHolder.getApplication().startService(intent);
                                    } catch (Exception e) {
                                        TLog.printStackTrace(e);
                                    }
                                } else {
                                    // The props are set before show is called, on the same layer
                                    // instance.
                                    FloatingLayer.getInstance(activity.getApplication()).setChatProps(props);
                                    FloatingLayer.getInstance(activity.getApplication()).show(activity, true, false);
                                }
                            }

                            @Override
                            public void onFailed(int cmd, String errMsg) {
                                // A failed join is only logged. The cached channel id stays, so a
                                // later rejoinRoom call tries again.
                                TLog.e("RoomSelfHealingManager", "onFail errCode = " + cmd + " errCode = " + errMsg);
                            }
                        });
            }
        }
    }
}
