/*
 * Persisted record of one gang request, either a join application or an invite, built from the
 * matching protocol object. Both constructors write into the same id column and map the protocol
 * status through getRequestState. Each sets verifyType to tell the two kinds apart. The COLUMNS_
 * constants hold the same names used in the column annotations.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm.data;

import BelbeRa.TGroupInviteInfo;
import BelbeRa.TGroupVerifyInfo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

@Table(name = "GangGroupVerifyRequestRecordTable", version = 56)
public class GangGroupVerifyRequestRecord {
    public static final String COLUMNS_GG_REQUEST_TIME = "ggrt";
    public static final String COLUMNS_REQUEST_STATE = "reqstatus";
    public static final String COLUMNS_GANGGROUP_TYPE = "verifyType";
    public static final String COLUMNS_GANGGROUP_ID = "nn";
    public static final String COLUMNS_GANGGROUP_ISUNREAD = "isUnRead";
    public static final String COLUMNS_GANGGROUP_VERIFY_ID = "groupVerifyInfoId";
    public static final String COLUMNS_GANGGROUP_VERIFY_CREAT_TIME = "createTime";

    public static final int REQUEST_STATE_WAITINGACCEPT = 1; // 等待处理
    public static final int REQUEST_STATE_ACCEPT = 2; // 已接受
    public static final int REQUEST_STATE_IGNORE = 3; // 已忽略
    public static final int REQUEST_STATE_DELETED = 4; // 已删除
    public static final int REQUEST_VERIFY_TYPE_JOIN = 0;
    public static final int REQUEST_VERIFY_TYPE_INVITE = 1;

    @Column(name = "isUnRead")
    public boolean isUnRead;

    /**
     * For invites this id holds groupInviteInfoId, so join records and invite records share one
     * key column.
     */
    @Id(strategy = 1, name = "groupVerifyInfoId")
    public long groupVerifyInfoId;

    @Column(name = "nn")
    public GangGroup ganggroup;
    @Column
    public String applyDesc;
    /**
     * verifyStatus holds a REQUEST_STATE_ value, or -1 for an unknown protocol status, never the
     * raw protocol value.
     */
    @Column(name = "reqstatus")
    public int verifyStatus;

    @Column
    //verifyType=0时表示申请方，否则表示邀请方
    public UserInfo userinfo;

    @Column(name = "verifyType")
    public int verifyType;

    @Column(name = "createTime")
    public long createTime;
    @Column
    public String playDesc;

    public GangGroupVerifyRequestRecord() {

    }

    public GangGroupVerifyRequestRecord(
            TGroupVerifyInfo gangGroupVerifyInfo) {
        // A null protocol object leaves every field at its default, including verifyType 0, which
        // reads as a join.
        if (gangGroupVerifyInfo != null) {
            groupVerifyInfoId = gangGroupVerifyInfo.groupVerifyInfoId;
            ganggroup = new GangGroup(gangGroupVerifyInfo.groupInfo);
            applyDesc = gangGroupVerifyInfo.applyDesc;
            verifyStatus = getRequestState(gangGroupVerifyInfo.verifyStatus);
            playDesc = gangGroupVerifyInfo.playDesc;
            userinfo = new UserInfo(gangGroupVerifyInfo.user);

            verifyType = REQUEST_VERIFY_TYPE_JOIN;
            createTime = gangGroupVerifyInfo.createTime;

        }
    }

    public GangGroupVerifyRequestRecord(
            TGroupInviteInfo gangGroupInviteInfo) {
        if (gangGroupInviteInfo != null) {
            // The invite constructor never sets applyDesc or playDesc, so both stay null.
            groupVerifyInfoId = gangGroupInviteInfo.groupInviteInfoId;
            ganggroup = new GangGroup(gangGroupInviteInfo.groupInfo);
            verifyStatus = getRequestState(gangGroupInviteInfo.inviteStatus);
            userinfo = new UserInfo(gangGroupInviteInfo.user);

            verifyType = REQUEST_VERIFY_TYPE_INVITE;
            createTime = gangGroupInviteInfo.createTime;
        }
    }

    private int getRequestState(int verifyStatus) {
        // Protocol statuses 0 to 3 map to the state constants 1 to 4, each one higher. For
        // example, 2 becomes REQUEST_STATE_IGNORE (3). Any other value returns -1, which matches
        // no state constant.
        int result = -1;
        switch (verifyStatus) {
            case 0:
                result = REQUEST_STATE_WAITINGACCEPT;
                break;

            case 1:
                result = REQUEST_STATE_ACCEPT;
                break;

            case 2:
                result = REQUEST_STATE_IGNORE;
                break;
            case 3:
                result = REQUEST_STATE_DELETED;
                break;
        }
        return result;
    }
}
