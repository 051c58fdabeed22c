/*
 * Holds the shared command value 0x6002 that the bind and SMS-code protocols return from getCmd.
 */
package com.tencent.wegame.hall.protocol;

public class UserCenterCmdType {

    public static final int DEFAULT_CMD = 0x6002;
}
