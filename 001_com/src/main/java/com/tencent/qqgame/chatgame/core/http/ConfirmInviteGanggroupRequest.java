/*
 * Confirms or rejects a group invitation, using the shared confirmation flow with the fixed code
 * 208 and a TBodyVerifyGroupInviteReq body.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyVerifyGroupInviteReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;

public class ConfirmInviteGanggroupRequest extends ConfirmGanggroupRequest {
    public ConfirmInviteGanggroupRequest(Handler handler, int i, long j, long j2, int i2) {
        super(208, handler, i, j, j2, i2);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        TBodyVerifyGroupInviteReq tBodyVerifyGroupInviteReq = new TBodyVerifyGroupInviteReq();
        // Index 0 is the group id, 1 the invite info id and 2 the op type, matching the base
        // constructor's order. Slots 0 and 1 are both Long, so swapping them raises no cast error
        // and only sends the wrong ids.
        tBodyVerifyGroupInviteReq.groupId = ((Long) objArr[0]).longValue();
        tBodyVerifyGroupInviteReq.groupInviteInfoId = ((Long) objArr[1]).longValue();
        tBodyVerifyGroupInviteReq.opType = ((Integer) objArr[2]).intValue();
        return tBodyVerifyGroupInviteReq;
    }
}
