/*
 * Response message carrying a required result code on tag 1 and optional game_id, tag_id, tag_type
 * and game_userid values. It also holds two repeated message lists of RecommendItem and VideoItem,
 * a relay value, and two repeated byte-string lists, show_label_list and label_list. Each list
 * goes through immutableCopyOf when the message is constructed and through copyOf when a builder
 * is seeded from a message. build enforces result, and equals and hashCode span all ten fields in
 * tag order.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetCommonListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_GAME_ID = 0;
    public static final Integer DEFAULT_TAG_ID = 0;
    public static final Integer DEFAULT_TAG_TYPE = 0;
    public static final ByteString DEFAULT_GAME_USERID = ByteString.EMPTY;
    /**
     * Empty-list defaults for the repeated fields; Collections.emptyList is shared and
     * unmodifiable.
     */
    public static final List<RecommendItem> DEFAULT_NEWS_LIST = Collections.emptyList();
    public static final List<VideoItem> DEFAULT_VIDEO_LIST = Collections.emptyList();
    public static final Integer DEFAULT_RELAY = 0;
    public static final List<ByteString> DEFAULT_SHOW_LABEL_LIST = Collections.emptyList();
    public static final List<ByteString> DEFAULT_LABEL_LIST = Collections.emptyList();

    @ProtoField(
        tag = 1,
        type = Datatype.UINT32,
        label = Label.REQUIRED
    )
    public final Integer result;

    @ProtoField(
        tag = 2,
        type = Datatype.UINT32
    )
    public final Integer game_id;

    @ProtoField(
        tag = 3,
        type = Datatype.UINT32
    )
    public final Integer tag_id;

    @ProtoField(
        tag = 4,
        type = Datatype.UINT32
    )
    public final Integer tag_type;

    @ProtoField(
        tag = 5,
        type = Datatype.BYTES
    )
    public final ByteString game_userid;

    /**
     * Repeated message fields name their element class in messageType instead of giving a
     * Datatype.
     */
    @ProtoField(
        tag = 6,
        label = Label.REPEATED, messageType = RecommendItem.class
    )
    public final List<RecommendItem> news_list;

    @ProtoField(
        tag = 7,
        label = Label.REPEATED, messageType = VideoItem.class
    )
    public final List<VideoItem> video_list;

    @ProtoField(
        tag = 8,
        type = Datatype.UINT32
    )
    public final Integer relay;

    /**
     * Repeated scalar fields combine Datatype.BYTES with the REPEATED label, so each element is
     * one ByteString.
     */
    @ProtoField(
        tag = 9,
        type = Datatype.BYTES,
        label = Label.REPEATED
    )
    public final List<ByteString> show_label_list;

    @ProtoField(
        tag = 10,
        type = Datatype.BYTES,
        label = Label.REPEATED
    )
    public final List<ByteString> label_list;

    /**
     * Scalars are stored as passed, while the four lists go through immutableCopyOf before they
     * are kept. Parameters follow tag order.
     */
    public GetCommonListRsp(Integer result, Integer game_id, Integer tag_id, Integer tag_type, ByteString game_userid, List<RecommendItem> news_list, List<VideoItem> video_list, Integer relay, List<ByteString> show_label_list, List<ByteString> label_list) {
        this.result = result;
        this.game_id = game_id;
        this.tag_id = tag_id;
        this.tag_type = tag_type;
        this.game_userid = game_userid;
        this.news_list = immutableCopyOf(news_list);
        this.video_list = immutableCopyOf(video_list);
        this.relay = relay;
        this.show_label_list = immutableCopyOf(show_label_list);
        this.label_list = immutableCopyOf(label_list);
    }

    private GetCommonListRsp(Builder builder) {
        this(builder.result, builder.game_id, builder.tag_id, builder.tag_type, builder.game_userid, builder.news_list, builder.video_list, builder.relay, builder.show_label_list, builder.label_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof GetCommonListRsp)) return false;
        GetCommonListRsp o2 = (GetCommonListRsp) o;
        // List fields compare with List.equals, so the same elements in a different order make two
        // messages unequal.
        return equals(result, o2.result)
                && equals(game_id, o2.game_id)
                && equals(tag_id, o2.tag_id)
                && equals(tag_type, o2.tag_type)
                && equals(game_userid, o2.game_userid)
                && equals(news_list, o2.news_list)
                && equals(video_list, o2.video_list)
                && equals(relay, o2.relay)
                && equals(show_label_list, o2.show_label_list)
                && equals(label_list, o2.label_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if(result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
            result = result * 37 + (tag_type != null ? tag_type.hashCode() : 0);
            result = result * 37 + (game_userid != null ? game_userid.hashCode() : 0);
            // A null list adds 1, and an empty list's List.hashCode is also 1, so null and empty
            // lists hash alike. With all scalars null and all lists empty, the steps give 0, then
            // 1, 38, 1406, 52023, and finally 1924852.
            result = result * 37 + (news_list != null ? news_list.hashCode() : 1);
            result = result * 37 + (video_list != null ? video_list.hashCode() : 1);
            result = result * 37 + (relay != null ? relay.hashCode() : 0);
            result = result * 37 + (show_label_list != null ? show_label_list.hashCode() : 1);
            result = result * 37 + (label_list != null ? label_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCommonListRsp> {

        public Integer result;
        public Integer game_id;
        public Integer tag_id;
        public Integer tag_type;
        public ByteString game_userid;
        public List<RecommendItem> news_list;
        public List<VideoItem> video_list;
        public Integer relay;
        public List<ByteString> show_label_list;
        public List<ByteString> label_list;

        public Builder() {
        }

        /**
         * Seeds a builder for editing: scalars are shared directly, while lists pass through
         * copyOf.
         */
        public Builder(GetCommonListRsp message) {
            super(message);
            if(message == null) return;
            this.result = message.result;
            this.game_id = message.game_id;
            this.tag_id = message.tag_id;
            this.tag_type = message.tag_type;
            this.game_userid = message.game_userid;
            this.news_list = copyOf(message.news_list);
            this.video_list = copyOf(message.video_list);
            this.relay = message.relay;
            this.show_label_list = copyOf(message.show_label_list);
            this.label_list = copyOf(message.label_list);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder tag_id(Integer tag_id) {
            this.tag_id = tag_id;
            return this;
        }

        public Builder tag_type(Integer tag_type) {
            this.tag_type = tag_type;
            return this;
        }

        public Builder game_userid(ByteString game_userid) {
            this.game_userid = game_userid;
            return this;
        }

        public Builder news_list(List<RecommendItem> news_list) {
            // checkForNulls screens the incoming list before it replaces the builder's list. The
            // previous list is dropped, not merged.
            this.news_list = checkForNulls(news_list);
            return this;
        }

        public Builder video_list(List<VideoItem> video_list) {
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
        public GetCommonListRsp build() {
            // Only result is REQUIRED, so build fails just when result is null. Unset lists are
            // handed to the constructor as they are.
            checkRequiredFields();
            return new GetCommonListRsp(this);
        }
    }
}
