/*
 * Carries a REQUIRED result code (tag 1) and an OPTIONAL error text (tag 2) as a Wire protobuf
 * message; instances come from Builder.build(), which checks that result is set, or from the
 * public constructor, which checks nothing.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class CommentHideRsp extends Message
{
    public static final String DEFAULT_ERROR_MSG = "";
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    /**
     * The source declares error_msg before result, but equals and hashCode both take result first
     * and error_msg second.
     */
    @ProtoField(tag=2, label=Message.Label.OPTIONAL, type=Message.Datatype.STRING)
    public final String error_msg;

    @ProtoField(tag=1, label=Message.Label.REQUIRED, type=Message.Datatype.UINT32)
    public final Integer result;

    public CommentHideRsp(Integer result, String error_msg)
    {
        this.result = result;
        this.error_msg = error_msg;
    }

    private CommentHideRsp(Builder builder)
    {
        this(builder.result, builder.error_msg);
        setBuilder(builder);
    }

    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof CommentHideRsp))
            return false;
        CommentHideRsp rsp = (CommentHideRsp)other;
        return (equals(this.result, rsp.result)) && (equals(this.error_msg, rsp.error_msg));
    }

    public int hashCode()
    {
        // The hash is cached with 0 meaning not computed, and result is folded in before
        // error_msg, with nulls as 0. For example, result=1 and error_msg="" give 37*1+0=37, while
        // result=0 with no message gives 0 and is recomputed on every call.
        int i = this.hashCode;
        if (i == 0)
        {
            if (this.result != null)
                i = this.result.hashCode();
            else
                i = 0;
            int j = 37 * i;
            int k = 0;
            if (this.error_msg != null)
                k = this.error_msg.hashCode();
            i = j + k;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<CommentHideRsp>
    {
        public String error_msg;
        public Integer result;

        public Builder()
        {
        }

        /**
         * Copies both fields from an existing response so it can be rebuilt with changes; a null
         * response leaves both fields null.
         */
        public Builder(CommentHideRsp rsp)
        {
            super(rsp);
            if (rsp == null)
                return;
            this.result = rsp.result;
            this.error_msg = rsp.error_msg;
        }

        public Builder error_msg(String error_msg)
        {
            this.error_msg = error_msg;
            return this;
        }

        public Builder result(Integer result)
        {
            this.result = result;
            return this;
        }

        /**
         * checkRequiredFields rejects the build while result is null; error_msg may stay unset.
         */
        public CommentHideRsp build()
        {
            checkRequiredFields();
            return new CommentHideRsp(this);
        }
    }
}
