/*
 * Declares the request for a page of a channel's online members. The command pair selects the
 * call, Param carries the page request and Result holds the members, the total online count and
 * the next page index. Its mock path builds a fake page of eight members when the base class asks
 * for mock data.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.Nullable;

public class ChannelOnlineListProtocol extends BaseJsonHttpProtocol<Object, ChannelOnlineListProtocol.Result> {
    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 11;
    }

    @Nullable
    @Override
    protected Result buildMockData(@Nullable Object param) {
        // The base class passes the parameter as Object, so it must be a Param or this cast
        // throws.
        return buildMockResult((Param) param);
    }

    @Nullable
    protected Result buildMockResult(@Nullable Param param) {
        Result result = new Result();

        List<MicUserInfosBean> list = new ArrayList<>();
        // Seeded from the clock, so each mock call gives a different mix of gender and mic_pos
        // values, each 0 or 1.
        Random random = new Random(System.currentTimeMillis());
        for (int i = 0; i < 8; i++) {
            MicUserInfosBean o = new MicUserInfosBean();
            o.electric_power = 45;
            o.gender = random.nextInt(2);
            o.mic_pos = random.nextInt(2);
            o.user_icon = "http://down.qq.com/qqtalk/wzry/hero/icon/Icon/301163.PNG";
            list.add(o);
        }

        // Fakes five more pages. For example, start_index 0 gives next_index 1 and start_index 4
        // gives 5, while 5 or more gives -1, which ends the list.
        if (param.start_index < 5) result.next_index = param.start_index + 1;
        else result.next_index = -1;

        result.member_infos = list;

        return result;
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public int next_index;// 下一页的开始索引，当值为-1时表示列表结束
        public int online_num;// 总在线人数
        public List<MicUserInfosBean> member_infos;// 成员列表
    }

    public static class Param implements NonProguard {
        public long channel_id;// 频道号
        public String user_id;// 用户id，用户查询是否在黑名单中
        public int start_index = 0;// 本次请求的开始索引
        public int page_size = -1;// 本次请求的列表个数
    }
}
