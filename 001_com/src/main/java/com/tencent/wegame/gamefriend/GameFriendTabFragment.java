/*
 * Hosts the game-friend tab and picks a child content fragment (QQ, WX or guest) from the session
 * service's state and account type. It also keeps a three-state privacy flag for QQ users. When
 * the view is created it binds the layout and registers lifecycle-bound observers on three
 * LiveData sources: the user (avatar), the session (content swap) and the privacy flag (privacy
 * row visibility). Every content swap resets the flag to null. Only the QQ branch then asks the
 * server for the real value. A click on the privacy row asks for confirmation, posts the new
 * setting and flips the local flag only when the server reports success.
 */
package com.tencent.wegame.gamefriend;

import android.app.Activity;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.common.log.TLog;
import com.tencent.dslist.core.SmartLoadFragment;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.SmartProgressHelper;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.framework.app.fragment.WGFragment;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.HallServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamefriend.databinding.FragmentGamefriendMainBinding;
import com.tencent.wegame.gamefriend.protocol.GetGameStatusPrivacyProtocol;
import com.tencent.wegame.gamefriend.protocol.SetGameStatusPrivacyProtocol;

public class GameFriendTabFragment extends WGFragment implements LifecycleRegistryOwner {

    /**
     * Built from the runtime class, so a subclass would log under its own simple name, e.g.
     * "gamefriend|GameFriendTabFragment".
     */
    private final String logTag = String.format("%s|%s", "gamefriend", getClass().getSimpleName());
    private FragmentGamefriendMainBinding binding;

    private String userId;
    /**
     * Used by the privacy-set flow in onPrivacyClick; onDestroy releases it so a dialog left open
     * by a pending request does not outlive the fragment.
     */
    private SmartProgressHelper progressHelper = new SmartProgressHelper();

    /**
     * Returned by getLifecycle; every observe(this, ...) call in this class uses this registry as
     * the observer's owner.
     */
    protected LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * True only after a guest fragment was committed; it stops repeated non-logged-in session
     * updates from rebuilding a guest fragment that is already shown.
     */
    private boolean isGuestShowing;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMtaMode(MtaMode.PI);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_gamefriend_main, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressHelper.releaseProgress();
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    private void bindViews(View view) {
        // Hands this fragment to the layout's bindings, so click handlers such as
        // onLoginButtonClick and onPrivacyClick can be bound from the layout.
        binding = DataBindingUtil.bind(view);
        binding.setFragment(this);

        // Both calls only register observers; the session observer registered by reportPageEnd is
        // the one that drives content selection.
        reportPageStart();
        reportPageEnd();
    }

    /**
     * Despite its name, this only wires observers: user changes refresh the avatar, and
     * privacySetting changes go to privacyObserver.
     */
    private void reportPageStart() {
        UserServiceProtocol userServiceProtocol = WGServiceManager.getService(UserServiceProtocol.class);
        userServiceProtocol.getUserLiveData().observe(this, new Observer<UserServiceProtocol.User>() {
            @Override
            public void onChanged(@Nullable UserServiceProtocol.User user) {
                updateAvatar(user);
            }

            public void updateAvatar(@Nullable UserServiceProtocol.User user) {
                // A null user passes a null URL together with the default head drawable.
                WGImageLoader.displayImage(user != null ? user.getAvatarUrl() : null, binding.avatarView, R.drawable.common_default_head);
            }
        });
        privacySetting.observe(this, privacyObserver);
    }

    /**
     * Observes the session state; any change, whatever its value, re-runs showContentForSession,
     * which reads the state again from the LiveData instead of using the delivered argument.
     */
    private void reportPageEnd() {
        SessionServiceProtocol sessionServiceProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
        sessionServiceProtocol.getSessionState().observe(this, new Observer<SessionServiceProtocol.SessionState>() {
            @Override
            public void onChanged(@Nullable SessionServiceProtocol.SessionState sessionState) {
                handleSessionState(sessionState);
            }

            public void handleSessionState(@Nullable SessionServiceProtocol.SessionState sessionState) {
                showContentForSession();
            }
        });
    }

