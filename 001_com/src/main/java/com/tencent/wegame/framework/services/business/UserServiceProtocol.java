/*
 * Declares user profiles. One User is observed through getUserLiveData and refreshUser takes no
 * arguments, other users are fetched by id through getUser, and updateUserInfo sends a nickname,
 * gender and signature. User itself is an interface of getters, including phone binding data and
 * level.
 */
package com.tencent.wegame.framework.services.business;

import android.arch.lifecycle.LiveData;

import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceProtocol;

public interface UserServiceProtocol extends WGServiceProtocol {
    enum Gender {
        male, female, unknown;

        /**
         * Maps male to 1, female to 0 and unknown to 0xFF, which is 255.
         */
        public int toInteger() {
            return this == male ? 1 : this == female ? 0 : 0xFF;
        }

        @Override
        public String toString() {
            // Returns Chinese labels, so name() rather than toString() gives the constant's
            // English identifier.
            return this == male ? "男" : this == female ? "女" : "未知";
        }
    }

    class PhoneBindInfo {
        public String phoneNumber;
        public String areaCode;
        public String bindTime;

        public PhoneBindInfo(String phone, String code, String time) {
            phoneNumber = phone;
            areaCode = code;
            bindTime = time;
        }
    }

    interface User {
        String getUserId();
        Gender getGender();
        String getAvatarUrl();
        String getNickname();
        String getNameColor();
        PhoneBindInfo getPhoneBindInfo();
        int getLevel();
    }

    LiveData<User> getUserLiveData();
    void updateUserInfo(String nick, Gender gender, String signature, WGServiceCallback<Integer> callback);
    void getUser(String uid, WGServiceCallback<User> callback);
    void refreshUser();
}
