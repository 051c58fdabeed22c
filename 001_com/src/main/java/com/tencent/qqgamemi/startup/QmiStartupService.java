package com.tencent.qqgamemi.startup;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.component.plugin.PluginCommander;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgamemi.QmiSdkApi;
import com.tencent.qqgamemi.plugin.api.QMiApi;

/**
 * The service the host binds through QmiProxyApi: hands its commands and events on to QMi's core
 * plugin through QmiSdkApi (queued there until the core plugin is loaded); the account, channel and
 * environment also reach QMiApi, which QMi's plugins read.
 */
public class QmiStartupService extends Service
{
  private static final String TAG = "QmiStartupService";
  private int flag;
  private String tag;

  private final IQmiStartupServiceApi.Stub binder = new IQmiStartupServiceApi.Stub()
  {
    @Override
    public Bundle readCommand(String cmd, Bundle data, final IReadCommandCallback callback)
    {
      Object result = QmiSdkApi.invokeReadCmd(cmd, data, callback == null ? null : new PluginCommander.ReadDataCallback()
      {
        @Override
        public void onReadDataFinish(String name, Object value)
        {
          try
          {
            callback.onResult(value instanceof Bundle ? (Bundle) value : null);
          }
          catch (RemoteException e)
          {
            LogUtil.e(TAG, e.getMessage(), e);
          }
        }
      });
      return result instanceof Bundle ? (Bundle) result : null;
    }

    @Override
    public void sendCommand(String cmd, Bundle data)
    {
      QmiSdkApi.writeCmd(cmd, data);
    }

    @Override
    public void sendEvent(int event, Bundle data)
    {
      QMiApi.onHostEvent(event, data);
      QmiSdkApi.startQmiService(QmiStartupService.this, event, data);
    }

    @Override
    public void setFlag(int flag)
    {
      QmiStartupService.this.flag = flag;
      QMiApi.setServerType(flag);
      LogUtil.d(TAG, "flag:" + flag);
    }

    @Override
    public void setTag(String tag)
    {
      QmiStartupService.this.tag = tag;
      QMiApi.ProtocolCommonData.setChannel(tag);
      LogUtil.d(TAG, "tag:" + tag);
    }
  };

  @Override
  public IBinder onBind(Intent intent)
  {
    return binder;
  }
}
