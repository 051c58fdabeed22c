/*
 * Defines an immutable protobuf request message for the Wire runtime. It holds a user string, six
 * unsigned 32-bit numbers and one byte string, each bound to a tag by @ProtoField. Callers fill
 * the nested Builder in any order, and build() checks the two REQUIRED fields. The private
 * constructor then forwards every value to the public one and hands the builder to the Message
 * base through setBuilder. equals and hashCode walk all eight fields in one fixed order, and the
 * hash is cached in the base class field once it comes out nonzero.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetNoticeListReq extends Message
{
    /**
     * These are the schema defaults for absent fields, but neither constructor substitutes them,
     * so a field that is never set stays null in the message.
     */
    public static final String DEFAULT_USER_ID = "";
    public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_AREA_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_FROM_INDEX = Integer.valueOf(0);
    public static final Integer DEFAULT_NUM = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_LABEL = ByteString.EMPTY;
    public static final Integer DEFAULT_NO_COMPRESS = Integer.valueOf(0);
    /**
     * Declaration order does not follow tag order, because only the tag number identifies a field
     * in the encoded bytes. A UINT32 is held in a signed Integer, so an encoded 4294967295 shows
     * up here as -1.
     */
    @ProtoField(tag=3, type=Message.Datatype.UINT32)
    public final Integer area_id;
    @ProtoField(tag=6, type=Message.Datatype.UINT32)
    public final Integer client_type;
    /**
     * from_index and num are the only REQUIRED fields, and Builder.build() is the one place that
     * checks them.
     */
    @ProtoField(tag=4, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
    public final Integer from_index;
    @ProtoField(tag=2, type=Message.Datatype.UINT32)
    public final Integer game_id;
    @ProtoField(tag=7, type=Message.Datatype.BYTES)
    public final ByteString label;
    @ProtoField(tag=5, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
    public final Integer num;
    @ProtoField(tag=8, type=Message.Datatype.UINT32)
    public final Integer no_compress;
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String user_id;

    /**
     * Stores each argument as given with no null or range check, so calling this directly can
     * produce a message that lacks from_index or num.
     */
    public GetNoticeListReq(String user_id, Integer game_id, Integer area_id, Integer from_index, Integer num, Integer client_type, ByteString label, Integer no_compress)
    {
        this.user_id = user_id;
        this.game_id = game_id;
        this.area_id = area_id;
        this.from_index = from_index;
        this.num = num;
        this.client_type = client_type;
        this.label = label;
        this.no_compress = no_compress;
    }

    /**
     * Java forces the this(...) delegation to run first, so setBuilder always sees a message whose
     * eight final fields are already assigned.
     */
    private GetNoticeListReq(Builder builder)
    {
        this(builder.user_id, builder.game_id, builder.area_id, builder.from_index, builder.num, builder.client_type, builder.label, builder.no_compress);
        setBuilder(builder);
    }

    /**
     * Checks identity, then type (instanceof also rejects null), then the eight fields in a fixed
     * order, returning false at the first mismatch.
     */
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof GetNoticeListReq))
            return false;
        GetNoticeListReq req = (GetNoticeListReq)other;
        if (!equals(this.user_id, req.user_id))
            return false;
        if (!equals(this.game_id, req.game_id))
            return false;
        if (!equals(this.area_id, req.area_id))
            return false;
        if (!equals(this.from_index, req.from_index))
            return false;
        if (!equals(this.num, req.num))
            return false;
        if (!equals(this.client_type, req.client_type))
            return false;
        if (!equals(this.label, req.label))
            return false;
        return equals(this.no_compress, req.no_compress);
    }

    /**
     * Folds the fields as hash * 37 + fieldHash, using 0 for a null field, and stores the result
     * in the inherited hashCode field. Example: with only from_index = 0 and num = 10 set, the
     * running value is 0 up to from_index, then 10, 370, 13690 and finally 506530. Because 0 marks
     * the cache as empty, a message whose true hash is 0 is recomputed on every call.
     */
    public int hashCode()
    {
        int hash = this.hashCode;
        if (hash == 0)
        {
            hash = this.user_id != null ? this.user_id.hashCode() : 0;
            hash = hash * 37 + (this.game_id != null ? this.game_id.hashCode() : 0);
            hash = hash * 37 + (this.area_id != null ? this.area_id.hashCode() : 0);
            hash = hash * 37 + (this.from_index != null ? this.from_index.hashCode() : 0);
            hash = hash * 37 + (this.num != null ? this.num.hashCode() : 0);
            hash = hash * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
            hash = hash * 37 + (this.label != null ? this.label.hashCode() : 0);
            hash = hash * 37 + (this.no_compress != null ? this.no_compress.hashCode() : 0);
            this.hashCode = hash;
        }
        return hash;
    }

    /**
     * Mutable holder whose public fields mirror the message. Each setter returns this, so calls
     * can be chained before build().
     */
    public static final class Builder extends Message.Builder<GetNoticeListReq>
    {
        public Integer area_id;
        public Integer client_type;
        public Integer from_index;
        public Integer game_id;
        public ByteString label;
        public Integer num;
        public Integer no_compress;
        public String user_id;

        public Builder()
        {
        }

        /**
         * super(req) must come before the null check in Java, so a null req still reaches the base
         * constructor and leaves every field null. The copied Integer, String and ByteString
         * values are immutable, so sharing them with req cannot change it.
         */
        public Builder(GetNoticeListReq req)
        {
            super(req);
            if (req == null)
                return;
            this.user_id = req.user_id;
            this.game_id = req.game_id;
            this.area_id = req.area_id;
            this.from_index = req.from_index;
            this.num = req.num;
            this.client_type = req.client_type;
            this.label = req.label;
            this.no_compress = req.no_compress;
        }

        /**
         * checkRequiredFields stops the build while from_index or num is null. The other six
         * fields may stay unset.
         */
        public GetNoticeListReq build()
        {
            checkRequiredFields();
            return new GetNoticeListReq(this);
        }

        public Builder user_id(String user_id)
        {
            this.user_id = user_id;
            return this;
        }

        public Builder game_id(Integer game_id)
        {
            this.game_id = game_id;
            return this;
        }

        public Builder area_id(Integer area_id)
        {
            this.area_id = area_id;
            return this;
        }

        public Builder from_index(Integer from_index)
        {
            this.from_index = from_index;
            return this;
        }

        public Builder num(Integer num)
        {
            this.num = num;
            return this;
        }

        public Builder client_type(Integer client_type)
        {
            this.client_type = client_type;
            return this;
        }

        public Builder label(ByteString label)
        {
            this.label = label;
            return this;
        }

        public Builder no_compress(Integer no_compress)
        {
            this.no_compress = no_compress;
            return this;
        }
    }
}
