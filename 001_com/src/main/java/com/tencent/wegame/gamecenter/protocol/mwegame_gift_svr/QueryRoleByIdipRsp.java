/*
 * Holds the reply to a role query and converts it to and from protobuf bytes with Wire. It has an
 * optional int32 result (tag 1) and a repeated GameRoleInfo list named role (tag 2). Decoding
 * fills a Builder, appending one GameRoleInfo per tag-2 record, then builds through the
 * three-argument constructor. encode and encodedSize visit tag 1, tag 2 and then the raw unknown
 * bytes, and must agree on the byte count. Unrecognised tags survive a decode/encode round trip as
 * unknown fields.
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
import java.util.List;

import okio.ByteString;

/**
 * 查询角色信息
 */
public final class QueryRoleByIdipRsp extends Message<QueryRoleByIdipRsp, QueryRoleByIdipRsp.Builder> {
    /**
     * Shared codec, also handed to the superclass for Message-level encoding and serialization.
     */
    public static final ProtoAdapter<QueryRoleByIdipRsp> ADAPTER = new ProtoAdapter_QueryRoleByIdipRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Proto default, unused here: a missing tag 1 decodes as a null result, not 0.
     */
    public static final Integer DEFAULT_RESULT = 0;

    /**
     * 结果
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer result;

    /**
     * 游戏角色列表
     */
    @WireField(
            tag = 2,
            adapter = "com.tencent.protocol.mwegame_gift_svr.GameRoleInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<GameRoleInfo> role;

    public QueryRoleByIdipRsp(Integer result, List<GameRoleInfo> role) {
        this(result, role, ByteString.EMPTY);
    }

    public QueryRoleByIdipRsp(Integer result, List<GameRoleInfo> role, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // Internal.immutableCopyOf rejects a null list, so an empty list stands for "no roles";
        // the stored list cannot be modified.
        this.role = Internal.immutableCopyOf("role", role);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        // Gives the builder a mutable list of its own, which decode appends to and redact edits in
        // place.
        builder.role = Internal.copyOf("role", role);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QueryRoleByIdipRsp)) return false;
        QueryRoleByIdipRsp o = (QueryRoleByIdipRsp) other;
        // Unknown fields take part in equality, and the role lists are compared element by element
        // in order.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && role.equals(o.role);
    }

    @Override
    public int hashCode() {
        // The hash is cached in Message.hashCode with 0 meaning "unset", so a genuine hash of 0 is
        // recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + role.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        if (!role.isEmpty()) builder.append(", role=").append(role);
        // Present fields each add a leading ", " that becomes the class prefix: result=0 with an
        // empty role list prints "QueryRoleByIdipRsp{result=0}".
        return builder.replace(0, 2, "QueryRoleByIdipRsp{").append('}').toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<QueryRoleByIdipRsp, Builder> {
        public Integer result;

        public List<GameRoleInfo> role;

        public Builder() {
            // Starts with an empty mutable list so that decode can add to role directly.
            role = Internal.newMutableList();
        }

        /**
         * 结果
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 游戏角色列表
         */
        public Builder role(List<GameRoleInfo> role) {
            // Throws if the list or any element is null; the list is then kept as passed.
            Internal.checkElementsNotNull(role);
            this.role = role;
            return this;
        }

        @Override
        public QueryRoleByIdipRsp build() {
            // Attaches the unknown fields collected on the builder.
            return new QueryRoleByIdipRsp(result, role, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_QueryRoleByIdipRsp extends ProtoAdapter<QueryRoleByIdipRsp> {
        ProtoAdapter_QueryRoleByIdipRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, QueryRoleByIdipRsp.class);
        }

        @Override
        public int encodedSize(QueryRoleByIdipRsp value) {
            // An empty role list contributes 0 bytes, since the repeated adapter writes nothing
            // for it, just as a null result contributes 0.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + GameRoleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.role)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, QueryRoleByIdipRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            // Each role is written as a separate tag-2 record, in list order.
            GameRoleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.role);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public QueryRoleByIdipRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
                    // Repeated tag-2 records accumulate in wire order, while a repeated tag 1
                    // overwrites, so the last result wins.
                    case 2: builder.role.add(GameRoleInfo.ADAPTER.decode(reader)); break;
                    default: {
                        // Unknown tags are decoded by wire type and kept, so re-encoding preserves
                        // them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public QueryRoleByIdipRsp redact(QueryRoleByIdipRsp value) {
            Builder builder = value.newBuilder();
            // Each role is redacted through its own adapter; result is kept, and unknown fields
            // are cleared.
            Internal.redactElements(builder.role, GameRoleInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
