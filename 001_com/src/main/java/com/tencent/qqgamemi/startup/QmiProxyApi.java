/*
 * Keeps one process-wide client for the startup service, bound through a ServiceConnection and
 * held in the service field. The public send methods wrap each request in a Code job and submit it
 * to a thread pool, but only in the main process. ensureService rebinds when needed and polls
 * until the binder answers pings or about three seconds pass. When a job hits a
 * DeadObjectException it unbinds and stops the service and sets wasDisconnected, which lets a
 * later ensureService rebind.
 */
package com.tencent.qqgamemi.startup;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.SystemClock;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.app.DLApp;

public class QmiProxyApi
{
  /**
   * volatile so the double-checked lock in getInstance never publishes a half-built instance.
   */
  private static volatile QmiProxyApi instance;
  /**
   * Lock that disconnect holds while clearing service.
   */
  final Object TAG_LOCK = new Object();
  private ServiceConnection connection = new ProxyServiceConnection(this);
  IQmiStartupServiceApi service;
  /**
   * Set after a dead binder forced disconnect, so ensureService rebinds even though service is now
   * null.
   */
  private volatile boolean wasDisconnected;

  private QmiProxyApi()
  {
  }

  public static QmiProxyApi getInstance()
  {
    if (instance == null)
    {
      synchronized (QmiProxyApi.class)
      {
        if (instance == null)
          instance = new QmiProxyApi();
      }
    }
    return instance;
  }

  private boolean isServiceAlive()
  {
    IQmiStartupServiceApi localService = this.service;
    // Reads the field once into a local, so a concurrent disconnect cannot null it between checks;
    // the binder must be alive and also answer a ping.
    return (localService != null) && (localService.asBinder().isBinderAlive()) && (localService.asBinder().pingBinder());
  }

  public void connect(Context paramContext)
  {
    // Flag 1 is Context.BIND_AUTO_CREATE, so binding also creates the service if it is not
    // running.
    paramContext.bindService(new Intent(paramContext, QmiStartupService.class), this.connection, 1);
  }

  // Rebinds a dead service and waits for the connection to come back.
  final IQmiStartupServiceApi ensureService()
  {
    if (!isServiceAlive())
    {
      // Rebinds only when an earlier binder exists or was cleared by disconnect. With no binder yet
      // it just waits for a connect made elsewhere.
      if ((this.service != null) || this.wasDisconnected)
        connect(ComponentContext.getAppContext());
      // Polls at most ten times, 300 ms apart, about three seconds in all: i reaches 11 on the
      // eleventh failed check and breaks. The returned service may still be null or dead.
      int i = 0;
      while (!isServiceAlive())
      {
        i++;
        if (i > 10)
          break;
        try
        {
          SystemClock.sleep(300L);
        }
        catch (Exception localException)
        {
          LogUtil.e("QmiProxyApi", "startService(Reason.Restart) exception  :" + localException.getMessage());
          break;
        }
      }
    }
    return this.service;
  }

  private void disconnect()
  {
    // Both unbind and stop are done, since a service that is started and also bound is not
    // destroyed until both are undone.
    Context localContext = ComponentContext.getAppContext().getApplicationContext();
    localContext.unbindService(this.connection);
    localContext.stopService(new Intent(localContext, QmiStartupService.class));
    synchronized (this.TAG_LOCK)
    {
      this.service = null;
    }
    this.wasDisconnected = true;
  }

  /**
   * Outside the main process the job is dropped without a log.
   */
  private void post(Code paramCode)
  {
    if (DLApp.isMainProcess())
      ThreadPool.getInstance().submit(paramCode);
  }

  public void sendCommand(String paramString, Bundle paramBundle)
  {
    post(new SendCommandCode(this, paramString, paramBundle));
  }

  public void sendEvent(int paramInt, Bundle paramBundle)
  {
    post(new SendEventCode(this, paramInt, paramBundle));
  }

  public void sendFlag(int paramInt)
  {
    post(new SendFlagCode(this, paramInt));
  }

  public void sendTag(String paramString)
  {
    post(new SendTagCode(this, paramString));
  }

  protected abstract class Code
    implements ThreadPool.Job
  {
    public abstract void execute()
      throws RemoteException;

    @Override
    public Object run(ThreadPool.JobContext paramJobContext)
    {
      try
      {
        execute();
      }
      catch (DeadObjectException localDeadObjectException)
      {
        LogUtil.e("QmiProxyApi", "occure DeadObjectException,try to stopService ", localDeadObjectException);
        QmiProxyApi.this.disconnect();
      }
      catch (RemoteException localRemoteException)
      {
        LogUtil.e("QmiProxyApi", "Remote Code Exception : ", localRemoteException);
      }
      return null;
    }
  }
}
