/*
 * Holds a request that names a game by a 64-bit id (tag 1) and a user by a string id (tag 2), and
 * turns it into and back from protobuf bytes through ADAPTER. A Builder collects the fields and
 * build() makes the immutable message; newBuilder() copies a message, with its unknown bytes, back
 * into a Builder. A null field counts as absent, and it is not encoded, printed or hashed.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetGameSettlementGiftReq extends Message<GetGameSettlementGiftReq, GetGameSettlementGiftReq.Builder> {
    /**
     * As with DEFAULT_GAME_ID, no code here fills this in: an absent tag 2 decodes to a null
     * user_id and not to this value.
     */
    public static final String DEFAULT_USER_ID = "";
    private static final long serialVersionUID = 0L;
    public static final ProtoAdapter<GetGameSettlementGiftReq> ADAPTER = new ProtoAdapter_GetGameSettlementGiftReq();
    public static final Long DEFAULT_GAME_ID = 0L;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 1
    )
    public final Long game_id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String user_id;

    public GetGameSettlementGiftReq(Long game_id, String user_id) {
        this(game_id, user_id, ByteString.EMPTY);
    }

    /**
     * Every construction ends here; the short constructor supplies ByteString.EMPTY for the
     * unknown fields.
     */
    public GetGameSettlementGiftReq(Long game_id, String user_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.game_id = game_id;
        this.user_id = user_id;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.game_id = this.game_id;
        builder.user_id = this.user_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GetGameSettlementGiftReq)) {
            return false;
        } else {
            GetGameSettlementGiftReq o = (GetGameSettlementGiftReq)other;
            // The comparison allows nulls: two requests that both lack user_id are equal on that
            // field, but a null user_id and an empty string are not.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.game_id, o.game_id) && Internal.equals(this.user_id, o.user_id);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 marks it as not computed.
        // Example: with game_id 7, no user_id and unknown-field hash u, the steps give u*37+7 and
        // then (u*37+7)*37.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.game_id != null ? this.game_id.hashCode() : 0);
            result = result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.game_id != null) {
            builder.append(", game_id=").append(this.game_id);
        }

        if (this.user_id != null) {
            builder.append(", user_id=").append(this.user_id);
        }

        // This strips the comma and space in front of the first present field. A request with
        // neither field prints as GetGameSettlementGiftReq{}.
        return builder.replace(0, 2, "GetGameSettlementGiftReq{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetGameSettlementGiftReq, Builder> {
        public Long game_id;
        public String user_id;

        public Builder() {
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public GetGameSettlementGiftReq build() {
            return new GetGameSettlementGiftReq(this.game_id, this.user_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetGameSettlementGiftReq extends ProtoAdapter<GetGameSettlementGiftReq> {
        ProtoAdapter_GetGameSettlementGiftReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetGameSettlementGiftReq.class);
        }

        public int encodedSize(GetGameSettlementGiftReq value) {
            // INT64 is a plain varint, so game_id 300 takes one key byte and two value bytes.
            // user_id costs its key, a length prefix and its UTF-8 bytes. The total must match
            // what encode writes.
            return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0) + (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GetGameSettlementGiftReq value) throws IOException {
            if (value.game_id != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
            }

            if (value.user_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id);
            }

            // Unknown bytes go after the known fields, in the order they were collected while
            // decoding.
            writer.writeBytes(value.unknownFields());
        }

        public GetGameSettlementGiftReq decode(ProtoReader reader) throws IOException {
            GetGameSettlementGiftReq.Builder builder = new GetGameSettlementGiftReq.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // A tag of -1 means the message has no more fields; the token links endMessage to
                // the earlier beginMessage call.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        builder.game_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.user_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags other than 1 and 2 are kept as raw values, so a re-encode carries
                        // them along.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public GetGameSettlementGiftReq redact(GetGameSettlementGiftReq value) {
            // No field here gets special treatment, so redaction only drops the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
