package com.tencent.gamejoy.ui.channel.members;

import com.tencent.gamejoy.ui.channel.members.model.ChannelMemberSection;

import java.util.List;

/**
 * 非UI线程来的成员数据：回到UI线程再换掉列表并刷新
 */
class SetAdapterDataTask implements Runnable
{
    final ChannelMembersAdapter adapter;
    final List<ChannelMemberSection> sections;

    SetAdapterDataTask(ChannelMembersAdapter adapter, List<ChannelMemberSection> sections)
    {
        this.adapter = adapter;
        this.sections = sections;
    }

    @Override
    public void run()
    {
        adapter.sections = sections;
        adapter.notifyDataChanged();
    }
}
