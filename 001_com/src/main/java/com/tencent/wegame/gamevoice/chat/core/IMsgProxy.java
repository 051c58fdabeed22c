/*
 * Keeps an ordered list of subscribers for each MsgEvent and delivers each message to the list for
 * its event.
 */
package com.tencent.wegame.gamevoice.chat.core;

import com.tencent.wegame.greendao.model.Msg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息代理类
 * 1、addSubscriber: 添加订阅
 * 2、removeSubscriber: 删除订阅
 * 3、dispatchMsg: 消息分发，当收到服务器消息，转发出来
 */
public abstract class IMsgProxy {

    /**
     * A list is created on the first add for its event and kept even when emptied.
     */
    private Map<MsgEvent, List<IMsgSubscriber>> subscribers = new HashMap<>();

    /**
     * 添加订阅
     */
    public boolean addSubscriber(MsgEvent mEvent, IMsgSubscriber subscriber) {
        List<IMsgSubscriber> mSubscribers = subscribers.get(mEvent);
        if (mSubscribers == null) {
            mSubscribers = new ArrayList<>();
        }
        // Returns true when the subscriber is already present without adding a duplicate, so each
        // subscriber appears at most once per event.
        boolean bol = mSubscribers.contains(subscriber) || mSubscribers.add(subscriber);
        // The put is needed to store a newly created list.
        subscribers.put(mEvent, mSubscribers);
        return bol;
    }

    /**
     * 删除订阅
     */
    public boolean removeSubscriber(MsgEvent mEvent, IMsgSubscriber subscriber) {
        boolean bol = false;
        List<IMsgSubscriber> mSubscribers = subscribers.get(mEvent);
        if (mSubscribers != null) {
            // False when the event has no list or the subscriber is not in it.
            bol = mSubscribers.remove(subscriber);
        }
        return bol;
    }

    /**
     * 消息分发
     * 当收到服务器消息，转发出来
     */
    public void dispatchMsg(MsgEvent mEvent, Msg msg) {
        List<IMsgSubscriber> mSubscribers = subscribers.get(mEvent);
        if (mSubscribers != null && mSubscribers.size() > 0) {
            // Delivered in subscription order; adding or removing subscribers for this event
            // during delivery would make the ArrayList iterator throw
            // ConcurrentModificationException.
            for (IMsgSubscriber sb : mSubscribers) {
                sb.onMsgEvent(mEvent, msg);
            }
        }
    }

}
