/*
 * Pages through the hot music list and returns a HotMusicList; each request sends start with a
 * fixed size.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.HotMusicList;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;

/**
 * 热门音乐列表
 */

public class HotMusicProtocol extends BaseJsonHttpProtocol<HotMusicProtocol.Param, HotMusicList> {

    public static class Param implements NonProguard {
        /**
         * Always 10, so paging advances by changing start alone.
         */
        public final int size = 10;
        public int start;
    }

    @Override
    public int getCmd() {
        return 0x6037;
    }

    @Override
    public int getSubCmd() {
        return 0x04;
    }
}
