package com.tencent.wegame.freeplay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.freeplay.ProcessUtil;
import com.tencent.wegame.freeplay.ShieldManager;

public class PollReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any exception is logged, so a failed poll never escapes onReceive.
        try {
            String action = intent.getAction();

            // Only the poll action is handled; others are logged and dropped.
            if (!"com.tencent.gamehelper.smoba.poll_action".equals(action)) {
                TLog.i("PollReceiver", "unkown action;" + action);
                return;
            }

            String gameId = intent.getStringExtra("game_id");
            String scene = "BootObj/TGPSDKSys";

            String from = intent.getStringExtra("from");
            TLog.i("PollReceiver", "gameId:" + gameId + ", scene:" + scene
                    + ", from:" + from);

            Intent gamePluginMsgIntent = new Intent("com.tencent.tgp.wzry.gameplugin.msg");
            // setPackage limits delivery to the plugin package.
            gamePluginMsgIntent.setPackage(ProcessUtil.pluginPackageName);
            gamePluginMsgIntent.putExtra("cmd",
                    "query_game_state");
            gamePluginMsgIntent.putExtra("scene",
                    "BootObj/TGPSDKSys");
            gamePluginMsgIntent.putExtra("method",
                    "pollGameState");
            // An empty or missing game_id is sent as the fixed value "dd", but onPollEvent below
            // still gets the raw value, which may be null.
            gamePluginMsgIntent.putExtra("param",
                    TextUtils.isEmpty(gameId) ? "dd" : gameId);
            context.sendBroadcast(gamePluginMsgIntent);

            ShieldManager.getInstance().onPollEvent(gameId);
        } catch (Throwable e) {
            TLog.e("PollReceiver", "", e);
        }


    }

}
