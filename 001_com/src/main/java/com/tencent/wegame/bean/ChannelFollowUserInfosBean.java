/*
 * Holds one user entry with id, logo URL, nickname and an int flag, and builds it from a JSON
 * string with Gson.
 */
package com.tencent.wegame.bean;

import com.google.gson.Gson;
import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;

public class ChannelFollowUserInfosBean implements NonProguard, Serializable{
    public String user_id;
    public String user_logo_url;
    public String user_nick;
    public int flag;

    /**
     * Json字符串转成ChannelFollowUserInfosBean
     */
    public static ChannelFollowUserInfosBean objectFromData(String str){
        return new Gson().fromJson(str, ChannelFollowUserInfosBean.class);
    }

}
