/*
 * Declares a single query that tells callers whether a test environment is in use.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface EnvConfigProtocol extends WGServiceProtocol {
    boolean isTestEnv();
}
