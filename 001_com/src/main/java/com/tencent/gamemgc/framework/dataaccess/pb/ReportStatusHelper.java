/*
 * Reports a protobuf response as a business result to BeaconHelper. It reads the response's result
 * and error_msg fields by reflection, so any Wire Message type can be reported without knowing its
 * class; ProtoMessager.parseMessage calls the Message overload for each parsed response.
 */
package com.tencent.gamemgc.framework.dataaccess.pb;

import com.squareup.wire1.Message;
import com.tencent.gamemgc.common.beacon.BeaconHelper;
import com.tencent.gamemgc.common.util.ReflectUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.framework.log.ALog;

/**
 * DataAccess 相关状态上报.
 */
public class ReportStatusHelper {
    private static final ALog.ALogger log = new ALog.ALogger("DataAccess", "ReportStatusHelper");

    public static void reportStatus(int command, int subCmd, Message rsp) {
        if (null == rsp) {
            // A missing response is still reported, with -1 and a fixed NULL_RSP message.
            reportStatus(command, subCmd, -1, "NULL_RSP");
        } else {
            final int result = getFieldValue(rsp,"result", -1);
            // -1 is both the default for a missing result field and the value tested here, so a
            // message whose result really is -1 is only logged, not reported.
            if (result != -1) {
                reportStatus(command, subCmd, result, getFieldValue(rsp, "error_msg", ""));
            } else {
                log.e("haven't result field: command=" + StringUtils.formatLongWithHex(command) + ", subcmd=" + subCmd);
            }
        }
    }

    public static void reportStatus(int command, int subCmd, int result, String errMsg) {
        BeaconHelper.reportBusinessResult(command, subCmd, result, errMsg);
    }

    /**
     * The default value also fixes the type F that the reflected value is returned as.
     */
    private static <F> F getFieldValue(Message message, String name, F defaultValue) {
        return ReflectUtils.getFieldValue(message, name, defaultValue);
    }
}
