/*
 * Holds the nine values of a protobuf request message on top of the Wire Message base, each bound
 * by @ProtoField to a tag number and wire type. Callers fill the nested Builder through chained
 * setters, and build() checks required fields before handing the builder to a private constructor.
 * That constructor forwards to the public all-argument constructor, which is the one place the
 * final fields are assigned, so both ways of creating a message give the same object. equals
 * compares all nine fields, and hashCode folds them together and caches the result in the
 * inherited hashCode field.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetVideoListsReq extends Message {

    /**
     * The constructors below never substitute these constants, so a field left unset in the
     * Builder is stored as null rather than as its default.
     */
    public static final String DEFAULT_USER_ID = "";
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final Integer DEFAULT_TAG_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Integer DEFAULT_FROM_INDEX = 0;
    public static final Integer DEFAULT_REQ_NUM = 0;
    public static final ByteString DEFAULT_LABEL = ByteString.EMPTY;
    public static final Integer DEFAULT_NO_COMPRESS = 0;
    public static final String DEFAULT_RED_USER_ID = "";
    /**
     * 用户id
     */
    @ProtoField(tag = 1, type = STRING)
    public final String user_id;
    /**
     * 游戏id
     */
    @ProtoField(tag = 2, type = UINT32)
    public final Integer game_id;
    /**
     * 标签id
     */
    @ProtoField(tag = 3, type = UINT32)
    public final Integer tag_id;
    /**
     * 客户端类型
     */
    @ProtoField(tag = 4, type = UINT32)
    public final Integer client_type;
    /**
     * 开始索引号
     */
    @ProtoField(tag = 5, type = UINT32, label = REQUIRED)
    public final Integer from_index;
    /**
     * 请求数量
     */
    @ProtoField(tag = 6, type = UINT32)
    public final Integer req_num;
    /**
     * The label is held as raw bytes, so equals and hashCode work on byte content, and no text
     * encoding is applied in this class.
     */
    @ProtoField(tag = 7, type = BYTES)
    public final ByteString label;
    @ProtoField(tag = 8, type = UINT32)
    public final Integer no_compress;
    @ProtoField(tag = 9, type = STRING)
    public final String red_user_id;

    /**
     * Within this class only Builder.build() calls this, after checkRequiredFields has run; it
     * delegates field assignment to the public constructor and then passes the builder to the base
     * class through setBuilder.
     */
    private GetVideoListsReq(Builder builder) {
        this(builder.user_id, builder.game_id, builder.tag_id, builder.client_type, builder.from_index, builder.req_num, builder.label, builder.no_compress, builder.red_user_id);
        setBuilder(builder);
    }

    /**
     * Each argument is stored as given, with no null checks or defaulting, so this path can create
     * a message whose REQUIRED from_index is null, a case that build() checks for.
     */
    public GetVideoListsReq(String user_id, Integer game_id, Integer tag_id, Integer client_type, Integer from_index, Integer req_num, ByteString label, Integer no_compress, String red_user_id) {
        this.user_id = user_id;
        this.game_id = game_id;
        this.tag_id = tag_id;
        this.client_type = client_type;
        this.from_index = from_index;
        this.req_num = req_num;
        this.label = label;
        this.no_compress = no_compress;
        this.red_user_id = red_user_id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetVideoListsReq)) return false;
        GetVideoListsReq o2 = (GetVideoListsReq) o;
        // Fields are compared one by one through the inherited two-argument equals helper; the
        // instanceof check above makes a null argument return false.
        return equals(user_id, o2.user_id)
                && equals(game_id, o2.game_id)
                && equals(tag_id, o2.tag_id)
                && equals(client_type, o2.client_type)
                && equals(from_index, o2.from_index)
                && equals(req_num, o2.req_num)
                && equals(label, o2.label)
                && equals(no_compress, o2.no_compress)
                && equals(red_user_id, o2.red_user_id);
    }

    @Override
    public int hashCode() {
        // The cached hash lives in the inherited hashCode field, where 0 means not yet computed,
        // so a message whose computed hash is 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash, using 0 for null; for
            // example, user_id null and game_id 5 give 0*37+5 = 5 before tag_id is folded in.
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (from_index != null ? from_index.hashCode() : 0);
            result = result * 37 + (req_num != null ? req_num.hashCode() : 0);
            result = result * 37 + (label != null ? label.hashCode() : 0);
            result = result * 37 + (no_compress != null ? no_compress.hashCode() : 0);
            result = result * 37 + (red_user_id != null ? red_user_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetVideoListsReq> {

        public String user_id;
        public Integer game_id;
        public Integer tag_id;
        public Integer client_type;
        public Integer from_index;
        public Integer req_num;
        public ByteString label;
        public Integer no_compress;
        public String red_user_id;

        public Builder() {
        }

        /**
         * Copies a message's fields so they can be edited; super(message) runs first, and a null
         * message leaves every field null, the same as the no-argument constructor.
         */
        public Builder(GetVideoListsReq message) {
            super(message);
            if (message == null) return;
            this.user_id = message.user_id;
            this.game_id = message.game_id;
            this.tag_id = message.tag_id;
            this.client_type = message.client_type;
            this.from_index = message.from_index;
            this.req_num = message.req_num;
            this.label = message.label;
            this.no_compress = message.no_compress;
            this.red_user_id = message.red_user_id;
        }

        /**
         * 用户id
         */
        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         * 游戏id
         */
        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        /**
         * 标签id
         */
        public Builder tag_id(Integer tag_id) {
            this.tag_id = tag_id;
            return this;
        }

        /**
         * 客户端类型
         */
        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        /**
         * 开始索引号
         */
        public Builder from_index(Integer from_index) {
            // No range check is made here; from_index is the only REQUIRED field, so leaving it
            // null makes build() fail.
            this.from_index = from_index;
            return this;
        }

        /**
         * 请求数量
         */
        public Builder req_num(Integer req_num) {
            this.req_num = req_num;
            return this;
        }

        public Builder label(ByteString label) {
            this.label = label;
            return this;
        }

        public Builder no_compress(Integer no_compress) {
            this.no_compress = no_compress;
            return this;
        }

        public Builder red_user_id(String red_user_id) {
            this.red_user_id = red_user_id;
            return this;
        }

        @Override
        public GetVideoListsReq build() {
            // The required-field check runs before construction, so a builder missing from_index
            // never yields a message.
            checkRequiredFields();
            return new GetVideoListsReq(this);
        }
    }

}
