/*
 * Defines the immutable reply to the video list request. It holds a REQUIRED result code, a
 * repeated list of VideoItem entries, a repeated list of bytes labels, and optional last-package,
 * game id and relay flags. The Builder collects the values, and build() checks the REQUIRED result
 * before the private constructor delegates to the public one. The public constructor wraps both
 * lists with immutableCopyOf. equals and hashCode cover all six fields, and the hash is cached
 * after first use.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetVideoListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    /**
     * This empty-list default, like DEFAULT_LABEL_LIST below, is not applied by the constructors;
     * the builder's list value goes through immutableCopyOf instead.
     */
    public static final List<VideoItem> DEFAULT_RECOMMEND_LIST = Collections.emptyList();
    public static final Integer DEFAULT_LAST_PACKAGE = 0;
    public static final List<ByteString> DEFAULT_LABEL_LIST = Collections.emptyList();
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final Integer DEFAULT_RELAY = 0;

    /**
     * uint32 结果码
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    /**
     * VideoItem 推荐节目列表
     */
    @ProtoField(tag = 2, label = Label.REPEATED, messageType = VideoItem.class)
    public final List<VideoItem> recommend_list;

    /**
     * uint32 是否最后一个包
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer last_package;

    /**
     * bytes 专题label列表
     */
    @ProtoField(tag = 4, label = Label.REPEATED, type = Datatype.BYTES)
    public final List<ByteString> label_list;

    /**
     * uint32 游戏标识
     */
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer game_id;

    /**
     * uint32 切换大区标记：0表示默认不切换，1表示切换大区
     */
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer relay;

    public GetVideoListRsp(Integer result, List<VideoItem> recommend_list, Integer last_package, List<ByteString> label_list, Integer game_id, Integer relay) {
        this.result = result;
        // The two list fields pass through immutableCopyOf, while the scalars are assigned
        // directly.
        this.recommend_list = immutableCopyOf(recommend_list);
        this.last_package = last_package;
        this.label_list = immutableCopyOf(label_list);
        this.game_id = game_id;
        this.relay = relay;
    }

    private GetVideoListRsp(Builder builder) {
        this(builder.result, builder.recommend_list, builder.last_package, builder.label_list, builder.game_id, builder.relay);
        setBuilder(builder);
    }

    /**
     * Equality compares all six fields pairwise, so two replies with the same items in a different
     * order are not equal, since List equality is order-sensitive.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetVideoListRsp)) return false;
        GetVideoListRsp o1 = (GetVideoListRsp) o;
        return equals(result, o1.result)
                && equals(recommend_list, o1.recommend_list)
                && equals(last_package, o1.last_package)
                && equals(label_list, o1.label_list)
                && equals(game_id, o1.game_id)
                && equals(relay, o1.relay);
    }

    @Override
    public int hashCode() {
        // A value of 0 means not yet computed, so a reply whose hash is 0 is recomputed each call.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            // Each null list contributes 1, the same as an empty list's List.hashCode(); for
            // example, with only result = 0 and both lists null, the steps run 0, 0*37+1 = 1, 37,
            // 37*37+1 = 1370, and then multiply by 37 twice.
            result = result * 37 + (recommend_list != null ? recommend_list.hashCode() : 1);
            result = result * 37 + (last_package != null ? last_package.hashCode() : 0);
            result = result * 37 + (label_list != null ? label_list.hashCode() : 1);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (relay != null ? relay.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetVideoListRsp> {

        public Integer result;
        public List<VideoItem> recommend_list;
        public Integer last_package;
        public List<ByteString> label_list;
        public Integer game_id;
        public Integer relay;

        public Builder() {
        }

        /**
         * The scalars are copied directly and both lists go through copyOf; a null message leaves
         * every field null after the super call.
         */
        public Builder(GetVideoListRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.recommend_list = copyOf(message.recommend_list);
            this.last_package = message.last_package;
            this.label_list = copyOf(message.label_list);
            this.game_id = message.game_id;
            this.relay = message.relay;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * Both list setters run their argument through checkForNulls before storing it, unlike the
         * scalar setters.
         */
        public Builder recommend_list(List<VideoItem> recommend_list) {
            this.recommend_list = checkForNulls(recommend_list);
            return this;
        }

        public Builder last_package(Integer last_package) {
            this.last_package = last_package;
            return this;
        }

        public Builder label_list(List<ByteString> label_list) {
            this.label_list = checkForNulls(label_list);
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
        public GetVideoListRsp build() {
            // Only result is REQUIRED, so a reply with empty or unset lists and flags still
            // builds.
            checkRequiredFields();
            return new GetVideoListRsp(this);
        }
    }

}
