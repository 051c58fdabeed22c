package com.tencent.gamemgc.model.newsmessage;

import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我订阅的频道请求结果：记下频道 id，通知监听者
 */
class ChannelCallback implements BaseModuleManager.ManagerCallback {
    private final MyChannelManager manager;

    ChannelCallback(MyChannelManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart3() {
    }

    @Override
    public void onSuccess(int paramCmd, Object paramDatst, BaseModuleManager.Datas paramDatas) {
        if (!(paramDatst instanceof List)) {
            return;
        }
        List<Long> ids = new ArrayList<Long>();
        for (Object item : (List<?>) paramDatst) {
            if (item instanceof ChannelBriefInfo) {
                ids.add(((ChannelBriefInfo) item).pindaoId);
            }
        }
        manager.channelIds.clear();
        manager.channelIds.addAll(ids);
        for (MyChannelManager.MyChannelListener l : new ArrayList<MyChannelManager.MyChannelListener>(manager.listeners)) {
            l.onChannelsChanged(manager.channelIds);
        }
    }

    @Override
    public void onFailure(int paramCmd, int paramCode, String paramMsg, BaseModuleManager.Datas paramDatas) {
        ALog.log("newsdev|MyChannelManager", "requestChannels failed: " + paramCode + " " + paramMsg);
    }
}
