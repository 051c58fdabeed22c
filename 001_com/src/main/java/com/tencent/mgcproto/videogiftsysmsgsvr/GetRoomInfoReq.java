/*
 * Immutable request for a room's information, made of a required RoomKey message and a required
 * unsigned 64-bit context number. Builder gathers both, and build refuses to create a message
 * while either is null, then goes through the private constructor. equals and hashCode compare
 * both fields, and the hash is cached on first computation.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetRoomInfoReq extends Message
{

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetRoomInfoReq>
    {

        public Long bussiness_context;
        public RoomKey room;

        /**
         * Throws when room or bussiness_context is missing, since both carry the REQUIRED label.
         */
        public final GetRoomInfoReq build()
        {
            checkRequiredFields();
            return new GetRoomInfoReq(this);
        }

        public final Builder bussiness_context(Long bussiness_context)
        {
            this.bussiness_context = bussiness_context;
            return this;
        }

        public final Builder room(RoomKey room)
        {
            this.room = room;
            return this;
        }

        public Builder()
        {
        }

        /**
         * Copies the room reference rather than cloning it; a null request leaves both fields
         * unset.
         */
        public Builder(GetRoomInfoReq req)
        {
            super(req);
            if (req != null)
            {
                room = req.room;
                bussiness_context = req.bussiness_context;
            }
        }
    }


    public static final Long DEFAULT_BUSSINESS_CONTEXT = Long.valueOf(0L);

    /**
     * No type attribute is given, so the field is treated as an embedded message, encoded under
     * tag 1.
     */
    @ProtoField(label = com.squareup.wire1.Message.Label.REQUIRED, tag = 1)
    public final RoomKey room;
    @ProtoField(label = com.squareup.wire1.Message.Label.REQUIRED, tag = 2, type = com.squareup.wire1.Message.Datatype.UINT64)
    public final Long bussiness_context;


    public boolean equals(Object obj)
    {
        boolean flag;
        if (obj == this)
        {
            flag = true;
        } else
        {
            if (!(obj instanceof GetRoomInfoReq))
            {
                return false;
            }
            obj = (GetRoomInfoReq)obj;
            flag = false;
            if (equals(room, ((GetRoomInfoReq) (obj)).room))
            {
                flag = false;
                if (equals(bussiness_context, ((GetRoomInfoReq) (obj)).bussiness_context))
                {
                    return true;
                }
            }
        }
        return flag;
    }

    public int hashCode()
    {
        int j = hashCode;
        int i = j;
        // Example with room null and bussiness_context=4: 0*37=0, then 0+4=4, which is cached for
        // later calls.
        if (j == 0)
        {
            if (room != null)
            {
                i = room.hashCode();
            } else
            {
                i = 0;
            }
            j = i * 37;
            if (bussiness_context != null)
            {
                i = bussiness_context.hashCode();
            } else
            {
                i = 0;
            }
            i += j;
            hashCode = i;
        }
        return i;
    }

    /**
     * The public constructor assigns without validation, so it can produce a message missing
     * required fields that build would reject.
     */
    public GetRoomInfoReq(RoomKey room, Long bussiness_context)
    {
        this.room = room;
        this.bussiness_context = bussiness_context;
    }

    private GetRoomInfoReq(Builder builder)
    {
        this(builder.room, builder.bussiness_context);
        setBuilder(builder);
    }
}
