package com.tencent.qqgamemi.startup;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Hands the command to the startup service, rebinding it first when it died; dropped when no service
 * comes back.
 */
class SendCommandCode extends QmiProxyApi.Code
{
  private final QmiProxyApi api;
  private final String cmd;
  private final Bundle data;

  SendCommandCode(QmiProxyApi api, String cmd, Bundle data)
  {
    api.super();
    this.api = api;
    this.cmd = cmd;
    this.data = data;
  }

  @Override
  public void execute() throws RemoteException
  {
    IQmiStartupServiceApi service = api.ensureService();
    if (service != null)
      service.sendCommand(cmd, data);
  }
}
