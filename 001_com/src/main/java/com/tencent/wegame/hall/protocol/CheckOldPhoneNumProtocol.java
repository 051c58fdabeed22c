/*
 * Request definition that sends a single old phone number under command 0x6002 and sub-command
 * 0x32, with Param holding that number.
 */
package com.tencent.wegame.hall.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class CheckOldPhoneNumProtocol extends BaseJsonHttpProtocol<CheckOldPhoneNumProtocol.Param, ProtocolResult> {

    @Override
    protected int getCmd() {
        // Written as a literal, but it has the same value as UserCenterCmdType.DEFAULT_CMD used by
        // the other two phone protocols, so the two must change together.
        return 0x6002;
    }

    @Override
    protected int getSubCmd() {
        return 0x32;
    }

    public static class Param implements NonProguard{
        public String old_phone_num;

        public Param(String old_phone_num) {
            this.old_phone_num = old_phone_num;
        }

        @Override
        public String toString() {
            return "Param{" +
                    "old_phone_num='" + old_phone_num + '\'' +
                    '}';
        }
    }
}
