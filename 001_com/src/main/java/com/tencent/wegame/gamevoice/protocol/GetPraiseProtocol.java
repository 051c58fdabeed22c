/*
 * Requests a user's praise counts and remaining praise props. It sends user_id and reads back
 * today_num, total_num and left_praise_prop, and a mock path can fill the same result with random
 * numbers instead.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

import java.util.Random;

import org.jetbrains.annotations.Nullable;

/**
 * 获取频道点赞信息
 */

public class GetPraiseProtocol extends BaseJsonHttpProtocol<GetPraiseProtocol.Param, GetPraiseProtocol.Result> {

    public static class Param implements NonProguard {

        public String user_id;
    }

    public static class Result extends ProtocolResult implements NonProguard {

        public int today_num;

        public int total_num;

        public int left_praise_prop;
    }

    /**
     * Returns false, so the random result below only matters where the base class asks for mock
     * data.
     */
    @Override
    protected boolean usingMockData() {
        return false;
    }

    @Nullable
    @Override
    protected Result buildMockData(@Nullable Param param) {
        return buildMockResult(param);
    }

    @Nullable
    protected Result buildMockResult(@Nullable Param param) {
        Result result = new Result();

        // Seeded with the current time in milliseconds, so two calls within the same millisecond
        // produce the same three numbers.
        Random random = new Random(System.currentTimeMillis());

        // nextInt(10000) yields 0 to 9999, so each mock count lies in that range; for example, a
        // draw of 42 puts 42 into today_num.
        result.today_num = random.nextInt(10000);
        result.total_num = random.nextInt(10000);
        result.left_praise_prop =random.nextInt(10000);

        return result;
    }

    @Override
    public int getCmd() {
        return 0x6033;
    }

    @Override
    public int getSubCmd() {
        return 0x44;
    }
}
