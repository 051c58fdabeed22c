/*
 * Forwards environment queries unchanged to EnvConfig's static methods, for use through the
 * service protocol.
 */
package com.tencent.wegame.common.config;

import com.tencent.wegame.framework.services.business.EnvConfigProtocol;

public class EnvConfigProtocolImpl implements EnvConfigProtocol {
  @Override
  public boolean isTestEnv() {
    return EnvConfig.isTestEnv();
  }

  public String getHostUrl() {
    return EnvConfig.getHostUrl();
  }
}
