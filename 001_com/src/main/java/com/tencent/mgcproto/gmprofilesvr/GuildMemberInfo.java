/*
 * Holds a single guild member entry for the Wire protobuf runtime: a required ruid byte string, a
 * repeated list of byte-string values, and an optional unsigned duty level. The nested Builder
 * collects the values, and build() checks that ruid is present. The constructor stores an
 * immutable copy of the list, so the message never shares a list that callers can still change.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GuildMemberInfo extends Message {

    public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
    public static final List<ByteString> DEFAULT_FILED_STR_VALUE_LIST = Collections.emptyList();
    public static final Integer DEFAULT_DUTYLEVEL = 0;

    /**
     * 成员ruid
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = REQUIRED)
    public final ByteString ruid;

    /**
     * 字段字符串值列表
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = REPEATED)
    public final List<ByteString> filed_str_value_list;

    /**
     * 职位等级
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer dutyLevel;

    public GuildMemberInfo(ByteString ruid, List<ByteString> filed_str_value_list, Integer dutyLevel) {
        this.ruid = ruid;
        // immutableCopyOf copies the list and makes it read-only, so later edits to the caller's
        // or the builder's list do not reach this message.
        this.filed_str_value_list = immutableCopyOf(filed_str_value_list);
        this.dutyLevel = dutyLevel;
    }

    private GuildMemberInfo(Builder builder) {
        this(builder.ruid, builder.filed_str_value_list, builder.dutyLevel);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GuildMemberInfo)) return false;
        GuildMemberInfo o = (GuildMemberInfo) obj;
        return equals(ruid, o.ruid)
                && equals(filed_str_value_list, o.filed_str_value_list)
                && equals(dutyLevel, o.dutyLevel);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ruid != null ? ruid.hashCode() : 0;
            // A null list contributes 1, not 0, to the hash. For example, with ruid null, the list
            // null and dutyLevel = 3, the hash is 0, then 0*37+1 = 1, then 1*37+3 = 40.
            result = result * 37 + (filed_str_value_list != null ? filed_str_value_list.hashCode() : 1);
            result = result * 37 + (dutyLevel != null ? dutyLevel.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GuildMemberInfo> {

        public ByteString ruid;
        public List<ByteString> filed_str_value_list;
        public Integer dutyLevel;

        public Builder() {
        }

        public Builder(GuildMemberInfo message) {
            super(message);
            if (message == null) return;
            this.ruid = message.ruid;
            // The list is duplicated with copyOf rather than shared by reference, so changes made
            // through the builder leave the source message untouched.
            this.filed_str_value_list = copyOf(message.filed_str_value_list);
            this.dutyLevel = message.dutyLevel;
        }

        public Builder ruid(ByteString ruid) {
            this.ruid = ruid;
            return this;
        }

        public Builder filed_str_value_list(List<ByteString> filed_str_value_list) {
            // checkForNulls rejects a list that contains null elements, so a bad entry fails here
            // at the point of the call rather than later.
            this.filed_str_value_list = checkForNulls(filed_str_value_list);
            return this;
        }

        public Builder dutyLevel(Integer dutyLevel) {
            this.dutyLevel = dutyLevel;
            return this;
        }

        @Override
        public GuildMemberInfo build() {
            // Only ruid is REQUIRED, so an empty or null value list and a null dutyLevel still
            // build.
            checkRequiredFields();
            return new GuildMemberInfo(this);
        }
    }
}
