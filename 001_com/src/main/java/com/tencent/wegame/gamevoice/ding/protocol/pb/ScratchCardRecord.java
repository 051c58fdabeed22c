package com.tencent.wegame.gamevoice.ding.protocol.pb;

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
 * One scratch-card history record; the client reads none of its fields.
 */
public final class ScratchCardRecord extends Message<ScratchCardRecord, ScratchCardRecord.Builder> {
    public static final ProtoAdapter<ScratchCardRecord> ADAPTER = new ProtoAdapter_ScratchCardRecord();

    private static final long serialVersionUID = 0L;

    public ScratchCardRecord() {
        this(ByteString.EMPTY);
    }

    public ScratchCardRecord(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ScratchCardRecord)) return false;
        ScratchCardRecord o = (ScratchCardRecord) other;
        return unknownFields().equals(o.unknownFields());
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.replace(0, 2, "ScratchCardRecord{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ScratchCardRecord, Builder> {
        public Builder() {
        }

        @Override
        public ScratchCardRecord build() {
            return new ScratchCardRecord(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ScratchCardRecord extends ProtoAdapter<ScratchCardRecord> {
        ProtoAdapter_ScratchCardRecord() {
            super(FieldEncoding.LENGTH_DELIMITED, ScratchCardRecord.class);
        }

        public int encodedSize(ScratchCardRecord value) {
            return value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ScratchCardRecord value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        public ScratchCardRecord decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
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

        public ScratchCardRecord redact(ScratchCardRecord value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
