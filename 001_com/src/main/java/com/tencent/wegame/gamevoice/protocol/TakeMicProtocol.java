/*
 * Declares a request under command 24627, sub-command 16, the same command as TakeCPosProtocol one
 * sub-command lower, and its reply has the same fields. Each parse override routes through a
 * protected helper that calls the base implementation. parseResponse goes to parseResponseResult
 * and then super.parseResponse, and onParseRspBody goes to parseRspBodyResult and then
 * super.onParseRspBody. The request type parameter is Object, so the nested Param is not bound to
 * the base type.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.google.gson.JsonObject;
import com.tencent.wegame.bean.MicStatusItem;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Names Result as the base type's answer, so the base parser builds it and the typed parse helpers below cast it.
 */
public class TakeMicProtocol extends BaseJsonHttpProtocol<Object, TakeMicProtocol.Result> {

    /**
     * Delegates to the typed helper.
     */
    @Nullable
    @Override
    protected Result onParseRspBody(@NotNull JsonObject jsonObject) {
        return parseRspBodyResult(jsonObject);
    }

    @Nullable
    @Override
    protected Result parseResponse(@Nullable JsonObject jsonObject) {
        // A subclass can override parseResponseResult to change parsing, since this override
        // always calls it.
        return parseResponseResult(jsonObject);
    }

    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 16;
    }

    @Nullable
    protected Result parseResponseResult(@Nullable JsonObject jsonObject) {
        // Calls the base implementation directly, because calling parseResponse here would
        // re-enter the override above and recurse without end.
        return super.parseResponse(jsonObject);
    }

    @Nullable
    protected Result parseRspBodyResult(@NotNull JsonObject jsonObject) {
        // Same pattern as parseResponseResult: super is required to avoid looping back through
        // onParseRspBody.
        return super.onParseRspBody(jsonObject);
    }

    public static class Param implements NonProguard {
        /**
         * Takes mic_pos in addition to the fields of TakeCPosProtocol.Param and reuses that
         * class's ParamToken.
         */
        public Param(String user_id, String object_user_id, long channel_id
                , int take_or_not,int mic_pos, TakeCPosProtocol.ParamToken para_for_cal_token
                ,int cur_mic_pos,int voice_type) {
            this.user_id = user_id;
            this.object_user_id = object_user_id;
            this.channel_id = channel_id;
            this.take_or_not = take_or_not;
            this.mic_pos =mic_pos;
            this.para_for_cal_token = para_for_cal_token;
            this.cur_mic_pos=cur_mic_pos;
            this.voice_type=voice_type;
        }

        public String user_id;
        public String object_user_id;
        public long channel_id;
        public int take_or_not;
        /**
         * The constructor, the only way to build a Param, always overwrites this 0 default.
         */
        public int mic_pos = 0;

        public TakeCPosProtocol.ParamToken para_for_cal_token;
        public int cur_mic_pos;
        public int voice_type;
    }


    public static class Result extends ProtocolResult implements
            NonProguard {

        public int return_mic_info;
        public int old_mic_pos = 0;
        public int mic_pos;
        /**
         * Starts empty and non-null, while mic_user_infos below starts null unless filled.
         */
        public List<MicStatusItem> mic_status_list = new ArrayList<>();
        public String gvoice_token;

        public List<MicUserInfosBean> mic_user_infos;
    }
}
