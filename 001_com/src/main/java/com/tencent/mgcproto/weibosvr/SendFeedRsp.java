/*
 * Immutable protobuf response carrying a result code, an error message, a new item id and a new
 * timestamp, with the result code as its one required field. Callers fill a Builder through
 * chained setters and call build(). build() checks required fields before the private constructor
 * copies the builder's values into the final fields. equals and the cached hash both cover all
 * four fields in tag order.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SendFeedRsp extends Message
{
    /**
     * These hold zero or empty values matching each field's type. The constructors never apply
     * them, so a field that was never set stays null.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final ByteString DEFAULT_NEW_IID = ByteString.EMPTY;
    public static final Long DEFAULT_NEW_TIME = Long.valueOf(0L);

    /**
     * A UINT32 is held in a signed Integer, so a wire value above 2147483647 reads as negative
     * here.
     */
    @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag=2, type=Message.Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag=3, type=Message.Datatype.BYTES)
    public final ByteString new_iid;

    /**
     * A UINT64 is held in a signed Long, with the same sign caveat above Long.MAX_VALUE.
     */
    @ProtoField(tag=4, type=Message.Datatype.UINT64)
    public final Long new_time;

    public SendFeedRsp(Integer result, ByteString errmsg, ByteString new_iid, Long new_time)
    {
        this.result = result;
        this.errmsg = errmsg;
        this.new_iid = new_iid;
        this.new_time = new_time;
    }

    private SendFeedRsp(Builder builder)
    {
        this(builder.result, builder.errmsg, builder.new_iid, builder.new_time);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean isEqual;
        if (obj == this)
            isEqual = true;
        else if (!(obj instanceof SendFeedRsp))
            isEqual = false;
        else {
        	SendFeedRsp other = (SendFeedRsp)obj;

            // Each field goes through the inherited two-argument equals helper, so two distinct
            // instances with the same field values compare equal.
            if ((equals(this.result, other.result)) && (equals(this.errmsg, other.errmsg)) && (equals(this.new_iid, other.new_iid)) && (equals(this.new_time, other.new_time)))
                isEqual = true;
            else
                isEqual = false;
        }

        return isEqual;
    }

    public int hashCode()
    {
        // The hash is kept in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash really works out to 0 is therefore recomputed on every call. Example:
        // with result=1 and the other fields null, the nesting gives 37*(37*(37*1+0)+0) = 50653,
        // plus 0 for new_time.
        int cached = this.hashCode;
        int hash;
        if (cached == 0)
        {
            int prefix = 37 * (37 * (37 * (37 * 0 + (this.result != null ? this.result.hashCode() : 0)) + (this.errmsg != null ? this.errmsg.hashCode() : 0)) + (this.new_iid != null ? this.new_iid.hashCode() : 0));
            if (this.new_time != null)
                hash = this.new_time.hashCode();
            else
                hash = 0;
            this.hashCode = (hash + prefix);
            hash = this.hashCode;
        }
        else
        {
            hash = cached;
        }
        return hash;
    }

    public static final  class Builder extends Message.Builder<SendFeedRsp>
    {
        public Integer result;
        public ByteString errmsg;
        public ByteString new_iid;
        public Long new_time;

        public Builder()
        {
        }

        public Builder(SendFeedRsp message)
        {
            // A null message leaves every field null, exactly as the no-argument constructor does.
            super(message);
            if (message != null)
            {
                this.result = message.result;
                this.errmsg = message.errmsg;
                this.new_iid = message.new_iid;
                this.new_time = message.new_time;
            }
        }

        public Builder result(Integer result)
        {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg)
        {
            this.errmsg = errmsg;
            return this;
        }

        public Builder new_iid(ByteString new_iid)
        {
            this.new_iid = new_iid;
            return this;
        }

        public Builder new_time(Long new_time)
        {
            this.new_time = new_time;
            return this;
        }

        /**
         * checkRequiredFields runs before construction, and result is the only field labelled
         * REQUIRED, so build() is where a missing result is caught.
         */
        public SendFeedRsp build()
        {
            checkRequiredFields();
            return new SendFeedRsp(this);
        }
    }
}
