/*
 * Wire protobuf request message for a paged article-list query, with eight fields: a string
 * user_id, a bytes column_name and six uint32 values, of which only from_index is required. Values
 * go through chained Builder setters; build() checks the required fields and then hands the
 * builder to the private constructor, which copies every field and then calls setBuilder. equals
 * compares all eight fields in tag order, and hashCode folds them the same way into a value cached
 * in the inherited hashCode field. The public eight-argument constructor builds a message directly
 * and skips the required check.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetArticleListsByColumnIdReq extends Message {

    public static final String DEFAULT_USER_ID = "";
    /**
     * The constructors never substitute these defaults, so any field left unset stays null in the
     * message rather than taking its default.
     */
    public static final Integer DEFAULT_GAME_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_COLUMN_ID = Integer.valueOf(0);
    public static final ByteString DEFAULT_COLUMN_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_FROM_INDEX = Integer.valueOf(0);
    public static final Integer DEFAULT_REQ_NUM = Integer.valueOf(0);
    public static final Integer DEFAULT_NO_COMPRESS = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String user_id;
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer game_id;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer column_id;
    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString column_name;
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer client_type;
    /**
     * This is the only REQUIRED field, so a builder that lacks from_index is rejected at build();
     * each other field may be null.
     */
    @ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.UINT32)
    public final Integer from_index;
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer req_num;
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer no_compress;

    /**
     * Arguments are stored exactly in parameter order with no validation, so from_index may be
     * null on this path; the order must match the field list that the private constructor passes.
     */
    public GetArticleListsByColumnIdReq(String user_id, Integer game_id, Integer column_id, ByteString column_name, Integer client_type, Integer from_index, Integer req_num, Integer no_compress) {
        this.user_id = user_id;
        this.game_id = game_id;
        this.column_id = column_id;
        this.column_name = column_name;
        this.client_type = client_type;
        this.from_index = from_index;
        this.req_num = req_num;
        this.no_compress = no_compress;
    }

    private GetArticleListsByColumnIdReq(Builder builder) {
        // All eight fields are copied before setBuilder runs, so the base class sees a fully
        // filled message.
        this(builder.user_id, builder.game_id, builder.column_id, builder.column_name, builder.client_type, builder.from_index, builder.req_num, builder.no_compress);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // The && chain stops at the first field that differs; each comparison is null-aware, and
        // an object of any other class is never equal.
        return obj == this ? true : obj instanceof GetArticleListsByColumnIdReq ? equals(user_id, ((GetArticleListsByColumnIdReq) obj).user_id) && equals(game_id, ((GetArticleListsByColumnIdReq) obj).game_id) && equals(column_id, ((GetArticleListsByColumnIdReq) obj).column_id) && equals(column_name, ((GetArticleListsByColumnIdReq) obj).column_name) && equals(client_type, ((GetArticleListsByColumnIdReq) obj).client_type) && equals(from_index, ((GetArticleListsByColumnIdReq) obj).from_index) && equals(req_num, ((GetArticleListsByColumnIdReq) obj).req_num) && equals(no_compress, ((GetArticleListsByColumnIdReq) obj).no_compress) : false;
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // This starts the fold over user_id and game_id; the next three lines keep multiplying
            // by 37 and adding each later field, null counting as 0.
            i = ((user_id != null ? user_id.hashCode() : 0) * 37 + (game_id != null ? game_id.hashCode() : 0)) * 37;
            int hashCode = ((((column_id != null ? column_id.hashCode() : 0) + i) * 37 + (column_name != null ? column_name.hashCode() : 0)) * 37 + (client_type != null ? client_type.hashCode() : 0)) * 37;
            // With from_index 10, req_num 20 and every other field null, this gives (10*37+20)*37
            // = 14430, and a null no_compress adds 0 for a final hash of 14430.
            int hashCode2 = (((from_index != null ? from_index.hashCode() : 0) + hashCode) * 37 + (req_num != null ? req_num.hashCode() : 0)) * 37;
            // The variable i is reused here for the last field's hash and is then summed with the
            // running total.
            if (no_compress != null) {
                i = no_compress.hashCode();
            } else {
                i = 0;
            }
            i += hashCode2;
            // A result of 0 is never seen as cached, so such a message rehashes on each call.
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GetArticleListsByColumnIdReq> {

        public String user_id;
        public Integer game_id;
        public Integer column_id;
        public ByteString column_name;
        public Integer client_type;
        public Integer from_index;
        public Integer req_num;
        public Integer no_compress;

        public Builder() {
        }

        /**
         * Every field, the required from_index included, is copied so that the message can be
         * edited and rebuilt; a null message gives an empty builder.
         */
        public Builder(GetArticleListsByColumnIdReq message) {
            super(message);
            if (message != null) {
                user_id = message.user_id;
                game_id = message.game_id;
                column_id = message.column_id;
                column_name = message.column_name;
                client_type = message.client_type;
                from_index = message.from_index;
                req_num = message.req_num;
                no_compress = message.no_compress;
            }
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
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

        public Builder column_name(ByteString column_name) {
            this.column_name = column_name;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder from_index(Integer from_index) {
            this.from_index = from_index;
            return this;
        }

        public Builder req_num(Integer req_num) {
            this.req_num = req_num;
            return this;
        }

        public Builder no_compress(Integer no_compress) {
            this.no_compress = no_compress;
            return this;
        }

        @Override
        public GetArticleListsByColumnIdReq build() {
            // The required check has to run before the constructor call so that an incomplete
            // builder fails instead of producing a message with no from_index.
            checkRequiredFields();
            return new GetArticleListsByColumnIdReq(this);
        }
    }
}
