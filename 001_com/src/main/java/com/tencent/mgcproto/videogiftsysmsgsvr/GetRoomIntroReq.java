/*
 * Immutable request for a room introduction, keyed by a required unsigned 32-bit rootid plus an
 * optional unsigned 64-bit user id. Builder collects the two values, and build rejects a missing
 * rootid before calling the private constructor. equals and hashCode use both fields, and the hash
 * is cached after its first computation.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetRoomIntroReq extends Message
{

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetRoomIntroReq>
    {

        public Integer rootid;
        public Long user_id;

        /**
         * Only rootid is REQUIRED, so a request with user_id left null still builds.
         */
        public final GetRoomIntroReq build()
        {
            checkRequiredFields();
            return new GetRoomIntroReq(this);
        }

        public final Builder rootid(Integer rootid)
        {
            this.rootid = rootid;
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
         * Copies both values from an existing request; with null, the builder starts empty.
         */
        public Builder(GetRoomIntroReq req)
        {
            super(req);
            if (req != null)
            {
                rootid = req.rootid;
                user_id = req.user_id;
            }
        }
    }


    public static final Integer DEFAULT_ROOTID = Integer.valueOf(0);
    public static final Long DEFAULT_USER_ID = Long.valueOf(0L);

    /**
     * UINT32 is held in a signed Integer, so ids above Integer.MAX_VALUE read back as negative.
     */
    @ProtoField(label = com.squareup.wire1.Message.Label.REQUIRED, tag = 1, type = com.squareup.wire1.Message.Datatype.UINT32)
    public final Integer rootid;
    @ProtoField(tag = 2, type = com.squareup.wire1.Message.Datatype.UINT64)
    public final Long user_id;


    public boolean equals(Object obj)
    {
        boolean flag;
        if (obj == this)
        {
            flag = true;
        } else
        {
            if (!(obj instanceof GetRoomIntroReq))
            {
                return false;
            }
            obj = (GetRoomIntroReq)obj;
            flag = false;
            if (equals(rootid, ((GetRoomIntroReq) (obj)).rootid))
            {
                flag = false;
                if (equals(user_id, ((GetRoomIntroReq) (obj)).user_id))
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
        // Example: rootid=7 and user_id null give 7*37=259, then 259+0=259. A sum of 0 can't be
        // told apart from an empty cache, so it is recomputed on the next call.
        if (j == 0)
        {
            if (rootid != null)
            {
                i = rootid.hashCode();
            } else
            {
                i = 0;
            }
            j = i * 37;
            if (user_id != null)
            {
                i = user_id.hashCode();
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
     * Assigns directly without checking rootid, unlike build.
     */
    public GetRoomIntroReq(Integer rootid, Long user_id)
    {
        this.rootid = rootid;
        this.user_id = user_id;
    }

    private GetRoomIntroReq(Builder builder)
    {
        this(builder.rootid, builder.user_id);
        setBuilder(builder);
    }
}
