/*
 * Carries a request made of a string uid, an int64 game_id and a nested GameRoleInfo in
 * default_role, which the class comment describes as the call where a user sets a default bound
 * role. It uses the same Builder and ADAPTER arrangement as SelectGameInfo: decode() fills a
 * Builder from tags 1 to 3 and keeps unknown tags, and encode() writes non-null fields in tag
 * order and then the unknown bytes. The nested role is sized, written, read and redacted through
 * GameRoleInfo.ADAPTER.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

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
 * 用户设置默认绑定角色接口
 */
public final class SetDefaultRoleReq extends Message<SetDefaultRoleReq, SetDefaultRoleReq.Builder> {
    public static final ProtoAdapter<SetDefaultRoleReq> ADAPTER = new ProtoAdapter_SetDefaultRoleReq();
    public static final String DEFAULT_UID = "";
    /**
     * A boxed Long lets a null game_id mean absent, and the INT64 adapter writes a present value
     * as a varint.
     */
    public static final Long DEFAULT_GAME_ID = 0L;
    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String uid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long game_id;

    /**
     * Encoding and decoding of this nested message go through GameRoleInfo.ADAPTER under tag 3.
     */
    @WireField(adapter = "com.tencent.protocol.mwegame_gift_svr.GameRoleInfo#ADAPTER", tag = 3)
    public final GameRoleInfo default_role;

    public SetDefaultRoleReq(String uid, Long game_id, GameRoleInfo default_role) {
        this(uid, game_id, default_role, ByteString.EMPTY);
    }

    public SetDefaultRoleReq(String uid, Long game_id, GameRoleInfo default_role, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.game_id = game_id;
        this.default_role = default_role;
    }

    /**
     * The builder receives the same default_role reference, not a copy of it.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.game_id = game_id;
        builder.default_role = default_role;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * default_role is compared through its own equals, so the result here depends on how
     * GameRoleInfo defines equality.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetDefaultRoleReq)) return false;
        SetDefaultRoleReq o = (SetDefaultRoleReq) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(game_id, o.game_id)
                && Internal.equals(default_role, o.default_role);
    }

    /**
     * Uses the same 37-multiplier fold and zero-means-recompute cache as SelectGameInfo.
     * Long.hashCode XORs the high and low 32 bits, so game_id 5L contributes 5.
     */
    @Override
    public int hashCode() {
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

    /**
     * default_role is printed through its own toString; with only uid "u1" set, the output is
     * SetDefaultRoleReq{uid=u1}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (game_id != null) builder.append(", game_id=").append(game_id);
        if (default_role != null) builder.append(", default_role=").append(default_role);
        return builder.replace(0, 2, "SetDefaultRoleReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SetDefaultRoleReq, Builder> {
        public String uid;

        public Long game_id;

        public GameRoleInfo default_role;

        public Builder() {
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder game_id(Long game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder default_role(GameRoleInfo default_role) {
            this.default_role = default_role;
            return this;
        }

        @Override
        public SetDefaultRoleReq build() {
            return new SetDefaultRoleReq(uid, game_id, default_role, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SetDefaultRoleReq extends ProtoAdapter<SetDefaultRoleReq> {
        ProtoAdapter_SetDefaultRoleReq() {
            super(FieldEncoding.LENGTH_DELIMITED, SetDefaultRoleReq.class);
        }

        /**
         * An INT64 with tag 2 and value 300 costs one key byte plus two varint bytes, 3 in total.
         * The nested role's size, including its key, comes from
         * GameRoleInfo.ADAPTER.encodedSizeWithTag, and it must agree with what encode writes.
         */
        @Override
        public int encodedSize(SetDefaultRoleReq value) {
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0)
                    + (value.default_role != null ? GameRoleInfo.ADAPTER.encodedSizeWithTag(3, value.default_role) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SetDefaultRoleReq value) throws IOException {
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
            if (value.default_role != null) GameRoleInfo.ADAPTER.encodeWithTag(writer, 3, value.default_role);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Tag 3 decodes a whole GameRoleInfo from the reader. If tag 3 appears twice, the later
         * role replaces the earlier one through the setter.
         */
        @Override
        public SetDefaultRoleReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.default_role(GameRoleInfo.ADAPTER.decode(reader)); break;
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

        /**
         * Unlike the other two messages, this one also passes the nested role through
         * GameRoleInfo.ADAPTER.redact before dropping the unknown bytes, so whatever that adapter
         * removes is removed here too; a null role stays null.
         */
        @Override
        public SetDefaultRoleReq redact(SetDefaultRoleReq value) {
            Builder builder = value.newBuilder();
            if (builder.default_role != null) builder.default_role = GameRoleInfo.ADAPTER.redact(builder.default_role);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
