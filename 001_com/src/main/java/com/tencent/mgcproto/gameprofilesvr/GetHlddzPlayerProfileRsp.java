/*
 * Immutable protobuf response holding one player's profile: a required status code, optional error
 * text, identifiers, nickname and avatar address as raw bytes, and match statistics with a float
 * win ratio. Callers fill a Builder through chained setters. build() checks required fields, then
 * the private constructor assigns every builder value to a final field and passes the builder to
 * setBuilder. equals and hashCode both cover all twelve fields in declaration order, and hashCode
 * caches its value in the inherited hashCode field.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetHlddzPlayerProfileRsp extends Message {

    /**
     * Schema defaults for each field, held apart from the instance fields. The instance fields
     * stay null whenever a builder never sets them. Numeric defaults are zero and byte defaults
     * are ByteString.EMPTY.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERR_INFO = ByteString.EMPTY;
    public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_SYB_NICK = ByteString.EMPTY;
    public static final ByteString DEFAULT_SYB_FACE_URL = ByteString.EMPTY;
    public static final Integer DEFAULT_WIN_NUM = 0;
    public static final Integer DEFAULT_LOSE_NUM = 0;
    public static final Integer DEFAULT_TOTAL_NUM = 0;
    public static final Float DEFAULT_WIN_RATIO = 0F;
    public static final Integer DEFAULT_MAX_CONTINUE_WIN_NUM = 0;
    public static final Integer DEFAULT_HISTORY_MAX_FIGHT_SCORE = 0;

    /**
     * This is the only required field in this message, at tag 1, so build() refuses a builder
     * whose result is null. The UINT32 wire value is held in a signed Integer, so values above
     * Integer.MAX_VALUE read back as negative numbers in Java.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * 错误提示信息
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString err_info;

    /**
     * 玩家uuid
     */
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString uuid;

    /**
     * 玩家game_open_id
     */
    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString game_open_id;

    /**
     * 斗地主，游戏昵称
     */
    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString syb_nick;

    /**
     * 斗地主，游戏头像地址
     */
    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString syb_face_url;

    /**
     * 总胜利场数
     */
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer win_num;

    /**
     * 总失败场数
     */
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer lose_num;

    /**
     * 总对局数
     */
    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer total_num;

    /**
     * 胜场率
     */
    @ProtoField(tag = 10, type = Datatype.FLOAT)
    public final Float win_ratio;

    /**
     * 最大连胜场数
     */
    @ProtoField(tag = 11, type = Datatype.UINT32)
    public final Integer max_continue_win_num;

    /**
     * 历史最高牌力分
     */
    @ProtoField(tag = 12, type = Datatype.UINT32)
    public final Integer history_max_fight_score;

    /**
     * Takes every field in tag order and does no validation, so unlike build() it accepts a null
     * result.
     */
    public GetHlddzPlayerProfileRsp(Integer result, ByteString err_info, ByteString uuid, ByteString game_open_id, ByteString syb_nick, ByteString syb_face_url, Integer win_num, Integer lose_num, Integer total_num, Float win_ratio, Integer max_continue_win_num, Integer history_max_fight_score) {
        this.result = result;
        this.err_info = err_info;
        this.uuid = uuid;
        this.game_open_id = game_open_id;
        this.syb_nick = syb_nick;
        this.syb_face_url = syb_face_url;
        this.win_num = win_num;
        this.lose_num = lose_num;
        this.total_num = total_num;
        this.win_ratio = win_ratio;
        this.max_continue_win_num = max_continue_win_num;
        this.history_max_fight_score = history_max_fight_score;
    }

    /**
     * Only Builder.build() calls this, after required-field checking. It delegates field
     * assignment to the public constructor, then hands the builder to the base class through
     * setBuilder.
     */
    private GetHlddzPlayerProfileRsp(Builder builder) {
        this(builder.result, builder.err_info, builder.uuid, builder.game_open_id, builder.syb_nick, builder.syb_face_url, builder.win_num, builder.lose_num, builder.total_num, builder.win_ratio, builder.max_continue_win_num, builder.history_max_fight_score);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns early. instanceof is false for null, so a null argument
        // returns false without any field comparison.
        if (other == this) return true;
        if (!(other instanceof GetHlddzPlayerProfileRsp)) return false;
        GetHlddzPlayerProfileRsp o = (GetHlddzPlayerProfileRsp) other;
        // Compares the fields pairwise in declaration order with the inherited two-argument equals
        // helper, stopping at the first mismatch.
        return equals(result, o.result)
                && equals(err_info, o.err_info)
                && equals(uuid, o.uuid)
                && equals(game_open_id, o.game_open_id)
                && equals(syb_nick, o.syb_nick)
                && equals(syb_face_url, o.syb_face_url)
                && equals(win_num, o.win_num)
                && equals(lose_num, o.lose_num)
                && equals(total_num, o.total_num)
                && equals(win_ratio, o.win_ratio)
                && equals(max_continue_win_num, o.max_continue_win_num)
                && equals(history_max_fight_score, o.history_max_fight_score);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field serves as a cache, where 0 means not yet computed.
        int result = hashCode;
        if (result == 0) {
            // A null field adds 0, and each later step multiplies the running value by 37 before
            // adding the next field's hash, wrapping on int overflow. Example: result=0 with every
            // other field null gives 0. That 0 is stored but looks uncomputed, so the hash is
            // recalculated on every call.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (err_info != null ? err_info.hashCode() : 0);
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
            result = result * 37 + (syb_nick != null ? syb_nick.hashCode() : 0);
            result = result * 37 + (syb_face_url != null ? syb_face_url.hashCode() : 0);
            result = result * 37 + (win_num != null ? win_num.hashCode() : 0);
            result = result * 37 + (lose_num != null ? lose_num.hashCode() : 0);
            result = result * 37 + (total_num != null ? total_num.hashCode() : 0);
            result = result * 37 + (win_ratio != null ? win_ratio.hashCode() : 0);
            result = result * 37 + (max_continue_win_num != null ? max_continue_win_num.hashCode() : 0);
            result = result * 37 + (history_max_fight_score != null ? history_max_fight_score.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart of the message. Its public fields start null, each setter stores its
     * argument and returns this for chaining, and build() turns the collected values into the
     * immutable response.
     */
    public static final class Builder extends Message.Builder<GetHlddzPlayerProfileRsp> {

        public Integer result;

        public ByteString err_info;

        public ByteString uuid;

        public ByteString game_open_id;

        public ByteString syb_nick;

        public ByteString syb_face_url;

        public Integer win_num;

        public Integer lose_num;

        public Integer total_num;

        public Float win_ratio;

        public Integer max_continue_win_num;

        public Integer history_max_fight_score;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so callers can change a few fields and rebuild.
         * A null message still reaches super, then leaves every field null.
         */
        public Builder(GetHlddzPlayerProfileRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.err_info = message.err_info;
            this.uuid = message.uuid;
            this.game_open_id = message.game_open_id;
            this.syb_nick = message.syb_nick;
            this.syb_face_url = message.syb_face_url;
            this.win_num = message.win_num;
            this.lose_num = message.lose_num;
            this.total_num = message.total_num;
            this.win_ratio = message.win_ratio;
            this.max_continue_win_num = message.max_continue_win_num;
            this.history_max_fight_score = message.history_max_fight_score;
        }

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

        public Builder win_num(Integer win_num) {
            this.win_num = win_num;
            return this;
        }

        public Builder lose_num(Integer lose_num) {
            this.lose_num = lose_num;
            return this;
        }

        public Builder total_num(Integer total_num) {
            this.total_num = total_num;
            return this;
        }

        public Builder win_ratio(Float win_ratio) {
            this.win_ratio = win_ratio;
            return this;
        }

        public Builder max_continue_win_num(Integer max_continue_win_num) {
            this.max_continue_win_num = max_continue_win_num;
            return this;
        }

        public Builder history_max_fight_score(Integer history_max_fight_score) {
            this.history_max_fight_score = history_max_fight_score;
            return this;
        }

        @Override
        public GetHlddzPlayerProfileRsp build() {
            // Runs before construction, so a builder without result fails here instead of yielding
            // a message that lacks required tag 1.
            checkRequiredFields();
            return new GetHlddzPlayerProfileRsp(this);
        }
    }
}
