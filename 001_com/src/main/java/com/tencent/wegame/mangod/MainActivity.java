/*
 * Runs the main hall screen on top of HallActivity. The constructor fills the shared tab list and
 * sets up a lifecycle data observer and a system-share handler. onCreate starts an upgrade check
 * that leads to the guide ad and then advertising, wires the fast-channel tab, asks for missing
 * permissions and registers with the event bus and share dispatcher, all undone in onDestroy.
 * Session callbacks show dialogs and route to the login scheme. Tab switches relabel the channel
 * tab and send statistics, and deep links pick a tab or post a channel filter event.
 */
package com.tencent.wegame.mangod;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.LaunchHolderServiceImpl;
import com.tencent.common.log.TLog;
import com.tencent.gamejoy.R;
import com.tencent.wegame.channel.ChannelFragment;
import com.tencent.wegame.channel.ShareToChannelActivity;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.sharex.ShareData;
import com.tencent.wegame.common.sharex.SysShareDispather;
import com.tencent.wegame.common.sharex.SysShareHandler;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.common.utils.SafeIntent;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.event.ChannelFilterEvent;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.AppConfigServiceProtocol;
import com.tencent.wegame.framework.services.business.AppModuleServiceProtocol;
import com.tencent.wegame.framework.services.business.GuideServiceProtocol;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamecenter.GameCenterTabFragment;
import com.tencent.wegame.gamefriend.GameFriendTabFragment;
import com.tencent.wegame.gamelauncher.GameLauncherTabFragment;
import com.tencent.wegame.hall.HallActivity;
import com.tencent.wegame.mangod.advertising.AdvertisingManager;
import com.tencent.wegame.mangod.collectdata.CollectDataObserver;
import com.tencent.wegame.mangod.upgrade.AppUpgradeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class MainActivity extends HallActivity {

    /**
     * Created in onCreate and released in onDestroy; it is started only once the guide ad reports
     * completion.
     */
    private AdvertisingManager advertisingManager;
    /**
     * Set by onKickOff so that an invalid-ticket callback arriving afterwards does not stack a
     * second dialog over the kick-off one.
     */
    private boolean kickedOff;
    /**
     * Taken from the "launchOutside" intent extra, default false; when true the guide ad, and the
     * advertising chained after it, is skipped.
     */
    private boolean launchedOutside;

    public MainActivity() {
        // tabClasses is static on HallActivity, so each construction replaces the list; a tab's
        // position in it is the index used by switchTo, switchFastChannel, getTabIndexByClass and
        // handleDeepLink.
        HallActivity.tabClasses = new ArrayList<>();
        HallActivity.tabClasses.add(
                new Pair<>(R.layout.tab_game_launcher, GameLauncherTabFragment.class));
        HallActivity.tabClasses.add(
                new Pair<>(R.layout.tab_game_channel, ChannelFragment.class));
        HallActivity.tabClasses.add(
                new Pair<>(R.layout.tab_game_center, GameCenterTabFragment.class));
        // The friend tab is appended last and only when MTAConfig.isEnabled(), so the list holds
        // three or four entries.
        if(MTAConfig.isEnabled()) {
            HallActivity.tabClasses.add(
                    new Pair<>(R.layout.tab_game_friend, GameFriendTabFragment.class));
        }
        getLifecycle().addObserver(new CollectDataObserver(this));

        kickedOff = false;

        // Assigned before onCreate, which registers this same instance with SysShareDispather;
        // onDestroy unregisters it.
        shareHandler = new SysShareHandler() {
            @Override
            public void handleEvent(Intent intent, ShareData data) {
                ShareToChannelActivity.shareToChannel(getApplicationContext(), intent, data);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be read before checkAppUpgrade, whose onUpgradeUnavailable callback tests it.
        launchedOutside = SafeIntent.getBooleanExtra(getIntent(), "launchOutside", false);

        advertisingManager = new AdvertisingManager(this);

        checkAppUpgrade();

        // When logged in, a tap reports page start only if the current tab content is an attached
        // ChannelFragment; a missing session service counts as logged out and leads to a toast
        // plus the login page.
        findViewById(R.id.ll_tab_fast_channel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionServiceProtocol svr = WGServiceManager.getService(SessionServiceProtocol.class);
                if (svr != null && svr.isLoggedIn()) {
                    Fragment curTabFragment = getCurTabContentFragment();
                    if (curTabFragment != null && curTabFragment instanceof  ChannelFragment &&
                        curTabFragment.isAdded()) {
                      ChannelFragment cf = (ChannelFragment)curTabFragment;
                      cf.reportPageStart();
                    }
                } else {

                    WGToast.showToast(getApplicationContext(), getString(com.ff.ffloater.R.string.login_tips));
                    launchActivityUsingDefaultScheme("login");
                }
            }
        });

        // Asks for the permissions while the screen is being created; static so any Activity can
        // call it.
        checkPermission(this);

        WGEventBus.getDefault().register(this);

        refreshAppConfig();

        SysShareDispather.instance().register(shareHandler);
    }

    /**
     * Gathers each of the four permissions not yet granted and asks for all of them in one request
     * with request code 100. If only RECORD_AUDIO is missing the array holds just that entry; if
     * all are granted no request is made.
     */
    public static void checkPermission(Activity activity) {
        List<String> permissionsNeeded = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionsNeeded.size() != 0) {
            ActivityCompat.requestPermissions(
                    activity,
                    permissionsNeeded.toArray(new String[]{}),
                    100);
        }
    }

    /**
     * Opens the login page through the default scheme; shared by the kick-off and invalid-ticket
     * dialogs and by onLogout.
     */
    private void dispatchAction() {
        launchActivityUsingDefaultScheme(this, "login");
    }

    @Override
    protected void onKickOff() {
        TLog.e("MainActivity", "onKickOff");
        // On confirm the login page is opened and this activity finishes.
        WGDialogHelper.showAlertDialog(this, "提示", "你的账号在另一台设备上登录，若不是本人操作，请尽快修改密码", "确定", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TLog.e("MainActivity", "onKickOff AlertDialog click");

                dispatchAction();
                finish();
            }
        });

        // Set after the dialog is shown so onInValidTicket stays silent from now on.
        kickedOff = true;
    }

    @Override
    protected void onInValidTicket() {
        if (!kickedOff) {
            TLog.e("MainActivity", "onInValidTicket");

            WGDialogHelper.showAlertDialog(this, "提示", "您的登录态已经失效，请重新登录", "确定", false, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TLog.e("MainActivity", "onInValidTicket AlertDialog click");

                    dispatchAction();
                    finish();
                }
            });
        }
    }

    @Override
    protected void onLogout() {
        // The login page is launched before the base class handles the logout.
        dispatchAction();

        super.onLogout();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Resets to tab index 1, then the deep link may move elsewhere: "?tab=2" ends on tab 2,
        // while no "tab" parameter parses to the default 1, which equals the current tab, so no
        // second switch happens. A null URI leaves tab 1.
        refreshAppConfig();
        switchTo(1, false);
        this.handleDeepLink(intent.getData());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Passes this activity to the launch holder so it can dispatch any launch intent it holds.
        LaunchHolderServiceImpl.getInstance().dispatchLaunchIntent(this);

        // Daily-active reporting runs on resume, stop and destroy.
        StatisticUtils.reportDau();
    }

    @Override
    public void onStop() {
        StatisticUtils.reportDau();
        super.onStop();
    }

    private void checkAppUpgrade() {

        // getInstance creates the singleton that getExistingInstance returns; the listener is set
        // before checkUpgrade so the check's outcome reaches it.
        AppUpgradeManager.getInstance(this);
        AppUpgradeManager.getExistingInstance().setUpdateListener(new AppUpgradeManager.OnUpdateListener() {

            @Override
            public void onUpgradeUnavailable() {
                if (!launchedOutside) {
                    showGuideAd();
                }
            }

            @Override
            public void onForcedUpgradeCancelled() {
                // Leaving a forced upgrade unaccepted closes the screen.
                finish();
            }
        });

        AppUpgradeManager.getExistingInstance().checkUpgrade();
    }

    private void showGuideAd() {

        GuideServiceProtocol guideService = WGServiceManager.getService(GuideServiceProtocol.class);

        // Advertising starts only from onAdCompleted, so it always comes after the guide ad.
        guideService.showGuideAd(this, true, new AppModuleServiceProtocol.AdCallback() {
            @Override
            public void onAdCompleted() {
                startAdvertising();
            }
        });
    }

    private void startAdvertising() {
        advertisingManager.start();
    }


    @Override
    public boolean switchTo(int clickId, boolean userInitiated) {
        // The label update runs whether or not the tab changed; reporting runs only when the base
        // class says it switched.
        boolean isTabSwitched = super.switchTo(clickId, userInitiated);

        switchFastChannel(clickId);

        if (isTabSwitched) {
            // The catch keeps a bad index or a failing report service from breaking the switch;
            // the result is still returned.
            try {
              ReportServiceProtocol reportService = WGServiceManager.getService(ReportServiceProtocol.class);
                Properties ps = new Properties();

              ps.setProperty("tab_clazz", tabClasses.get(clickId).second.getSimpleName());
              reportService.reportError(this, "mainhall_switch_tab", ps);

              Class<?> clazz = tabClasses.get(clickId).second;
              // The channel tab is counted only for user-initiated switches, while the launcher
              // and center tabs are counted either way.
              if (clazz.equals(ChannelFragment.class) && userInitiated) {
                StatisticUtils.report(224, 156300);
              } else if (clazz.equals(GameLauncherTabFragment.class)) {
                StatisticUtils.report(90, 156200);
              } else if (clazz.equals(GameCenterTabFragment.class)) {
                StatisticUtils.report(226, 156500);
              }
            } catch (Exception ex) {
              ex.printStackTrace();
            }
        }

        return isTabSwitched;
    }

    /**
     * Finds the first ChannelFragment index and, if the base class says the fast-channel view is
     * shown for it, sets that tab's label. With tabs [launcher, channel, center], sachsenTabId is
     * 1: clickId 1 gives the fast title, clickId 2 the channel title.
     */
    public void switchFastChannel(int clickId) {
        //更新"666"按钮状态

        if (tabClasses.size() <= 0 || clickId >= tabClasses.size()) {
            return;
        }

        int sachsenTabId = -1;
        for (int i = 0; i < tabClasses.size(); i++) {
            Class<?> clazz = tabClasses.get(i).second;
            if (clazz.equals(ChannelFragment.class)) {
                sachsenTabId = i;
                break;
            }
        }

        if (sachsenTabId >= 0 && super.updateFastChannelVisibility(sachsenTabId)) {
            ViewGroup tabView_666 = (ViewGroup)getCurTabView(sachsenTabId);
            if (tabView_666 != null) {
                TextView tv = (TextView) tabView_666
                        .findViewById(R.id.tab_666_text_view);

                tv.setText(sachsenTabId == clickId ?
                        getString(R.string.tab_fast_title) :
                        getString(R.string.tab_channel_title));
            }
        }

    }

    @Override
    protected void handleAction(String action, Uri data) {
        // The base class handles the action first, then the URI's query parameters are applied.
        super.handleAction(action, data);
        handleDeepLink(data);
    }

    /**
     * Returns the first index whose fragment class equals clazz, or 0 when none matches, so an
     * unknown class selects the first tab.
     */
    public int getTabIndexByClass(Object clazz) {
        int index = -1;
        for (int i = 0; i < tabClasses.size(); i++) {
            if (tabClasses.get(i).second.equals(clazz)) {
                index = i;
                break;
            }
        }

        return index >= 0 ? index : 0;
    }

    /**
     * "tab" is parsed with default 1 and ignored when out of range or already current. A non-empty
     * "game_id" moves to the channel tab and posts its parsed value, default 0, as a filter;
     * "?tab=0&game_id=42" switches to 0, then to the channel tab, then posts 42.
     */
    private void handleDeepLink(Uri uri) {
        if (uri != null) {
            String tabIndexStr = uri.getQueryParameter("tab");
            int tabIndex = NumberUtils.parseInt(tabIndexStr, 1);
            if (tabIndex >= 0 && tabIndex < HallActivity.tabClasses.size() && tabIndex != this.tabIndex) {
                switchTo(tabIndex, false);
            }

            String gameIdStst = uri.getQueryParameter("game_id");
            if (!TextUtils.isEmpty(gameIdStst)) {
                int tabIndex666 = getTabIndexByClass(ChannelFragment.class);
                if (this.tabIndex != tabIndex666) {
                    switchTo(tabIndex666, false);
                }

                ChannelFilterEvent channelFilterEvent = new ChannelFilterEvent();
                channelFilterEvent.filterId = NumberUtils.parseLong(gameIdStst, 0L);
                WGEventBus.getDefault().postObject(channelFilterEvent);
            }
        }
    }
    private SysShareHandler shareHandler;

    @Override
    public void onDestroy() {
        // Releases, in turn, what onCreate set up: upgrade manager, event bus registration,
        // advertising and share handler.
        AppUpgradeManager.release();

        WGEventBus.getDefault().unregister(this);

        advertisingManager.release();

        StatisticUtils.reportDau();

        SysShareDispather.instance().unRegister(shareHandler);

        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        TLog.e("MainActivity", "onLowMemory");

        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        TLog.e("MainActivity", "onTrimMemory level = " + level);

        super.onTrimMemory(level);
    }

    /**
     * Called from onCreate and onNewIntent; a missing config service is skipped.
     */
    private void refreshAppConfig() {
        AppConfigServiceProtocol protocol = WGServiceManager.getService(AppConfigServiceProtocol.class);

        if (protocol != null) {
            protocol.refreshAppConfig();
        }
    }
}
