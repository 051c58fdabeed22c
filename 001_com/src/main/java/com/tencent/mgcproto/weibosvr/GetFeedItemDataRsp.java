/*
 * Defines the immutable response message with a required numeric result, an optional errmsg in
 * bytes, and two optional nested FeedItem values, data and tdata, under tags 1 to 4. Its nested
 * Builder collects the fields, and build() checks that result is present before creating the
 * message. equals and hashCode handle all four fields, delegating to FeedItem's own equals and
 * hashCode for the nested ones.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetFeedItemDataRsp extends Message
{
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

    /**
     * A required UINT32 held in an Integer. build() refuses a builder where it is null, and codes
     * above Integer.MAX_VALUE would read back as negative.
     */
    @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
    public final Integer result;

    /**
     * Kept as raw bytes rather than a String, so no text decoding happens here, and a caller
     * wanting text has to choose the charset.
     */
    @ProtoField(tag=2, type=Message.Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag=3)
    public final FeedItem data;

    /**
     * Has the same FeedItem type as data but its own tag, so each is encoded and compared
     * independently and either may be absent.
     */
    @ProtoField(tag=4)
    public final FeedItem tdata;

    public GetFeedItemDataRsp(Integer result, ByteString errmsg, FeedItem data, FeedItem tdata)
    {
        this.result = result;
        this.errmsg = errmsg;
        this.data = data;
        this.tdata = tdata;
    }

    private GetFeedItemDataRsp(Builder builder)
    {
        this(builder.result, builder.errmsg, builder.data, builder.tdata);
        setBuilder(builder);
    }

    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof GetFeedItemDataRsp))
            return false;
        GetFeedItemDataRsp rsp = (GetFeedItemDataRsp)other;
        return (equals(this.result, rsp.result)) && (equals(this.errmsg, rsp.errmsg)) && (equals(this.data, rsp.data)) && (equals(this.tdata, rsp.tdata));
    }

    /**
     * Folding data and tdata calls FeedItem.hashCode, which caches inside each nested item, so
     * hashing a response again costs little after the first time.
     */
    public int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            i = (this.result != null ? this.result.hashCode() : 0);
            i = i * 37 + (this.errmsg != null ? this.errmsg.hashCode() : 0);
            i = i * 37 + (this.data != null ? this.data.hashCode() : 0);
            i = i * 37 + (this.tdata != null ? this.tdata.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GetFeedItemDataRsp>
    {
        public ByteString errmsg;
        public FeedItem data;
        public Integer result;
        public FeedItem tdata;

        public Builder()
        {
        }

        /**
         * Copies references, so the new builder shares the same FeedItem instances. Their fields
         * are final, so editing the builder cannot alter the original response.
         */
        public Builder(GetFeedItemDataRsp rsp)
        {
            super(rsp);
            if (rsp != null)
            {
                this.result = rsp.result;
                this.errmsg = rsp.errmsg;
                this.data = rsp.data;
                this.tdata = rsp.tdata;
            }
        }

        public GetFeedItemDataRsp build()
        {
            checkRequiredFields();
            return new GetFeedItemDataRsp(this);
        }

        public Builder data(FeedItem data)
        {
            this.data = data;
            return this;
        }

        public Builder errmsg(ByteString errmsg)
        {
            this.errmsg = errmsg;
            return this;
        }

        public Builder result(Integer result)
        {
            this.result = result;
            return this;
        }

        public Builder tdata(FeedItem tdata)
        {
            this.tdata = tdata;
            return this;
        }
    }
}
