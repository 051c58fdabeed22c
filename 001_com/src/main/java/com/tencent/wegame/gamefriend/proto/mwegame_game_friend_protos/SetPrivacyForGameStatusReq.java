package com.tencent.wegame.gamefriend.proto.mwegame_game_friend_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * deny_query 1 hides the user's game status from friends and 0 shows it.
 */
public final class SetPrivacyForGameStatusReq extends Message<SetPrivacyForGameStatusReq, SetPrivacyForGameStatusReq.Builder> {
    public static final ProtoAdapter<SetPrivacyForGameStatusReq> ADAPTER = new ProtoAdapter_SetPrivacyForGameStatusReq();

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

    public static final Integer DEFAULT_DENY_QUERY = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString user_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer deny_query;

    public SetPrivacyForGameStatusReq(ByteString user_id, Integer deny_query) {
        this(user_id, deny_query, ByteString.EMPTY);
    }

    public SetPrivacyForGameStatusReq(ByteString user_id, Integer deny_query, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.deny_query = deny_query;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.deny_query = deny_query;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetPrivacyForGameStatusReq)) return false;
        SetPrivacyForGameStatusReq o = (SetPrivacyForGameStatusReq) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(deny_query, o.deny_query);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (deny_query != null ? deny_query.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (deny_query != null) builder.append(", deny_query=").append(deny_query);
        return builder.replace(0, 2, "SetPrivacyForGameStatusReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SetPrivacyForGameStatusReq, Builder> {
        public ByteString user_id;

        public Integer deny_query;

        public Builder() {
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder deny_query(Integer deny_query) {
            this.deny_query = deny_query;
            return this;
        }

        @Override
        public SetPrivacyForGameStatusReq build() {
            return new SetPrivacyForGameStatusReq(user_id, deny_query, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SetPrivacyForGameStatusReq extends ProtoAdapter<SetPrivacyForGameStatusReq> {
        ProtoAdapter_SetPrivacyForGameStatusReq() {
            super(FieldEncoding.LENGTH_DELIMITED, SetPrivacyForGameStatusReq.class);
        }

        public int encodedSize(SetPrivacyForGameStatusReq value) {
            return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.deny_query != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.deny_query) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, SetPrivacyForGameStatusReq value) throws IOException {
            if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
            if (value.deny_query != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.deny_query);
            writer.writeBytes(value.unknownFields());
        }

        public SetPrivacyForGameStatusReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
                    case 2: builder.deny_query(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public SetPrivacyForGameStatusReq redact(SetPrivacyForGameStatusReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
