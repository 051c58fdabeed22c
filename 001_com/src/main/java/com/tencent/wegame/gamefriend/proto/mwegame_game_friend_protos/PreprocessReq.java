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

public final class PreprocessReq extends Message<PreprocessReq, PreprocessReq.Builder> {
    public static final ProtoAdapter<PreprocessReq> ADAPTER = new ProtoAdapter_PreprocessReq();

    private static final long serialVersionUID = 0L;

    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

    public static final ByteString DEFAULT_SKEY = ByteString.EMPTY;

    public static final Integer DEFAULT_CLIENT_TYPE = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString user_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString skey;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer client_type;

    public PreprocessReq(ByteString user_id, ByteString skey, Integer client_type) {
        this(user_id, skey, client_type, ByteString.EMPTY);
    }

    public PreprocessReq(ByteString user_id, ByteString skey, Integer client_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_id = user_id;
        this.skey = skey;
        this.client_type = client_type;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_id = user_id;
        builder.skey = skey;
        builder.client_type = client_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PreprocessReq)) return false;
        PreprocessReq o = (PreprocessReq) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(skey, o.skey)
                && Internal.equals(client_type, o.client_type);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (skey != null ? skey.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (skey != null) builder.append(", skey=").append(skey);
        if (client_type != null) builder.append(", client_type=").append(client_type);
        return builder.replace(0, 2, "PreprocessReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PreprocessReq, Builder> {
        public ByteString user_id;

        public ByteString skey;

        public Integer client_type;

        public Builder() {
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder skey(ByteString skey) {
            this.skey = skey;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        @Override
        public PreprocessReq build() {
            return new PreprocessReq(user_id, skey, client_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PreprocessReq extends ProtoAdapter<PreprocessReq> {
        ProtoAdapter_PreprocessReq() {
            super(FieldEncoding.LENGTH_DELIMITED, PreprocessReq.class);
        }

        public int encodedSize(PreprocessReq value) {
            return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0)
                    + (value.skey != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.skey) : 0)
                    + (value.client_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.client_type) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PreprocessReq value) throws IOException {
            if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
            if (value.skey != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.skey);
            if (value.client_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.client_type);
            writer.writeBytes(value.unknownFields());
        }

        public PreprocessReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
                    case 2: builder.skey(ProtoAdapter.BYTES.decode(reader)); break;
                    case 3: builder.client_type(ProtoAdapter.INT32.decode(reader)); break;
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

        public PreprocessReq redact(PreprocessReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
