/*
 * Database row storing an int timestamp and an expiry interval for each pair of group id and
 * filter type; both fields are marked @Id, so one group can hold a row per filter type.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name = "GangGroupMemberRequest", version = 56)
public class GangGroupMemberRequest {
    public static final String ID_UNIQUE = "groupid";
    @Id(name = ID_UNIQUE, strategy = 1)
    public long groupid;

    public static final int NICK_NAME_TYPE = 1;
    public static final int TIME_TYPE = 2;
    public static final int ACT_SCORE_NAME_TYPE = 3;

    public static final String ID_FILTEL_TYPE = "filteltype";
    @Id(name = ID_FILTEL_TYPE, strategy = 1)
    public int filteltype;

    @Column
    public int timestamp;
    @Column
    public int userInfoExpireTimeInterval;

}
