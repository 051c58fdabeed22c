/*
 * Carries the reply to a tag-favour request as an immutable Wire message: a required result code,
 * optional error text, the tag id, the favour count after the change and the echoed request
 * sequence number. Values reach it through the public five-argument constructor or through the
 * nested Builder, whose build() runs the required-field check before the private constructor
 * delegates to the public one. equals and hashCode cover all five fields, and hashCode caches its
 * value in the inherited hashCode field.
 */
package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class FavourTagRsp extends Message {

    /**
     * Default values are only declared here; nothing in this class substitutes them, so an unset
     * field stays null in the built message.
     */
    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_TAG_ID = "";
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_FAVOUR_NUM = 0;
    public static final Integer DEFAULT_REQ_ID = 0;
    /**
     * 消息内容
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;
    /**
     * The annotation tag numbers fix the encoding, not the declaration order. As a UINT32 held in
     * an Integer, a value of 2^31 or more reads back negative; for example, 4294967295 appears as
     * -1.
     */
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.UINT32)
    public final Integer result;
    /**
     * 标签uuid
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String tag_id;
    /**
     * 请求的序号
     */
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer req_id;
    /**
     * 修改后点赞总数
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer favour_num;

    /**
     * Arguments follow tag order (result, error_msg, tag_id, favour_num, req_id), not the field
     * declaration order above, so positional callers must match it.
     */
    public FavourTagRsp(Integer result, String error_msg, String tag_id, Integer favour_num, Integer req_id) {
        this.result = result;
        this.error_msg = error_msg;
        this.tag_id = tag_id;
        this.favour_num = favour_num;
        this.req_id = req_id;
    }

    private FavourTagRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.tag_id, builder.favour_num, builder.req_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof FavourTagRsp)) return false;
        FavourTagRsp o = (FavourTagRsp) obj;
        return equals(result, o.result)
                && equals(error_msg, o.error_msg)
                && equals(tag_id, o.tag_id)
                && equals(favour_num, o.favour_num)
                && equals(req_id, o.req_id);
    }

    @Override
    public int hashCode() {
        // A cached 0 means "not computed yet". A message whose hash really is 0, such as result 0
        // with every other field null, is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
            result = result * 37 + (favour_num != null ? favour_num.hashCode() : 0);
            result = result * 37 + (req_id != null ? req_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FavourTagRsp> {

        public String error_msg;
        public Integer result;
        public String tag_id;
        public Integer req_id;
        public Integer favour_num;

        public Builder() {
        }

        public Builder(FavourTagRsp message) {
            super(message);
            // A null source leaves every field null, the same state as the no-argument
            // constructor.
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.tag_id = message.tag_id;
            this.favour_num = message.favour_num;
            this.req_id = message.req_id;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 消息内容
         */
        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        /**
         * 标签uuid
         */
        public Builder tag_id(String tag_id) {
            this.tag_id = tag_id;
            return this;
        }

        /**
         * 修改后点赞总数
         */
        public Builder favour_num(Integer favour_num) {
            this.favour_num = favour_num;
            return this;
        }

        /**
         * 请求的序号
         */
        public Builder req_id(Integer req_id) {
            this.req_id = req_id;
            return this;
        }

        @Override
        public FavourTagRsp build() {
            // Fails the build while the required result is unset, before any message exists.
            checkRequiredFields();
            return new FavourTagRsp(this);
        }
    }

}
