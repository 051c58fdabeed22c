package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

/**
 * The credit score service; it declares no calls yet.
 */
public interface CreditScoreServiceProtocol extends WGServiceProtocol {

    /**
     * A user's credit score as the service hands it to its callbacks.
     */
    class CreditScoreResult {
        public final int score;
        public final float rankPercentageIn100;
        public final int updateTimeInUTCSec;

        public CreditScoreResult(int score, float rankPercentageIn100, int updateTimeInUTCSec) {
            this.score = score;
            this.rankPercentageIn100 = rankPercentageIn100;
            this.updateTimeInUTCSec = updateTimeInUTCSec;
        }
    }
}
