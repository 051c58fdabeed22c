/*
 * Sends a reply to a friend request for one friend uin and reports the outcome through
 * sendMessage. The constructor stores the uin and the operate value, and buildRequestStruct copies
 * both into a TBodyConfirmFriendReq. Login status is required but device info is not.
 */
package com.tencent.qqgame.chatgame.core.http;

import IxneTia.TBodyConfirmFriendReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

public class ConfirmFriendRequest extends QmiPluginHttpProtocolRequest {
    /**
     * Stored because the success message carries this request object itself, so the receiver can
     * read the uin back through getFriendUin.
     */
    private long friendUin;
    private int operate;

    public ConfirmFriendRequest(Handler handler, int i, long j, int i2) {
        super(312, handler, i);
        this.friendUin = j;
        this.operate = i2;
        setNeedDeviceInfo(false);
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        TBodyConfirmFriendReq tBodyConfirmFriendReq = new TBodyConfirmFriendReq();
        tBodyConfirmFriendReq.friendUin = this.friendUin;
        tBodyConfirmFriendReq.operate = this.operate;
        return tBodyConfirmFriendReq;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        LogUtil.d("ProtocolResponse", "CMDID_CONFIRMFRIEND:" + protocolResponse.getResultCode() + " " + protocolResponse.getResultMsg());
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, this);
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        // A failure always reports -1 instead of the server's code, and its payload is the
        // business response rather than this request.
        sendMessage(getMessageWhat(), -1, 0, protocolResponse.getBusiResponse());
    }

    public long getFriendUin() {
        return this.friendUin;
    }
}
