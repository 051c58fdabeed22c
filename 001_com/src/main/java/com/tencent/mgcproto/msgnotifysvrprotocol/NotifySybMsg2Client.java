/*
 * Pairs a required unsigned get_new_msg_flag with an optional nested SYBMsgBoxContent in a
 * protobuf message with final fields. The message is built through the nested Builder, whose build
 * runs checkRequiredFields before the private constructor copies both fields. equals and hashCode
 * cover the two fields in tag order.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Label.REQUIRED;

public final class NotifySybMsg2Client extends Message {

    public static final Integer DEFAULT_GET_NEW_MSG_FLAG = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Datatype.UINT32, label = REQUIRED)
    public final Integer get_new_msg_flag;

    /**
     * This field has no REQUIRED label, so a message may carry the flag with no content attached.
     */
    @ProtoField(tag = 2)
    public final SYBMsgBoxContent msg_content;

    public NotifySybMsg2Client(Integer get_new_msg_flag, SYBMsgBoxContent msg_content) {
        this.get_new_msg_flag = get_new_msg_flag;
        this.msg_content = msg_content;
    }

    private NotifySybMsg2Client(Builder builder) {
        this(builder.get_new_msg_flag, builder.msg_content);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotifySybMsg2Client)) return false;
        NotifySybMsg2Client other = (NotifySybMsg2Client) o;
        return equals(get_new_msg_flag, other.get_new_msg_flag)
                && equals(msg_content, other.msg_content);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With get_new_msg_flag 1 and msg_content null, this gives 1, then 1*37+0 = 37. The
            // result is cached in the inherited hashCode field unless it comes out 0.
            result = get_new_msg_flag != null ? get_new_msg_flag.hashCode() : 0;
            result = result * 37 + (msg_content != null ? msg_content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<NotifySybMsg2Client> {

        public Integer get_new_msg_flag;
        public SYBMsgBoxContent msg_content;

        public Builder() {
        }

        /**
         * A null message leaves both fields null.
         */
        public Builder(NotifySybMsg2Client message) {
            super(message);
            if (message == null) return;
            this.get_new_msg_flag = message.get_new_msg_flag;
            this.msg_content = message.msg_content;
        }

        public Builder get_new_msg_flag(Integer get_new_msg_flag) {
            this.get_new_msg_flag = get_new_msg_flag;
            return this;
        }

        public Builder msg_content(SYBMsgBoxContent msg_content) {
            this.msg_content = msg_content;
            return this;
        }

        @Override
        public NotifySybMsg2Client build() {
            // Construction comes after checkRequiredFields, so no object is made if that check
            // throws.
            checkRequiredFields();
            return new NotifySybMsg2Client(this);
        }
    }
}
