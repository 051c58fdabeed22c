/*
 * Pages through the music awaiting review in channel_id and returns a MusicList.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.MusicList;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;

/**
 * 获取待审核的音乐列表
 */

public class GetReviewMusicProtocol extends BaseJsonHttpProtocol<GetReviewMusicProtocol.Param, MusicList> {

    public static class  Param implements NonProguard {

        /**
         * Fixed page size of 10 that callers cannot change; only start and channel_id vary per
         * request.
         */
        public final int size = 10;
        public int start;
        public long channel_id;
    }

    @Override
    public int getCmd() {
        return 0x6037;
    }

    @Override
    public int getSubCmd() {
        return 0x05;
    }
}
