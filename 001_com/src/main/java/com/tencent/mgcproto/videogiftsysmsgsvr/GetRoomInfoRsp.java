/*
 * Immutable response for a room information query that echoes the room key and context number and
 * carries a list of Profile_attrInfo entries. Three fields are REQUIRED (result, room and
 * bussiness_context); the attribute list is repeated and err_msg is an optional byte string.
 * Builder collects the five fields, build enforces the required ones, and the private constructor
 * stores an immutable copy of the list. equals walks the fields in declaration order, and hashCode
 * chains them with a factor of 37 and caches the result.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetRoomInfoRsp extends Message
{

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetRoomInfoRsp>
    {

        public Long bussiness_context;
        public ByteString err_msg;
        public Integer result;
        public RoomKey room;
        public List<Profile_attrInfo> room_attr_list;

        /**
         * Throws if result, room or bussiness_context is null; an unset room_attr_list or err_msg
         * is accepted.
         */
        public final GetRoomInfoRsp build()
        {
            checkRequiredFields();
            return new GetRoomInfoRsp(this);
        }

        public final Builder bussiness_context(Long bussiness_context)
        {
            this.bussiness_context = bussiness_context;
            return this;
        }

        public final Builder err_msg(ByteString err_msg)
        {
            this.err_msg = err_msg;
            return this;
        }

        public final Builder result(Integer result)
        {
            this.result = result;
            return this;
        }

        public final Builder room(RoomKey room)
        {
            this.room = room;
            return this;
        }

        /**
         * checkForNulls rejects null elements here, keeping the list free of nulls before the
         * constructor copies it.
         */
        public final Builder room_attr_list(List<Profile_attrInfo> list)
        {
            room_attr_list = checkForNulls(list);
            return this;
        }

        public Builder()
        {
        }

        /**
         * Takes a mutable copy of the attribute list so a builder edit leaves the source response
         * unchanged; the other fields are shared references.
         */
        public Builder(GetRoomInfoRsp rsp)
        {
            super(rsp);
            if (rsp != null)
            {
                result = rsp.result;
                room = rsp.room;
                bussiness_context = rsp.bussiness_context;
                room_attr_list = copyOf(rsp.room_attr_list);
                err_msg = rsp.err_msg;
            }
        }
    }


    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final Long DEFAULT_BUSSINESS_CONTEXT = Long.valueOf(0L);
    /**
     * Immutable empty default for the repeated attribute list.
     */
    public static final List<Profile_attrInfo> DEFAULT_ROOM_ATTR_LIST = Collections.emptyList();
    public static final ByteString DEFAULT_ERR_MSG;

    @ProtoField(label = com.squareup.wire1.Message.Label.REQUIRED, tag = 1, type = com.squareup.wire1.Message.Datatype.UINT32)
    public final Integer result;
    @ProtoField(label = com.squareup.wire1.Message.Label.REQUIRED, tag = 2)
    public final RoomKey room;
    /**
     * Unsigned 64-bit value kept in a signed Long; large values appear negative.
     */
    @ProtoField(label = com.squareup.wire1.Message.Label.REQUIRED, tag = 3, type = com.squareup.wire1.Message.Datatype.UINT64)
    public final Long bussiness_context;
    @ProtoField(label = com.squareup.wire1.Message.Label.REPEATED, tag = 4, messageType = Profile_attrInfo.class)
    public final List<Profile_attrInfo> room_attr_list;
    @ProtoField(tag = 5, type = com.squareup.wire1.Message.Datatype.BYTES)
    public final ByteString err_msg;


    public boolean equals(Object obj)
    {
        boolean flag;
        if (obj == this)
        {
            flag = true;
        } else
        {
            if (!(obj instanceof GetRoomInfoRsp))
            {
                return false;
            }
            obj = (GetRoomInfoRsp)obj;
            flag = false;
            // Fields are compared in order, and the first mismatch leaves flag false; only a full
            // match returns true.
            if (equals(result, ((GetRoomInfoRsp) (obj)).result))
            {
                flag = false;
                if (equals(room, ((GetRoomInfoRsp) (obj)).room))
                {
                    flag = false;
                    if (equals(bussiness_context, ((GetRoomInfoRsp) (obj)).bussiness_context))
                    {
                        flag = false;
                        if (equals(room_attr_list, ((GetRoomInfoRsp) (obj)).room_attr_list))
                        {
                            flag = false;
                            if (equals(err_msg, ((GetRoomInfoRsp) (obj)).err_msg))
                            {
                                return true;
                            }
                        }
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
        // Chaining order matters: result is multiplied by 37 four times and err_msg not at all. A
        // null list adds 1, and other null fields add 0. Example: with all fields null the steps
        // give 0, 0, 0, then (1+0)*37=37, then 37+0=37.
        if (j == 0)
        {
            int k;
            int l;
            if (result != null)
            {
                i = result.hashCode();
            } else
            {
                i = 0;
            }
            l = i * 37;
            if (room != null)
            {
                i = room.hashCode();
            } else
            {
                i = 0;
            }
            k = (i + l) * 37;
            if (bussiness_context != null)
            {
                i = bussiness_context.hashCode();
            } else
            {
                i = 0;
            }
            i = (i + k) * 37;
            if (room_attr_list != null)
            {
                j = room_attr_list.hashCode();
            } else
            {
                j = 1;
            }
            j = (j + i) * 37;
            if (err_msg != null)
            {
                i = err_msg.hashCode();
            } else
            {
                i = 0;
            }
            i = j + i;
            hashCode = i;
        }
        return i;
    }

    static
    {
        DEFAULT_ERR_MSG = ByteString.EMPTY;
    }

    /**
     * immutableCopyOf detaches the stored list from the caller's list; the other four values are
     * kept as given, with no required-field check.
     */
    public GetRoomInfoRsp(Integer result, RoomKey room, Long bussiness_context, List<Profile_attrInfo> list, ByteString err_msg)
    {
        this.result = result;
        this.room = room;
        this.bussiness_context = bussiness_context;
        room_attr_list = immutableCopyOf(list);
        this.err_msg = err_msg;
    }

    /**
     * This is the path build uses: the fields go through the public constructor, then setBuilder
     * registers the builder with the Message base.
     */
    private GetRoomInfoRsp(Builder builder)
    {
        this(builder.result, builder.room, builder.bussiness_context, builder.room_attr_list, builder.err_msg);
        setBuilder(builder);
    }
}
