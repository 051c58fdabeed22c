/*
 * A content fragment for WX-logged-in users. Its layout binding reaches changeLoginAccount, which
 * attaches a lifecycle-free session observer and then broadcasts the app's logout action. Each
 * call replaces the observer, and onDestroy removes it, so at most one is attached at any time.
 */
package com.tencent.wegame.gamefriend;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import com.tencent.common.log.TLog;
import com.tencent.dslist.core.SmartLoadFragment;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamefriend.databinding.FragmentGamefriendWxContentBinding;

public class GameFriendWXContentFragment extends SmartLoadFragment {
    private final String logTag = String.format("%s|%s", "gamefriend", getClass().getSimpleName());
    private FragmentGamefriendWxContentBinding binding;
    private Observer<SessionServiceProtocol.SessionState> sessionStateObserver;

    @Override
    protected int getLayoutResId() {
        // The layout id that SmartLoadFragment inflates; initView then receives the inflated view.
        return R.layout.fragment_gamefriend_wx_content;
    }

    @Override
    protected void initView(View contentView) {
        // The base setup runs first, and the data binding is attached to the same content view
        // afterwards.
        super.initView(contentView);
        binding = DataBindingUtil.bind(contentView);
        binding.setFragment(this);
    }

    /**
     * Any earlier observer is removed first, so repeated taps never stack observers on the session
     * LiveData.
     */
    public void changeLoginAccount() {
        SessionServiceProtocol sessionServiceProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
        // observeForever is not tied to a lifecycle, so this observer is removed explicitly when the
        // fragment is destroyed. It also receives the current value at once if one is set; the
        // isDestroyed_ check stops callbacks after destruction.
        if (sessionStateObserver != null) {
            sessionServiceProtocol.getSessionState().removeObserver(sessionStateObserver);
        }
        sessionStateObserver = new Observer<SessionServiceProtocol.SessionState>() {
            @Override
            public void onChanged(@Nullable SessionServiceProtocol.SessionState sessionState) {
                onSessionStateChanged(sessionState);
            }

            public void onSessionStateChanged(@Nullable SessionServiceProtocol.SessionState sessionState) {
                TLog.i(logTag, String.format("[changeLoginAccount] [onChanged] sessionState=%s", sessionState));
                if (isDestroyed_()) {
                    return;
                }

            }
        };
        // Attached before the broadcast, so it is already in place for the state changes that
        // follow the logout.
        sessionServiceProtocol.getSessionState().observeForever(sessionStateObserver);
        TLog.i(logTag, "[changeLoginAccount] about to logout");
        // Uses the application context and an application-wide broadcast, so sending does not
        // depend on this fragment's activity.
        ContextHolder.getApplicationContext().sendBroadcast(new Intent(WGActivity.Companion.getLogoutAction()));
    }

    @Override
    public void onDestroy() {
        // Nulled after removal, so a later changeLoginAccount or onDestroy does not try to remove
        // it again.
        if (sessionStateObserver != null) {
            WGServiceManager.getService(SessionServiceProtocol.class).getSessionState().removeObserver(sessionStateObserver);
            sessionStateObserver = null;
        }
        super.onDestroy();
    }
}
