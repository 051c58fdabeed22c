/*
 * An immutable protobuf message on the Wire-style Message base. It carries a required result code,
 * an optional byte-string errmsg, two repeated FeedItem lists (time_list and tran_list), a UINT32
 * is_finish and a UINT64 next. It is created either through the public constructor or through the
 * nested Builder. The Builder's build() runs the required-field check and then the private
 * constructor, which reuses the public one. Both paths pass the two lists through immutableCopyOf
 * and store the other fields as given. equals and hashCode walk the same six fields in the same
 * order.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * 公会广场
 */
public final class GetGuildSquareFeedsRsp extends Message {

    /**
     * These defaults mirror the proto defaults, but neither constructor applies them, so a field
     * the caller never set stays null on the object.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final List<FeedItem> DEFAULT_TIME_LIST = Collections.emptyList();
    public static final List<FeedItem> DEFAULT_TRAN_LIST = Collections.emptyList();
    public static final Integer DEFAULT_IS_FINISH = 0;
    public static final Long DEFAULT_NEXT = 0L;

    /**
     * Tag 1 is the only field labelled REQUIRED, so result is the field the required-field check
     * in build() looks at.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer result;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString errmsg;

    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = FeedItem.class)
    public final List<FeedItem> time_list;

    @ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = FeedItem.class)
    public final List<FeedItem> tran_list;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer is_finish;

    /**
     * The wire type is unsigned 64-bit but Java holds it in a signed Long, so a value above
     * Long.MAX_VALUE reads back as negative.
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT64)
    public final Long next;

    /**
     * Only build() calls this constructor. setBuilder runs after this(...) has filled every final
     * field.
     */
    private GetGuildSquareFeedsRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.time_list, builder.tran_list, builder.is_finish, builder.next);
        setBuilder(builder);
    }

    public GetGuildSquareFeedsRsp(Integer result, ByteString errmsg, List<FeedItem> time_list, List<FeedItem> tran_list, Integer is_finish, Long next) {
        this.result = result;
        this.errmsg = errmsg;
        // The lists go through the base class's immutableCopyOf instead of being stored as passed,
        // unlike the scalar fields.
        this.time_list = immutableCopyOf(time_list);
        this.tran_list = immutableCopyOf(tran_list);
        this.is_finish = is_finish;
        this.next = next;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetGuildSquareFeedsRsp)) return false;
        GetGuildSquareFeedsRsp o1 = (GetGuildSquareFeedsRsp) o;
        // Compares field by field with the base class's two-argument equals, over the same fields
        // hashCode mixes, so equal messages hash alike.
        return equals(result, o1.result) && equals(errmsg, o1.errmsg) && equals(time_list, o1.time_list) && equals(tran_list, o1.tran_list) && equals(is_finish, o1.is_finish) && equals(next, o1.next);
    }

    @Override
    public int hashCode() {
        // The base class's hashCode field caches the result, with 0 meaning not yet computed. A
        // null list adds 1 where a null scalar adds 0, so an all-null message goes 0, 0, 1, 38,
        // 1406, 52022. A message whose sum works out to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            result = result * 37 + (time_list != null ? time_list.hashCode() : 1);
            result = result * 37 + (tran_list != null ? tran_list.hashCode() : 1);
            result = result * 37 + (is_finish != null ? is_finish.hashCode() : 0);
            result = result * 37 + (next != null ? next.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGuildSquareFeedsRsp> {

        public Integer result;
        public ByteString errmsg;
        public List<FeedItem> time_list;
        public List<FeedItem> tran_list;
        public Integer is_finish;
        public Long next;

        public Builder() {
        }

        /**
         * Starts a builder from an existing message, or leaves every field null when message is
         * null. The lists go through copyOf, while the other fields keep the same references.
         */
        public Builder(GetGuildSquareFeedsRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            this.time_list = copyOf(message.time_list);
            this.tran_list = copyOf(message.tran_list);
            this.is_finish = message.is_finish;
            this.next = message.next;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        /**
         * Repeated-field setters route the list through checkForNulls before storing it. The
         * scalar setters store their argument unchanged, null included.
         */
        public Builder time_list(List<FeedItem> time_list) {
            this.time_list = checkForNulls(time_list);
            return this;
        }

        public Builder tran_list(List<FeedItem> tran_list) {
            this.tran_list = checkForNulls(tran_list);
            return this;
        }

        public Builder is_finish(Integer is_finish) {
            this.is_finish = is_finish;
            return this;
        }

        public Builder next(Long next) {
            this.next = next;
            return this;
        }

        @Override
        public GetGuildSquareFeedsRsp build() {
            checkRequiredFields();
            return new GetGuildSquareFeedsRsp(this);
        }
    }
}
