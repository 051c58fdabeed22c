/*
 * Immutable Wire reply to a follow request: a required numeric result, optional error text and a
 * uuid. It is made through the public constructor or the Builder, whose build() enforces that
 * result is set. equals and hashCode compare and mix all three fields in tag order.
 */
package com.tencent.mgcproto.celebrityhallsvr_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class FollowCelebrityRsp extends Message {

    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_UUID = "";
    /**
     * These defaults are only declared; the fields stay null when not set, since nothing here
     * falls back to these constants.
     */
    public static final Integer DEFAULT_RESULT = 0;
    /**
     * 操作人的uuid
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String uuid;
    /**
     * 消息内容
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String error_msg;
    /**
     * As a UINT32 held in an Integer, a result at or above 2^31 reads back negative here.
     */
    @ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.UINT32)
    public final Integer result;

    /**
     * Parameters run in tag order, not in the order the fields are declared above.
     */
    public FollowCelebrityRsp(Integer result, String error_msg, String uuid) {
        this.result = result;
        this.error_msg = error_msg;
        this.uuid = uuid;
    }

    private FollowCelebrityRsp(Builder builder) {
        this(builder.result, builder.error_msg, builder.uuid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof FollowCelebrityRsp)) return false;
        FollowCelebrityRsp o = (FollowCelebrityRsp) obj;
        return equals(result, o.result)
                && equals(error_msg, o.error_msg)
                && equals(uuid, o.uuid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With result 0 and both strings null the hash is 0, which the cache treats as
            // uncomputed, so it is recalculated on every call.
            result = (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FollowCelebrityRsp> {

        public String uuid;
        public String error_msg;
        public Integer result;

        public Builder() {
        }

        public Builder(FollowCelebrityRsp message) {
            super(message);
            // Returning early on null keeps all three builder fields unset instead of
            // dereferencing the absent message.
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.uuid = message.uuid;
        }

        /**
         * 操作结果
         */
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
         * 操作人的uuid
         */
        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        @Override
        public FollowCelebrityRsp build() {
            // Only result is required; error_msg and uuid may remain null.
            checkRequiredFields();
            return new FollowCelebrityRsp(this);
        }
    }

}
