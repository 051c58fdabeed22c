package com.tencent.qqgamemi.startup;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tencent.component.utils.log.LogUtil;

/**
 * Keeps the proxy's binder of the startup service; it is set and cleared under TAG_LOCK.
 */
class ProxyServiceConnection implements ServiceConnection
{
  private final QmiProxyApi api;

  ProxyServiceConnection(QmiProxyApi api)
  {
    this.api = api;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder)
  {
    LogUtil.i("QmiProxyApi", "startup service connected");
    synchronized (api.TAG_LOCK)
    {
      api.service = IQmiStartupServiceApi.Stub.asInterface(binder);
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name)
  {
    LogUtil.i("QmiProxyApi", "startup service disconnected");
    synchronized (api.TAG_LOCK)
    {
      api.service = null;
    }
  }
}
