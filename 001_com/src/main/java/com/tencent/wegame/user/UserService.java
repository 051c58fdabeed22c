/*
 * Keeps a LiveData of the logged-in user in step with the session and with the server. The
 * constructor observes session state for the whole life of the instance, and getUser fetches one
 * profile asynchronously. updateUserInfo and refreshUser read the current user name from the
 * session service and, after a successful call, publish a fresh profile to the shared
 * UserLiveData.
 */
package com.tencent.wegame.user;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceCallbackEmptyImpl;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.user.base.GetUserProtocol;
import com.tencent.wegame.user.base.SetUserProtocol;
import com.tencent.wegame.user.base.UserLiveData;
import com.tencent.wegame.user.base.WGUser;

public class UserService implements UserServiceProtocol {
    /**
     * getUserLiveData returns this single instance, and every update path here writes into it
     * through postUser.
     */
    private UserLiveData userLiveData = new UserLiveData();

    public UserService() {
        SessionServiceProtocol sessionServiceProtocol = WGServiceManager.getService(SessionServiceProtocol.class);
        // observeForever keeps this observer registered with no lifecycle owner, and this class
        // never removes it. A ticket login triggers a fetch of that user and a guest login clears
        // the user to null. Other states change nothing.
        sessionServiceProtocol.getSessionState().observeForever(new Observer<SessionServiceProtocol.SessionState>() {
            @Override
            public void onChanged(@Nullable SessionServiceProtocol.SessionState sessionState) {
                if (sessionState == SessionServiceProtocol.SessionState.TICKET_SUCCESS) {
                    // Only onResult is overridden here. A failed fetch does not touch
                    // userLiveData, so the previous user stays published.
                    getUser(sessionServiceProtocol.getUserName(), new WGServiceCallbackEmptyImpl<User>() {
                        @Override
                        public void onResult(int result, User user) {
                            userLiveData.postUser(user);
                        }
                    });
                } else if (sessionState == SessionServiceProtocol.SessionState.GUEST_SUCCESS) {
                    userLiveData.postUser(null);
                }
            }
        });
    }

    @Override
    public void getUser(String userId, final WGServiceCallback<User> callback) {
        new GetUserProtocol().postReq(userId, new ProtocolCallback<GetUserProtocol.GetUserResult>() {
            @Override
            public void onSuccess(GetUserProtocol.GetUserResult result) {
                if (callback != null) {
                    // Success reports code 0 with the user from the reply. onFail forwards only
                    // the message and drops the error code.
                    callback.onResult(0, result.user);
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, GetUserProtocol.GetUserResult result) {
                if (callback != null) {
                    callback.onError(errMsg);
                }
            }
        });
    }

    @Override
    public void updateUserInfo(String userNick, UserServiceProtocol.Gender userGender, String userFaceUrl,
                               final WGServiceCallback<Integer> callback) {
        String userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        // With no user name in the session, nothing is sent and the callback is never called.
        if (!TextUtils.isEmpty(userId)) {
            WGUser userProfile = new WGUser();
            userProfile.userId = userId;
            userProfile.name = userNick;
            userProfile.gender = userGender;
            userProfile.faceUrl = userFaceUrl;
            new SetUserProtocol().postReq(userProfile, new ProtocolCallback<ProtocolResult>() {
                @Override
                public void onSuccess(ProtocolResult protocolResult) {
                    // The caller hears of success before the refreshed profile is fetched. If that
                    // second fetch fails, the failure is ignored and the live data stays
                    // unchanged.
                    callback.onResult(0, 0);
                    getUser(userId, new WGServiceCallback<User>() {
                        @Override
                        public void onResult(int result, User user) {
                            userLiveData.postUser(user);
                        }

                        @Override
                        public void onError(String errorMsg) {

                        }
                    });
                }

                @Override
                public void onFail(int errorCode, String errMsg, ProtocolResult protocolResult) {
                    callback.onError(errMsg);
                }
            });
        }
    }

    @Override
    public LiveData<User> getUserLiveData() {
        return userLiveData;
    }

    @Override
    public void refreshUser() {
        String userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        // Does nothing when no user is logged in. Like the refresh after an update, it ignores
        // fetch errors.
        if (!TextUtils.isEmpty(userId)) {
            getUser(userId, new WGServiceCallback<User>() {
                @Override
                public void onResult(int result, User user) {
                    userLiveData.postUser(user);
                }

                @Override
                public void onError(String errorMsg) {

                }
            });
        }
    }
}
