/*
 * Immutable protobuf request with a required uid, an optional nested UserSybInfo, a business type,
 * an item id and an operation type. A Builder gathers the values through chained setters. build()
 * checks required fields, then the private constructor copies the values across. equals and
 * hashCode walk all five fields in tag order, and the nested usi contributes through its own
 * equals and hashCode.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class TopFeedOpReq extends Message
{
    /**
     * These are empty and zero values per field type. Nothing here substitutes them, so unset
     * fields remain null.
     */
    public static final ByteString DEFAULT_UID = ByteString.EMPTY;
    public static final Integer DEFAULT_BIZ_TYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_IID = ByteString.EMPTY;
    public static final Integer DEFAULT_OPTYPE = Integer.valueOf(0);

    @ProtoField(tag=1, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
    public final ByteString uid;

    /**
     * With no type attribute, this field is a nested message, encoded from UserSybInfo's own
     * tagged fields.
     */
    @ProtoField(tag=2)
    public final UserSybInfo usi;

    @ProtoField(tag=3, type=Message.Datatype.UINT32)
    public final Integer biz_type;

    @ProtoField(tag=4, type=Message.Datatype.BYTES)
    public final ByteString iid;

    /**
     * optype is a plain unsigned integer rather than an enum type, so the setter accepts any
     * Integer value.
     */
    @ProtoField(tag=5, type=Message.Datatype.UINT32)
    public final Integer optype;

    public TopFeedOpReq(ByteString uid, UserSybInfo usi, Integer biz_type, ByteString iid, Integer optype)
    {
        this.uid = uid;
        this.usi = usi;
        this.biz_type = biz_type;
        this.iid = iid;
        this.optype = optype;
    }

    private TopFeedOpReq(Builder builder)
    {
        this(builder.uid, builder.usi, builder.biz_type, builder.iid, builder.optype);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean isEqual;
        if (obj == this)
            isEqual = true;
        else if (!(obj instanceof TopFeedOpReq))
            isEqual = false;
        else {
        	TopFeedOpReq other = (TopFeedOpReq)obj;

            // usi equality is delegated to UserSybInfo.equals, which compares all seven of its
            // fields.
            if ((equals(this.uid, other.uid)) && (equals(this.usi, other.usi)) && (equals(this.biz_type, other.biz_type)) && (equals(this.iid, other.iid)) && (equals(this.optype, other.optype)))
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
            // Four nestings of 37 fold uid, usi, biz_type and iid, then optype's hash is added,
            // all in wrapping int arithmetic. Example: with only biz_type=2 set, the steps give 0,
            // 0, 2, 74, then 37*74 = 2738, plus 0 for optype.
            int prefix = 37 * (37 * (37 * (37 * (37 * 0 + (this.uid != null ? this.uid.hashCode() : 0)) + (this.usi != null ? this.usi.hashCode() : 0)) + (this.biz_type != null ? this.biz_type.hashCode() : 0)) + (this.iid != null ? this.iid.hashCode() : 0));
            if (this.optype != null)
                hash = this.optype.hashCode();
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

    public static final class Builder extends Message.Builder<TopFeedOpReq>
    {
        public ByteString uid;
        public UserSybInfo usi;
        public Integer biz_type;
        public ByteString iid;
        public Integer optype;

        public Builder()
        {
        }

        public Builder(TopFeedOpReq message)
        {
            // super(message) receives the message even when it is null. The field copy below is
            // skipped in that case, leaving an empty builder.
            super(message);
            if (message != null)
            {
                this.uid = message.uid;
                this.usi = message.usi;
                this.biz_type = message.biz_type;
                this.iid = message.iid;
                this.optype = message.optype;
            }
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

        public Builder biz_type(Integer biz_type)
        {
            this.biz_type = biz_type;
            return this;
        }

        public Builder iid(ByteString iid)
        {
            this.iid = iid;
            return this;
        }

        public Builder optype(Integer optype)
        {
            this.optype = optype;
            return this;
        }

        /**
         * uid is the only REQUIRED field, so checkRequiredFields is where a builder without uid is
         * caught before any TopFeedOpReq exists.
         */
        public TopFeedOpReq build()
        {
            checkRequiredFields();
            return new TopFeedOpReq(this);
        }
    }
}
