/*
 * Relays a GetUserCreditScoreProtocol result to a WGServiceCallback. Success becomes onResult with
 * code 0 and a CreditScoreResult built from the score, rank percentage and update time. Failure
 * becomes onError with only the message.
 */
package com.tencent.wegame.creditscore;

import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.creditscore.protocol.GetUserCreditScoreProtocol;
import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.business.CreditScoreServiceProtocol;

class CreditScoreResultCallback implements ProtocolCallback<GetUserCreditScoreProtocol.Result> {
    CreditScoreServiceProtocolImpl impl;
    /**
     * Must be set before either protocol callback fires, since both use it without a null check.
     */
    WGServiceCallback callback;

    @Override
    public void onFail(int errCode, String errMsg, GetUserCreditScoreProtocol.Result result) {
        notifyFailure(errCode, errMsg, result);
    }

    @Override
    public void onSuccess(GetUserCreditScoreProtocol.Result t) {
        notifySuccess(t);
    }


    public void notifySuccess(GetUserCreditScoreProtocol.Result t) {
        callback.onResult(0, new CreditScoreServiceProtocol.CreditScoreResult(t.score, t.rankPercentageIn100, t.updateTimeInUTCSec));
    }

    public void  notifyFailure(final int errCode, String errMsg, GetUserCreditScoreProtocol.Result t) {
        callback.onError(errMsg);
    }
}
