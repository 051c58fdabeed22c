/*
 * Immutable request message with two optional fields, an unsigned 64-bit user id and an unsigned
 * 32-bit source type. Builder collects them, and build hands them to the private constructor
 * without a required-field check, so an empty request can be built. equals and hashCode cover both
 * fields, and the hash is cached after first use.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetLiveRoomListReq extends Message
{

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetLiveRoomListReq>
    {

        public Long user_id;
        public Integer source_type;

        /**
         * There is no checkRequiredFields call here because neither field is labelled REQUIRED.
         */
        public final GetLiveRoomListReq build()
        {
            return new GetLiveRoomListReq(this);
        }

        public final Builder source_type(Integer source_type)
        {
            this.source_type = source_type;
            return this;
        }

        public final Builder user_id(Long user_id)
        {
            this.user_id = user_id;
            return this;
        }

        public Builder()
        {
        }

        /**
         * Seeds the builder from an existing request; passing null leaves both fields unset.
         */
        public Builder(GetLiveRoomListReq req)
        {
            super(req);
            if (req != null)
            {
                user_id = req.user_id;
                source_type = req.source_type;
            }
        }
    }


    public static final Long DEFAULT_USER_ID = Long.valueOf(0L);
    public static final Integer DEFAULT_SOURCE_TYPE = Integer.valueOf(0);

    @ProtoField(tag = 1, type = com.squareup.wire1.Message.Datatype.UINT64)
    public final Long user_id;
    /**
     * UINT32 is held in a signed Integer, so values above Integer.MAX_VALUE read as negative.
     */
    @ProtoField(tag = 2, type = com.squareup.wire1.Message.Datatype.UINT32)
    public final Integer source_type;


    public boolean equals(Object obj)
    {
        boolean flag;
        if (obj == this)
        {
            flag = true;
        } else
        {
            if (!(obj instanceof GetLiveRoomListReq))
            {
                return false;
            }
            obj = (GetLiveRoomListReq)obj;
            flag = false;
            if (equals(user_id, ((GetLiveRoomListReq) (obj)).user_id))
            {
                flag = false;
                if (equals(source_type, ((GetLiveRoomListReq) (obj)).source_type))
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
        // Zero marks the cache as empty. Example: user_id=5 and source_type=3 give 5*37+3=188; a
        // null field contributes 0.
        if (j == 0)
        {
            if (user_id != null)
            {
                i = user_id.hashCode();
            } else
            {
                i = 0;
            }
            j = i * 37;
            if (source_type != null)
            {
                i = source_type.hashCode();
            } else
            {
                i = 0;
            }
            i += j;
            hashCode = i;
        }
        return i;
    }

    public GetLiveRoomListReq(Long user_id, Integer source_type)
    {
        this.user_id = user_id;
        this.source_type = source_type;
    }

    /**
     * Delegates field assignment to the public constructor, then registers the builder with the
     * Message base through setBuilder.
     */
    private GetLiveRoomListReq(Builder builder)
    {
        this(builder.user_id, builder.source_type);
        setBuilder(builder);
    }
}
