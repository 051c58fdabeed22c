/*
 * Parses a paged hot-music response with Gson, where each entry wraps a MusicListBean together
 * with an upload flag, and next_index and is_finish carry the paging state.
 */
package com.tencent.wegame.bean;

import com.google.gson.Gson;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.io.Serializable;
import java.util.List;

public class HotMusicList extends ProtocolResult implements NonProguard, Serializable {

    public int total;
    public int is_finish;
    public int next_index;
    public List<HotMusic> music_list;


    /**
     * Gson throws on malformed JSON and returns null for a null string.
     */
    public static HotMusicList objectFromData(String str) {

        return new Gson().fromJson(str, HotMusicList.class);
    }

    public static class HotMusic implements NonProguard, Serializable {

        public MusicListBean music;
        public int has_upload;
    }
}
