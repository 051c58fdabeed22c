/*
 * Caches comment-author profiles by uuid so barrage entries can show a nickname and avatar. The
 * constructor seeds the cache with the signed-in user, callers merge fetched profiles through
 * addAll, and getUserInfo reads them back, falling back to a default-named placeholder.
 */
package com.tencent.gamemgc.comment.barrage.v2;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.model.SybUserInfo;
import com.tencent.gamemgc.model.SybUserInfoManager;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息缓冲簿
 */
public class UserInfoBookKeeper {
    /** 用户信息缓存 */
    private Map<String, UserInfo> userInfos = new HashMap<String, UserInfo>();

    public UserInfoBookKeeper() {
        init();
    }

    /** 初始化:将用户自己作为缓存对象*/
    private void init() {
        // When no SybUserInfo is available, init is skipped and the cache stays empty until addAll
        // runs. The entry's key comes from MGCContext's uuid, not from sybUserInfo.
        SybUserInfo sybUserInfo = SybUserInfoManager.getInstance().getSybUserInfo();
        if (sybUserInfo != null) {
            String uuid = MGCContext.getInstance().getUuid();
            UserInfo info = new UserInfo(uuid, sybUserInfo.getNickName(),
                    sybUserInfo.getHeadUrl(), sybUserInfo.getFlag());
            userInfos.put(uuid, info);
        }
    }

    /** 增加缓存对象*/
    public void addAll(Map<String, UserInfo> userInfos) {
        // putAll replaces any existing entry with the same uuid, including the self entry seeded
        // by init.
        this.userInfos.putAll(userInfos);
    }

    /**
     * 获取缓存中的用户信息;没有真正的用户信息时,返回一个"无名氏"的信息。
     * @param uuid 用户的uid
     * @return 用户信息
     */
    public UserInfo getUserInfo(String uuid) {
        UserInfo userInfo = null;
        if (uuid == null) {
            userInfo = null;
        } else if ((userInfo = userInfos.get(uuid)) == null) {
            userInfo = new UserInfo(uuid,
                    DLApp.getAppContext().getString(R.string.mgc_topic_nick_name_default), null);
        }
        return userInfo;
    }
}
