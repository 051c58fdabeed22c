/*
 * Callbacks a chat view offers to message code: mute and role lookups by key, updating or removing
 * a message, and handling a removed user.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import com.tencent.wegame.bean.ChannelRoleInfo;
import com.tencent.wegame.greendao.model.Msg;

public interface IViewAction {

    boolean isUserMuted(String key);

    ChannelRoleInfo getRoleInfo(String key);

    void updateMsgState(Msg msg, boolean userChange, boolean pkRoomChanged);

    void removeMsg(Msg msg);

    void onUserRemoved(String userId);

}
