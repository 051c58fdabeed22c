/*
 * Immutable Wire request for celebrity details carrying two required uuid strings: the operator
 * (tag 1) and the target (tag 2). It is created through the public constructor or the Builder, and
 * build() rejects construction while either uuid is null. equals and hashCode both use exactly
 * these two fields.
 */
package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetCelebrityInfoReq extends Message {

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

    public GetCelebrityInfoReq(String uuid, String op_uuid) {
        this.uuid = uuid;
        this.op_uuid = op_uuid;
    }

    /**
     * Delegates to the public constructor so both final fields are set before the builder is
     * passed to setBuilder.
     */
    private GetCelebrityInfoReq(Builder builder) {
        this(builder.uuid, builder.op_uuid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetCelebrityInfoReq)) return false;
        GetCelebrityInfoReq o = (GetCelebrityInfoReq) obj;
        return equals(uuid, o.uuid)
                && equals(op_uuid, o.op_uuid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: uuid "x" (hash 120) and op_uuid "y" (hash 121) give 120 * 37 + 121 = 4561,
            // stored in the inherited hashCode field for later calls.
            result = (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCelebrityInfoReq> {

        public String uuid;
        public String op_uuid;

        public Builder() {
        }

        /**
         * Lets a caller start from an existing request. A null source gives a builder with both
         * uuids unset, which build() would then reject.
         */
        public Builder(GetCelebrityInfoReq message) {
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
        public GetCelebrityInfoReq build() {
            checkRequiredFields();
            return new GetCelebrityInfoReq(this);
        }
    }

}
