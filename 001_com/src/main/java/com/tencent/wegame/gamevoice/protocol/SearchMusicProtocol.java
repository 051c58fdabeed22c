/*
 * Pages through music matching search_words in channel_id, together with serach_type, and returns
 * a MusicList.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.MusicList;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;

/**
 * 搜索音乐列表
 */

public class SearchMusicProtocol extends BaseJsonHttpProtocol<SearchMusicProtocol.Param, MusicList> {

    public static class Param implements NonProguard {
        /**
         * Fixed at 10 per page; start is the only paging value the caller sets.
         */
        public final int size = 10;
        public int start;
        public int serach_type;
        public String search_words;
        public long channel_id;
    }

    @Override
    public int getCmd() {
        return 0x6037;
    }

    @Override
    public int getSubCmd() {
        return 0X0D;
    }
}
