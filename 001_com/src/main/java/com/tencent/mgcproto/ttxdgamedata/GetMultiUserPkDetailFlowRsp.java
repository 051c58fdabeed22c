/*
 * Immutable response to the multi-user detail request: a UINT32 result code plus two nested
 * messages, a MultiPkDetailInfo under tag 2 and a BillBoardInfo under tag 3. The Builder collects
 * values and build() funnels them through the private constructor. equals and hashCode cover all
 * three fields and delegate to the nested messages' own implementations.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetMultiUserPkDetailFlowRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer result;

    /**
     * No Datatype is given because the field's type is a nested message, encoded as a
     * length-delimited submessage.
     */
    @ProtoField(tag = 2)
    public final MultiPkDetailInfo detail_flow;

    @ProtoField(tag = 3)
    public final BillBoardInfo bbs_info;

    public GetMultiUserPkDetailFlowRsp(Integer result, MultiPkDetailInfo detail_flow, BillBoardInfo bbs_info) {
        this.result = result;
        this.detail_flow = detail_flow;
        this.bbs_info = bbs_info;
    }

    private GetMultiUserPkDetailFlowRsp(Builder builder) {
        this(builder.result, builder.detail_flow, builder.bbs_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetMultiUserPkDetailFlowRsp)) return false;
        GetMultiUserPkDetailFlowRsp o = (GetMultiUserPkDetailFlowRsp) obj;
        return equals(result, o.result)
                && equals(detail_flow, o.detail_flow)
                && equals(bbs_info, o.bbs_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The local named result shadows the field, hence this.result. For example, result = 1
            // with both nested messages null gives 1, then 37, then 1369.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (detail_flow != null ? detail_flow.hashCode() : 0);
            result = result * 37 + (bbs_info != null ? bbs_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetMultiUserPkDetailFlowRsp> {

        public Integer result;
        public MultiPkDetailInfo detail_flow;
        public BillBoardInfo bbs_info;

        public Builder() {
        }

        /**
         * Copies references to the nested messages, so the builder and its source share them until
         * a setter replaces one.
         */
        public Builder(GetMultiUserPkDetailFlowRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.detail_flow = message.detail_flow;
            this.bbs_info = message.bbs_info;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder detail_flow(MultiPkDetailInfo detail_flow) {
            this.detail_flow = detail_flow;
            return this;
        }

        public Builder bbs_info(BillBoardInfo bbs_info) {
            this.bbs_info = bbs_info;
            return this;
        }

        @Override
        public GetMultiUserPkDetailFlowRsp build() {
            return new GetMultiUserPkDetailFlowRsp(this);
        }
    }
}
