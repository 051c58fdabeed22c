/*
 * Builds and holds an immutable Wire protobuf request message with nine fields. Five of them are
 * marked REQUIRED (app_id, topic_id, topic_type, feeds_type, op_uuid), and the rest are optional,
 * including a nested m_relay_baton message at tag 8. Callers fill a Builder through its chained
 * setters and call build(), which checks the required fields and then hands the builder to the
 * private constructor. The public constructor takes all values positionally with no such check.
 * equals and hashCode cover every field, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetFeedsListReq extends Message
{
    /**
     * Per-field defaults. The constructors never substitute them, so a field left unset stays null
     * in the message rather than taking its DEFAULT_ value.
     */
    public static final Integer DEFAULT_APP_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_FEEDS_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_OP_UUID = "";
    public static final Integer DEFAULT_ORDER_FLAG = Integer.valueOf(0);
    public static final Integer DEFAULT_IS_COMPRESSED = Integer.valueOf(0);

    /**
     * Tag numbers and wire types fix the serialized form, so changing a tag or a UINT32/STRING
     * type breaks agreement with any peer that encodes or decodes the same schema.
     */
    @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
    public final Integer app_id;

    @ProtoField(tag=2, type=Message.Datatype.UINT32)
    public final Integer client_type;

    @ProtoField(tag=3, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
    public final String topic_id;

    @ProtoField(tag=4, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
    public final Integer topic_type;

    @ProtoField(tag=5, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
    public final Integer feeds_type;

    @ProtoField(tag=6, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
    public final String op_uuid;

    @ProtoField(tag=7, type=Message.Datatype.UINT32)
    public final Integer order_flag;

    /**
     * No type attribute is given, so the annotation's default applies and the field holds a whole
     * nested m_relay_baton message rather than a scalar.
     */
    @ProtoField(tag=8)
    public final m_relay_baton relay_baton;

    @ProtoField(tag=9, type=Message.Datatype.UINT32)
    public final Integer is_compressed;

    /**
     * Stores the arguments exactly as given, with no null or required-field check. Only
     * Builder.build() enforces the REQUIRED labels, so a message made through this constructor can
     * lack app_id or another required value.
     */
    public GetFeedsListReq(Integer app_id, Integer client_type, String topic_id, Integer topic_type, Integer feeds_type, String op_uuid, Integer order_flag, m_relay_baton relay_baton, Integer is_compressed)
    {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.topic_type = topic_type;
        this.feeds_type = feeds_type;
        this.op_uuid = op_uuid;
        this.order_flag = order_flag;
        this.relay_baton = relay_baton;
        this.is_compressed = is_compressed;
    }

    private GetFeedsListReq(Builder builder)
    {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_type, builder.feeds_type, builder.op_uuid, builder.order_flag, builder.relay_baton, builder.is_compressed);
        // Runs after all fields are assigned, so the base class can take over builder state kept
        // beyond these nine fields, such as unknown fields read while parsing.
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof GetFeedsListReq))
            return false;
        GetFeedsListReq o = (GetFeedsListReq)obj;
        // Compares all nine fields with the inherited null-aware equals helper, so two nulls count
        // as equal. State held only by the base class does not take part in the comparison.
        return (equals(this.app_id, o.app_id)) && (equals(this.client_type, o.client_type)) && (equals(this.topic_id, o.topic_id)) && (equals(this.topic_type, o.topic_type)) && (equals(this.feeds_type, o.feeds_type)) && (equals(this.op_uuid, o.op_uuid)) && (equals(this.order_flag, o.order_flag)) && (equals(this.relay_baton, o.relay_baton)) && (equals(this.is_compressed, o.is_compressed));
    }

    public int hashCode()
    {
        // A cached value of 0 means the hash has not been computed yet. A message whose fields
        // hash to 0, such as one with every field null, is therefore recomputed on each call.
        int result = this.hashCode;
        if (result == 0)
        {
            // Polynomial hash over the fields in declaration order, with null counting as 0.
            // Example: with only is_compressed = 5 set, the hash is 5, since every earlier term is
            // 0 times a power of 37. With only app_id = 1 set, the hash is 37^8, which wraps past
            // int range to -803794207.
            result = this.app_id != null ? this.app_id.hashCode() : 0;
            result = result * 37 + (this.client_type != null ? this.client_type.hashCode() : 0);
            result = result * 37 + (this.topic_id != null ? this.topic_id.hashCode() : 0);
            result = result * 37 + (this.topic_type != null ? this.topic_type.hashCode() : 0);
            result = result * 37 + (this.feeds_type != null ? this.feeds_type.hashCode() : 0);
            result = result * 37 + (this.op_uuid != null ? this.op_uuid.hashCode() : 0);
            result = result * 37 + (this.order_flag != null ? this.order_flag.hashCode() : 0);
            result = result * 37 + (this.relay_baton != null ? this.relay_baton.hashCode() : 0);
            result = result * 37 + (this.is_compressed != null ? this.is_compressed.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Mutable holder for the field values with no synchronization. Each setter returns this so
     * calls chain, and build() does not reset it, so the same builder can produce several
     * messages.
     */
    public static final class Builder extends Message.Builder<GetFeedsListReq>
    {
        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public Integer topic_type;
        public Integer feeds_type;
        public String op_uuid;
        public Integer order_flag;
        public m_relay_baton relay_baton;
        public Integer is_compressed;

        public Builder()
        {
        }

        /**
         * Copies each field reference from an existing message so a variant can be built from it.
         * A null message leaves every field null, exactly as the no-arg constructor does.
         */
        public Builder(GetFeedsListReq message)
        {
            super(message);
            if (message == null) return;
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.topic_id = message.topic_id;
            this.topic_type = message.topic_type;
            this.feeds_type = message.feeds_type;
            this.op_uuid = message.op_uuid;
            this.order_flag = message.order_flag;
            this.relay_baton = message.relay_baton;
            this.is_compressed = message.is_compressed;
        }

        public Builder app_id(Integer app_id)
        {
            this.app_id = app_id;
            return this;
        }

        public Builder client_type(Integer client_type)
        {
            this.client_type = client_type;
            return this;
        }

        public Builder topic_id(String topic_id)
        {
            this.topic_id = topic_id;
            return this;
        }

        public Builder topic_type(Integer topic_type)
        {
            this.topic_type = topic_type;
            return this;
        }

        public Builder feeds_type(Integer feeds_type)
        {
            this.feeds_type = feeds_type;
            return this;
        }

        public Builder op_uuid(String op_uuid)
        {
            this.op_uuid = op_uuid;
            return this;
        }

        public Builder order_flag(Integer order_flag)
        {
            this.order_flag = order_flag;
            return this;
        }

        public Builder relay_baton(m_relay_baton relay_baton)
        {
            this.relay_baton = relay_baton;
            return this;
        }

        public Builder is_compressed(Integer is_compressed)
        {
            this.is_compressed = is_compressed;
            return this;
        }

        public GetFeedsListReq build()
        {
            // Fails before construction if any REQUIRED-labelled field (app_id, topic_id,
            // topic_type, feeds_type, op_uuid) is still null. Optional fields may stay null.
            checkRequiredFields();
            return new GetFeedsListReq(this);
        }
    }
}
