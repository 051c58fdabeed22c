/*
 * Holds a protobuf reply with a required unsigned 32-bit result (tag 1) and optional raw-bytes
 * error_msg (tag 2). It is built either directly through the public constructor or through
 * Builder, whose build() runs the base class's checkRequiredFields before handing itself to the
 * private constructor. The private constructor also links the builder via setBuilder. equals and
 * hashCode cover both fields.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SetRoomTagRsp extends Message
{

    /**
     * These defaults (0 and ByteString.EMPTY, set in the static block) are published for readers
     * of unset fields; nothing in this class substitutes them into result or error_msg, which stay
     * null when not supplied.
     */
    public static final Integer DEFAULT_RESULT;
    public static final ByteString DEFAULT_ERROR_MSG;
    @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
    public final Integer result;
    @ProtoField(tag=2, type=Message.Datatype.BYTES)
    public final ByteString error_msg;

    private SetRoomTagRsp(Builder builder)
    {
        this(builder.result, builder.error_msg);
        setBuilder(builder);
    }

    public SetRoomTagRsp(Integer integer, ByteString bytestring)
    {
        result = integer;
        error_msg = bytestring;
    }

    /**
     * Identity short-circuits to true; otherwise both fields must match under the inherited
     * two-argument equals helper, and any other type gives false.
     */
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(!(obj instanceof SetRoomTagRsp))
                return false;
            obj = (SetRoomTagRsp)obj;
            if(!equals(result, ((SetRoomTagRsp) (obj)).result) || !equals(error_msg, ((SetRoomTagRsp) (obj)).error_msg))
                return false;
        }
        return true;
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed", so
     * a message whose real hash is 0 is recomputed on every call. Example: result=1 and null
     * error_msg gives 1*37+0 = 37.
     */
    public int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            int j;
            if(result != null)
                i = result.hashCode();
            else
                i = 0;
            j = i * 37;
            if(error_msg != null)
                i = error_msg.hashCode();
            else
                i = 0;
            i += j;
            hashCode = i;
        }
        return i;
    }

    static 
    {
        DEFAULT_RESULT = Integer.valueOf(0);
        DEFAULT_ERROR_MSG = ByteString.EMPTY;
    }

    public static final class Builder extends Message.Builder<SetRoomTagRsp>
    {
        public Integer result;
        public ByteString error_msg;

        public Builder()
        {
        }

        public Builder(SetRoomTagRsp setroomtagrsp)
        {
            super(setroomtagrsp);
            if(setroomtagrsp != null)
            {
                result = ((SetRoomTagRsp) (setroomtagrsp)).result;
                error_msg = ((SetRoomTagRsp) (setroomtagrsp)).error_msg;
            }
        }

        /**
         * checkRequiredFields runs before construction, so a missing result is caught here rather
         * than in the private constructor.
         */
        public SetRoomTagRsp build()
        {
            checkRequiredFields();
            return new SetRoomTagRsp(this);
        }

        public Builder error_msg(ByteString bytestring)
        {
            error_msg = bytestring;
            return this;
        }

        public Builder result(Integer integer)
        {
            result = integer;
            return this;
        }
    }

}
