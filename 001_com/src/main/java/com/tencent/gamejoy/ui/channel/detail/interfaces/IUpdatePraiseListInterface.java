/*
 * Callback for praise list updates: one row's praise state, the total praise count, or a complete
 * replacement ChannelPraiseData.
 */
package com.tencent.gamejoy.ui.channel.detail.interfaces;

import com.tencent.gamejoy.ui.channel.detail.datas.ChannelPraiseData;

public interface IUpdatePraiseListInterface {
    // 点赞列表发生变化
    public void onPraiseStateChanged(int position, boolean praiseState);

    // 点赞数变化
    public void onPraiseCountChanged(long praiseNum);

    public void onPraiseDataUpdated(ChannelPraiseData channelPraiseData);
}
