/*
 * Holds a protobuf reply made of a required numeric result, optional err_msg bytes, a required
 * string id and client_type, a repeated list of NotifySybMsg2Client entries and optional baton
 * bytes. The Builder receives the list through checkForNulls in its setter, or through copyOf when
 * seeded from an existing reply. The constructor stores immutableCopyOf of whatever list it gets.
 * build runs checkRequiredFields before the private constructor. equals and hashCode cover all six
 * fields in tag order.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetSYBNotifyRsp extends Message {

    public static final String DEFAULT_SYBID = "";
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;
    public static final Integer DEFAULT_CLIENT_TYPE = Integer.valueOf(0);
    /**
     * The constructor does not use this empty-list default, so a Builder whose list was never set
     * hands null to immutableCopyOf.
     */
    public static final List<NotifySybMsg2Client> DEFAULT_RSP_NOTIFY_LIST = Collections.emptyList();
    public static final ByteString DEFAULT_BATON = ByteString.EMPTY;

    /**
     * A UINT32 value is held in a Java Integer, so wire values above 2147483647 appear negative in
     * Java.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString err_msg;

    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String sybid;

    @ProtoField(tag = 4, type = Datatype.UINT32, label = REQUIRED)
    public final Integer client_type;

    /**
     * REPEATED holds zero or more entries in insertion order, and each entry is itself a
     * NotifySybMsg2Client message.
     */
    @ProtoField(tag = 5, label = REPEATED, messageType = NotifySybMsg2Client.class)
    public final List<NotifySybMsg2Client> rsp_notify_list;

    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString baton;

    public GetSYBNotifyRsp(Integer result, ByteString err_msg, String sybid, Integer client_type, List<NotifySybMsg2Client> rsp_notify_list, ByteString baton) {
        this.result = result;
        this.err_msg = err_msg;
        this.sybid = sybid;
        this.client_type = client_type;
        this.rsp_notify_list = immutableCopyOf(rsp_notify_list);
        this.baton = baton;
    }

    private GetSYBNotifyRsp(Builder builder) {
        this(builder.result, builder.err_msg, builder.sybid, builder.client_type, builder.rsp_notify_list, builder.baton);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetSYBNotifyRsp)) return false;
        GetSYBNotifyRsp other = (GetSYBNotifyRsp) o;
        return equals(result, other.result)
                && equals(err_msg, other.err_msg)
                && equals(sybid, other.sybid)
                && equals(client_type, other.client_type)
                && equals(rsp_notify_list, other.rsp_notify_list)
                && equals(baton, other.baton);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result names the field because the local variable result hides it inside this
            // method.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            result = result * 37 + (sybid != null ? sybid.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            // A null list contributes 1 here, not 0 as the other fields do. With result 0 and
            // every other field null, the chain is 0 after each of the first four fields, then
            // 0*37+1 = 1 for the list, then 1*37 = 37 for baton.
            result = result * 37 + (rsp_notify_list != null ? rsp_notify_list.hashCode() : 1);
            result = result * 37 + (baton != null ? baton.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetSYBNotifyRsp> {

        public Integer result;
        public ByteString err_msg;
        public String sybid;
        public Integer client_type;
        public List<NotifySybMsg2Client> rsp_notify_list;
        public ByteString baton;

        public Builder() {
        }

        public Builder(GetSYBNotifyRsp message) {
            // A null message leaves all six fields null.
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.err_msg = message.err_msg;
            this.sybid = message.sybid;
            this.client_type = message.client_type;
            this.rsp_notify_list = copyOf(message.rsp_notify_list);
            this.baton = message.baton;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(ByteString err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public Builder sybid(String sybid) {
            this.sybid = sybid;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder rsp_notify_list(List<NotifySybMsg2Client> rsp_notify_list) {
            // checkForNulls runs on every list passed to this setter, before build is ever
            // reached.
            this.rsp_notify_list = checkForNulls(rsp_notify_list);
            return this;
        }

        public Builder baton(ByteString baton) {
            this.baton = baton;
            return this;
        }

        @Override
        public GetSYBNotifyRsp build() {
            // Construction follows checkRequiredFields, so no reply object exists if that check
            // throws.
            checkRequiredFields();
            return new GetSYBNotifyRsp(this);
        }
    }
}
