package com.tencent.qqgamemi;

import android.content.Context;
import android.content.Intent;

import com.tencent.component.plugin.PluginCommander;
import com.tencent.component.plugin.PluginInfo;
import com.tencent.component.plugin.PluginManager;
import com.tencent.component.plugin.PluginPlatformConfig;
import com.tencent.component.plugin.PluginShellActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * QMi's plugin manager: the plugin platform "qmi" with QMi's shell activity, tree service and
 * proxy receiver. It counts as loaded once the platform's plugin list holds the core plugin; the
 * commands QmiSdkApi queued before are then sent.
 */
public class QmiCorePluginManager implements PluginManager.PluginListener
{
  public static final String PLATFORM_ID = "qmi";
  static final String CORE_PLUGIN_ID = "com.tencent.qqgamemi.plugin.core";
  private static final long READ_TIMEOUT = 1000;

  private static volatile QmiCorePluginManager instance;
  private final PluginManager pluginManager;
  private volatile boolean loaded;

  private QmiCorePluginManager(Context context)
  {
    PluginPlatformConfig config = new PluginPlatformConfig();
    config.platformId = PLATFORM_ID;
    config.pluginShellActivityClass = PluginShellActivity.class;
    config.pluginTreeServiceClass = QMiService.class;
    config.pluginProxyReceiver = QmiPluginTreeReceiver.class;
    config.autoStartCorePlugin = true;
    this.pluginManager = PluginManager.getInstance(context, config);
    this.pluginManager.addPluginListener(this);
  }

  /** Creates the manager on the first call; later calls keep it. */
  public static void init(Context context)
  {
    if (instance == null)
    {
      synchronized (QmiCorePluginManager.class)
      {
        if (instance == null)
          instance = new QmiCorePluginManager(context);
      }
    }
  }

  /** Null until init has run. */
  public static QmiCorePluginManager getInstance()
  {
    return instance;
  }

  public boolean isLoaded()
  {
    return loaded;
  }

  public PluginManager getPluginManager()
  {
    return pluginManager;
  }

  public void startPlugin(String pluginId, Intent intent)
  {
    pluginManager.startPlugin(pluginId, intent);
  }

  public void writeCommand(String pluginId, String cmd, Object args)
  {
    pluginManager.writeCommandToPlugin(pluginId, cmd, args);
  }

  /**
   * The data reaches callback, and null is returned; without a callback the answer is waited for
   * (at most READ_TIMEOUT ms) and returned.
   */
  public Object readData(String pluginId, String cmd, Object args, Object extra, PluginCommander.ReadDataCallback callback)
  {
    if (callback != null)
    {
      pluginManager.readDataFromPlugin(pluginId, cmd, args, extra, callback);
      return null;
    }
    final Object[] answer = new Object[1];
    final CountDownLatch done = new CountDownLatch(1);
    pluginManager.readDataFromPlugin(pluginId, cmd, args, extra, new PluginCommander.ReadDataCallback()
    {
      @Override
      public void onReadDataFinish(String name, Object value)
      {
        answer[0] = value;
        done.countDown();
      }
    });
    try
    {
      done.await(READ_TIMEOUT, TimeUnit.MILLISECONDS);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
    return answer[0];
  }

  @Override
  public void onPluginListChanged(List<PluginInfo> plugins)
  {
    boolean wasLoaded = loaded;
    boolean hasCore = false;
    for (PluginInfo info : plugins)
    {
      if (CORE_PLUGIN_ID.equals(info.pluginId) && info.isEnabled())
        hasCore = true;
    }
    loaded = hasCore;
    if (hasCore && !wasLoaded)
      QmiSdkApi.flushPendingCommands();
  }
}
