/*
 * Pairs a GangGroup with an Android Handler in one object; both fields are public, mutable and set
 * by the constructor.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.bean;

import android.os.Handler;

import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

public class GangGroupChanger {
    public GangGroup group;
    public Handler handler;

    public GangGroupChanger(GangGroup data, Handler handler) {
        this.group = data;
        this.handler = handler;
    }
}
