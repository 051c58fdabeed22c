/*
 * Request definition for binding a phone number, sent under UserCenterCmdType.DEFAULT_CMD with
 * sub-command 49. Param carries the new number, the old number, the verification code and a bind
 * type.
 */
package com.tencent.wegame.hall.protocol;

import com.tencent.wegame.common.miscellaneous.NonProguard;
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol;
import com.tencent.wegame.common.protocol.ProtocolResult;

public class BindPhoneProtocol extends BaseJsonHttpProtocol<BindPhoneProtocol.Param, ProtocolResult> {

    @Override
    protected int getCmd() {
        return UserCenterCmdType.DEFAULT_CMD;
    }

    @Override
    protected int getSubCmd() {
        // 49 is 0x31, between the 0x30 and 0x32 sub-commands that GetSmsVerifyCodeProtocol and
        // CheckOldPhoneNumProtocol use under the same command value.
        return 49;
    }

    public static class Param implements NonProguard {
        public String phone_num;
        public String old_phone_num;
        public String verify_code;
        public int bind_type;

        public Param(String phone_num, String old_phone_num, String verify_code, int bind_type) {
            this.phone_num = phone_num;
            this.old_phone_num = old_phone_num;
            this.verify_code = verify_code;
            this.bind_type = bind_type;
        }

        @Override
        public String toString() {
            // Prints every field with strings in single quotes, so a null shows as the text null:
            // Param("a", null, "c", 1) gives Param{phone_num='a', old_phone_num='null',
            // verify_code='c', bind_type=1}.
            return "Param{" +
                    "phone_num='" + phone_num + '\'' +
                    ", old_phone_num='" + old_phone_num + '\'' +
                    ", verify_code='" + verify_code + '\'' +
                    ", bind_type=" + bind_type +
                    '}';
        }
    }


}
