/*
 * Immutable protobuf message pairing a required room_type with a required room_id; the broadcast
 * message uses it for its three room keys. Instances come either from build(), after
 * required-field checks, or straight from the public constructor. equals and hashCode cover both
 * fields.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class RoomKey extends Message
{
    public static final Integer DEFAULT_ROOM_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_ROOM_ID = Integer.valueOf(0);

    @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.UINT32)
    public final Integer room_id;

    @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
    public final Integer room_type;

    /**
     * The parameter order is room_type then room_id, which matches tag order but not declaration
     * order. Both parameters are Integer, so swapped arguments compile unnoticed.
     */
    public RoomKey(Integer room_type, Integer room_id)
    {
        this.room_type = room_type;
        this.room_id = room_id;
    }

    private RoomKey(Builder builder)
    {
        this(builder.room_type, builder.room_id);
        setBuilder(builder);
    }

    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof RoomKey))
            return false;
        RoomKey key = (RoomKey)o;
        return (equals(this.room_type, key.room_type)) && (equals(this.room_id, key.room_id));
    }

    @Override
    public int hashCode() {
        // Cached hash of room_type*37+room_id, with null counting as 0; for example type 1 and id
        // 3 give 40. Keys that compare equal hash alike, and the broadcast message's hashCode
        // builds on these values.
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.room_type != null ? this.room_type.hashCode() : 0;
            int j = i * 37;
            i = 0;
            if (this.room_id != null) {
                i = this.room_id.hashCode();
            }
            i += j;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<RoomKey>
    {
        public Integer room_id;
        public Integer room_type;

        public Builder()
        {
        }

        public Builder(RoomKey key)
        {
            super(key);
            if (key == null)
                return;
            this.room_type = key.room_type;
            this.room_id = key.room_id;
        }

        public RoomKey build()
        {
            // Both fields are REQUIRED, so an unset room_type or room_id is rejected here.
            checkRequiredFields();
            return new RoomKey(this);
        }

        public Builder room_id(Integer room_id)
        {
            this.room_id = room_id;
            return this;
        }

        public Builder room_type(Integer room_type)
        {
            this.room_type = room_type;
            return this;
        }
    }
}
