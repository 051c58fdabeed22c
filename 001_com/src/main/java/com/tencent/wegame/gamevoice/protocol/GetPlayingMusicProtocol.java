/*
 * Declares the request for the track a channel is playing now, given the channel id. The reply
 * carries that track as a MusicListBean in music.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 获取当前播放音乐
 */
public class GetPlayingMusicProtocol extends BaseJsonHttpProtocol<GetPlayingMusicProtocol.Param, GetPlayingMusicProtocol.Result> {
    @Override
    public int getCmd() {
        return 24631;
    }

    @Override
    public int getSubCmd() {
        return 10;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public MusicListBean music;
    }

    public static class Param implements NonProguard {
        public long channel_id;
    }
}
