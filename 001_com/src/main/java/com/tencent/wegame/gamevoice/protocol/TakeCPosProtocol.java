/*
 * Declares a request under command 24627, sub-command 17. Its reply carries old and new mic
 * positions, a per-mic status list, per-mic user info and a voice token. Param is filled through
 * one all-fields constructor, and Param and Result hold only public fields. The class adds nothing
 * beyond the command pair and these holders.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.MicStatusItem;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.ArrayList;
import java.util.List;

public class TakeCPosProtocol extends BaseJsonHttpProtocol <TakeCPosProtocol.Param,TakeCPosProtocol.Result>{

    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 17;
    }

    public static class Param implements NonProguard {
        /**
         * Param has no no-argument constructor, so callers must supply every field at once;
         * ParamToken is also reused by TakeMicProtocol.Param.
         */
        public Param(String user_id,String object_user_id,long channel_id
        ,int take_or_not,ParamToken para_for_cal_token,int cur_mic_pos,int voice_type){
            this.user_id=user_id;
            this.object_user_id=object_user_id;
            this.channel_id=channel_id;
            this.take_or_not=take_or_not;
            this.para_for_cal_token=para_for_cal_token;
            this.cur_mic_pos=cur_mic_pos;
            this.voice_type=voice_type;
        }
        public String user_id;
        public String object_user_id;
        public long channel_id;
        public int take_or_not;

        public ParamToken para_for_cal_token;
        public int cur_mic_pos;
        public int voice_type;
    }

    public static class ParamToken implements NonProguard {
        public long time;
    }

    public static class Result extends ProtocolResult implements
            NonProguard {

        public int return_mic_info;
        /**
         * old_mic_pos stays 0 unless the reply sets it.
         */
        public int old_mic_pos =0;
        public int mic_pos;
        /**
         * mic_status_list starts as an empty list, so it is non-null on a freshly made Result,
         * while mic_user_infos has no initializer and starts null.
         */
        public List<MicStatusItem> mic_status_list=new ArrayList<>();
        public String gvoice_token;

        public List<MicUserInfosBean> mic_user_infos;
    }
}
