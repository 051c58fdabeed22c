/*
 * Group-type enum for the wire protocol; GT_SYB_TTXD_GH is its only constant, with the value 9.
 */
package com.tencent.mgcproto.grouponline;

import com.squareup.wire1.ProtoEnum;

//分组类型
public enum GroupType implements ProtoEnum {
    
    GT_SYB_TTXD_GH(9);

    private final int value;

    private GroupType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

}
