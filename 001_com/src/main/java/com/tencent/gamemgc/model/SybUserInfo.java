package com.tencent.gamemgc.model;

/**
 * 手游宝登录用户的资料（昵称、头像、大头像、vip标志），由SybUserInfoManager从BusinessUserInfo转换而来
 */
public class SybUserInfo {
    private final String nickName;
    private final String headUrl;
    private final String bigFaceUrl;
    private final int flag;

    public SybUserInfo(String nickName, String headUrl, String bigFaceUrl, int flag) {
        this.nickName = nickName;
        this.headUrl = headUrl;
        this.bigFaceUrl = bigFaceUrl;
        this.flag = flag;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public String toString() {
        return "SybUserInfo{nickName=" + nickName + ", headUrl=" + headUrl + ", bigFaceUrl=" + bigFaceUrl + ", flag=" + flag + "}";
    }
}
