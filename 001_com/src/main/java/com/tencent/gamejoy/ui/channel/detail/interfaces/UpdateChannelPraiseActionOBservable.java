/*
 * Observable constructed under the name "ChannelDetail"; its notifyNormal passes the event type
 * and parameters unchanged to the base Observable.
 */
package com.tencent.gamejoy.ui.channel.detail.interfaces;

import com.tencent.component.event.Observable;

/**
 * 点赞更新被观察者
 */
public class UpdateChannelPraiseActionOBservable extends Observable {
    public UpdateChannelPraiseActionOBservable() {
        super("ChannelDetail");
    }

    @Override
    public void notifyNormal(int type, Object... param) {
        super.notifyNormal(type, param);
    }

}
