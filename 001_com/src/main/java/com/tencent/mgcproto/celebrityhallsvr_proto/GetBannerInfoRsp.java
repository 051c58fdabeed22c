/*
 * Immutable Wire reply describing a user's banner: a required result and error text, follow and
 * celebrity flags, follow and fan counts, and byte-string fields for auth info, nickname, a log
 * url and an auth reason. It also holds a repeated list of tag_info entries and a floating-page
 * flag. It is built through the twelve-argument constructor or the Builder, whose build() enforces
 * the required result before the private constructor delegates to the public one. The tags list is
 * the one field not stored as given: the constructor passes it through immutableCopyOf, and the
 * builder side uses checkForNulls and copyOf. equals and hashCode cover all twelve fields.
 */
package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetBannerInfoRsp extends Message {

    public static final String DEFAULT_ERROR_MSG = "";
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_IS_FOLLOW = 0;
    public static final Integer DEFAULT_IS_CELEBRITY = 0;
    public static final Integer DEFAULT_FOLLOW_NUM = 0;
    public static final Integer DEFAULT_FANS_NUM = 0;
    /**
     * Byte-string fields default to ByteString.EMPTY and the list to an empty list. Nothing in
     * this class applies these defaults, so unset scalar and byte-string fields stay null.
     */
    public static final ByteString DEFAULT_AUTH_INFO = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_LOG_URL = ByteString.EMPTY;
    public static final List<tag_info> DEFAULT_TAGS = Collections.emptyList();
    public static final Integer DEFAULT_NEED_FLOAT_PAGE = 0;
    public static final ByteString DEFAULT_AUTH_REASON = ByteString.EMPTY;
    /**
     * 是否需要浮窗展示
     */
    @ProtoField(tag = 11, type = Datatype.UINT32)
    public final Integer need_float_page;
    /**
     * 是否为名人
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer is_celebrity;
    /**
     * Held as raw bytes rather than a String, so any text decoding is left to the reader; the same
     * holds for nickname, auth_reason and log_url.
     */
    @ProtoField(tag = 7, type = Datatype.BYTES)
    public final ByteString auth_info;
    /**
     * 用户昵称
     */
    @ProtoField(tag = 8, type = Datatype.BYTES)
    public final ByteString nickname;
    @ProtoField(tag = 12, type = Datatype.BYTES)
    public final ByteString auth_reason;
    /**
     * 返回值说明
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;
    /**
     * 粉丝数量
     */
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer fans_num;
    /**
     * A repeated field whose element type comes from messageType tag_info rather than a scalar
     * Datatype.
     */
    @ProtoField(tag = 10, label = Label.REPEATED, messageType = tag_info.class)
    public final List<tag_info> tags;
    /**
     * 是否关注该人物
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer is_follow;
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer follow_num;
    /**
     * The only REQUIRED field; every other field may be absent. As a UINT32 in an Integer, values
     * from 2^31 up appear negative.
     */
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.UINT32)
    public final Integer result;
    @ProtoField(tag = 9, type = Datatype.BYTES)
    public final ByteString log_url;

    /**
     * The twelve parameters run in tag order 1 through 12, which differs from the field
     * declaration order. Swapping two Integer or two ByteString arguments still compiles, so
     * positional callers must follow tag order.
     */
    public GetBannerInfoRsp(Integer result, String error_msg, Integer is_follow, Integer is_celebrity, Integer follow_num, Integer fans_num, ByteString auth_info, ByteString nickname, ByteString log_url, List<tag_info> tags, Integer need_float_page, ByteString auth_reason) {
        this.result = result;
        this.error_msg = error_msg;
        this.is_follow = is_follow;
        this.is_celebrity = is_celebrity;
        this.follow_num = follow_num;
        this.fans_num = fans_num;
        this.auth_info = auth_info;
        this.nickname = nickname;
        this.log_url = log_url;
        // Unlike the other eleven fields, the list goes through immutableCopyOf instead of being
        // assigned as given.
        this.tags = immutableCopyOf(tags);
        this.need_float_page = need_float_page;
        this.auth_reason = auth_reason;
    }

    private GetBannerInfoRsp(Builder builder) {
        // Passes the builder's fields positionally in tag order, then hands the builder to the
        // base class.
        this(builder.result, builder.error_msg, builder.is_follow, builder.is_celebrity, builder.follow_num, builder.fans_num, builder.auth_info, builder.nickname, builder.log_url, builder.tags, builder.need_float_page, builder.auth_reason);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetBannerInfoRsp)) return false;
        GetBannerInfoRsp o = (GetBannerInfoRsp) obj;
        return equals(result, o.result)
                && equals(error_msg, o.error_msg)
                && equals(is_follow, o.is_follow)
                && equals(is_celebrity, o.is_celebrity)
                && equals(follow_num, o.follow_num)
                && equals(fans_num, o.fans_num)
                && equals(auth_info, o.auth_info)
                && equals(nickname, o.nickname)
                && equals(log_url, o.log_url)
                && equals(tags, o.tags)
                && equals(need_float_page, o.need_float_page)
                && equals(auth_reason, o.auth_reason);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields are folded in tag order, multiplying by 37 at each step with silent int
            // overflow. The cache treats 0 as not yet computed.
            result = (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (is_follow != null ? is_follow.hashCode() : 0);
            result = result * 37 + (is_celebrity != null ? is_celebrity.hashCode() : 0);
            result = result * 37 + (follow_num != null ? follow_num.hashCode() : 0);
            result = result * 37 + (fans_num != null ? fans_num.hashCode() : 0);
            result = result * 37 + (auth_info != null ? auth_info.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (log_url != null ? log_url.hashCode() : 0);
            // A null list adds 1 rather than 0, unlike every other field. Since an empty
            // java.util.List also hashes to 1, null tags and an empty list contribute the same
            // amount.
            result = result * 37 + (tags != null ? tags.hashCode() : 1);
            result = result * 37 + (need_float_page != null ? need_float_page.hashCode() : 0);
            result = result * 37 + (auth_reason != null ? auth_reason.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetBannerInfoRsp> {

        public Integer need_float_page;
        public Integer is_celebrity;
        public ByteString auth_info;
        public String error_msg;
        public ByteString nickname;
        public ByteString auth_reason;
        public Integer fans_num;
        public List<tag_info> tags;
        public Integer is_follow;
        public Integer follow_num;
        public Integer result;
        public ByteString log_url;

        public Builder() {
        }

        public Builder(GetBannerInfoRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.is_follow = message.is_follow;
            this.is_celebrity = message.is_celebrity;
            this.follow_num = message.follow_num;
            this.fans_num = message.fans_num;
            this.auth_info = message.auth_info;
            this.nickname = message.nickname;
            this.log_url = message.log_url;
            // Only tags goes through copyOf; every other field is assigned directly from the
            // message.
            this.tags = copyOf(message.tags);
            this.need_float_page = message.need_float_page;
            this.auth_reason = message.auth_reason;
        }

        /**
         * 是否需要浮窗展示
         */
        public Builder need_float_page(Integer need_float_page) {
            this.need_float_page = need_float_page;
            return this;
        }

        /**
         * 是否为名人
         */
        public Builder is_celebrity(Integer is_celebrity) {
            this.is_celebrity = is_celebrity;
            return this;
        }

        public Builder auth_info(ByteString auth_info) {
            this.auth_info = auth_info;
            return this;
        }

        /**
         * 返回值说明
         */
        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        /**
         * 用户昵称
         */
        public Builder nickname(ByteString nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder auth_reason(ByteString auth_reason) {
            this.auth_reason = auth_reason;
            return this;
        }

        /**
         * 粉丝数量
         */
        public Builder fans_num(Integer fans_num) {
            this.fans_num = fans_num;
            return this;
        }

        public Builder tags(List<tag_info> tags) {
            // The list is passed through checkForNulls before it is stored, instead of being
            // assigned directly like the other setters.
            this.tags = checkForNulls(tags);
            return this;
        }

        /**
         * 是否关注该人物
         */
        public Builder is_follow(Integer is_follow) {
            this.is_follow = is_follow;
            return this;
        }

        public Builder follow_num(Integer follow_num) {
            this.follow_num = follow_num;
            return this;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder log_url(ByteString log_url) {
            this.log_url = log_url;
            return this;
        }

        @Override
        public GetBannerInfoRsp build() {
            // Fails while result is null; every other field may be left unset.
            checkRequiredFields();
            return new GetBannerInfoRsp(this);
        }
    }

}
