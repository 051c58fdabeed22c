package com.tencent.gamemgc.chat;

import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.generalgame.userinfo.UserInfoManager;
import com.tencent.gamemgc.generalgame.userinfo.UserRoleInfo;

import java.util.Map;

/**
 * 角色信息到达后记下发言者的等级与角色类型, 随之后发出的消息带上
 */
class ChatUserRoleListener implements UserInfoManager.OnUserInfoRequestListener {
    private final ChatActivity activity;

    ChatUserRoleListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(UserRoleInfo info) {
        Map<String, String> items = info != null ? info.getDataItems() : null;
        if (items != null) {
            activity.userLevel = items.get("level");
            activity.userTag = items.get("role_type");
        }
    }

    @Override
    public void onError(BaseError error) {
        ChatActivity.LOG.error("request user role failed:" + error);
    }
}
