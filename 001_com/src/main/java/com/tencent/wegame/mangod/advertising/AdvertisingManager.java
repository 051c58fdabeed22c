/*
 * Runs a fixed queue of advertisements one at a time. start shows the ad at currentIndex. Each
 * completion, whether from the callback passed to show2 or from an AdMessage posted on the
 * EventBus, clears that ad's shown flag, moves to the next index and tries to show it. When the
 * session state is not TICKET_SUCCESS, skippable ads are passed over. The constructor registers
 * with the EventBus, so release must be called to unregister.
 */
package com.tencent.wegame.mangod.advertising;

import android.arch.lifecycle.Observer;
import android.content.Context;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.AppModuleServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvertisingManager {

    /**
     * Queue order sets priority; currentIndex points into it and only ever grows.
     */
    private List<AdvertisingInterface> advertisements = new ArrayList<>();

    private Observer<UserServiceProtocol.User> userObserver;

    private int currentIndex = 0;

    //Message被动回调
    private AppModuleServiceProtocol.AdCallback adCallback = new AppModuleServiceProtocol.AdCallback() {

        @Override
        public void onAdCompleted() {
            // Guards against a completion arriving when no ad is current, e.g. after a completion
            // at the last index has moved currentIndex past the end.
            if (currentIndex < 0 || currentIndex >= advertisements.size()) {
                return;
            }
            advertisements.get(currentIndex).setShown(false);
            currentIndex++;
            showFrom(currentIndex);
        }
    };

    public AdvertisingManager(Context context) {
        //这里顺序决定优先级
        advertisements.addAll(Arrays.asList(
                new NoticeAdvertising(context, false, "Advertising_Id"),
                new LoginAdvertising(context, true, "Advertising_login_Id"),
                new PraiseAdvertising(context, true, "")
        ));
        EventBus.getDefault().register(this);
    }

    public void start() {
        if (advertisements.size() == 0) {
            return;
        }
        showFrom(currentIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdMessageEvent(AdMessage msg) {
        adCallback.onAdCompleted();
    }

    public void release() {
        if (userObserver != null) {
            WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData().removeObserver(userObserver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Example without a session, starting at index 1: Login and Praise are both skippable, so
     * index reaches 3, becomes -1 and nothing is shown. With a session, index 1 shows Login
     * directly.
     */
    private void showFrom(int index) {
        if (!isSessionReady()) {
            for (; index < advertisements.size(); index++) {
                AdvertisingInterface advertising = advertisements.get(index);
                if (advertising == null) {
                    return;
                }
                if (!advertising.getSkippable()) {
                    break;
                }

            }
            if (index >= advertisements.size()) {
                index = -1;
            }
        }
        if (index >= 0 && index < advertisements.size()) {
            currentIndex = index;
            AdvertisingInterface advertising = advertisements.get(currentIndex);
            // The shown flag stops a second start or a duplicate event from running the same ad
            // twice while it is in progress.
            if (!advertising.getShown()) {
                advertising.setShown(true);
                advertising.show2(adCallback);
            }
        }
    }

    private boolean isSessionReady() {
        SessionServiceProtocol service = WGServiceManager.getService(SessionServiceProtocol.class);
        return SessionServiceProtocol.SessionState.TICKET_SUCCESS.equals(service.getSessionState().getValue());
    }

}
