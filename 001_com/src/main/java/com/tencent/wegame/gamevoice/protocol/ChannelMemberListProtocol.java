/*
 * Pages through a channel's members under command 24627, sub-command 10. Each request starts at
 * start_index, and the reply's next_index gives the next start, or -1 when no more remain.
 * buildMockData is overridden to return generated members instead of a server reply.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.ChannelRoleMemberList;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.Nullable;

//获取用户列表
public class ChannelMemberListProtocol extends BaseJsonHttpProtocol<ChannelMemberListProtocol.Param, ChannelMemberListProtocol.Result> {

    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 10;
    }

    @Nullable
    @Override
    protected ChannelMemberListProtocol.Result buildMockData(@Nullable ChannelMemberListProtocol.Param param) {
        return buildMockResult(param);
    }

    /**
     * Each call builds eight members with electric_power 45, the same icon, and gender and mic_pos
     * each drawn as 0 or 1 from a time-seeded Random. Paging stops after start index 5: a start of
     * 0 gives 1, 4 gives 5 and 5 gives -1, so starting from 0 the caller gets six pages of eight.
     * param is read for start_index without a null check.
     */
    @Nullable
    protected ChannelMemberListProtocol.Result buildMockResult(@Nullable ChannelMemberListProtocol.Param param) {
        ChannelMemberListProtocol.Result result = new ChannelMemberListProtocol.Result();

        List<MicUserInfosBean> microUserInfosBeanList = new ArrayList<>();

        Random random = new Random(System.currentTimeMillis());
        for (int i = 0; i < 8; i++) {
            MicUserInfosBean infosBean = new MicUserInfosBean();
            infosBean.electric_power = 45;
            infosBean.gender = random.nextInt(2);
            infosBean.mic_pos = random.nextInt(2);
            infosBean.user_icon = "http://images.example/hero/icon/Icon/301163.PNG";

            microUserInfosBeanList.add(infosBean);
        }

        if (param.start_index < 5) {
            result.next_index = param.start_index + 1;
        } else {
            result.next_index = -1;
        }
        result.member_infos = microUserInfosBeanList;
        return result;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public int next_index;//是否有更多的成员，如果有，该值为下次查询用户列表的起始位置，否则为-1
        public List<MicUserInfosBean> member_infos;//user信息列表

        public List<ChannelRoleMemberList> role_member_list;
    }

    public static class Param implements NonProguard {
        public String user_id;
        public boolean support_member_role;
        public long channel_id;
        public int start_index = 0;
        /**
         * Defaults to -1 when the caller does not set a size.
         */
        public int page_size = -1;// 请求成员个数
    }

}
