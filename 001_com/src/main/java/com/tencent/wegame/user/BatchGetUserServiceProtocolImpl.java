/*
 * Fetches several users in one request and hands them to a caller as UserServiceProtocol.User
 * values. getUsers posts the ids through BatchGetUserProtocol. In the asynchronous reply it copies
 * each WGUser into a new list, or it reports a failure code to the callback.
 */
package com.tencent.wegame.user;

import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.framework.services.business.BatchGetUserServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.user.base.BatchGetUserProtocol;
import com.tencent.wegame.user.base.WGUser;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class BatchGetUserServiceProtocolImpl implements BatchGetUserServiceProtocol {
    @Override
    public void getUsers(List<ByteString> userIds, ResultCallback callback) {
        new BatchGetUserProtocol().postReq(userIds, new ProtocolCallback<BatchGetUserProtocol.GetUserResult>() {
            @Override
            public void onSuccess(BatchGetUserProtocol.GetUserResult result) {
                // A reply with no result or no user list counts as failure, with code -1 and an
                // empty message. A list that is present but empty still counts as success.
                if (result != null && result.userList != null) {
                    List<UserServiceProtocol.User> userList = new ArrayList<>();
                    for (WGUser u : result.userList) {
                        userList.add(u);
                    }
                    callback.onSuccess(userList);
                } else if (callback != null) {
                    callback.onFailed(-1, "");
                }
            }

            @Override
            public void onFail(int errorCode, String errMsg, BatchGetUserProtocol.GetUserResult result) {
                if (callback != null) {
                    callback.onFailed(errorCode, errMsg);
                }
            }
        });
    }
}