    /**
     * Decision table: TICKET_SUCCESS with a QQ account gives QQ content with user id and session
     * key, plus a privacy fetch; TICKET_SUCCESS with a WX account gives WX content with the user
     * id; every other case gives guest content. Example: the state is not TICKET_SUCCESS and a
     * guest fragment is already shown, so nothing is replaced.
     */
    private void showContentForSession() {
        SessionServiceProtocol sessionServiceProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
        LiveData<SessionServiceProtocol.SessionState> sessionState = sessionServiceProtocol.getSessionState();
        int accountType = sessionServiceProtocol.getAccountType();
        TLog.i(logTag, String.format("[onSessionStateChanged] sessionState=%s, accountType=%s",
                sessionState.getValue(), accountType));

        // Stays true unless the QQ or WX branch runs, so a successful ticket with any other
        // account type falls back to guest content.
        boolean useGuest = true;

        Bundle arguments = new Bundle();
        // One arguments bundle, prepared by SmartLoadFragment.fillArgs, is shared by whichever
        // content fragment is chosen.
        SmartLoadFragment.fillArgs(arguments, true);

        if (SessionServiceProtocol.SessionState.TICKET_SUCCESS.equals(sessionState.getValue())) {
            // Kept in a field because both privacy requests send this id later.
            userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserId();
            GameFriendCommon.setUserId(arguments, userId);

            if (SessionServiceProtocol.AccountType.QQ.getValue() == accountType) {
                useGuest = false;

                GameFriendCommon.setQqSkey(arguments, WGServiceManager.getService(SessionServiceProtocol.class).getSessionKey());

                GameFriendQQContentFragment fragment = new GameFriendQQContentFragment();
                fragment.setArguments(arguments);
                replaceContentFragment(fragment);
                // Runs after the replace, whose reset leaves the flag null (row hidden) until this
                // request answers.
                fetchPrivacyStatus();
            } else if (SessionServiceProtocol.AccountType.WX.getValue() == accountType) {
                useGuest = false;

                GameFriendWXContentFragment fragment = new GameFriendWXContentFragment();
                fragment.setArguments(arguments);
                replaceContentFragment(fragment);
            }
        }

        // QQ and WX content is rebuilt on every qualifying session change; guest content is
        // rebuilt only when it is not already showing.
        if (useGuest && !isGuestShowing) {
            GameFriendGuestContentFragment fragment = new GameFriendGuestContentFragment();
            fragment.setArguments(arguments);
            replaceContentFragment(fragment);
        }
    }

