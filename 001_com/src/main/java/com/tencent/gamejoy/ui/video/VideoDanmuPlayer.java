/*
 * Drives a DanmakuSurfaceView with a VideoDanmuParser to show bullet comments over a video. For
 * on-demand video, start creates the parser and applies the user's saved size, density and speed
 * settings. It then asks the parser for the video's comments. sendDanmu draws a comment at once
 * and also sends it through the parser. For live rooms, startLive sets up a parser with nothing to
 * load, and showLiveDanmu only draws locally. The playback controls do nothing when surfaceView is
 * null.
 */
package com.tencent.gamejoy.ui.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.component.cache.sp.PreferenceUtil;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.video.VideoDanmuParser;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.video.videoplayer.DanmuSettingDialog;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;
import master.flame.danmaku.ui.widget.DanmakuSurfaceView;

/**
 * 视频弹幕播放器
 */
public class VideoDanmuPlayer {
    private VideoDanmuParser danmuParser;
    DanmakuSurfaceView surfaceView;
    Context context;
    OnDanmuPreparedListener preparedListener;
    /**
     * Returned by isPrepared(); this class never assigns it, and it is package-private.
     */
    boolean isPrepared = false;
    /**
     * Compared with the logged-in uin in sendDanmu to choose the own-comment style.
     */
    private long userUin = 0;
    private String nickName;
    private SharedPreferences prefs = null;
    /**
     * Matches the literal 25 in sendDanmu; live comments use 25 * 0.4 = 10.
     */
    private final int baseTextSize = 25;


    public interface OnDanmuPreparedListener {
        void onPrepared();
    }

    public VideoDanmuPlayer(Context context, DanmakuSurfaceView surfaceView) {
        this.context = context;
        this.surfaceView = surfaceView;
        // The preferences are fetched once here; start rereads the settings from them on every
        // call.
        prefs = PreferenceUtil.getDefaultPreferences(context);
    }

