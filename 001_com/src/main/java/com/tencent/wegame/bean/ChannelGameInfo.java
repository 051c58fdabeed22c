/*
 * Holds one game's id, name, icon, online count and two background image fields, parsed from JSON
 * by a new Gson instance per call.
 */
package com.tencent.wegame.bean;

import com.google.gson.Gson;
import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;

public class ChannelGameInfo implements NonProguard, Serializable {
    public long game_id;
    public String game_name;
    public String game_icon;
    public long online_number;
    public String selected_background;
    public String unselected_background;

    /**
     * Json字符串转成ChannelGameInfo
     */
    public static ChannelGameInfo objectFromData(String str){
        return new Gson().fromJson(str, ChannelGameInfo.class);
    }
}
