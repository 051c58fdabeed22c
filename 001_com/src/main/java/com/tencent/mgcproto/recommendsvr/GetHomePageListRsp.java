/*
 * Defines the response to the home-page list request: a required result code, a repeated list of
 * RecommendItem messages and optional paging, identity and display fields. Callers build instances
 * either through the public constructor or through Builder.build(), which checks the required
 * result field first. Both list fields pass through immutableCopyOf in the constructor, while
 * scalar and byte fields are stored as given. equals and hashCode cover all eight fields, and the
 * hash is cached after the first nonzero computation.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetHomePageListRsp extends Message {

    /**
     * Zero or empty defaults for each field, with empty lists for the repeated ones. The
     * constructor does not use them.
     */
    public static final Integer DEFAULT_RESULT         = Integer.valueOf(0);
    public static final List<RecommendItem> DEFAULT_RECOMMEND_LIST = Collections.emptyList();
    public static final Integer DEFAULT_LAST_PACKAGE   = Integer.valueOf(0);
    public static final ByteString  DEFAULT_GAME_USER_ID   = ByteString.EMPTY;
    public static final Integer DEFAULT_GAME_ID        = Integer.valueOf(0);
    public static final Integer DEFAULT_RELAY          = Integer.valueOf(0);
    public static final List<ByteString> DEFAULT_SHOW_LABEL_LIST = Collections.emptyList();
    public static final ByteString  DEFAULT_PIC_URL_PREFIX = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    /**
     * A repeated embedded-message field. The element class is given through messageType rather
     * than a Datatype.
     */
    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = RecommendItem.class)
    public final List<RecommendItem> recommend_list;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer last_package;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString game_user_id;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer game_id;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer relay;

    /**
     * Repeated raw byte strings. On the wire each element is its own tag-7 entry.
     */
    @ProtoField(tag = 7, type = Message.Datatype.BYTES, label = Message.Label.REPEATED)
    public final List<ByteString> show_label_list;

    @ProtoField(tag = 8, type = Message.Datatype.BYTES)
    public final ByteString pic_url_prefix;

    /**
     * Lists go through immutableCopyOf, while scalars and ByteStrings are assigned directly. Only
     * result is REQUIRED, and this constructor does not check it.
     */
    public GetHomePageListRsp(Integer result, List<RecommendItem> recommend_list, Integer last_package, ByteString game_user_id, Integer game_id, Integer relay, List<ByteString> show_label_list, ByteString pic_url_prefix) {
        this.result = result;
        this.recommend_list = immutableCopyOf(recommend_list);
        this.last_package = last_package;
        this.game_user_id = game_user_id;
        this.game_id = game_id;
        this.relay = relay;
        this.show_label_list = immutableCopyOf(show_label_list);
        this.pic_url_prefix = pic_url_prefix;
    }

    /**
     * setBuilder runs after the delegating constructor, because this(...) has to be the first
     * statement.
     */
    private GetHomePageListRsp(Builder builder) {
        this(builder.result, builder.recommend_list, builder.last_package, builder.game_user_id, builder.game_id, builder.relay, builder.show_label_list, builder.pic_url_prefix);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetHomePageListRsp)) return false;
        GetHomePageListRsp o = (GetHomePageListRsp) other;
        // Equality covers all eight fields, including both lists, through the inherited null-aware
        // equals helper.
        return equals(result, o.result)
                && equals(recommend_list, o.recommend_list)
                && equals(last_package, o.last_package)
                && equals(game_user_id, o.game_user_id)
                && equals(game_id, o.game_id)
                && equals(relay, o.relay)
                && equals(show_label_list, o.show_label_list)
                && equals(pic_url_prefix, o.pic_url_prefix);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            // A null list field contributes 1 instead of 0, so a null list hashes differently from
            // a null scalar in the same position.
            result = result * 37 + (recommend_list != null ? recommend_list.hashCode() : 1);
            result = result * 37 + (last_package != null ? last_package.hashCode() : 0);
            result = result * 37 + (game_user_id != null ? game_user_id.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (relay != null ? relay.hashCode() : 0);
            result = result * 37 + (show_label_list != null ? show_label_list.hashCode() : 1);
            result = result * 37 + (pic_url_prefix != null ? pic_url_prefix.hashCode() : 0);
            // The hash is cached only here. If the computed value is 0, the next call recomputes
            // it.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetHomePageListRsp> {

        public Integer result;
        public List<RecommendItem> recommend_list;
        public Integer last_package;
        public ByteString game_user_id;
        public Integer game_id;
        public Integer relay;
        public List<ByteString> show_label_list;
        public ByteString pic_url_prefix;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. List fields go through copyOf, while the other
         * fields are assigned directly.
         */
        public Builder(GetHomePageListRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.recommend_list = copyOf(message.recommend_list);
            this.last_package = message.last_package;
            this.game_user_id = message.game_user_id;
            this.game_id = message.game_id;
            this.relay = message.relay;
            this.show_label_list = copyOf(message.show_label_list);
            this.pic_url_prefix = message.pic_url_prefix;
        }

        public Builder result(Integer  result) {
            this.result = result;
            return this;
        }

        /**
         * The list setter passes its argument through checkForNulls before storing it. The scalar
         * setters store values unchanged.
         */
        public Builder recommend_list(List<RecommendItem>  recommend_list) {
            this.recommend_list = checkForNulls(recommend_list);
            return this;
        }

        public Builder last_package(Integer  last_package) {
            this.last_package = last_package;
            return this;
        }

        public Builder game_user_id(ByteString  game_user_id) {
            this.game_user_id = game_user_id;
            return this;
        }

        public Builder game_id(Integer  game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder relay(Integer  relay) {
            this.relay = relay;
            return this;
        }

        public Builder show_label_list(List<ByteString>  show_label_list) {
            this.show_label_list = checkForNulls(show_label_list);
            return this;
        }

        public Builder pic_url_prefix(ByteString  pic_url_prefix) {
            this.pic_url_prefix = pic_url_prefix;
            return this;
        }

        @Override
        public GetHomePageListRsp build() {
            // Fails before construction when result is missing, so build() never returns a
            // response without a result code.
            checkRequiredFields();
            return new GetHomePageListRsp(this);
        }
    }
}
