/*
 * Immutable protobuf request model that pairs a nested UserCommonInfo value with a topic_title_id
 * string; both are REQUIRED. build() checks both fields before construction, equals compares them,
 * and hashCode multiplies the user_info hash by 37, adds the title id's hash and caches the sum.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetTopicInfoReq extends Message {
    public static final String DEFAULT_TOPIC_TITLE_ID = "";
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String topic_title_id;
    @ProtoField(label = Label.REQUIRED, tag = 1)
    public final UserCommonInfo user_info;

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetTopicInfoReq> {
        public String topic_title_id;
        public UserCommonInfo user_info;

        public Builder() {
        }

        public Builder(GetTopicInfoReq message) {
            super(message);
            if (message != null) {
                this.user_info = message.user_info;
                this.topic_title_id = message.topic_title_id;
            }
        }

        /**
         * Stores the reference passed in. Later changes to that object's state, if it has any, are
         * seen through this builder and through any message built from it.
         */
        public Builder user_info(UserCommonInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        public Builder topic_title_id(String topic_title_id) {
            this.topic_title_id = topic_title_id;
            return this;
        }

        public GetTopicInfoReq build() {
            checkRequiredFields();
            return new GetTopicInfoReq(this);
        }
    }

    /**
     * Assigns the user_info reference as given, without copying it. Unlike build(), this path
     * skips the required-field check, so either value may be null.
     */
    public GetTopicInfoReq(UserCommonInfo user_info, String topic_title_id) {
        this.user_info = user_info;
        this.topic_title_id = topic_title_id;
    }

    private GetTopicInfoReq(Builder builder) {
        this(builder.user_info, builder.topic_title_id);
        setBuilder(builder);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetTopicInfoReq)) {
            return false;
        }
        GetTopicInfoReq other = (GetTopicInfoReq) o;
        if (equals(this.user_info, other.user_info) && equals(this.topic_title_id, other.topic_title_id)) {
            return true;
        }
        return false;
    }

    /**
     * The hash relies on user_info.hashCode(), so equal requests hash alike only if
     * UserCommonInfo's hashCode agrees with its equals. A null user_info or null title id
     * contributes 0 to the sum.
     */
    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.user_info != null) {
            hashCode = this.user_info.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 37;
        if (this.topic_title_id != null) {
            i = this.topic_title_id.hashCode();
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }
}
