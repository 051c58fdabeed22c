package com.tencent.qqgamemi.startup;

import android.os.RemoteException;

/**
 * Hands the flag to the startup service, rebinding it first when it died; dropped when no service
 * comes back.
 */
class SendFlagCode extends QmiProxyApi.Code
{
  private final QmiProxyApi api;
  private final int flag;

  SendFlagCode(QmiProxyApi api, int flag)
  {
    api.super();
    this.api = api;
    this.flag = flag;
  }

  @Override
  public void execute() throws RemoteException
  {
    IQmiStartupServiceApi service = api.ensureService();
    if (service != null)
      service.setFlag(flag);
  }
}
