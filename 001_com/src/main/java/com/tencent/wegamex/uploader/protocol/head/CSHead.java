package com.tencent.wegamex.uploader.protocol.head;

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
 * Head sent with every upload request: command, subcommand, user and client type.
 */
public final class CSHead extends Message<CSHead, CSHead.Builder> {
    public static final ProtoAdapter<CSHead> ADAPTER = new ProtoAdapter_CSHead();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_COMMAND = 0;

    public static final Integer DEFAULT_SUBCMD = 0;

    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

    public static final Integer DEFAULT_CLIENT_TYPE = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer command;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer subcmd;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString user_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer client_type;

    public CSHead(Integer command, Integer subcmd, ByteString user_id, Integer client_type) {
        this(command, subcmd, user_id, client_type, ByteString.EMPTY);
    }

    public CSHead(Integer command, Integer subcmd, ByteString user_id, Integer client_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.command = command;
        this.subcmd = subcmd;
        this.user_id = user_id;
        this.client_type = client_type;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.command = command;
        builder.subcmd = subcmd;
        builder.user_id = user_id;
        builder.client_type = client_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CSHead)) return false;
        CSHead o = (CSHead) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(command, o.command)
                && Internal.equals(subcmd, o.subcmd)
                && Internal.equals(user_id, o.user_id)
                && Internal.equals(client_type, o.client_type);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (command != null ? command.hashCode() : 0);
            result = result * 37 + (subcmd != null ? subcmd.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (command != null) builder.append(", command=").append(command);
        if (subcmd != null) builder.append(", subcmd=").append(subcmd);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        if (client_type != null) builder.append(", client_type=").append(client_type);
        return builder.replace(0, 2, "CSHead{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CSHead, Builder> {
        public Integer command;

        public Integer subcmd;

        public ByteString user_id;

        public Integer client_type;

        public Builder() {
        }

        public Builder command(Integer command) {
            this.command = command;
            return this;
        }

        public Builder subcmd(Integer subcmd) {
            this.subcmd = subcmd;
            return this;
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        @Override
        public CSHead build() {
            return new CSHead(command, subcmd, user_id, client_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CSHead extends ProtoAdapter<CSHead> {
        ProtoAdapter_CSHead() {
            super(FieldEncoding.LENGTH_DELIMITED, CSHead.class);
        }

        public int encodedSize(CSHead value) {
            return (value.command != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.command) : 0)
                    + (value.subcmd != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.subcmd) : 0)
                    + (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.user_id) : 0)
                    + (value.client_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.client_type) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, CSHead value) throws IOException {
            if (value.command != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.command);
            if (value.subcmd != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.subcmd);
            if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.user_id);
            if (value.client_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.client_type);
            writer.writeBytes(value.unknownFields());
        }

        public CSHead decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.command(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.subcmd(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
                    case 4: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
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

        public CSHead redact(CSHead value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
