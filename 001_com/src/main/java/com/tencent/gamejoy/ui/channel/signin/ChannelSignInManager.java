/*
 * Singleton that sends the channel sign-in request and turns the response into a
 * ChannelSignUpInfo. requestSignIn wraps a channel id in a ChannelSignInRequest and passes it to
 * the base sendRequest. buildResult overrides the base hook: for action 28038 it copies the
 * protocol response fields into a new model object, and for any other action it returns null.
 */
package com.tencent.gamejoy.ui.channel.signin;

import PindaoProto.TPindaoSignUpRsp;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.protocol.business.ChannelSignInRequest;
import com.tencent.gamejoy.ui.channel.signin.model.ChannelSignUpInfo;

/**
 * 频道签到的Manager管理类<br/>
 * 这个类封装了与频道签到相关的网络访问接口方法。
 */
public class ChannelSignInManager extends BaseModuleManager {

    /**
     * Created eagerly; the private constructor leaves this as the only instance.
     */
    private static ChannelSignInManager instance = new ChannelSignInManager();

    public static ChannelSignInManager getInstance() {
        return instance;
    }

    private ChannelSignInManager() {
    }

    @Override
    protected Object buildResult(int action, ProtocolRequest req, ProtocolResponse rsp) {
        ChannelSignUpInfo info = null;
        switch (action) {
            // Only this action builds a result; all others fall through and return null.
            case 28038:
                TPindaoSignUpRsp signInRsp = (TPindaoSignUpRsp)rsp.getBusiResponse();
                // A missing business response also gives a null result.
                if (signInRsp != null) {
                    info = new ChannelSignUpInfo();
                    // The list reference from the response is assigned directly, not copied.
                    info.scoreList = signInRsp.scoreList;
                    info.contSignUpDays = signInRsp.contSignUpDays;
                    info.sharedURL = signInRsp.sharedURL;
                    // huangli is optional; without it title, timeTitle and both lists stay null,
                    // and the share card shows them as empty text.
                    if (signInRsp.huangli != null) {
                        info.title = signInRsp.huangli.title;
                        info.timeTitle = signInRsp.huangli.timeTitle;
                        info.positiveList = signInRsp.huangli.positiveList;
                        info.negativeList = signInRsp.huangli.negativeList;
                    }
                }
                break;
            default:
                break;
        }
        return info;
    }

    public void requestSignIn(long pdid, ManagerCallback cb) {
        sendRequest(new ChannelSignInRequest(pdid), cb);
    }

}