    private void replaceContentFragment(@NonNull Fragment fragment) {
        TLog.i(logTag, String.format("[replaceContentFragment] fragment=%s", fragment));
        // The reset hides the privacy row (privacyObserver maps null to GONE) and makes
        // confirmToggle a no-op until fresh status arrives; the WX and guest paths never fetch, so
        // for them the row stays hidden.
        privacySetting.resetStatus();
        try {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id._fragment_container_, fragment);
            // commitAllowingStateLoss lets the swap run even after the host's state is saved, at
            // the cost that such a swap may not survive a state restore.
            ft.commitAllowingStateLoss();
            // Set only when the commit did not throw; after an exception the previous value is
            // kept.
            isGuestShowing = fragment instanceof GameFriendGuestContentFragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the hall service's reportPageStart(); true leads to showHall, false to exitHall.
     */
    public void onLoginButtonClick(View view) {
        HallServiceProtocol hallServiceProtocol = WGServiceManager.getService(HallServiceProtocol.class);
        boolean reported = hallServiceProtocol.reportPageStart();
        if (reported) {
            hallServiceProtocol.showHall();
        } else {
            hallServiceProtocol.exitHall();
        }
    }

    /**
     * Maps the server answer onto the flag: denyQuery true calls showStatus (value false, isHidden
     * true); otherwise hideStatus (value true, isHidden false). Failure leaves the flag null, so
     * the row stays hidden.
     */
    private void fetchPrivacyStatus() {
        GetGameStatusPrivacyProtocol.Param param = new GetGameStatusPrivacyProtocol.Param(userId);
        new GetGameStatusPrivacyProtocol().postReq(true, param, new ProtocolCallback<GetGameStatusPrivacyProtocol.Result>() {
            @Override
            public void onSuccess(GetGameStatusPrivacyProtocol.Result result) {
                handleResult(result);
            }

            @Override
            public void onFail(int errCode, String errMsg, GetGameStatusPrivacyProtocol.Result result) {
                handleError(errCode, errMsg, result);
            }

            public void handleResult(GetGameStatusPrivacyProtocol.Result result) {
                // Results that arrive after the host activity is destroyed are dropped.
                if (isActivityDestroyed()) {
                    return;
                }
                if (result.denyQuery) {
                    privacySetting.showStatus();
                } else {
                    privacySetting.hideStatus();
                }
            }

            public void handleError(int errCode, String errMsg, GetGameStatusPrivacyProtocol.Result result) {
                if (isActivityDestroyed()) {
                    return;
                }

            }
        });
    }

    /**
     * Reports the click, then confirmToggle shows a dialog only when the status is known; on
     * confirmation it shows progress and posts the opposite of the current hidden state.
     */
    public void onPrivacyClick(View view) {
        ReportHelper.reportPrivateSettingClicked(view.getContext());

        privacySetting.confirmToggle(getActivity(), new Runnable() {
            @Override
            public void run() {

                progressHelper.showProgress(getActivity(), "设置中...");

                final SetGameStatusPrivacyProtocol.Param param =
                        new SetGameStatusPrivacyProtocol.Param(userId, !privacySetting.isHidden());

                new SetGameStatusPrivacyProtocol().postReq(false, param, new ProtocolCallback<SetGameStatusPrivacyProtocol.Result>() {
                    @Override
                    public void onSuccess(SetGameStatusPrivacyProtocol.Result result) {
                        handleResult(result);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg, SetGameStatusPrivacyProtocol.Result result) {
                        handleError(errCode, errMsg, result);
                    }

                    public void handleResult(SetGameStatusPrivacyProtocol.Result result) {
                        if (isActivityDestroyed()) {
                            return;
                        }

                        // The local flag flips only here, after server success, so a failed
                        // request leaves it as it was.
                        privacySetting.toggleStatus();

                        // The message is chosen from the state after the toggle, so it describes
                        // the new setting.
                        progressHelper.updateProgressAndDelayDismiss(
                                privacySetting.isHidden() ? "已隐藏" : "已开启");

                        // The close or open event is reported from the new state, matching the
                        // message shown.
                        if (privacySetting.isHidden()) {
                            ReportHelper.reportPrivateSettingClose(getActivity());
                        } else {
                            ReportHelper.reportPrivateSettingOpen(getActivity());
                        }
                    }

                    public void handleError(int errCode, String errMsg, SetGameStatusPrivacyProtocol.Result result) {
                        if (isActivityDestroyed()) {
                            return;
                        }

                        // On failure only the message changes; the flag is not toggled.
                        progressHelper.updateProgressAndDelayDismiss("设置失败");
                    }
                });
            }
        });
    }

    /**
     * Declared below the methods but set during construction like any field initializer, so it
     * exists before onCreateView runs reportPageStart.
     */
    private PrivacySetting privacySetting = new PrivacySetting();

    // 这里使用null表示还在加载
    // true表示公开可见
    // false表示隐藏
    private static class PrivacySetting extends LiveData<Boolean> {

        /**
         * Stores true, which isHidden reads as not hidden.
         */
        public void hideStatus() {
            setValue(true);
        }

        /**
         * Stores false, the only value for which isHidden returns true.
         */
        public void showStatus() {
            setValue(false);
        }

        /**
         * A null value stays null, so a toggle while loading does nothing.
         */
        public void toggleStatus() {
            @Nullable Boolean value = getValue();
            if (value != null) {
                if (value) {
                    showStatus();
                } else {
                    hideStatus();
                }
            }
        }

        public void resetStatus() {
            setValue(null);
        }

        /**
         * Returns silently while the value is null. Otherwise the dialog texts follow the current
         * value, and only BUTTON_POSITIVE runs onConfirm; any other button does nothing.
         */
        public void confirmToggle(@NonNull Activity context, @NonNull final Runnable onConfirm) {
            if (getValue() == null) {
                return;
            }

            WGDialogHelper.showSelectDialog(context, getDialogTitle(), getDialogMessage(),
                    "取消", getDialogButtonText(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                onConfirm.run();
                            }
                        }
                    });
        }

        public boolean isHidden() {
            @Nullable Boolean value = getValue();
            // Null (loading) counts as not hidden.
            return value != null && !value;
        }

        /**
         * True offers to hide and false offers to show; the empty result for null is never shown,
         * because confirmToggle returns first.
         */
        private String getDialogTitle() {
            @Nullable Boolean value = getValue();
            return value == null ? "" : value ? "隐藏我的游戏状态" : "显示我的游戏状态";
        }

        private String getDialogMessage() {
            @Nullable Boolean value = getValue();
            return value == null ? "" : value
                    ? "隐藏后，其他好友将无法在手游宝查看你的游戏在线状态"
                    : "开启后，其他好友将可以在手游宝查看你的游戏在线状态";
        }

        private String getDialogButtonText() {
            @Nullable Boolean value = getValue();
            return value == null ? "" : value ? "确认隐藏" : "确认开启";
        }
    }

    /**
     * Null maps to GONE and either boolean maps to VISIBLE, so the row is visible exactly when a
     * status is known.
     */
    private Observer<Boolean> privacyObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean b) {
            updateVisibility(b);
        }

        public void updateVisibility(@Nullable Boolean state) {
            int visibility = state == null ? View.GONE : View.VISIBLE;
            // binding is set at this point because the observer is registered inside bindViews,
            // after the bind call.
            binding.privacySettingView.setVisibility(visibility);
        }
    };
}
