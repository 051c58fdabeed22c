package com.tencent.wglogin.sso;

/**
 * 第三方账号的资料。gender: 1 男, 2 女, 0 未知
 */
public class SsoUserProfile {
    private String userId;
    private String nick;
    private String avatarUrl;
    private int age;
    private int gender;

    public SsoUserProfile(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
