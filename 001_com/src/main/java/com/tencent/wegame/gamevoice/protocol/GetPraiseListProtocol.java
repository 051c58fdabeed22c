/*
 * Declares the request for a page of praise records for a user, picked by type. Replies are cached
 * per user, type, start and size. A mock page of eight records exists, but usingMockData returns
 * false, so real requests are used.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.util.GamejoyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.Nullable;

public class GetPraiseListProtocol extends BaseJsonHttpProtocol<GetPraiseListProtocol.Param, GetPraiseListProtocol.Result> {
    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 69;
    }

    @Nullable
    @Override
    protected Result buildMockData(@Nullable Param param) {
        return buildMockResult(param);
    }

    @Override
    protected boolean usingMockData() {
        // Returning true would serve buildMockResult's eight fake records instead of calling the
        // server.
        return false;
    }

    @Override
    public String getCacheKey(Param params) {
        return buildCacheKey(params);
    }

    public String buildCacheKey(Param param) {
        // With user "u1", type 1, start 0 and size 10, the key is "24627_69_u1_1_0_10". Each page
        // and type is cached on its own.
        return String.format("%s_%s_%s_%d_%d_%d", getCmd(), getSubCmd(), param.user_id, param.type, param.start, param.size);
    }

    @Nullable
    protected Result buildMockResult(@Nullable Param param) {
        Result result = new Result();

        List<PraiseRecord> list = new ArrayList<>();
        Random random = new Random(System.currentTimeMillis());
        for (int i = 0; i < 8; i++) {
            PraiseRecord o = new PraiseRecord();
            // Every mock record uses the current user's id, so only nick and num differ between
            // records.
            o.user_id = GamejoyUtils.getCurrentUserId();
            o.num = random.nextInt(10000);
            // Numbers the nicknames as if start were a page number. For example, start 2 and size
            // 10 give "nickName-20" through "nickName-27".
            o.nick = "nickName-" + (param.start * param.size + i);
            o.head = "http://down.qq.com/qqtalk/wzry/hero/icon/Icon/301163.PNG";
            list.add(o);
        }

        // Fakes paging the same way as the online list. Start 4 gives next_index 5, and start 5 or
        // more gives -1.
        if (param.start < 5) result.next_index = param.start + 1;
        else result.next_index = -1;

        result.list = list;

        return result;
    }

    /**
     * Extends ProtocolResult like the reply types, so each record also carries the base result
     * fields.
     */
    public static class PraiseRecord extends ProtocolResult implements NonProguard {
        public String user_id;// 点赞成员的用户 id
        public String nick;// 点赞成员昵称
        public String head;// 点赞成员头像
        public int time = 0;// 第一次点赞的时间戳
        public int num = 0;// 成员当前的点赞总数
    }

    public static class Result extends ProtocolResult implements NonProguard {
        public int next_index;
        public List<PraiseRecord> list;
        public int is_finish;// 拉取是否完成，0 表未完成。1 表完成
    }

    public static class Param implements NonProguard {
        public String user_id;// 成员的用户 id
        public int type = 0;// 点赞成员类型，0 表第一个点赞的成员。1 表点赞总数最多的成员。2表频道信息内的神榜成员
        public int start = 0;
        public int size = 10;// 本次请求的人数
    }
}
