package com.tencent.gamejoy.ui.channel.members;

import com.tencent.gamejoy.business.BaseModuleManager;

/**
 * 禁言/设置管理员的结果：成功刷新成员列表，失败弹出服务器的提示
 */
class ActionResultCallback implements BaseModuleManager.ManagerCallback
{
    final ChannelMembersAdapter adapter;

    ActionResultCallback(ChannelMembersAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onStart3()
    {
    }

    @Override
    public void onSuccess(int cmd, Object data, BaseModuleManager.Datas datas)
    {
        adapter.notifyDataChanged();
    }

    @Override
    public void onFailure(int cmd, int code, String msg, BaseModuleManager.Datas datas)
    {
        if (msg != null && msg.length() > 0)
        {
            adapter.showAlert(msg);
        }
        else
        {
            adapter.showToast("操作失败");
        }
    }
}
