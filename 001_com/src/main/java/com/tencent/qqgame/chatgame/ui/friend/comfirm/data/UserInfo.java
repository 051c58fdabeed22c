package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import java.io.Serializable;

import TelreZo.TUserInfo;

/**
 * The user of a group verify record: the applicant of a join request or the inviter of an
 * invitation. Stored in the record's row as one column, so it is Serializable.
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public long uin;
    public String nickName;
    public String avatarUrl;

    public UserInfo() {
    }

    /**
     * A null user leaves uin 0 and the texts null.
     */
    public UserInfo(TUserInfo user) {
        if (user != null) {
            uin = user.uid;
            nickName = user.nickName;
            avatarUrl = user.face;
        }
    }
}
