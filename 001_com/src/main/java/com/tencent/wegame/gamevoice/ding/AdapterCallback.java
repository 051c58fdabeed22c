/*
 * Click and long-click callback for ding message items; DingAdapter implements it and stores
 * itself in DingContext.
 */
package com.tencent.wegame.gamevoice.ding;

import android.view.View;

import com.tencent.wegame.gamevoice.ding.protocol.pb.DingMsgItem;

public interface AdapterCallback {
    void onItemClick(DingMsgItem msg);

    void onItemLongClick(DingMsgItem msg, View view);
}
