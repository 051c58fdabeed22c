/*
 * Immutable reply holding a required ErrCode result and an optional byte-string wording, built
 * directly or through a Builder whose build() checks the required result first. equals and
 * hashCode cover both fields, and the hash is cached in the base class.
 */
package com.tencent.mgcproto.topicsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ReportContentRsp extends Message {

    public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;
    public static final ByteString DEFAULT_RSP_WORDING = ByteString.EMPTY;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.ENUM)
    public final ErrCode result;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString rsp_wording;

    /**
     * Arguments are stored as given; the DEFAULT_ values are not filled in for nulls.
     */
    public ReportContentRsp(ErrCode result, ByteString rsp_wording) {
        this.result = result;
        this.rsp_wording = rsp_wording;
    }

    private ReportContentRsp(Builder builder) {
        this(builder.result, builder.rsp_wording);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReportContentRsp)) return false;
        ReportContentRsp other = (ReportContentRsp) o;
        return equals(result, other.result)
                && equals(rsp_wording, other.rsp_wording);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With field hashes r and w the result is r*37 + w; when both fields are null this is
            // 0, which the cache treats as unset, so it is recomputed on each call.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (rsp_wording != null ? rsp_wording.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReportContentRsp> {

        public ErrCode result;
        public ByteString rsp_wording;

        public Builder() {
        }

        /**
         * Copies both references from message; a null message leaves result unset for the check in
         * build() to flag.
         */
        public Builder(ReportContentRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.rsp_wording = message.rsp_wording;
        }

        public Builder result(ErrCode result) {
            this.result = result;
            return this;
        }

        public Builder rsp_wording(ByteString rsp_wording) {
            this.rsp_wording = rsp_wording;
            return this;
        }

        @Override
        public ReportContentRsp build() {
            checkRequiredFields();
            return new ReportContentRsp(this);
        }
    }
}
