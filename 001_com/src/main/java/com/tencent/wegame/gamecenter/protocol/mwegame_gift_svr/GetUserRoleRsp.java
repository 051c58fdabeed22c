/*
 * Holds an immutable reply made of an integer result, a list of GameRoleInfo entries and one
 * optional GameRoleInfo, and converts it to and from protobuf bytes through Wire. Nested entries
 * are sized, written, read and redacted by delegating to GameRoleInfo.ADAPTER. While decoding, the
 * list is gathered in a mutable Builder list, which becomes an immutable copy when build() runs
 * the constructor. A null result or default_role means the field is absent, while an absent list
 * shows up as an empty list rather than null.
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

public final class GetUserRoleRsp extends Message<GetUserRoleRsp, GetUserRoleRsp.Builder> {
    public static final ProtoAdapter<GetUserRoleRsp> ADAPTER = new ProtoAdapter_GetUserRoleRsp();
    public static final Integer DEFAULT_RESULT = 0;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer result;
    /**
     * Repeated field: each element goes out as its own tag-2 record, and an empty list writes
     * nothing.
     */
    @WireField(adapter = "com.tencent.protocol.mwegame_gift_svr.GameRoleInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 2)
    public final List<GameRoleInfo> role;
    @WireField(adapter = "com.tencent.protocol.mwegame_gift_svr.GameRoleInfo#ADAPTER", tag = 3)
    public final GameRoleInfo default_role;

    public GetUserRoleRsp(Integer result, List<GameRoleInfo> role, GameRoleInfo default_role) {
        this(result, role, default_role, ByteString.EMPTY);
    }

    public GetUserRoleRsp(Integer result, List<GameRoleInfo> role, GameRoleInfo default_role, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        // Stored as an immutable copy, so later changes to the caller's or the builder's list do
        // not reach the message. Because the copy is never null, equals, hashCode and toString use
        // role without a null check.
        this.role = Internal.immutableCopyOf("role", role);
        this.default_role = default_role;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        // A mutable copy, so the builder, and redact through redactElements, can change the list
        // in place without touching this message.
        builder.role = Internal.copyOf("role", role);
        builder.default_role = default_role;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetUserRoleRsp)) return false;
        GetUserRoleRsp o = (GetUserRoleRsp) other;
        // Lists compare element by element in order, so the same roles in a different order make
        // two replies unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result, o.result)
                && role.equals(o.role)
                && Internal.equals(default_role, o.default_role);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed, so a real hash
        // of 0 is recomputed. The local result shadows the field, which is why the field is read
        // as this.result.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + role.hashCode();
            result = result * 37 + (default_role != null ? default_role.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result != null) builder.append(", result=").append(result);
        // An empty role list is left out of the text just as a null field is; when everything is
        // absent the output is "GetUserRoleRsp{}".
        if (!role.isEmpty()) builder.append(", role=").append(role);
        if (default_role != null) builder.append(", default_role=").append(default_role);
        return builder.replace(0, 2, "GetUserRoleRsp{").append('}').toString();
    }

    private static final class ProtoAdapter_GetUserRoleRsp extends ProtoAdapter<GetUserRoleRsp> {
        ProtoAdapter_GetUserRoleRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUserRoleRsp.class);
        }

        @Override
        public int encodedSize(GetUserRoleRsp value) {
            // The repeated size is the sum over all elements, each with its own tag and length
            // prefix, and is 0 for an empty list; it must agree with encode.
            return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
                    + GameRoleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.role)
                    + (value.default_role != null ? GameRoleInfo.ADAPTER.encodedSizeWithTag(3, value.default_role) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetUserRoleRsp value) throws IOException {
            if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
            // No null guard is needed here because the list is never null, and an empty list
            // writes nothing.
            GameRoleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.role);
            if (value.default_role != null)
                GameRoleInfo.ADAPTER.encodeWithTag(writer, 3, value.default_role);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetUserRoleRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // Each tag-2 record appends one element, so the roles keep their wire
                        // order. A repeated tag 3, by contrast, replaces default_role.
                        builder.role.add(GameRoleInfo.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.default_role(GameRoleInfo.ADAPTER.decode(reader));
                        break;
                    default: {
                        // Unlisted tags survive as unknown fields.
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
        public GetUserRoleRsp redact(GetUserRoleRsp value) {
            Builder builder = value.newBuilder();
            // Redacts each list element in place through GameRoleInfo's adapter, then redacts the
            // single default role if it is present, then drops the unknown fields.
            Internal.redactElements(builder.role, GameRoleInfo.ADAPTER);
            if (builder.default_role != null)
                builder.default_role = GameRoleInfo.ADAPTER.redact(builder.default_role);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GetUserRoleRsp, Builder> {
        public Integer result;
        public List<GameRoleInfo> role;
        public GameRoleInfo default_role;

        /**
         * Starts with an empty mutable list so that decode can add() to it directly.
         */
        public Builder() {
            this.role = Internal.newMutableList();
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder role(List<GameRoleInfo> role) {
            // Rejects null elements, then keeps the caller's list itself rather than a copy, so
            // changes the caller makes to that list before build() show up in the built message.
            Internal.checkElementsNotNull(role);
            this.role = role;
            return this;
        }

        public Builder default_role(GameRoleInfo default_role) {
            this.default_role = default_role;
            return this;
        }

        @Override
        public GetUserRoleRsp build() {
            // The constructor copies role into an immutable list, so the builder can keep being
            // used after build().
            return new GetUserRoleRsp(result, role, default_role, buildUnknownFields());
        }
    }
}
