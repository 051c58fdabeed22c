/*
 * Reports a game action whenever a download's state change carries category code 3. start
 * registers the main-looper handler as a download observer. A 1101 message with an ApkDownloadInfo
 * leads to sendGameAction, which sends the info through protocolSend and names the same handler
 * for the reply, and replies 6300 and 6301 are only logged. stop unregisters and clears the
 * singleton, so the next getInstance builds a new manager.
 */
package com.tencent.gamejoy.controller;

import TelreZo.TGameActionInfo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class ReportGameActionManager implements Handler.Callback
{
    private static volatile ReportGameActionManager instance = null;

    Handler handler = null;
    private Context context = DLApp.getAppContext();

    private ReportGameActionManager()
    {
        // The handler runs on the main looper and dispatches its messages to handleMessage here.
        handler = new Handler(context.getMainLooper(), this);
    }

    public static ReportGameActionManager getInstance()
    {
        if (instance == null)
        {
            synchronized (ReportGameActionManager.class)
            {
                if (instance == null)
                {
                    instance = new ReportGameActionManager();
                }
            }
        }
        return instance;
    }

    public void start()
    {
        registerListener();
    }

    public void stop()
    {
        unregisterListener();
        // After this, callers should obtain a fresh object through getInstance rather than reuse
        // this one.
        handler = null;
        instance = null;
    }

    public void registerListener()
    {
        MainLogicCtrl.download.addDownloadObserver(handler);
    }

    public void unregisterListener()
    {
        MainLogicCtrl.download.removeDownloadObserver(handler);
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1101:
                RLog.infoStart("Kestrel", "MSG_DOWNLOAD_STATE_CHANGE");
                ApkDownloadInfo info = (ApkDownloadInfo) msg.obj;
                onDownloadStateChanged(info);
                break;

            case 6300:
                RLog.infoStart("Kestrel", "MSG_SEND_GAME_ACTION");
                break;

            case 6301:
                RLog.infoStart("Kestrel", "MSG_SEND_GAME_ACTION_ERROR");
                break;
            default:
                break;
        }
        return false;
    }

    private void onDownloadStateChanged(ApkDownloadInfo info)
    {
        int categoryCode = info.getCategoryCode();
        switch (categoryCode)
        {
            case 3:
                // The action carries the download's updateTime and a type of 1.
                TGameActionInfo gameInfo = new TGameActionInfo(info.updateTime, (short) 1);
                sendGameAction(gameInfo);
                break;

            default:
                break;
        }
    }

    public void sendGameAction(TGameActionInfo gameInfo)
    {
        // 包装成List，这是传输的格式
        List<TGameActionInfo> list = new ArrayList<TGameActionInfo>(1);
        if (list != null)
            list.add(gameInfo);
        // The one-element list is passed as a raw ArrayList together with this handler, which
        // later receives 6300 or 6301.
        MainLogicCtrl.protocolSend.reportGameAction(handler, (ArrayList) list);
    }
}
