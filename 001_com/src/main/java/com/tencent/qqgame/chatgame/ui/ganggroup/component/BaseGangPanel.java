/*
 * Abstract base for gang-group panels that holds the host interface, context, group and arguments
 * passed at construction. Subclasses supply view creation, group binding and observer removal.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

public abstract class BaseGangPanel {

    protected GangGroup group = null;
    protected Context context = null;
    protected BaseGanpanelInterface panelInterface = null;
    protected Bundle arguments = null;

    public BaseGangPanel(BaseGanpanelInterface panelInterface, Context context, GangGroup group, Bundle arguments) {
        this.context = context;
        this.group = group;
        this.panelInterface = panelInterface;
        this.arguments = arguments;
    }

    public abstract View createView();

    public abstract void bindGroup(GangGroup group);

    /**
     * Only replaces the field; unlike the bindGroup implementations, it refreshes no views.
     */
    public void setGroup(GangGroup group) {
        this.group = group;
    }

    public abstract void unregisterObserver();

}
