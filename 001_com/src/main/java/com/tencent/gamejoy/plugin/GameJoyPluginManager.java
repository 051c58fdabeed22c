/*
 * Lazily created singleton that starts plugins and sends them commands through the library
 * PluginManager, holding commands back until ready is true. The constructor configures that
 * PluginManager for platform id "gamejoy" with GameJoyPluginShellActivity as shell and registers a
 * PluginEventListener holding this instance. sendCommand writes through once ready is true and
 * otherwise queues the command under the write lock; flushPendingCommands later empties the queue
 * and replays its commands in arrival order.
 */
package com.tencent.gamejoy.plugin;

import android.content.Intent;

import com.tencent.component.plugin.PluginCommander;
import com.tencent.component.plugin.PluginManager;
import com.tencent.component.plugin.PluginPlatformConfig;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class GameJoyPluginManager
{
	/**
	 * Read first without the lock in sendCommand, then again under it, so a command is never queued
	 * after the flush that follows the change. It is volatile so that a change made on another
	 * thread is seen there.
	 */
	volatile boolean ready;

	private PluginManager pluginManager;

    /**
     * Static queue shared with flushPendingCommands; it is only touched while holding the write
     * lock.
     */
    private static ArrayList<PluginCommand> pendingCommands = new ArrayList<PluginCommand>();
	
	/**
	 * volatile so getInstance's unlocked check sees a fully built instance.
	 */
	private static volatile GameJoyPluginManager instance;

    /**
     * Only its write lock is used, so it acts as a plain mutual-exclusion lock.
     */
    private static ReadWriteLock lock = new ReentrantReadWriteLock();
	
	private GameJoyPluginManager()
	{
		PluginPlatformConfig config = new PluginPlatformConfig();
		config.pluginShellActivityClass = GameJoyPluginShellActivity.class;
		config.platformId = "gamejoy";
		
		pluginManager = PluginManager.getInstance(DLApp.getAppContext(), config);
		pluginManager.addPluginListener(new PluginEventListener(this));
	}
	
	public void init()
	{

	}
	
	public void startPlugin(String pluginId)
	{
		// Passes a null intent to PluginManager.
		startPluginWithIntent(pluginId, null);
	}
	
	public void startPluginWithIntent(String pluginId, Intent intent)
	{
		pluginManager.startPlugin(pluginId, intent);
	}

    /** 向业务发送命令并写入数据
     * @param id 插件的id
     * @param command 命令
     * @param data 数据
     */
    public void sendCommand(String id, String command, Object data)
    {
        // 向业务发送命令前，检查业务是否已经启动了
        if(!ready)
        {
            try
            {
                DLog.debug("GameJoyPluginManager", "pending to send cmd : " + command + " | id:" + id);
                lock.writeLock().lock();
                if(!ready)
                {
                    // 如果业务还没启动，也不知道什么时候启动，缓存命令之后，等业务发送onReady消息之后再处理命
                    PluginCommand pcmd = new PluginCommand(id, command, data);
                    pendingCommands.add(pcmd);
                    // The return still passes through finally, so the lock is released.
                    return;
                }
            }
            finally
            {
                lock.writeLock().unlock();
            }
        }
        // Reached when ready was true on the first check or on the recheck under the lock.
        pluginManager.writeCommandToPlugin(id, command, data);
    }

    final void flushPendingCommands()
    {
        ArrayList<PluginCommand> newCommands = null;
        try
        {
            lock.writeLock().lock();
            // Copying and clearing under the lock lets the sends below run unlocked, so
            // sendCommand can keep queuing meanwhile; commands queued after the copy wait for a
            // later flush.
            newCommands = new ArrayList<PluginCommand>(pendingCommands);

            pendingCommands.clear();
        }
        finally
        {
            lock.writeLock().unlock();
        }


        for (PluginCommand cmd : newCommands)
        {
            RLog.info("GameJoyPluginManager", "send pending cmd:" + cmd.command + " | isReadCommand:" + cmd.isReadCommand);

            if (cmd.isReadCommand)
            {
                pluginManager.readDataFromPlugin(cmd.pluginId, cmd.command, cmd.data, null, cmd.callback);
            }
            else
            {
                pluginManager.writeCommandToPlugin(cmd.pluginId, cmd.command, cmd.data);
            }
        }
    }
	
	public static GameJoyPluginManager getInstance()
	{
		if (null == instance)
		{
			synchronized (GameJoyPluginManager.class)
			{
				// The second check inside the monitor stops two threads that both saw null from
				// each constructing a manager.
				if (null == instance)
				{
					instance = new GameJoyPluginManager();
				}
			}
		}
		
		return instance;
	}

    private static class PluginCommand
    {
        String pluginId;
        String command;
        Object data;
        boolean isReadCommand;
        PluginCommander.ReadDataCallback callback;

        PluginCommand(String pluginId, String command, Object data)
        {
            this.pluginId = pluginId;
            this.command = command;
            this.data = data;

        }
    }
	
}
