/*
 * Holds a role record with two byte-string identifiers and three repeated fields: two lists of
 * byte strings and one list of nested DataItem messages. None of its fields is REQUIRED. The
 * Builder gathers values, with the list setters passing input through checkForNulls. The
 * constructor wraps each list with immutableCopyOf before the message exists. equals and the
 * cached hashCode cover all five fields, and a null list hashes as 1.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class RoleInfo extends Message {

    public static final ByteString DEFAULT_UID = ByteString.EMPTY;
    public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
    /**
     * Empty-list defaults for the repeated fields. The constructor does not fall back to them
     * itself.
     */
    public static final List<ByteString> DEFAULT_LINE_LIST = Collections.emptyList();
    public static final List<DataItem> DEFAULT_DATA = Collections.emptyList();
    public static final List<ByteString> DEFAULT_ROLE_SWITCH_LIST = Collections.emptyList();
    @ProtoField(
            tag = 1,
            type = Datatype.BYTES
    )
    public final ByteString uid;
    @ProtoField(
            tag = 2,
            type = Datatype.BYTES
    )
    public final ByteString ruid;
    @ProtoField(
            tag = 3,
            type = Datatype.BYTES,
            label = Label.REPEATED
    )
    public final List<ByteString> line_list;
    /**
     * Repeated nested message. Each element is decoded as a DataItem under tag 4.
     */
    @ProtoField(
            tag = 4,
            label = Label.REPEATED, messageType = DataItem.class
    )
    public final List<DataItem> data;
    @ProtoField(
            tag = 5,
            type = Datatype.BYTES,
            label = Label.REPEATED
    )
    public final List<ByteString> role_switch_list;

    private RoleInfo(RoleInfo.Builder builder) {
        this(builder.uid, builder.ruid, builder.line_list, builder.data, builder.role_switch_list);
        this.setBuilder(builder);
    }

    /**
     * Byte strings are stored directly, while each list goes through immutableCopyOf, so the
     * message's lists are wrapped before it is visible.
     */
    public RoleInfo(ByteString uid, ByteString ruid, List<ByteString> line_list, List<DataItem> data, List<ByteString> role_switch_list) {
        this.uid = uid;
        this.ruid = ruid;
        this.line_list = immutableCopyOf(line_list);
        this.data = immutableCopyOf(data);
        this.role_switch_list = immutableCopyOf(role_switch_list);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof RoleInfo)) {
            return false;
        } else {
            RoleInfo o = (RoleInfo)obj;
            // Lists compare through the base two-argument equals, element order included, in the
            // same field order as the hash.
            return this.equals(this.uid, o.uid) && this.equals(this.ruid, o.ruid) && this.equals(this.line_list, o.line_list) && this.equals(this.data, o.data) && this.equals(this.role_switch_list, o.role_switch_list);
        }
    }

    public int hashCode() {
        // Null lists contribute 1, the same as an empty List's hashCode. With every field null,
        // the steps go 0, 0, 1, 38, then 38*37+1 = 1407.
        int result = this.hashCode;
        if(result == 0) {
            result = this.uid != null?this.uid.hashCode():0;
            result = result * 37 + (this.ruid != null?this.ruid.hashCode():0);
            result = result * 37 + (this.line_list != null?this.line_list.hashCode():1);
            result = result * 37 + (this.data != null?this.data.hashCode():1);
            result = result * 37 + (this.role_switch_list != null?this.role_switch_list.hashCode():1);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<RoleInfo> {
        public ByteString uid;
        public ByteString ruid;
        public List<ByteString> line_list;
        public List<DataItem> data;
        public List<ByteString> role_switch_list;

        public Builder() {
        }

        /**
         * Lists are taken through copyOf while the byte strings are assigned directly. A null
         * message leaves everything null.
         */
        public Builder(RoleInfo message) {
            super(message);
            if(message != null) {
                this.uid = message.uid;
                this.ruid = message.ruid;
                this.line_list = RoleInfo.copyOf(message.line_list);
                this.data = RoleInfo.copyOf(message.data);
                this.role_switch_list = RoleInfo.copyOf(message.role_switch_list);
            }

        }

        public RoleInfo.Builder uid(ByteString uid) {
            this.uid = uid;
            return this;
        }

        public RoleInfo.Builder ruid(ByteString ruid) {
            this.ruid = ruid;
            return this;
        }

        /**
         * Each list setter runs checkForNulls on its argument before storing it.
         */
        public RoleInfo.Builder line_list(List<ByteString> line_list) {
            this.line_list = checkForNulls(line_list);
            return this;
        }

        public RoleInfo.Builder data(List<DataItem> data) {
            this.data = checkForNulls(data);
            return this;
        }

        public RoleInfo.Builder role_switch_list(List<ByteString> role_switch_list) {
            this.role_switch_list = checkForNulls(role_switch_list);
            return this;
        }

        /**
         * No field is REQUIRED, so build constructs directly without checkRequiredFields.
         */
        public RoleInfo build() {
            return new RoleInfo(this);
        }
    }
}
