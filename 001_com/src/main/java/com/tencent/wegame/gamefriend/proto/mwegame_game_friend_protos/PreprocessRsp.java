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

public final class PreprocessRsp extends Message<PreprocessRsp, PreprocessRsp.Builder> {
    public static final ProtoAdapter<PreprocessRsp> ADAPTER = new ProtoAdapter_PreprocessRsp();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_RESULT = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    public PreprocessRsp(Integer result) {
        this(result, ByteString.EMPTY);
    }

    public PreprocessRsp(Integer result, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PreprocessRsp)) return false;
        PreprocessRsp o = (PreprocessRsp) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) builder.append(", result=").append(this.result);
        return builder.replace(0, 2, "PreprocessRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PreprocessRsp, Builder> {
        public Integer result;

        public Builder() {
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        @Override
        public PreprocessRsp build() {
            return new PreprocessRsp(result, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PreprocessRsp extends ProtoAdapter<PreprocessRsp> {
        ProtoAdapter_PreprocessRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, PreprocessRsp.class);
        }

        public int encodedSize(PreprocessRsp value) {
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, PreprocessRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            writer.writeBytes(value.unknownFields());
        }

        public PreprocessRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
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

        public PreprocessRsp redact(PreprocessRsp value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
