/*
 * Sets an account name under command 323 without changing the device or login flags. The name is
 * kept in a private field that packageJceStruct copies into a TBodySetSybAccountNameReq, and no
 * response class is declared. Success posts 1070 with the sequence number. Failure picks a message
 * string by error code and posts 1071 with the code and that string.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodySetSybAccountNameReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class SetSybAccountNameRequest extends QQGameProtocolRequest {
    private String accountName;

    public SetSybAccountNameRequest(Handler handler, String accountName) {
        super(323, handler);
        this.accountName = accountName;
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodySetSybAccountNameReq req = new TBodySetSybAccountNameReq();
        req.accountName = accountName;
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        // This default text covers any code other than 408, 409 or 410, and each of those three
        // swaps in its own text.
        String message = "\u624b\u6e38\u5b9d\u8d26\u53f7\u8bbe\u7f6e\u5931\u8d25\uff0c\u539f\u56e0\uff1a\u672a\u77e5";
        if (errorCode == 408) {
            message = "\u624b\u6e38\u5b9d\u8d26\u53f7\u8bbe\u7f6e\u5931\u8d25\uff0c\u539f\u56e0\uff1a\u8be5\u8d26\u53f7\u5df2\u7ecf\u88ab\u7ed1\u5b9a";
        } else if (errorCode == 409) {
            message = "\u624b\u6e38\u5b9d\u8d26\u53f7\u8bbe\u7f6e\u5931\u8d25\uff0c\u539f\u56e0\uff1a\u8d26\u53f7\u4e0d\u5408\u6cd5";
        } else if (errorCode == 410) {
            message = "\u624b\u6e38\u5b9d\u8d26\u53f7\u8bbe\u7f6e\u5931\u8d25\uff0c\u539f\u56e0\uff1a\u53ea\u80fd\u8bbe\u7f6e\u4e00\u6b21\u8d26\u53f7";
        }
        // The numeric code is appended between two delimiter characters after the chosen text and
        // is also passed as the integer argument. For example, 409 yields the 409 text followed by
        // 409 in those delimiters.
        sendMessage(1071, errorCode, message + "\uff08" + errorCode + "\uff09");
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        sendMessage(1070, getSeqNo(), null);
    }
}
