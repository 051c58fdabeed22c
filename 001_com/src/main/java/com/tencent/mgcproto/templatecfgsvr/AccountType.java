/*
 * Protobuf enum of channel types; each constant holds the wire number that getValue returns, 1 for
 * QQ and 2 for WX.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.ProtoEnum;

/**
 * <pre>
 *渠道类型
 * </pre>
 */
public enum AccountType
    implements ProtoEnum
{
    AccountType_QQ(1), // QQ
    AccountType_WX(2); // 微信

    private final int value;

    AccountType(int value)
    {
        this.value = value;
    }

    @Override
    public int getValue()
    {
        return value;
    }
}
