/*
 * Sets up each app process at start. onCreate stores the application context first, installs crash
 * handling, fills static fields with package, screen and device details, and starts one
 * low-priority worker thread. It then registers activity tracking, login event observers and an
 * event interceptor. Other code reads the static fields and getters and queues work with post and
 * postDelayed, which need startWorkerThread to have run. Several steps run only in the main
 * process, which isMainProcess decides once from whether the process name lacks a colon, and
 * onNotify updates crash-report and push settings when login events arrive.
 */
package com.tencent.gamejoy.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.beacon.event.UserAction;
import com.tencent.component.app.BaseApplication;
import com.tencent.component.app.ExceptionManager;
import com.tencent.component.app.GameJoyBaseApplication;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.feedback.eup.CrashReport;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.push.PushManager;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.business.stat.UserAccessStatics;
import com.tencent.gamejoy.controller.DataManager;
import com.tencent.gamejoy.controller.FlashLogoController;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.DeviceInfo;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.login.LoginActivity;
import com.tencent.gamemgc.core.MGCSystemCore;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgamemi.startup.QmiProxyApi;

import java.util.Iterator;
import java.util.List;

public class DLApp extends GameJoyBaseApplication implements Observer {

    /**
     * Used as the log tag by onCreate and delayedInit.
     */
    public final static String className = DLApp.class.getCanonicalName();

    /**
     * Zero means initAppInfo has not yet filled the package fields, which is the test initAppInfo
     * uses to run its body only once.
     */
    public static int versionCode = 0;

    /**
     * Built when the class loads; for a model "X1" on release "8.0" the value is "X1&Android8.0".
     */
    public static final String deviceModelInfo = android.os.Build.MODEL
            + "&Android" + android.os.Build.VERSION.RELEASE;

    /**
     * versionName and versionCode must get first; since other static fields will
     * use them
     */
    public static String userAgentTag = null;

    /**
     * Null until onCreate calls setAppContext, so any static getter that reads it before then sees
     * null.
     */
    static Context appContext = null;

    public static String packageName = null;

    public static String versionName = null;

    // 网页链接 ADTAG 的后缀: syb.hall_<版本号>
    public static String adTagSuffix = "";

    /**
     * Set by startWorkerThread; post and postDelayed dereference it, so they must not be called
     * before it.
     */
    private static Handler workerHandler = null;

    private static Looper workerLooper = null;

    /**
     * Cached heap limit in megabytes; zero means not computed yet.
     */
    private static int maxMemoryMb = 0;

    // 屏幕分辨率
    public static int screenWidth = 320;

    public static int screenHeight = 480;

    // 屏幕密度
    public static int screenDensity = 160;

    // 设备参数串
    public static String deviceParams = "";

    /**
     * Cached answer of isMainProcess, valid only once mainProcessChecked is true.
     */
    private static boolean mainProcess;

    private static boolean mainProcessChecked;

    public static Context getAppContext() {
        return appContext;
    }

    private static void setAppContext(Context context) {
        appContext = context;
    }

