/*
 * Runs a per-room countdown that earns praise points: entering a room makes a tips request, and if
 * the cache says timing has not ended, a one-second tick on the main looper counts down from the
 * cached value or 300. When the count reaches zero, it sends an increment request for the current
 * user and channel, stores the returned count and limit flag in the cache, and resets to 300.
 * Ticking continues until the cache reports timing has ended. All state is static and shared: the
 * countdown, the cache, the channel id and one optional UI callback. Call setCallback after
 * enterRoom, because switching rooms runs quitRoom, which clears the callback.
 */
package com.tencent.wegame.gamevoice.praise;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.chat.view.floatview.PraiseUtils;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.PraiseCache;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.PraiseData;
import com.tencent.wegame.gamevoice.protocol.ChannelGetPraisePropTipsProtocol;
import com.tencent.wegame.gamevoice.protocol.ChannelIncrPraisePropProtocol;

/**
 * 点赞管理器
 */

public class PraiseManager {

    /**
     * Seconds left before the next increment request; it is mirrored into the cache on every
     * change so the count can resume later, and reset to 0 by quitRoom.
     */
    private static int sPraiseTimer = 0; //点赞定时器

    /**
     * Replaced with a fresh instance on every enterRoom; quitRoom leaves it in place.
     */
    private static PraiseCache sCache = new PraiseCache(); //本地缓存管理类
    @Nullable
    private static PraiseCallback sCallback;

    /**
     * Zero means no room; an increment is sent only while this is positive.
     */
    private static long sChannelId = 0;

    private static void startPraiseTimer() {
        TLog.i("PraiseManager", "startPraiseTimer");
        PraiseData data = sCache.getPraiseData();
        // Resumes from the cached remaining seconds, for example 120 stays 120, while a cached 0
        // or less restarts at 300.
        sPraiseTimer = data.timing > 0 ? data.timing : 300;
        sCache.updateTiming(sPraiseTimer);
        TLog.i("PraiseManager", "startPraiseTimer sPraiseTimer = " + sPraiseTimer);
        // Removing first keeps at most one tick pending, even if this is called again while a tick
        // is still queued.
        MainLooper.getInstance().removeCallbacks(sPraiseRunnable);
        MainLooper.getInstance().postDelayed(sPraiseRunnable, 1000);
    }

