/*
 * Defines a Wire protobuf response message that carries one unsigned 32-bit result at tag 1, with
 * its Builder and adapter. Decode reads tags into a Builder until the message ends. Encode writes
 * result when it is present and then the raw unknown fields, and encodedSize must agree with it.
 * Unknown fields survive decode, newBuilder and build, and they affect equals and hashCode.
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

public final class OpenNewGameSmsRsp extends Message<OpenNewGameSmsRsp, OpenNewGameSmsRsp.Builder> {
    public static final ProtoAdapter<OpenNewGameSmsRsp> ADAPTER = new ProtoAdapter_OpenNewGameSmsRsp();
    /**
     * build() never puts this default in place, so a response without tag 1 has a null result.
     */
    public static final Integer DEFAULT_RESULT = 0;
    private static final long serialVersionUID = 0;
    /**
     * Declared UINT32, so the Java Integer holds the raw 32 bits: wire values above
     * Integer.MAX_VALUE read back as negative ints.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1
    )
    public final Integer result;

    public OpenNewGameSmsRsp(Integer result) {
        this(result, ByteString.EMPTY);
    }

    public OpenNewGameSmsRsp(Integer result, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = this.result;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OpenNewGameSmsRsp)) {
            return false;
        } else {
            OpenNewGameSmsRsp rsp = (OpenNewGameSmsRsp) other;
            // Unknown fields count toward equality, and two null results are treated as equal.
            return this.unknownFields().equals(rsp.unknownFields()) && Internal.equals(this.result, rsp.result);
        }
    }

    public int hashCode() {
        int hash = this.hashCode;
        // Zero marks the cached hash as unset; with unknown-field hash u and result 5, the value
        // is u*37+5.
        if (hash == 0) {
            hash = this.unknownFields().hashCode();
            hash = hash * 37 + (this.result != null ? this.result.hashCode() : 0);
            this.hashCode = hash;
        }

        return hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.result != null) {
            builder.append(", result=").append(this.result);
        }

        // A result of 5 gives "OpenNewGameSmsRsp{result=5}"; a null result leaves the builder
        // empty and yields "OpenNewGameSmsRsp{}".
        return builder.replace(0, 2, "OpenNewGameSmsRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_OpenNewGameSmsRsp extends ProtoAdapter<OpenNewGameSmsRsp> {
        ProtoAdapter_OpenNewGameSmsRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, OpenNewGameSmsRsp.class);
        }

        public int encodedSize(OpenNewGameSmsRsp rsp) {
            // UINT32 is an unsigned varint, so result 300 costs one key byte plus two value bytes,
            // 3 in all; a negative Integer takes five value bytes, not the ten an INT32 would
            // take.
            return (rsp.result != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, rsp.result) : 0) + rsp.unknownFields().size();
        }

        public void encode(ProtoWriter writer, OpenNewGameSmsRsp rsp) throws IOException {
            if (rsp.result != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, rsp.result);
            }

            writer.writeBytes(rsp.unknownFields());
        }

        public OpenNewGameSmsRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage when nextTag returns -1.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the previous result.
                        builder.result(ProtoAdapter.UINT32.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read by the raw adapter for their wire type and
                        // kept, so encode writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        /**
         * result is not redacted, so the copy loses only its unknown fields.
         */
        public OpenNewGameSmsRsp redact(OpenNewGameSmsRsp rsp) {
            Builder builder = rsp.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<OpenNewGameSmsRsp, Builder> {
        public Integer result;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * Passes result through unchanged, including null, together with any unknown fields the
         * builder has collected.
         */
        public OpenNewGameSmsRsp build() {
            return new OpenNewGameSmsRsp(this.result, super.buildUnknownFields());
        }
    }
}
