/*
 * Immutable Wire request for banner details, holding two required uuid strings: the operator's
 * (tag 1) and the target's (tag 2). It is made through the two-argument constructor or a Builder,
 * and build() refuses to construct it while either uuid is unset.
 */
package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetBannerInfoReq extends Message {

    public static final String DEFAULT_OP_UUID = "";
    public static final String DEFAULT_UUID = "";
    /**
     * 操作人的uuid
     */
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.STRING)
    public final String uuid;
    /**
     * 被操作人的uuid
     */
    @ProtoField(tag = 2, label = Label.REQUIRED, type = Datatype.STRING)
    public final String op_uuid;

    public GetBannerInfoReq(String uuid, String op_uuid) {
        this.uuid = uuid;
        this.op_uuid = op_uuid;
    }

    /**
     * setBuilder runs only after this(...) has assigned both final fields.
     */
    private GetBannerInfoReq(Builder builder) {
        this(builder.uuid, builder.op_uuid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetBannerInfoReq)) return false;
        GetBannerInfoReq o = (GetBannerInfoReq) obj;
        // Equality needs both uuids to match. Any object that is not a GetBannerInfoReq, null
        // included, is unequal.
        return equals(uuid, o.uuid)
                && equals(op_uuid, o.op_uuid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash mixes uuid then op_uuid with multiplier 37, so order matters: "a","b" gives
            // 97 * 37 + 98 = 3687, while "b","a" gives 98 * 37 + 97 = 3723.
            result = (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetBannerInfoReq> {

        public String uuid;
        public String op_uuid;

        public Builder() {
        }

        /**
         * Starting from an existing request copies both uuids; a null source yields an empty
         * builder.
         */
        public Builder(GetBannerInfoReq message) {
            super(message);
            if (message == null) return;
            this.uuid = message.uuid;
            this.op_uuid = message.op_uuid;
        }

        /**
         * 操作人的uuid
         */
        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        /**
         * 被操作人的uuid
         */
        public Builder op_uuid(String op_uuid) {
            this.op_uuid = op_uuid;
            return this;
        }

        @Override
        public GetBannerInfoReq build() {
            checkRequiredFields();
            return new GetBannerInfoReq(this);
        }
    }

}