    private static final Runnable sPraiseRunnable = new Runnable() {
        @Override
        public void run() {
            TLog.i("PraiseManager", "mPraiseRunnable run");
            MainLooper.getInstance().removeCallbacks(this);
            MainLooper.getInstance().removeCallbacks(sPraiseRunnable);

            PraiseData data = sCache.getPraiseData();
            if (data == null) {
                TLog.i("PraiseManager", "data == null");
                return;
            }

            // On a new day the countdown is dropped and the tips request runs again; that request
            // restarts the timer itself, so this tick does not reschedule.
            if (data.checkIfNewDay()) {
                TLog.i("PraiseManager", "checkIfNewDay = true");
                requestPraiseTips();
                return;
            }

            sPraiseTimer--;
            sCache.updateTiming(sPraiseTimer);
            TLog.i("PraiseManager", "sPraiseTimer = " + sPraiseTimer);
            if (sPraiseTimer <= 0) {
                TLog.i("PraiseManager", "mPraiseTimer <= 0");
                ChannelIncrPraisePropProtocol.Param param = new ChannelIncrPraisePropProtocol.Param();
                param.user_id = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
                param.channel_id = sChannelId;
                // With no user name or no channel, nothing is sent and no further tick is posted,
                // so the countdown stays stopped until requestPraiseTips or enterRoom starts it
                // again.
                if (!TextUtils.isEmpty(param.user_id) && param.channel_id > 0) {
                    TLog.i("PraiseManager", "ChannelIncrPraisePropProtocol param = "  + new Gson().toJson(param));
                    // Captured so that a reply arriving after a room switch or quit is ignored;
                    // quitRoom sets the channel to 0 and enterRoom swaps the cache, and either
                    // change fails the identity check.
                    final long reqChannelId = sChannelId;
                    final PraiseCache reqCache = sCache;
                    new ChannelIncrPraisePropProtocol().postReq(false, param, new ProtocolCallback<ChannelIncrPraisePropProtocol.Result>() {
                        @Override
                        public void onSuccess(ChannelIncrPraisePropProtocol.Result result) {
                            TLog.i("PraiseManager", "onSuccess result = " + new Gson().toJson(result));
                            if (sChannelId != reqChannelId || sCache != reqCache) {
                                return;
                            }
                            sPraiseTimer = 300;
                            PraiseData data = sCache.updateNumberAndTimingEnd(result.prop_num, result.is_limit == 1);

                            if (sCallback != null) {
                                sCallback.onDataChanged();
                            }

                            // A reply with is_limit equal to 1 can mark timing as ended, and then
                            // ticking stops here.
                            if (!data.timingEnd) {
                                TLog.i("PraiseManager", "!data.timingEnd");
                                MainLooper.getInstance().postDelayed(sPraiseRunnable, 1000);
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String errMsg, @Nullable ChannelIncrPraisePropProtocol.Result result) {
                            TLog.i("PraiseManager", "onFail errorCode = " + errorCode + " errMsg = " + errMsg);
                            if (sChannelId != reqChannelId || sCache != reqCache) {
                                return;
                            }
                            // A failure still starts a fresh 300-second cycle and keeps ticking,
                            // so the request is retried about five minutes later.
                            sPraiseTimer = 300;
                            if (sCallback != null) {
                                sCallback.onDataChanged();
                            }
                            MainLooper.getInstance().postDelayed(sPraiseRunnable, 1000);
                        }
                    });
                }
            } else {
                // While counting down with no points left, the heart count view is requested again
                // on every one-second tick.
                if (data.number <= 0) {
                    TLog.i("PraiseManager", "setHeartCountView");
                    if (sCallback != null) {
                        sCallback.showHeartCountView();
                    }
                }
                MainLooper.getInstance().postDelayed(sPraiseRunnable, 1000);
            }
        }
    };

    /**
     * Starts the timer only if the request succeeds and the cache then holds data whose timing has
     * not ended; a failure only logs, leaving the timer idle.
     */
    public static void requestPraiseTips() {
        PraiseUtils.requestPraiseTips(new ProtocolCallback<ChannelGetPraisePropTipsProtocol.Result>() {
            @Override
            public void onSuccess(ChannelGetPraisePropTipsProtocol.Result result) {
                TLog.i("PraiseManager", "onSuccess " + new Gson().toJson(result));
                PraiseData data = sCache.getPraiseData();
                if (data != null && !data.timingEnd) {
                    startPraiseTimer();
                } else if (data == null) {
                    TLog.e(PraiseCache.TAG, "data == null");
                }
                if (sCallback != null) {
                    sCallback.onDataChanged();
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, @Nullable ChannelGetPraisePropTipsProtocol.Result result) {
                TLog.i("PraiseManager", "onFail errorCode = " + errorCode + " errMsg = " + errMsg);
            }
        });
    }

    /**
     * Any previous room is quit first, which also cancels its pending tick and clears the
     * callback.
     */
    public static void enterRoom(long channelId) {
        TLog.i("PraiseManager", "enterRoom channelId = " + channelId);
        if (sChannelId != 0) {
            quitRoom(sChannelId);
        }
        sChannelId = channelId;
        sCache = new PraiseCache();
        requestPraiseTips();
    }

    /**
     * A channel id that does not match the current room is only logged, so a late quit for an old
     * room cannot stop the new room's timer.
     */
    public static void quitRoom(long channelId) {
        TLog.i("PraiseManager", "quitRoom channelId = " + channelId);
        if (sChannelId != channelId) {
            TLog.i("PraiseManager", "sChannelId != channelId  ~~~ sChannelId= " + sChannelId +"  channelId = " + channelId);
        } else {
            sCallback = null;
            MainLooper.getInstance().removeCallbacks(sPraiseRunnable);
            sChannelId = 0;
            sPraiseTimer = 0;
        }
    }

    //获取点赞定时器
    public static int getPraiseTimer() {
        return sPraiseTimer;
    }

    public static void setCallback(PraiseCallback callback) {
        sCallback = callback;
    }

    /**
     * onDataChanged fires after a successful tips request and after each increment reply, whether
     * it succeeded or failed.
     */
    public interface PraiseCallback {
        void showHeartCountView(); //点赞值不足的情况，显示心形数量
        void onDataChanged(); //缓存变动，更新UI
    }
}
