/*
 * Parses one private message from JSON with Gson and labels its type with the two constants below,
 * and toString prints the content, timestamp and type.
 */
package com.tencent.wegame.bean;

import com.google.gson.Gson;
import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;

public class PrivateMsgListBean implements NonProguard, Serializable {

    public String msg_content;//消息内容
    public long msg_timestamp;//消息时间戳
    public int msg_type;//消息类型 1：粉丝级别提升 2：运营通知

    /**
     * These match msg_type values 1 and 2, and any other value fits neither constant.
     */
    public static final int PRIVATE_MSG_TYPE_FOLLOWERS_INFO = 1;
    public static final int PRIVATE_MSG_TYPE_NOTE = 2;

    public static PrivateMsgListBean objectFromData(String str) {
        return new Gson().fromJson(str, PrivateMsgListBean.class);
    }

    @Override
    public String toString() {
        return "PrivateMsgListBean{" +
                "msg_content='" + msg_content + '\'' +
                ", msg_timestamp=" + msg_timestamp +
                ", msg_type=" + msg_type +
                '}';
    }
}
