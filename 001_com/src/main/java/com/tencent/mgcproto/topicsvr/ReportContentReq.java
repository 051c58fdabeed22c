/*
 * Immutable request with a required UserCommonInfo and a required numeric reason, optional string
 * ids for a topic title, a topic item and a comment, a second optional UserCommonInfo and an
 * optional numeric business id. Values reach the message either through the seven-argument
 * constructor or through a Builder whose build() checks the required fields first. equals and
 * hashCode both walk all seven fields in declaration order, with the hash cached in the base class
 * once it is non-zero.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class ReportContentReq extends Message {

    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_TOPIC_ITEM_ID = "";
    public static final String DEFAULT_TOPIC_TITILE_ID = "";
    public static final Integer DEFAULT_REPORT_REASON = 0;
    public static final Integer DEFAULT_REPORT_BID = 0;

    @ProtoField(label = Label.REQUIRED, tag = 1)
    public final UserCommonInfo user_info;

    /**
     * Typed as a plain UINT32 Integer rather than an enum, so a reason travels as a number, such
     * as a ReportReason constant's getValue(); Java's signed Integer shows uint32 values of 2^31
     * and above as negative.
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT32)
    public final Integer report_reason;

    /**
     * The three id fields are all optional strings; nothing here requires exactly one of them to
     * be set, so any combination, including none, builds.
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String topic_titile_id;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String topic_item_id;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String comment_id;

    /**
     * Optional and separate from the required user_info; the two UserCommonInfo messages are
     * compared and hashed independently.
     */
    @ProtoField(tag = 6)
    public final UserCommonInfo report_user;

    /**
     * Also a raw UINT32 Integer, with no enum type enforced on the value.
     */
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer report_bid;

    public ReportContentReq(UserCommonInfo user_info, Integer report_reason, String topic_titile_id, String topic_item_id, String comment_id, UserCommonInfo report_user, Integer report_bid) {
        this.user_info = user_info;
        this.report_reason = report_reason;
        this.topic_titile_id = topic_titile_id;
        this.topic_item_id = topic_item_id;
        this.comment_id = comment_id;
        this.report_user = report_user;
        this.report_bid = report_bid;
    }

    private ReportContentReq(Builder builder) {
        this(builder.user_info, builder.report_reason, builder.topic_titile_id, builder.topic_item_id, builder.comment_id, builder.report_user, builder.report_bid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReportContentReq)) return false;
        ReportContentReq other = (ReportContentReq) o;
        return equals(user_info, other.user_info)
                && equals(report_reason, other.report_reason)
                && equals(topic_titile_id, other.topic_titile_id)
                && equals(topic_item_id, other.topic_item_id)
                && equals(comment_id, other.comment_id)
                && equals(report_user, other.report_user)
                && equals(report_bid, other.report_bid);
    }

    @Override
    public int hashCode() {
        // Fields fold as h = h*37 + next in declaration order; for example report_reason 3 with
        // every other field null gives 0*37 + 3 = 3, then five more null steps give 3*37^5 =
        // 208031871.
        int result = hashCode;
        if (result == 0) {
            result = user_info != null ? user_info.hashCode() : 0;
            result = result * 37 + (report_reason != null ? report_reason.hashCode() : 0);
            result = result * 37 + (topic_titile_id != null ? topic_titile_id.hashCode() : 0);
            result = result * 37 + (topic_item_id != null ? topic_item_id.hashCode() : 0);
            result = result * 37 + (comment_id != null ? comment_id.hashCode() : 0);
            result = result * 37 + (report_user != null ? report_user.hashCode() : 0);
            result = result * 37 + (report_bid != null ? report_bid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReportContentReq> {

        public UserCommonInfo user_info;
        public Integer report_reason;
        public String topic_titile_id;
        public String topic_item_id;
        public String comment_id;
        public UserCommonInfo report_user;
        public Integer report_bid;

        public Builder() {
        }

        /**
         * Copies all seven references, letting a caller adjust one field and rebuild; a null
         * message leaves the builder empty.
         */
        public Builder(ReportContentReq message) {
            super(message);
            if (message == null) return;
            this.user_info = message.user_info;
            this.report_reason = message.report_reason;
            this.topic_titile_id = message.topic_titile_id;
            this.topic_item_id = message.topic_item_id;
            this.comment_id = message.comment_id;
            this.report_user = message.report_user;
            this.report_bid = message.report_bid;
        }

        public Builder user_info(UserCommonInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        public Builder report_reason(Integer report_reason) {
            this.report_reason = report_reason;
            return this;
        }

        public Builder topic_titile_id(String topic_titile_id) {
            this.topic_titile_id = topic_titile_id;
            return this;
        }

        public Builder topic_item_id(String topic_item_id) {
            this.topic_item_id = topic_item_id;
            return this;
        }

        public Builder comment_id(String comment_id) {
            this.comment_id = comment_id;
            return this;
        }

        public Builder report_user(UserCommonInfo report_user) {
            this.report_user = report_user;
            return this;
        }

        public Builder report_bid(Integer report_bid) {
            this.report_bid = report_bid;
            return this;
        }

        @Override
        public ReportContentReq build() {
            // Only user_info and report_reason are REQUIRED, so those are the two the check can
            // flag; the other five may stay null.
            checkRequiredFields();
            return new ReportContentReq(this);
        }
    }
}
