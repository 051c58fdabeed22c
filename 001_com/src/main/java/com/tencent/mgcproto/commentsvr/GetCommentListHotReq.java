/*
 * Immutable protobuf request message with ten fields. app_id, client_type, topic_id, start and num
 * carry Label.REQUIRED, and the other five are optional. Callers fill the nested Builder; build()
 * runs checkRequiredFields, then hands the builder to the private constructor. That constructor
 * forwards to the public ten-argument one and attaches base-class state through setBuilder. equals
 * compares all ten fields, and hashCode folds them with multiplier 37 and caches the result, which
 * cannot go stale because every field is final.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetCommentListHotReq extends Message {

    /**
     * Proto-style defaults: 0 for the UINT32 fields and the empty string for the STRING fields.
     * The constructors never substitute them for null.
     */
    public static final Integer DEFAULT_APP_ID = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final String DEFAULT_TOPIC_ID = "";
    public static final String DEFAULT_OP_UUID = "";
    /**
     * Nothing in this class relates start, num, index, first_start_pos and get_item_cnt to one
     * another or bounds their values.
     */
    public static final Integer DEFAULT_START = 0;
    public static final Integer DEFAULT_NUM = 0;
    public static final Integer DEFAULT_TOPIC_TYPE = 0;
    public static final Integer DEFAULT_INDEX = 0;
    public static final Integer DEFAULT_FIRST_START_POS = 0;
    public static final Integer DEFAULT_GET_ITEM_CNT = 0;
    /**
     * UINT32 values live in a Java Integer, so anything above Integer.MAX_VALUE reads back
     * negative; for example, 4294967295 reads as -1.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer app_id;
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer client_type;
    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String topic_id;
    /**
     * op_uuid is optional, so it may be null after build() succeeds.
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String op_uuid;
    @ProtoField(tag = 5, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer start;
    @ProtoField(tag = 6, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer num;
    /**
     * Tags 7 to 10 are optional, and build() leaves them null when unset.
     */
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer topic_type;
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer index;
    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer first_start_pos;
    @ProtoField(tag = 10, type = Datatype.UINT32)
    public final Integer get_item_cnt;

    /**
     * Runs no validation, so a message built here can lack required fields that only
     * Builder.build() would catch.
     */
    public GetCommentListHotReq(Integer app_id, Integer client_type, String topic_id, String op_uuid, Integer start, Integer num, Integer topic_type, Integer index, Integer first_start_pos, Integer get_item_cnt) {
        this.app_id = app_id;
        this.client_type = client_type;
        this.topic_id = topic_id;
        this.op_uuid = op_uuid;
        this.start = start;
        this.num = num;
        this.topic_type = topic_type;
        this.index = index;
        this.first_start_pos = first_start_pos;
        this.get_item_cnt = get_item_cnt;
    }

    /**
     * Copies the builder's fields through the public constructor, then calls setBuilder to attach
     * base-class state the builder collected.
     */
    private GetCommentListHotReq(Builder builder) {
        this(builder.app_id, builder.client_type, builder.topic_id, builder.op_uuid, builder.start, builder.num, builder.topic_type, builder.index, builder.first_start_pos, builder.get_item_cnt);
        setBuilder(builder);
    }

    /**
     * Equality holds only for another instance of this final class whose ten fields all match
     * through Message's static equals helper.
     */
    public boolean equals(Object object) {
        boolean z = true;
        if (object == this) {
            return true;
        }
        if (!(object instanceof GetCommentListHotReq)) {
            return false;
        }
        GetCommentListHotReq getCommentListHotReq = (GetCommentListHotReq) object;
        if (!(equals(this.app_id, getCommentListHotReq.app_id) && equals(this.client_type, getCommentListHotReq.client_type) && equals(this.topic_id, getCommentListHotReq.topic_id) && equals(this.op_uuid, getCommentListHotReq.op_uuid) && equals(this.start, getCommentListHotReq.start) && equals(this.num, getCommentListHotReq.num) && equals(this.topic_type, getCommentListHotReq.topic_type) && equals(this.index, getCommentListHotReq.index) && equals(this.first_start_pos, getCommentListHotReq.first_start_pos) && equals(this.get_item_cnt, getCommentListHotReq.get_item_cnt))) {
            z = false;
        }
        return z;
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means "not yet computed". When
     * the real hash is 0, for example with every field null, it is recomputed on each call.
     */
    public int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int i3;
        // The fold is h = h*37 + fieldHash (0 for null) in declaration order. So only get_item_cnt
        // = 3 set hashes to 3, and only first_start_pos = 3 set hashes to 3*37 = 111. Int overflow
        // wraps silently.
        int hashCode = (this.app_id != null ? this.app_id.hashCode() : 0) * 37;
        if (this.client_type != null) {
            i3 = this.client_type.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = ((hashCode + i3) * 37) + (this.topic_id != null ? this.topic_id.hashCode() : 0);
        if (this.op_uuid != null) {
            i3 = this.op_uuid.hashCode();
        } else {
            i3 = 0;
        }
        // The alternating branches just reuse i3; the result still equals the plain fold over all
        // ten fields.
        hashCode = ((hashCode * 37) + i3) * 37;
        if (this.start != null) {
            i3 = this.start.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = ((hashCode + i3) * 37) + (this.num != null ? this.num.hashCode() : 0);
        if (this.topic_type != null) {
            i3 = this.topic_type.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = ((hashCode * 37) + i3) * 37;
        if (this.index != null) {
            i3 = this.index.hashCode();
        } else {
            i3 = 0;
        }
        hashCode = ((hashCode + i3) * 37) + (this.first_start_pos != null ? this.first_start_pos.hashCode() : 0);
        if (this.get_item_cnt != null) {
            i = this.get_item_cnt.hashCode();
        }
        hashCode = (hashCode * 37) + i;
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Mutable builder with public fields and fluent setters that assign one field each and return
     * this. Nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<GetCommentListHotReq> {
        public Integer app_id;
        public Integer client_type;
        public String topic_id;
        public String op_uuid;
        public Integer start;
        public Integer num;
        public Integer topic_type;
        public Integer index;
        public Integer first_start_pos;
        public Integer get_item_cnt;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so a modified copy can be built. A null
         * message leaves every field null.
         */
        public Builder(GetCommentListHotReq getCommentListHotReq) {
            super(getCommentListHotReq);
            if (getCommentListHotReq != null) {
                this.app_id = getCommentListHotReq.app_id;
                this.client_type = getCommentListHotReq.client_type;
                this.topic_id = getCommentListHotReq.topic_id;
                this.op_uuid = getCommentListHotReq.op_uuid;
                this.start = getCommentListHotReq.start;
                this.num = getCommentListHotReq.num;
                this.topic_type = getCommentListHotReq.topic_type;
                this.index = getCommentListHotReq.index;
                this.first_start_pos = getCommentListHotReq.first_start_pos;
                this.get_item_cnt = getCommentListHotReq.get_item_cnt;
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

        public Builder op_uuid(String op_uuid) {
            this.op_uuid = op_uuid;
            return this;
        }

        /**
         * Stores start as given; leaving it null makes build() fail because start is REQUIRED.
         */
        public Builder start(Integer start) {
            this.start = start;
            return this;
        }

        /**
         * num is REQUIRED as well, so it must be non-null before build().
         */
        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

        public Builder topic_type(Integer topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        public Builder index(Integer index) {
            this.index = index;
            return this;
        }

        public Builder first_start_pos(Integer first_start_pos) {
            this.first_start_pos = first_start_pos;
            return this;
        }

        public Builder get_item_cnt(Integer get_item_cnt) {
            this.get_item_cnt = get_item_cnt;
            return this;
        }

        /**
         * Fails if app_id, client_type, topic_id, start or num is null. The five optional fields
         * may stay null.
         */
        public GetCommentListHotReq build() {
            checkRequiredFields();
            return new GetCommentListHotReq(this);
        }
    }
}
