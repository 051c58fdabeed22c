/*
 * Sets the caller's note nickname in one group under command 228, with login required by the base
 * default. The group id and nickname go by position into the base args. Success and failure post
 * the same thing, the result code and null, so only that code tells them apart.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyNoteGroupUserNickNameReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

/**
 * 修改在群中的备注昵称
 *
 */
public class ModifyNickNameInGroup extends QmiPluginHttpProtocolRequest {

    public ModifyNickNameInGroup(Handler handler, int msgWhat, long groupId,String noteNickName) {
        super(228, handler, msgWhat, groupId,noteNickName);
    }

    @Override
    protected JceStruct buildRequestStruct(Object... args) {
        TBodyNoteGroupUserNickNameReq astBodyReq = new TBodyNoteGroupUserNickNameReq();
        // Index 0 is the boxed Long group id and index 1 is the nickname string.
        astBodyReq.groupId = (Long) args[0];
        astBodyReq.noteNickName = (String) args[1];
        return astBodyReq;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    public void onRequestFailed(ProtocolResponse arg0) {
        sendMessage(getMessageWhat(), arg0.getResultCode(), null);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse arg0) {
        sendMessage(getMessageWhat(), arg0.getResultCode(), null);
    }
}
