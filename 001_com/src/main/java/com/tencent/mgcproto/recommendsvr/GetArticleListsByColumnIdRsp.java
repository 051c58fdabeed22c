/*
 * Wire protobuf response message for an article-list query: a required uint32 result, optional
 * game_id, column_id and relay, a repeated list of RecommendItem messages, and two bytes fields.
 * The list gets extra handling at three points: the constructor stores the result of
 * immutableCopyOf, the builder's copy constructor uses copyOf, and the news_list setter runs
 * checkForNulls on the list. build() checks the required fields before the private constructor
 * copies the values and calls setBuilder. equals covers all seven fields, and hashCode caches a
 * value folded from them in tag order.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetArticleListsByColumnIdRsp extends Message {

    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_COLUMN_ID = Integer.valueOf(0);
    /**
     * This empty list is the declared default for news_list, and the constructors don't substitute
     * it.
     */
    public static final List<RecommendItem> DEFAULT_NEWS_LIST = Collections.emptyList();
    public static final Integer DEFAULT_RELAY = Integer.valueOf(0);
    public static final ByteString DEFAULT_PIC_URL_PREFIX = ByteString.EMPTY;
    public static final ByteString DEFAULT_COLUMN_BANNER_PIC = ByteString.EMPTY;
    /**
     * result is the only REQUIRED field, so build() rejects a builder without it; the public
     * constructor doesn't check it.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer game_id;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer column_id;
    /**
     * A repeated field whose element type is the RecommendItem message class named in messageType.
     */
    @ProtoField(label = Label.REPEATED, tag = 4, messageType = RecommendItem.class)
    public final List<RecommendItem> news_list;
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer relay;
    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString pic_url_prefix;
    @ProtoField(tag = 7, type = Datatype.BYTES)
    public final ByteString column_banner_pic;

    public GetArticleListsByColumnIdRsp(Integer result, Integer game_id, Integer column_id, List<RecommendItem> news_list, Integer relay, ByteString pic_url_prefix, ByteString column_banner_pic) {
        this.result = result;
        this.game_id = game_id;
        this.column_id = column_id;
        // The list is stored as the value returned by the base class's immutableCopyOf, not as the
        // reference that was passed in.
        this.news_list = immutableCopyOf(news_list);
        this.relay = relay;
        this.pic_url_prefix = pic_url_prefix;
        this.column_banner_pic = column_banner_pic;
    }

    private GetArticleListsByColumnIdRsp(Builder builder) {
        this(builder.result, builder.game_id, builder.column_id, builder.news_list, builder.relay, builder.pic_url_prefix, builder.column_banner_pic);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Lists are compared through the same null-aware equals as the scalar fields, and the
        // chain stops at the first mismatch.
        return obj == this ? true : obj instanceof GetArticleListsByColumnIdRsp ? equals(result, ((GetArticleListsByColumnIdRsp) obj).result) && equals(game_id, ((GetArticleListsByColumnIdRsp) obj).game_id) && equals(column_id, ((GetArticleListsByColumnIdRsp) obj).column_id) && equals(news_list, ((GetArticleListsByColumnIdRsp) obj).news_list) && equals(relay, ((GetArticleListsByColumnIdRsp) obj).relay) && equals(pic_url_prefix, ((GetArticleListsByColumnIdRsp) obj).pic_url_prefix) && equals(column_banner_pic, ((GetArticleListsByColumnIdRsp) obj).column_banner_pic) : false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // A null news_list counts as 1, while every other null field counts as 0. With result
            // 0 and all else null, this line gives (0*37+1)*37 = 37, the next gives (37*37+0)*37 =
            // 50653, and the null banner adds nothing, so the hash is 50653.
            i = ((((result != null ? result.hashCode() : 0) * 37 + (game_id != null ? game_id.hashCode() : 0)) * 37 + (column_id != null ? column_id.hashCode() : 0)) * 37 + (news_list != null ? news_list.hashCode() : 1)) * 37;
            int hashCode = (((relay != null ? relay.hashCode() : 0) + i) * 37 + (pic_url_prefix != null ? pic_url_prefix.hashCode() : 0)) * 37;
            // The last field is added without a further multiplication, which matches the scheme
            // used for the earlier fields.
            if (column_banner_pic != null) {
                hashCode += column_banner_pic.hashCode();
            }
            i = hashCode;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GetArticleListsByColumnIdRsp> {

        public Integer result;
        public Integer game_id;
        public Integer column_id;
        public List<RecommendItem> news_list;
        public Integer relay;
        public ByteString pic_url_prefix;
        public ByteString column_banner_pic;

        public Builder() {
        }

        public Builder(GetArticleListsByColumnIdRsp message) {
            super(message);
            if (message != null) {
                result = message.result;
                game_id = message.game_id;
                column_id = message.column_id;
                // The builder takes the list through copyOf rather than sharing the message's own
                // field.
                news_list = GetArticleListsByColumnIdRsp.copyOf(message.news_list);
                relay = message.relay;
                pic_url_prefix = message.pic_url_prefix;
                column_banner_pic = message.column_banner_pic;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder column_id(Integer column_id) {
            this.column_id = column_id;
            return this;
        }

        public Builder news_list(List<RecommendItem> news_list) {
            // The list passes through checkForNulls before it is stored, so it is checked when set
            // instead of at build().
            this.news_list = checkForNulls(news_list);
            return this;
        }

        public Builder relay(Integer relay) {
            this.relay = relay;
            return this;
        }

        public Builder pic_url_prefix(ByteString pic_url_prefix) {
            this.pic_url_prefix = pic_url_prefix;
            return this;
        }

        public Builder column_banner_pic(ByteString column_banner_pic) {
            this.column_banner_pic = column_banner_pic;
            return this;
        }

        @Override
        public GetArticleListsByColumnIdRsp build() {
            // The required check comes before construction, so a builder with no result never
            // reaches the private constructor.
            checkRequiredFields();
            return new GetArticleListsByColumnIdRsp(this);
        }
    }
}
