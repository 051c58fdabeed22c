package com.tencent.protocol;

import com.tencent.protocol.base_config_svr_protos.cmd_types;
import com.tencent.protocol.base_config_svr_protos.subcmd_types;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.List;

/**
 * The app's start config from the base config server (base_config_svr_protos, SUBCMD_START); the
 * fields of its result are those of StartRsp.
 */
public class AppConfigProtocol extends BaseJsonHttpProtocol<AppConfigProtocol.Param, AppConfigProtocol.Result> {

    @Override
    protected int getCmd() {
        return cmd_types.CMD_BASE_CONFIG_SVR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return subcmd_types.SUBCMD_START.getValue();
    }

    public static class Param implements NonProguard {
    }

    public static class ChannelConf implements NonProguard {
        public List<Integer> show_play_together_games;
        public int max_role_count;
        public String c_pos_activity_url;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public ChannelConf channel_conf;
        public List<String> show_game_download_apks;
        public List<String> pic_size_suffix;
    }
}
