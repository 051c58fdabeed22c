/*
 * Asks for keyword completions and caches them. packageJceStruct stores the keyword in a field;
 * onRequestSuccess converts the reply into a list, saves it in MainLogicCtrl.cache under that
 * keyword, then posts 4100 with a {keyword, suggestions} array. Failure posts 2200 with the error
 * code, command id and message.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyCompleteWordReq;
import TelreZo.TBodyCompleteWordResp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.net.QQGame2QQDownloadAdapter;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class SuggestSearchRequest extends QQGameProtocolRequest {
    private String keyword;

    protected SuggestSearchRequest() {
        super(0, null, null);
    }

    @Override
    public Class getResponseClass() {
        return TBodyCompleteWordResp.class;
    }

    @Override
    protected JceStruct packageJceStruct(Object... params) {
        TBodyCompleteWordReq req = new TBodyCompleteWordReq();
        // Storing the keyword in the field is what lets onRequestSuccess use it as the cache key
        // and message payload. Before packageJceStruct runs, the field is null.
        keyword = (String)params[0];
        req.keyWord = keyword;
        return req;
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        sendMessage(2200, errorCode, getCmd(), errorMsg);
    }

    @Override
    public void onRequestSuccess(ProtocolResponse response) {
        ArrayList suggestions = QQGame2QQDownloadAdapter.getSuggestions((TBodyCompleteWordResp)response.getBusiResponse());
        MainLogicCtrl.cache.saveListByKey(keyword, suggestions);
        sendMessage(4100, getSeqNo(), new Object[] {
            keyword, suggestions
        });
    }
}
