/*
 * Asks whether the given user may create a group and turns the answer into a CreateGroupAccessBean
 * for the handler. Success yields a bean built with true. Failure yields a bean built with false,
 * plus two string resource ids that the result code selects, one for the title and one for the
 * text.
 */
package com.tencent.qqgame.chatgame.core.http;

import BelbeRa.TBodyCheckCreateGroupReq;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.CreateGroupAccessBean;

public class CreateGroupAccessRequest extends QmiPluginHttpProtocolRequest {
    private static final String TAG = CreateGroupAccessRequest.class.getSimpleName();

    public CreateGroupAccessRequest(Handler handler, int i, long j) {
        super(199, handler, i, Long.valueOf(j));
        setNeedLoginStatus(true);
    }

    @Override
    public Class getResponseClass() {
        return null;
    }

    @Override
    protected JceStruct buildRequestStruct(Object... objArr) {
        TBodyCheckCreateGroupReq tBodyCheckCreateGroupReq = new TBodyCheckCreateGroupReq();
        // The single vararg from the constructor is the user id, boxed as a Long.
        tBodyCheckCreateGroupReq.setUid(((Long) objArr[0]).longValue());
        return tBodyCheckCreateGroupReq;
    }

    @Override
    public void onRequestSuccess(ProtocolResponse protocolResponse) {
        LogUtil.d(TAG, "onRequestSuccess");
        CreateGroupAccessBean createGroupAccessBean = new CreateGroupAccessBean(true);
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, createGroupAccessBean);
    }

    @Override
    public void onRequestFailed(ProtocolResponse protocolResponse) {
        LogUtil.d(TAG, "onRequestFailed:" + protocolResponse.getResultCode());
        CreateGroupAccessBean createGroupAccessBean = new CreateGroupAccessBean(false);
        // Result code 10001 selects the no-access title and content strings and calls
        // ReportAgent.init with 1104. Any other failure code, for example -1, gets the generic
        // alert title and the other-reason text instead.
        if (protocolResponse.getResultCode() == 10001) {
            createGroupAccessBean.accessLevel = R.string.chatplug_gang_noaccess_title;
            createGroupAccessBean.accessType = R.string.chatplug_gang_noaccess_content;
            ReportAgent.init(1104, PluginConstant.context);
        } else {
            createGroupAccessBean.accessLevel = R.string.chatplug_AlertText;
            createGroupAccessBean.accessType = R.string.chatplug_gang_noaccess_other;
        }
        sendMessage(getMessageWhat(), protocolResponse.getResultCode(), 0, createGroupAccessBean);
        // Logged after sending, so the trace shows the handler, message code, result code and bean
        // that were actually used.
        LogUtil.d(TAG, "sendMessage:" + getHandler() + "," + getMessageWhat() + "," + protocolResponse.getResultCode() + "," + createGroupAccessBean);
    }
}
