/*
 * Immutable protobuf message holding one keyed data entry: a REQUIRED string key, an optional byte
 * payload and four unsigned 32-bit fields (expires_time, use_cas, cas, ver). Instances come either
 * from the public all-field constructor or from filling the nested Builder and calling build(),
 * which checks the required key first. equals and hashCode both cover all six fields in tag order.
 */
package com.tencent.mgcproto.clicfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class CommonDataKeyValue extends Message {

    /**
     * Per-field defaults are the empty string, empty bytes and zeros. The constructors never read
     * them, so a field left unset in the Builder stays null in the message.
     */
    public static final String DEFAULT_KEY = "";
    public static final ByteString DEFAULT_VALUE = ByteString.EMPTY;
    public static final Integer DEFAULT_EXPIRES_TIME = 0;
    public static final Integer DEFAULT_USE_CAS = 0;
    public static final Integer DEFAULT_CAS = 0;
    public static final Integer DEFAULT_VER = 0;

    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String key;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString value;

    /**
     * A UINT32 is held in a signed Integer, so wire values of 2^31 and above read as negative
     * here. The same holds for use_cas, cas and ver.
     */
    @ProtoField(tag = 3, type = UINT32)
    public final Integer expires_time;

    @ProtoField(tag = 4, type = UINT32)
    public final Integer use_cas;

    @ProtoField(tag = 5, type = UINT32)
    public final Integer cas;

    @ProtoField(tag = 6, type = UINT32)
    public final Integer ver;

    /**
     * Delegates to the all-field constructor so both creation paths assign fields the same way,
     * then records the builder through setBuilder.
     */
    private CommonDataKeyValue(Builder builder) {
        this(builder.key, builder.value, builder.expires_time, builder.use_cas, builder.cas, builder.ver);
        setBuilder(builder);
    }

    public CommonDataKeyValue(String key, ByteString value, Integer expires_time, Integer use_cas, Integer cas, Integer ver) {
        this.key = key;
        this.value = value;
        this.expires_time = expires_time;
        this.use_cas = use_cas;
        this.cas = cas;
        this.ver = ver;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once. Otherwise all six fields must match through the
        // inherited two-argument equals helper, so two messages differing only in ver are unequal.
        if (o == this) return true;
        if (!(o instanceof CommonDataKeyValue)) return false;
        CommonDataKeyValue o1 = (CommonDataKeyValue) o;
        return equals(key, o1.key)
                && equals(value, o1.value)
                && equals(expires_time, o1.expires_time)
                && equals(use_cas, o1.use_cas)
                && equals(cas, o1.cas)
                && equals(ver, o1.ver);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a message whose fields are all null hashes to 0 and is recomputed on each call. Example:
        // key "a" (hash 97) with the rest null gives 97 multiplied by 37 five times, wrapping
        // silently on int overflow.
        int result = hashCode;
        if (result == 0) {
            result = key != null ? key.hashCode() : 0;
            result = result * 37 + (value != null ? value.hashCode() : 0);
            result = result * 37 + (expires_time != null ? expires_time.hashCode() : 0);
            result = result * 37 + (use_cas != null ? use_cas.hashCode() : 0);
            result = result * 37 + (cas != null ? cas.hashCode() : 0);
            result = result * 37 + (ver != null ? ver.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CommonDataKeyValue> {

        public String key;
        public ByteString value;
        public Integer expires_time;
        public Integer use_cas;
        public Integer cas;
        public Integer ver;

        public Builder() {
        }

        /**
         * Copy constructor. A null message leaves every field null; otherwise the fields are
         * shared by reference, and String, ByteString and Integer are all immutable.
         */
        public Builder(CommonDataKeyValue message) {
            super(message);
            if (message == null) return;
            this.key = message.key;
            this.value = message.value;
            this.expires_time = message.expires_time;
            this.use_cas = message.use_cas;
            this.cas = message.cas;
            this.ver = message.ver;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder value(ByteString value) {
            this.value = value;
            return this;
        }

        public Builder expires_time(Integer expires_time) {
            this.expires_time = expires_time;
            return this;
        }

        public Builder use_cas(Integer use_cas) {
            this.use_cas = use_cas;
            return this;
        }

        public Builder cas(Integer cas) {
            this.cas = cas;
            return this;
        }

        public Builder ver(Integer ver) {
            this.ver = ver;
            return this;
        }

        @Override
        public CommonDataKeyValue build() {
            // key is the only REQUIRED field, so checkRequiredFields covers it before
            // construction; the other five may stay null.
            checkRequiredFields();
            return new CommonDataKeyValue(this);
        }
    }
}
