/*
 * Buffers messages per channel id in one process-wide instance so they can be handled together
 * later. addMsg appends in arrival order, and takeMsgs hands over the whole list and forgets it.
 */
package com.tencent.wegame.gamevoice.chat.scene;

import com.tencent.wegame.greendao.model.Msg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 管理离线到达消息的处理,房间通知在IM创建后缓存,等IM首屏到达后一起处理
public class OfflieMsgManager {

    private static OfflieMsgManager instance = new OfflieMsgManager();
    public static final OfflieMsgManager getInstance() {
        return instance;
    }

    private OfflieMsgManager() {}

    // 离线消息缓存,channelId -> msg
    private HashMap<Long, List<Msg>> pendingMsgs = new HashMap<>();
    /**
     * The channel's list is created on first use; duplicate messages are kept.
     */
    public void addMsg(final long channelId, Msg msg) {
        List<Msg> onePendingMsgs = pendingMsgs.get(channelId);
        if (onePendingMsgs == null) {
            onePendingMsgs = new ArrayList<>();
            pendingMsgs.put(channelId, onePendingMsgs);
        }
        onePendingMsgs.add(msg);
    }

    /**
     * Returns null when nothing was queued for the channel. Otherwise the list is removed from the
     * map, so a second call returns null until new messages arrive.
     */
    public List<Msg> takeMsgs(final long channelId) {
        List<Msg> ret = pendingMsgs.get(channelId);

        if (ret != null) {
            pendingMsgs.remove(Long.valueOf(channelId));// 用完即销毁
        }

        return ret;
    }
}
