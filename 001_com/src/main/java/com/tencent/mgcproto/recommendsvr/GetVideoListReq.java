/*
 * Defines an immutable request message that asks for one page of a video list, given a start index
 * and a count. It also carries optional user, game, area, client type, bytes label, compression
 * filter and live-or-recorded fields. The nested Builder collects the values, and build() checks
 * the REQUIRED fields (from_index and num) before the private constructor copies them. equals and
 * hashCode cover all nine fields in the same order, and the hash is cached once computed. The
 * ProtoField tag numbers fix each field's identity on the wire, so renumbering a tag changes the
 * encoding.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * 获取直播/录像列表
 */
public final class GetVideoListReq extends Message {

    /**
     * None of the constructors or the builder fill these in; a field left unset stays null rather
     * than taking the value given here.
     */
    public static final String DEFAULT_USER_ID = "";
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final Integer DEFAULT_AREA_ID = 0;
    public static final Integer DEFAULT_FROM_INDEX = 0;
    public static final Integer DEFAULT_NUM = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    /**
     * ByteString.EMPTY is the default for the bytes label, but an unset label is still null in the
     * message, not this empty value.
     */
    public static final ByteString DEFAULT_LABEL = ByteString.EMPTY;
    public static final Integer DEFAULT_NO_COMPRESS = 0;
    public static final Integer DEFAULT_LIVE = 0;

    /**
     * string 用户标识
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String user_id;

    /**
     * uint32 客户端当前所在game_id
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer game_id;

    /**
     * uint32 客户端当前所在大区
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer area_id;

    /**
     * uint32 本次拉取的起始位置
     */
    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer from_index;

    /**
     * uint32 本次请求的列表数量
     */
    @ProtoField(tag = 5, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer num;

    /**
     * uint32 客户端类型
     */
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer client_type;

    /**
     * bytes 专题label
     */
    @ProtoField(tag = 7, type = Datatype.BYTES)
    public final ByteString label;

    /**
     * uint32 是否过滤被压缩过的包，0 不过滤 ，1 过滤
     */
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer no_compress;

    /**
     * uint32 是否直播流，0 录像，1直播
     */
    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer live;

    /**
     * Assigns each argument as given with no REQUIRED check, so calling this directly can produce
     * a request whose from_index or num is null, which build() would not allow.
     */
    public GetVideoListReq(String user_id, Integer game_id, Integer area_id, Integer from_index, Integer num, Integer client_type, ByteString label, Integer no_compress, Integer live) {
        this.user_id = user_id;
        this.game_id = game_id;
        this.area_id = area_id;
        this.from_index = from_index;
        this.num = num;
        this.client_type = client_type;
        this.label = label;
        this.no_compress = no_compress;
        this.live = live;
    }

    /**
     * Called only from build(), after checkRequiredFields; it delegates to the public constructor
     * and then calls setBuilder once all nine final fields are set.
     */
    private GetVideoListReq(Builder builder) {
        this(builder.user_id, builder.game_id, builder.area_id, builder.from_index, builder.num, builder.client_type, builder.label, builder.no_compress, builder.live);
        setBuilder(builder);
    }

    /**
     * Equality requires the other object to be a GetVideoListReq with all nine fields matching
     * pairwise; label is compared as a ByteString, so equal byte contents count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetVideoListReq)) return false;
        GetVideoListReq o1 = (GetVideoListReq) o;
        return equals(user_id, o1.user_id)
                && equals(game_id, o1.game_id)
                && equals(area_id, o1.area_id)
                && equals(from_index, o1.from_index)
                && equals(num, o1.num)
                && equals(client_type, o1.client_type)
                && equals(label, o1.label)
                && equals(no_compress, o1.no_compress)
                && equals(live, o1.live);
    }

    /**
     * Folds the fields in declaration order with multiplier 37, and a null field adds 0; for
     * example, with only live = 1 set, every earlier step stays 0 and the result is 1.
     */
    @Override
    public int hashCode() {
        // A value of 0 marks the cache as empty, so a request hashing to 0, such as one with all
        // fields null, is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            result = result * 37 + (from_index != null ? from_index.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            // ByteString hashes by content, which keeps the hash consistent with the content-based
            // label comparison in equals.
            result = result * 37 + (label != null ? label.hashCode() : 0);
            result = result * 37 + (no_compress != null ? no_compress.hashCode() : 0);
            result = result * 37 + (live != null ? live.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable holder for the nine values, which can be set through its public fields or through
     * the setters, each of which returns this for chaining.
     */
    public static final class Builder extends Message.Builder<GetVideoListReq> {

        public String user_id;
        public Integer game_id;
        public Integer area_id;
        public Integer from_index;
        public Integer num;
        public Integer client_type;
        public ByteString label;
        public Integer no_compress;
        public Integer live;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing request so that selected fields can be changed before
         * rebuilding; a null message leaves every field null after the super call.
         */
        public Builder(GetVideoListReq message) {
            super(message);
            if (message == null) return;
            this.user_id = message.user_id;
            this.game_id = message.game_id;
            this.area_id = message.area_id;
            this.from_index = message.from_index;
            this.num = message.num;
            this.client_type = message.client_type;
            this.label = message.label;
            this.no_compress = message.no_compress;
            this.live = message.live;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder area_id(Integer area_id) {
            this.area_id = area_id;
            return this;
        }

        public Builder from_index(Integer from_index) {
            this.from_index = from_index;
            return this;
        }

        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        /**
         * Stores the ByteString reference as given; ByteString is immutable, so sharing it with
         * the source message or another builder does not let either one change it.
         */
        public Builder label(ByteString label) {
            this.label = label;
            return this;
        }

        public Builder no_compress(Integer no_compress) {
            this.no_compress = no_compress;
            return this;
        }

        public Builder live(Integer live) {
            this.live = live;
            return this;
        }

        @Override
        public GetVideoListReq build() {
            // Checks the REQUIRED fields from_index and num before the private constructor runs;
            // the other seven may stay null.
            checkRequiredFields();
            return new GetVideoListReq(this);
        }
    }

}
