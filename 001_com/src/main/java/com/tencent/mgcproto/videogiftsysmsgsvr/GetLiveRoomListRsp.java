/*
 * Immutable response to a live room list query: a required unsigned result code, an optional
 * byte-string error message and a repeated list of RoomListItem messages. Builder fills the
 * fields, and build enforces the required result and passes them to the private constructor, which
 * stores an immutable copy of the list. The Builder copy constructor takes a fresh copy of the
 * list back, so builder edits leave the source message's list alone. equals and hashCode cover all
 * three fields.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetLiveRoomListRsp extends Message
{

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetLiveRoomListRsp>
    {

        public ByteString error_msg;
        public Integer result;
        public List<RoomListItem> room_list;

        public final GetLiveRoomListRsp build()
        {
            checkRequiredFields();
            return new GetLiveRoomListRsp(this);
        }

        public final Builder error_msg(ByteString error_msg)
        {
            this.error_msg = error_msg;
            return this;
        }

        public final Builder result(Integer result)
        {
            this.result = result;
            return this;
        }

        /**
         * checkForNulls rejects a list containing null elements, so build never sees null entries;
         * the list itself is kept by reference until the constructor copies it.
         */
        public final Builder room_list(List<RoomListItem> list)
        {
            room_list = checkForNulls(list);
            return this;
        }

        public Builder()
        {
        }

        public Builder(GetLiveRoomListRsp rsp)
        {
            super(rsp);
            if (rsp != null)
            {
                result = rsp.result;
                error_msg = rsp.error_msg;
                // copyOf gives the builder its own list, because the message's list is immutable
                // and is not shared with an editable builder.
                room_list = copyOf(rsp.room_list);
            }
        }
    }


    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERROR_MSG;
    /**
     * Empty immutable list used as the proto default for room_list.
     */
    public static final List<RoomListItem> DEFAULT_ROOM_LIST = Collections.emptyList();

    @ProtoField(label = com.squareup.wire1.Message.Label.REQUIRED, tag = 1, type = com.squareup.wire1.Message.Datatype.UINT32)
    public final Integer result;
    @ProtoField(tag = 2, type = com.squareup.wire1.Message.Datatype.BYTES)
    public final ByteString error_msg;
    @ProtoField(label = com.squareup.wire1.Message.Label.REPEATED, tag = 3, messageType = RoomListItem.class)
    public final List<RoomListItem> room_list;


    public boolean equals(Object obj)
    {
        boolean flag;
        if (obj == this)
        {
            flag = true;
        } else
        {
            if (!(obj instanceof GetLiveRoomListRsp))
            {
                return false;
            }
            obj = (GetLiveRoomListRsp)obj;
            flag = false;
            if (equals(result, ((GetLiveRoomListRsp) (obj)).result))
            {
                flag = false;
                if (equals(error_msg, ((GetLiveRoomListRsp) (obj)).error_msg))
                {
                    flag = false;
                    if (equals(room_list, ((GetLiveRoomListRsp) (obj)).room_list))
                    {
                        return true;
                    }
                }
            }
        }
        return flag;
    }

    public int hashCode()
    {
        int j = hashCode;
        int i = j;
        // A null room_list contributes 1, not 0, which matches the hash of an empty list. Example:
        // with all fields null the steps give 0*37=0, (0+0)*37=0, then 0+1=1.
        if (j == 0)
        {
            int k;
            if (result != null)
            {
                i = result.hashCode();
            } else
            {
                i = 0;
            }
            k = i * 37;
            if (error_msg != null)
            {
                i = error_msg.hashCode();
            } else
            {
                i = 0;
            }
            i = (i + k) * 37;
            if (room_list != null)
            {
                j = room_list.hashCode();
            } else
            {
                j = 1;
            }
            i += j;
            hashCode = i;
        }
        return i;
    }

    static
    {
        DEFAULT_ERROR_MSG = ByteString.EMPTY;
    }

    /**
     * immutableCopyOf snapshots the caller's list, so later changes to that list don't alter this
     * message.
     */
    public GetLiveRoomListRsp(Integer result, ByteString error_msg, List<RoomListItem> list)
    {
        this.result = result;
        this.error_msg = error_msg;
        room_list = immutableCopyOf(list);
    }

    private GetLiveRoomListRsp(Builder builder)
    {
        this(builder.result, builder.error_msg, builder.room_list);
        setBuilder(builder);
    }
}