    public void setOnDanmuPreparedListener(OnDanmuPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    /**
     * The parser is created only once, so it keeps the uin and nickname of the first call even
     * though the fields below change each time. Everything is skipped when surfaceView is null.
     */
    public void start(String videoId, long uin, String nickName) {
        this.userUin = uin;
        this.nickName= nickName;
        if (surfaceView != null) {
            if (danmuParser == null)
                danmuParser = new VideoDanmuParser(uin,nickName);
            surfaceView.setCallback(new VideoDanmuDrawCallback(this));
            surfaceView.a(danmuParser);
            DanmakuGlobalConfig.a.a(2, 3.0f);
            surfaceView.a(false);
            surfaceView.b(true);
            // Word size, screen density and speed come from preferences and each defaults to 1.0.
            // Density goes through levelToCount and speed through invertLevel before reaching the
            // global config.
            DanmakuGlobalConfig.a.a(prefs.getFloat("danmu_wordsize", 1.0f));
            float count = prefs.getFloat("danmu_screendensity", 1.0f);
            DanmakuGlobalConfig.a.a(DanmuSettingDialog.levelToCount(count));
            DanmakuGlobalConfig.a.b(DanmuSettingDialog.invertLevel(prefs.getFloat("danmu_speed", 1.0f)));
            danmuParser.setOnLoadDanmuContentListener(new VideoDanmuLoadListener(this));
            // Loads the video's comments starting from offset 0.
            danmuParser.getVideoDanmu(videoId, 0);
        }
    }

    /**
     * 发送点播视频的弹幕
     */
    public void sendDanmu(String videoId, String content) {
        // 返回一个右边向左移动的普通弹幕
        BaseDanmaku danmaku = DanmakuFactory.a(1);
        // Returns quietly when the factory gives no danmaku. danmuParser and surfaceView must
        // already be set by start or startLive, since neither is null-checked here.
        if (danmaku == null) {
            return;
        }
        danmaku.b = content;
        // Drawn 200 ahead of the current playback time, while the copy sent to the server below
        // uses the current time itself.
        danmaku.a = surfaceView.getCurrentTime() + 200;
        // The size scales with the parser's value: 1.0 gives 25 * (1.0 - 0.6) = 10, the same as
        // live comments.
        danmaku.i = 25 * (danmuParser.c().d() - 0.6f);
        danmaku.d = 0xffffffff;
        danmaku.g = 0xff000000;
        danmaku.k = 4;
        // When this page's uin is the logged-in user, the local copy gets the colour 0xffff2814 in
        // two fields and a "nickname: " prefix. The text sent to the server stays the raw content.
        if (userUin == MainLogicCtrl.sybLoginManager.getUin()) {
            int ownDanmakuColor = 0xffff2814;
            danmaku.j = ownDanmakuColor;
            danmaku.d = ownDanmakuColor;
            if (!TextUtils.isEmpty(nickName))
                danmaku.b = nickName + ": " + content;
        } else {
            danmaku.h = 0xffff2814;
        }
        surfaceView.a(danmaku);
        DLog.debug("TXVideoPlay_danmu", "sendDanmuContent danmaku.time:" + danmaku.a + " curpositiontime:" + surfaceView.getCurrentTime() +" textsize:"+danmaku.i+" density:"+danmuParser.c().d());
        // Type and colour are both sent as 0, and the time is truncated to int.
        int danmuType = 0;
        int color = 0;
        int time = (int)surfaceView.getCurrentTime();
        danmuParser.sendVideoDanmu(videoId, content, danmuType, color, time);
    }

    /**
     * 直播间的弹幕: 没有点播弹幕要加载，画布只显示之后到来的聊天消息
     */
    public void startLive(long uin, String nickName) {
        this.userUin = uin;
        this.nickName = nickName;
        // Runs only once: if a parser already exists, a later call only updates the uin and
        // nickname.
        if (surfaceView != null && danmuParser == null) {
            danmuParser = new VideoDanmuParser(uin, nickName);
            // nothing to wait for: the parse gives an empty list at once
            danmuParser.b();
            surfaceView.setCallback(new VideoDanmuDrawCallback(this));
            surfaceView.a(danmuParser);
        }
    }

    /**
     * 直播间的聊天消息作为弹幕显示，不发往服务器
     */
    public void showLiveDanmu(String content) {
        // Unlike sendDanmu, this checks surfaceView and never touches the parser, so it works even
        // before startLive.
        if (surfaceView == null) {
            return;
        }
        BaseDanmaku danmaku = DanmakuFactory.a(1);
        if (danmaku == null) {
            return;
        }
        danmaku.b = content;
        danmaku.a = surfaceView.getCurrentTime() + 200;
        // The size is fixed at 25 * 0.4 = 10 instead of scaling with the parser.
        danmaku.i = baseTextSize * 0.4f;
        danmaku.d = 0xffffffff;
        danmaku.g = 0xff000000;
        danmaku.k = 4;
        surfaceView.a(danmaku);
    }

    /**
     * 跳到指定的时间点开始播放
     */
    public void seekTo(Long timeMills) {
        if (surfaceView != null) {
            surfaceView.a(timeMills);
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (danmuParser != null)
            danmuParser.b();
        if (surfaceView != null) {
            surfaceView.f();
        }
    }

    /**
     * 恢复播放
     */
    public void resume() {
        if (surfaceView != null) {
            surfaceView.g();
        }
    }

    /**
     * 恢复显示
     */
    public void show() {
        if (surfaceView != null) {
            surfaceView.h();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        DLog.debug("VideoDanmuPlayer_Parser", "release....");
        // isPrepared is left unchanged here.
        preparedListener = null;
        if (surfaceView != null) {
            surfaceView.f();
            surfaceView.e();
        }
    }

    /**
     * 隐藏弹幕视图
     */
    public void hide() {
        if (surfaceView != null) {
            surfaceView.k();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (surfaceView != null) {
            surfaceView.l();
        }
    }

    /**
     * 判断弹幕视图是否已经准备好
     */
    public boolean isPrepared() {
        return isPrepared;
    }
}
