/*
 * An immutable protobuf response message with the same six-field layout as the other feed
 * responses: a required result, an optional errmsg, time_list and tran_list of FeedItem, and the
 * numeric is_finish and next. The Builder gathers the values, and build() checks the REQUIRED tag
 * before handing off to the private constructor, which delegates to the public one. That public
 * constructor freezes both lists through immutableCopyOf. equals and hashCode agree because they
 * use the same fields in the same order.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * 发件箱功能
 */
public final class GetSendedFeedsRsp extends Message {

    /**
     * These values are declared but not substituted by the constructors, so unset fields remain
     * null.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final List<FeedItem> DEFAULT_TIME_LIST = Collections.emptyList();
    public static final List<FeedItem> DEFAULT_TRAN_LIST = Collections.emptyList();
    public static final Integer DEFAULT_IS_FINISH = 0;
    public static final Long DEFAULT_NEXT = 0L;

    /**
     * result is the sole REQUIRED tag, so it is the one field build() refuses to leave unset.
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
     * A UINT64 carried in a signed Long, so large unsigned values appear negative in Java.
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT64)
    public final Long next;

    /**
     * This constructor is reachable only from build(). It assigns fields through this(...) first
     * and then calls setBuilder.
     */
    private GetSendedFeedsRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.time_list, builder.tran_list, builder.is_finish, builder.next);
        setBuilder(builder);
    }

    /**
     * The public path skips checkRequiredFields, so result may be null here. Both lists pass
     * through immutableCopyOf, and the scalars are stored directly.
     */
    public GetSendedFeedsRsp(Integer result, ByteString errmsg, List<FeedItem> time_list, List<FeedItem> tran_list, Integer is_finish, Long next) {
        this.result = result;
        this.errmsg = errmsg;
        this.time_list = immutableCopyOf(time_list);
        this.tran_list = immutableCopyOf(tran_list);
        this.is_finish = is_finish;
        this.next = next;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetSendedFeedsRsp)) return false;
        GetSendedFeedsRsp o1 = (GetSendedFeedsRsp) o;
        // Each of the six fields goes through the base class's null-aware equals, so two messages
        // with the same fields null still compare equal.
        return equals(result, o1.result) && equals(errmsg, o1.errmsg) && equals(time_list, o1.time_list) && equals(tran_list, o1.tran_list) && equals(is_finish, o1.is_finish) && equals(next, o1.next);
    }

    @Override
    public int hashCode() {
        // The sum is lazily cached in the inherited hashCode field. Example: result = 1 with
        // everything else null gives 1, 37, 1370, 50691, 1875567, 69395979, because a null list
        // adds 1 and a null scalar adds 0.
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

    public static final class Builder extends Message.Builder<GetSendedFeedsRsp> {

        public Integer result;
        public ByteString errmsg;
        public List<FeedItem> time_list;
        public List<FeedItem> tran_list;
        public Integer is_finish;
        public Long next;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. Otherwise the lists go through copyOf, and
         * every other field keeps the message's reference.
         */
        public Builder(GetSendedFeedsRsp message) {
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
         * Lists are passed through checkForNulls before being kept. Scalar setters have no such
         * step.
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
        public GetSendedFeedsRsp build() {
            checkRequiredFields();
            return new GetSendedFeedsRsp(this);
        }
    }
}
