/*
 * Declares the request for one page of a channel's music list, typed with Param as the request
 * parameters and MusicList as the parsed reply, and tagged by the command pair returned below.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.MusicList;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;

/**
 * 频道音乐列表
 */
public class ChannelMusicProtocol extends BaseJsonHttpProtocol<ChannelMusicProtocol.Param, MusicList> {
    @Override
    public int getCmd() {
        return 24631;
    }

    @Override
    public int getSubCmd() {
        return 3;
    }

    public static class Param implements NonProguard {
        public long channel_id;
        public int start;
        /**
         * Page size defaults to 10, so a caller that sets only channel_id and start asks for ten
         * entries.
         */
        public int size = 10;
    }
}
