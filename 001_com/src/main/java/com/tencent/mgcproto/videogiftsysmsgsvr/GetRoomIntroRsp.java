/*
 * Immutable response to a room introduction request: a required unsigned result code with an
 * optional error message and introduction text, both raw byte strings. Builder gathers them, build
 * enforces the result field, and the private constructor stores them. equals compares the three
 * fields in order, and hashCode combines them with a factor of 37 and caches the outcome.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetRoomIntroRsp extends Message
{

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetRoomIntroRsp>
    {

        public ByteString error_msg;
        public Integer result;
        public ByteString room_intro;

        /**
         * Throws if result is null; error_msg and room_intro may be left unset.
         */
        public final GetRoomIntroRsp build()
        {
            checkRequiredFields();
            return new GetRoomIntroRsp(this);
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

        public final Builder room_intro(ByteString room_intro)
        {
            this.room_intro = room_intro;
            return this;
        }

        public Builder()
        {
        }

        /**
         * Copies the three references from an existing response; a null response leaves the
         * builder empty.
         */
        public Builder(GetRoomIntroRsp rsp)
        {
            super(rsp);
            if (rsp != null)
            {
                result = rsp.result;
                error_msg = rsp.error_msg;
                room_intro = rsp.room_intro;
            }
        }
    }


    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERROR_MSG;
    /**
     * Both byte-string defaults are assigned ByteString.EMPTY in the static block below.
     */
    public static final ByteString DEFAULT_ROOM_INTRO;

    @ProtoField(label = com.squareup.wire1.Message.Label.REQUIRED, tag = 1, type = com.squareup.wire1.Message.Datatype.UINT32)
    public final Integer result;
    @ProtoField(tag = 2, type = com.squareup.wire1.Message.Datatype.BYTES)
    public final ByteString error_msg;
    @ProtoField(tag = 3, type = com.squareup.wire1.Message.Datatype.BYTES)
    public final ByteString room_intro;


    public boolean equals(Object obj)
    {
        boolean flag;
        if (obj == this)
        {
            flag = true;
        } else
        {
            if (!(obj instanceof GetRoomIntroRsp))
            {
                return false;
            }
            obj = (GetRoomIntroRsp)obj;
            flag = false;
            // flag is true only for the same instance; otherwise every field must match for true
            // to be returned.
            if (equals(result, ((GetRoomIntroRsp) (obj)).result))
            {
                flag = false;
                if (equals(error_msg, ((GetRoomIntroRsp) (obj)).error_msg))
                {
                    flag = false;
                    if (equals(room_intro, ((GetRoomIntroRsp) (obj)).room_intro))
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
        // Example: result=1 with both byte strings null gives 1*37=37, (0+37)*37=1369, then
        // 1369+0=1369. Null byte strings add 0.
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
            k = (i + k) * 37;
            if (room_intro != null)
            {
                j = room_intro.hashCode();
            } else
            {
                j = 0;
            }
            i = j + k;
            hashCode = i;
        }
        return i;
    }

    /**
     * Runs during class initialization, so the defaults are set before any outside code can read
     * them.
     */
    static
    {
        DEFAULT_ERROR_MSG = ByteString.EMPTY;
        DEFAULT_ROOM_INTRO = ByteString.EMPTY;
    }

    /**
     * Stores the values as given, with no required-field check; build is the path that enforces
     * result.
     */
    public GetRoomIntroRsp(Integer result, ByteString error_msg, ByteString room_intro)
    {
        this.result = result;
        this.error_msg = error_msg;
        this.room_intro = room_intro;
    }

    private GetRoomIntroRsp(Builder builder)
    {
        this(builder.result, builder.error_msg, builder.room_intro);
        setBuilder(builder);
    }
}
