/*
 * Immutable response message pairing a result code with a nested base-info message, a repeated
 * list of brief entries and an index. The Builder's list setter passes its argument through
 * checkForNulls, and the constructor stores the list as the result of immutableCopyOf. equals and
 * hashCode cover all four fields, and the hash is cached in the inherited field.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetMultiUserPkBriefFlowListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final List<MultiPkBriefInfo> DEFAULT_PK_BRIEF_LIST = Collections.emptyList();
    public static final Integer DEFAULT_INDEX = 0;

    @ProtoField(type = Message.Datatype.UINT32, tag = 1)
    public final Integer result;

    @ProtoField(tag = 2)
    public final UserPkBriefFlowBaseInfo base_info;

    /**
     * The field is marked REPEATED and messageType names the element class, because the generic
     * List type is erased at runtime.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3, messageType = MultiPkBriefInfo.class)
    public final List<MultiPkBriefInfo> pk_brief_list;

    @ProtoField(type = Message.Datatype.INT32, tag = 4)
    public final Integer index;

    public GetMultiUserPkBriefFlowListRsp(Integer result, UserPkBriefFlowBaseInfo base_info, List<MultiPkBriefInfo> pk_brief_list, Integer index) {
        this.result = result;
        this.base_info = base_info;
        // The list is stored as the result of immutableCopyOf, not as the caller's reference.
        this.pk_brief_list = immutableCopyOf(pk_brief_list);
        this.index = index;
    }

    private GetMultiUserPkBriefFlowListRsp(Builder builder) {
        this(builder.result, builder.base_info, builder.pk_brief_list, builder.index);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetMultiUserPkBriefFlowListRsp)) {
            return false;
        }
        GetMultiUserPkBriefFlowListRsp o = (GetMultiUserPkBriefFlowListRsp) obj;
        return equals(this.result, o.result) && equals(this.base_info, o.base_info) && equals(this.pk_brief_list, o.pk_brief_list) && equals(this.index, o.index);
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Unlike the other fields, a null list adds 1 rather than 0. With every field null the
        // hash is ((0*37 + 0)*37 + 1)*37 + 0 = 37, which is nonzero and so gets cached.
        int hashCode2 = ((((((this.result != null ? this.result.hashCode() : 0) * 37) + (this.base_info != null ? this.base_info.hashCode() : 0)) * 37) + (this.pk_brief_list != null ? this.pk_brief_list.hashCode() : 1)) * 37) + (this.index != null ? this.index.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public static final class Builder extends Message.Builder<GetMultiUserPkBriefFlowListRsp> {
        public UserPkBriefFlowBaseInfo base_info;
        public Integer index;
        public List<MultiPkBriefInfo> pk_brief_list;
        public Integer result;

        public Builder() {
        }

        public Builder(GetMultiUserPkBriefFlowListRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.base_info = message.base_info;
                // The list goes through copyOf, while result, base_info and index are assigned
                // directly.
                this.pk_brief_list = GetMultiUserPkBriefFlowListRsp.copyOf(message.pk_brief_list);
                this.index = message.index;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder base_info(UserPkBriefFlowBaseInfo base_info) {
            this.base_info = base_info;
            return this;
        }

        /**
         * The list is passed through checkForNulls before it is stored, whereas the other setters
         * store their argument directly.
         */
        public Builder pk_brief_list(List<MultiPkBriefInfo> pk_brief_list) {
            this.pk_brief_list = checkForNulls(pk_brief_list);
            return this;
        }

        public Builder index(Integer index) {
            this.index = index;
            return this;
        }

        /**
         * No field is REQUIRED, so build() skips checkRequiredFields.
         */
        public GetMultiUserPkBriefFlowListRsp build() {
            return new GetMultiUserPkBriefFlowListRsp(this);
        }
    }
}
