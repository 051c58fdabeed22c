/*
 * Base feed row: a constructor-fixed type code picks its builder and view type; subclasses bind
 * data.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup.main;

import android.content.Context;

public abstract class GangFeedBaseItem {

    private int type = -1;

    public GangFeedBaseItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }


    public abstract void bindData(Context context, Object obj);

}
