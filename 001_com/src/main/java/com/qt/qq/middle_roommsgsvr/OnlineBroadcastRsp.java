/*
 * Defines a Wire protobuf message for the reply to a room broadcast. It has one required unsigned
 * result code plus an optional error-message byte string and an optional unsigned id and
 * timestamp. The nested Builder gathers values, and its build method throws while result is null.
 * The nested adapter writes tags 1 to 4 in order, skipping null optionals, and reads them back
 * through a fresh Builder. Unrecognised tags are carried along as unknown fields and re-emitted
 * after the known ones.
 */
package com.qt.qq.middle_roommsgsvr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class OnlineBroadcastRsp extends Message<OnlineBroadcastRsp, OnlineBroadcastRsp.Builder> {
    /**
     * The single codec for this type; the constructor passes it to the superclass, so all sizing,
     * encoding and redaction goes through ProtoAdapter_OnlineBroadcastRsp.
     */
    public static final ProtoAdapter<OnlineBroadcastRsp> ADAPTER = new ProtoAdapter_OnlineBroadcastRsp();

    /**
     * Defaults are zero or ByteString.EMPTY. build and the adapter never substitute them for a
     * null field.
     */
    public static final Integer DEFAULT_RESULT = 0;

    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

    public static final Integer DEFAULT_MSG_ID = 0;

    public static final Integer DEFAULT_TIMESTAMP = 0;

    private static final long serialVersionUID = 0L;

    /**
     * The only required field: a UINT32 in a signed Integer, so wire values above 2147483647
     * appear negative.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer result;

    /**
     * Raw bytes rather than a String; no character decoding happens here, so any text
     * interpretation is up to the reader of this field.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 2
    )
    public final ByteString err_msg;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 3
    )
    public final Integer msg_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 4
    )
    public final Integer timestamp;

    /**
     * Attaches no unknown fields and performs no null check. equals and hashCode call methods on
     * result directly, so it must be non-null.
     */
    public OnlineBroadcastRsp(
            Integer result,
            ByteString err_msg,
            Integer msg_id,
            Integer timestamp) {
        this(result, err_msg, msg_id, timestamp, ByteString.EMPTY);
    }

    public OnlineBroadcastRsp(
            Integer result,
            ByteString err_msg,
            Integer msg_id,
            Integer timestamp,
            ByteString unknownFields) {
        // The superclass stores the unknown-field bytes that newBuilder, equals, hashCode and
        // encode read back.
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        this.msg_id = msg_id;
        this.timestamp = timestamp;
    }

    /**
     * A full copy including unknown fields, so build on it gives an equal message; redact relies
     * on this.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        builder.err_msg = this.err_msg;
        builder.msg_id = this.msg_id;
        builder.timestamp = this.timestamp;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OnlineBroadcastRsp)) {
            return false;
        } else {
            OnlineBroadcastRsp o = (OnlineBroadcastRsp)other;
            // result is compared with plain equals, while the optional fields use Internal.equals,
            // which treats two nulls as equal.
            return this.unknownFields().equals(o.unknownFields()) && this.result.equals(o.result) && Internal.equals(this.err_msg, o.err_msg) && Internal.equals(this.msg_id, o.msg_id) && Internal.equals(this.timestamp, o.timestamp);
        }
    }

    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not computed yet. A message whose
        // true hash is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int result1 = this.unknownFields().hashCode();
            result1 = result1 * 37 + this.result.hashCode();
            result1 = result1 * 37 + (this.err_msg != null ? this.err_msg.hashCode() : 0);
            result1 = result1 * 37 + (this.msg_id != null ? this.msg_id.hashCode() : 0);
            result1 = result1 * 37 + (this.timestamp != null ? this.timestamp.hashCode() : 0);
            this.hashCode = result1;
            result = result1;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every entry starts with ", "; the replace at the end turns ", result=0, msg_id=5" into
        // "OnlineBroadcastRsp{result=0, msg_id=5}".
        builder.append(", result=").append(this.result);
        if (this.err_msg != null) {
            builder.append(", err_msg=").append(this.err_msg);
        }

        if (this.msg_id != null) {
            builder.append(", msg_id=").append(this.msg_id);
        }

        if (this.timestamp != null) {
            builder.append(", timestamp=").append(this.timestamp);
        }

        return builder.replace(0, 2, "OnlineBroadcastRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_OnlineBroadcastRsp extends ProtoAdapter<OnlineBroadcastRsp> {
        ProtoAdapter_OnlineBroadcastRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, OnlineBroadcastRsp.class);
        }

        public int encodedSize(OnlineBroadcastRsp value) {
            // Must match encode's output byte for byte, since it sets the length prefix when this
            // message is nested. It skips the same null optionals and adds the raw unknown-field
            // size.
            return UINT32.encodedSizeWithTag(1, value.result) + (value.err_msg != null ? BYTES.encodedSizeWithTag(2, value.err_msg) : 0) + (value.msg_id != null ? UINT32.encodedSizeWithTag(3, value.msg_id) : 0) + (value.timestamp != null ? UINT32.encodedSizeWithTag(4, value.timestamp) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, OnlineBroadcastRsp value) throws IOException {
            UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) {
                BYTES.encodeWithTag(writer, 2, value.err_msg);
            }

            if (value.msg_id != null) {
                UINT32.encodeWithTag(writer, 3, value.msg_id);
            }

            if (value.timestamp != null) {
                UINT32.encodeWithTag(writer, 4, value.timestamp);
            }

            // Unknown fields are written raw after the known tags, so they survive a decode and
            // re-encode, but move to the end.
            writer.writeBytes(value.unknownFields());
        }

        public OnlineBroadcastRsp decode(ProtoReader reader) throws IOException {
            OnlineBroadcastRsp.Builder builder = new OnlineBroadcastRsp.Builder();
            // The token must go back to endMessage, which checks that the reader consumed exactly
            // this message's bytes.
            long token = reader.beginMessage();

            while(true) {
                while(true) {
                    int tag = reader.nextTag();
                    // At the end of the message build runs, so input lacking tag 1 throws from
                    // Internal.missingRequiredFields.
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    // A repeated tag simply overwrites the earlier value through its setter, so
                    // the last one wins.
                    switch(tag) {
                        case 1:
                            builder.result(UINT32.decode(reader));
                            break;
                        case 2:
                            builder.err_msg(BYTES.decode(reader));
                            break;
                        case 3:
                            builder.msg_id(UINT32.decode(reader));
                            break;
                        case 4:
                            builder.timestamp(UINT32.decode(reader));
                            break;
                        default:
                            // An unrecognised tag is read by wire type alone and kept with that
                            // type, so encode can write it back.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        /**
         * Copies the message without its unknown fields; none of the four known fields is
         * redacted.
         */
        public OnlineBroadcastRsp redact(OnlineBroadcastRsp value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * A mutable accumulator whose fields can be set directly or through the chained setters, with
     * validation deferred to build.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<OnlineBroadcastRsp, Builder> {
        public Integer result;

        public ByteString err_msg;

        public Integer msg_id;

        public Integer timestamp;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(ByteString err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public Builder msg_id(Integer msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public OnlineBroadcastRsp build() {
            // Only result is checked; err_msg, msg_id and timestamp may remain null in the built
            // message.
            if (this.result == null) {
                throw Internal.missingRequiredFields(this.result, "result");
            }
            return new OnlineBroadcastRsp(this.result, this.err_msg, this.msg_id, this.timestamp, super.buildUnknownFields());
        }
    }
}
