/*
 * Immutable protobuf response message whose only required field is result. The other seven fields,
 * including the repeated string list favour_user_list, may be null. Values usually arrive through
 * the nested Builder: build() runs checkRequiredFields, then the private constructor forwards to
 * the public one. The public constructor passes the list through immutableCopyOf and stores the
 * scalars as given. equals and hashCode span all eight fields, with hashCode cached in the
 * inherited field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetCommentListFavourRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_COMMENT_ID = "";
    public static final Integer DEFAULT_END_SEC = 0;
    public static final Integer DEFAULT_END_USEC = 0;
    /**
     * The repeated field defaults to an empty list, whereas the scalar defaults are 0 or the empty
     * string.
     */
    public static final List<String> DEFAULT_FAVOUR_USER_LIST = Collections.emptyList();
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    /**
     * result is the only REQUIRED field, so a builder with just result set passes
     * checkRequiredFields.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String topic_id;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String comment_id;
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer end_sec;
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer end_usec;
    /**
     * As a repeated protobuf field, each list element is encoded as its own tag-7 entry, in list
     * order.
     */
    @ProtoField(tag = 7, type = Datatype.STRING, label = Label.REPEATED)
    public final List<String> favour_user_list;
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer topic_type;

    /**
     * The list is the one argument that is not stored as given; it goes through immutableCopyOf
     * first.
     */
    public GetCommentListFavourRsp(Integer result, String error_msg, String topic_id, String comment_id, Integer end_sec, Integer end_usec, List<String> favour_user_list, Integer topic_type) {
        this.result = result;
        this.error_msg = error_msg;
        this.topic_id = topic_id;
        this.comment_id = comment_id;
        this.end_sec = end_sec;
        this.end_usec = end_usec;
        this.favour_user_list = immutableCopyOf(favour_user_list);
        this.topic_type = topic_type;
    }

    private GetCommentListFavourRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.topic_id, builder.comment_id, builder.end_sec, builder.end_usec, builder.favour_user_list, builder.topic_type);
        setBuilder(builder);
    }

    /**
     * Equality holds only for another response whose eight fields all match through Message's
     * static equals helper, the list included.
     */
    public boolean equals(Object object) {
        boolean z = true;
        if (object == this) {
            return true;
        }
        if (!(object instanceof GetCommentListFavourRsp)) {
            return false;
        }
        GetCommentListFavourRsp getCommentListFavourRsp = (GetCommentListFavourRsp) object;
        if (!(equals(this.result, getCommentListFavourRsp.result) && equals(this.error_msg, getCommentListFavourRsp.error_msg) && equals(this.topic_id, getCommentListFavourRsp.topic_id) && equals(this.comment_id, getCommentListFavourRsp.comment_id) && equals(this.end_sec, getCommentListFavourRsp.end_sec) && equals(this.end_usec, getCommentListFavourRsp.end_usec) && equals(this.favour_user_list, getCommentListFavourRsp.favour_user_list) && equals(this.topic_type, getCommentListFavourRsp.topic_type))) {
            z = false;
        }
        return z;
    }

    /**
     * Uses the same caching and h = h*37 + fieldHash fold as the other messages, except that a
     * null favour_user_list contributes 1 instead of 0. With every field null the hash is
     * therefore 37: the 1 enters at the list step, and the last step multiplies by 37 and adds
     * topic_type's 0.
     */
    public int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int i3;
        int hashCode = (this.result != null ? this.result.hashCode() : 0) * 37;
        if (this.error_msg != null) {
            i3 = this.error_msg.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = ((hashCode + i3) * 37) + (this.topic_id != null ? this.topic_id.hashCode() : 0);
        if (this.comment_id != null) {
            i3 = this.comment_id.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = ((hashCode * 37) + i3) * 37;
        if (this.end_sec != null) {
            i3 = this.end_sec.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = ((hashCode + i3) * 37) + (this.end_usec != null ? this.end_usec.hashCode() : 0);
        // List.hashCode depends on element order, so the same users in a different order usually
        // hash differently. An empty list hashes to 1, the same value as null here.
        if (this.favour_user_list != null) {
            i3 = this.favour_user_list.hashCode();
        } else {
            i3 = 1;
        }
        hashCode = (hashCode * 37) + i3;
        if (this.topic_type != null) {
            i = this.topic_type.hashCode();
        }
        hashCode = (hashCode * 37) + i;
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends Message.Builder<GetCommentListFavourRsp> {
        public Integer result;
        public String error_msg;
        public String topic_id;
        public String comment_id;
        public Integer end_sec;
        public Integer end_usec;
        /**
         * Holds the list as the setter or copy constructor left it. immutableCopyOf is applied
         * only when build() reaches the message constructor.
         */
        public List<String> favour_user_list;
        public Integer topic_type;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing response; a null argument leaves every field null.
         * The list is taken through copyOf, while the scalars are assigned directly.
         */
        public Builder(GetCommentListFavourRsp getCommentListFavourRsp) {
            super(getCommentListFavourRsp);
            if (getCommentListFavourRsp != null) {
                this.result = getCommentListFavourRsp.result;
                this.error_msg = getCommentListFavourRsp.error_msg;
                this.topic_id = getCommentListFavourRsp.topic_id;
                this.comment_id = getCommentListFavourRsp.comment_id;
                this.end_sec = getCommentListFavourRsp.end_sec;
                this.end_usec = getCommentListFavourRsp.end_usec;
                this.favour_user_list = GetCommentListFavourRsp.copyOf(getCommentListFavourRsp.favour_user_list);
                this.topic_type = getCommentListFavourRsp.topic_type;
            }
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

        public Builder comment_id(String comment_id) {
            this.comment_id = comment_id;
            return this;
        }

        public Builder end_sec(Integer end_sec) {
            this.end_sec = end_sec;
            return this;
        }

        public Builder end_usec(Integer end_usec) {
            this.end_usec = end_usec;
            return this;
        }

        /**
         * Passes the list through checkForNulls before storing it. The scalar setters store their
         * argument unchecked.
         */
        public Builder favour_user_list(List<String> favour_user_list) {
            this.favour_user_list = checkForNulls(favour_user_list);
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        /**
         * Fails only when result is null; every other field may be left unset.
         */
        public GetCommentListFavourRsp build() {
            checkRequiredFields();
            return new GetCommentListFavourRsp(this);
        }
    }
}
