/*
 * Declares a string lookup that takes a key together with a caller-supplied default value.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface ConfigServiceProtocol extends WGServiceProtocol {
    String getConfig(String key, String defaultValue);
}
