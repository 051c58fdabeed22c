/*
 * Represents a profile request as an immutable Wire message keyed by two byte strings plus three
 * unsigned numbers, all five REQUIRED. The fields are declared alphabetically, but the public
 * constructor, the Builder copy constructor, equals and hashCode all walk them in tag order: uuid,
 * game_open_id, plat_id, login_type, area_id. A nested Builder collects values through chained
 * setters, and its build checks the required fields before the private constructor copies them
 * across.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetTtxdPlayerProfileReq extends Message {
    /**
     * The constructors never apply these defaults, so an unset field stays null and a reader must
     * substitute the constant itself.
     */
    public static final Integer DEFAULT_AREA_ID = Integer.valueOf(0);
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_LOGIN_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_PLAT_ID = Integer.valueOf(0);
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    /**
     * Although declared first, area_id has tag 5 and comes last in the constructor. Being UINT32,
     * values above 2147483647 appear negative in this Integer.
     */
    @ProtoField(tag = 5, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer area_id;
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString game_open_id;
    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer login_type;
    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer plat_id;
    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString uuid;

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetTtxdPlayerProfileReq> {
        public Integer area_id;
        public ByteString game_open_id;
        public Integer login_type;
        public Integer plat_id;
        public ByteString uuid;

        public Builder() {
        }

        /**
         * A null message leaves every field null. The ByteString and Integer values are immutable,
         * so sharing the references keeps builder and message independent.
         */
        public Builder(GetTtxdPlayerProfileReq message) {
            super(message);
            if (message != null) {
                this.uuid = message.uuid;
                this.game_open_id = message.game_open_id;
                this.plat_id = message.plat_id;
                this.login_type = message.login_type;
                this.area_id = message.area_id;
            }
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

        public GetTtxdPlayerProfileReq build() {
            // A builder missing any of the five REQUIRED fields fails here instead of producing a
            // partial message.
            checkRequiredFields();
            return new GetTtxdPlayerProfileReq(this);
        }
    }

    /**
     * plat_id, login_type and area_id are all Integer, so passing them in declaration order
     * instead of this tag order compiles but silently mixes up platform and area.
     */
    public GetTtxdPlayerProfileReq(ByteString uuid, ByteString game_open_id, Integer plat_id, Integer login_type, Integer area_id) {
        this.uuid = uuid;
        this.game_open_id = game_open_id;
        this.plat_id = plat_id;
        this.login_type = login_type;
        this.area_id = area_id;
    }

    private GetTtxdPlayerProfileReq(Builder builder) {
        this(builder.uuid, builder.game_open_id, builder.plat_id, builder.login_type, builder.area_id);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetTtxdPlayerProfileReq)) {
            return false;
        }
        GetTtxdPlayerProfileReq o = (GetTtxdPlayerProfileReq) other;
        if (!(equals(this.uuid, o.uuid) && equals(this.game_open_id, o.game_open_id) && equals(this.plat_id, o.plat_id) && equals(this.login_type, o.login_type) && equals(this.area_id, o.area_id))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero doubles as the not-yet-computed mark, so a message with every field null hashes to
        // 0 and recomputes on each call.
        if (hashCode != 0) {
            return hashCode;
        }
        // Fields mix in tag order as hash*37 + fieldHash, with null counting 0. With null byte
        // fields, plat_id 2, login_type 0 and area_id 5, this line gives 2 and the next gives
        // (2*37+0)*37+5 = 2743.
        hashCode = ((((this.uuid != null ? this.uuid.hashCode() : 0) * 37) + (this.game_open_id != null ? this.game_open_id.hashCode() : 0)) * 37) + (this.plat_id != null ? this.plat_id.hashCode() : 0);
        hashCode = (((hashCode * 37) + (this.login_type != null ? this.login_type.hashCode() : 0)) * 37) + (this.area_id != null ? this.area_id.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
