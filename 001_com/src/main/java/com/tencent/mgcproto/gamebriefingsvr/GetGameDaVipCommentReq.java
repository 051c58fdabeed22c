/*
 * Immutable Wire message carrying a repeated list of byte strings (tag 1), a uint32 clienttype
 * (tag 2) and an int64 sybgameid (tag 3). No field is REQUIRED, so Builder.build() constructs
 * without any check. Both ways in, builder or direct, end in the public constructor, which passes
 * the list through immutableCopyOf. The uint32 value is held in a signed Integer.
 */
package com.tencent.mgcproto.gamebriefingsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.INT64;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;

public final class GetGameDaVipCommentReq extends Message {

    /**
     * The constructor does not read these defaults.
     */
    public static final List<ByteString> DEFAULT_VARTICLEIDLIST = Collections.emptyList();
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    public static final Long DEFAULT_SYBGAMEID = 0L;

    @ProtoField(tag = 1, type = BYTES, label = REPEATED)
    public final List<ByteString> varticleidlist;

    @ProtoField(tag = 2, type = UINT32)
    public final Integer clienttype;

    @ProtoField(tag = 3, type = INT64)
    public final Long sybgameid;

    public GetGameDaVipCommentReq(List<ByteString> varticleidlist, Integer clienttype, Long sybgameid) {
        // The list goes through immutableCopyOf instead of being stored as passed, unlike the two
        // scalar fields.
        this.varticleidlist = immutableCopyOf(varticleidlist);
        this.clienttype = clienttype;
        this.sybgameid = sybgameid;
    }

    private GetGameDaVipCommentReq(Builder builder) {
        this(builder.varticleidlist, builder.clienttype, builder.sybgameid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetGameDaVipCommentReq)) return false;
        GetGameDaVipCommentReq o = (GetGameDaVipCommentReq) other;
        return equals(varticleidlist, o.varticleidlist)
                && equals(clienttype, o.clienttype)
                && equals(sybgameid, o.sybgameid);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and zero means it has not been
        // computed yet.
        int result = hashCode;
        if (result == 0) {
            // A null list seeds the hash with 1 rather than 0. For example, a null list with
            // clienttype 2 and sybgameid null gives 1, then 1*37+2 = 39, then 39*37+0 = 1443.
            result = varticleidlist != null ? varticleidlist.hashCode() : 1;
            result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
            result = result * 37 + (sybgameid != null ? sybgameid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGameDaVipCommentReq> {

        public List<ByteString> varticleidlist;
        public Integer clienttype;
        public Long sybgameid;

        public Builder() {
        }

        public Builder(GetGameDaVipCommentReq message) {
            super(message);
            if (message == null) return;
            // The list is taken through copyOf, while the scalar fields are shared as they are.
            this.varticleidlist = copyOf(message.varticleidlist);
            this.clienttype = message.clienttype;
            this.sybgameid = message.sybgameid;
        }

        public Builder varticleidlist(List<ByteString> varticleidlist) {
            // checkForNulls screens the incoming list before it is stored, while the other setters
            // store their argument unchecked.
            this.varticleidlist = checkForNulls(varticleidlist);
            return this;
        }

        public Builder clienttype(Integer clienttype) {
            this.clienttype = clienttype;
            return this;
        }

        public Builder sybgameid(Long sybgameid) {
            this.sybgameid = sybgameid;
            return this;
        }

        @Override
        public GetGameDaVipCommentReq build() {
            // No field is REQUIRED, so there is no checkRequiredFields call here.
            return new GetGameDaVipCommentReq(this);
        }
    }
}
