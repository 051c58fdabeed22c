/*
 * Runs a long-lived background service that owns the floating voice ball and floating chat
 * windows. Callers start it through startFloatBall or startFloatChat, which pack an action code
 * and a ChatProps into an Intent. onStartCommand reads that code and shows, hides, swaps or
 * releases the two views, which are the service's only view state. While alive, the service
 * publishes itself in the static instance field and registers a VoiceBallProtocol with
 * WGServiceManager; onDestroy clears both. Three receivers registered in onCreate turn kick-off,
 * invalid-token and logout broadcasts into a logout through LoginServiceProtocol, and a runnable
 * re-posts itself every minute until the distroy flag is set.
 */
package com.tencent.gamejoy.voiceball;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChatProps;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.LoginServiceProtocol;
import com.tencent.wegame.framework.services.business.VoiceBallProtocol;
import com.tencent.wegame.gamevoice.chat.tools.RoomSelfHealingManager;
import com.tencent.wegame.gamevoice.floatinglayer.FloatingLayer;
import com.xdandroid.hellodaemon.AbsWorkService;

import java.io.Serializable;

public class VoiceBallService extends AbsWorkService {

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no service is alive.
     */
    @Nullable
    public static VoiceBallService instance;

    /**
     * Set by b, cleared by c and reported by d; nothing else in this class reads it.
     */
    boolean working = false;
    /**
     * Set once in onDestroy; detoryCheckRunnable checks it so a run that still executes stops
     * re-posting itself.
     */
    boolean distroy = false;

    /**
     * Returns false for every intent.
     */
    @Nullable
    @Override
    public Boolean a(@Nullable Intent intent, int flags, int startId) {
        return false;
    }

    @Override
    public void b(@Nullable Intent intent, int flags, int startId) {
        working = true;
        TLog.i("VoiceBallService","startWork");
    }

    @Override
    public void c(@Nullable Intent intent, int flags, int startId) {
        working = false;
    }

    @Override
    public Boolean d(@Nullable Intent intent, int flags, int startId) {
        return working;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so lookups of VoiceBallProtocol only
        // succeed while the service exists.
        WGServiceManager.getInstance().registerInstance(VoiceBallProtocol.class,voiceBallProtocol);
        instance = this;
        // Starts the one-minute broadcast loop; the first run happens on a later main-looper pass,
        // not inside onCreate.
        MainLooper.getInstance().post(detoryCheckRunnable);
        IntentFilter intentFilter = new IntentFilter("WGAccessInstance_Kick_Off");
        // All three receivers are registered on the application context, and onDestroy unregisters
        // them on that same context.
        getApplicationContext().registerReceiver(mKickOffReceiver, intentFilter);

        IntentFilter invalidTicketFilter = new IntentFilter(
                "WGAccessInstance_Invalid_Token");
        getApplicationContext().registerReceiver(mInValidTicketReceiver,
                invalidTicketFilter);

        IntentFilter logoutFilter = new IntentFilter(WGActivity.Companion.getLogoutAction());
        getApplicationContext().registerReceiver(mLogoutReceiver,logoutFilter);
    }


    /**
     * Null until the first show-ball action; afterwards showFloatBall reuses it instead of
     * building a new one.
     */
    private FloatBallView floatBallView;

    /**
     * Replaced on every show-chat action and nulled on hide-chat or release.
     */
    private FloatChatView floatChatView;


    public class LocalBinder extends Binder {

    }

    /**
     * Logs the bind and returns a new LocalBinder on each call; the binder declares no methods, so
     * a bound client gets nothing to call on it.
     */
    @Nullable
    @Override
    public IBinder a(@Nullable Intent intent, @Nullable Void unused) {
        TLog.e("VoiceBallService", "onBind intent = " + intent);
        return new LocalBinder();
    }

    /**
     * Logs the kill and tears down all floating UI. When the ball is absent or hidden but a chat
     * view exists, canDisplay is called on that view first. Both views are then released, the
     * FloatingLayer is destroyed only if isInstanceCreated reports it exists, and the minute loop
     * is stopped.
     */
    @Override
    public void b(@Nullable Intent rootIntent) {
        TLog.e("VoiceBallService", "onServiceKilled rootIntent = " + rootIntent);
        if ((floatBallView == null || !floatBallView.isShowing()) && floatChatView != null) {
            floatChatView.canDisplay();
        }

        releaseFloatViews();

        if (FloatingLayer.isInstanceCreated()) {
            FloatingLayer.getInstance(ContextHolder.getApplication()).destroy();
        }

        MainLooper.getInstance().removeCallbacks(detoryCheckRunnable);
    }

