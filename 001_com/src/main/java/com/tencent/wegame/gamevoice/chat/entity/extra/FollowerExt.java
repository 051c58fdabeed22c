/*
 * Holds a follower's nickname and user ID as a serializable DataExt payload.
 */
package com.tencent.wegame.gamevoice.chat.entity.extra;

import com.tencent.wegame.greendao.model.DataExt;

public class FollowerExt extends DataExt {
    private static final long serialVersionUID = -7291953587445654432L;
    public String user_nick;
    public String user_id;
}
