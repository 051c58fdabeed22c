/*
 * Reads the shield_sms config flag, returning false when it is unset.
 */
package com.tencent.wegame.freeplay;

import com.tencent.wegame.common.config.ConfigManager;

public class UserConfigHelper
{
  public static boolean isShieldSmsEnabled()
  {
    return ConfigManager.getInstance().getBooleanConfig("shield_sms", false);
  }
}
