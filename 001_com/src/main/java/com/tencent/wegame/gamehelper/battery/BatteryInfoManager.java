/*
 * Tracks how fast the battery drains while a game runs, and estimates the remaining battery time
 * for listeners that register for it. A single process-wide instance is set up once with a Context
 * through init. That call registers receivers for power connect, power disconnect and system
 * dialogs, and it caches the sticky battery-change Intent that the charging and level checks read.
 * startRecording stores the game in SharedPreferences and starts a 30-second collection loop that
 * saves start and end battery snapshots. reportBatteryInfo reads those snapshots, clears them, and
 * posts a report on the network executor if the level fell. Remaining-time queries go to a server
 * when the network is up and otherwise use a local estimate built from the power profile.
 */
package com.tencent.wegame.gamehelper.battery;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.NetworkStateUtils;
import com.tencent.wegame.common.utils.VersionUtils;
import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos.ENetType;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BatteryInfoManager {
    /**
     * Each entry is a one-entry map that pairs a game id with a weakly held listener. The power
     * receiver drops entries whose listener has been garbage collected.
     */
    private List<Map<Long, WeakReference<DeviceBatteryLeastCallback>>> callbacks = new ArrayList();
    /**
     * Null until init runs. The Runnable classes in this package read it directly through the
     * manager, so init must come first.
     */
    Context context;

    /**
     * Battery capacity read by reflection from the platform power profile. It stays 0.0 until init
     * or refreshBatteryCapacity reads it successfully.
     */
    private double batteryCapacity;

    /**
     * Latest sticky battery-change Intent, which every level and charging check reads. It is null
     * before init or if the system has not sent one.
     */
    private Intent batteryIntent;
    private BroadcastReceiver powerReceiver;
    private BroadcastReceiver dialogReceiver;
    private Handler handler;
    /**
     * Pending 30-second collection tick. It is non-null while a tick is queued on handler, and it
     * is reset when the tick is rescheduled or the home key is pressed.
     */
    private Runnable delayedTask;
    private SharedPreferences prefs;
    private Lock lock = new ReentrantLock();

    /**
     * The holder class defers creating the singleton until getInstance first runs, and the JVM's
     * class initialization makes that creation happen once.
     */
    private static class Instance {
        static BatteryInfoManager instance = new BatteryInfoManager();
    }

    /**
     * Builds the dialog receiver and opens the preferences. The application context from
     * ContextHolder must already be available, and the receiver is registered only later, in init.
     */
    private BatteryInfoManager() {
        this.dialogReceiver = new BroadcastReceiver() {
            String SYSTEM_REASON = "reason";
            String SYSTEM_HOME_KEY = "homekey";
            String SYSTEM_RECENT_APPS = "recentapps";

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra(SYSTEM_REASON);
                    // Only a home-key press counts, and only on API levels above M. stopRecording
                    // runs one last tick that posts a new delayed task (on these levels the game
                    // always counts as foreground), so the removal afterwards is what actually
                    // stops the loop.
                    if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            stopRecording();
                            if (delayedTask != null){
                                handler.removeCallbacks(delayedTask);
                                delayedTask = null;
                            }
                        }
                    }
                }
            }
        };

        loadPrefs();
    }

    public static BatteryInfoManager getInstance() {
        return Instance.instance;
    }

    /**
     * Holds the current recording: game package and id, plus start and end level, voltage and
     * elapsed-realtime stamps. A value of -1 means unset.
     */
    private void loadPrefs() {
        prefs = ContextHolder.getApplicationContext().getSharedPreferences("battery_change_cach", Context.MODE_PRIVATE);
    }

    /**
     * Must run before anything that uses context. registerPowerReceiver reads this.context, so the
     * field is assigned first. Calling it again registers the receivers again.
     */
    public void init(Context context) {
        this.context = context;

        registerPowerReceiver();

        refreshBatteryIntent();

        // registerDialogActonReceiver
        context.registerReceiver(dialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        String className = "com.android.internal.os.PowerProfile";
        try {
            // Reads the capacity through reflection on the platform's internal PowerProfile class.
            // Any listed exception is only printed and leaves batteryCapacity unchanged; the
            // result is expected to be a Double.
            Class<?> powerProfileClass = Class.forName(className);
            // 反射到的类的构造方法有参数
            Constructor<?> constr = powerProfileClass.getConstructor(Context.class);
            Object instance = constr.newInstance(context);
            Method method = powerProfileClass.getMethod("getBatteryCapacity");
            // 执行方法,方法名为getBatteryCapacity
            Object result = method.invoke(instance);
            batteryCapacity = (Double) result;
            TLog.i("BatteryInfoManager", "totalBattery=" + batteryCapacity);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registering a null receiver for the sticky battery-change action returns the last such
     * broadcast without subscribing. The result may be null.
     */
    private void refreshBatteryIntent() {
        if (context != null) {
            batteryIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    private void registerPowerReceiver(){
        powerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Refreshes the snapshot first so that the charging state and level read below are
                // current for this event.
                refreshBatteryIntent();
                // On plug-in, the latest level is saved as the end snapshot and the session is
                // reported and cleared. The drain measured up to the moment of connection is sent,
                // and isCharging then keeps later ticks from recording.
                if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
                    saveBatteryStatus();
                    reportBatteryInfo(true);
                }

                // On both connect and disconnect, every listener that is still alive gets a fresh
                // estimate. Collected ones are removed through the iterator so the loop can
                // continue.
                for (Iterator<Map<Long, WeakReference<DeviceBatteryLeastCallback>>> callbackIterator = callbacks.iterator();
                     callbackIterator.hasNext(); ) {
                    Map<Long, WeakReference<DeviceBatteryLeastCallback>> callbackMap = (Map) callbackIterator.next();
                    if (!callbackMap.isEmpty()) {
                        Map.Entry<Long, WeakReference<DeviceBatteryLeastCallback>> callbackEntry = callbackMap.entrySet().iterator().next();
                        WeakReference<DeviceBatteryLeastCallback> callbackWeakReference = callbackEntry.getValue();
                        DeviceBatteryLeastCallback callback = callbackWeakReference.get();
                        if (callback != null) {
                            dispatchLeastTime(callbackEntry.getKey(), callback);
                        } else {
                            callbackIterator.remove();
                        }
                    }
                }
            }
        };

        IntentFilter powerIntentFilter = new IntentFilter();
        powerIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        powerIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        context.registerReceiver(powerReceiver, powerIntentFilter);
    }

    /**
     * Only a weak reference is kept, so the caller must hold the listener strongly to keep getting
     * updates. Registering the same listener twice adds a second entry, and the first estimate is
     * sent right away.
     */
    public void registerCallback(long gameId, DeviceBatteryLeastCallback deviceBatteryTimeCallback) {
        Map<Long, WeakReference<DeviceBatteryLeastCallback>> callbackMap = new HashMap();
        callbackMap.put(gameId, new WeakReference(deviceBatteryTimeCallback));
        callbacks.add(callbackMap);

        refreshBatteryIntent();

        dispatchLeastTime(gameId, deviceBatteryTimeCallback);

    }

    private void dispatchLeastTime(long gameId, DeviceBatteryLeastCallback deviceBatteryTimeCallback) {
        // Charging reports (true, 0). Otherwise the level fraction is computed, and the remaining
        // minutes come from the server or, as a fallback, from estimateLeastTime. Nothing is
        // delivered if the preferences or the battery Intent are missing.
        if (isCharging()) {
            deviceBatteryTimeCallback.onLeastTime(true, 0);
        } else {
            if (prefs == null || batteryIntent == null) return;

            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            // Example: level 45 and scale 100 give 0.45. A missing scale of 0 gives Infinity, or
            // NaN when the level is also 0.
            double batteryLevel = 1.0 * level / scale;

            // With no network the server is skipped and the local estimate is delivered
            // synchronously.
            if (!NetworkStateUtils.isNetworkAvailable(context)) {
                // 使用不精确方法估算时间，单位是分钟
                deviceBatteryTimeCallback.onLeastTime(false, (int) estimateLeastTime(batteryLevel));
                return;
            }

            String manufacturer = android.os.Build.MANUFACTURER;
            String model = android.os.Build.MODEL;

            QueryBatteryLeastTimeProto.Param queryParam = new QueryBatteryLeastTimeProto.Param();
            SessionServiceProtocol service = WGServiceManager.getService(SessionServiceProtocol.class);
            queryParam.gameId = gameId;
            // Example key: manufacturer and model joined by a hyphen, such as "Maker-Model1".
            queryParam.deviceModel = manufacturer + "-" + model;
            // The server expects a percentage, so 0.45 is sent as 45.0.
            queryParam.batteryNowClass = batteryLevel * 100; // 传入百分比

            new QueryBatteryLeastTimeProto().postReq(queryParam, new ProtocolCallback<QueryBatteryLeastTimeProto.Result>() {

                @Override
                public void onSuccess(QueryBatteryLeastTimeProto.Result result) {
                    handleResult(result);
                }

                @Override
                public void onFail(int errCode, String errMsg, QueryBatteryLeastTimeProto.Result result) {
                    handleError(errCode, errMsg, result);
                }

                public void handleResult(QueryBatteryLeastTimeProto.Result result) {
                    // A result code of 0 means powerLeastMin is valid and is passed through. Any
                    // other code falls back to the local estimate computed from the same
                    // batteryLevel captured before the request.
                    if (result.result == 0) {
                        // 分钟
                        deviceBatteryTimeCallback.onLeastTime(false, result.powerLeastMin);
                    } else {
                        // 使用不精确方法估算时间，单位是分钟
                        deviceBatteryTimeCallback.onLeastTime(false, (int) estimateLeastTime(batteryLevel));
                    }
                }

                public void handleError(int errCode, String errMsg, QueryBatteryLeastTimeProto.Result result) {
                    // 使用不精确方法估算时间，单位是分钟
                    deviceBatteryTimeCallback.onLeastTime(false, (int) estimateLeastTime(batteryLevel));
                }
            });
        }
    }

    /**
     * Defaults to 720 minutes scaled by the fraction, so 0.5 gives 360. If the power profile can
     * be reached, it instead divides the remaining capacity by the summed average draw of screen,
     * active CPU and Wi-Fi, and converts hours to minutes.
     */
    private double estimateLeastTime(double batteryLevel) {
        // default = 720 minute, unit minute
        double leastTime = 720 * batteryLevel;

        String className = "com.android.internal.os.PowerProfile";
        try {
            Class<?> powerProfileClass = Class.forName(className);
            // 反射到的类的构造方法有参数
            Constructor<?> constr = powerProfileClass.getConstructor(Context.class);
            Object instance = constr.newInstance(context);

            Method getAveragePowerMethod;
            getAveragePowerMethod = powerProfileClass.getMethod("getAveragePower",String.class);
            // 屏幕、CPU活跃和WIFI的平均耗电之和
            double speedBattery = (Double)getAveragePowerMethod.invoke(instance, "screen.on")+
                                   (Double)getAveragePowerMethod.invoke(instance, "cpu.active")+
                                   (Double)getAveragePowerMethod.invoke(instance, "wifi.on");

            // Example: capacity 3000, fraction 0.5 and draw 300 give 1500 / 300 = 5 hours, which
            // is 300 minutes. If batteryCapacity was never read it is 0, and the estimate becomes
            // 0.
            leastTime = (batteryCapacity * batteryLevel / speedBattery) * 60;
            TLog.i("BatteryInfoManager", "totalBattery=" + batteryCapacity + ";speedBattery=" + speedBattery + ";percent=" + batteryLevel + ";leastTime=" + leastTime);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return leastTime;
    }

    public void startRecording(long gameId, String gamePackName) {
        // Reports and clears any leftover session first, so each recording starts from empty
        // snapshots.
        reportBatteryInfo(true);

        if (isCharging()) {
            TLog.i("BatteryInfoManager", "is in charg ");
        } else {
            if (prefs == null) return;

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("batteryGamePackName", gamePackName);
            editor.putLong("batteryGameId", gameId);
            editor.apply();
            // serviceActive true takes the first snapshot and schedules the loop even if the game
            // is not yet detected as foreground. While charging nothing is stored and no loop
            // starts.
            collectBatteryInfo(true);
        }
    }

    /**
     * True when the status is charging or the plug type is AC or USB. A wireless plug counts only
     * through the status. Without a cached Intent the result is false.
     */
    public boolean isCharging() {
        boolean isCharging = false;
        if (batteryIntent != null) {
            final int batteryStatus = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Despite the variable name, this holds the EXTRA_PLUGGED plug type, not a level.
            final int batteryLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING
                    || batteryLevel == BatteryManager.BATTERY_PLUGGED_AC
                    || batteryLevel == BatteryManager.BATTERY_PLUGGED_USB) {
                isCharging = true;
            }
        }
        return isCharging;
    }

    /**
     * Returns (0, 0) when no Intent has been cached, so callers must guard against dividing by the
     * scale.
     */
    public Pair getLevelAndScale() {
        int level = 0;
        int scale = 0;
        if (batteryIntent != null) {
            level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        }
        return new Pair<Integer, Integer>(level, scale);
    }

    /**
     * Re-reads the capacity and accepts a Double, Float, Long or Integer result. Other types and
     * any failure leave it unchanged. The returned value is always 0; only the field is updated.
     */
    public int refreshBatteryCapacity() {
        int currentPercentage = 0;
        String className = "com.android.internal.os.PowerProfile";
        try {
            Class<?> powerProfileClass = Class.forName(className);
            // 反射到的类的构造方法有参数
            Constructor<?> constr = powerProfileClass.getConstructor(Context.class);
            Object instance = constr.newInstance(context);
            Method method = powerProfileClass.getMethod("getBatteryCapacity");
            // 执行方法,方法名为getBatteryCapacity
            Object result = method.invoke(instance);
            if (result instanceof Double) {
                batteryCapacity = (Double) result;
            } else if (result instanceof Float) {
                batteryCapacity = (Float) result;
            } else if (result instanceof Long) {
                batteryCapacity = (Long) result;
            } else if (result instanceof Integer) {
                batteryCapacity = (Integer) result;
            }
            TLog.i("BatteryInfoManager", "getBatteryCapacity=" + batteryCapacity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentPercentage;
    }

    /**
     * Timer entry point. serviceActive false means the loop continues only while the game is
     * detected in the foreground.
     */
    private void onCollectTimeout() {
        collectBatteryInfo(false);
    }

    /**
     * One tick of the loop. If charging, the session is reported and the loop stops. If the game
     * is foreground or the caller forces it, a snapshot is saved and the next tick is queued.
     * Otherwise the session is reported and the loop stops.
     */
    private void collectBatteryInfo(boolean serviceActive) {
        refreshBatteryIntent();

        if (prefs == null) return;

        String packName = prefs.getString("batteryGamePackName", "");
        long collectGameId = prefs.getLong("batteryGameId", -1);
        TLog.i("BatteryInfoManager", "collectBatteryInfo gameId=" + collectGameId);
        if (isCharging()) {
            TLog.i("BatteryInfoManager", "is in charg ");
            reportBatteryInfo(true);
        } else if (isGameInForeground(packName) || serviceActive) {
            saveBatteryStatus();
            long beginTime = prefs.getLong("batteryBeginTime", -1);
            long currentTime = SystemClock.elapsedRealtime();
            // Example: 1,200,000 ms is 20 minutes. Once exceeded, the report clears the snapshots,
            // so the next save starts a new segment with a fresh start level.
            if (currentTime - beginTime > 20 * 60 * 1000) {
                reportBatteryInfo(false);
            }
            // The else branch creates a Handler whenever no tick is pending. new Handler() binds
            // to the calling thread's Looper, so that thread must have one.
            if (handler != null && delayedTask != null) {
                handler.removeCallbacks(delayedTask);
                delayedTask = null;
            } else {
                handler = new Handler();
            }
            handler.postDelayed(delayedTask = new Runnable() {
                @Override
                public void run() {
                    onCollectTimeout();
                }
            }, 30000L);
        } else {
            reportBatteryInfo(true);
        }
    }

    /**
     * When the start level is -1, the first call records the start level, voltage and time and
     * resets the end fields. Each later call overwrites the end fields with the latest values. It
     * shares the instance monitor with clearBatteryRecord and the read in reportBatteryInfo.
     */
    private synchronized void saveBatteryStatus() {
        if (prefs == null || batteryIntent == null) return;

        int startBatteryLevel = prefs.getInt("startBatteryLevel", -1);
        SharedPreferences.Editor editor = prefs.edit();
        if (startBatteryLevel == -1) {
            editor.putInt("startBatteryLevel", batteryIntent.getIntExtra("level", -1));
            editor.putInt("startBatteryVoltage", batteryIntent.getIntExtra("voltage", -1));
            editor.putLong("batteryBeginTime", SystemClock.elapsedRealtime());
            TLog.i("BatteryInfoManager", "collectBatteryInfo startBatteryLevelKey=" + batteryIntent.getIntExtra("level", -1));

            editor.putInt("endBatteryLevel", -1);
            editor.putInt("endBatteryVoltage", -1);
            editor.putLong("batteryEndTime", -1);
        } else {
            editor.putInt("endBatteryLevel", batteryIntent.getIntExtra("level", -1));
            editor.putInt("endBatteryVoltage", batteryIntent.getIntExtra("voltage", -1));
            editor.putLong("batteryEndTime", SystemClock.elapsedRealtime());
            TLog.i("BatteryInfoManager", "collectBatteryInfo endBatteryLevelKey=" + batteryIntent.getIntExtra("level", -1));
        }
        editor.apply();
    }

    /**
     * Runs a final tick, which either saves an end snapshot or reports by itself, and then reports
     * and clears what is left. After the tick has already reported, this second report finds the
     * snapshots at -1 and sends nothing.
     */
    public void stopRecording() {
        onCollectTimeout();

        reportBatteryInfo(true);
    }

    /**
     * Resets every snapshot field to -1 but keeps the game package and id, so a later collection
     * still knows the game.
     */
    private synchronized void clearBatteryRecord() {
        if (prefs == null) return;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("startBatteryLevel", -1);
        editor.putInt("startBatteryVoltage", -1);
        editor.putLong("batteryBeginTime", -1);

        editor.putInt("endBatteryLevel", -1);
        editor.putInt("endBatteryVoltage", -1);
        editor.putLong("batteryEndTime", -1);
        editor.apply();
    }

    private void reportBatteryInfo(boolean clear) {
        if (prefs == null) return;

        TLog.i("BatteryInfoManager", "reportBatteryInfo");
        String packName;
        long gameId;
        int begin;
        int startVoltage;
        long beginTime;
        int end;
        int endVoltage;
        long endTime;
        // All snapshot fields are read together under the monitor that saveBatteryStatus also
        // holds.
        synchronized (this) {
            packName = prefs.getString("batteryGamePackName", "");
            gameId = prefs.getLong("batteryGameId", -1);
            begin = prefs.getInt("startBatteryLevel", -1);
            startVoltage = prefs.getInt("startBatteryVoltage", -1);
            beginTime = prefs.getLong("batteryBeginTime", -1);

            end = prefs.getInt("endBatteryLevel", -1);
            endVoltage = prefs.getInt("endBatteryVoltage", -1);
            endTime = prefs.getLong("batteryEndTime", -1);
        }

        TLog.i("BatteryInfoManager", "BatteryReport result startLevel=" + begin + ";endLevel=" + end);
        final int startLevel = begin;
        final int endLevel = end;

        final int startVoltageVal = startVoltage;
        final int endVoltageVal = endVoltage;

        final long startTimeVal = beginTime;
        final long endTimeVal = endTime;

        final long gameIdVal = gameId;
        final String gamePackName = packName;

        // Clearing happens before the check, so a session is used up even when it is not sent.
        clearBatteryRecord();
        // A report is sent only if a game is stored, both levels are set and the level dropped.
        // For example, 80 to 72 is sent, while 80 to 80 or 70 to 75 is not.
        if (!TextUtils.isEmpty(gamePackName) && startLevel != -1 && endLevel != -1 && endLevel - startLevel < 0) {
            AppExecutors.getInstance().getNetworkIO().execute(new Runnable() {
                @Override
                public void run() {
                    SessionServiceProtocol service = WGServiceManager.getService(SessionServiceProtocol.class);

                    BaseReportProto.Param baseReportParam = new BaseReportProto.Param();
                    baseReportParam.uuid = service != null ? service.getUserName() : "";
                    baseReportParam.ip = DeviceUtils.getIPAddress(context);
                    int networkType = DeviceUtils.getNetworkState(context);
                    // Network codes 1 to 4 map to Wi-Fi, 2G, 3G and 4G. Any other code is reported
                    // as Wi-Fi.
                    switch (networkType) {
                        case 1:
                            baseReportParam.netType = ENetType.ENetType_WIFI;
                            break;
                        case 2:
                            baseReportParam.netType = ENetType.ENetType_2G;
                            break;
                        case 3:
                            baseReportParam.netType = ENetType.ENetType_3G;
                            break;
                        case 4:
                            baseReportParam.netType = ENetType.ENetType_4G;
                            break;
                        default:
                            baseReportParam.netType = ENetType.ENetType_WIFI;
                    }
                    baseReportParam.version = String.valueOf(VersionUtils.getVersionCode(context));

                    String cpuName = DeviceUtils.getCPUABI();
                    int cpuNum = DeviceUtils.getNumberOfCPUCores();
                    String phoneManufacturer = android.os.Build.MANUFACTURER;
                    String phoneModel = android.os.Build.MODEL;
                    String screenSize = DeviceUtils.getScreenWidth(context) + "-" + DeviceUtils.getScreenHeight(context);
                    int brightness = DeviceUtils.getSystemBrightness(context);
                    // Percentages use the current scale from the cached Intent, which is read on
                    // the executor thread. Example: start 80 and end 72 with scale 100 give 80.0
                    // and 72.0.
                    int batteryScale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    double beginPercent = startLevel * 100.0 / batteryScale;
                    double endPercent = endLevel * 100.0 / batteryScale;

                    Map params = new HashMap();
                    params.put("gameId", gameIdVal + "");
                    params.put("gamePackName", gamePackName);
                    params.put("cpuName", cpuName);
                    params.put("cpuNum", cpuNum + "");

                    params.put("manufacturer", phoneManufacturer);
                    params.put("model", phoneModel);
                    params.put("screenSize", screenSize);
                    params.put("screenBrightness", brightness + "");

                    params.put("batteryScale", batteryScale + "");
                    params.put("batteryAmCount", batteryCapacity + "");

                    params.put("startPercent", beginPercent + "");
                    params.put("endPercent", endPercent + "");
                    // Difference between the two elapsedRealtime stamps, in milliseconds.
                    params.put("keepTime", (endTimeVal - startTimeVal) + "");
                    params.put("startBatteryLevel", startLevel + "");
                    params.put("startBatteryVoltage", startVoltageVal + "");
                    params.put("batteryBeginTime", startTimeVal + "");
                    params.put("endBatteryLevel", endLevel + "");
                    params.put("endBatteryVoltage", endVoltageVal + "");
                    params.put("batteryEndTime", endTimeVal + "");

                    baseReportParam.reportValue = params;

                    new BatteryReportProto().postReq(baseReportParam, new ProtocolCallback<BaseReportProto.Result>() {

                        @Override
                        public void onSuccess(BaseReportProto.Result result) {
                            handleResult(result);
                        }

                        @Override
                        public void onFail(int errCode, String errMsg, BaseReportProto.Result result) {
                            handleError(errCode, errMsg, result);
                        }

                        public void handleResult(BaseReportProto.Result result) {
                            TLog.i("BatteryInfoManager", "BatteryReport result=" + result.result);
                        }

                        public void handleError(int errCode, String errMsg, BaseReportProto.Result result) {
                            TLog.w("BatteryInfoManager", "BatteryReport result errorCode=" + errCode + ";errMsg=" + errMsg);
                        }
                    });
                }
            });
        }
    }

    public interface DeviceBatteryLeastCallback {
        /**
         * leastMintues is in minutes. A value of 0 with isCharging true means the device is
         * charging.
         */
        void onLeastTime(boolean isCharging, long leastMintues);
    }

    /**
     * Up to API 20, it compares the package of the top task. From API 21 to 23, it scans running
     * processes through AndroidProcesses and returns that package's foreground flag, or false if
     * the package is not found. Above 23 it always returns true, so the loop runs until charging
     * or an explicit stop.
     */
    public boolean isGameInForeground(String packageName){
        // 5.0以下_直接取顶层Activity
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH){
            if (context == null) return false;
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningComponentInfo = activityManager.getRunningTasks(1);
            boolean isForeground = !runningComponentInfo.isEmpty() && runningComponentInfo.get(0).topActivity.getPackageName().equals(packageName);
            return isForeground;
        }

        // 5.0-6.0_判定是否是当前窗口
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M){
            for(AndroidAppProcess androidAppProcess : AndroidProcesses.getRunningAppProcesses()){
                if(androidAppProcess.getPackageName().equals(packageName)){
                    return androidAppProcess.foreground;
                }
            }
            return false;
        }

        // 6.0以上直接返回true
        return true;
    }

    @Override
    public String toString() {
        return "BatteryInfoManager{" +
                "context=" + context +
                ", batteryInfoIntent=" + batteryIntent +
                '}';
    }
}
