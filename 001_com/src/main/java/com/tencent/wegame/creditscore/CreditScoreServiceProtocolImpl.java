/*
 * Implements CreditScoreServiceProtocol with an empty body; CreditScoreModule registers it.
 */
package com.tencent.wegame.creditscore;

import com.tencent.wegame.framework.services.business.CreditScoreServiceProtocol;

public class CreditScoreServiceProtocolImpl implements CreditScoreServiceProtocol {
}
