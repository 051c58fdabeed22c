/*
 * Holds an immutable request message for the Wire protobuf runtime. It pairs a byte key, a zone
 * and an optional subid with a nested SYBMsgBoxContent in msg_buffer and an optional together
 * value. The Builder collects these through chained setters, and build() checks that key, zone and
 * msg_buffer are present before the private constructor stores them. equals and hashCode include
 * the nested content, so two requests differ whenever their embedded entries do.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SelfSybAddMsg2DatasvrReq extends Message {

    /**
     * Schema defaults; the constructors never apply them, so an unset subid or together stays
     * null.
     */
    public static final String DEFAULT_SUBID = "";
    public static final ByteString DEFAULT_KEY = ByteString.EMPTY;
    public static final Integer DEFAULT_ZONE = 0;
    public static final Integer DEFAULT_TOGETHER = 0;

    /**
     * key, zone and msg_buffer (tags 1, 2 and 4) are REQUIRED; subid and together may stay null.
     * The tag numbers fix the field positions in the encoding.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString key;

    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer zone;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String subid;

    /**
     * Encoded as an embedded SYBMsgBoxContent; its own equals and hashCode feed into this
     * message's.
     */
    @ProtoField(tag = 4, label = Label.REQUIRED)
    public final SYBMsgBoxContent msg_buffer;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer together;

    /**
     * Assigns the five values as given, without the required-field check that build() performs.
     */
    public SelfSybAddMsg2DatasvrReq(ByteString key, Integer zone, String subid, SYBMsgBoxContent msg_buffer, Integer together) {
        this.key = key;
        this.zone = zone;
        this.subid = subid;
        this.msg_buffer = msg_buffer;
        this.together = together;
    }

    private SelfSybAddMsg2DatasvrReq(Builder builder) {
        this(builder.key, builder.zone, builder.subid, builder.msg_buffer, builder.together);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SelfSybAddMsg2DatasvrReq)) return false;
        SelfSybAddMsg2DatasvrReq o = (SelfSybAddMsg2DatasvrReq) obj;
        return equals(key, o.key)
                && equals(zone, o.zone)
                && equals(subid, o.subid)
                && equals(msg_buffer, o.msg_buffer)
                && equals(together, o.together);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. Each field
        // folds in as result*37 plus its hash, and null counts as 0. With only zone = 2 set, the
        // steps give 0, 2, 74, 2738 and finally 101306.
        int result = hashCode;
        if (result == 0) {
            result = key != null ? key.hashCode() : 0;
            result = result * 37 + (zone != null ? zone.hashCode() : 0);
            result = result * 37 + (subid != null ? subid.hashCode() : 0);
            result = result * 37 + (msg_buffer != null ? msg_buffer.hashCode() : 0);
            result = result * 37 + (together != null ? together.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SelfSybAddMsg2DatasvrReq> {

        public ByteString key;

        public Integer zone;

        public String subid;

        public SYBMsgBoxContent msg_buffer;

        public Integer together;

        public Builder() {
            super();
        }

        /**
         * Copies all five fields from an existing request so it can be changed and rebuilt. A null
         * message leaves them null.
         */
        public Builder(SelfSybAddMsg2DatasvrReq message) {
            super(message);
            if (message != null) {
                key = message.key;
                zone = message.zone;
                subid = message.subid;
                msg_buffer = message.msg_buffer;
                together = message.together;
            }
        }

        public Builder key(ByteString key) {
            this.key = key;
            return this;
        }

        public Builder zone(Integer zone) {
            this.zone = zone;
            return this;
        }

        public Builder subid(String subid) {
            this.subid = subid;
            return this;
        }

        public Builder msg_buffer(SYBMsgBoxContent msg_buffer) {
            this.msg_buffer = msg_buffer;
            return this;
        }

        public Builder together(Integer together) {
            this.together = together;
            return this;
        }

        @Override
        public SelfSybAddMsg2DatasvrReq build() {
            // Construction happens only after the required-field check passes for key, zone and
            // msg_buffer.
            checkRequiredFields();
            return new SelfSybAddMsg2DatasvrReq(this);
        }
    }

}
