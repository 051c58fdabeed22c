/*
 * Immutable Wire message with a required int32 result (tag 1), an optional byte-string errmsg (tag
 * 2) and a repeated list of ArticleSimpleInfo messages (tag 3). Builder.build() refuses a null
 * result. The private constructor then delegates to the public one, which passes the list through
 * immutableCopyOf and stores the scalars directly.
 */
package com.tencent.mgcproto.gamebriefingsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.INT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetGameDaVipCommentRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    public static final List<ArticleSimpleInfo> DEFAULT_VARTICLEINFOLIST = Collections.emptyList();

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString errmsg;

    /**
     * Generic erasure hides the list's element type at run time, so messageType names it
     * explicitly.
     */
    @ProtoField(tag = 3, label = REPEATED, messageType = ArticleSimpleInfo.class)
    public final List<ArticleSimpleInfo> varticleinfolist;

    public GetGameDaVipCommentRsp(Integer result, ByteString errmsg, List<ArticleSimpleInfo> varticleinfolist) {
        this.result = result;
        this.errmsg = errmsg;
        this.varticleinfolist = immutableCopyOf(varticleinfolist);
    }

    private GetGameDaVipCommentRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.varticleinfolist);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGameDaVipCommentRsp)) return false;
        GetGameDaVipCommentRsp o = (GetGameDaVipCommentRsp) other;
        return equals(result, o.result)
                && equals(errmsg, o.errmsg)
                && equals(varticleinfolist, o.varticleinfolist);
    }

    @Override
    public int hashCode() {
        // Zero in the cached hashCode field means the hash has not been computed yet.
        int result = hashCode;
        if (result == 0) {
            // The local result shadows the field, which is why this.result is needed here.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            // Unlike GetGameDaVipCommentReq, the list comes last here and a null list adds 1
            // rather than 0. For example, result 0 with errmsg and list null gives 0, then 0, then
            // 0*37+1 = 1.
            result = result * 37 + (varticleinfolist != null ? varticleinfolist.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGameDaVipCommentRsp> {

        public Integer result;
        public ByteString errmsg;
        public List<ArticleSimpleInfo> varticleinfolist;

        public Builder() {
        }

        public Builder(GetGameDaVipCommentRsp message) {
            super(message);
            // A null message returns early with all fields left null.
            if (message == null) return;
            this.result = message.result;
            this.errmsg = message.errmsg;
            // The list goes through copyOf, while result and errmsg are shared as they are.
            this.varticleinfolist = copyOf(message.varticleinfolist);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        public Builder varticleinfolist(List<ArticleSimpleInfo> varticleinfolist) {
            // checkForNulls screens the list before it is stored.
            this.varticleinfolist = checkForNulls(varticleinfolist);
            return this;
        }

        @Override
        public GetGameDaVipCommentRsp build() {
            // Fails while the REQUIRED result is null, before any message is constructed.
            checkRequiredFields();
            return new GetGameDaVipCommentRsp(this);
        }
    }
}