    /**
     * Prefers the ball view's props, falls back to the chat view's, and returns null when neither
     * view exists.
     */
    public ChatProps getChatProps() {
        if (floatBallView != null) {
            return floatBallView.getChatProps();
        } else if (floatChatView != null) {
            return floatChatView.getChatProps();
        }
        return null;
    }

    /**
     * Ignores a null context or null props. Otherwise the props travel in the intent under
     * CHATPROPS_KEY, and the ACTION_SHOW_FLOATBALL branch of onStartCommand reads them back with
     * getSerializableExtra.
     */
    public static void startFloatBall(Context context, ChatProps chatProps) {
        if (context == null || chatProps == null) {
            return;
        }
        TLog.e("VoiceBallService","ACTION_SHOW_FLOATBALL 3");
        Intent intent = new Intent(context, VoiceBallService.class);
        intent.putExtra(ACTION_KEY,ACTION_SHOW_FLOATBALL);
        intent.putExtra(CHATPROPS_KEY,chatProps);

        context.startService(intent);

    }

    /**
     * Same packing as startFloatBall, but with ACTION_SHOW_FLOATCHAT, so the service replaces the
     * chat view instead of the ball.
     */
    public static void startFloatChat(Context context, ChatProps chatProps) {
        if (context == null || chatProps == null) {
            return;
        }
        Intent intent = new Intent(context, VoiceBallService.class);
        intent.putExtra(ACTION_KEY,ACTION_SHOW_FLOATCHAT);
        intent.putExtra(CHATPROPS_KEY,chatProps);

        context.startService(intent);

    }

    /**
     * Keys shared by the static starters and onStartCommand. Any action value not listed below,
     * including the default 0 for a missing extra, falls through the switch and nothing happens.
     */
    public static final String ACTION_KEY = "ACTION_KEY";
    public static final String CHATPROPS_KEY = "CHATPROPS_KEY";
    //显示FloatBall
    public static final int ACTION_SHOW_FLOATBALL = 12301;
    //隐藏FloatBall
    public static final int ACTION_HIDE_FLOATBALL = 12302;
    //显示FloatChat
    public static final int ACTION_SHOW_FLOATCHAT = 12303;
    //隐藏FloatChat
    public static final int ACTION_HIDE_FLOATCHAT = 12304;
    //释放FLoatLayer
    public static final int ACTION_RELEASE_FLOATLAYER = 99999;
    //恢复StatusBar控制
    public static final int ACTION_RESUME_STATUSBAR_CONTROL = 19999;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // A null intent skips every action and goes straight to the base result.
        if (intent != null) {
            int action = intent.getIntExtra(ACTION_KEY, 0);
            TLog.e("VoiceBallService", "onStartCommand action = " + action);
            Serializable serializeProps = null;
            ChatProps chatProps = null;
            switch (action) {
                case ACTION_SHOW_FLOATBALL:
                    showFloatBall(intent);
                    break;
                case ACTION_HIDE_FLOATBALL:
                    if (floatBallView != null) {
                        floatBallView.hide();
                    }
                    break;
                case ACTION_SHOW_FLOATCHAT:
                    // Any previous chat view is hidden, released and dropped first, so at most one
                    // chat view exists at a time.
                    if (floatChatView != null) {
                        floatChatView.hide();
                        floatChatView.release();
                        ContextHolder.watch(floatChatView);
                        floatChatView = null;
                    }
                    serializeProps = intent.getSerializableExtra(CHATPROPS_KEY);
                    // Only an extra that is a ChatProps builds the new chat view; instanceof also
                    // rules out null.
                    if (serializeProps != null && serializeProps instanceof ChatProps) {
                        chatProps = (ChatProps) serializeProps;
                        floatChatView = new FloatChatView(this, chatProps);
                    }
                    floatChatView.show();
                    break;
                case ACTION_HIDE_FLOATCHAT:
                    if (floatChatView != null) {
                        floatChatView.hide();
                        floatChatView.release();
                        ContextHolder.watch(floatChatView);
                    }
                    // Nulled even when no view existed, so the field is null after this action in
                    // every case.
                    floatChatView = null;
                    break;
                case ACTION_RELEASE_FLOATLAYER:
                    releaseFloatViews();
                    break;
                case ACTION_RESUME_STATUSBAR_CONTROL:
                    // This action only asks RoomSelfHealingManager to rejoin the room and touches
                    // neither floating view.
                    RoomSelfHealingManager.rejoinRoom();
                    break;
            }
        }
        // The base class's onStartCommand result is what the system receives.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 释放浮动窗口
     */
    public void releaseFloatViews() {
        // The ball view is only hidden before being dropped, while the chat view is also released.
        // Both are passed to ContextHolder.watch and nulled, so the next show action builds a new
        // view.
        if (floatBallView != null) {
            floatBallView.hide();
            ContextHolder.watch(floatBallView);
            floatBallView = null;
        }

        if (floatChatView != null) {
            floatChatView.hide();
            floatChatView.release();
            ContextHolder.watch(floatChatView);
            floatChatView = null;
        }
    }

