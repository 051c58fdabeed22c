/*
 * Builds the left drawer menu, which shows either a signed-in user panel or a guest panel. It
 * switches between them by observing the session state LiveData and fills the user panel from the
 * user LiveData. Clicks in either panel launch screens by scheme, activity or web page, and most
 * then call showHall. When the session reaches TICKET_SUCCESS, and each time the drawer opens,
 * game level, channel info and the voice-sign entry are refreshed asynchronously. Each result is
 * dropped once the activity is destroyed. The fragment registers itself as the HallServiceProtocol
 * instance in onCreateView and unregisters in onDestroyView.
 */
package com.tencent.wegame.hall;

import android.content.Intent;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.downloader.Downloader;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.hall.user.BindingPhoneActivity;
import com.tencent.wegame.framework.app.thread.AppExecutors;
import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GameInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.HallServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.hall.databinding.LayoutLeftdrawerContentBinding;
import com.tencent.wegame.hall.setting.WGSettingActivity;
import com.tencent.wegame.user.base.WGUser;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wegame.web.WebActivity;

import org.json.JSONObject;

/**
 * 主菜单ContentView，包括用户账号及设置
 */
public class MainMenuFragment extends DrawerLayoutFragment implements LifecycleRegistryOwner, HallServiceProtocol {

    /**
     * Returned by getLifecycle and passed as the owner to both LiveData observers in onCreateView,
     * so their delivery follows the states this registry holds.
     */
    protected LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Drives the signed-in panel; it is created in onCreateView, so it is null before then, which
     * onResume checks.
     */
    private LeftDrawerUserViewAdapter userAdapter;

