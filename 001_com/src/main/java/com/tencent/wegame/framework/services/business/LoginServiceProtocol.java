/*
 * Declares a single no-argument logout call.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface LoginServiceProtocol extends WGServiceProtocol {
    void logout();
}
