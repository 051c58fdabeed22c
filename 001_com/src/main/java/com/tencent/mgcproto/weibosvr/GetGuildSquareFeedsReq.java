/*
 * Defines the immutable request message holding a required uid, an optional usi, an unsigned
 * 64-bit begin and biz_type, created through its nested Builder, whose build() checks required
 * fields first. Tags run 1, 2, 3 and then 5 for biz_type, so tag 4 is not declared here and
 * nothing sent under it maps to a member. equals and hashCode compare and fold the four fields in
 * declaration order, caching the hash in the inherited slot.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetGuildSquareFeedsReq extends Message
{
    public static final ByteString DEFAULT_UID = ByteString.EMPTY;
    public static final Long DEFAULT_BEGIN = Long.valueOf(0l);
    public static final Integer DEFAULT_BIZ_TYPE = Integer.valueOf(0);

    @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.BYTES)
    public final ByteString uid;

    @ProtoField(tag=2)
    public final UserSybInfo usi;

    /**
     * UINT64 is held in a signed Long, so values past Long.MAX_VALUE read back as negative.
     * Ordering begin values that large needs an unsigned comparison such as Long.compareUnsigned.
     */
    @ProtoField(tag=3, type=Message.Datatype.UINT64)
    public final Long begin;

    /**
     * Uses tag 5, not 4. The encoding and peers depend on this number, so renumbering it to close
     * the gap would break exchange.
     */
    @ProtoField(tag=5, type=Message.Datatype.UINT32)
    public final Integer biz_type;

    public GetGuildSquareFeedsReq(ByteString uid, UserSybInfo usi, Long begin, Integer biz_type)
    {
        this.uid = uid;
        this.usi = usi;
        this.begin = begin;
        this.biz_type = biz_type;
    }

    private GetGuildSquareFeedsReq(Builder builder)
    {
        this(builder.uid, builder.usi, builder.begin, builder.biz_type);
        setBuilder(builder);
    }

    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof GetGuildSquareFeedsReq))
            return false;
        GetGuildSquareFeedsReq req = (GetGuildSquareFeedsReq)other;
        return (equals(this.uid, req.uid)) && (equals(this.usi, req.usi)) && (equals(this.begin, req.begin)) && (equals(this.biz_type, req.biz_type));
    }

    /**
     * Example: with uid and usi null, begin=5L and biz_type=2, the fold gives 0, then 0, then
     * 0*37+5=5 (a Long hashes as its value XOR its upper 32 bits, which is 5 here), then
     * 5*37+2=187.
     */
    public int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            i = (this.uid != null ? this.uid.hashCode() : 0);
            i = i * 37 + (this.usi != null ? this.usi.hashCode() : 0);
            i = i * 37 + (this.begin != null ? this.begin.hashCode() : 0);
            i = i * 37 + (this.biz_type != null ? this.biz_type.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GetGuildSquareFeedsReq>
    {
        public Long begin;
        public Integer biz_type;
        public UserSybInfo usi;
        public ByteString uid;

        public Builder()
        {
        }

        /**
         * Copies references from req, and a null req leaves everything unset, so uid must be set
         * again before build().
         */
        public Builder(GetGuildSquareFeedsReq req)
        {
            super(req);
            if (req != null)
            {
                this.uid = req.uid;
                this.usi = req.usi;
                this.begin = req.begin;
                this.biz_type = req.biz_type;
            }
        }

        /**
         * Fails before construction when uid is null. begin and biz_type stay null if unset, since
         * the DEFAULT_ constants are not applied here.
         */
        public GetGuildSquareFeedsReq build()
        {
            checkRequiredFields();
            return new GetGuildSquareFeedsReq(this);
        }

        public Builder begin(Long begin)
        {
            this.begin = begin;
            return this;
        }

        public Builder biz_type(Integer biz_type)
        {
            this.biz_type = biz_type;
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
