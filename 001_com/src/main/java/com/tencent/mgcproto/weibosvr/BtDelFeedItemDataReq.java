/*
 * Immutable Wire message for a delete request: a required uid, an optional usi, a repeated list of
 * byte-string ids and a uint32 biz_type. Callers fill the nested Builder, whose build checks
 * required fields and then passes its values through the private constructor. The public
 * constructor can also be called directly, and it skips that check. equals and hashCode compare
 * and combine the four fields in tag order.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class BtDelFeedItemDataReq extends Message {
    public static final ByteString DEFAULT_UID = ByteString.EMPTY;
    public static final List<ByteString> DEFAULT_IID_LIST = Collections.emptyList();
    public static final Integer DEFAULT_BIZ_TYPE = 0;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString uid;
    @ProtoField(tag = 2)
    public final UserSybInfo usi;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES, label = Message.Label.REPEATED)
    public final List<ByteString> iid_list;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer biz_type;

    public BtDelFeedItemDataReq(ByteString uid, UserSybInfo usi, List<ByteString> iid_list, Integer biz_type) {
        this.uid = uid;
        this.usi = usi;
        // Only the list goes through immutableCopyOf; uid, usi and biz_type keep the caller's
        // references.
        this.iid_list = Message.immutableCopyOf(iid_list);
        this.biz_type = biz_type;
    }

    private BtDelFeedItemDataReq(BtDelFeedItemDataReq.Builder builder) {
        this(builder.uid, builder.usi, builder.iid_list, builder.biz_type);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof BtDelFeedItemDataReq)) {
            return false;
        } else {
            BtDelFeedItemDataReq req = (BtDelFeedItemDataReq)other;
            return this.equals(this.uid, req.uid) && this.equals(this.usi, req.usi) && this.equals(this.iid_list, req.iid_list) && this.equals(this.biz_type, req.biz_type);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash works out to exactly 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.uid != null ? this.uid.hashCode() : 0;
            result = result * 37 + (this.usi != null ? this.usi.hashCode() : 0);
            // A null list contributes 1, not 0. For example, with uid, usi and iid_list null and
            // biz_type 1, the steps give 0, 0, 0*37+1 = 1, then 1*37+1 = 38.
            result = result * 37 + (this.iid_list != null ? this.iid_list.hashCode() : 1);
            result = result * 37 + (this.biz_type != null ? this.biz_type.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<BtDelFeedItemDataReq> {
        public ByteString uid;
        public UserSybInfo usi;
        public List<ByteString> iid_list;
        public Integer biz_type;

        public Builder() {
        }

        public Builder(BtDelFeedItemDataReq message) {
            super(message);
            if (message != null) {
                this.uid = message.uid;
                this.usi = message.usi;
                // The list passes through copyOf, while the other three fields are shared by
                // reference with the source message.
                this.iid_list = BtDelFeedItemDataReq.copyOf(message.iid_list);
                this.biz_type = message.biz_type;
            }

        }

        public BtDelFeedItemDataReq.Builder uid(ByteString uid) {
            this.uid = uid;
            return this;
        }

        public BtDelFeedItemDataReq.Builder usi(UserSybInfo usi) {
            this.usi = usi;
            return this;
        }

        public BtDelFeedItemDataReq.Builder iid_list(List<ByteString> iid_list) {
            // checkForNulls screens the list for null elements before storing it, and the setter
            // replaces any earlier list rather than appending to it.
            this.iid_list = checkForNulls(iid_list);
            return this;
        }

        public BtDelFeedItemDataReq.Builder biz_type(Integer biz_type) {
            this.biz_type = biz_type;
            return this;
        }

        public BtDelFeedItemDataReq build() {
            // uid is the only REQUIRED field, so build fails here when uid was never set.
            this.checkRequiredFields();
            return new BtDelFeedItemDataReq(this);
        }
    }
}
