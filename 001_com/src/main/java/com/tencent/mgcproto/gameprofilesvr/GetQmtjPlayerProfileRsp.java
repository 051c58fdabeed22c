/*
 * Models an immutable protobuf message whose only REQUIRED field is an unsigned 32-bit result,
 * followed by optional byte-string and unsigned-integer fields. Values are gathered in the nested
 * Builder, and build() checks that result is set. It then passes all eight builder fields to the
 * private constructor in declaration order. equals compares every field, and hashCode folds them
 * with multiplier 37 and caches the total in the inherited hashCode field.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetQmtjPlayerProfileRsp extends Message {

    /**
     * These defaults are declared but never applied, so an optional field left unset in the
     * builder arrives in the message as null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERR_INFO = ByteString.EMPTY;
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICK_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_LEVEL = 0;
    public static final Integer DEFAULT_VIP_LEVEL = 0;
    public static final Integer DEFAULT_FIGHT = 0;

    /**
     * Only this field is REQUIRED, so build() accepts a message that carries just a result; tags
     * must stay stable for peers decoding the same schema.
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString err_info;

    @ProtoField(tag = 3, type = BYTES)
    public final ByteString uuid;

    @ProtoField(tag = 4, type = BYTES)
    public final ByteString game_open_id;

    @ProtoField(tag = 5, type = BYTES)
    public final ByteString nick_name;

    @ProtoField(tag = 6, type = UINT32)
    public final Integer level;

    @ProtoField(tag = 7, type = UINT32)
    public final Integer vip_level;

    @ProtoField(tag = 8, type = UINT32)
    public final Integer fight;

    /**
     * Arguments are matched by position in the private constructor's this(...) call, and every
     * slot is an Integer or a ByteString, so a swapped pair would still compile and silently
     * misplace values.
     */
    public GetQmtjPlayerProfileRsp(Integer result, ByteString err_info, ByteString uuid, ByteString game_open_id, ByteString nick_name, Integer level, Integer vip_level, Integer fight) {
        this.result = result;
        this.err_info = err_info;
        this.uuid = uuid;
        this.game_open_id = game_open_id;
        this.nick_name = nick_name;
        this.level = level;
        this.vip_level = vip_level;
        this.fight = fight;
    }

    private GetQmtjPlayerProfileRsp(Builder builder) {
        this(builder.result, builder.err_info, builder.uuid, builder.game_open_id, builder.nick_name, builder.level, builder.vip_level, builder.fight);
        // setBuilder hands the builder to the base Message, which in Wire copies its unknown
        // fields onto this message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetQmtjPlayerProfileRsp)) return false;
        GetQmtjPlayerProfileRsp o = (GetQmtjPlayerProfileRsp) obj;
        return equals(result, o.result)
                && equals(err_info, o.err_info)
                && equals(uuid, o.uuid)
                && equals(game_open_id, o.game_open_id)
                && equals(nick_name, o.nick_name)
                && equals(level, o.level)
                && equals(vip_level, o.vip_level)
                && equals(fight, o.fight);
    }

    @Override
    public int hashCode() {
        // The local named result shadows the field of the same name, which is why the field is
        // read through this.result below.
        int result = hashCode;
        // Zero means not cached yet, so an all-null message hashes to 0 and recomputes on every
        // call. With only result = 2 set, the value is 2 times 37 seven times over, because each
        // null field adds 0.
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (err_info != null ? err_info.hashCode() : 0);
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            result = result * 37 + (nick_name != null ? nick_name.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (vip_level != null ? vip_level.hashCode() : 0);
            result = result * 37 + (fight != null ? fight.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetQmtjPlayerProfileRsp> {

        public Integer result;
        public ByteString err_info;
        public ByteString uuid;
        public ByteString game_open_id;
        public ByteString nick_name;
        public Integer level;
        public Integer vip_level;
        public Integer fight;

        public Builder() {
        }

        /**
         * A null message returns early and leaves every field null, as the no-argument constructor
         * does; otherwise super(message) copies base state and then each field is copied.
         */
        public Builder(GetQmtjPlayerProfileRsp message) {
            super(message);
            if (message == null) return;
            result = message.result;
            err_info = message.err_info;
            uuid = message.uuid;
            game_open_id = message.game_open_id;
            nick_name = message.nick_name;
            level = message.level;
            vip_level = message.vip_level;
            fight = message.fight;
        }

        /**
         * Each setter only stores the value and returns this for chaining, and nothing is
         * validated until build().
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_info(ByteString err_info) {
            this.err_info = err_info;
            return this;
        }

        public Builder uuid(ByteString uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder game_open_id(ByteString game_open_id) {
            this.game_open_id = game_open_id;
            return this;
        }

        public Builder nick_name(ByteString nick_name) {
            this.nick_name = nick_name;
            return this;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public Builder vip_level(Integer vip_level) {
            this.vip_level = vip_level;
            return this;
        }

        public Builder fight(Integer fight) {
            this.fight = fight;
            return this;
        }

        @Override
        public GetQmtjPlayerProfileRsp build() {
            // The base REQUIRED check runs first, so a builder without result fails here rather
            // than producing a message with a null result.
            checkRequiredFields();
            return new GetQmtjPlayerProfileRsp(this);
        }
    }
}
