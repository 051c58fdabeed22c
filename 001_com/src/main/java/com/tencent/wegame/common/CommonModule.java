/*
 * Module init hook: onInit registers EnvConfigProtocolImpl as the class for EnvConfigProtocol in
 * the service manager and does not use the context.
 */
package com.tencent.wegame.common;

import android.content.Context;

import com.tencent.wegame.common.config.EnvConfigProtocolImpl;
import com.tencent.wegame.framework.app.module.WGModuleInterface;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.EnvConfigProtocol;

public class CommonModule implements WGModuleInterface {
  @Override
  public void onInit(Context context) {

    WGServiceManager.getInstance().registerClass(EnvConfigProtocol.class, EnvConfigProtocolImpl.class);

  }
}
