/*
 * Holds a protobuf response message with three repeated fields (a VideoItem list and two
 * ByteString lists) beside four UINT32 scalars, of which result is the only required one. The
 * nested Builder collects values, passing each list setter's argument through checkForNulls, and
 * build() checks required fields before the private constructor forwards to the public one. The
 * public constructor passes lists through immutableCopyOf while storing scalars as given. equals
 * and hashCode cover all seven fields, and the hash is cached after it is first computed.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetVideoListsRsp extends Message {

    /**
     * As in the request, the constructors never apply these defaults, so a scalar left unset stays
     * null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final Integer DEFAULT_TAG_ID = 0;
    public static final List<VideoItem> DEFAULT_VIDEO_LIST = Collections.emptyList();
    public static final Integer DEFAULT_RELAY = 0;
    public static final List<ByteString> DEFAULT_SHOW_LABEL_LIST = Collections.emptyList();
    public static final List<ByteString> DEFAULT_LABEL_LIST = Collections.emptyList();
    /**
     * 返回值
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;
    /**
     * 请求中的游戏id
     */
    @ProtoField(tag = 2, type = UINT32)
    public final Integer game_id;
    /**
     * 请求中的标签 id
     */
    @ProtoField(tag = 3, type = UINT32)
    public final Integer tag_id;
    /**
     * 拉取到的视频列表
     */
    @ProtoField(tag = 4, label = REPEATED, messageType = VideoItem.class)
    public final List<VideoItem> video_list;
    @ProtoField(tag = 5, type = UINT32)
    public final Integer relay;
    /**
     * Each element of this repeated BYTES field is its own ByteString entry.
     */
    @ProtoField(tag = 6, type = BYTES, label = REPEATED)
    public final List<ByteString> show_label_list;
    @ProtoField(tag = 7, type = BYTES, label = REPEATED)
    public final List<ByteString> label_list;

    /**
     * This runs only from Builder.build() after the required-field check; it reuses the public
     * constructor and then passes the builder to the base class.
     */
    private GetVideoListsRsp(Builder builder) {
        this(builder.result, builder.game_id, builder.tag_id, builder.video_list, builder.relay, builder.show_label_list, builder.label_list);
        setBuilder(builder);
    }

    public GetVideoListsRsp(Integer result, Integer game_id, Integer tag_id, List<VideoItem> video_list, Integer relay, List<ByteString> show_label_list, List<ByteString> label_list) {
        this.result = result;
        this.game_id = game_id;
        this.tag_id = tag_id;
        // Lists go through immutableCopyOf, unlike the scalar fields, which are assigned directly.
        this.video_list = immutableCopyOf(video_list);
        this.relay = relay;
        this.show_label_list = immutableCopyOf(show_label_list);
        this.label_list = immutableCopyOf(label_list);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetVideoListsRsp)) return false;
        GetVideoListsRsp o2 = (GetVideoListsRsp) o;
        return equals(result, o2.result)
                && equals(game_id, o2.game_id)
                && equals(tag_id, o2.tag_id)
                && equals(video_list, o2.video_list)
                && equals(relay, o2.relay)
                && equals(show_label_list, o2.show_label_list)
                && equals(label_list, o2.label_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The prefix this. is needed because the local variable result shadows the field of
            // the same name.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
            // A null list adds 1 rather than the 0 used for null scalars; for example, with result
            // 0 and game_id and tag_id null the running value is 0, and a null video_list then
            // makes it 0*37+1 = 1.
            result = result * 37 + (video_list != null ? video_list.hashCode() : 1);
            result = result * 37 + (relay != null ? relay.hashCode() : 0);
            result = result * 37 + (show_label_list != null ? show_label_list.hashCode() : 1);
            result = result * 37 + (label_list != null ? label_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetVideoListsRsp> {

        public Integer result;
        public Integer game_id;
        public Integer tag_id;
        public List<VideoItem> video_list;
        public Integer relay;
        public List<ByteString> show_label_list;
        public List<ByteString> label_list;

        public Builder() {
        }

        /**
         * Scalars are assigned directly while each list passes through copyOf; a null message
         * returns early and leaves every field null.
         */
        public Builder(GetVideoListsRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.game_id = message.game_id;
            this.tag_id = message.tag_id;
            this.video_list = copyOf(message.video_list);
            this.relay = message.relay;
            this.show_label_list = copyOf(message.show_label_list);
            this.label_list = copyOf(message.label_list);
        }

        /**
         * 返回值
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 请求中的游戏id
         */
        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        /**
         * 请求中的标签 id
         */
        public Builder tag_id(Integer tag_id) {
            this.tag_id = tag_id;
            return this;
        }

        /**
         * 拉取到的视频列表
         */
        public Builder video_list(List<VideoItem> video_list) {
            // The list's elements are screened by checkForNulls before the list is stored; the
            // other two list setters do the same.
            this.video_list = checkForNulls(video_list);
            return this;
        }

        public Builder relay(Integer relay) {
            this.relay = relay;
            return this;
        }

        public Builder show_label_list(List<ByteString> show_label_list) {
            this.show_label_list = checkForNulls(show_label_list);
            return this;
        }

        public Builder label_list(List<ByteString> label_list) {
            this.label_list = checkForNulls(label_list);
            return this;
        }

        @Override
        public GetVideoListsRsp build() {
            // result is the only REQUIRED field, so a builder without it fails here before any
            // message is made.
            checkRequiredFields();
            return new GetVideoListsRsp(this);
        }
    }

}
