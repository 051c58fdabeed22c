/*
 * Holds the current user as lifecycle-aware observable data; postUser delivers it through
 * setValue, so callers must be on the main thread.
 */
package com.tencent.wegame.user.base;

import android.arch.lifecycle.LiveData;

import com.tencent.wegame.framework.services.business.UserServiceProtocol;

public class UserLiveData extends LiveData<UserServiceProtocol.User> {
    public void postUser(UserServiceProtocol.User user) {
        setValue(user);
    }
}
