package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

/**
 * The credit score service; it declares no calls yet.
 */
public interface CreditScoreServiceProtocol extends WGServiceProtocol {
}
