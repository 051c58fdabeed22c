/*
 * Holds one immutable request message for the Wire protobuf runtime. It carries a target to_sybid,
 * the sending UserInfo, a zone, business and type codes, an optional merge key, the content bytes
 * and an optional op count. Callers fill the nested Builder through chained setters, and build()
 * checks the REQUIRED fields before passing the builder to the private constructor. That
 * constructor copies each field and hands the builder to setBuilder on the Message base. equals
 * and hashCode cover all eight fields, and the hash is cached in the inherited hashCode field
 * after first use.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PushSYBMessageReq extends Message {

    /**
     * Schema defaults for the fields. No constructor here applies them, so a field left unset
     * stays null rather than taking these values.
     */
    public static final String DEFAULT_TO_SYBID = "";
    public static final Integer DEFAULT_ZONE = 0;
    public static final Integer DEFAULT_MSG_BUSINESS = 0;
    public static final Integer DEFAULT_MSG_TYPE = 0;
    public static final String DEFAULT_MERGE_MSG_KEY = "";
    public static final ByteString DEFAULT_MSG_CONTENT = ByteString.EMPTY;
    public static final Integer DEFAULT_SRC_USER_OP_NUM = 0;

    /**
     * Tags 1 to 5 and 7 are labelled REQUIRED, so build() checks for them; merge_msg_key (tag 6)
     * and src_user_op_num (tag 8) may stay null. The tag numbers and datatypes fix the wire
     * encoding, so changing one breaks agreement with any peer encoding the same message.
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String to_sybid;

    @ProtoField(tag = 2, label = Label.REQUIRED)
    public final UserInfo from_user;

    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer zone;

    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer msg_business;

    @ProtoField(tag = 5, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer msg_type;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String merge_msg_key;

    @ProtoField(tag = 7, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString msg_content;

    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer src_user_op_num;

    /**
     * Assigns every value exactly as given, with no required-field check, so this path can produce
     * a message that build() would reject.
     */
    public PushSYBMessageReq(String to_sybid, UserInfo from_user, Integer zone, Integer msg_business, Integer msg_type, String merge_msg_key, ByteString msg_content, Integer src_user_op_num) {
        this.to_sybid = to_sybid;
        this.from_user = from_user;
        this.zone = zone;
        this.msg_business = msg_business;
        this.msg_type = msg_type;
        this.merge_msg_key = merge_msg_key;
        this.msg_content = msg_content;
        this.src_user_op_num = src_user_op_num;
    }

    /**
     * Reached only from build(), after the required-field check. It delegates to the public
     * constructor for the fields and then hands the builder to setBuilder on the Message base.
     */
    private PushSYBMessageReq(Builder builder) {
        this(builder.to_sybid, builder.from_user, builder.zone, builder.msg_business, builder.msg_type, builder.merge_msg_key, builder.msg_content, builder.src_user_op_num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut first; the instanceof test also rejects null. The Message base's
        // two-argument equals then compares each pair of fields, and all eight must match.
        if (obj == this) return true;
        if (!(obj instanceof PushSYBMessageReq)) return false;
        PushSYBMessageReq o = (PushSYBMessageReq) obj;
        return equals(to_sybid, o.to_sybid)
                && equals(from_user, o.from_user)
                && equals(zone, o.zone)
                && equals(msg_business, o.msg_business)
                && equals(msg_type, o.msg_type)
                && equals(merge_msg_key, o.merge_msg_key)
                && equals(msg_content, o.msg_content)
                && equals(src_user_op_num, o.src_user_op_num);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // message whose hash works out to 0 is recomputed on every call. Each field folds in as
        // result*37 plus its hash, and null counts as 0. With only zone = 5 set, the steps give 0,
        // 0, 5, 185, 6845, 253265, 9370805 and finally 346719785.
        int result = hashCode;
        if (result == 0) {
            result = to_sybid != null ? to_sybid.hashCode() : 0;
            result = result * 37 + (from_user != null ? from_user.hashCode() : 0);
            result = result * 37 + (zone != null ? zone.hashCode() : 0);
            result = result * 37 + (msg_business != null ? msg_business.hashCode() : 0);
            result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
            result = result * 37 + (merge_msg_key != null ? merge_msg_key.hashCode() : 0);
            result = result * 37 + (msg_content != null ? msg_content.hashCode() : 0);
            result = result * 37 + (src_user_op_num != null ? src_user_op_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable holder for the same eight fields. Each setter stores its argument unchecked and
     * returns this for chaining, and nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<PushSYBMessageReq> {

        public String to_sybid;

        public UserInfo from_user;

        public Integer zone;

        public Integer msg_business;

        public Integer msg_type;

        public String merge_msg_key;

        public ByteString msg_content;

        public Integer src_user_op_num;

        public Builder() {
            super();
        }

        /**
         * Seeds the builder from an existing message so a caller can change a few fields and build
         * a new one. A null message leaves every field null, as the no-argument constructor does.
         */
        public Builder(PushSYBMessageReq message) {
            super(message);
            if (message != null) {
                to_sybid = message.to_sybid;
                from_user = message.from_user;
                zone = message.zone;
                msg_business = message.msg_business;
                msg_type = message.msg_type;
                merge_msg_key = message.merge_msg_key;
                msg_content = message.msg_content;
                src_user_op_num = message.src_user_op_num;
            }
        }

        public Builder to_sybid(String to_sybid) {
            this.to_sybid = to_sybid;
            return this;
        }

        public Builder from_user(UserInfo from_user) {
            this.from_user = from_user;
            return this;
        }

        public Builder zone(Integer zone) {
            this.zone = zone;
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

        public Builder merge_msg_key(String merge_msg_key) {
            this.merge_msg_key = merge_msg_key;
            return this;
        }

        public Builder msg_content(ByteString msg_content) {
            this.msg_content = msg_content;
            return this;
        }

        public Builder src_user_op_num(Integer src_user_op_num) {
            this.src_user_op_num = src_user_op_num;
            return this;
        }

        @Override
        public PushSYBMessageReq build() {
            // The required-field check runs before construction, so build() never yields a message
            // lacking to_sybid, from_user, zone, msg_business, msg_type or msg_content.
            checkRequiredFields();
            return new PushSYBMessageReq(this);
        }
    }

}
