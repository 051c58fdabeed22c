/*
 * Confirms or rejects a request to join a group, using the shared confirmation flow with the fixed
 * code 203 and a TBodyVerifyJoinGroupReq body.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyVerifyJoinGroupReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;

public class ConfirmJoinGanggroupRequest extends ConfirmGanggroupRequest {
    public ConfirmJoinGanggroupRequest(Handler handler, int i, long j, long j2, int i2) {
        super(203, handler, i, j, j2, i2);
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        TBodyVerifyJoinGroupReq tBodyVerifyJoinGroupReq = new TBodyVerifyJoinGroupReq();
        // Reads the group id, the verify info id and the op type from the slots the base
        // constructor fills, in that order.
        tBodyVerifyJoinGroupReq.groupId = ((Long) objArr[0]).longValue();
        tBodyVerifyJoinGroupReq.groupVerifyInfoId = ((Long) objArr[1]).longValue();
        tBodyVerifyJoinGroupReq.opType = ((Integer) objArr[2]).intValue();
        return tBodyVerifyJoinGroupReq;
    }
}
