/*
 * Immutable Wire request naming two uuids, both required: the operator (tag 1) and the one
 * operated on (tag 2). Callers pass both to the public constructor or fill a Builder, whose
 * build() rejects a missing field before constructing.
 */
package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class FollowCelebrityReq extends Message {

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

    public FollowCelebrityReq(String uuid, String op_uuid) {
        this.uuid = uuid;
        this.op_uuid = op_uuid;
    }

    private FollowCelebrityReq(Builder builder) {
        this(builder.uuid, builder.op_uuid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof FollowCelebrityReq)) return false;
        FollowCelebrityReq o = (FollowCelebrityReq) obj;
        // Both uuids must match. The instanceof test also makes a null argument unequal.
        return equals(uuid, o.uuid)
                && equals(op_uuid, o.op_uuid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked example: uuid "a" and op_uuid "b" give 97 * 37 + 98 = 3687, which is then
            // cached in the inherited hashCode field.
            result = (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FollowCelebrityReq> {

        public String uuid;
        public String op_uuid;

        public Builder() {
        }

        /**
         * Copies both uuids from an existing request so one can be changed and rebuilt; a null
         * source leaves both unset.
         */
        public Builder(FollowCelebrityReq message) {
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
        public FollowCelebrityReq build() {
            // Both fields are REQUIRED, so leaving either null makes this call fail.
            checkRequiredFields();
            return new FollowCelebrityReq(this);
        }
    }

}
