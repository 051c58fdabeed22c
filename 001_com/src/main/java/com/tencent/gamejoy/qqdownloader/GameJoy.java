/*
 * Runs the main tabbed home screen. It holds a pager of three or four fragment pages, kept in step
 * with a tab bar, and a sliding side menu that shows the user's profile and shortcut rows.
 * onCreate builds the tab setup, views and menu, registers for event notifications and posts
 * delayed startup tasks. onResume, onPause and onNotify then keep login state, the start-info
 * handler and the menu up to date. Static fields such as instance, forcePopReady and
 * backgroundDownload share state with the rest of the process. The activity also shows the client
 * self-update dialog, queues forced pop-up messages one at a time, and exits on a double back
 * press.
 */
package com.tencent.gamejoy.qqdownloader;

import TelreZo.TUserInfo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.slidingmenu.SlidingMenu;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.component.utils.DebugUtil;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.login.wtlogin.WtloginManager;
import com.tencent.gamejoy.business.push.PushManager;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.chat.ui.NotificationCenter;
import com.tencent.gamejoy.controller.DataManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.controller.StatusBarManager;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.global.upload.GameJoyUploadManager;
import com.tencent.gamejoy.global.utils.TContext;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.global.utils.UIToolsAssitant;
import com.tencent.gamejoy.model.message.MsgEntity;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.plugin.GameJoyPluginManager;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.EditUserInfoActivity;
import com.tencent.gamejoy.ui.circle.MyCenterActivity;
import com.tencent.gamejoy.ui.friend.FriendListActivity;
import com.tencent.gamejoy.ui.game.GameManagerActivity;
import com.tencent.gamejoy.ui.global.activity.ClientUpdateActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.TotalTabLayout;
import com.tencent.gamejoy.ui.login.LoginActivity;
import com.tencent.gamejoy.ui.message.ForcePopActivity;
import com.tencent.gamejoy.ui.ric.RichInContentFragment;
import com.tencent.gamejoy.ui.setting.GameHallSettingActivity;
import com.tencent.gamejoy.ui.somegame.SomeGameFragment;
import com.tencent.gamejoy.ui.somegift.SomeGiftFragment;
import com.tencent.gamejoy.ui.someone.SomeOneFragment;
import com.tencent.gamejoy.ui.update.ClientUpdateNotifier;
import com.tencent.gamejoy.ui.video.UserVideosActivity;
import com.tencent.qqgamemi.startup.QmiProxyApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class GameJoy extends TActivity implements View.OnClickListener, Observer {
    /**
     * Set from System.currentTimeMillis() at the start of onCreate; resumeTime is set on the first
     * ordinary resume.
     */
    public static long launchTime;
    public static long resumeTime;
    public static long bootTime;
    static final String TAG4 = GameJoy.class.getSimpleName();

    /**
     * True from the end of onCreate until onDestroy; onActivityResult pops the next queued message
     * only while it is set.
     */
    private static boolean forcePopReady = false;
    public static boolean isAlive = false;
    /**
     * Mirrors the saved background download setting; while false, onDestroy posts a
     * CloseActivityRunnable after the screen is torn down.
     */
    private static boolean backgroundDownload = false;
    /**
     * True when onCreate got a saved bundle; onResume then skips its first-resume login check and
     * user info refresh.
     */
    public static boolean restored = false;
    /**
     * Points at the live activity from onCreate until onDestroy; popNextForceMessage starts
     * ForcePopActivity from it.
     */
    public static GameJoy instance = null;
    /**
     * Holds MsgEntity items still to show; popNextForceMessage sets it to null once it is found
     * empty.
     */
    private static Queue forcePopQueue = null;

    /**
     * Starts at 1 in onCreate; sendQimeiToQmi sets it back to 0 once it sends the value or the
     * count reaches 10.
     */
    public static int qimeiRequestCount = 0;
    /**
     * Static and rewritten by initTabConfig as 4 or 3, so the adapter's page count and every tab
     * index check follow the SHOW_GAMETAB flag.
     */
    private static int tabCount = 4;
    public static boolean gametabShown = true;

    boolean loginPending;
    ApkDownloadInfo downloadInfo;
    /**
     * stopped2 makes onKeyDown swallow keys between onStop or onSaveInstanceState and the next
     * onResume; fromQmi marks a launch that carried COME_FROM_QMI.
     */
    private boolean stopped2, fromQmi;
    private View tabLayout;
    View titleBar;
    private TouchInterceptLayout touchLayout;
    /**
     * Read from the tabIndex extra or the saved bundle and written back in onSaveInstanceState;
     * the pager position is tracked separately in selectedTab.
     */
    private int currentTab = 0;
    boolean firstResume = true;
    /**
     * Kept between calls: an exit-mode showUpdateDialog reuses whatever type the last non-exit
     * call chose.
     */
    int updateDialogType = 9;
    private boolean fromStatusBar = false;
    protected boolean destroyed2 = false;
    private boolean resumed3 = false;
    boolean shouldLoadStartInfo = true;
    private boolean chatInitialized = false;
    private View titleView;
    private ViewPager contentPager;
    GameJoy.FragmentAdapter pagerAdapter;
    TotalTabLayout tabBar;
    SlidingMenu slidingMenu;
    boolean menuInitialized;
    long lastBackPress = 0;
    private Toast exitToast = null;

    public Handler messageHandler = new GameJoyMessageHandler(this);
    public Handler uiHandler = new UiToolsHandler(this);

    public Handler updateHandler = new GameJoyUpdateHandler(this);
    public Handler startInfoHandler = new GameJoyStartInfoHandler(this);

    ImageView headerImage;

    /**
     * tabHeight and originalTabHeight come from the tab layout's params in initTouchLayout; the
     * entrance animation moves touchLayout to tabHeight.
     */
    int tabHeight = 0, originalTabHeight = 0, titleHeight = 0, contentOffset = 0;
    /**
     * Built once by initEntranceAnimators; every entry lasts 1000 ms, so setAnimationTime can seek
     * them all to one shared point.
     */
    private List tabAnimators = null;
    /**
     * Index of the highlighted tab; updateTabSelection and switchToPage compare against it and
     * ignore repeat requests.
     */
    private int selectedTab = 0;
    private int[] tabTitleRes = null, tabIconRes = null;
    boolean tabsLocked = false;

    private View.OnClickListener tabClickListener = new GameJoyTabClickListener(this);

    public Handler pollHandler = new GameJoyIdleHandler(this);
    Runnable idleTask = new GameJoyIdleTask(this);
    /** Set while a DelayedHandler message is queued; cleared when it posts idleTask. */
    boolean delayPending;
    /**
     * Filled in initSlidingMenu with the five side-menu rows: record, contact, game, setting and
     * feedback.
     */
    View[] menuItemViews = new View[5];
    private RelativeLayout menuContainer = null;
    private View sybAccountView = null;
    private ImageView sybAccountEdit = null;
    /**
     * Runs on the application's worker looper; cancelPendingPops clears its messages with what
     * 2048 on destroy.
     */
    private Handler cancelHandler = new StartHandler(this, DLApp.getWorkerLooper());

    /**
     * One message is shown per call. ForcePopActivity is started with request code 500, and
     * onActivityResult calls back here on that code, so the queue drains one entry per closed
     * pop-up. A null entry from poll starts nothing and ends the chain.
     */
    static void popNextForceMessage() {
        if (forcePopQueue != null && !forcePopQueue.isEmpty()) {
            MsgEntity entity = (MsgEntity) forcePopQueue.poll();
            if (entity != null) {
                ForcePopActivity.start(instance, 500, entity);
            }
        } else if (forcePopQueue != null && forcePopQueue.size() == 0) {
            forcePopQueue = null;
        }
    }

    /**
     * Uses the stored download record for the current download URL if there is one. Otherwise it
     * builds a fresh record with category -1, which showUpdateDialog maps to dialog type 9.
     */
    public void checkClientUpdate(Context context) {
        String url = TContext.downloadUrl;
        ApkDownloadInfo info = SqlAdapter.getInstance().getDownloadInfo(url);
        if (info != null) {
            downloadInfo = info;
        } else {
            downloadInfo = new ApkDownloadInfo();
            downloadInfo.packageName = url;
            downloadInfo.apkMd5 = getPackageName();
            downloadInfo.appName = getString(R.string.app_name);
            // Converts the advertised size from KB to bytes, e.g. 2048 KB gives 2097152.
            downloadInfo.defaultSize = TContext.downloadSizeKb * 1024;
            downloadInfo.withCategory(-1);
            downloadInfo.status = Tools.BaseTool.parseInt(TContext.upgradeVersion);
        }
        showUpdateDialog(context, false);
    }

    /**
     * handleIntent reads these extras: CHANGE_TO_PAGE makes it call switchToPage with INDEX, with
     * no scrolling animation.
     */
    public static void requestPageChange(Context context, int index) {
        Intent intent = new Intent();
        intent.setAction("com.tencent.gamejoy.ACTION_LOGIN_REQUEST");
        intent.putExtra("CHANGE_TO_PAGE", true);
        intent.putExtra("INDEX", index);
        // A context that is not an Activity gets an extra flag on the intent before it is started
        // from outside an activity task.
        if (!(context instanceof Activity)) {
            intent.setFlags(268435456);
        }
        try {
            // A failure to start, such as no matching receiver for the action, is only logged.
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.d(TAG4, "", e);
        }
    }

    // Back closes the menu first; a second press within two seconds exits the app.
    private boolean handleBackKey(int keyCode) {
        boolean handled = true;
        boolean hasDownload = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (slidingMenu.b()) {
                slidingMenu.a();
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                // Presses more than 2000 ms apart only show the toast and restart the window. For
                // example, presses at 10000 and 11500 ms are 1500 ms apart and take the exit path.
                if (currentTimeMillis - lastBackPress > 2000) {
                    exitToast = Toast.makeText(this, R.string.click_to_exit, Toast.LENGTH_SHORT);
                    exitToast.show();
                    lastBackPress = currentTimeMillis;
                } else {
                    // A nonzero active download flag shows the exit dialog instead of quitting
                    // straight away.
                    if (TContext.getActiveDownloadFlag() != 0) {
                        TContext.showExitDialog(this);
                    } else {
                        if (exitToast != null) {
                            exitToast.cancel();
                            exitToast = null;
                        }
                        List list = GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin()).getTaskList();
                        // The second argument is true when the upload manager for the current user
                        // still lists tasks.
                        TContext.exitApp(this, (list != null ? list.size() : 0) > 0 ? true : hasDownload);
                    }
                }
            }
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        RLog.debug(TAG4, "onConfigurationChanged");
        // Forwards configuration changes to the activity TContext reports as current, so it can
        // lay itself out again.
        if (TContext.currentActivity != null) {
            TContext.currentActivity.refreshLayout();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the activity is stopped, key downs are consumed here and never reach the base
        // class.
        return stopped2 ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is acted on at key up, after its key down has passed through onKeyDown.
        return handleBackKey(keyCode) ? true : super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        RLog.info(TAG4, "onNewIntent:" + intent);
        // A repeat launch reuses this activity, so extras such as tab changes and push clicks are
        // handled here too.
        handleIntent(intent, false);
    }

    @Override
    protected void onDestroy() {
        // The statics are cleared first, so code run during teardown no longer sees this activity
        // as live or ready for pop-ups.
        destroyed2 = true;
        instance = null;
        setForcePopReady(false);
        isAlive = false;
        super.onDestroy();
        // Without background download, the close runnable is posted to run 100 ms after teardown.
        if (!backgroundDownload) {
            RLog.info("backloaddownload", "TContext appExit, download count == 0");
            DLApp.postDelayed(new CloseActivityRunnable(this), 100);
        }
        cancelPendingPops();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before super.onCreate and initTabs so tabCount, the tab resources and pageFragments
        // exist before the pager adapter is built or asked for pages.
        initTabConfig();
        launchTime = System.currentTimeMillis();
        super.onCreate(bundle);
        setGestureEnabled(false);
        setContentView(R.layout.gamejoy_layout);
        initTitleBar();
        initTabs();
        initTouchLayout();
        // Registers for the syblogin, UserInfo, UI and UndealCount events that onNotify handles.
        EventCenter.getInstance().addUIObserver(this, "syblogin", 1);
        EventCenter.getInstance().addUIObserver(this, "syblogin", 2);
        EventCenter.getInstance().addUIObserver(this, "syblogin", 3);
        EventCenter.getInstance().addUIObserver(this, "UserInfo", 1);
        EventCenter.getInstance().addUIObserver(this, "UserInfo", 2);
        EventCenter.getInstance().addUIObserver(this, "UI", 1);
        EventCenter.getInstance().addUIObserver(this, "UndealCount", 1);
        StatusBarManager.getInstance().setEnabled(true);
        // instance is set before handleIntent, because a launch intent may lead to
        // popNextForceMessage, which starts activities from instance.
        instance = this;
        setForcePopReady(true);
        // A null bundle means a fresh launch, so the launch intent is handled. A restore only
        // brings back currentTab and posts GameJoyRestoreTask.
        if (bundle == null) {
            handleIntent(getIntent(), true);
            restored = false;
        } else {
            currentTab = bundle.getInt("currentTab");
            restored = true;
            if (DebugUtil.isDebugMode()) {
                restoreJceChannel();
            }
            DLApp.post(new GameJoyRestoreTask(this));
        }
        RLog.info("START", "QQDOWNLOAD ONCREATE");
        // Registers pollHandler with the install observer; instance is this activity at this
        // point.
        MainLogicCtrl.apkInstalled.addInstallObserver(instance.pollHandler);
        // Two tasks are deferred: GameJoyDelayedInitTask after 3000 ms and GameJoyStartupTask
        // after 50 ms.
        DLApp.postDelayed(new GameJoyDelayedInitTask(this), 3000);
        qimeiRequestCount = 1;
        DLApp.postDelayed(new GameJoyStartupTask(this), 50);
        GameJoyUploadManager.getInstance(MainLogicCtrl.sybLoginManager.getUin()).resumeUploads();
        // The sliding menu is built last and calls refreshUserInfo itself, so the first onResume
        // finds a ready menu.
        initSlidingMenu();
        GameJoyPluginManager.getInstance().init();
    }

    private void initTouchLayout() {
        tabLayout = findViewById(R.id.tab_layout);
        if (tabLayout != null) {
            // Uses the height from the layout params, not a measured value, so it is known before
            // the first layout pass.
            tabHeight = tabLayout.getLayoutParams().height;
            originalTabHeight = tabHeight;
        }
        titleBar = findViewById(R.id.gamejoy_title_bar);
        // The cast view is used without a null check, so the layout must contain touch_layout as a
        // TouchInterceptLayout.
        touchLayout = (TouchInterceptLayout) findViewById(R.id.touch_layout);
        GameJoyTouchListener touchListener = new GameJoyTouchListener(this);
        touchLayout.setInterceptListener(touchListener);
        touchLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GameJoyLayoutListener(this));
    }

    /**
     * Sets touchLayout's height to the decor view height minus the status bar and title bar
     * heights. For example, 1920 − 72 − 144 gives 1704 pixels.
     */
    final void adjustContentHeight() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        ViewGroup.LayoutParams layoutParams = touchLayout.getLayoutParams();
        layoutParams.height = getWindow().getDecorView().getHeight() - onInviteDismissed() - titleBar.getLayoutParams().height;
        touchLayout.setLayoutParams(layoutParams);
    }

    /**
     * Looks up the system status_bar_height dimension by name and returns its pixel size, or 0
     * when the platform has no such resource.
     */
    public int onInviteDismissed() {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
    }

    /**
     * Seeks every entrance animator to (end − start) × 1000 / (value − start) ms. For example,
     * start 0, end 50 and value 100 give 500 ms. value must differ from start, or the integer
     * division throws.
     */
    void setEntranceProgress(int value, int start, int end) {
        initEntranceAnimators();
        setAnimationTime((end - start) * 1000 / (value - start));
    }

    private void setAnimationTime(int time) {
        if (tabAnimators != null) {
            // Seeking with setCurrentPlayTime applies the animated values at that time without
            // playing the animation.
            for (ValueAnimator animator : (List<ValueAnimator>) tabAnimators) {
                animator.setCurrentPlayTime(time);
            }
        }
    }

    /**
     * The list is built only on the first call, from the view sizes at that moment; later size
     * changes are not picked up.
     */
    void initEntranceAnimators() {
        if (tabAnimators == null) {
            tabAnimators = new ArrayList();
            // The title and tab label fades use HalfDelayInterpolator, so they stay hidden until
            // the shared timeline passes 500 ms.
            ValueAnimator animator = ObjectAnimator.ofFloat(titleView, "alpha", new float[]{0, 1}).setDuration(1000);
            animator.setInterpolator(new HalfDelayInterpolator());
            tabAnimators.add(animator);
            View[] tabArray = tabBar.getTabArray();
            for (View view : tabArray) {
                ValueAnimator tabAnimator = ObjectAnimator.ofFloat(view.findViewById(R.id.total_tab_produce), "alpha", new float[]{0, 1}).setDuration(1000);
                tabAnimator.setInterpolator(new HalfDelayInterpolator());
                tabAnimators.add(tabAnimator);
            }
            // touchLayout's y runs from the tab bar's height to tabHeight, and the tab bar's own y
            // and x move with it.
            ObjectAnimator heightAnimator = ObjectAnimator.ofFloat(touchLayout, "y", new float[]{tabBar.getHeight(), tabHeight}).setDuration(1000);
            tabAnimators.add(heightAnimator);
            ObjectAnimator offsetAnimator = ObjectAnimator.ofFloat(tabBar, "y", new float[]{titleBar.getHeight() - tabBar.getHeight(), tabBar.getHeight()}).setDuration(1000);
            tabAnimators.add(offsetAnimator);
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(tabBar, "x", new float[]{Tools.getPixFromDip(57.0f, this), 0}).setDuration(1000);
            tabAnimators.add(xAnimator);
            // Animates an int from 192 dp up to the tab bar's current width;
            // GameJoyWidthAnimatorListener applies each value.
            ValueAnimator widthAnimator = ValueAnimator.ofInt(Tools.getPixFromDip(192.0f, this), tabBar.getWidth()).setDuration(1000);
            widthAnimator.addUpdateListener(new GameJoyWidthAnimatorListener(this));
            tabAnimators.add(widthAnimator);
        }
    }

    /**
     * The title bar's left button: opens the sliding menu, or slides it back when it is open.
     */
    void onEntranceClick() {
        slidingMenu.toggle();
    }

    public void enableMenuTouch() {
        // Mode 1 is the same touch mode initSlidingMenu sets at creation; disableMenuTouch
        // switches to mode 2.
        slidingMenu.setTouchModeAbove(1);
    }

    public void disableMenuTouch() {
        slidingMenu.setTouchModeAbove(2);
    }

    // Retries every three seconds until the QIMEI is known, giving up after ten attempts.
    public static void sendQimeiToQmi() {
        DLog.info(TAG4, "sendQIMEIToQMi requestcount=" + qimeiRequestCount);
        // Reaching 10 resets the counter without sending; a later call starts counting again from
        // 0.
        if (qimeiRequestCount >= 10) {
            qimeiRequestCount = 0;
        } else if (!TextUtils.isEmpty(JceCommonData.getQimei())) {
            Bundle bundle = new Bundle();
            bundle.putString("QIMEI", JceCommonData.getQimei());
            // Sends event 220 carrying the QIMEI string under the key QIMEI, then resets the
            // counter.
            QmiProxyApi.getInstance().sendEvent(220, bundle);
            qimeiRequestCount = 0;
        } else {
            DLApp.postDelayed(new GameJoyCounterTask(), 3000);
        }
    }

    private void initTitleBar() {
        // A missing view makes findViewById return null, and the click-listener call then throws;
        // the exception is caught and logged, so a failure before bar_title leaves titleView null.
        try {
            findViewById(R.id.bar_left_image).setOnClickListener(new GameJoyClickListener(this));
            findViewById(R.id.bar_right_image).setOnClickListener(new GameJoySearchClickListener(this));
            titleView = findViewById(R.id.bar_title);
        } catch (Exception e) {
            e.printStackTrace();
            RLog.debug(TAG4, e.toString());
        }
    }

    @Override
    protected TActivity.ToolbarStyle getToolbarStyle() {
        return TActivity.ToolbarStyle.GONE;
    }

    @Override
    public boolean hasTitlebar() {
        return false;
    }

    /**
     * Reads the SHOW_GAMETAB boolean from the application's manifest meta-data. If the meta-data
     * bundle is missing, the lookup throws and the default true is kept; a bundle without the key
     * gives false.
     */
    private boolean readShowGametabFlag() {
        boolean showGametab = true;
        try {
            Context context = DLApp.getAppContext();
            showGametab = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 128).metaData.getBoolean("SHOW_GAMETAB");
            DLog.info(TAG4, "showGametab=" + showGametab);
        } catch (Exception e) {
            RLog.error(TAG4, "get showgametab flag false");
            e.printStackTrace();
        }
        return showGametab;
    }

    private void initTabConfig() {
        gametabShown = readShowGametabFlag();
        // With the game tab there are 4 tabs (feed, find, game, gift); without it there are 3. The
        // gift tab is always last, and updateTabSelection treats the last index specially.
        if (gametabShown) {
            tabCount = 4;
            tabTitleRes = new int[]{R.string.gamejoy_gamefeed, R.string.app_find, R.string.gamejoy_gametab, R.string.gamejoy_gamegift};
            tabIconRes = new int[]{R.drawable.tab_icon_something, R.drawable.tab_icon_somone, R.drawable.tab_icon_somgame, R.drawable.tab_icon_somegift};
        } else {
            tabCount = 3;
            tabTitleRes = new int[]{R.string.gamejoy_gamefeed, R.string.app_find, R.string.gamejoy_gamegift};
            tabIconRes = new int[]{R.drawable.tab_icon_something, R.drawable.tab_icon_somone, R.drawable.tab_icon_somegift};
        }
        // One cache slot per tab; FragmentAdapter fills each one on first request.
        pageFragments = new Fragment[tabCount];
    }

    Fragment[] pageFragments = null;

    private void initTabs() {
        tabBar = (TotalTabLayout) findViewById(R.id.gamejoy_tab);
        tabBar.setTabsWithIcons(this, tabTitleRes, tabIconRes, 0);
        for (int i = 0; i < tabCount; i++) {
            View view = tabBar.getTabView(i);
            // Each tab's index is stored as its tag for the shared tabClickListener.
            view.setTag(i);
            view.setOnClickListener(tabClickListener);
        }
        tabBar.moveIndicator(0);
        contentPager = (ViewPager) findViewById(R.id.tab_content_viewflipper);
        // Leaves a 10 dp gap between pager pages.
        contentPager.setPageMargin(Tools.getPixFromDip(10.0f, this));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        pagerAdapter = new FragmentAdapter(supportFragmentManager);
        contentPager.setAdapter(pagerAdapter);
        contentPager.setOnPageChangeListener(new GameJoyPageChangeListener(this));
        updateTabSelection(0);
        tabBar.moveIndicator(0);
    }

    protected void switchToPage(int position, boolean smooth) {
        // Out-of-range positions and the already selected tab are ignored. The tab highlight is
        // updated before the pager moves, so selectedTab already matches when the page changes.
        if (position != selectedTab && position >= 0 && position <= tabCount - 1) {
            updateTabSelection(position);
            contentPager.setCurrentItem(position, smooth);
        }
    }

    final void updateTabSelection(int current) {
        // Clears every tab's selected state, then marks only the current one, so exactly one tab
        // is highlighted.
        if (current != selectedTab && current >= 0 && current <= tabCount - 1) {
            for (int i = 0; i < tabCount; i++) {
                tabBar.setTabSelected(i, false);
            }
            selectedTab = current;
            tabBar.setTabSelected(current, true);
            // Selecting the last tab starts the chat manager's async init every time. The
            // nearby-player location request is sent only once per activity, because
            // chatInitialized stays set afterwards.
            if (current == tabCount - 1) {
                ChatManager.instance.initAsync(this);
                if (!chatInitialized) {
                    MainLogicCtrl.nearbyPlayerManager.requestLocationRecord(null);
                    chatInitialized = true;
                }
            }
        }
    }

    private void handleIntent(Intent intent, boolean isStart) {
        if (intent != null) {
            try {
                // The whole intent is read inside try, so a malformed extra is printed and ignored
                // instead of stopping onCreate or onNewIntent.
                fromStatusBar = intent.getBooleanExtra("from_statuebar", false);
                currentTab = intent.getIntExtra("tabIndex", 0);
                Bundle extras = intent.getExtras();
                // A launch carrying COME_FROM_QMI turns on Qmi login and starts login with request
                // code 501. It passes share_sybid when present, otherwise 0L; onActivityResult
                // checks for that code.
                if (extras != null && extras.containsKey("COME_FROM_QMI")) {
                    fromQmi = true;
                    MainLogicCtrl.sybLoginManager.setQmiLogin(true);
                    LoginActivity.startLoginForResult(this, 501, true, extras != null && extras.containsKey("share_sybid") ? extras.getLong("share_sybid") : 0L);
                }
                if (extras != null && extras.containsKey("CHANGE_TO_PAGE")) {
                    switchToPage(extras.getInt("INDEX"), false);
                }
                // Every intent goes to PushManager; only push-launched intents are also handed to
                // NotificationCenter's click handling.
                PushManager.dispatchPushIntent(this, intent);
                if (NotificationCenter.isLaunchedByPush(intent)) {
                    NotificationCenter.handleClickIntent(this, intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void restoreJceChannel() {
        // Used in debug mode on restore: it takes the channel saved under jceChannel, falling back
        // to the current channel when nothing is stored.
        JceCommonData.setChannel(DLApp.getAppContext().getSharedPreferences("SAVE_SERVER_INFO", 0).getString("jceChannel", JceCommonData.getChannel()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The start-info status handler is registered only while the screen is resumed, so
        // start-info results never arrive while it is paused.
        StartInfoCtrl.clearStatusHandler();
        resumed3 = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        UIToolsAssitant.applyNightMode(false);
        resumed3 = true;
        stopped2 = false;
        if (shouldLoadStartInfo) {
            StartInfoCtrl.setStatusHandler(startInfoHandler);
        }
        // An expired login opens the login screen on every resume, except after a Qmi launch,
        // which already started its own login.
        if (MainLogicCtrl.sybLoginManager.isLoginExpired() && !fromQmi) {
            LoginActivity.startLogin(this);
        }
        updateTabSelection(selectedTab);
        // The block below runs once per activity instance, and only for a fresh launch that did
        // not come from the status bar.
        if (firstResume) {
            firstResume = false;
            if (!fromStatusBar && !restored) {
                RLog.logTag = TAG4 + ":onResume e";
                stopped2 = false;
                resumeTime = System.currentTimeMillis();
                // A pending login success reopens the login screen once, then clears the static
                // flag.
                if (WtloginManager.loginSuccess) {
                    LoginActivity.startLogin(this);
                    WtloginManager.loginSuccess = false;
                }
                refreshUserInfo();
            }
        }
    }

    private void initSlidingMenu() {
        // The menu is created once; a second call finds slidingMenu already set and does nothing.
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
            slidingMenu.setMode(0);
            slidingMenu.setTouchModeAbove(1);
            slidingMenu.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
            slidingMenu.setShadowDrawable(R.drawable.shadow);
            slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
            slidingMenu.setFadeDegree(0.35f);
            // This call to the menu's single-letter method passes the activity and 1; its effect
            // is not visible from this code.
            slidingMenu.a(this, 1);
            slidingMenu.setMenu(R.layout.slide_menu);
            menuItemViews[0] = slidingMenu.getMenu().findViewById(R.id.slide_record_layer);
            menuItemViews[1] = slidingMenu.getMenu().findViewById(R.id.slide_contact_layer);
            menuItemViews[2] = slidingMenu.getMenu().findViewById(R.id.slide_game_layer);
            menuItemViews[3] = slidingMenu.getMenu().findViewById(R.id.slide_setting_layer);
            menuItemViews[4] = slidingMenu.getMenu().findViewById(R.id.slide_feedback);
            slidingMenu.getMenu().findViewById(R.id.user_header).setOnClickListener(this);
            menuContainer = (RelativeLayout) slidingMenu.findViewById(R.id.silde_relativelayout_id);
            sybAccountView = findViewById(R.id.user_syb_account_view);
            sybAccountEdit = (ImageView) findViewById(R.id.user_syb_account_edit);
            refreshUserInfo();
            menuInitialized = true;
            slidingMenu.getMenu().findViewById(R.id.user_edit).setOnClickListener(this);
            // Every row sends clicks to this activity's onClick, which dispatches by view id; each
            // row starts with visibility value 4.
            for (int i = 0; i < this.menuItemViews.length; i++) {
                this.menuItemViews[i].setOnClickListener(this);
                this.menuItemViews[i].setVisibility(4);
            }
            // The opened and closed listeners and the canvas transformer are attached after the
            // rows exist.
            slidingMenu.setOnOpenedListener(new GameJoyMenuOpenedListener(this));
            slidingMenu.setOnClosedListener(new GameJoyMenuClosedListener(this));
            slidingMenu.setBehindCanvasTransformer(new GameJoyMenuCanvasTransformer(this));
        }
    }

    final void refreshUserInfo() {
        // Does nothing before initSlidingMenu has run. The avatar is always loaded for the current
        // user, but nickname, sign and VIP markers are set only when cached user info exists.
        if (slidingMenu != null) {
            AvatarImageView view = (AvatarImageView) slidingMenu.getMenu().findViewById(R.id.user_header);
            view.loadAvatar(MainLogicCtrl.sybLoginManager.getUin());
            BusinessUserInfo info = MainLogicCtrl.userInfoService.getCachedUserInfo(MainLogicCtrl.sybLoginManager.getUin());
            if (info != null) {
                view.setVipMarker(info.isBlueVip(), info.isRedVip());
                ((TextView) slidingMenu.getMenu().findViewById(R.id.user_nickname)).setText(info.getNickName());
                TextView signView = (TextView) slidingMenu.getMenu().findViewById(R.id.user_sign);
                // An empty signature hides the sign row; otherwise it is shown with the text.
                if (TextUtils.isEmpty(info.getFeeling())) {
                    signView.setVisibility(8);
                } else {
                    signView.setVisibility(View.VISIBLE);
                    signView.setText(info.getFeeling());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each menu target opens its screen and reports statistics tagged with hasBaseApplication,
        // the code of the current page.
        switch (view.getId()) {
            case R.id.user_header:
                startActivity(new Intent(this, MyCenterActivity.class));
                MainLogicCtrl.statics.reportEventWithValue(2193, 1);
                MainLogicCtrl.statics.reportEventFull(hasBaseApplication(), "1014", 1, "", "200", "03");
                break;
            case R.id.user_edit:
            case R.id.slide_setting_layer:
                GameHallSettingActivity.launch(this);
                MainLogicCtrl.statics.reportEventWithValue(2202, 1);
                MainLogicCtrl.statics.reportEventFull(hasBaseApplication(), "1014", 1, "", "200", "08");
                break;
            case R.id.user_syb_account_view:
                // The tag is expected to be an Object[] whose first entry is a String and whose
                // second is a Long, passed on to the edit screen.
                Object[] tag = (Object[]) view.getTag();
                if (tag != null) {
                    EditUserInfoActivity.start(this, (String) tag[0], 5, "手游宝帐号", ((Long) tag[1]));
                }
                break;
            case R.id.slide_gift_layer:
                String giftUrl = null;
                // The gift URL comes from the start info's extra data when available; an empty or
                // missing value falls back to a fixed page.
                if (StartInfoCtrl.getStartInfo() != null
                        && StartInfoCtrl.getStartInfo().startExtInfo != null) {
                    giftUrl = StartInfoCtrl.getStartInfo().startExtInfo.myGiftUrl;
                }
                if (TextUtils.isEmpty(giftUrl)) {
                    giftUrl = "http://gift.example/profile/gift.shtml";
                }
                DLog.info(TAG4, "gifturl = " + giftUrl);
                SubWebViewActivity.startWithTitle(this, giftUrl, "礼包");
                MainLogicCtrl.statics.reportEventWithValue(2203, 1);
                MainLogicCtrl.statics.reportEventFull(hasBaseApplication(), "1014", 1, "", "200", "04");
                break;
            case R.id.slide_record_layer:
                UserVideosActivity.start(this, "", MainLogicCtrl.sybLoginManager.getUin(), 0);
                MainLogicCtrl.statics.reportEventWithValue(2204, 1);
                MainLogicCtrl.statics.reportEventFull(hasBaseApplication(), "1014", 1, "", "200", "05");
                break;
            case R.id.slide_contact_layer:
                startActivity(new Intent(this, FriendListActivity.class));
                MainLogicCtrl.statics.reportEventFull(hasBaseApplication(), "1014", 1, "", "200", "06");
                break;
            case R.id.slide_game_layer:
                GameManagerActivity.start(this);
                MainLogicCtrl.statics.reportEventWithValue(2189, 1);
                MainLogicCtrl.statics.reportEventFull(hasBaseApplication(), "1014", 1, "", "200", "07");
                break;
            // After feedback, control falls through to default, which only breaks.
            case R.id.slide_feedback:
                GameJoyPluginManager.getInstance().startPlugin("com.tencent.gamejoy.plugin.feedback");
                MainLogicCtrl.statics.reportEventFull(hasBaseApplication(), "1014", 1, "", "200", "09");
            default:
                break;
        }
        // Every click, including unknown ids, posts GameJoyHideTask to run 500 ms later on the UI
        // handler.
        uiHandler.postDelayed(new GameJoyHideTask(this), 500);
    }

    public void cancelPendingPops() {
        if (cancelHandler != null) {
            // Removes only messages with what 2048; messages of other kinds stay queued.
            cancelHandler.removeMessages(2048);
        }
    }

    // States 6, 7 and 8 mean there is no usable storage for the update package.
    final void checkDownloadStorage() {
        int state = MainLogicCtrl.download.getDownloadStatus(downloadInfo);
        if (state == 6 || state == 7 || state == 8) {
            AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
            configuration.titleResId = R.string.storage_no_space_title;
            if (state == 6) {
                configuration.messageResId = R.string.dialog_content_storage_lower_sdcard;
            } else if (state == 7) {
                configuration.messageResId = R.string.dialog_content_storage_lower_phone;
            } else if (state == 8) {
                configuration.messageResId = R.string.dialog_content_sdcard_unmount;
            }
            configuration.cancelButtonResIds[0] = R.string.str_ok;
            AlertDialogCustom custom = new AlertDialogCustom(this, R.style.dialog, configuration);
            // The single OK button's listener gets the state, so it can tell the three storage
            // cases apart.
            custom.showSingleButton(new UpdateDialogClickListener(this, custom, state));
            custom.show();
            return;
        }
        // With usable storage, it shows a toast, starts the download of downloadInfo and tells the
        // update notifier about it.
        Toast.makeText(GameJoy.this, GameJoy.this.getString(R.string.toast_social_soft_download), 0).show();
        MainLogicCtrl.download.startDownload(GameJoy.this.downloadInfo);
        ClientUpdateNotifier.getInstance().updateDownload(GameJoy.this.downloadInfo);
    }

    void startClientUpdate() {
        Bundle bundle = new Bundle();
        bundle.putInt("update_type", TContext.upgradeType);
        bundle.putString("update_new_client_url", TContext.downloadUrl);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, ClientUpdateActivity.class);
        // The update screen reaches this activity through a static field that is set before it
        // starts.
        ClientUpdateActivity.parentActivity = this;
        // A negative request code means no result is returned to onActivityResult.
        startActivityForResult(intent, -1);
    }

    void showUpdateDialog(final Context context, final boolean exit) {
        // Exit mode reports event 270 and keeps the previous updateDialogType. A normal call
        // reports 266 and maps the download category to a type.
        if (exit) {
            MainLogicCtrl.statics.reportEvent(270);
        } else {
            MainLogicCtrl.statics.reportEvent(266);
        }
        if (!exit) {
            // Category -1 gives 9, 1 gives 12, 2 and 4 give 11, 3 gives 10, and anything else
            // gives -1, which shows nothing. A fresh record from checkClientUpdate has category
            // -1, so it gets the full dialog.
            switch (downloadInfo.getCategory()) {
                case -1:
                    updateDialogType = 9;
                    break;
                case 1:
                    updateDialogType = 12;
                    break;
                case 2:
                case 4:
                    updateDialogType = 11;
                    break;
                case 3:
                    updateDialogType = 10;
                    break;
                default:
                    updateDialogType = -1;
                    break;
            }
        }
        final String upgradeMessage = TContext.upgradeMessage;
        final String upgradeVersion = TContext.upgradeVersion;
        if (updateDialogType != -1) {
            // Type 12 shows only a short message instead of the dialog.
            if (updateDialogType == 12) {
                UIToolsAssitant.dialogHelper.show((Activity) context, 0, "恭喜，您已经在下载新版本");
            } else {
                AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
                configuration.title = getString(R.string.defaultUpdateTitle);
                configuration.contentLayoutResId = R.layout.splash_not_focus_update;
                configuration.okButtonResIds[0] = R.string.self_update_dialog_cofirm;
                // The cancel button reads as exit in exit mode; only the non-exit dialog gets a
                // cancel listener.
                if (!exit) {
                    configuration.cancelButtonResIds[0] = R.string.self_update_dialog_cancel;
                } else {
                    configuration.cancelButtonResIds[0] = R.string.app_exit;
                }
                AlertDialogCustom custom = new AlertDialogCustom(context, R.style.dialog, configuration);
                custom.showDoubleButton(
                        new ConfirmClickListener(this, exit, custom),
                        new ExitDialogClickListener(this, exit, upgradeVersion, custom));
                if (!exit) {
                    custom.setOnCancelListener(new EmptyCancelListener(this));
                }
                // keyListener, a BackKeyListener, gets the dialog's key events.
                custom.setOnKeyListener(keyListener);
                ((TextView) custom.findViewById(R.id.splash_not_focus_content_text2)).setText(upgradeMessage);
                try {
                    // Any Throwable from show, such as a window that is already gone, is printed
                    // instead of stopping the caller.
                    custom.show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    DialogInterface.OnKeyListener keyListener = new BackKeyListener(this);

    @Override
    protected void onStop() {
        // Marks the activity stopped, so onKeyDown consumes keys until onResume clears the flag.
        stopped2 = true;
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        stopped2 = true;
        super.onSaveInstanceState(bundle);
        // Saves currentTab for onCreate to read back when the activity is restored.
        bundle.putInt("currentTab", currentTab);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Update notifications follow the settings' update warning switch.
     */
    public static boolean isNotifyEnabled() {
        return DataManager.getInstance().isUpdateWarn();
    }

    /**
     * With background download on, the process stays after the main screen closes.
     */
    public static boolean shouldKeepProcess() {
        return backgroundDownload;
    }

    public static void setBackgroundDownload(boolean value) {
        // The value is saved with a synchronous commit before the static copy changes, so later
        // launches read the same setting.
        DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.qqdownload.settings", 0).edit().putBoolean("mIsBackgroundDownload", value).commit();
        backgroundDownload = value;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 500 comes back from a closed ForcePopActivity; while the activity is ready, this
        // shows the next queued message.
        if (requestCode == 500 && isForcePopReady()) {
            popNextForceMessage();
        }
        // Result 1 from the Qmi-started login sends the task to the background and clears fromQmi,
        // so this happens only once.
        if (requestCode == 501 && fromQmi && resultCode == 1) {
            moveTaskToBack(true);
            fromQmi = false;
        }
    }

    @Override
    public void onNotify(Event event) {
        // Events are dispatched by source name and then by what. UI 1 calls the menu's
        // single-letter method with true.
        if ("UI".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    slidingMenu.c(true);
                    break;
            }
        } else if ("syblogin".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    // syblogin 1 after a Qmi launch returns to the caller the same way as a
                    // successful Qmi login result.
                    if (fromQmi) {
                        moveTaskToBack(true);
                        fromQmi = false;
                    }
                    break;
                case 2:
                    // syblogin 2 reopens login if the success flag is set, then refreshes the
                    // side-menu user info.
                    if (WtloginManager.loginSuccess) {
                        LoginActivity.startLogin(this);
                        WtloginManager.loginSuccess = false;
                    }
                    refreshUserInfo();
                    break;
            }
        } else if ("UserInfo".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                case 2:
                    Object[] params = (Object[]) event.params;
                    break;
            }
        } else if ("UndealCount".equals(event.source.name)) {
        }
    }

    public static boolean isForcePopReady() {
        return forcePopReady;
    }

    public static void setForcePopReady(boolean value) {
        forcePopReady = value;
    }

    /**
     * The author of the newest friend dynamic not yet seen, for the personal center's dynamic row;
     * null when there is none (this version's red point answer carries counts only).
     */
    private TUserInfo latestDynamicUser = null;

    public TUserInfo getLatestDynamicUser() {
        return latestDynamicUser;
    }

    /**
     * The friend dynamics were opened: the newest one counts as seen.
     */
    public void onFriendDynamicOpened() {
        latestDynamicUser = null;
    }

    @Override
    public String hasBaseApplication() {
        // Maps the pager's position to the page code used in statistics: 0 gives 1000, 1 gives
        // 1005, 2 gives 1010 and 3 gives 1068. It returns an empty string before the pager exists
        // or for any other index.
        if (contentPager != null) {
            int currentItem = contentPager.getCurrentItem();
            if (currentItem == 0) {
                return "1000";
            }
            if (currentItem == 1) {
                return "1005";
            }
            if (currentItem == 2) {
                return "1010";
            }
            if (currentItem == 3) {
                return "1068";
            }
        }
        return "";
    }

    @Override
    protected void reportPageView() {
        super.reportPageView();
        // Logs the current page code after the base class reports the page view.
        DLog.debug(TAG4, "report PAGE_EXPOSURE:" + hasBaseApplication());
    }

    // Stays at zero for the first half of the animation, then runs at double speed.
    private class HalfDelayInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // For example, an input of 0.75 gives (0.75 − 0.5) × 2 = 0.5, and 1.0 gives 1.0.
            return input <= 0.5 ? 0 : (float) ((input - 0.5) * 2.0);
        }
    }

    /**
     * Pages are served from the activity's pageFragments cache instead of new instances, so each
     * tab keeps one fragment for the activity's lifetime.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter {
        private TActivity activity = null;

        public FragmentAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * With an empty body, a page scrolled out of range is neither removed nor has its state
         * saved, so cached fragments stay attached.
         */
        @Override
        public void destroyItem(ViewGroup group, int position, Object object) {
        }

        @Override
        public int getCount() {
            // Follows the static tabCount, so the pager shows 3 or 4 pages.
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Positions outside the cache return null.
            if (pageFragments != null && position < pageFragments.length) {
                switch (position) {
                    case 0:
                        if (pageFragments[position] == null) {
                            RichInContentFragment fragment1 = new RichInContentFragment();

                            pageFragments[position] = fragment1;

                        }
                        fragment = pageFragments[position];
                        break;
                    case 1:
                        if (pageFragments[position] == null) {
                            SomeOneFragment fragment1 = new SomeOneFragment();

                            // The feed-of-people fragment gets onPageShown once, when it is
                            // created, not on every visit.
                            fragment1.onPageShown();
                            pageFragments[position] = fragment1;

                        }
                        fragment = pageFragments[position];
                        break;
                    case 2:
                        fragment = createFragment(position);
                        break;
                    // Position 3 exists only with 4 tabs, and then it is the gift page.
                    case 3:
                        if (pageFragments[position] == null) {
                            pageFragments[position] = new SomeGiftFragment();
                        }
                        fragment = pageFragments[position];
                        break;
                }
            }
            return fragment;
        }

        /**
         * Position 2 is the game page when the game tab is shown. With only 3 tabs, index 2 is the
         * last tab, so it gets the gift page.
         */
        public Fragment createFragment(int position) {
            Fragment fragment;
            if (gametabShown) {
                if (pageFragments[position] == null) {
                    SomeGameFragment fragment1 = new SomeGameFragment();

                    pageFragments[position] = fragment1;

                }
                fragment = pageFragments[position];
            } else {
                if (pageFragments[position] == null) {
                    pageFragments[position] = new SomeGiftFragment();
                }
                fragment = pageFragments[position];
            }
            return fragment;
        }
    }
}