    @Override
    public void onCreate() {
        // The base class onCreate runs before anything else here.
        super.onCreate();
        // 应该最早被执行
        setAppContext(getApplicationContext());
        // 注册一个crash handler
        initCrashHandlers();
        // Runs after setAppContext because it reads getAppContext and isMainProcess, and
        // isMainProcess needs the stored context to look up the process name.
        initCrashReport();
        preloadAsyncTaskClass();
        // Reads the debuggable flag, version and channel before RLog.initLogger; Global reports
        // its own failures through RLog.
        Global.initConfigs(this);
        // 其他基本初始化
        RLog.initLogger(this);
        // Must come before anything that reads versionCode, userAgentTag, screen sizes or
        // deviceParams.
        initAppInfo(this);
        DLog.debug(className, "TVK_SDKMgr initSdk uin: " + JceCommonData.getUin());

        PluginConstant.context = this;
        // Lifecycle callbacks feed QQGameActivityManager, which onNotify and startActivity query
        // for the current and top activity.
        QQGameActivityManager.getInstance(this).register(this);
        startWorkerThread();
        registerEventObservers();

        RLog.error("START", "DLApp onCreate");
        StartInfoCtrl.loadCachedStartRsp();

        // 事件拦截器
        registerEventInterceptor();

        // Connects only in the main process; isQmiEnabled mirrors the same check.
        initQmi();
        // 专区（MGC）的运行环境，专区的请求都经由它连接
        MGCSystemCore.createContext(this);

        //推送代码
        PushManager.registerLifecycleCallback();
        PushManager.registerPushIfNeeded(getApplicationContext());
        // Only the main process records the daily access; other processes of the app skip it.
        if (DLApp.isMainProcess()) {
            //记录日活代码
            UserAccessStatics.getInstance().recordAccess(new UserAccessCallback(this));
        }

    }

    /**
     * The interceptor is added once per process, after the observers, on the shared EventCenter.
     */
    private void registerEventInterceptor() {
        EventCenter.getInstance().addEventInterceptor(new LoginEventInterceptor(this));
    }

    /**
     * Forces the AsyncTask class to load now, on the thread running onCreate, so its static
     * initialisation happens there; a missing class is ignored.
     */
    private void preloadAsyncTaskClass() {
        try {
            Class.forName(AsyncTask.class.getName());
        } catch (ClassNotFoundException e) {
            // ignore
        }
    }

    /**
     * What 1 and 2 of "syblogin" and what 4 of "wtlogin" go to plain observers, while what 0 goes
     * through addUIObserver because onNotify shows a dialog for it.
     */
    private void registerEventObservers() {
        EventCenter.getInstance().addObserver(this, "syblogin", 1);
        EventCenter.getInstance().addObserver(this, "syblogin", 2);
        EventCenter.getInstance().addUIObserver(this, "syblogin", 0);
        EventCenter.getInstance().addObserver(this, "wtlogin", 4);
    }

    /**
     * 修改成主工作异步执行
     * 
     * @param task
     */
    public static void post(Runnable task) {
        // post 工作线程
        workerHandler.post(task);
    }

    /**
     * 设置工作线程在xxx毫秒后执行
     * 
     * @param task
     * @param delayMillis
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        workerHandler.postDelayed(task, delayMillis);
    }

    /**
     * 注册界面生命周期回调（BaseActivity 的界面会通知它）
     */
    public static void registerCallback(BaseApplication.ActivityLifecycleCallbacks callback) {
        ((BaseApplication) appContext).addActivityCallback(callback);
    }

    /**
     * 启动消息循环线程 启动app时执行
     */
    public static void startWorkerThread() {
        // 创建一个HandlerThread，默认优先级调用基类的构造方法HandlerThread(name)
        HandlerThread workerThread = new HandlerThread("txappcenter");
        // 设置工作线程的默认优先级为background
        workerThread.setPriority(Thread.MIN_PRIORITY);
        // The thread must be started before getLooper, which waits until the thread has prepared
        // its looper.
        workerThread.start();
        workerLooper = workerThread.getLooper();
        // 初始化主工作线程
        workerHandler = new Handler(getWorkerLooper());
    }

    /**
     * ExceptionManager gets the context before the uncaught exception handler is installed, and
     * the handler's main-process setup is skipped in other processes.
     */
    private void initCrashHandlers() {
        ExceptionManager.getInstance().setAppContext(this);
        UncaughtExceptionHandler.getInstance(this).install();
        UncaughtExceptionHandler.getInstance(this).setCrashCallback(new CrashCallback(this));
        if (isMainProcess()) {
            UncaughtExceptionHandler.getInstance(this).initMainProcess();
        }
    }

