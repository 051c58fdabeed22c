/*
 * Holds one music track's file data and uploader details as parsed from JSON by Gson.
 */
package com.tencent.wegame.bean;

import com.google.gson.Gson;
import com.tencent.wegame.common.miscellaneous.NonProguard;

import java.io.Serializable;

public class MusicListBean implements NonProguard, Serializable {

    public String music_id;
    public int file_size;
    public String music_url;
    public String music_name;
    public String music_singer;
    public long upload_time;
    public String user_id;
    public String user_nick;
    public String user_head;
    public int user_type;
    public String file_md5;

    /**
     * Gson fills select only if the JSON has a matching key; otherwise it stays false.
     */
    public boolean select;

    public static MusicListBean objectFromData(String str) {

        return new Gson().fromJson(str, MusicListBean.class);
    }
}
