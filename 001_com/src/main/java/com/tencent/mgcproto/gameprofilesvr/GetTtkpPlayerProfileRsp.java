/*
 * Models an immutable protobuf message with an unsigned 32-bit result, which is REQUIRED, plus
 * four optional byte-string fields and two optional unsigned integers. The nested Builder collects
 * values through chained setters, and build() checks that result is present. The private
 * constructor then copies all eight builder fields in declaration order. equals compares every
 * field, and hashCode folds them with multiplier 37 and caches the outcome in the inherited
 * hashCode field.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetTtkpPlayerProfileRsp extends Message {

    /**
     * These defaults are only declared, so code that reads an unset field sees null, not the
     * constant.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERR_INFO = ByteString.EMPTY;
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_SYB_NICK = ByteString.EMPTY;
    public static final ByteString DEFAULT_SYB_FACE_URL = ByteString.EMPTY;
    public static final Integer DEFAULT_WEEK_MAX_SCORE = 0;
    public static final Integer DEFAULT_WEEK_MAX_DISTANCE = 0;

    /**
     * This is the sole REQUIRED field; tag numbers are each field's identity on the wire and must
     * stay unchanged for peers sharing the schema.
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
    public final ByteString syb_nick;

    /**
     * Stored as raw bytes like the other ByteString fields, and this class applies no text
     * decoding or format check.
     */
    @ProtoField(tag = 6, type = BYTES)
    public final ByteString syb_face_url;

    /**
     * UINT32 is held in a signed Integer, so a value above Integer.MAX_VALUE reads back negative;
     * for example, 2^32 - 1 appears as -1.
     */
    @ProtoField(tag = 7, type = UINT32)
    public final Integer week_max_score;

    @ProtoField(tag = 8, type = UINT32)
    public final Integer week_max_distance;

    /**
     * Parameters are matched by position in the private constructor's this(...) call, and several
     * slots share a type, so swapping two would compile and silently misplace values.
     */
    public GetTtkpPlayerProfileRsp(Integer result, ByteString err_info, ByteString uuid, ByteString game_open_id, ByteString syb_nick, ByteString syb_face_url, Integer week_max_score, Integer week_max_distance) {
        this.result = result;
        this.err_info = err_info;
        this.uuid = uuid;
        this.game_open_id = game_open_id;
        this.syb_nick = syb_nick;
        this.syb_face_url = syb_face_url;
        this.week_max_score = week_max_score;
        this.week_max_distance = week_max_distance;
    }

    private GetTtkpPlayerProfileRsp(Builder builder) {
        this(builder.result, builder.err_info, builder.uuid, builder.game_open_id, builder.syb_nick, builder.syb_face_url, builder.week_max_score, builder.week_max_distance);
        // setBuilder lets the base Message take over the builder's unknown fields, as Wire does.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetTtkpPlayerProfileRsp)) return false;
        GetTtkpPlayerProfileRsp o = (GetTtkpPlayerProfileRsp) obj;
        return equals(result, o.result)
                && equals(err_info, o.err_info)
                && equals(uuid, o.uuid)
                && equals(game_open_id, o.game_open_id)
                && equals(syb_nick, o.syb_nick)
                && equals(syb_face_url, o.syb_face_url)
                && equals(week_max_score, o.week_max_score)
                && equals(week_max_distance, o.week_max_distance);
    }

    @Override
    public int hashCode() {
        // The local result shadows the field result, hence this.result below. A cached 0 counts as
        // "not computed", so an all-null message recomputes its 0 hash on every call.
        int result = hashCode;
        if (result == 0) {
            // For example, result = 1 with everything else null gives 1 and then seven
            // multiplications by 37. From the sixth one on, 37^6 = 2,565,726,409 exceeds int
            // range, so the value wraps, which only changes the hash value.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (err_info != null ? err_info.hashCode() : 0);
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            result = result * 37 + (syb_nick != null ? syb_nick.hashCode() : 0);
            result = result * 37 + (syb_face_url != null ? syb_face_url.hashCode() : 0);
            result = result * 37 + (week_max_score != null ? week_max_score.hashCode() : 0);
            result = result * 37 + (week_max_distance != null ? week_max_distance.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetTtkpPlayerProfileRsp> {

        public Integer result;
        public ByteString err_info;
        public ByteString uuid;
        public ByteString game_open_id;
        public ByteString syb_nick;
        public ByteString syb_face_url;
        public Integer week_max_score;
        public Integer week_max_distance;

        public Builder() {
        }

        /**
         * Returns early on null so that every field stays null, matching the no-argument
         * constructor; otherwise super(message) copies base state before the eight fields are
         * copied.
         */
        public Builder(GetTtkpPlayerProfileRsp message) {
            super(message);
            if (message == null) return;
            result = message.result;
            err_info = message.err_info;
            uuid = message.uuid;
            game_open_id = message.game_open_id;
            syb_nick = message.syb_nick;
            syb_face_url = message.syb_face_url;
            week_max_score = message.week_max_score;
            week_max_distance = message.week_max_distance;
        }

        /**
         * Setters only store the value and return this, and nothing is checked until build().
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

        public Builder syb_nick(ByteString syb_nick) {
            this.syb_nick = syb_nick;
            return this;
        }

        public Builder syb_face_url(ByteString syb_face_url) {
            this.syb_face_url = syb_face_url;
            return this;
        }

        public Builder week_max_score(Integer week_max_score) {
            this.week_max_score = week_max_score;
            return this;
        }

        public Builder week_max_distance(Integer week_max_distance) {
            this.week_max_distance = week_max_distance;
            return this;
        }

        @Override
        public GetTtkpPlayerProfileRsp build() {
            // The base REQUIRED check runs first, so a builder with result unset fails here
            // instead of building a message with a null result.
            checkRequiredFields();
            return new GetTtkpPlayerProfileRsp(this);
        }
    }
}
