package com.tencent.qqgamemi.startup;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Hands the event to the startup service, rebinding it first when it died; dropped when no service
 * comes back.
 */
class SendEventCode extends QmiProxyApi.Code
{
  private final QmiProxyApi api;
  private final int event;
  private final Bundle data;

  SendEventCode(QmiProxyApi api, int event, Bundle data)
  {
    api.super();
    this.api = api;
    this.event = event;
    this.data = data;
  }

  @Override
  public void execute() throws RemoteException
  {
    IQmiStartupServiceApi service = api.ensureService();
    if (service != null)
      service.sendEvent(event, data);
  }
}
