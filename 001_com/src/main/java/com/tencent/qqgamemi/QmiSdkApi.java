/*
 * Static facade that forwards commands to the core plugin through QmiCorePluginManager. Write
 * commands sent before the plugin is loaded are queued in pendingCommands under commandLock, and
 * flushPendingCommands later sends them. Read commands are not queued and return null until the
 * plugin loads. The start entry points call init first, so the manager and appContext are set up
 * before the command goes out. Exceptions from these calls are logged, not thrown.
 */
package com.tencent.qqgamemi;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tencent.component.plugin.PluginCommander;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgamemi.plugin.api.QMiApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class QmiSdkApi
{
  public static Context appContext;
  /**
   * Queue of PendingCommand objects; every access to it holds commandLock's write lock.
   */
  private static ArrayList pendingCommands = new ArrayList();
  private static ReadWriteLock commandLock = new ReentrantReadWriteLock();

  public static void startQmi(Context context, String param)
  {
    init(context);
    writeCmd("qmi.startQmi", new Object[] { context, param });
  }

  /**
   * Starts the assistant for one game, as startQmi does, naming the game's package and name.
   */
  public static void startForGame(Context context, String param, String packageName, String gameName)
  {
    init(context);
    writeCmd("qmi.startForGame", new Object[] { context, param, packageName, gameName });
  }

  /**
   * Asks the core plugin whether a screen recording runs; false while the plugin is not loaded.
   */
  public static boolean isRecording()
  {
    // Null from an exception, or any non-Boolean result, also yields false.
    Object result = readCmd("qmi.isRecording", null);
    return (result instanceof Boolean) && ((Boolean)result).booleanValue();
  }

  public static void setCoChannel(String channel)
  {
    // The channel is set locally at once, while the plugin's copy may be queued until load.
    QMiApi.ProtocolCommonData.setCoChannel(channel);
    writeCmd("qmi.setCoChannel", channel);
  }

  public static void writeCommandToPlugin(String pluginId, String command, Object data)
  {
    writeCmd("qmi.writeCommandToPlugin", new Object[] { pluginId, command, data });
  }

  public static void startQmiService(Context context, int type, Bundle extras)
  {
    writeCmd("qmi.startQmiService", new Object[] { context, Integer.valueOf(type), extras });
  }

  public static Object readCmd(String cmd, Object args)
  {
    return invokeReadCmd(cmd, args, null);
  }

  /**
   * Unlike writes, reads are never queued: while the plugin is not loaded the call is only logged
   * and null is returned, so callers must tolerate null. The callback is passed through to the
   * plugin's readData.
   */
  public static Object invokeReadCmd(String cmd, Object args, PluginCommander.ReadDataCallback callback)
  {
    try
    {
      if (QmiCorePluginManager.getInstance().isLoaded())
      {
        Log.i("QmiSdkApi", "invokeQmiReadCmd:[cmd:" + cmd + "|args:" + args + "]");
        return QmiCorePluginManager.getInstance().readData("com.tencent.qqgamemi.plugin.core", cmd, args, null, callback);
      }
      Log.i("QmiSdkApi", "invokeQmiReadCmd:[cmd:" + cmd + "|args:" + args + "] when ignore");
    }
    catch (Exception e)
    {
      Log.e("QmiSdkApi", e.getMessage(), e);
    }
    return null;
  }

  /**
   * Sent to the core plugin as one read command whose args pack the target plugin id and this
   * call's arguments in order.
   */
  public static Object readDataFromPlugin(String pluginId, String command, Object data, Object extra, PluginCommander.ReadDataCallback callback)
  {
    return readCmd("qmi.readDataFromPlugin", new Object[] { pluginId, command, data, extra, callback });
  }

  public static void writeCmd(String cmd, Object args)
  {
    try
    {
      if (QmiCorePluginManager.getInstance().isLoaded())
      {
        Log.i("QmiSdkApi", "invokeQmiWriteCmd:[cmd:" + cmd + "|args:" + args + "]");
        QmiCorePluginManager.getInstance().writeCommand("com.tencent.qqgamemi.plugin.core", cmd, args);
      }
      else
      {
        // The plugin may have finished loading meanwhile, so check again under the lock
        boolean loaded = false;
        try
        {
          commandLock.writeLock().lock();
          // The write lock makes this check and the add atomic with respect to
          // flushPendingCommands copying and clearing the list.
          if (!QmiCorePluginManager.getInstance().isLoaded())
          {
            Log.i("QmiSdkApi", "add write cmd to pending list:[cmd:" + cmd + "|args:" + args + "]");
            pendingCommands.add(new PendingCommand(cmd, args));
          }
          else
          {
            loaded = true;
          }
        }
        finally
        {
          commandLock.writeLock().unlock();
        }
        if (loaded)
        {
          Log.i("QmiSdkApi", "invokeQmiWriteCmd:[cmd:" + cmd + "|args:" + args + "] when ignore");
          // The command is sent outside the lock, so a slow plugin call does not block other
          // writers or a flush.
          QmiCorePluginManager.getInstance().writeCommand("com.tencent.qqgamemi.plugin.core", cmd, args);
        }
      }
    }
    catch (Exception e)
    {
      Log.e("QmiSdkApi", e.getMessage(), e);
    }
  }

  // Sends the commands queued while the core plugin was not loaded
  static void flushPendingCommands()
  {
    ArrayList commands;
    try
    {
      commandLock.writeLock().lock();
      // Copying and then clearing under the lock lets the sends below run unlocked; commands
      // queued during those sends wait for the next flush.
      commands = new ArrayList(pendingCommands);
      pendingCommands.clear();
    }
    finally
    {
      commandLock.writeLock().unlock();
    }
    // Commands go out in the order they were queued.
    Iterator iterator = commands.iterator();
    while (iterator.hasNext())
    {
      PendingCommand pending = (PendingCommand)iterator.next();
      LogUtil.d("QmiSdkApi", "send pending cmd:" + pending.cmd);
      QmiCorePluginManager.getInstance().writeCommand("com.tencent.qqgamemi.plugin.core", pending.cmd, pending.args);
    }
  }

  private static void init(Context context)
  {
    try
    {
      Log.i("QmiSdkApi", "QmiSdkApi init --> context:" + context);
      // appContext is set once, from the first non-null context; later calls leave it unchanged.
      if ((appContext == null) && (context != null))
        appContext = context.getApplicationContext();
      if (context != null)
        QmiCorePluginManager.init(context);
    }
    catch (Throwable t)
    {
      // Throwable is caught, so an init failure is only logged and the caller still goes on to
      // send its command.
      Log.e("QmiSdkApi", "QmiSdkApi init error! " + t.getMessage(), t);
    }
  }

  public static abstract interface QmiOperation
  {
  }

  private static class PendingCommand
  {
    String cmd;
    Object args;

    PendingCommand(String cmd, Object args)
    {
      this.cmd = cmd;
      this.args = args;
    }
  }

  public static abstract interface GetPluginListCallback
  {
  }
}
