/*
 * Models an immutable protobuf message with two REQUIRED byte-string fields and three optional
 * unsigned 32-bit integers, built through the nested Builder. build() checks only the REQUIRED
 * pair before the private constructor copies the builder's five fields. equals compares all five
 * fields, and hashCode caches a fold of them with multiplier 37 in the inherited hashCode field.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetTtkpPlayerProfileReq extends Message {

    /**
     * None of these defaults is applied by the class, so an unset field stays null in the built
     * message.
     */
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final Integer DEFAULT_LOGIN_TYPE = 0;
    public static final Integer DEFAULT_AREA_ID = 0;

    @ProtoField(tag = 1, type = BYTES, label = REQUIRED)
    public final ByteString uuid;

    @ProtoField(tag = 2, type = BYTES, label = REQUIRED)
    public final ByteString game_open_id;

    /**
     * Unlike the first two fields, this one has no REQUIRED label, so build() succeeds when it,
     * login_type or area_id is left null.
     */
    @ProtoField(tag = 3, type = UINT32)
    public final Integer plat_id;

    @ProtoField(tag = 4, type = UINT32)
    public final Integer login_type;

    @ProtoField(tag = 5, type = UINT32)
    public final Integer area_id;

    /**
     * Stores the passed references without any check; only the Builder path runs the REQUIRED
     * check.
     */
    public GetTtkpPlayerProfileReq(ByteString uuid, ByteString game_open_id, Integer plat_id, Integer login_type, Integer area_id) {
        this.uuid = uuid;
        this.game_open_id = game_open_id;
        this.plat_id = plat_id;
        this.login_type = login_type;
        this.area_id = area_id;
    }

    private GetTtkpPlayerProfileReq(Builder builder) {
        this(builder.uuid, builder.game_open_id, builder.plat_id, builder.login_type, builder.area_id);
        // Passes the builder to the base Message, which in Wire carries the builder's unknown
        // fields over.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetTtkpPlayerProfileReq)) return false;
        GetTtkpPlayerProfileReq o = (GetTtkpPlayerProfileReq) obj;
        return equals(uuid, o.uuid)
                && equals(game_open_id, o.game_open_id)
                && equals(plat_id, o.plat_id)
                && equals(login_type, o.login_type)
                && equals(area_id, o.area_id);
    }

    @Override
    public int hashCode() {
        // A cached 0 means "not computed yet". With uuid and game_open_id null but plat_id = 2,
        // the fold runs 0, 0, 2, 74, 2738.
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

    public static final class Builder extends Message.Builder<GetTtkpPlayerProfileReq> {

        public ByteString uuid;
        public ByteString game_open_id;
        public Integer plat_id;
        public Integer login_type;
        public Integer area_id;

        public Builder() {
        }

        public Builder(GetTtkpPlayerProfileReq message) {
            super(message);
            // A null message leaves the builder with all fields null, as the no-argument
            // constructor does.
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
        public GetTtkpPlayerProfileReq build() {
            // Only uuid and game_open_id are REQUIRED, so only their absence makes the base check
            // fail here.
            checkRequiredFields();
            return new GetTtkpPlayerProfileReq(this);
        }
    }
}
