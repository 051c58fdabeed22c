/*
 * Immutable protobuf request message with nine fields, created either through its public
 * constructor or through the nested Builder. Builder.build() checks required fields and then calls
 * the private constructor, which forwards to the public one. Every field except op_uuid carries
 * Label.REQUIRED. equals and hashCode both cover all nine fields, and hashCode caches its result
 * in the inherited hashCode field. Because all fields are final, that cached hash cannot go stale.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetCommentListFavourReq extends Message {

    /**
     * These constants give proto-style defaults: 0 for the UINT32 fields and the empty string for
     * the STRING fields. Neither constructor applies them, so an unset field stays null in the
     * message.
     */
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    public static final String DEFAULT_COMMENT_ID = "";
    public static final String DEFAULT_OP_UUID = "";
    public static final Integer DEFAULT_BEGIN_SEC = 0;
    public static final Integer DEFAULT_BEGIN_USEC = 0;
    public static final Integer DEFAULT_ORDER_FLAG = 0;
    /**
     * Tag numbers and types fix the wire encoding, so changing one breaks compatibility with any
     * peer using the same schema. UINT32 values are held in a Java Integer, so a value above
     * Integer.MAX_VALUE reads back negative; for example, 3000000000 reads as -1294967296.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer app_id;
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer client_type;
    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String topic_id;
    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer topic_type;
    @ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
    public final String comment_id;
    /**
     * op_uuid is the only field without Label.REQUIRED, so it may still be null after build()
     * succeeds.
     */
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String op_uuid;
    @ProtoField(tag = 7, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer begin_sec;
    @ProtoField(tag = 8, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer begin_usec;
    @ProtoField(tag = 9, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer order_flag;

    /**
     * Stores each argument as given and runs no required-field check. A message made here can lack
     * fields that Builder.build() would reject.
     */
    public GetCommentListFavourReq(Integer app_id, Integer client_type, String topic_id, Integer topic_type, String comment_id, String op_uuid, Integer begin_sec, Integer begin_usec, Integer order_flag) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.topic_type = topic_type;
        this.comment_id = comment_id;
        this.op_uuid = op_uuid;
        this.begin_sec = begin_sec;
        this.begin_usec = begin_usec;
        this.order_flag = order_flag;
    }

    /**
     * Copies the builder's fields through the public constructor, then calls setBuilder to attach
     * base-class state the builder collected.
     */
    private GetCommentListFavourReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_type, builder.comment_id, builder.op_uuid, builder.begin_sec, builder.begin_usec, builder.order_flag);
        setBuilder(builder);
    }

    /**
     * Equality holds only for another instance of this final class whose nine fields all match
     * pairwise through Message's static equals helper. The flag z just carries the negated result
     * of that combined test.
     */
    public boolean equals(Object object) {
        boolean z = true;
        if (object == this) {
            return true;
        }
        if (!(object instanceof GetCommentListFavourReq)) {
            return false;
        }
        GetCommentListFavourReq getCommentListFavourReq = (GetCommentListFavourReq) object;
        if (!(equals(this.app_id, getCommentListFavourReq.app_id) && equals(this.client_type, getCommentListFavourReq.client_type) && equals(this.topic_id, getCommentListFavourReq.topic_id) && equals(this.topic_type, getCommentListFavourReq.topic_type) && equals(this.comment_id, getCommentListFavourReq.comment_id) && equals(this.op_uuid, getCommentListFavourReq.op_uuid) && equals(this.begin_sec, getCommentListFavourReq.begin_sec) && equals(this.begin_usec, getCommentListFavourReq.begin_usec) && equals(this.order_flag, getCommentListFavourReq.order_flag))) {
            z = false;
        }
        return z;
    }

    /**
     * A stored value of 0 means "not yet computed". A message whose hash really is 0 is therefore
     * recomputed on every call; this happens, for example, when all nine fields are null.
     */
    public int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int i3;
        // Reusing i3 across alternating fields does not change the math. The result equals folding
        // h = h*37 + fieldHash (0 for null) over app_id through order_flag. So only begin_usec = 2
        // set gives 2*37 = 74, and only order_flag = 5 set gives 5. Int overflow wraps silently.
        int hashCode = (this.app_id != null ? this.app_id.hashCode() : 0) * 37;
        if (this.client_type != null) {
            i3 = this.client_type.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = ((hashCode + i3) * 37) + (this.topic_id != null ? this.topic_id.hashCode() : 0);
        if (this.topic_type != null) {
            i3 = this.topic_type.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = (((hashCode * 37) + i3) * 37) + (this.comment_id != null ? this.comment_id.hashCode() : 0);
        if (this.op_uuid != null) {
            i3 = this.op_uuid.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = ((hashCode * 37) + i3) * 37;
        if (this.begin_sec != null) {
            i3 = this.begin_sec.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = ((hashCode + i3) * 37) + (this.begin_usec != null ? this.begin_usec.hashCode() : 0);
        if (this.order_flag != null) {
            i = this.order_flag.hashCode();
        }
        hashCode = (hashCode * 37) + i;
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Mutable builder with public fields and fluent setters that each assign one field and return
     * this for chaining. Nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<GetCommentListFavourReq> {
        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public Integer topic_type;
        public String comment_id;
        public String op_uuid;
        public Integer begin_sec;
        public Integer begin_usec;
        public Integer order_flag;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so a modified copy can be built. A null
         * message leaves every field null.
         */
        public Builder(GetCommentListFavourReq getCommentListFavourReq) {
            super(getCommentListFavourReq);
            if (getCommentListFavourReq != null) {
                this.app_id = getCommentListFavourReq.app_id;
                this.client_type = getCommentListFavourReq.client_type;
                this.topic_id = getCommentListFavourReq.topic_id;
                this.topic_type = getCommentListFavourReq.topic_type;
                this.comment_id = getCommentListFavourReq.comment_id;
                this.op_uuid = getCommentListFavourReq.op_uuid;
                this.begin_sec = getCommentListFavourReq.begin_sec;
                this.begin_usec = getCommentListFavourReq.begin_usec;
                this.order_flag = getCommentListFavourReq.order_flag;
            }
        }

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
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

        public Builder comment_id(String comment_id) {
            this.comment_id = comment_id;
            return this;
        }

        public Builder op_uuid(String op_uuid) {
            this.op_uuid = op_uuid;
            return this;
        }

        public Builder begin_sec(Integer begin_sec) {
            this.begin_sec = begin_sec;
            return this;
        }

        public Builder begin_usec(Integer begin_usec) {
            this.begin_usec = begin_usec;
            return this;
        }

        public Builder order_flag(Integer order_flag) {
            this.order_flag = order_flag;
            return this;
        }

        /**
         * checkRequiredFields rejects a builder in which any REQUIRED field is still null, here
         * every field but op_uuid. In that case build() fails before the private constructor runs.
         */
        public GetCommentListFavourReq build() {
            checkRequiredFields();
            return new GetCommentListFavourReq(this);
        }
    }
}
