/*
 * Plain user model that implements UserServiceProtocol.User with public fields, filled by the
 * profile protocols and read through the interface getters. Each getter returns its field
 * directly, so a WGUser that was only constructed returns null for everything except getLevel,
 * which returns 0. setGender turns the integer gender code from the protocol into the Gender enum.
 */
package com.tencent.wegame.user.base;

import com.tencent.wegame.framework.services.business.UserServiceProtocol;

public class WGUser implements UserServiceProtocol.User {
    public String userId;
    public String name;
    public UserServiceProtocol.Gender gender;
    public String faceUrl;

    public String nameColor;
    /**
     * Defaults to 0, which the protocols keep when the response has no grade.
     */
    public int grade = 0;

    public UserServiceProtocol.PhoneBindInfo phoneBindInfo;

    public WGUser() {

    }

    /**
     * 1 maps to male and 0 to female; any other code, for example 2 or -1, maps to unknown. Until
     * this is called, gender is null.
     */
    public void setGender(int gender) {
        if (gender == 1) {
            this.gender = UserServiceProtocol.Gender.male;
        }
        else if (gender == 0) {
            this.gender = UserServiceProtocol.Gender.female;
        }
        else {
            this.gender = UserServiceProtocol.Gender.unknown;
        }
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getNickname() {
        return name;
    }

    @Override
    public UserServiceProtocol.Gender getGender() {
        return gender;
    }

    @Override
    public String getAvatarUrl() {
        return faceUrl;
    }

    @Override
    public UserServiceProtocol.PhoneBindInfo getPhoneBindInfo() {
        return phoneBindInfo;
    }

    @Override
    public String getNameColor() {
        return nameColor;
    }

    @Override
    public int getLevel() {
        return grade;
    }

    @Override
    public String toString() {
        // nameColor and phoneBindInfo are left out of the text.
        return "WGUser{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", gender=" + gender +
                ", faceUrl='" + faceUrl + '\'' +
                ", grade=" + grade +
                '}';
    }
}
