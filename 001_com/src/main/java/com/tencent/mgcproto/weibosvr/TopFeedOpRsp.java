/*
 * Immutable protobuf response holding a result code, an error message and an item id, none of them
 * labelled required. Values are gathered in the Builder and copied into final fields by the
 * private constructor. equals and the cached hashCode cover the three fields in tag order.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class TopFeedOpRsp extends Message
{
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final ByteString DEFAULT_IID = ByteString.EMPTY;

    /**
     * Unlike SendFeedRsp, result carries no REQUIRED label here, so it may still be null after
     * build().
     */
    @ProtoField(tag=1, type=Message.Datatype.UINT32)
    public final Integer result;

    @ProtoField(tag=2, type=Message.Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag=3, type=Message.Datatype.BYTES)
    public final ByteString iid;

    public TopFeedOpRsp(Integer result, ByteString errmsg, ByteString iid)
    {
        this.result = result;
        this.errmsg = errmsg;
        this.iid = iid;
    }

    private TopFeedOpRsp(Builder builder)
    {
        this(builder.result, builder.errmsg, builder.iid);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean isEqual;
        if (obj == this)
            isEqual = true;
        else if (!(obj instanceof TopFeedOpRsp))
            isEqual = false;
        else {
        	TopFeedOpRsp other = (TopFeedOpRsp)obj;

            // Fields are compared in tag order, and the short-circuit && stops at the first
            // mismatch.
            if ((equals(this.result, other.result)) && (equals(this.errmsg, other.errmsg)) && (equals(this.iid, other.iid)))
                isEqual = true;
            else
                isEqual = false;
        }

        return isEqual;
    }

    public int hashCode()
    {
        int cached = this.hashCode;
        int hash;
        if (cached == 0)
        {
            // Two nestings of 37 combine result and errmsg before iid's hash is added. Example:
            // result=0 with the other fields null gives 37*(37*0+0)+0 = 0. That value equals the
            // not-yet-computed sentinel, so such a message recomputes its hash on every call.
            int prefix = 37 * (37 * (37 * 0 + (this.result != null ? this.result.hashCode() : 0)) + (this.errmsg != null ? this.errmsg.hashCode() : 0));
            if (this.iid != null)
                hash = this.iid.hashCode();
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

    public static final class Builder extends Message.Builder<TopFeedOpRsp>
    {
        public Integer result;
        public ByteString errmsg;
        public ByteString iid;

        public Builder()
        {
        }

        public Builder(TopFeedOpRsp message)
        {
            // When the message is null, only this call runs and the builder's fields all stay
            // null.
            super(message);
            if (message != null)
            {
                this.result = message.result;
                this.errmsg = message.errmsg;
                this.iid = message.iid;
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

        public Builder iid(ByteString iid)
        {
            this.iid = iid;
            return this;
        }

        /**
         * There is no checkRequiredFields call here. With no required fields, any mix of set and
         * null fields builds.
         */
        public TopFeedOpRsp build()
        {
            return new TopFeedOpRsp(this);
        }
    }
}
