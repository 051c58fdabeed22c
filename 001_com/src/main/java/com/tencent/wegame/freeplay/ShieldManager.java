/*
 * Runs an in-game shielding session. startShielding marks a game as active and records its id;
 * when SMS or phone shielding is configured, it also starts an alarm and schedules a delayed poll
 * broadcast. stopShielding cancels these and posts a message that flushes a final notification.
 * Blocked callers reported through the listener build up in a list shared by the listener and the
 * main-looper handler, and each report rebuilds one notification. registerReceiver and
 * unregisterReceiver wrap start and stop with attaching and detaching the phone receiver, and
 * refreshShield cycles both while a game is running.
 */
package com.tencent.wegame.freeplay;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.ConfigManager;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.freeplay.notification.NotificationUtil;

import java.util.ArrayList;

public class ShieldManager
{
  /**
   * Lazily created by the synchronized getInstance; the private constructor leaves that as the
   * only way to obtain it.
   */
  private static ShieldManager instance;
  /**
   * Set true by startShielding and false by stopShielding; the handler posts the final
   * notification only once it is false, and refreshShield does nothing while it is false.
   */
  private boolean inGame = false;
  /**
   * Read by ShieldTimeoutTask and logged by onPollEvent; this class never assigns it.
   */
  long lastUpdateTime;
  /**
   * Written on each onPollEvent. It starts at zero, so the first startShielding sees a delta equal
   * to the current time and always schedules its own poll.
   */
  private long lastPollTime;
  /**
   * Id of the game the session was started for; empty until the first startShielding, and
   * onPollEvent treats empty as matching any id.
   */
  private String gameOriginalGameId = "";
  /**
   * Only type 1 is handled: the caller is appended and the notification is rebuilt at once without
   * sound; other types are ignored.
   */
  private ShieldListener shieldListener = new ShieldListener()
  {
    public void onShieldEvent(int type, String caller) {
      switch (type) {
        case 1:
          ShieldManager.this.blockedCallers.add(caller);
          ShieldManager.this.notifyBlockedCalls(false);
      }
    }
  };
  private ReceiverManager receiverManager = ReceiverManager.getInstance();

  /**
   * Callers blocked in the current session, in arrival order; the first entry names the
   * notification. It is cleared only by the handler after the game ends.
   */
  private ArrayList<String> blockedCallers = new ArrayList();
  /**
   * Message 1 comes from stopShielding. It repeats the notification and then clears the list, so
   * the next session starts empty. An empty list skips the step, which keeps notifyBlockedCalls
   * from reading get(0) on no entries.
   */
  private final Handler handler = new Handler(MainLooper.getInstance().getLooper()) {
    public void handleMessage(Message message) {
      switch (message.what) {
        case 1:
          TLog.i("ShieldManager", "receive SEND_NOTIFY msg");

          if ((!ShieldManager.this.inGame) && (!ShieldManager.this.blockedCallers.isEmpty())) {
            // inGame was just checked to be false, so this passes true and the summary
            // notification plays sound.
            ShieldManager.this.notifyBlockedCalls(!ShieldManager.this.inGame);
            ShieldManager.this.blockedCallers.clear();
          }
          break;
      }
    }
  };

  private ShieldManager()
  {
  }

  public static abstract interface ShieldListener
  {
    public abstract void onShieldEvent(int type, String caller);
  }

  /**
   * Request code 10000 is the same number used as the notification id in notifyBlockedCalls.
   */
  private PendingIntent createCallLogIntent()
  {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setType("vnd.android.cursor.dir/calls");
    intent.addFlags(268435456);
    return PendingIntent.getActivity(ContextHolder.getApplicationContext(), 10000, intent, 134217728);
  }

  /**
   * Requires a non-empty blockedCallers, since get(0) is read in both branches. With callers [a,
   * b, c] the text names a and the count 3; with only [a] it names a alone. Every call passes the
   * same id, 10000.
   */
  private void notifyBlockedCalls(boolean sound)
  {
    String str;
    if (this.blockedCallers.size() > 1)
      str = String.format("游戏中<font color='red'>%s</font>等%d个联系人来电, 点击查看", new Object[] { this.blockedCallers.get(0), Integer.valueOf(this.blockedCallers.size()) });
    else {
      str = String.format("游戏中联系人<font color='red'>%s</font>来电, 点击查看", new Object[] { this.blockedCallers.get(0) });
    }

    Spanned spanned = Html.fromHtml(str);
    PendingIntent pendingIntent = createCallLogIntent();

    NotificationUtil.showNotificationWithFlags(ContextHolder.getApplicationContext(), 10000, "游戏中屏蔽电话", spanned, null, null, pendingIntent, false, sound);
  }

  /**
   * Synchronized on the class, so concurrent first calls create a single instance.
   */
  public static final synchronized ShieldManager getInstance()
  {
    if (instance == null)
      instance = new ShieldManager();
    return instance;
  }

