/*
 * Represents a response as an immutable Wire message: a required unsigned result code plus two
 * repeated fields, one a list of byte strings and one a list of GuildMemberInfo messages. Values
 * arrive through the public constructor or through the Builder, whose build checks that result is
 * set. Both paths pass the lists through immutableCopyOf before storing them. equals and hashCode
 * cover all three fields, and the hash is cached after its first computation.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetGuildMemberInfoRsp extends Message {
    public static final List<ByteString> DEFAULT_FIELD_NAME_LIST = Collections.emptyList();
    public static final List<GuildMemberInfo> DEFAULT_MEMBER_INFO_LIST = Collections.emptyList();
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REPEATED)
    public final List<ByteString> field_name_list;
    @ProtoField(tag = 3, label = Label.REPEATED, messageType = GuildMemberInfo.class)
    public final List<GuildMemberInfo> member_info_list;
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetGuildMemberInfoRsp> {
        public List<ByteString> field_name_list;
        public List<GuildMemberInfo> member_info_list;
        public Integer result;

        public Builder() {
        }

        public Builder(GetGuildMemberInfoRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                // The lists go through copyOf while result is assigned directly. A null message
                // leaves all three fields null.
                this.field_name_list = GetGuildMemberInfoRsp.copyOf(message.field_name_list);
                this.member_info_list = GetGuildMemberInfoRsp.copyOf(message.member_info_list);
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder field_name_list(List<ByteString> field_name_list) {
            // checkForNulls vets the list for null elements before storing it, so a list holding a
            // null fails at this setter rather than later.
            this.field_name_list = checkForNulls(field_name_list);
            return this;
        }

        public Builder member_info_list(List<GuildMemberInfo> member_info_list) {
            this.member_info_list = checkForNulls(member_info_list);
            return this;
        }

        public GetGuildMemberInfoRsp build() {
            // Only result is REQUIRED, so either list may be left unset or empty and build still
            // succeeds.
            checkRequiredFields();
            return new GetGuildMemberInfoRsp(this);
        }
    }

    public GetGuildMemberInfoRsp(Integer result, List<ByteString> field_name_list, List<GuildMemberInfo> member_info_list) {
        this.result = result;
        this.field_name_list = immutableCopyOf(field_name_list);
        this.member_info_list = immutableCopyOf(member_info_list);
    }

    private GetGuildMemberInfoRsp(Builder builder) {
        this(builder.result, builder.field_name_list, builder.member_info_list);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetGuildMemberInfoRsp)) {
            return false;
        }
        GetGuildMemberInfoRsp o = (GetGuildMemberInfoRsp) other;
        if (!(equals(this.result, o.result) && equals(this.field_name_list, o.field_name_list) && equals(this.member_info_list, o.member_info_list))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int i = 1;
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int i2;
        // A null result counts 0, but a null list counts 1, the same value an empty java.util.List
        // hashes to, so null and empty lists hash alike. With result 0 and both lists null, the
        // hash is (0*37+1)*37+1 = 38.
        hashCode = (this.result != null ? this.result.hashCode() : 0) * 37;
        if (this.field_name_list != null) {
            i2 = this.field_name_list.hashCode();
        } else {
            i2 = 1;
        }
        hashCode = (hashCode + i2) * 37;
        if (this.member_info_list != null) {
            i = this.member_info_list.hashCode();
        }
        hashCode += i;
        this.hashCode = hashCode;
        return hashCode;
    }
}
