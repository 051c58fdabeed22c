/*
 * Immutable Wire protobuf request that carries a user id, a game id and a nested GameRoleInfo
 * meant as that user's default role. Builder gathers the values, build() freezes them, and
 * newBuilder() copies them back for edits. ADAPTER writes tags 1 to 3 for non-null fields followed
 * by unknown bytes, and reads them back through a Builder. For size, write, read and redaction of
 * the nested role it delegates to GameRoleInfo.ADAPTER.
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

public final class SetDefaultRoleReq extends Message<SetDefaultRoleReq, SetDefaultRoleReq.Builder> {
    public static final ProtoAdapter<SetDefaultRoleReq> ADAPTER = new ProtoAdapter_SetDefaultRoleReq();

    /**
     * These are for callers only; decoding leaves an absent uid or game_id null rather than
     * filling these values in.
     */
    public static final String DEFAULT_UID = "";

    public static final Long DEFAULT_GAME_ID = 0L;

    private static final long serialVersionUID = 0L;

    /**
     * 用户 ID
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    /**
     * 游戏 ID
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long game_id;

    /**
     * 默认的角色信息
     */
    @WireField(
            tag = 3,
            adapter = "com.tencent.protocol.mwegame_gift_svr.GameRoleInfo#ADAPTER"
    )
    public final GameRoleInfo default_role;

    public SetDefaultRoleReq(String uid, Long game_id, GameRoleInfo default_role) {
        this(uid, game_id, default_role, ByteString.EMPTY);
    }

    /**
     * Stores arguments as given, nulls allowed; the nested role is held by reference, so equality
     * and hashing of this request depend on GameRoleInfo's own equals and hashCode.
     */
    public SetDefaultRoleReq(String uid, Long game_id, GameRoleInfo default_role, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.game_id = game_id;
        this.default_role = default_role;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.game_id = game_id;
        builder.default_role = default_role;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetDefaultRoleReq)) return false;
        SetDefaultRoleReq o = (SetDefaultRoleReq) other;
        // Unknown bytes are compared as well, so requests that differ only in unrecognized tags
        // are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(default_role, o.default_role);
    }

    @Override
    public int hashCode() {
        // 0 marks the inherited cache as empty, so a genuine hash of 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (default_role != null ? default_role.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (default_role != null) builder.append(", default_role=").append(default_role);
        // With only uid "u1" set, ", uid=u1" becomes "SetDefaultRoleReq{uid=u1}"; default_role is
        // printed through its own toString.
        return builder.replace(0, 2, "SetDefaultRoleReq{").append('}').toString();
    }

    /**
     * Mutable holder with public fields and chained setters; build() may be called more than once
     * and yields a new request each time.
     */
    public static final class Builder extends Message.Builder<SetDefaultRoleReq, Builder> {
        public String uid;

        public Long game_id;

        public GameRoleInfo default_role;

        public Builder() {
        }

        /**
         * 用户 ID
         */
        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        /**
         * 游戏 ID
         */
        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        /**
         * 默认的角色信息
         */
        public Builder default_role(GameRoleInfo default_role) {
            this.default_role = default_role;
            return this;
        }

        @Override
        public SetDefaultRoleReq build() {
            // Unknown bytes collected while decoding are folded into the built request.
            return new SetDefaultRoleReq(uid, game_id, default_role, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SetDefaultRoleReq extends ProtoAdapter<SetDefaultRoleReq> {
        ProtoAdapter_SetDefaultRoleReq() {
            super(FieldEncoding.LENGTH_DELIMITED, SetDefaultRoleReq.class);
        }

        @Override
        public int encodedSize(SetDefaultRoleReq value) {
            return encodedSizeOfSetDefaultRoleReq(value);
        }

        @Override
        public void encode(ProtoWriter writer, SetDefaultRoleReq value) throws IOException {
            writeSetDefaultRoleReq(writer, value);
        }

        @Override
        public SetDefaultRoleReq decode(ProtoReader reader) throws IOException {
            return readSetDefaultRoleReq(reader);
        }

        @Override
        public SetDefaultRoleReq redact(SetDefaultRoleReq value) {
            return redactSetDefaultRoleReq(value);
        }

        public int encodedSizeOfSetDefaultRoleReq(SetDefaultRoleReq value) {
            // The size reported by GameRoleInfo.ADAPTER for tag 3 already includes the key and the
            // length prefix. game_id as INT64 takes 1 to 10 varint bytes; for example, 300 needs 2
            // value bytes plus 1 key byte.
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0)
                    + (value.default_role != null ? GameRoleInfo.ADAPTER.encodedSizeWithTag(3, value.default_role) : 0)
                    + value.unknownFields().size();
        }

        public void writeSetDefaultRoleReq(ProtoWriter writer, SetDefaultRoleReq value) throws IOException {
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
            if (value.default_role != null) GameRoleInfo.ADAPTER.encodeWithTag(writer, 3, value.default_role);
            // Unknown bytes follow the known tags verbatim.
            writer.writeBytes(value.unknownFields());
        }

        public SetDefaultRoleReq readSetDefaultRoleReq(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
                    // The nested role is decoded by its own adapter inside its own message scope;
                    // a repeated tag 3 replaces the earlier role through the setter instead of
                    // merging with it.
                    case 3: builder.default_role(GameRoleInfo.ADAPTER.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognized tags are kept along with their wire type, so re-encoding
                        // writes them back.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public SetDefaultRoleReq redactSetDefaultRoleReq(SetDefaultRoleReq value) {
            Builder builder = value.newBuilder();
            // Redaction recurses into the nested role, so GameRoleInfo's own redaction rules apply
            // to it as well; uid and game_id are kept as they are, and only this message's unknown
            // bytes are cleared afterwards.
            if (builder.default_role != null) builder.default_role = GameRoleInfo.ADAPTER.redact(builder.default_role);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
