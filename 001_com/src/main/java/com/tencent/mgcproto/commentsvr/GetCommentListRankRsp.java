/*
 * Holds the reply to a ranked comment-list request as an immutable Wire protocol message: a return
 * code and error text, the topic it concerns, a paging cursor made of next and has_more, and a
 * repeated list of ListItem entries. Instances come either from the public all-fields constructor
 * or from Builder.build(), which runs the required-field check before calling the private
 * constructor that takes the builder's fields. Equality and hashing cover all seven fields, and
 * the hash is kept in the inherited hashCode field once computed.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * 获取评论排行列表返回结果
 */
public final class GetCommentListRankRsp extends Message {

    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    public static final Integer DEFAULT_NEXT = 0;
    public static final Integer DEFAULT_HAS_MORE = 0;
    public static final List<ListItem> DEFAULT_FEEDS_LIST = Collections.emptyList();

    /**
     * 评论服务返回码
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;

    /**
     * 评论错误信息描述
     */
    @ProtoField(tag = 2, type = STRING)
    public final String error_msg;

    /**
     * 主题ID
     */
    @ProtoField(tag = 3, type = STRING)
    public final String topic_id;

    /**
     * 主题类型
     */
    @ProtoField(tag = 4, type = UINT32)
    public final Integer topic_type;

    /**
     * 本次返回的列表位置，下次拉取的起始位置
     */
    @ProtoField(tag = 5, type = UINT32)
    public final Integer next;

    /**
     * 是否还有未拉取的列表
     */
    @ProtoField(tag = 6, type = UINT32)
    public final Integer has_more;

    /**
     * Repeated field carrying the ranked entries; it has no scalar type because each element is an
     * embedded ListItem message.
     */
    @ProtoField(tag = 7, label = REPEATED, messageType = ListItem.class)
    public final List<ListItem> feeds_list;

    /**
     * Assigns fields as given without checking that the REQUIRED result is set; only
     * Builder.build() runs that check. The list goes through immutableCopyOf instead of being
     * stored as passed, unlike the scalar fields.
     */
    public GetCommentListRankRsp(Integer result, String error_msg, String topic_id, Integer topic_type, Integer next, Integer has_more, List<ListItem> feeds_list) {
        this.result = result;
        this.error_msg = error_msg;
        this.topic_id = topic_id;
        this.topic_type = topic_type;
        this.next = next;
        this.has_more = has_more;
        this.feeds_list = immutableCopyOf(feeds_list);
    }

    /**
     * Reached only from build(); setBuilder runs after this(), so the base class gets the builder
     * once every field is assigned.
     */
    private GetCommentListRankRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.topic_id, builder.topic_type, builder.next, builder.has_more, builder.feeds_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetCommentListRankRsp)) return false;
        GetCommentListRankRsp o = (GetCommentListRankRsp) other;
        // Compares the same seven fields that hashCode mixes, so equal messages produce equal
        // hashes.
        return equals(result, o.result)
                && equals(error_msg, o.error_msg)
                && equals(topic_id, o.topic_id)
                && equals(topic_type, o.topic_type)
                && equals(next, o.next)
                && equals(has_more, o.has_more)
                && equals(feeds_list, o.feeds_list);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field holds 0 until a hash is computed, so a message whose hash
        // really is 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            result = result * 37 + (next != null ? next.hashCode() : 0);
            result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
            // A null list adds 1, the same as an empty list whose hashCode is 1 by the List
            // contract. Example: result 0 and everything else null gives 0 through has_more, then
            // 0*37+1 = 1, which is cached; the multiplications wrap silently on int overflow.
            result = result * 37 + (feeds_list != null ? feeds_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, chainable builder; its fields are public so callers may also assign them directly,
     * and each setter returns this.
     */
    public static final class Builder extends Message.Builder<GetCommentListRankRsp> {

        public Integer result;
        public String error_msg;
        public String topic_id;
        public Integer topic_type;
        public Integer next;
        public Integer has_more;
        public List<ListItem> feeds_list;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message; with a null message every field stays null.
         * Scalars are shared because Integer and String are immutable, while the list goes through
         * copyOf.
         */
        public Builder(GetCommentListRankRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.topic_id = message.topic_id;
            this.topic_type = message.topic_type;
            this.next = message.next;
            this.has_more = message.has_more;
            this.feeds_list = copyOf(message.feeds_list);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        public Builder next(Integer next) {
            this.next = next;
            return this;
        }

        public Builder has_more(Integer has_more) {
            this.has_more = has_more;
            return this;
        }

        public Builder feeds_list(List<ListItem> feeds_list) {
            // The incoming list is screened by checkForNulls before it is stored; the scalar
            // setters store values unchecked.
            this.feeds_list = checkForNulls(feeds_list);
            return this;
        }

        @Override
        public GetCommentListRankRsp build() {
            // Runs the required-field check, which here concerns only result, before constructing
            // the message.
            checkRequiredFields();
            return new GetCommentListRankRsp(this);
        }
    }
}
