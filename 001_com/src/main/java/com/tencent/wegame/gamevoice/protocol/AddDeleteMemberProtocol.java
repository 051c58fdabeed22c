/*
 * Request under command 24627, sub-command 18, carrying the acting user_id, the target
 * member_user_id and the channel; the int add_or_not selects the direction of the change. Result
 * adds no fields beyond ProtocolResult.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 添加置为或者删除骑管
 */

public class AddDeleteMemberProtocol extends BaseJsonHttpProtocol<AddDeleteMemberProtocol.Param,AddDeleteMemberProtocol.Result> {

    @Override
    public int getCmd() {
        return 24627;
    }

    @Override
    public int getSubCmd() {
        return 18;
    }

    public static class Result extends ProtocolResult implements NonProguard {

    }

    public static class Param implements NonProguard{
        public String user_id;
        public int add_or_not;
        public String member_user_id;
        public long channel_id;

    }

}
