/*
 * Defines an immutable request message that asks for one page of a topic list, identified by a
 * start index and a count, plus optional user, game, area, client type, compression filter and tag
 * id fields. Values are collected in the nested Builder through chained setters. build() checks
 * the REQUIRED fields (from_index and num) and then hands the builder to the private constructor.
 * equals and hashCode both cover all eight fields, and the hash is cached after its first
 * computation. The tag numbers in the ProtoField annotations, not declaration order, identify each
 * field in the protobuf encoding.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * 获取专题 直播录像
 */
public final class GetTopicListReq extends Message {

    /**
     * None of the constructors or the builder fill these in, so a field left unset stays null
     * rather than taking the value given here.
     */
    public static final String DEFAULT_USER_ID = "";
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final Integer DEFAULT_AREA_ID = 0;
    public static final Integer DEFAULT_FROM_INDEX = 0;
    public static final Integer DEFAULT_NUM = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Integer DEFAULT_NO_COMPRESS = 0;
    public static final Integer DEFAULT_TAG_ID = 0;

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
     * uint32 是否过滤被压缩过的包，0 不过滤 ，1 过滤
     */
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer no_compress;

    /**
     * uint32 专题的id
     */
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer tag_id;

    /**
     * Stores each argument as given without checking REQUIRED fields, so unlike Builder.build()
     * this can produce a request whose from_index or num is null.
     */
    public GetTopicListReq(String user_id, Integer game_id, Integer area_id, Integer from_index, Integer num, Integer client_type, Integer no_compress, Integer tag_id) {
        this.user_id = user_id;
        this.game_id = game_id;
        this.area_id = area_id;
        this.from_index = from_index;
        this.num = num;
        this.client_type = client_type;
        this.no_compress = no_compress;
        this.tag_id = tag_id;
    }

    /**
     * Called only from build(), after checkRequiredFields has run; it copies the builder's eight
     * values through the public constructor and then calls setBuilder once every final field is
     * assigned.
     */
    private GetTopicListReq(Builder builder) {
        this(builder.user_id, builder.game_id, builder.area_id, builder.from_index, builder.num, builder.client_type, builder.no_compress, builder.tag_id);
        setBuilder(builder);
    }

    /**
     * Two requests are equal when they are the same instance, or when the other object is a
     * GetTopicListReq and all eight fields match pairwise through the inherited null-tolerant
     * equals helper.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetTopicListReq)) return false;
        GetTopicListReq o1 = (GetTopicListReq) o;
        return equals(user_id, o1.user_id)
                && equals(game_id, o1.game_id)
                && equals(area_id, o1.area_id)
                && equals(from_index, o1.from_index)
                && equals(num, o1.num)
                && equals(client_type, o1.client_type)
                && equals(no_compress, o1.no_compress)
                && equals(tag_id, o1.tag_id);
    }

    /**
     * Folds the fields in declaration order with multiplier 37, and a null field adds 0; for
     * example, with only tag_id = 5 set, every earlier step stays 0 and the result is 0 * 37 + 5 =
     * 5.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        // A value of 0 marks the cache as empty, so a request whose hash works out to 0, such as
        // one with every field null, is recomputed on each call.
        if (result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
            result = result * 37 + (from_index != null ? from_index.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (no_compress != null ? no_compress.hashCode() : 0);
            result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
            // Caching holds because every field is final and is assigned once in the constructor.
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable holder for the eight values, which can be set through its public fields directly
     * or through the setters, each of which returns this for chaining.
     */
    public static final class Builder extends Message.Builder<GetTopicListReq> {

        public String user_id;
        public Integer game_id;
        public Integer area_id;
        public Integer from_index;
        public Integer num;
        public Integer client_type;
        public Integer no_compress;
        public Integer tag_id;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing request so that chosen fields can be changed before a
         * new one is built; a null message leaves every field null after the super call.
         */
        public Builder(GetTopicListReq message) {
            super(message);
            if (message == null) return;
            this.user_id = message.user_id;
            this.game_id = message.game_id;
            this.area_id = message.area_id;
            this.from_index = message.from_index;
            this.num = message.num;
            this.client_type = message.client_type;
            this.no_compress = message.no_compress;
            this.tag_id = message.tag_id;
        }

        /**
         * The setters store their value as given, null included, with no range check; from_index
         * and num are only checked for presence at build().
         */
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

        public Builder no_compress(Integer no_compress) {
            this.no_compress = no_compress;
            return this;
        }

        public Builder tag_id(Integer tag_id) {
            this.tag_id = tag_id;
            return this;
        }

        @Override
        public GetTopicListReq build() {
            // Checks the fields marked REQUIRED, from_index and num, before the private
            // constructor copies the builder; if it ran after construction, an incomplete request
            // would already exist.
            checkRequiredFields();
            return new GetTopicListReq(this);
        }
    }

}
