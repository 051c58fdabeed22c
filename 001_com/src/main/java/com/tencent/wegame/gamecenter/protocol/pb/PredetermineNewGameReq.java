/*
 * Defines an immutable protobuf request message with five optional fields: a byte-string user id,
 * a 64-bit game id, an account type, a platform and a middle flag. It is encoded with the Wire
 * library. Callers fill a Builder and call build(). The nested ADAPTER writes the fields in tag
 * order 1 to 5 and parses bytes back by feeding each recognised tag into a fresh Builder. Tags it
 * does not recognise are kept as unknown fields, carried through newBuilder() and build(), and
 * written again after the known fields, so a decode/encode round trip keeps them.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PredetermineNewGameReq extends Message<PredetermineNewGameReq, PredetermineNewGameReq.Builder> {
    /**
     * Every constructor passes ADAPTER to the Message superclass, so it is the codec used whenever
     * an instance is serialized.
     */
    public static final ProtoAdapter<PredetermineNewGameReq> ADAPTER = new ProtoAdapter_PredetermineNewGameReq();

    /**
     * build() and decode() never apply the DEFAULT_ constants, so a field missing from the input
     * stays null, and readers must substitute these values themselves.
     */
    public static final Integer DEFAULT_ACCOUNT_TYPE = Integer.valueOf(0);
    public static final Long DEFAULT_GAME_ID = Long.valueOf(0);
    public static final Integer DEFAULT_MIDDLE_FLAG = Integer.valueOf(0);
    public static final Integer DEFAULT_PLATFORM = Integer.valueOf(0);
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    private static final long serialVersionUID = 0;

    /**
     * Fields are declared alphabetically, not by tag, because the adapter rather than declaration
     * order fixes the wire layout. account_type is UINT32 held in a Java Integer, so a wire value
     * above Integer.MAX_VALUE reads back as a negative number.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 3)
    public final Integer account_type;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long game_id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5)
    public final Integer middle_flag;

    /**
     * INT32 rather than a zigzag encoding, so a negative platform or middle_flag costs a 10-byte
     * varint on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public final Integer platform;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 1)
    public final ByteString user_id;

    public PredetermineNewGameReq(ByteString user_id, Long game_id, Integer account_type, Integer platform, Integer middle_flag) {
        this(user_id, game_id, account_type, platform, middle_flag, ByteString.EMPTY);
    }

    /**
     * Any field may be null, which means absent; nothing here checks presence or ranges.
     */
    public PredetermineNewGameReq(ByteString user_id, Long game_id, Integer account_type, Integer platform, Integer middle_flag, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.game_id = game_id;
        this.account_type = account_type;
        this.platform = platform;
        this.middle_flag = middle_flag;
    }

    /**
     * Copies the field values and unknown bytes into a new Builder, so a caller can change a few
     * fields and build a modified message while this one stays unchanged.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = this.user_id;
        builder.game_id = this.game_id;
        builder.account_type = this.account_type;
        builder.platform = this.platform;
        builder.middle_flag = this.middle_flag;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PredetermineNewGameReq)) {
            return false;
        }
        PredetermineNewGameReq o = (PredetermineNewGameReq) other;
        // Unknown fields count toward equality, so two messages with identical known fields but
        // different preserved extra bytes are not equal.
        if (!(unknownFields().equals(o.unknownFields()) && Internal.equals(this.user_id, o.user_id) && Internal.equals(this.game_id, o.game_id) && Internal.equals(this.account_type, o.account_type) && Internal.equals(this.platform, o.platform) && Internal.equals(this.middle_flag, o.middle_flag))) {
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose computed hash happens to be 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int middleFlagHash;
        // Polynomial hash with multiplier 37, taken over the unknown fields and then each field in
        // tag order; a null field contributes 0.
        int partialHash = ((((((((unknownFields().hashCode() * 37) + (this.user_id != null ? this.user_id.hashCode() : 0)) * 37) + (this.game_id != null ? this.game_id.hashCode() : 0)) * 37) + (this.account_type != null ? this.account_type.hashCode() : 0)) * 37) + (this.platform != null ? this.platform.hashCode() : 0)) * 37;
        if (this.middle_flag != null) {
            middleFlagHash = this.middle_flag.hashCode();
        } else {
            middleFlagHash = 0;
        }
        result = partialHash + middleFlagHash;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is appended with a leading ", ", and the final replace swaps those
        // first two characters for the class prefix. With only game_id = 7 set, ", game_id=7"
        // becomes "PredetermineNewGameReq{game_id=7}". With no fields set, replace on the empty
        // buffer yields "PredetermineNewGameReq{}".
        if (this.user_id != null) {
            builder.append(", user_id=").append(this.user_id);
        }
        if (this.game_id != null) {
            builder.append(", game_id=").append(this.game_id);
        }
        if (this.account_type != null) {
            builder.append(", account_type=").append(this.account_type);
        }
        if (this.platform != null) {
            builder.append(", platform=").append(this.platform);
        }
        if (this.middle_flag != null) {
            builder.append(", middle_flag=").append(this.middle_flag);
        }
        return builder.replace(0, 2, "PredetermineNewGameReq{").append('}').toString();
    }

    private static final class ProtoAdapter_PredetermineNewGameReq extends ProtoAdapter<PredetermineNewGameReq> {
        ProtoAdapter_PredetermineNewGameReq() {
            // LENGTH_DELIMITED because a message of this type nested inside another is written as
            // a length-prefixed block of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, PredetermineNewGameReq.class);
        }

        public int encodedSize(PredetermineNewGameReq value) {
            int middleFlagSize = 0;
            // Sums the tag-plus-value sizes of the non-null fields plus the raw unknown bytes. The
            // total must match what encode writes, because it is used to size length prefixes.
            int userIdSize = value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0;
            int gameIdSize = value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0;
            int accountTypeSize = value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.account_type) : 0;
            int platformSize = value.platform != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.platform) : 0;
            if (value.middle_flag != null) {
                middleFlagSize = ProtoAdapter.INT32.encodedSizeWithTag(5, value.middle_flag);
            }
            return (platformSize + ((accountTypeSize + ((gameIdSize + userIdSize) + 0)) + 0)) + middleFlagSize + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PredetermineNewGameReq value) throws IOException {
            if (value.user_id != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
            }
            if (value.game_id != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
            }
            if (value.account_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.account_type);
            }
            if (value.platform != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.platform);
            }
            if (value.middle_flag != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.middle_flag);
            }
            // Unknown fields are written last, after tags 1 to 5, as the raw bytes captured during
            // decode.
            writer.writeBytes(value.unknownFields());
        }

        public PredetermineNewGameReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 at the end of the current message, and endMessage must
                // receive the token from beginMessage before the builder is built.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // If a scalar tag appears more than once, the later setter call overwrites
                        // the earlier value, so the last occurrence wins.
                        builder.user_id(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 2:
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.account_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.platform(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.middle_flag(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and stored
                        // by tag number, so encode can write it back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Redaction only drops unknown fields; no field here is marked as redacted, so all known
         * values survive.
         */
        public PredetermineNewGameReq redact(PredetermineNewGameReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose public fields can be set directly or through the chainable setters; it
     * keeps no guard against concurrent use.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PredetermineNewGameReq, Builder> {
        public Integer account_type;
        public Long game_id;
        public Integer middle_flag;
        public Integer platform;
        public ByteString user_id;

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        public Builder platform(Integer platform) {
            this.platform = platform;
            return this;
        }

        public Builder middle_flag(Integer middle_flag) {
            this.middle_flag = middle_flag;
            return this;
        }

        /**
         * build() performs no validation and passes the fields as they are, so any unset field
         * becomes null in the message.
         */
        public PredetermineNewGameReq build() {
            return new PredetermineNewGameReq(this.user_id, this.game_id, this.account_type, this.platform, this.middle_flag, super.buildUnknownFields());
        }
    }
}
