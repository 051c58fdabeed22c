/*
 * Request definition asking for an SMS verification code for one phone number, sent under
 * UserCenterCmdType.DEFAULT_CMD with sub-command 0x30.
 */
package com.tencent.wegame.hall.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class GetSmsVerifyCodeProtocol extends BaseJsonHttpProtocol<GetSmsVerifyCodeProtocol.Param, ProtocolResult> {

    @Override
    protected int getCmd() {
        return UserCenterCmdType.DEFAULT_CMD;
    }

    @Override
    protected int getSubCmd() {
        return 0x30;
    }

    public static class Param implements NonProguard{
        public String phone_num;

        public Param(String phone_num) {
            this.phone_num = phone_num;
        }

        @Override
        public String toString() {
            // A null number is printed inside the quotes as the text null, e.g.
            // Param{phone_num='null'}.
            return "Param{" +
                    "phone_num='" + phone_num + '\'' +
                    '}';
        }
    }

}
