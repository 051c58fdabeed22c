/*
 * Defines a Wire protobuf request message with a string user_id at tag 1 and an int64 game_id at
 * tag 2, together with its Builder and adapter. Decode fills a Builder tag by tag and then builds
 * the message. Encode and encodedSize cover the non-null fields in tag order, followed by the raw
 * unknown fields. newBuilder and build carry a message and its unknown fields back and forth,
 * while redact returns a copy without them.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class OpenNewGameSmsReq extends Message<OpenNewGameSmsReq, OpenNewGameSmsReq.Builder> {
    public static final ProtoAdapter<OpenNewGameSmsReq> ADAPTER = new ProtoAdapter_OpenNewGameSmsReq();
    /**
     * build() does not apply these defaults, so an absent field decodes as null instead.
     */
    public static final Long DEFAULT_GAME_ID = 0L;
    public static final String DEFAULT_USER_ID = "";
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String user_id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 2
    )
    public final Long game_id;

    public OpenNewGameSmsReq(String user_id, Long game_id) {
        this(user_id, game_id, ByteString.EMPTY);
    }

    public OpenNewGameSmsReq(String user_id, Long game_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.game_id = game_id;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = this.user_id;
        builder.game_id = this.game_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OpenNewGameSmsReq)) {
            return false;
        } else {
            OpenNewGameSmsReq req = (OpenNewGameSmsReq) other;
            // Unknown fields count toward equality, and Internal.equals lets two null fields
            // match.
            return this.unknownFields().equals(req.unknownFields()) && Internal.equals(this.user_id, req.user_id) && Internal.equals(this.game_id, req.game_id);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited field, where zero means not yet computed. With
        // unknown-field hash u, user_id null and game_id 7, the result is (u*37+0)*37+7, since
        // Long 7 hashes to 7.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
            result = result * 37 + (this.game_id != null ? this.game_id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.user_id != null) {
            builder.append(", user_id=").append(this.user_id);
        }

        if (this.game_id != null) {
            builder.append(", game_id=").append(this.game_id);
        }

        // Swaps the first part's leading ", " for the header: game_id 7 alone becomes
        // "OpenNewGameSmsReq{game_id=7}", and with no fields set the result is
        // "OpenNewGameSmsReq{}".
        return builder.replace(0, 2, "OpenNewGameSmsReq{").append('}').toString();
    }

    private static final class ProtoAdapter_OpenNewGameSmsReq extends ProtoAdapter<OpenNewGameSmsReq> {
        ProtoAdapter_OpenNewGameSmsReq() {
            super(FieldEncoding.LENGTH_DELIMITED, OpenNewGameSmsReq.class);
        }

        public int encodedSize(OpenNewGameSmsReq req) {
            // Must match encode byte for byte: user_id "abc" costs one key byte, one length byte
            // and 3 UTF-8 bytes, 5 in all, and game_id 7 costs 2.
            return (req.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, req.user_id) : 0) + (req.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, req.game_id) : 0) + req.unknownFields().size();
        }

        public void encode(ProtoWriter writer, OpenNewGameSmsReq req) throws IOException {
            if (req.user_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, req.user_id);
            }

            if (req.game_id != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, req.game_id);
            }

            writer.writeBytes(req.unknownFields());
        }

        public OpenNewGameSmsReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage goes back to endMessage when nextTag returns -1, which
            // restores the enclosing reader bounds.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // If a tag is repeated, the later value overwrites the earlier one.
                        builder.user_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read by the raw adapter for their wire type and
                        // kept for encode to write back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        /**
         * No field here is marked for redaction, so the copy differs only in having no unknown
         * fields.
         */
        public OpenNewGameSmsReq redact(OpenNewGameSmsReq req) {
            Builder builder = req.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<OpenNewGameSmsReq, Builder> {
        public Long game_id;
        public String user_id;

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public OpenNewGameSmsReq build() {
            // Nulls pass straight through; no field is required or defaulted.
            return new OpenNewGameSmsReq(this.user_id, this.game_id, super.buildUnknownFields());
        }
    }
}
