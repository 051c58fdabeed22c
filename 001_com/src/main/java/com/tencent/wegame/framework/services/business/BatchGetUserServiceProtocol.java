/*
 * Declares a batch user lookup: getUsers takes users as okio ByteString values and answers through
 * ResultCallback.
 */
package com.tencent.wegame.framework.services.business;

import com.tencent.wegame.framework.services.base.WGServiceProtocol;

import java.util.List;

import okio.ByteString;

/**
 * 批量获取用户信息
 */
public interface BatchGetUserServiceProtocol extends WGServiceProtocol {

    void getUsers(List<ByteString> users, ResultCallback callback);

    /**
     * Success delivers UserServiceProtocol.User objects; failure delivers an int error code with a
     * message.
     */
    interface ResultCallback {

        void onSuccess(List<UserServiceProtocol.User> result);

        void onFailed(int errorCode, String error);
    }
}
