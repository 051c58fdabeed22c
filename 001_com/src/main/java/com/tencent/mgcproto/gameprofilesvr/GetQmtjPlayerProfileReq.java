/*
 * Models an immutable protobuf message for the wire1 runtime, with two byte-string fields and
 * three unsigned 32-bit fields, all labelled REQUIRED. Callers fill the nested Builder through
 * chained setters and call build(). build() checks the REQUIRED fields and then hands the
 * builder's values to the private constructor. equals and hashCode cover all five fields, and the
 * hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetQmtjPlayerProfileReq extends Message {

    /**
     * Nothing in this class applies these defaults, so a field left unset in the builder arrives
     * in the message as null, not as the constant.
     */
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final Integer DEFAULT_LOGIN_TYPE = 0;
    public static final Integer DEFAULT_AREA_ID = 0;

    /**
     * Tag numbers identify fields on the wire and must not change for peers sharing the schema;
     * UINT32 values above Integer.MAX_VALUE read back as negative Integers.
     */
    @ProtoField(tag = 1, type = BYTES, label = REQUIRED)
    public final ByteString uuid;

    @ProtoField(tag = 2, type = BYTES, label = REQUIRED)
    public final ByteString game_open_id;

    @ProtoField(tag = 3, type = UINT32, label = REQUIRED)
    public final Integer plat_id;

    @ProtoField(tag = 4, type = UINT32, label = REQUIRED)
    public final Integer login_type;

    @ProtoField(tag = 5, type = UINT32, label = REQUIRED)
    public final Integer area_id;

    public GetQmtjPlayerProfileReq(ByteString uuid, ByteString game_open_id, Integer plat_id, Integer login_type, Integer area_id) {
        this.uuid = uuid;
        this.game_open_id = game_open_id;
        this.plat_id = plat_id;
        this.login_type = login_type;
        this.area_id = area_id;
    }

    private GetQmtjPlayerProfileReq(Builder builder) {
        this(builder.uuid, builder.game_open_id, builder.plat_id, builder.login_type, builder.area_id);
        // Passes the builder to the base Message, which in Wire carries over any unknown fields
        // the builder collected.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetQmtjPlayerProfileReq)) return false;
        GetQmtjPlayerProfileReq o = (GetQmtjPlayerProfileReq) obj;
        // The base two-argument equals treats two nulls as equal, so messages that both leave a
        // field unset still match.
        return equals(uuid, o.uuid)
                && equals(game_open_id, o.game_open_id)
                && equals(plat_id, o.plat_id)
                && equals(login_type, o.login_type)
                && equals(area_id, o.area_id);
    }

    @Override
    public int hashCode() {
        // A cached zero means "not computed yet". With only plat_id = 1 set, the fold runs 0, 0,
        // 1, 37, 1369, and 1369 is cached; a message whose hash is truly 0, such as one with every
        // field null, recomputes on each call.
        int result = hashCode;
        if (result == 0) {
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
            result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetQmtjPlayerProfileReq> {

        public ByteString uuid;
        public ByteString game_open_id;
        public Integer plat_id;
        public Integer login_type;
        public Integer area_id;

        public Builder() {
        }

        /**
         * A null message returns early and leaves every field null, the same as the no-argument
         * constructor.
         */
        public Builder(GetQmtjPlayerProfileReq message) {
            super(message);
            if (message == null) return;
            uuid = message.uuid;
            game_open_id = message.game_open_id;
            plat_id = message.plat_id;
            login_type = message.login_type;
            area_id = message.area_id;
        }

        public Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder game_open_id(ByteString game_open_id) {
            this.game_open_id = game_open_id;
            return this;
        }

        public Builder plat_id(Integer plat_id) {
            this.plat_id = plat_id;
            return this;
        }

        public Builder login_type(Integer login_type) {
            this.login_type = login_type;
            return this;
        }

        public Builder area_id(Integer area_id) {
            this.area_id = area_id;
            return this;
        }

        @Override
        public GetQmtjPlayerProfileReq build() {
            // Runs the base builder's check of the REQUIRED-labelled fields before construction,
            // so a missing field fails here instead of yielding a partial message.
            checkRequiredFields();
            return new GetQmtjPlayerProfileReq(this);
        }
    }
}
