/*
 * Defines the request for a game's base info by id, with a REQUIRED INT64 sybgameid and an
 * optional UINT32 clienttype. The nested Builder's build() checks the id before constructing, and
 * equality and the cached hash use both fields.
 */
package com.tencent.mgcproto.gamebriefingsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetGameBaseInfoByIdReq extends Message {

    public static final Long DEFAULT_SYBGAMEID = 0L;

    public static final Integer DEFAULT_CLIENTTYPE = 0;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long sybgameid;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer clienttype;

    /**
     * This public constructor skips the required check, so only build() guarantees that sybgameid
     * is set.
     */
    public GetGameBaseInfoByIdReq(Long sybgameid, Integer clienttype) {
        this.sybgameid = sybgameid;
        this.clienttype = clienttype;
    }

    private GetGameBaseInfoByIdReq(Builder builder) {
        this(builder.sybgameid, builder.clienttype);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetGameBaseInfoByIdReq)) return false;
        GetGameBaseInfoByIdReq o = (GetGameBaseInfoByIdReq) obj;
        return equals(sybgameid, o.sybgameid)
                && equals(clienttype, o.clienttype);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, a sybgameid of 5 hashes to 5, and a clienttype of 1 gives 5*37+1 = 186,
            // which is cached for later calls.
            result = sybgameid != null ? sybgameid.hashCode() : 0;
            result = result * 37 + (clienttype != null ? clienttype.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGameBaseInfoByIdReq> {

        public Long sybgameid;

        public Integer clienttype;

        public Builder() {
        }

        /**
         * A null message leaves both fields null.
         */
        public Builder(GetGameBaseInfoByIdReq message) {
            super(message);
            if (message == null) return;
            this.sybgameid = message.sybgameid;
            this.clienttype = message.clienttype;
        }

        public Builder sybgameid(Long sybgameid) {
            this.sybgameid = sybgameid;
            return this;
        }

        public Builder clienttype(Integer clienttype) {
            this.clienttype = clienttype;
            return this;
        }

        @Override
        public GetGameBaseInfoByIdReq build() {
            // Fails when sybgameid is unset; clienttype may stay null.
            checkRequiredFields();
            return new GetGameBaseInfoByIdReq(this);
        }
    }
}
