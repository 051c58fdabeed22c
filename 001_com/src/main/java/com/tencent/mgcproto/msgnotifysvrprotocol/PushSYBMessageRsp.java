/*
 * Holds an immutable response message for the Wire protobuf runtime. It carries a result code,
 * optional error bytes, a to_sybid, the sender UserInfo, business and type codes and a zone. The
 * nested Builder collects values through chained setters, and build() checks the REQUIRED fields
 * before the private constructor stores them and hands the builder to setBuilder on the Message
 * base. equals and hashCode span all seven fields, and the hash is cached after its first
 * computation.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PushSYBMessageRsp extends Message {

    /**
     * Schema defaults only. The constructors never apply them, so an unset err_msg, or any other
     * unset field, stays null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;
    public static final String DEFAULT_TO_SYBID = "";
    public static final Integer DEFAULT_MSG_BUSINESS = 0;
    public static final Integer DEFAULT_MSG_TYPE = 0;
    public static final Integer DEFAULT_ZONE = 0;

    /**
     * Only err_msg (tag 2) is optional; the other six tags are REQUIRED. Tag numbers here differ
     * from the request's for fields of the same name: zone is tag 7 here but tag 3 in
     * PushSYBMessageReq.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString err_msg;

    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String to_sybid;

    @ProtoField(tag = 4, label = Label.REQUIRED)
    public final UserInfo from_user;

    @ProtoField(tag = 5, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer msg_business;

    @ProtoField(tag = 6, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer msg_type;

    @ProtoField(tag = 7, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer zone;

    /**
     * Stores the values as given with no required-field check; only build() performs that check.
     */
    public PushSYBMessageRsp(Integer result, ByteString err_msg, String to_sybid, UserInfo from_user, Integer msg_business, Integer msg_type, Integer zone) {
        this.result = result;
        this.err_msg = err_msg;
        this.to_sybid = to_sybid;
        this.from_user = from_user;
        this.msg_business = msg_business;
        this.msg_type = msg_type;
        this.zone = zone;
    }

    /**
     * Used only by build(). It copies the builder's fields through the public constructor, then
     * registers the builder with the Message base.
     */
    private PushSYBMessageRsp(Builder builder) {
        this(builder.result, builder.err_msg, builder.to_sybid, builder.from_user, builder.msg_business, builder.msg_type, builder.zone);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut, then a type check that also rejects null. Field-by-field comparison
        // follows, and all seven fields must match.
        if (obj == this) return true;
        if (!(obj instanceof PushSYBMessageRsp)) return false;
        PushSYBMessageRsp o = (PushSYBMessageRsp) obj;
        return equals(result, o.result)
                && equals(err_msg, o.err_msg)
                && equals(to_sybid, o.to_sybid)
                && equals(from_user, o.from_user)
                && equals(msg_business, o.msg_business)
                && equals(msg_type, o.msg_type)
                && equals(zone, o.zone);
    }

    @Override
    public int hashCode() {
        // The local is named result2 because a local named result would hide the result field that
        // the next step reads. Each field folds in as result2*37 plus its hash, with null counting
        // as 0. With only result = 1 set, the steps run 1, 37, 1369, 50653, 1874161, 69343957. The
        // last step, 2565726409, exceeds int range and wraps to -1729240887. A cached 0 means not
        // computed, so a hash of exactly 0 is recomputed each call.
        int result2 = hashCode;
        if (result2 == 0) {
            result2 = result != null ? result.hashCode() : 0;
            result2 = result2 * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            result2 = result2 * 37 + (to_sybid != null ? to_sybid.hashCode() : 0);
            result2 = result2 * 37 + (from_user != null ? from_user.hashCode() : 0);
            result2 = result2 * 37 + (msg_business != null ? msg_business.hashCode() : 0);
            result2 = result2 * 37 + (msg_type != null ? msg_type.hashCode() : 0);
            result2 = result2 * 37 + (zone != null ? zone.hashCode() : 0);
            hashCode = result2;
        }
        return result2;
    }

    /**
     * Mutable, unvalidated holder for the seven response fields. Each setter returns this so calls
     * can be chained before build().
     */
    public static final class Builder extends Message.Builder<PushSYBMessageRsp> {

        public Integer result;

        public ByteString err_msg;

        public String to_sybid;

        public UserInfo from_user;

        public Integer msg_business;

        public Integer msg_type;

        public Integer zone;

        public Builder() {
            super();
        }

        /**
         * Copies each field of an existing response so it can be altered and rebuilt. With a null
         * message, all fields stay null.
         */
        public Builder(PushSYBMessageRsp message) {
            super(message);
            if (message != null) {
                result = message.result;
                err_msg = message.err_msg;
                to_sybid = message.to_sybid;
                from_user = message.from_user;
                msg_business = message.msg_business;
                msg_type = message.msg_type;
                zone = message.zone;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(ByteString err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public Builder to_sybid(String to_sybid) {
            this.to_sybid = to_sybid;
            return this;
        }

        public Builder from_user(UserInfo from_user) {
            this.from_user = from_user;
            return this;
        }

        public Builder msg_business(Integer msg_business) {
            this.msg_business = msg_business;
            return this;
        }

        public Builder msg_type(Integer msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public Builder zone(Integer zone) {
            this.zone = zone;
            return this;
        }

        @Override
        public PushSYBMessageRsp build() {
            // Rejects the builder before construction if any REQUIRED field is missing, leaving
            // err_msg as the only field that may be absent.
            checkRequiredFields();
            return new PushSYBMessageRsp(this);
        }
    }

}
