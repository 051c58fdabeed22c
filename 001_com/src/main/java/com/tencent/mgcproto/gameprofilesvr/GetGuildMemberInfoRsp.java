/*
 * Immutable Wire protobuf response holding a REQUIRED result code, optional field_name_list bytes
 * and an optional nested GuildMemberInfo message. Only result has to be set for build() to pass.
 * equals and the cached hashCode cover all three fields.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetGuildMemberInfoRsp extends Message {

    /**
     * Defaults cover only the scalar fields, and nothing applies them automatically.
     * member_info_list has no default and stays null when absent.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_FIELD_NAME_LIST = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString field_name_list;

    /**
     * Declared without a label or repeated marker, so member_info_list is a single optional
     * embedded message. Its type comes from the Java field type.
     */
    @ProtoField(tag = 3)
    public final GuildMemberInfo member_info_list;

    public GetGuildMemberInfoRsp(Integer result, ByteString field_name_list, GuildMemberInfo member_info_list) {
        this.result = result;
        this.field_name_list = field_name_list;
        this.member_info_list = member_info_list;
    }

    private GetGuildMemberInfoRsp(Builder builder) {
        this(builder.result, builder.field_name_list, builder.member_info_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetGuildMemberInfoRsp)) return false;
        GetGuildMemberInfoRsp o = (GetGuildMemberInfoRsp) obj;
        return equals(result, o.result)
                && equals(field_name_list, o.field_name_list)
                && equals(member_info_list, o.member_info_list);
    }

    @Override
    public int hashCode() {
        // The local result shadows the field, hence this.result below. When result is 0 and the
        // other fields are null, every step yields 0, so the value is never cached and is
        // recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            int hash = 0;
            hash = hash * 37 + (this.result != null ? this.result.hashCode() : 0);
            hash = hash * 37 + (field_name_list != null ? field_name_list.hashCode() : 0);
            hash = hash * 37 + (member_info_list != null ? member_info_list.hashCode() : 0);
            result = hash;
            hashCode = hash;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGuildMemberInfoRsp> {

        public Integer result;
        public ByteString field_name_list;
        public GuildMemberInfo member_info_list;

        public Builder() {
            super();
        }

        public Builder(GetGuildMemberInfoRsp message) {
            super(message);
            // A null source returns early and leaves every field null. Otherwise the nested
            // message is shared by reference.
            if (message == null) return;
            this.result = message.result;
            this.field_name_list = message.field_name_list;
            this.member_info_list = message.member_info_list;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder field_name_list(ByteString field_name_list) {
            this.field_name_list = field_name_list;
            return this;
        }

        public Builder member_info_list(GuildMemberInfo member_info_list) {
            this.member_info_list = member_info_list;
            return this;
        }

        @Override
        public GetGuildMemberInfoRsp build() {
            // Only result is REQUIRED here, so a builder with just result set passes this check.
            checkRequiredFields();
            return new GetGuildMemberInfoRsp(this);
        }
    }
}
