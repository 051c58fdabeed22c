/*
 * Defines the immutable request message that carries a required uid plus optional usi, iid and
 * biz_type under tags 1 to 4, built through its nested Builder. build() verifies required fields
 * first, so the builder yields a request only once uid is set, while the public constructor skips
 * that check. equals and hashCode cover all four fields, and the hash is cached in the inherited
 * slot.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetFeedItemDataReq extends Message
{
    public static final ByteString DEFAULT_UID = ByteString.EMPTY;
    public static final ByteString DEFAULT_IID = ByteString.EMPTY;
    public static final Integer DEFAULT_BIZ_TYPE = Integer.valueOf(0);

    /**
     * Marked REQUIRED, which checkRequiredFields in Builder.build() enforces. The other three
     * fields may be null.
     */
    @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.BYTES)
    public final ByteString uid;

    @ProtoField(tag=2)
    public final UserSybInfo usi;

    @ProtoField(tag=3, type=Message.Datatype.BYTES)
    public final ByteString iid;

    @ProtoField(tag=4, type=Message.Datatype.UINT32)
    public final Integer biz_type;

    public GetFeedItemDataReq(ByteString uid, UserSybInfo usi, ByteString iid, Integer biz_type)
    {
        this.uid = uid;
        this.usi = usi;
        this.iid = iid;
        this.biz_type = biz_type;
    }

    private GetFeedItemDataReq(Builder builder)
    {
        this(builder.uid, builder.usi, builder.iid, builder.biz_type);
        setBuilder(builder);
    }

    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof GetFeedItemDataReq))
            return false;
        GetFeedItemDataReq req = (GetFeedItemDataReq)other;
        return (equals(this.uid, req.uid)) && (equals(this.usi, req.usi)) && (equals(this.iid, req.iid)) && (equals(this.biz_type, req.biz_type));
    }

    /**
     * Example: with only biz_type=1 set, the fold gives 0, 0*37+0, 0*37+0, then 0*37+1 = 1. A
     * request with every field null hashes to 0 and is recomputed on each call, since 0 marks an
     * empty cache.
     */
    public int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            i = (this.uid != null ? this.uid.hashCode() : 0);
            i = i * 37 + (this.usi != null ? this.usi.hashCode() : 0);
            i = i * 37 + (this.iid != null ? this.iid.hashCode() : 0);
            i = i * 37 + (this.biz_type != null ? this.biz_type.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GetFeedItemDataReq>
    {
        public Integer biz_type;
        public ByteString iid;
        public UserSybInfo usi;
        public ByteString uid;

        public Builder()
        {
        }

        /**
         * A null req leaves all fields unset, so uid must still be supplied before build().
         */
        public Builder(GetFeedItemDataReq req)
        {
            super(req);
            if (req != null)
            {
                this.uid = req.uid;
                this.usi = req.usi;
                this.iid = req.iid;
                this.biz_type = req.biz_type;
            }
        }

        public Builder biz_type(Integer biz_type)
        {
            this.biz_type = biz_type;
            return this;
        }

        /**
         * Fails before construction if uid is still null, so the required-field check happens here
         * rather than in the private constructor.
         */
        public GetFeedItemDataReq build()
        {
            checkRequiredFields();
            return new GetFeedItemDataReq(this);
        }

        public Builder iid(ByteString iid)
        {
            this.iid = iid;
            return this;
        }

        public Builder uid(ByteString uid)
        {
            this.uid = uid;
            return this;
        }

        public Builder usi(UserSybInfo usi)
        {
            this.usi = usi;
            return this;
        }
    }
}