    /**
     * 在这里初始化app相关的信息，防止出现get null的情况
     */
    private static void initAppInfo(Context context) {
        try {
            // The body runs only while versionCode is still 0, so later calls do nothing once it
            // succeeds.
            if (versionCode == 0) {
                packageName = context.getPackageName();
                PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
                versionName = pi.versionName;
                versionCode = pi.versionCode;
                // adTagSuffix is the version code as text, and userAgentTag below puts a tag
                // chosen by RLog.innerBuild in front of it; for versionCode 123 this gives "123"
                // and "AQQMM_36D/123" or "AQQMM_36D_Inner/123".
                adTagSuffix = String.valueOf(versionCode);
                // AQQMM_36D/getVersionCode()
                userAgentTag = (RLog.innerBuild ? "AQQMM_36D_Inner" : "AQQMM_36D")
                        + "/" + versionCode;

                // Reads the metrics through getAppContext, which setAppContext must already have
                // set.
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) getAppContext().getSystemService(
                        Context.WINDOW_SERVICE)).getDefaultDisplay()
                        .getMetrics(metrics);
                screenDensity = metrics.densityDpi;
                final int w = metrics.widthPixels;
                final int h = metrics.heightPixels;
                // The shorter side always becomes screenWidth: a 1920x1080 landscape reading
                // stores width 1080 and height 1920. deviceParams then writes the sides divided by
                // 16 with integer division and no separator, followed by "14", here 67 and 120,
                // giving "6712014".
                if (h < w) {
                    screenHeight = w;
                    screenWidth = h;
                } else {
                    screenHeight = h;
                    screenWidth = w;
                }
                // 拼接设备参数：UA、分辨率、机型、渠道
                deviceParams = new StringBuilder().append(userAgentTag)
                        .append("&").append("na_2/000000").append("&")
                        .append("ADR").append("&").append(screenWidth / 16)
                        .append(screenHeight / 16).append("14").append("&")
                        .append(deviceModelInfo).append("&")
                        .append(TContext.ensureOutsideChannelId()).append("&")
                        .append("0").append("&").append("V3").toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On failure versionCode stays 0, so the other fields keep their defaults and a later
            // call would try again.
            e.printStackTrace();
        }
    }

    /**
     * Shifting maxMemory right by 20 turns bytes into megabytes, for example 268435456 bytes gives
     * 256; the value is computed once, and a result of 0 or less falls back to 24.
     */
    public static long getMaxMemoryMb() {
        if (maxMemoryMb == 0) {
            maxMemoryMb = (int) (Runtime.getRuntime().maxMemory() >> 20);
        }
        if (maxMemoryMb <= 0) {
            maxMemoryMb = 24;
        }
        return maxMemoryMb;
    }

    /**
     * The crash report starts with the device id as user id; onNotify replaces it with the account
     * uin on "syblogin" what 1.
     */
    public static void initCrashReport() {
    	CrashReport.setUserId(DLApp.getAppContext(), DeviceInfo.getDeviceId());
        CrashReport.initCrashReport(DLApp.getAppContext(), isMainProcess());
    }

    /**
     * QMi is connected in the main process only (initQmi), so only there are jobs sent to it.
     */
    public static boolean isQmiEnabled() {
        return isMainProcess();
    }

    private static void initQmi() {
        if (isMainProcess()) {
            QmiProxyApi.getInstance().connect(DLApp.getAppContext());
        }
    }

    /**
     * 延迟的执行任务
     */
    public static void delayedInit() {
        // Called from initMainLogic after MainLogicCtrl.init, not from onCreate.
        RLog.debug(className, "delayTask start");

        /** 初始化数据采集库 */
        UserAction.initUserAction(DLApp.getAppContext(), isMainProcess());

        MainLogicCtrl.stopNetworkMonitor();
        StartInfoCtrl.requestStart();
        FlashLogoController.requestFlashScreen();

        // With Wi-Fi connected, the current time is stored as the latest Wi-Fi use; otherwise
        // recentlyUsedWifi is set from how long ago that stored time was.
        if (TContext.isWifiConnected()) {
            DataManager.getInstance().setLatestUseWifiDate(
                    System.currentTimeMillis());
            TContext.usingWifi = true;
        } else {
            long lastDate = DataManager.getInstance()
                    .getLatestUseWifiDate();
            long currentDate = System.currentTimeMillis();
            // Dividing the millisecond gap by 86400000 gives whole days, so 36 hours ago counts as
            // 1; that day count is what is compared with TContext.timeoutSeconds.
            long time = (currentDate - lastDate) / (24 * 60 * 60 * 1000);
            if (time < TContext.timeoutSeconds) {
                TContext.recentlyUsedWifi = true;
            } else {
                TContext.recentlyUsedWifi = false;
            }
        }
    }

    public static Looper getWorkerLooper() {
        return workerLooper;
    }
    
    /**
     * The flag is set before the lookup, so the name is read once per process. A null name counts
     * as main, and a name such as "app:push" with a colon counts as a secondary process.
     */
    public static boolean isMainProcess(){
        if(!mainProcessChecked){
            mainProcessChecked = true;
            String currentProcessName = getCurrentProcessName(appContext);
            mainProcess = currentProcessName == null || !currentProcessName.contains(":");
        }
        return mainProcess;
    }
    
    /**
     * Finds this process's pid among the running app processes and returns its name; returns null
     * when the list is null or empty or no entry matches.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        if(l != null && l.size() > 0){
          Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
          while (i.hasNext()) {
              ActivityManager.RunningAppProcessInfo info = i.next(); 
              if(info.pid == pid){
              processName=info.processName;
              return processName;
              }
          }
       }
      return processName;
   }

    @Override
    public void onNotify(Event event) {
        // For "syblogin": what 1 sets the crash-report user id to the login manager's uin and
        // registers push with the account, what 2 unregisters push, and what 0 shows the relogin
        // tip. Other values do nothing.
        if ("syblogin".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    CrashReport.setUserId(getApplicationContext(),
                            String.valueOf(MainLogicCtrl.sybLoginManager.getUin()));
                    // 推送相关设置用户信息
                    PushManager.registerPushWithAccount(getApplicationContext());
                    break;
                case 2:
                    // 推送相关设置用户信息
                    PushManager.unregisterPush(getApplicationContext());
                    break;
                case 0:
                    Activity topActivity = QQGameActivityManager.getInstance(
                            getAppContext()).getTopActivity();
                    // No tip is shown when there is no live top activity or the user is already on
                    // LoginActivity.
                    if (null != topActivity
                            && !(topActivity instanceof LoginActivity)) {
                        UIToolsAssitant.dialogHelper.showTip(topActivity, R.string.gamejoy_relogin_tip);
                    }
                    break;
                default:
                    break;
            }
        }
        
        if("wtlogin".equals(event.source.name)) {
            switch (event.what) {
                case 4:
                    // Marks the wt login as done on the login manager.
                    MainLogicCtrl.sybLoginManager.setWtLoginDone(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Initialises the main logic and then runs delayedInit on the calling thread.
     */
    public static void initMainLogic() {
        MainLogicCtrl.init();
        delayedInit();
    }

    /**
     * Wraps the class name in a MessageTask and queues it on the worker thread.
     */
    public static void postTask(String className) {
        // post 工作线程
            post(new MessageTask(className));

    }

    @Override
    public void startActivity(Intent intent) {
        Activity currentActivity = QQGameActivityManager
                .getInstance(this).getCurrentActivity();
        // When the current activity is a TActivity, its hasBaseApplication() result goes into the
        // "last_page" extra. A null or other activity leaves the intent unchanged, since
        // instanceof is false for null.
        if (currentActivity != null && currentActivity instanceof TActivity) {
            intent.putExtra("last_page", ((TActivity) currentActivity).hasBaseApplication());
        }
        super.startActivity(intent);
    }
}
