/*
 * Loads a video's bullet comments from the server page by page and turns each item into a danmaku
 * for the danmaku library. getVideoDanmu sends a fetch. In the reply handler, a page with
 * startTime 0 is stored and wakes the thread blocked in a(), while every other page is converted
 * at once and passed to the registered listener. Whenever a reply has endFlag false, the next page
 * is requested from that reply's endTime. a() returns once the first page arrives, a fetch fails
 * or b() is called. sendVideoDanmu posts a new comment and reports the outcome through onResult.
 * The lock, loaded flag and stored response are shared between the protocol callbacks and the
 * thread calling a().
 */
package com.tencent.gamejoy.business.video;

import TelreZo.TBodyGetBulletCurtainRsp;
import TelreZo.TBulletCurtain;
import TelreZo.TUserInfo;

import android.graphics.Color;
import android.text.TextUtils;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolRequestListener;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.GetVideoDanmuRequest;
import com.tencent.gamejoy.protocol.business.SendVideoDanmuRequest;

import java.util.ArrayList;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class VideoDanmuParser extends BaseDanmakuParser implements ProtocolRequestListener {

    /**
     * onDanmuLoaded receives each later page, already converted; onResult receives the outcome of
     * sendVideoDanmu.
     */
    public static interface OnLoadDanmuContentListener {
        /**
         * 加载完成取回数据
         * 
         * @param msglist 弹幕数据
         */
        public void onDanmuLoaded(ArrayList<BaseDanmaku> msglist);  

        /**
         * 传送结果
         * 
         * @param ret 返回码
         * @param msg 返回信息
         */
        public void onResult(int ret, String msg);
    }

    /**
     * Compared with each comment's uid in createDanmaku to pick out this user's own comments.
     */
    private long userId;
    private String nickname;

    /**
     * Guards loaded and bulletCurtainRsp, which a protocol callback writes while a() waits.
     */
    private Object lock = new Object();
    private TBodyGetBulletCurtainRsp bulletCurtainRsp = null;
    /**
     * Set true by the first page, by a failed fetch or by b(), and never reset. A later call to
     * a() therefore returns without waiting.
     */
    private boolean loaded = false;

    /**
     * Reused by the automatic follow-up fetch in onRequestSucessed, so later pages come from the
     * same video.
     */
    private String videoId; // 用于分页读取

    public VideoDanmuParser(long userId, String nickname) {
        super();
        this.userId = userId;
        this.nickname = nickname;
    }

    /**
     * 等待首批弹幕加载完成后解析,结果为空时返回一个空的
     * {@link master.flame.danmaku.danmaku.model.android.Danmakus}.
     */
    @Override
    protected IDanmakus a() {
        DLog.debug("Danmu_VideoDanmuParser", "parse  mGetBulletCurtainRsp " + bulletCurtainRsp
                + " curThread:" + Thread.currentThread().getId() + " name:"
                + Thread.currentThread().getName());
        synchronized (lock) {
            // The loop re-checks loaded after each wake-up. An exception from wait is ignored and
            // the wait starts again.
            while (!loaded) {
                try {
                    lock.wait();
                } catch (Exception e) {
                }
            }
        }
        // With no first page stored, buildDanmakus returns null and an empty Danmakus is returned.
        danmakus = buildDanmakus(bulletCurtainRsp);
        return danmakus == null ? new Danmakus() : danmakus;
    }

    @Override
    public BaseDanmakuParser a(IDisplayer disp) {
        // Hands the displayer to the base parser and returns this parser so the call can be
        // chained.
        super.a(disp);
        return this;
    }

    public void sendVideoDanmu(String videoId, String content, int textSize, int po,
            int sendTimePoint) {
        DLog.debug("Danmu_VideoDanmuParser", "sendVideoDanmuConetnt videoId:" + videoId
                + ",content:" + content + ",fontSize:" + textSize + ",location:" + po
                + " sendTimePoint:" + sendTimePoint);
        TBulletCurtain bundle = new TBulletCurtain();
        bundle.content = content;
        bundle.location = po;
        bundle.fontSize = textSize;
        bundle.sendTimePoint = sendTimePoint;

        SendVideoDanmuRequest sendVideoDanmuRequest = new SendVideoDanmuRequest(null, videoId,
                bundle);
        sendVideoDanmuRequest.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(sendVideoDanmuRequest);

    }

    public void getVideoDanmu(String videoId, long timelinestart) {
        DLog.debug("Danmu_VideoDanmuParser", "getVideoDanmuContent videoId:" + videoId
                + " startTime:" + timelinestart);
        // Stored before sending so that a reply's follow-up fetch targets the same video.
        this.videoId = videoId;
        GetVideoDanmuRequest videoDanmuRequest = new GetVideoDanmuRequest(null, videoId,
                timelinestart);
        videoDanmuRequest.setRequestListener(this);
        GameJoyProtocolManager.getInstance().sendRequest(videoDanmuRequest);

    }

    private OnLoadDanmuContentListener listener;

    public void setOnLoadDanmuContentListener(OnLoadDanmuContentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRequestSucessed(int cmd, ProtocolRequest request, ProtocolResponse response) {
        DLog.debug("Danmu_VideoDanmuParser", "onRequestSucessed cmd:" + cmd);
        switch (cmd) {
            case 143: { // 拉取弹幕
                // A null response ends handling here: the waiting parser is not woken and no
                // further page is requested.
                if (response == null) {
                    break;
                }

                TBodyGetBulletCurtainRsp mGetBulletCurtainRsp = (TBodyGetBulletCurtainRsp) response
                        .getBusiResponse();
                // Only a page whose startTime is 0 is stored for the parser and wakes it; a
                // missing body also wakes it. Any other page is converted at once and handed to
                // the listener.
                if (mGetBulletCurtainRsp == null || mGetBulletCurtainRsp.startTime == 0) {
                    synchronized (lock) {
                        // A null body wakes the parser without replacing what is stored, so a()
                        // builds from whatever was stored earlier, or from nothing.
                        if (mGetBulletCurtainRsp != null) {
                            this.bulletCurtainRsp = mGetBulletCurtainRsp;
                        }
                        loaded = true;
                        lock.notify();
                    }
                } else {
                    ArrayList<BaseDanmaku> msglist = new ArrayList<BaseDanmaku>();
                    // Items are converted in server order. For example, a page with three items
                    // gives the listener a list of three danmaku.
                    for (int i = 0; i < mGetBulletCurtainRsp.bcList.size(); i++) {
                        TBulletCurtain bundle = (TBulletCurtain) mGetBulletCurtainRsp.bcList
                                .get(i);
                        msglist.add(createDanmaku(bundle));
                    }
                    if (listener != null) {
                        listener.onDanmuLoaded(msglist);
                    }
                }

                if (mGetBulletCurtainRsp != null) {
                    DLog.debug("Danmu_VideoDanmuParser", "onRequestSucessed cmd:" + cmd
                            + " loadstarttimt:" + mGetBulletCurtainRsp.startTime
                            + " endtime:" + mGetBulletCurtainRsp.endTime + " intertime:"
                            + mGetBulletCurtainRsp.timeInterval + " endflag:"
                            + mGetBulletCurtainRsp.endFlag);
                    // Paging goes on until endFlag is set. For example, a page with startTime 0,
                    // endTime 60 and endFlag false triggers getVideoDanmu(videoId, 60), and the
                    // reply comes back through this same method.
                    if (!mGetBulletCurtainRsp.endFlag) {
                        getVideoDanmu(videoId, mGetBulletCurtainRsp.endTime);
                    }
                }
                break;
            }
            case 142: { // 发送弹幕
                if (listener != null) {
                    if (response == null) {
                        break;
                    }
                    // A successful send always reports code 0 with a fixed message; with no
                    // listener, or a null response, nothing is reported.
                    listener.onResult(0, "发射成功");
                }
                break;
            }
            default:
                break;
        }
    }

    private BaseDanmaku createDanmaku(TBulletCurtain bundle) {
        // 1: 从右向左滚动的弹幕
        BaseDanmaku danmaku = DanmakuFactory.a(1, g);
        // If the factory returns null, null is returned and callers add it unchanged.
        if (danmaku != null) {
            danmaku.b = bundle.content;
            danmaku.a = bundle.sendTimePoint;
            // Derived from the font size. For example, if c().d() returns 1.6 and fontSize is 25,
            // the result is (1.6 - 0.6) × 25 = 25.0.
            danmaku.i = (c().d() - 0.6f) * bundle.fontSize;

            // Defaults for every comment; the first branch below overrides d for this user's own
            // comments.
            danmaku.d = Color.WHITE;
            danmaku.g = Color.BLACK;
            danmaku.a(b);

            danmaku.k = 4;
            TUserInfo mUserInfo = bundle.user;
            if (mUserInfo != null) {
                // For this user's comments, j and d are set to 0xFFFF2814, and the text becomes
                // "nickname: content" when a nickname exists. Otherwise, a uid equal to the
                // logged-in uid only sets h.
                if (userId == mUserInfo.uid) {
                    danmaku.j = 0xFFFF2814;
                    danmaku.d = 0xFFFF2814;
                    if (!TextUtils.isEmpty(nickname)) {
                        danmaku.b = nickname + ": " + bundle.content;
                    }
                } 
                else if(MainLogicCtrl.sybLoginManager.getUid() == mUserInfo.uid){
                    danmaku.h = 0xFFFF2814;
                }
            }
        }
        return danmaku;
    }

    private Danmakus buildDanmakus(TBodyGetBulletCurtainRsp rsp) {
        if (rsp != null && rsp.bcList != null) {
            ArrayList<TBulletCurtain> bccount = rsp.bcList;
            // Writes the field as well as returning it; a() then assigns the returned value to the
            // same field.
            danmakus = new Danmakus();
            for (int i = 0; i < bccount.size(); i++) {
                TBulletCurtain bundle = bccount.get(i);
                danmakus.a(createDanmaku(bundle));
            }
            return danmakus;
        } else {
            return null;
        }
    }
    private Danmakus danmakus;
    @Override
    public void onRequestFailed(int cmd, ProtocolRequest request, ProtocolResponse response) {
        // A null response only skips the log; the switch below still runs.
        if(response!=null){
            DLog.debug("Danmu_VideoDanmuParser", "onRequestFailed cmd:" + cmd+"　errorCode:"+response.getResultCode() +" msg:"+response.getResultMsg());
        }

        switch (cmd) {
            case 143:
                // A failed fetch unblocks a() with no new data and requests no further page.
                synchronized (lock) {
                    loaded = true;
                    lock.notify();
                }
                break;
            case 142:
                if (listener != null) {
                    if (response == null) {
                        break;
                    }
                    // The server's result code and message go to the listener unchanged.
                    listener.onResult(response.getResultCode(), response.getResultMsg());
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void b() {
        // notifyAll wakes every thread blocked in a(). Each then returns the stored first page, or
        // an empty set if none arrived.
        DLog.debug("Danmu_VideoDanmuParser", "release source");
        synchronized (lock) {
            loaded = true;
            lock.notifyAll();
        }
    }

}