  /**
   * The phone receiver is attached only when shield_phone is true; the SMS flag is read here only
   * for logging. startShielding runs whatever the flags are and reads both again.
   */
  public void registerReceiver(AlarmMgr.AlarmReson alarmReson, String gameId)
  {
    boolean menableShieldMsg = UserConfigHelper.isShieldSmsEnabled();
    boolean menableShieldPhone = ConfigManager.getInstance().getBooleanConfig("shield_phone", false);
    TLog.i("ShieldManager", "registReceiver:" + alarmReson + ", gameId:" + gameId + ", shieldMsg:" + menableShieldMsg + ", shieldPhone:" + menableShieldPhone + ", " + ProcessUtil.getProcessName());
    if (menableShieldPhone) {
      this.receiverManager.registerPhoneReceiver(this.shieldListener);
    }
    getInstance().startShielding(alarmReson, gameId);
  }

  /**
   * Detaches the phone receiver even if registerReceiver never attached it, then stops the
   * session.
   */
  public void unregisterReceiver(AlarmMgr.AlarmReson alarmReson, String gameId) {
    TLog.i("ShieldManager", "unregistReceiver reason:" + alarmReson + ", gameId:" + gameId);
    this.receiverManager.unregisterPhoneReceiver();
    getInstance().stopShielding(alarmReson, gameId);
  }

  /**
   * Applies changed config flags to a running session by stopping and restarting it under the same
   * id. When called on the main looper thread, the flush message from the stop is handled after
   * the restart has set inGame back to true, so no summary is posted.
   */
  public synchronized void refreshShield() {
    if (this.inGame) {
      unregisterReceiver(AlarmMgr.AlarmReson.SWITCH_CHANGE, this.gameOriginalGameId);
      registerReceiver(AlarmMgr.AlarmReson.SWITCH_CHANGE, this.gameOriginalGameId);
    }
  }

  /**
   * The poll time is recorded first, so even a mismatched poll delays the next handler poll by
   * INTERVAL_MS. A poll for a different game ends the session, passing the incoming id rather than
   * the stored one; an empty or matching id only logs.
   */
  public void onPollEvent(String gameId)
  {
    TLog.i("ShieldManager", "onPollEventSend, mGameOriginalGameId:" + this.gameOriginalGameId + ", gameId:" + gameId + ", lastUpdateTime:" + this.lastUpdateTime + ", polling app:" + ProcessUtil.getPollingApp());

    this.lastPollTime = System.currentTimeMillis();
    if ((TextUtils.isEmpty(this.gameOriginalGameId)) || (this.gameOriginalGameId.equals(gameId))) {
      if (EnvConfig.isTestEnv()) {
        TLog.i("ShieldManager", "debug mode, disable timeout detect, return");
      }
      else {
        TLog.i("ShieldManager", "poll game state is disabled");
      }
    }
    else {
      unregisterReceiver(AlarmMgr.AlarmReson.POLL_GAME_OVER, gameId);
      TLog.i("ShieldManager", "gameId not equal, process maybe crashed and restart");
    }
  }

  /**
   * inGame and the id are set even when both flags are off, but then no alarm or poll starts. If
   * the last poll was less than INTERVAL_MS ago, no handler poll is scheduled; otherwise a
   * broadcast carrying gameId is sent from the main looper after INTERVAL_MS.
   */
  public synchronized void startShielding(AlarmMgr.AlarmReson alarmReson, final String gameId)
  {
    boolean menableShieldMsg = UserConfigHelper.isShieldSmsEnabled();
    boolean menableShieldPhone = ConfigManager.getInstance().getBooleanConfig("shield_phone", false);
    TLog.i("ShieldManager", "meableshieldMsg:" + menableShieldMsg + ", menableShieldPhone:" + menableShieldPhone);
    this.inGame = true;
    this.gameOriginalGameId = gameId;
    if ((menableShieldMsg) || (menableShieldPhone)) {
      AlarmMgr.getInstance().startAlarm(alarmReson, gameId, "alarm");

      long delta = System.currentTimeMillis() - this.lastPollTime;
      if (delta < AlarmMgr.INTERVAL_MS) {
        TLog.i("ShieldManager", "last send polling til now is " + delta + ", it is too short, return");
      } else {
        this.handler.postDelayed(new Runnable() {
          public void run() {
            ContextHolder.getApplicationContext().sendBroadcast(AlarmMgr.createPollIntent(gameId, "handler"));
          } } , AlarmMgr.INTERVAL_MS);
      }
  }
}

/**
 * removeCallbacksAndMessages(null) drops any pending delayed poll and any unhandled flush message
 * before the new one is queued, so one stop yields one summary. inGame is cleared first so the
 * handler sees false.
 */
public synchronized void stopShielding(AlarmMgr.AlarmReson alarmReson, String gameId)
{
    AlarmMgr.getInstance().stopAlarm(alarmReson, gameId);
    this.handler.removeCallbacksAndMessages(null);
    this.inGame = false;
    this.handler.sendEmptyMessage(1);
}
}
