/*
 * Immutable response describing a player: a UINT32 result code, three byte-string fields for a
 * nickname, a face URL and an area name, and a nested TtxdRoleInfo. Values go into the Builder,
 * and build() passes it to the private constructor, which assigns all five fields and registers
 * the builder through setBuilder. equals and hashCode walk the same five fields in tag order, so
 * the two stay consistent with each other.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetTtxdPlayerInfoRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    /**
     * The text-like fields are raw ByteString, so any character decoding is left to the reader,
     * and the constructors do not apply these EMPTY defaults.
     */
    public static final ByteString DEFAULT_SYB_NICK = ByteString.EMPTY;
    public static final ByteString DEFAULT_SYB_FACE_URL = ByteString.EMPTY;
    public static final ByteString DEFAULT_AREA_NAME = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer result;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString syb_nick;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString syb_face_url;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString area_name;

    @ProtoField(tag = 5)
    public final TtxdRoleInfo role_info;

    /**
     * Stores arguments unchanged; a null here means the field is absent from the message.
     */
    public GetTtxdPlayerInfoRsp(Integer result, ByteString syb_nick, ByteString syb_face_url, ByteString area_name, TtxdRoleInfo role_info) {
        this.result = result;
        this.syb_nick = syb_nick;
        this.syb_face_url = syb_face_url;
        this.area_name = area_name;
        this.role_info = role_info;
    }

    private GetTtxdPlayerInfoRsp(Builder builder) {
        this(builder.result, builder.syb_nick, builder.syb_face_url, builder.area_name, builder.role_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetTtxdPlayerInfoRsp)) return false;
        GetTtxdPlayerInfoRsp o = (GetTtxdPlayerInfoRsp) obj;
        // The nested role_info is compared by its own equals, so two responses match only when
        // their role data matches field for field.
        return equals(result, o.result)
                && equals(syb_nick, o.syb_nick)
                && equals(syb_face_url, o.syb_face_url)
                && equals(area_name, o.area_name)
                && equals(role_info, o.role_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, result = 0 and only syb_nick set to a ByteString hashing to h gives 0,
            // then h, 37h, 1369h, and finally 50653h, with int overflow wrapping silently.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (syb_nick != null ? syb_nick.hashCode() : 0);
            result = result * 37 + (syb_face_url != null ? syb_face_url.hashCode() : 0);
            result = result * 37 + (area_name != null ? area_name.hashCode() : 0);
            result = result * 37 + (role_info != null ? role_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetTtxdPlayerInfoRsp> {

        public Integer result;
        public ByteString syb_nick;
        public ByteString syb_face_url;
        public ByteString area_name;
        public TtxdRoleInfo role_info;

        public Builder() {
        }

        /**
         * super(message) runs first so the base builder state is copied before the fields; a null
         * message returns right after it and leaves every field null.
         */
        public Builder(GetTtxdPlayerInfoRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.syb_nick = message.syb_nick;
            this.syb_face_url = message.syb_face_url;
            this.area_name = message.area_name;
            this.role_info = message.role_info;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder syb_nick(ByteString syb_nick) {
            this.syb_nick = syb_nick;
            return this;
        }

        public Builder syb_face_url(ByteString syb_face_url) {
            this.syb_face_url = syb_face_url;
            return this;
        }

        public Builder area_name(ByteString area_name) {
            this.area_name = area_name;
            return this;
        }

        public Builder role_info(TtxdRoleInfo role_info) {
            this.role_info = role_info;
            return this;
        }

        @Override
        public GetTtxdPlayerInfoRsp build() {
            return new GetTtxdPlayerInfoRsp(this);
        }
    }
}
