/*
 * Keeps the state needed to rejoin a voice room and show it again. onJoinChannel and saveMicPos
 * write the channel id and mic position to the cache service, and onJoinChannel also starts
 * keep-alive. onQuitRoom removes the channel id and tells keep-alive to exit. rejoinRoom reads the
 * values back for a logged-in session, rejoins, and shows the room through the floating layer on
 * topActivity or through the voice ball service. The static started flag lets
 * startVoiceBallService start that service at most once per process.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChatProps;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.JoinChannelServiceProtocol;
import com.tencent.wegame.framework.services.business.KeepLiveServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.gamevoice.floatinglayer.FloatingLayer;

public class RoomSelfHealingManager {

    /**
     * Set before the start attempt, so a failed start is not retried.
     */
    private static boolean started = false;

    /**
     * Written by callers; rejoinRoom shows the floating layer on it only when it is non-null and
     * not destroyed.
     */
    public static Activity topActivity;

    /**
     * The intent action comes from a string resource and setPackage keeps the start inside this
     * app; errors are only logged.
     */
    public static void startVoiceBallService() {
        //启动VoiceBallService服务
        if (!started) {
            started = true;
            try {
                Intent i = new Intent(ContextHolder.getApplication().getResources().getString(R.string.voiceballservice_action));
                i.putExtra("ACTION_KEY", 19999);
                i.setPackage(ContextHolder.getApplication().getPackageName());
                ContextHolder.getApplication().startService(i);
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }
    }

    /**
     * The cached channel id is what rejoinRoom later treats as the room to return to; keep-alive
     * is skipped when that service is absent.
     */
    public static void onJoinChannel(long channelId) {
        TLog.e("RoomSelfHealingManager", "onJoinChannel channelId = "+channelId);
        CacheServiceProtocol cacheServiceProtocol = WGServiceManager.getService(CacheServiceProtocol.class);
        cacheServiceProtocol.put("JOIN_CHANNEL_ID", channelId);
        KeepLiveServiceProtocol keepLiveServiceProtocol = WGServiceManager.getService(KeepLiveServiceProtocol.class);
        if (keepLiveServiceProtocol != null) {
            keepLiveServiceProtocol.startKeepLive(ContextHolder.getApplicationContext());
        }
    }

    /**
     * Kept under its own key; onQuitRoom does not remove it, so a later rejoin can pass an older
     * mic position.
     */
    public static void saveMicPos(int micPos) {
        CacheServiceProtocol cacheServiceProtocol = WGServiceManager.getService(CacheServiceProtocol.class);
        cacheServiceProtocol.put("MIC_POS", micPos);
    }

    /**
     * Removing the channel id makes later rejoinRoom calls do nothing until the next join.
     */
    public static void onQuitRoom() {
        TLog.e("RoomSelfHealingManager", "onQuitRoom");
        CacheServiceProtocol cacheServiceProtocol = WGServiceManager.getService(CacheServiceProtocol.class);
        cacheServiceProtocol.remove("JOIN_CHANNEL_ID");

        KeepLiveServiceProtocol keepLiveServiceProtocol = WGServiceManager.getService(KeepLiveServiceProtocol.class);
        if (keepLiveServiceProtocol != null) {
            keepLiveServiceProtocol.onKeepLiveExit(ContextHolder.getApplicationContext());
        }
    }

    /**
     * Acts only for a logged-in session with a cached channel id above zero.
     */
    public static void rejoinRoom() {
        final SessionServiceProtocol sessionService = WGServiceManager.getService(SessionServiceProtocol.class);
        if (sessionService != null && sessionService.isLoggedIn()) {
            CacheServiceProtocol cacheServiceProtocol = WGServiceManager.getService(CacheServiceProtocol.class);
            Long channelTmp = cacheServiceProtocol.getObject("JOIN_CHANNEL_ID", Long.class);
            if (channelTmp != null && channelTmp > 0) {
                // Null when no mic position was ever saved, and passed on as is.
                final Integer micPosTmp = cacheServiceProtocol.getObject("MIC_POS", Integer.class);
                TLog.e("RoomSelfHealingManager", "重新进房");
                // The join result arrives as a JSON string in the callback.
                WGServiceManager.getService(JoinChannelServiceProtocol.class)
                        .joinChannel(sessionService.getUserName(), channelTmp, "", false, 1, micPosTmp, new JoinChannelServiceProtocol.ResultCallback() {
                            @Override
                            public void onSuccess(String result) {
                                TLog.e("RoomSelfHealingManager", "onSuccess data = "+result);
                                JoinChannelBean joinChannelBean = null;
                                try {
                                    // A parse error leaves the bean null, and the method returns
                                    // quietly below.
                                    joinChannelBean = new Gson().fromJson(result, JoinChannelBean.class);
                                }catch (Throwable ignored){}

                                if (joinChannelBean == null || joinChannelBean.channel_base_info == null) {
                                    return;
                                }

                                ChatProps chatProps = ChatActivity.initVoiceChatProps(sessionService.getUserName(),false, joinChannelBean);

                                if (chatProps != null) {
                                    // The floating layer is shown directly only when the top
                                    // activity is alive and no layer instance exists yet.
                                    // Otherwise the chat props travel in an intent to the voice
                                    // ball service.
                                    if (topActivity!=null && !FloatingLayer.isInstanceCreated() && !topActivity.isDestroyed()) {
                                        FloatingLayer.getInstance(topActivity.getApplication()).setProps(chatProps);
                                        FloatingLayer.getInstance(topActivity.getApplication()).showWithRecovery(topActivity,true,false);
                                    } else {
                                        TLog.e("RoomSelfHealingManager", "sTopActivity = " + topActivity+" FloatingLayer.isInit() = "+FloatingLayer.isInstanceCreated());
                                        if (topActivity != null) {
                                            TLog.e("RoomSelfHealingManager", "sTopActivity.isDestroyed() = " + topActivity.isDestroyed());
                                        }
                                        try {
                                            Intent i = new Intent(ContextHolder.getApplication().getResources().getString(R.string.voiceballservice_action));
                                            TLog.e("RoomSelfHealingManager", "ACTION_SHOW_FLOATBALL 1");
                                            i.putExtra("ACTION_KEY", 12301);
                                            i.putExtra("CHATPROPS_KEY", chatProps);
                                            i.setPackage(ContextHolder.getApplication().getPackageName());
                                            ContextHolder.getApplication().startService(i);
                                        } catch (Exception e) {
                                            TLog.printStackTrace(e);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int res, String msg) {
                                // A failed join is only logged, and the cached channel id stays,
                                // so a later call can try again.
                                TLog.e("RoomSelfHealingManager", "onFail errCode = "+res+" errMsg = "+msg);
                            }
                        });
            }
        }
    }
}
