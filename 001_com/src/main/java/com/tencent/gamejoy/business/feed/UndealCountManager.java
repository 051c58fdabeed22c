package com.tencent.gamejoy.business.feed;

import TelreZo.TBodyCheckPersonRelatedRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;

import java.util.EnumMap;

/**
 * 未处理数：好友验证、礼包、消息、被动动态、插件通知。MainLogicCtrl.init时register，destroy时unregister（清零）。
 * 拉取结果原样交给请求的Handler。
 */
public class UndealCountManager {

    public enum UndealCountType {
        Friend, Gift, Message, PassiveFeeds, PluginNotify
    }

    /** 交给Handler的消息：动态&宠物未读数的回包 / 失败 */
    public static final int MSG_PERSON_RELATED = 0x70;
    public static final int MSG_PERSON_RELATED_FAILED = 0x71;

    /** 插件通知的回包 / 失败 */
    public static final int MSG_PLUGIN_NOTICE = 0x72;
    public static final int MSG_PLUGIN_NOTICE_FAILED = 0x73;

    private static volatile UndealCountManager instance;

    private final EnumMap<UndealCountType, Integer> counts = new EnumMap<UndealCountType, Integer>(UndealCountType.class);

    private boolean registered;

    public static UndealCountManager getInstance() {
        if (instance == null) {
            synchronized (UndealCountManager.class) {
                if (instance == null) {
                    instance = new UndealCountManager();
                }
            }
        }
        return instance;
    }

    public synchronized void register() {
        registered = true;
    }

    public synchronized void unregister() {
        registered = false;
        counts.clear();
    }

    public synchronized int getCount(UndealCountType type) {
        Integer count = counts.get(type);
        return count == null ? 0 : count;
    }

    public synchronized void updateCount(UndealCountType type, int count) {
        if (registered) {
            counts.put(type, count);
        }
    }

    public synchronized void resetCount(UndealCountType type) {
        counts.remove(type);
    }

    public void handlePersonRelatedRsp(TBodyCheckPersonRelatedRsp rsp, Handler handler) {
        send(handler, MSG_PERSON_RELATED, 0, rsp);
    }

    public void ignoreHandlerResult(Handler handler, int reason, String errorMsg) {
        send(handler, MSG_PERSON_RELATED_FAILED, reason, errorMsg);
    }

    public void handlePluginNoticeRsp(JceStruct rsp, Handler handler) {
        send(handler, MSG_PLUGIN_NOTICE, 0, rsp);
    }

    public void ignoreHandlerCallback(Handler handler, int reason, String errorMsg) {
        send(handler, MSG_PLUGIN_NOTICE_FAILED, reason, errorMsg);
    }

    private static void send(Handler handler, int what, int arg1, Object obj) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, arg1, 0, obj));
        }
    }
}
