/*
 * Delivers portrait load results to listeners on the given looper's thread. Each message carries
 * an int key in arg2, which is used to take an Object[] from ExtraDataClientInn. That array holds
 * the target id as a Long at index 0 and the OnPortraitLoadListener at index 1. Success messages
 * also carry a BusinessUserInfo in obj, whose avatar URL is passed to the listener. Failure
 * messages report only the target id.
 */
package com.tencent.gamejoy.business.profile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamejoy.global.utils.ExtraDataClientInn;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

class PortraitLoadHandler extends Handler {
    final UserInfoManager manager;

    PortraitLoadHandler(UserInfoManager userInfoManager, Looper looper) {
        super(looper);
        this.manager = userInfoManager;
    }

    @Override
    public void handleMessage(Message msg) {
        UserInfoManager.OnPortraitLoadListener onPortraitLoadListener;
        long target;
        String url;
        switch (msg.what) {
            case 5319: // portrait loaded
                // The parameters come from ExtraDataClientInn.take, keyed by arg2, not from the
                // message itself.
                Object[] param = (Object[]) ExtraDataClientInn.getInstance().take(msg.arg2);
                // A null array, fewer than two entries, a null listener or a null obj each end
                // handling silently with no callback.
                if (param != null && param.length >= 2) {
                    onPortraitLoadListener = (UserInfoManager.OnPortraitLoadListener) param[1];
                    if (onPortraitLoadListener != null) {
                        BusinessUserInfo userInfo = (BusinessUserInfo) msg.obj;
                        if (userInfo != null) {
                            // param[0] must hold a Long; any other type makes this cast throw.
                            target = ((Long) param[0]).longValue();
                            url = userInfo.getAvatarUrl();
                            onPortraitLoadListener.onPortraitLoaded(target, url);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5320: // portrait load failed
                Object[] param2 = (Object[]) ExtraDataClientInn.getInstance().take(msg.arg2);
                // The same checks apply as in the success case, but obj is not read here.
                if (param2 != null && param2.length >= 2) {
                    onPortraitLoadListener = (UserInfoManager.OnPortraitLoadListener) param2[1];
                    if (onPortraitLoadListener != null) {
                        onPortraitLoadListener.onPortraitLoadFailed(((Long) param2[0]).longValue());
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any other what code falls back to Handler's default handling.
                super.handleMessage(msg);
                return;
        }
    }
}
