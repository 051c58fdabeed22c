/*
 * Parses a paged music list response with Gson, where total, is_finish and next_index come
 * straight from the JSON alongside the MusicListBean entries.
 */
package com.tencent.wegame.bean;

import com.google.gson.Gson;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.io.Serializable;
import java.util.List;

public class MusicList extends ProtocolResult implements NonProguard, Serializable {

    public int total;
    public int is_finish;
    public int next_index;
    public List<MusicListBean> music_list;

    public static MusicList objectFromData(String str) {

        return new Gson().fromJson(str, MusicList.class);
    }
}
