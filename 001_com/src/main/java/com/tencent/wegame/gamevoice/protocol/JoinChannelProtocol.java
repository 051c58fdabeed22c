/*
 * Describes the join-channel request and its JoinChannelBean response;
 * JoinChannelServiceProtocolImpl fills and posts it.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;

import java.io.Serializable;

/**
 * 进入房间
 */

public class JoinChannelProtocol extends BaseJsonHttpProtocol<JoinChannelProtocol.Param, JoinChannelBean> {

    /**
     * Carries the request time in seconds, set by JoinChannelServiceProtocolImpl from the current
     * clock.
     */
    public static class ParamToken implements NonProguard, Serializable {
        public long time;
    }

    public static class Param implements NonProguard {
        public long channel_id;
        public ParamToken para_for_cal_token;
        public String user_id;
        /**
         * Empty when there is no password; otherwise JoinChannelServiceProtocolImpl stores a
         * lowercase MD5 hex string here.
         */
        public String password = "";
        public int mic_restore = 0; // 是否恢复麦序
        public int last_mic_pos = 0; // 上来的时候在第几麦序
        /**
         * Final, so every join sends the same five values.
         */
        public final int[] support_voice_types = {0, 2, 3, 4, 5};
    }

    @Override
    public int getCmd() {
        return 0x6033;
    }

    @Override
    public int getSubCmd() {
        return 0x0D;
    }
}
