/*
 * Runs the app's launch screen and decides where each start goes. onCreate checks for a
 * notification or push click first, then shows a debug dialog, a server chooser, or the splash
 * content. Splash content is either a first-run WhatsNewView, a stored splash bitmap, or the
 * default logo layout. LaunchRunnable then opens login or the GameJoy screen after 750 ms, and the
 * activity is finished one second later. The push click result is cached in pushClickedResult by
 * startXgPush and handed on or cleared from there. Start flags live in the private "starts"
 * preferences, which the static helpers read and write as well.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.component.utils.DebugUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.push.PushManager;
import com.tencent.gamejoy.chat.ui.NotificationCenter;
import com.tencent.gamejoy.controller.FlashLogoController;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.global.utils.SyncServTime;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.qqdownloader.GameJoy;
import com.tencent.gamejoy.qqdownloader.data.FlashLogo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.WhatsNewView;
import com.tencent.gamejoy.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    private static final String logTag = SplashActivity.class.getSimpleName();
    
    /**
     * Cached result of XGPushManager.onActivityStarted; non-null means the start came from a push
     * click. Cleared once LaunchRunnable has attached it to the main intent.
     */
    private XGPushClickedResult pushClickedResult = null;

    /**
     * Guards showSplashContent so InitAppRunnable is posted at most once per activity instance.
     */
    private boolean welcomeScheduled = false;
    /**
     * Filled by loadSplashBitmap when stored splash data exists, even if the splash is then
     * rejected for time. onResume reports it, so it stays 0 when nothing was loaded.
     */
    long flashLogoId;
    long flashLogoTime;
    String flashLogoUrl;
    /**
     * Created during construction, so it posts to the thread that built the activity; used to
     * delay SplashFinishRunnable.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A notification intent is handed to NotificationCenter and the activity finishes without
        // a splash, but only when GameJoy.isAlive holds; otherwise it falls through to the normal
        // start.
        if (NotificationCenter.isLaunchedByPush(getIntent()) && GameJoy.isAlive) {
            super.onCreate(savedInstanceState);
            NotificationCenter.handleClickIntent(this, getIntent());
            finish();
        } else {
            // Without a push result, the launch theme is set before super.onCreate so it applies
            // to the window being created. A theme failure is only printed and does not stop
            // startup.
            if (!startXgPush()) {
                try {
                    setTheme(R.style.LaunchSplashTheme);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onCreate(savedInstanceState);
            } else {
                // With a push click result and a non-empty PushManager.getTopActivity(), the push is handled
                // directly and the early return skips every splash or dialog.
                if (!TextUtils.isEmpty(PushManager.getTopActivity())) {
                    super.onCreate(savedInstanceState);
                    PushManager.handlePushResult(this, this.pushClickedResult);
                    finish();
                    return;
                }
                super.onCreate(savedInstanceState);
            }

            // Inner builds always get the debug dialog. Debuggable builds get the server chooser
            // only when no push result is cached. Every other start goes straight to the splash
            // content.
            if (RLog.innerBuild) {
                showDebugDialog();
            } else {
                if (DebugUtil.isDebuggable(this) && !startXgPush()) {
                    showServerChooser();
                } else {
                    showSplashContent();
                }
            }
        }
    }

    /**
     * Debug版本显示对话框
     */
    private void showDebugDialog() {
        // The dialog's confirm and cancel listeners take both the activity and the dialog, so they
        // can continue the start after a choice.
        AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
        config.messageResId = R.string.app_debug_desc;
        AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, config);
        dialog.setOnKeyListener(new BackKeyListener());
        dialog.showDoubleButton(new SplashConfirmListener(this, dialog),
                new SplashCancelListener(this, dialog));
        dialog.show();
    }

    class BackKeyListener implements android.content.DialogInterface.OnKeyListener {

        @Override
        public boolean onKey(android.content.DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
            // Swallows Back so the dialog cannot be dismissed without a choice. Returning false
            // for other keys keeps their default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        }

    }

    final void showServerChooser() {
        // Each entry is a "label:address" string shown as one list row. The item listener receives
        // the dialog and the chosen row.
        List<String> serverAddrList =new ArrayList<String>();
        serverAddrList.add("\u5927\u5385\u6d4b\u8bd5\u73af\u5883:http://test.lobby.example/portal/m");
        serverAddrList.add("\u5927\u5385\u9884\u53d1\u5e03\u73af\u5883:http://staging.lobby.example/portal/m");
        serverAddrList.add("\u5927\u5385\u6b63\u5f0f\u73af\u5883:http://lobby.example/portal/m");
        serverAddrList.add("\u5927\u5385\u5f00\u53d1\u73af\u5883: http://dev.lobby.example/portal/m");
        AlertDialogCustom.Configuration config = new AlertDialogCustom.Configuration();
        config.titleResId = R.string.please_choose_address;
        AlertDialogCustom dialog = new AlertDialogCustom(this, R.style.dialog, config);
        dialog.setOnKeyListener(new BackKeyListener());
        dialog.showListDialog(serverAddrList, new SplashEnvItemClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Reads the boolean SHOW_YYB from the application's manifest meta-data. Any failure is logged
     * and treated as false, including a null meta-data bundle throwing inside the try.
     */
    private boolean shouldShowYyb() {
        Context context = DLApp.getAppContext();

        ApplicationInfo appInfo;
        boolean showYYB = false;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            showYYB = appInfo.metaData.getBoolean("SHOW_YYB");
            DLog.debug(logTag, "showYYB=" + showYYB);
        } catch (Exception e) {
            RLog.error(logTag, "get showyyb flag false");
            e.printStackTrace();
        }
        return showYYB;
    }

    final void showSplashContent() {
        // The first-use key includes DLApp.versionCode, so each version code has its own flag. The
        // default true makes a version with no stored flag show WhatsNewView. That branch posts no
        // LaunchRunnable.
        SharedPreferences sp = this.getSharedPreferences("starts", MODE_PRIVATE);
        if (sp.getBoolean("FIRST_USE" + DLApp.versionCode, true)) {
            WhatsNewView whatsNewView = new WhatsNewView(this);
            // 启动欢迎界面
            this.setContentView(whatsNewView);
        } else {
            // With a cached push result no content is set. LaunchRunnable still runs after 750 ms
            // and carries the push result into the main screen.
            if (!startXgPush()) {
                Bitmap bitmap = loadSplashBitmap();
                if (bitmap == null) {
                    this.setContentView(R.layout.flash_logo);
                    ImageView yyb = (ImageView) findViewById(R.id.welcome_flash_bao);
                    if (yyb != null && shouldShowYyb()) {
                        yyb.setVisibility(View.VISIBLE);
                    }
                } else {
                    // If building the image view throws, it falls back to the same default logo
                    // layout used when no bitmap exists.
                    try {
                        ImageView flashImage = new ImageView(this);
                        flashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        flashImage.setImageBitmap(bitmap);
                        this.setContentView(flashImage);
                        flashImage.setOnClickListener(new SplashStatListener(this));

                    } catch (Exception e) {
                        this.setContentView(R.layout.flash_logo);
                        ImageView yyb = (ImageView) findViewById(R.id.welcome_flash_bao);
                        if (yyb != null && shouldShowYyb()) {
                            yyb.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            DLApp.postDelayed(new LaunchRunnable(), 750);
        }

        // Posted on both the first-use and the normal branch, 50 ms after content is set.
        if (!welcomeScheduled) {
            welcomeScheduled = true;
            DLApp.postDelayed(new InitAppRunnable(this), 50);
        }
        
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate, so flashLogoId already holds any splash id loaded during this
        // start.
        MainLogicCtrl.statics.reportOperation("", "1062", 1, "" + flashLogoId,"100", "03");
        

    }

    private Bitmap loadSplashBitmap() {
        Context context = DLApp.getAppContext();
        SharedPreferences sp = context.getSharedPreferences("starts", MODE_PRIVATE);
        Bitmap res = null;

        // HAVE_SPLASH is the gate; when it is false the database is not queried at all.
        if (!sp.getBoolean("HAVE_SPLASH", false)) {
            RLog.info("SPLASH", "NO SPLASH");
            return res;
        }
        FlashLogo fl = SqlAdapter.getInstance().getCurrentFlashLogo();
        RLog.debug("SPLASH", "try get splash" + fl);
        if (fl != null && fl.data != null && fl.data.length > 0) { // 有闪屏数据，尝试解析
            flashLogoId = fl.id;
            flashLogoTime = fl.actionType;
            flashLogoUrl = fl.actionUrl;
            RLog.debug("SPLASH", "get splash has data");
            // Server time is turned from milliseconds into seconds before comparing. For example,
            // 5000 ms gives stime 5; with startDate 5 the splash is rejected, because equal values
            // fail the strict test.
            long stime = SyncServTime.currentServerTime() / 1000;
            RLog.debug("SPLASH", "SyncServTime" + stime);
            RLog.debug("SPLASH", "mStartDate" + fl.startDate);
            RLog.debug("SPLASH", "mEndDate" + fl.endDate);
            // The splash is used only when stime is strictly between fl.startDate and fl.endDate and
            // FlashLogoController.isSplashInTime() allows it; a rejection here keeps HAVE_SPLASH set.
            if (stime <= fl.startDate || stime >= fl.endDate || !FlashLogoController.isSplashInTime()) {
                RLog.info("START", "SPLASH OUT OF TIME");
                return res;
            }
            try {
                res = BitmapFactory.decodeByteArray(fl.data, 0, fl.data.length);
            } catch (Exception e) {
                return res;
            }
        }
        RLog.debug("SPLASH", "bitmap" + res);
        // Reached with null when the logo row is missing or its data is empty, or when decoding
        // gave null. The timestamp and HAVE_SPLASH are cleared so later starts skip the lookup.
        if (res == null) {
            RLog.info("START", "SPLASH NO BITMAP");
            FlashLogoController.clearTimeStamp();
            sp.edit().putBoolean("HAVE_SPLASH", false).commit();
            return res;
        }
        return res;
    }

    /**
     * 更新用户首次运行时间
     */
    private void updateFirstRunState() {
        SharedPreferences preferences = this.getSharedPreferences("starts", MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // An absent value defaults to now, so "equals now" marks a first run; -1 marks the
        // tracking as finished.
        long firstRunTime = preferences.getLong("firstRunTime", now);

        if (firstRunTime > 0) {
            // On the first run, if TContext.loadUpgradeInfo() returns 0, tracking ends at once
            // with -1. Otherwise the time is stored and the update warning is switched off.
            if (firstRunTime == now) {
                if (TContext.loadUpgradeInfo() == 0) {
                    preferences.edit().putLong("firstRunTime", -1).commit();
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("firstRunTime", now);
                    editor.commit();
                    SharedPreferences.Editor preferenceEdit = this.getSharedPreferences(
                            "com.tencent.gamejoy.qqdownload.settings", MODE_PRIVATE).edit();
                    preferenceEdit.putBoolean("UpdateWarn_preference", false);
                    preferenceEdit.commit();
                }
            } else {
                // Example: stored 1000 and now 2592001000 give a diff of exactly 2592000000 ms.
                // That triggers the branch, ends tracking and turns the update warning back on.
                long diff = now - firstRunTime;
                // 30 天
                if (diff >= 2592000000L) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("firstRunTime", -1);
                    editor.commit();
                    SharedPreferences.Editor preferenceEdit = this.getSharedPreferences(
                            "com.tencent.gamejoy.qqdownload.settings", MODE_PRIVATE).edit();
                    preferenceEdit.putBoolean("UpdateWarn_preference", true);
                    preferenceEdit.commit();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, so the first-run bookkeeping happens on every destruction
        // of the splash, including push hand-offs.
        updateFirstRunState();
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the XGPushManager.onActivityStarted call made in startXgPush.
        XGPushManager.onActivityStoped(this);
    }

  
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls, such as the push check in
        // LaunchRunnable, see the newest intent.
        setIntent(intent);
    }

    class LaunchRunnable implements Runnable {

        final SplashActivity activity = SplashActivity.this;

        @Override
        public void run() {

            // Goes to login when isLoginExpired() is true or getSybUserInfo() gives null; otherwise opens GameJoy.
            if (MainLogicCtrl.sybLoginManager.isLoginExpired() == true || (MainLogicCtrl.sybLoginManager.getSybUserInfo()) == null) {
                LoginActivity.startLogin(SplashActivity.this);
            } else {
                // The cached push result is attached to the GameJoy intent and cleared right
                // after, so it is handed on only once.
                Intent intent = new Intent(SplashActivity.this, GameJoy.class);

                PushManager.attachPushResult(intent, pushClickedResult);
                clearPushClickedResult();

                if (NotificationCenter.isLaunchedByPush(getIntent())) {
                    // For notification starts, all extras of the launching intent are copied onto
                    // the GameJoy intent.
                    intent.putExtras(getIntent().getExtras());
                }

                startActivity(intent);
            }

            // Finishing is delayed by 1000 ms after the next screen starts, on both the login and
            // the main-screen path.
            handler.postDelayed(new SplashFinishRunnable(this), 1000);
        }
    }

    /**
     * Queries XGPushManager only while no result is cached, so the repeated calls in onCreate and
     * showSplashContent reuse the first answer. After clearPushClickedResult, the next call
     * queries again.
     */
    private boolean startXgPush() {
        if (pushClickedResult == null)
            pushClickedResult = XGPushManager.onActivityStarted(this);
        return pushClickedResult != null;
    }
    
    /**
     * Starts the app from its splash with a link to open (sybapp:// or http://), e.g. from
     * JumpProxyActivity with jumpType 1. Outside an activity a new task is started.
     */
    public static void launch(Context context, int jumpType, Uri uri) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setData(uri);
        intent.putExtra("jumpType", jumpType);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * True until setFirstLaunch(context, false) records that the first launch has been handled;
     * kept in the "starts" preferences like the other start flags.
     */
    public static boolean isFirstLaunch(Context context) {
        return context.getSharedPreferences("starts", MODE_PRIVATE).getBoolean("FIRST_LAUNCH", true);
    }

    public static void setFirstLaunch(Context context, boolean firstLaunch) {
        // commit writes synchronously, so a following isFirstLaunch call sees the new value.
        context.getSharedPreferences("starts", MODE_PRIVATE).edit().putBoolean("FIRST_LAUNCH", firstLaunch).commit();
    }

    /**
     * How many times the guide has sent the user to a forced tab of the main screen.
     */
    public static int getGuideJumpCount(Context context) {
        return context.getSharedPreferences("starts", MODE_PRIVATE).getInt("GUIDE_JUMP_COUNT", 0);
    }

    /**
     * Stores the count as given; the caller is responsible for incrementing it from
     * getGuideJumpCount.
     */
    public static void setGuideJumpCount(Context context, int count) {
        context.getSharedPreferences("starts", MODE_PRIVATE).edit().putInt("GUIDE_JUMP_COUNT", count).commit();
    }

    public XGPushClickedResult getPushClickedResult(){
        // Null once LaunchRunnable has handed the result on, or when the start was not a push
        // click.
        return pushClickedResult;
    }

    public void clearPushClickedResult() {
        pushClickedResult = null;
    }
}
