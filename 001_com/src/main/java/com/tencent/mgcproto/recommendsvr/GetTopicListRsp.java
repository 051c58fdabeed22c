/*
 * Defines the immutable reply to the topic list request: a REQUIRED result code, a repeated list
 * of RecommendItem entries, and optional last-package, game id and relay flags. The Builder
 * gathers the values, and build() checks the REQUIRED result field before passing the builder to
 * the private constructor. That constructor delegates to the public one, where the list is wrapped
 * by immutableCopyOf. equals and hashCode cover all five fields, and the hash is cached after
 * first use.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetTopicListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    /**
     * This is the empty-list default; like the other DEFAULT_ constants it is not applied by the
     * constructors, so an unset list is whatever immutableCopyOf makes of the builder's value.
     */
    public static final List<RecommendItem> DEFAULT_RECOMMEND_LIST = Collections.emptyList();
    public static final Integer DEFAULT_LAST_PACKAGE = 0;
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final Integer DEFAULT_RELAY = 0;

    /**
     * uint32 结果码
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * RecommendItem 推荐节目列表
     */
    @ProtoField(tag = 2, label = Label.REPEATED, messageType = RecommendItem.class)
    public final List<RecommendItem> recommend_list;

    /**
     * uint32 是否最后一个包
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer last_package;

    /**
     * uint32 游戏标识
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer game_id;

    /**
     * uint32 切换大区标记：0表示默认不切换，1表示切换大区
     */
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer relay;

    public GetTopicListRsp(Integer result, List<RecommendItem> recommend_list, Integer last_package, Integer game_id, Integer relay) {
        this.result = result;
        // The list is the only field not stored exactly as given; it passes through
        // immutableCopyOf, while the scalars are assigned directly.
        this.recommend_list = immutableCopyOf(recommend_list);
        this.last_package = last_package;
        this.game_id = game_id;
        this.relay = relay;
    }

    private GetTopicListRsp(Builder builder) {
        this(builder.result, builder.recommend_list, builder.last_package, builder.game_id, builder.relay);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetTopicListRsp)) return false;
        GetTopicListRsp o1 = (GetTopicListRsp) o;
        return equals(result, o1.result)
                && equals(recommend_list, o1.recommend_list)
                && equals(last_package, o1.last_package)
                && equals(game_id, o1.game_id)
                && equals(relay, o1.relay);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A value of 0 means not yet computed, so a reply that hashes to 0 is recomputed on each
        // call.
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            // A null list contributes 1 rather than 0, which equals List.hashCode() of an empty
            // list, so a null recommend_list and an empty one give the same hash.
            result = result * 37 + (recommend_list != null ? recommend_list.hashCode() : 1);
            result = result * 37 + (last_package != null ? last_package.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (relay != null ? relay.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetTopicListRsp> {

        public Integer result;
        public List<RecommendItem> recommend_list;
        public Integer last_package;
        public Integer game_id;
        public Integer relay;

        public Builder() {
        }

        /**
         * The scalars are assigned directly and the list goes through copyOf; a null message
         * leaves every field null after the super call.
         */
        public Builder(GetTopicListRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.recommend_list = copyOf(message.recommend_list);
            this.last_package = message.last_package;
            this.game_id = message.game_id;
            this.relay = message.relay;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * Passes the list through checkForNulls before storing it, unlike the scalar setters,
         * which store their argument directly.
         */
        public Builder recommend_list(List<RecommendItem> recommend_list) {
            this.recommend_list = checkForNulls(recommend_list);
            return this;
        }

        public Builder last_package(Integer last_package) {
            this.last_package = last_package;
            return this;
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder relay(Integer relay) {
            this.relay = relay;
            return this;
        }

        @Override
        public GetTopicListRsp build() {
            // Only result is REQUIRED here, so a reply with no list, last_package, game_id or
            // relay set still builds.
            checkRequiredFields();
            return new GetTopicListRsp(this);
        }
    }

}