    /**
     * Drives the guest panel; like userAdapter, it is only set once onCreateView has run.
     */
    private LeftDrawerGuestViewAdapter guestAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is captured as final because the session observer's runnable later toggles
        // its two included panels; the root is returned unattached at the end.
        final LayoutLeftdrawerContentBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_leftdrawer_content, container, false);

        userAdapter = new LeftDrawerUserViewAdapter(getActivity(), new LeftDrawerUserViewAdapter.Listener() {
            @Override
            public void onChannelClick() {
                // An empty user id means nobody is signed in, so a login hint toast is shown
                // instead of opening the user group page.
                String uid = WGServiceManager.findService(SessionServiceProtocol.class).getUserId();
                if (TextUtils.isEmpty(uid)) {
                    WGToast.showToast(MainMenuFragment.this.getContext(),
                            MainMenuFragment.this.getString(R.string.login_tips));
                } else {
                    ActivityOpenHelper.openUserGroup(MainMenuFragment.this.getContext(), uid, 0);
                    StatisticUtils.report(300, 23309);
                }
            }

            @Override
            public void onAvatarClick() {
                ((WGActivity) MainMenuFragment.this.getActivity()).launchActivityUsingDefaultScheme("personal_info");
                StatisticUtils.report(300, 23301);
                // showHall only calls openDrawer, so after launching the screen the drawer is
                // opened rather than closed.
                MainMenuFragment.this.showHall();
            }

            @Override
            public void onExchangeGiftClick() {
                ((WGActivity) MainMenuFragment.this.getActivity()).launchActivityUsingDefaultScheme("my_exchange_gift");
                MainMenuFragment.this.showHall();
                StatisticUtils.report(300, 23306);
            }

            @Override
            public void onGradeClick() {
                // Without a user id the click does nothing; for uid 42 the page opened is the host
                // URL followed by /syb/PersonalGrade?user_id=42.
                String uid = WGServiceManager.getInstance().findService(SessionServiceProtocol.class).getUserId();
                if (!TextUtils.isEmpty(uid)) {
                    WebActivity.launch(MainMenuFragment.this.getActivity(), "我的等级",
                            EnvConfig.getHostUrl() + "/syb/PersonalGrade?user_id=" + uid);
                    StatisticUtils.report(300, 23305);
                }
            }

            @Override
            public void onHomepageClick() {
                WGActivity activity = (WGActivity) MainMenuFragment.this.getActivity();
                String uid = WGServiceManager.findService(SessionServiceProtocol.class).getUserId();
                if (TextUtils.isEmpty(uid)) {
                    WGToast.showToast(activity, MainMenuFragment.this.getString(R.string.login_tips));
                } else {
                    StatisticUtils.report(300, 23302);
                    // For uid 42 the scheme becomes homepage_launcher?userId=42&type=1; the toast
                    // branch above skips both the report and the launch.
                    activity.launchActivityUsingDefaultScheme(String.format("homepage_launcher?userId=%s&type=%s", uid,
                            "1"));
                    MainMenuFragment.this.showHall();
                }
            }

            @Override
            public void onSettingClick() {
                WGSettingActivity.launch(MainMenuFragment.this.getActivity());
                MainMenuFragment.this.showHall();
                StatisticUtils.report(300, 23307);
            }

            @Override
            public void onManagerClick() {
                SessionServiceProtocol session = WGServiceManager.getInstance().findService(SessionServiceProtocol.class);
                // Only the WT account type reaches the manager web page, with the user id sent as
                // uin; any other account type ignores the click.
                if (session.getAccountType() == SessionServiceProtocol.AccountType.WT.getValue()) {
                    String userName = session.getUserId();
                    if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userName)) {
                        return;
                    }

                    // 管理员
                    String url = EnvConfig.getHostUrl() + "/syb/CheckManager?uin=" + userName;
                    WebActivity.launch(getActivity(), "管理员后台", url);
                }
            }

            @Override
            public void onRecentVisitClick() {
                ((WGActivity) MainMenuFragment.this.getActivity()).launchActivityUsingDefaultScheme(
                        "channel_recent_visit");
                MainMenuFragment.this.showHall();
                StatisticUtils.report(300, 23474); // 详细数据 : 频道 点击频道主页界面“最近访问”数据上报
            }

            @Override
            public void onLoginClick() {
                ((WGActivity) MainMenuFragment.this.getActivity()).launchActivityUsingDefaultScheme("login");
                MainMenuFragment.this.showHall();
            }

            @Override
            public void onMessageClick() {
                // 手游宝没有消息页，点击不跳转
            }

            @Override
            public void onLogoutClick() {
                // 与设置页的退出登录相同：发出登出广播
                MainMenuFragment.this.getActivity().getApplicationContext().sendBroadcast(new Intent(WGActivity.Companion.getLogoutAction()));
                MainMenuFragment.this.showHall();
            }

            @Override
            public void onPhoneBindClick() {
                BindingPhoneActivity.launch(MainMenuFragment.this.getActivity());
                MainMenuFragment.this.showHall();
            }
        });
        userAdapter.add(binding.userContent.getRoot());

        // The user panel starts hidden and the guest panel visible; only the session observer
        // below swaps them.
        binding.userContent.getRoot().setVisibility(View.GONE);

        guestAdapter = new LeftDrawerGuestViewAdapter(getActivity(), new LeftDrawerGuestViewAdapter.Listener() {
            @Override
            public void onGuestInfoClick() {
                onGuestClick();
            }

            @Override
            public void onLoginClick() {
                ((WGActivity) MainMenuFragment.this.getActivity()).launchActivityUsingDefaultScheme("login");
                StatisticUtils.report(600, 23405);
                MainMenuFragment.this.showHall();
            }

            @Override
            public void onSettingClick() {
                WGSettingActivity.launch(MainMenuFragment.this.getActivity());
                MainMenuFragment.this.showHall();
            }

            @Override
            public void onRegisterClick() {
                // 注册即用QQ/微信登录
                ((WGActivity) MainMenuFragment.this.getActivity()).launchActivityUsingDefaultScheme("login");
                MainMenuFragment.this.showHall();
            }
        });
        guestAdapter.add(binding.guestContent.getRoot());

        binding.guestContent.getRoot().setVisibility(View.VISIBLE);

        SessionServiceProtocol sessionProtocol = WGServiceManager.findService(SessionServiceProtocol.class);
        // Without a session service no swap ever happens, so the guest panel stays shown.
        if (sessionProtocol != null) {
            sessionProtocol.getSessionState().observe(this, new Observer<SessionServiceProtocol.SessionState>() {
                @Override
                public void onChanged(@Nullable final SessionServiceProtocol.SessionState sessionState) {
                    TLog.i("hall|MainMenuFragment", String.format("sessionState=%s", sessionState));
                    // The session value is captured as final for the runnable, and the view
                    // changes are posted to the UI thread because views may only be touched there.
                    MainLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only TICKET_SUCCESS shows the user panel; every other state, null
                            // included, shows the guest panel.
                            if (SessionServiceProtocol.SessionState.TICKET_SUCCESS.equals(sessionState)) {
                                binding.userContent.getRoot().setVisibility(View.VISIBLE);
                                binding.guestContent.getRoot().setVisibility(View.GONE);

                                // Clears the previous user's avatar, name, level and channel
                                // before the refreshes below, so stale values never show while
                                // requests run. Avatar and name are then taken again from the
                                // current user data.
                                userAdapter.setUserInfo(null, null, null);
                                // If the user service or its current value is missing, the fields
                                // stay cleared until the user observer below delivers a user.
                                UserServiceProtocol userService = WGServiceManager.findService(UserServiceProtocol.class);
                                UserServiceProtocol.User currentUser = userService != null ? userService.getUserLiveData().getValue() : null;
                                if (currentUser != null) {
                                    Integer currentLevel = null;
                                    // A level is only known for WGUser instances; any other User
                                    // type passes a null level.
                                    if (currentUser instanceof WGUser) {
                                        currentLevel = ((WGUser) currentUser).grade;
                                    }
                                    userAdapter.setUserInfo(currentUser.getAvatarUrl(), currentUser.getNickname(), currentLevel);
                                }
                                userAdapter.setLevel(0);
                                userAdapter.setChannelInfo(null);

                                // Both refreshes read the session LiveData again and return early
                                // if it no longer holds TICKET_SUCCESS when this runnable runs.
                                refreshGameLevel();

                                refreshChannelInfo();

                                // Passing true hides the voice-sign entry at once, so a previous
                                // user's entry is not shown while the whitelist request runs.
                                updateVoiceSignVisibility(true);
                            } else {
                                binding.guestContent.getRoot().setVisibility(View.VISIBLE);
                                binding.userContent.getRoot().setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
        }
        // A null user is ignored, so the panel keeps its last avatar, name and level; updates also
        // arrive while the guest panel is showing.
        UserServiceProtocol userServiceProtocol = WGServiceManager.findService(UserServiceProtocol.class);
        if (userServiceProtocol != null) {
            userServiceProtocol.getUserLiveData().observe(this, new Observer<UserServiceProtocol.User>() {
                @Override
                public void onChanged(@Nullable final UserServiceProtocol.User user) {
                    if (user != null) {
                        Integer level = null;
                        if (user instanceof WGUser) {
                            level = ((WGUser) user).grade;
                        }
                        userAdapter.setUserInfo(user.getAvatarUrl(), user.getNickname(), level);
                    }
                }
            });
        }
        // Lets callers that look up HallServiceProtocol through WGServiceManager reach showHall
        // and exitHall on this fragment; this is undone in onDestroyView.
        WGServiceManager.getInstance().registerInstance(HallServiceProtocol.class, this);

        // Held for updateVoiceSignVisibility, which shows or hides this entry inside the returned
        // root.
        voiceSignView = binding.getRoot().findViewById(R.id.voice_sign_manager);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with registerInstance in onCreateView, so the registry does not keep pointing at
        // this fragment after its view is gone.
        WGServiceManager.getInstance().unregister(HallServiceProtocol.class);
    }

    @Override
    protected void onDrawerOpened() {
        super.onDrawerOpened();
        // Every drawer open refreshes the data again; passing false keeps the voice-sign entry as
        // it is until the new whitelist result decides.
        refreshGameLevel();
        refreshChannelInfo();

        updateVoiceSignVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (userAdapter != null) {
            userAdapter.refreshState();
        }
        if (guestAdapter != null) {
            guestAdapter.refreshPermissionState();
        }
    }

    /**
     * Fetches the game status for the current user id and shows it as the level, but only while
     * the session is at TICKET_SUCCESS. An error leaves the previous level, for example the 0 set
     * after sign-in.
     */
    private void refreshGameLevel() {
        if (!isTicketSessionReady()) {
            return;
        }
        String uid = WGServiceManager.findService(SessionServiceProtocol.class).getUserId();
        GameInfoServiceProtocol gameInfoService = WGServiceManager.findService(GameInfoServiceProtocol.class);
        gameInfoService.getGameStatus(uid, new WGServiceCallback<Integer>() {
            @Override
            public void onResult(int resultCode, Integer result) {
                // The callback can arrive after the activity is gone, so the adapter is left alone
                // in that case.
                if (isActivityDestroyed()) {
                    return;
                }
                userAdapter.setLevel(result);
            }

            @Override
            public void onError(String errMsg) {
                if (isActivityDestroyed()) {
                    return;
                }
            }
        });
    }

    /**
     * Fetches the user's channel and shows info.channel, but only while the session is at
     * TICKET_SUCCESS; a failure keeps the previous channel, which is null right after sign-in.
     */
    private void refreshChannelInfo() {
        if (!isTicketSessionReady()) {
            return;
        }
        String uid = WGServiceManager.findService(SessionServiceProtocol.class).getUserId();
        GetUserChannelInfoServiceProtocol channelService = WGServiceManager
                .findService(GetUserChannelInfoServiceProtocol.class);
        channelService.getUserChannelInfo(uid, new GetUserChannelInfoServiceProtocol.ResultCallback<GetUserChannelInfoServiceProtocol.UserInfo>() {
            @Override
            public void onSuccess(GetUserChannelInfoServiceProtocol.UserInfo info) {
                if (isActivityDestroyed()) {
                    return;
                }
                userAdapter.setChannelInfo(info.channel);
            }

            @Override
            public void onFail(String errMsg) {
                if (isActivityDestroyed()) {
                    return;
                }
            }
        });
    }

    /**
     * True only when the session LiveData currently holds TICKET_SUCCESS; a null value gives
     * false. The session service must be registered, because it is used without a null check.
     */
    private boolean isTicketSessionReady() {
        SessionServiceProtocol session = WGServiceManager.findService(SessionServiceProtocol.class);
        return SessionServiceProtocol.SessionState.TICKET_SUCCESS.equals(session.getSessionState().getValue());
    }

    /**
     * 语音号管理员入口
     */
    private View voiceSignView;

    /**
     * With fastly true the entry is hidden first. It is also hidden for non-WT accounts or an
     * empty user id. Otherwise the whitelist is downloaded as text, and the JSON response alone
     * decides the visibility.
     */
    private void updateVoiceSignVisibility(boolean fastly) {
        if (fastly) {
            voiceSignView.setVisibility(View.GONE);
        }
        if (!isTicketSessionReady()) {
            return;
        }
        SessionServiceProtocol session = WGServiceManager.getInstance().findService(SessionServiceProtocol.class);
        if (session.getAccountType() != SessionServiceProtocol.AccountType.WT.getValue()) {
            voiceSignView.setVisibility(View.GONE);
            return;
        }
        String userName = session.getUserId();
        if (TextUtils.isEmpty(userName)) {
            voiceSignView.setVisibility(View.GONE);
            return;
        }
        String url = EnvConfig.getHostUrl() + "/syb/CheckManager/getWhite?uin=" + userName;
        Downloader.Factory.create(url, false).downloadText(new Downloader.Callback() {
            @Override
            public void onStartDownload(String downloadUrl) {

            }

            @Override
            public void onDownloadProgressChanged(String downloadUrl, float progress) {

            }

            @Override
            public void onDownloadFinished(String downloadUrl, Downloader.ResultCode resultCode, Object result) {
                // The result is cast to String because the request uses downloadText.
                onWhiteListResult(downloadUrl, resultCode, (String) result);
            }

            public void onWhiteListResult(String downloadUrl, Downloader.ResultCode resultCode, final String resultStr) {
                // A failed download or an empty body returns without touching the entry, so it
                // keeps its current visibility.
                if (resultCode != Downloader.ResultCode.SUCCESS || TextUtils.isEmpty(resultStr)) {
                    return;
                }
                // The JSON parsing and the view update both run on the main thread executor.
                AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject obj = new JSONObject(resultStr);
                            boolean finallyResult = false;

                            String msg = obj.optString("msg");
                            if ("success".equalsIgnoreCase(msg)) {
                                // The data field is read as a string and parsed again, so either a
                                // nested object or a JSON-encoded string works. For example
                                // {"msg":"Success","data":"{\"isWhiteUser\":1}"} shows the entry,
                                // because msg is compared ignoring case.
                                String dataStr = obj.optString("data");
                                JSONObject data = new JSONObject(dataStr);
                                if (data != null && data.has("isWhiteUser")) {
                                    // A missing key or any value other than 1 leaves finallyResult
                                    // false, which hides the entry.
                                    int whiteUser = data.optInt("isWhiteUser", 0);
                                    if (whiteUser == 1) {
                                        finallyResult = true;
                                    }
                                }
                            }
                            if (finallyResult) {
                                voiceSignView.setVisibility(View.VISIBLE);
                            } else {
                                voiceSignView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            voiceSignView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    private void onGuestClick() {

    }

    /**
     * @return 是否销毁
     */
    @Override
    public boolean reportPageEnd() {
        return this.isActivityDestroyed();
    }

    /**
     * Whether the drawer is hidden: the avatar buttons open it then (showHall), else close it (exitHall).
     */
    @Override
    public boolean reportPageStart() {
        return !isDrawerVisible();
    }

    @Override
    public void exitHall() {
        // Unlike showHall, this reports a statistics event before it closes the drawer.
        StatisticUtils.report(300, 23301);
        closeDrawer();
    }

    @Override
    public void showHall() {
        openDrawer();
    }
}
