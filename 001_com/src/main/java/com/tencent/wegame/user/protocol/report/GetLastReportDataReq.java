/*
 * Immutable protobuf request message with three optional fields: uid bytes (tag 1), and action and
 * sub_action strings (tags 2 and 3). The nested adapter converts the message to and from the wire
 * format, filling a Builder while decoding. newBuilder copies a message back into a Builder so it
 * can be changed and rebuilt. Fields left null are skipped when encoding and printing. Tags the
 * decoder does not recognize are kept as unknown fields, which take part in equals and hashCode
 * and are written back on encode.
 */
package com.tencent.wegame.user.protocol.report;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetLastReportDataReq extends Message<GetLastReportDataReq, GetLastReportDataReq.Builder> {
    public static final ProtoAdapter<GetLastReportDataReq> ADAPTER = new ProtoAdapter_GetLastReportDataReq();
    /**
     * The DEFAULT_ constants are not applied by the Builder or the decoder, so a field that is
     * never set stays null and is left out of the encoding.
     */
    public static final String DEFAULT_ACTION = "";
    public static final ByteString DEFAULT_UID = ByteString.EMPTY;
    public static final String DEFAULT_SUB_ACTION = "";
    private static final long serialVersionUID = 0;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String action;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 1)
    public final ByteString uid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String sub_action;

    private static final class ProtoAdapter_GetLastReportDataReq extends ProtoAdapter<GetLastReportDataReq> {
        ProtoAdapter_GetLastReportDataReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetLastReportDataReq.class);
        }

        /**
         * Adds the tagged size of each non-null field to the raw unknown-field bytes. This must
         * count exactly what encode writes, because that size becomes the length prefix when the
         * message is nested.
         */
        public int encodedSize(GetLastReportDataReq value) {
            return (value.uid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.uid) : 0) + (value.action != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.action) : 0) + (value.sub_action != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sub_action) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetLastReportDataReq value) throws IOException {
            if (value.uid != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.uid);
            }
            if (value.action != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.action);
            }
            if (value.sub_action != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sub_action);
            }
            // Unknown fields go after the known ones, in tag order 1, 2, 3, whatever order the
            // fields are declared in.
            writer.writeBytes(value.unknownFields());
        }

        public GetLastReportDataReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once this message's bytes are used up. endMessage must then
                // receive the token from beginMessage before the message is built.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // If a tag appears more than once, the setter replaces the earlier value,
                        // so the last occurrence wins.
                        builder.uid(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 2:
                        builder.action(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.sub_action(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // For an unrecognized tag, the wire encoding is peeked so the matching raw
                        // adapter can read the value and keep it under its tag instead of dropping
                        // it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * All three fields are kept; only the unknown fields are dropped.
         */
        public GetLastReportDataReq redact(GetLastReportDataReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetLastReportDataReq, Builder> {
        public String action;
        public String sub_action;
        public ByteString uid;

        public Builder uid(ByteString uid) {
            this.uid = uid;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder sub_action(String sub_action) {
            this.sub_action = sub_action;
            return this;
        }

        public GetLastReportDataReq build() {
            return new GetLastReportDataReq(this.uid, this.action, this.sub_action, super.buildUnknownFields());
        }
    }

    public GetLastReportDataReq(ByteString uid, String action, String sub_action) {
        this(uid, action, sub_action, ByteString.EMPTY);
    }

    public GetLastReportDataReq(ByteString uid, String action, String sub_action, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.action = action;
        this.sub_action = sub_action;
    }

    /**
     * Copies the fields and unknown fields into a new Builder. The message itself cannot change,
     * since its fields are final.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = this.uid;
        builder.action = this.action;
        builder.sub_action = this.sub_action;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetLastReportDataReq)) {
            return false;
        }
        GetLastReportDataReq o = (GetLastReportDataReq) other;
        // Unknown fields count, so messages with equal uid, action and sub_action but different
        // unrecognized bytes are unequal. Internal.equals treats two nulls as equal.
        if (!(unknownFields().equals(o.unknownFields()) && Internal.equals(this.uid, o.uid) && Internal.equals(this.action, o.action) && Internal.equals(this.sub_action, o.sub_action))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int i;
        int i2 = 0;
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a true hash of 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Computes ((u*37 + uid)*37 + action)*37 + sub_action, where u is the unknown-fields hash
        // and a null field adds 0. For example, u=1, uid=2, action=3, sub_action=4 gives 39, then
        // 1446, then 53506.
        int hashCode = (this.uid != null ? this.uid.hashCode() : 0) + (unknownFields().hashCode() * 37);
        if (this.action != null) {
            i = this.action.hashCode();
        } else {
            i = 0;
        }
        i = (i + (hashCode * 37)) * 37;
        if (this.sub_action != null) {
            i2 = this.sub_action.hashCode();
        }
        result = i + i2;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.uid != null) {
            builder.append(", uid=").append(this.uid);
        }
        if (this.action != null) {
            builder.append(", action=").append(this.action);
        }
        if (this.sub_action != null) {
            builder.append(", sub_action=").append(this.sub_action);
        }
        // Each present field adds ", name=value", and replace swaps the leading ", " for the class
        // name and a brace. With only action="a" set, the result is
        // GetLastReportDataReq{action=a}. With nothing set, replace still works on the empty
        // builder and gives GetLastReportDataReq{}.
        return builder.replace(0, 2, "GetLastReportDataReq{").append('}').toString();
    }
}
