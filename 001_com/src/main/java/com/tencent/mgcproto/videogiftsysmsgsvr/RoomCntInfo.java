/*
 * Immutable protobuf message holding two required unsigned 32-bit values, roomid and count, with a
 * nested Builder. Callers fill the builder through chained setters. build() then checks the
 * required fields and hands the builder to the private constructor. equals and hashCode compare
 * and hash both fields.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class RoomCntInfo extends Message
{
    public static final Integer DEFAULT_ROOMID = Integer.valueOf(0);
    public static final Integer DEFAULT_COUNT = Integer.valueOf(0);

    @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
    public final Integer roomid;

    @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.UINT32)
    public final Integer count;

    /**
     * Stores the arguments as given, so a null stays null and the DEFAULT_ constants are not
     * applied. It also skips the required-field check that build() performs.
     */
    public RoomCntInfo(Integer roomid, Integer count)
    {
        this.roomid = roomid;
        this.count = count;
    }

    private RoomCntInfo(Builder builder)
    {
        this(builder.roomid, builder.count);
        setBuilder(builder);
    }

    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof RoomCntInfo))
            return false;
        RoomCntInfo info = (RoomCntInfo)o;
        return (equals(this.roomid, info.roomid)) && (equals(this.count, info.count));
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed. For example
        // roomid=5 and count=2 give 5*37+2 = 187, and a null field counts as 0.
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.roomid != null ? this.roomid.hashCode() : 0;
            int j = i * 37;
            i = 0;
            if (this.count != null) {
                i = this.count.hashCode();
            }
            i += j;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<RoomCntInfo>
    {
        public Integer count;
        public Integer roomid;

        public Builder()
        {
        }

        public Builder(RoomCntInfo info)
        {
            super(info);
            if (info == null)
                return;
            this.roomid = info.roomid;
            this.count = info.count;
        }

        public RoomCntInfo build()
        {
            // Runs before construction so that a builder missing roomid or count is rejected
            // instead of producing a message.
            checkRequiredFields();
            return new RoomCntInfo(this);
        }

        public Builder count(Integer count)
        {
            this.count = count;
            return this;
        }

        public Builder roomid(Integer roomid)
        {
            this.roomid = roomid;
            return this;
        }
    }
}
