/*
 * Schedules a repeating wake-up broadcast to PollReceiver that carries a game id and a source tag,
 * and cancels it again. Start and stop both build their PendingIntent through createPendingIntent
 * with the same action and request code, so stop finds the alarm that start set. alarmRunning
 * records only which of the two was called last on the singleton.
 */
package com.tencent.wegame.freeplay;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.freeplay.receiver.PollReceiver;

public class AlarmMgr {
    /**
     * Poll period is 5000 ms in the test environment and 15000 ms otherwise.
     */
    public static final long INTERVAL_MS = EnvConfig.isTestEnv() ? 5 * 1000 : 15 * 1000;
    private static AlarmMgr instance;
    private boolean alarmRunning;

    public static final synchronized AlarmMgr getInstance() {
        if (instance == null) {
            instance = new AlarmMgr();
        }
        return instance;
    }

    private AlarmMgr() {
    }

    @Deprecated
    public void startAlarm(AlarmReson reson,String gid,String from) {
        TLog.i("AlarmMgr", "start alarm, reson:" + reson);
        alarmRunning = true;
        AlarmManager manager = (AlarmManager) ContextHolder.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // The first broadcast fires one interval from now, for example 15 s, and then repeats
        // every interval. RTC_WAKEUP wakes the device. Scheduling the same PendingIntent again
        // replaces the earlier alarm instead of adding a second one.
        manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + INTERVAL_MS, INTERVAL_MS, createPendingIntent(gid,from));
    }

    @Deprecated
    public void stopAlarm(AlarmReson reson, String gid) {
        alarmRunning = false;
        AlarmManager manager = (AlarmManager) ContextHolder.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // The "from" extra differs from the one used at start, but PendingIntent matching ignores
        // extras, so this still resolves to the scheduled intent before both are cancelled.
        PendingIntent pendingIntent = createPendingIntent(gid, "stop");
        TLog.i("AlarmMgr", "stop alarm, reson:" + reson + ", intent:" + pendingIntent + ", " + ProcessUtil.getProcessName());
        manager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    private static PendingIntent createPendingIntent(String gid,String from) {
        Intent intent = createPollIntent(gid,from);
        // A fixed request code of 1024 plus FLAG_UPDATE_CURRENT gives one shared PendingIntent,
        // whose game id and source are overwritten by the latest call.
        PendingIntent pending = PendingIntent.getBroadcast(ContextHolder.getApplicationContext(),
                1024, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pending;
    }

    @NonNull
    public static Intent createPollIntent(String gid,String from) {
        Intent intent = new Intent(ContextHolder.getApplicationContext(), PollReceiver.class);
        intent.setAction("com.tencent.gamehelper.smoba.poll_action");
        intent.putExtra("game_id", gid);
        intent.putExtra("from", from);
        return intent;
    }

    public enum AlarmReson {
        TIME_OUT("timeout"),
        GAME_OVER("game_over"),
        GAME_START("game_start"),
        POLL_GAME_OVER("poll_game_over"),
        POLL_IN_GAME("poll_in_game"),
        DESTROY("service_destroy"),
        SWITCH_CHANGE("switch_changed");

        private final String reson;

        AlarmReson(String reson) {
            this.reson = reson;
        }

        @Override
        public String toString() {
            return reson;
        }
    }

}
