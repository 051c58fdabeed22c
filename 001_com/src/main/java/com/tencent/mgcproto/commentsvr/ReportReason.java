/*
 * Lists comment report reasons as protobuf enum constants whose numbers, 1, 2, 4 and 8, each
 * occupy one distinct bit.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.ProtoEnum;

public enum ReportReason
    implements ProtoEnum
{
    Report_Ad(1), 
    Report_Sex(2), 
    Report_Abuse(4), 
    Report_Polotics(8);

    private final int value;

    private ReportReason(int value)
    {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
