/*
 * Defines the response to the new-player list request: a required result code, repeated
 * RecommendItem entries and optional paging and display fields. Instances come from the public
 * constructor or from Builder.build(), which checks result first. The constructor passes
 * recommend_list through immutableCopyOf and stores everything else directly. equals and hashCode
 * cover all six fields, and the hash is cached once it is nonzero.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetNewPlayerListRsp extends Message {

    /**
     * Zero or empty defaults per field. They are declared but not applied by this constructor.
     */
    public static final Integer DEFAULT_RESULT         = Integer.valueOf(0);
    public static final List<RecommendItem> DEFAULT_RECOMMEND_LIST = Collections.emptyList();
    public static final Integer DEFAULT_LAST_PACKAGE   = Integer.valueOf(0);
    public static final Integer DEFAULT_GAME_ID        = Integer.valueOf(0);
    public static final Integer DEFAULT_RELAY          = Integer.valueOf(0);
    public static final ByteString  DEFAULT_PIC_URL_PREFIX = ByteString.EMPTY;

    /**
     * result is the only REQUIRED field, and it is enforced in build() only.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = RecommendItem.class)
    public final List<RecommendItem> recommend_list;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer last_package;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer game_id;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer relay;

    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString pic_url_prefix;

    /**
     * Only the list field goes through immutableCopyOf. Every other argument is stored as passed.
     */
    public GetNewPlayerListRsp(Integer result, List<RecommendItem> recommend_list, Integer last_package, Integer game_id, Integer relay, ByteString pic_url_prefix) {
        this.result = result;
        this.recommend_list = immutableCopyOf(recommend_list);
        this.last_package = last_package;
        this.game_id = game_id;
        this.relay = relay;
        this.pic_url_prefix = pic_url_prefix;
    }

    /**
     * Must call this(...) first, then attach the builder with setBuilder.
     */
    private GetNewPlayerListRsp(Builder builder) {
        this(builder.result, builder.recommend_list, builder.last_package, builder.game_id, builder.relay, builder.pic_url_prefix);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetNewPlayerListRsp)) return false;
        GetNewPlayerListRsp o = (GetNewPlayerListRsp) other;
        return equals(result, o.result)
                && equals(recommend_list, o.recommend_list)
                && equals(last_package, o.last_package)
                && equals(game_id, o.game_id)
                && equals(relay, o.relay)
                && equals(pic_url_prefix, o.pic_url_prefix);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            // A null list adds 1, not 0. Example: with every field null, the steps give 0, 1, 37,
            // 1369, 50653 and 1874161.
            result = result * 37 + (recommend_list != null ? recommend_list.hashCode() : 1);
            result = result * 37 + (last_package != null ? last_package.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (relay != null ? relay.hashCode() : 0);
            result = result * 37 + (pic_url_prefix != null ? pic_url_prefix.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetNewPlayerListRsp> {

        public Integer result;
        public List<RecommendItem> recommend_list;
        public Integer last_package;
        public Integer game_id;
        public Integer relay;
        public ByteString pic_url_prefix;

        public Builder() {
        }

        /**
         * super(message) runs before the null check, so a null message gives an empty builder. The
         * list goes through copyOf, and the scalars are assigned directly.
         */
        public Builder(GetNewPlayerListRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.recommend_list = copyOf(message.recommend_list);
            this.last_package = message.last_package;
            this.game_id = message.game_id;
            this.relay = message.relay;
            this.pic_url_prefix = message.pic_url_prefix;
        }

        public Builder result(Integer  result) {
            this.result = result;
            return this;
        }

        /**
         * Only the list setter routes its argument through checkForNulls. The other setters store
         * values unchanged.
         */
        public Builder recommend_list(List<RecommendItem>  recommend_list) {
            this.recommend_list = checkForNulls(recommend_list);
            return this;
        }

        public Builder last_package(Integer  last_package) {
            this.last_package = last_package;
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

        public Builder pic_url_prefix(ByteString  pic_url_prefix) {
            this.pic_url_prefix = pic_url_prefix;
            return this;
        }

        @Override
        public GetNewPlayerListRsp build() {
            // Required-field validation happens here, before the private builder constructor runs.
            checkRequiredFields();
            return new GetNewPlayerListRsp(this);
        }
    }
}
