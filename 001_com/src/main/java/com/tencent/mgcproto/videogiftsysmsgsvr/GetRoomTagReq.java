/*
 * Immutable request carrying a repeated list of unsigned 32-bit root ids and nothing else. Builder
 * sets the list, and build constructs the message without a required-field check; the constructor
 * stores an immutable copy. equals compares the lists, and hashCode caches the list's hash.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetRoomTagReq extends Message
{

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetRoomTagReq>
    {

        public List<Integer> rootid;

        public final GetRoomTagReq build()
        {
            return new GetRoomTagReq(this);
        }

        /**
         * checkForNulls rejects lists that hold null elements.
         */
        public final Builder rootid(List<Integer> list)
        {
            rootid = checkForNulls(list);
            return this;
        }

        public Builder()
        {
        }

        public Builder(GetRoomTagReq req)
        {
            super(req);
            if (req != null)
            {
                // copyOf gives the builder an editable copy of the list.
                rootid = copyOf(req.rootid);
            }
        }
    }


    public static final List<Integer> DEFAULT_ROOTID = Collections.emptyList();

    @ProtoField(label = com.squareup.wire1.Message.Label.REPEATED, tag = 1, type = com.squareup.wire1.Message.Datatype.UINT32)
    public final List<Integer> rootid;


    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof GetRoomTagReq))
        {
            return false;
        } else
        {
            return equals(rootid, ((GetRoomTagReq)obj).rootid);
        }
    }

    public int hashCode()
    {
        int j = hashCode;
        int i = j;
        if (j == 0)
        {
            // A null list hashes to 1, the same as an empty list under the List hashCode contract,
            // so both cases agree.
            if (rootid != null)
            {
                i = rootid.hashCode();
            } else
            {
                i = 1;
            }
            hashCode = i;
        }
        return i;
    }

    /**
     * immutableCopyOf detaches the stored list from the caller's list.
     */
    public GetRoomTagReq(List<Integer> list)
    {
        rootid = immutableCopyOf(list);
    }

    private GetRoomTagReq(Builder builder)
    {
        this(builder.rootid);
        setBuilder(builder);
    }
}