    /**
     * Hides any current ball, then either updates its props in place or builds a new ball from the
     * intent's ChatProps, and shows it again. Repeated show actions therefore keep the same view
     * instance with fresh props.
     */
    public void showFloatBall(Intent intent) {
        if (floatBallView != null) {
            floatBallView.hide();
        }
        Serializable serializeProps = null;
        ChatProps chatProps = null;
        serializeProps = intent.getSerializableExtra(CHATPROPS_KEY);
        if (serializeProps != null && serializeProps instanceof ChatProps) {
            chatProps = (ChatProps) serializeProps;
            if (floatBallView != null) {
                floatBallView.updateChatProps(chatProps);
            } else {
                floatBallView = new FloatBallView(this, chatProps);
            }
        }

        floatBallView.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TLog.e("VoiceBallService","onDestroy");
        // The flag and removeCallbacks together end the minute loop: removal drops a pending post,
        // and the flag makes any run that still executes skip re-posting.
        distroy = true;
        WGServiceManager.getInstance().unregister(VoiceBallProtocol.class);
        instance = null;
        MainLooper.getInstance().removeCallbacks(detoryCheckRunnable);
        // Each unregister has its own try, so one failure does not skip the others. An example is
        // the IllegalArgumentException Android throws for a receiver that is not registered.
        try {
            getApplicationContext().unregisterReceiver(mKickOffReceiver);
        } catch (Exception e) {
            TLog.e("VoiceBallService", "" + e);
        }
        try {
            getApplicationContext().unregisterReceiver(mInValidTicketReceiver);
        } catch (Exception e) {
            TLog.e("VoiceBallService", "" + e);
        }
        try {
            getApplicationContext().unregisterReceiver(mLogoutReceiver);
        } catch (Exception e) {
            TLog.e("VoiceBallService", "" + e);
        }
    }

    /**
     * Kick-off, invalid-token and logout broadcasts all lead to the same logout call.
     */
    private final BroadcastReceiver mKickOffReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            TLog.e("VoiceBallService", "mKickOffReceiver");
            logout();
        }
    };

    private final BroadcastReceiver mInValidTicketReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            TLog.e("VoiceBallService", "mInValidTicketReceiver");
            logout();
        }
    };

    private final BroadcastReceiver mLogoutReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            TLog.e("VoiceBallService", "mInValidTicketReceiver");
            logout();
        }
    };

    /**
     * Does nothing when no LoginServiceProtocol is registered.
     */
    private void logout() {
        TLog.e("VoiceBallService", "logout");
        LoginServiceProtocol loginService = WGServiceManager.getService(LoginServiceProtocol.class);
        if (loginService != null) {
            loginService.logout();

        }
    }

    /**
     * Each run sends the broadcast and re-posts itself after 60,000 ms. If sending throws, the
     * catch also skips the re-post, so the loop ends there.
     */
    private final Runnable detoryCheckRunnable = new Runnable() {

        @Override
        public void run() {
            if (distroy) {
                TLog.e("VoiceBallService", "mBroadcastReceiverRunnable isDestroy");
            } else {
                try {
                    //每分钟发送一次广播,直到服务销毁
                    sendBroadcast(new Intent("nothing_voiceballservice"));
                    TLog.e(
                            "VoiceBallService",
                            "sendBroadcast nothing_voiceballservice");
                    MainLooper.getInstance().postDelayed(detoryCheckRunnable,
                            1 * 60 * 1000);
                } catch (Exception e) {
                    TLog.printStackTrace(e);
                }
            }
        }

    };

    /**
     * Returns true only when a ball view exists and its enterChannelIfMatches(userId) returns
     * true. With no ball view it returns false without making any call.
     */
    private VoiceBallProtocol voiceBallProtocol = new VoiceBallProtocol() {
        @Override
        public boolean isVisible(long userId) {
            return floatBallView != null && floatBallView.enterChannelIfMatches(userId);
        }
    };
}
