/*
 * Blocks private notes from shield_user_id for user_id; only the base ProtocolResult comes back.
 */
package com.tencent.wegame.gamevoice.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

/**
 * 设置屏蔽私信
 */

public class ShieldUserNoteMsgProtocol extends BaseJsonHttpProtocol<ShieldUserNoteMsgProtocol.Param, ProtocolResult> {

    public static class Param implements NonProguard {
        public String user_id; // 自己的用户ID
        public String shield_user_id; // 被屏蔽的用户ID

        /**
         * This is the only constructor, so both ids must be given when the request is built.
         */
        public Param(String userId, String shieldUserId) {
            user_id = userId;
            shield_user_id = shieldUserId;
        }

        @Override
        public String toString() {
            // Both ids are wrapped in quotes, so a null id prints as 'null'.
            return "Param{" +
                    "user_id='" + user_id + '\'' +
                    ", shield_user_id='" + shield_user_id + '\'' +
                    '}';
        }
    }

    @Override
    public int getCmd() {
        return 0x6033;
    }

    @Override
    public int getSubCmd() {
        return 0x59;
    }
}
