/*
 * Process-wide singleton that asks ChannelManager for the user's subscribed channels once a
 * "ChannelInfo" event arrives. The constructor subscribes to two event codes. update and onNotify
 * route each matching event to requestChannels, which sends the request only the first time it is
 * called.
 */
package com.tencent.gamemgc.model.newsmessage;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.ui.channel.ChannelManager;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我订阅的频道管理
 *
 */
public class MyChannelManager implements Observer{

    private static MyChannelManager instance = null;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized MyChannelManager getInstance() {
        if (instance == null) {
            instance = new MyChannelManager();
        }
        return instance;
    }

    boolean requested = false;
    List<Long> channelIds = new ArrayList<Long>();
    List<MyChannelListener> listeners = new ArrayList<MyChannelListener>();

    public void update(Object o) {
        // The cast throws ClassCastException for any argument that is not an Event.
        onNotify((Event) o);
    }

    private MyChannelManager () {
        EventCenter.getInstance().addObserver(this, "ChannelInfo", 13);
        EventCenter.getInstance().addObserver(this, "ChannelInfo", 15);
    }

    /**
     * Instance field initializers run before the constructor body, so this callback exists before
     * observer registration can lead to a request.
     */
    BaseModuleManager.ManagerCallback channelCallback = new ChannelCallback(this);

    public void requestChannels() {
        // Nothing in this class resets requested, so later events send no further request.
        if(!requested) {
            requested = true;
            ChannelManager.getInstance().requestMyChannels(channelCallback, 0, 0, 0L);
        }
    }

    public void addListener(MyChannelListener l) {
        // Duplicate listeners are kept, and each removeListener call drops one occurrence.
        listeners.add(l);
    }

    public void removeListener(MyChannelListener l) {
        listeners.remove(l);
    }

    @Override
    public void onNotify(Event event) {
        if ("ChannelInfo".equals(event.source.name)) {
            ALog.log("newsdev|MyChannelManager", "onNotify_Center");
            requestChannels();
        }
    }


    public interface MyChannelListener {
        public void onChannelsChanged(List<Long> channels);
    }

}
