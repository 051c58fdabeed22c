/*
 * Wire protobuf response returning a result code and optional error text, together with a topic id
 * and type, two time points split into seconds and microseconds (up_sec/up_usec and
 * down_sec/down_usec), a repeated list of ListItem messages and a total comment count. The fields
 * are declared alphabetically, but the constructor arguments, equals and hashCode follow tag order
 * 1 to 11, and no field carries tag 8. The list is the only value that passes through base-class
 * list helpers: checkForNulls in the builder setter and immutableCopyOf in the constructor.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CommentJumpRsp extends Message
{
    /**
     * Zero and empty-string defaults; DEFAULT_TIME_LIST is Collections.emptyList(), an immutable
     * empty list.
     */
    public static final Integer DEFAULT_COMMENT_TOTAL_NUM = Integer.valueOf(0);

    public static final Integer DEFAULT_DOWN_SEC = Integer.valueOf(0);
    public static final Integer DEFAULT_DOWN_USEC = Integer.valueOf(0);

    public static final String DEFAULT_ERROR_MSG = "";
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final Integer DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_UP_SEC = Integer.valueOf(0);
    public static final Integer DEFAULT_UP_USEC = Integer.valueOf(0);
    public static final List<ListItem> DEFAULT_TIME_LIST = Collections.emptyList();

    /**
     * Only result (tag 1) is REQUIRED; every other field, including comment_total_num and
     * time_list, is OPTIONAL or REPEATED and may be absent.
     */
    @ProtoField(tag = 11, label = Message.Label.OPTIONAL, type = Message.Datatype.UINT32)
    public final Integer comment_total_num;

    @ProtoField(tag = 6, label = Message.Label.OPTIONAL, type = Message.Datatype.UINT32)
    public final Integer down_sec;

    @ProtoField(tag = 7, label = Message.Label.OPTIONAL, type = Message.Datatype.UINT32)
    public final Integer down_usec;

    @ProtoField(tag = 2, label = Message.Label.OPTIONAL, type = Message.Datatype.STRING)
    public final String error_msg;

    /**
     * A REPEATED field whose messageType tells Wire which message class to decode each element as.
     */
    @ProtoField(tag = 9, label = Message.Label.REPEATED, messageType = ListItem.class)
    public final List<ListItem> time_list;

    @ProtoField(tag = 3, label = Message.Label.OPTIONAL, type = Message.Datatype.STRING)
    public final String topic_id;

    @ProtoField(tag = 10, label = Message.Label.OPTIONAL, type = Message.Datatype.UINT32)
    public final Integer topic_type;

    @ProtoField(tag = 4, label = Message.Label.OPTIONAL, type = Message.Datatype.UINT32)
    public final Integer up_sec;

    @ProtoField(tag = 5, label = Message.Label.OPTIONAL, type = Message.Datatype.UINT32)
    public final Integer up_usec;

    @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer result;

    /**
     * time_list is the only argument passed through immutableCopyOf from the Wire base class
     * before it is stored; all the other arguments are assigned as given, in tag order.
     */
    public CommentJumpRsp(Integer result, String error_msg, String topic_id, Integer up_sec, Integer up_usec, Integer down_sec, Integer down_usec, List<ListItem> list, Integer topic_type, Integer comment_total_num)
    {
        this.result = result;
        this.error_msg = error_msg;
        this.topic_id = topic_id;
        this.up_sec = up_sec;
        this.up_usec = up_usec;
        this.down_sec = down_sec;
        this.down_usec = down_usec;
        this.time_list = immutableCopyOf(list);
        this.topic_type = topic_type;
        this.comment_total_num = comment_total_num;
    }

    /**
     * Reached only through Builder.build(), after result has been checked; setBuilder passes the
     * builder to the base Message.
     */
    private CommentJumpRsp(Builder builder)
    {
        this(builder.result, builder.error_msg, builder.topic_id, builder.up_sec, builder.up_usec, builder.down_sec, builder.down_usec, builder.time_list, builder.topic_type, builder.comment_total_num);
        setBuilder(builder);
    }

    /**
     * time_list is compared with List.equals, element by element in order, so the same ListItems
     * in a different order make two responses unequal.
     */
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof CommentJumpRsp))
            return false;
        CommentJumpRsp rsp = (CommentJumpRsp)other;
        return (equals(this.result, rsp.result)) && (equals(this.error_msg, rsp.error_msg)) && (equals(this.topic_id, rsp.topic_id)) && (equals(this.up_sec, rsp.up_sec)) && (equals(this.up_usec, rsp.up_usec)) && (equals(this.down_sec, rsp.down_sec)) && (equals(this.down_usec, rsp.down_usec)) && (equals(this.time_list, rsp.time_list)) && (equals(this.topic_type, rsp.topic_type)) && (equals(this.comment_total_num, rsp.comment_total_num));
    }

    public int hashCode()
    {
        // The result is cached with 0 meaning not computed. A non-null empty time_list also
        // contributes 1, because List.hashCode of an empty list is 1, so a null list and an empty
        // list hash alike; for example, result=0 with all else null reaches 37*0+1=1 at the
        // time_list step.
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.result != null ? this.result.hashCode() : 0;
            i = 37 * i + (this.error_msg != null ? this.error_msg.hashCode() : 0);
            i = 37 * i + (this.topic_id != null ? this.topic_id.hashCode() : 0);
            i = 37 * i + (this.up_sec != null ? this.up_sec.hashCode() : 0);
            i = 37 * i + (this.up_usec != null ? this.up_usec.hashCode() : 0);
            i = 37 * i + (this.down_sec != null ? this.down_sec.hashCode() : 0);
            i = 37 * i + (this.down_usec != null ? this.down_usec.hashCode() : 0);
            // a missing repeated field hashes as 1
            i = 37 * i + (this.time_list != null ? this.time_list.hashCode() : 1);
            i = 37 * i + (this.topic_type != null ? this.topic_type.hashCode() : 0);
            i = 37 * i + (this.comment_total_num != null ? this.comment_total_num.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * A mutable staging area whose fields can be set directly or through the chained setters; only
     * the time_list setter does more than store its argument.
     */
    public static final class Builder extends Message.Builder<CommentJumpRsp>
    {
        public Integer comment_total_num;
        public Integer down_sec;
        public Integer down_usec;
        public String error_msg;
        public List<ListItem> time_list;
        public String topic_id;
        public Integer result;
        public Integer topic_type;
        public Integer up_sec;
        public Integer up_usec;

        public Builder()
        {
        }

        /**
         * Seeds the builder from an existing response to build a modified version; a null response
         * leaves every field null.
         */
        public Builder(CommentJumpRsp rsp)
        {
            super(rsp);
            if (rsp == null)
                return;
            this.result = rsp.result;
            this.error_msg = rsp.error_msg;
            this.topic_id = rsp.topic_id;
            this.up_sec = rsp.up_sec;
            this.up_usec = rsp.up_usec;
            this.down_sec = rsp.down_sec;
            this.down_usec = rsp.down_usec;
            // Unlike the scalar fields, the list is taken through copyOf from the base class
            // rather than by plain assignment.
            this.time_list = CommentJumpRsp.copyOf(rsp.time_list);
            this.topic_type = rsp.topic_type;
            this.comment_total_num = rsp.comment_total_num;
        }

        public Builder comment_total_num(Integer comment_total_num)
        {
            this.comment_total_num = comment_total_num;
            return this;
        }

        public Builder down_sec(Integer down_sec)
        {
            this.down_sec = down_sec;
            return this;
        }

        public Builder down_usec(Integer down_usec)
        {
            this.down_usec = down_usec;
            return this;
        }

        public Builder error_msg(String error_msg)
        {
            this.error_msg = error_msg;
            return this;
        }

        public Builder result(Integer result)
        {
            this.result = result;
            return this;
        }

        /**
         * The list is run through checkForNulls from the Wire base builder before it is stored;
         * the scalar setters only assign.
         */
        public Builder time_list(List<ListItem> list)
        {
            this.time_list = checkForNulls(list);
            return this;
        }

        public Builder topic_id(String topic_id)
        {
            this.topic_id = topic_id;
            return this;
        }

        public Builder topic_type(Integer topic_type)
        {
            this.topic_type = topic_type;
            return this;
        }

        public Builder up_sec(Integer up_sec)
        {
            this.up_sec = up_sec;
            return this;
        }

        public Builder up_usec(Integer up_usec)
        {
            this.up_usec = up_usec;
            return this;
        }

        /**
         * checkRequiredFields rejects the build only when result is null, so a builder with just
         * result set yields a response whose other fields are all null.
         */
        public CommentJumpRsp build()
        {
            checkRequiredFields();
            return new CommentJumpRsp(this);
        }
    }
}
