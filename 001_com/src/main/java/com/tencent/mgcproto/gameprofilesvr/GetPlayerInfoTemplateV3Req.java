/*
 * Immutable protobuf request for a player's information in one game. It is keyed by uuid, game_id
 * and game_open_id, all required, with optional platform id, login type, area id and area name. A
 * Builder collects the values, and build() checks the required fields before the private
 * constructor assigns them to final fields. equals and hashCode both span all seven fields, with
 * the hash cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetPlayerInfoTemplateV3Req extends Message {

    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final Integer DEFAULT_LOGIN_TYPE = 0;
    public static final Integer DEFAULT_AREA_ID = 0;
    public static final ByteString DEFAULT_AREA_NAME = ByteString.EMPTY;

    /**
     * Tags 1 to 3 are all marked required, so build() refuses a builder missing any one of uuid,
     * game_id or game_open_id.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString uuid;

    /**
     * The UINT32 value is held in a signed Integer, so ids past Integer.MAX_VALUE appear negative
     * in Java.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer game_id;

    @ProtoField(tag = 3, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString game_open_id;

    /**
     * 平台id
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer plat_id;

    /**
     * Optional UINT32 at tag 5. It stays null unless the builder sets it.
     */
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer login_type;

    /**
     * 玩家所在的区id
     */
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer area_id;

    /**
     * 玩家所在的区名字
     */
    @ProtoField(tag = 7, type = Datatype.BYTES)
    public final ByteString area_name;

    /**
     * Assigns each argument as given with no checks, so this path bypasses the required-field test
     * that build() performs.
     */
    public GetPlayerInfoTemplateV3Req(ByteString uuid, Integer game_id, ByteString game_open_id, Integer plat_id, Integer login_type, Integer area_id, ByteString area_name) {
        this.uuid = uuid;
        this.game_id = game_id;
        this.game_open_id = game_open_id;
        this.plat_id = plat_id;
        this.login_type = login_type;
        this.area_id = area_id;
        this.area_name = area_name;
    }

    private GetPlayerInfoTemplateV3Req(Builder builder) {
        this(builder.uuid, builder.game_id, builder.game_open_id, builder.plat_id, builder.login_type, builder.area_id, builder.area_name);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetPlayerInfoTemplateV3Req)) return false;
        GetPlayerInfoTemplateV3Req o = (GetPlayerInfoTemplateV3Req) other;
        // Field-by-field comparison in tag order. Two requests differing only in an optional
        // field, such as area_name, are unequal.
        return equals(uuid, o.uuid)
                && equals(game_id, o.game_id)
                && equals(game_open_id, o.game_open_id)
                && equals(plat_id, o.plat_id)
                && equals(login_type, o.login_type)
                && equals(area_id, o.area_id)
                && equals(area_name, o.area_name);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each null field adds 0, and each step multiplies by 37 first. Example: game_id=1
            // with all else null gives 1 after game_id, then 37, 1369, 50653 and 1874161, and
            // finally 69343957 (37 to the fifth power) after area_name.
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
            result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            result = result * 37 + (area_name != null ? area_name.hashCode() : 0);
            // Stores the result. A computed value of 0 is never distinguishable from the
            // uncomputed state, so it gets recalculated on every call.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetPlayerInfoTemplateV3Req> {

        public ByteString uuid;

        public Integer game_id;

        public ByteString game_open_id;

        public Integer plat_id;

        public Integer login_type;

        public Integer area_id;

        public ByteString area_name;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing request for modification and rebuild. A null message
         * leaves every field null after the super call.
         */
        public Builder(GetPlayerInfoTemplateV3Req message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.game_id = message.game_id;
            this.game_open_id = message.game_open_id;
            this.plat_id = message.plat_id;
            this.login_type = message.login_type;
            this.area_id = message.area_id;
            this.area_name = message.area_name;
        }

        public Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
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

        public Builder area_name(ByteString area_name) {
            this.area_name = area_name;
            return this;
        }

        @Override
        public GetPlayerInfoTemplateV3Req build() {
            // Required-field check comes first, so a builder missing uuid, game_id or game_open_id
            // never reaches the constructor.
            checkRequiredFields();
            return new GetPlayerInfoTemplateV3Req(this);
        }
    }
}
