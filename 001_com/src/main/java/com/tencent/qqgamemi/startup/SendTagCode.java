package com.tencent.qqgamemi.startup;

import android.os.RemoteException;

/**
 * Hands the tag to the startup service, rebinding it first when it died; dropped when no service
 * comes back.
 */
class SendTagCode extends QmiProxyApi.Code
{
  private final QmiProxyApi api;
  private final String tag;

  SendTagCode(QmiProxyApi api, String tag)
  {
    api.super();
    this.api = api;
    this.tag = tag;
  }

  @Override
  public void execute() throws RemoteException
  {
    IQmiStartupServiceApi service = api.ensureService();
    if (service != null)
      service.setTag(tag);
  }
}
