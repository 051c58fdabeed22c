/*
 * Immutable request message that holds a player's game account identifiers (byte-string openid and
 * appid, area, platform, role type, role id) plus a count pk_flow_num, mapped to protobuf tags 1
 * to 7 through @ProtoField. Callers fill the mutable Builder field by field. build() then passes
 * the builder to the private constructor, which assigns every field and hands the builder to
 * setBuilder. equals and hashCode both cover all seven fields, so two requests with the same
 * values behave as the same key in hashed collections.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetMultiUserPkDetailFlowReq extends Message {

    /**
     * These defaults are for readers to use when a field is null; neither constructor applies
     * them, so an unset field stays null rather than EMPTY or 0.
     */
    public static final ByteString DEFAULT_GAME_OPENID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_APPID = ByteString.EMPTY;
    public static final Integer DEFAULT_GAME_AREAID = 0;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final Integer DEFAULT_ROLE_TYPE = 0;
    public static final Long DEFAULT_ROLE_ID = 0L;
    public static final Integer DEFAULT_PK_FLOW_NUM = 0;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString game_openid;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString game_appid;

    /**
     * UINT32 is held in a Java Integer, so wire values above 2147483647 read back as negative
     * numbers.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer game_areaid;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer plat_id;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer role_type;

    /**
     * INT64 maps to Long; role_id is the only 64-bit field in this request.
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long role_id;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer pk_flow_num;

    /**
     * Stores each argument as given, null included, with no validation.
     */
    public GetMultiUserPkDetailFlowReq(ByteString game_openid, ByteString game_appid, Integer game_areaid, Integer plat_id, Integer role_type, Long role_id, Integer pk_flow_num) {
        this.game_openid = game_openid;
        this.game_appid = game_appid;
        this.game_areaid = game_areaid;
        this.plat_id = plat_id;
        this.role_type = role_type;
        this.role_id = role_id;
        this.pk_flow_num = pk_flow_num;
    }

    private GetMultiUserPkDetailFlowReq(Builder builder) {
        // Delegates to the public constructor so field assignment lives in one place, then passes
        // the builder to the base Message through setBuilder.
        this(builder.game_openid, builder.game_appid, builder.game_areaid, builder.plat_id, builder.role_type, builder.role_id, builder.pk_flow_num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetMultiUserPkDetailFlowReq)) return false;
        GetMultiUserPkDetailFlowReq o = (GetMultiUserPkDetailFlowReq) obj;
        // The base class equals(a, b) helper compares each pair and handles null on either side;
        // the && chain stops at the first differing field in tag order.
        return equals(game_openid, o.game_openid)
                && equals(game_appid, o.game_appid)
                && equals(game_areaid, o.game_areaid)
                && equals(plat_id, o.plat_id)
                && equals(role_type, o.role_type)
                && equals(role_id, o.role_id)
                && equals(pk_flow_num, o.pk_flow_num);
    }

    @Override
    public int hashCode() {
        // hashCode is a cached field in the base Message, and 0 means not yet computed.
        int result = hashCode;
        if (result == 0) {
            // Fields fold in tag order as result * 37 + field hash, with null counting as 0. For
            // example, with only role_id = 2L set, the chain stays 0 until role_id gives 2, and
            // pk_flow_num then gives 2 * 37 + 0 = 74. A combination that hashes to exactly 0 is
            // recomputed on every call.
            result = game_openid != null ? game_openid.hashCode() : 0;
            result = result * 37 + (game_appid != null ? game_appid.hashCode() : 0);
            result = result * 37 + (game_areaid != null ? game_areaid.hashCode() : 0);
            result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
            result = result * 37 + (role_type != null ? role_type.hashCode() : 0);
            result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
            result = result * 37 + (pk_flow_num != null ? pk_flow_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging area whose public fields may be set directly or through the chaining
     * setters; each build() call makes a new message from the current field values.
     */
    public static final class Builder extends Message.Builder<GetMultiUserPkDetailFlowReq> {

        public ByteString game_openid;
        public ByteString game_appid;
        public Integer game_areaid;
        public Integer plat_id;
        public Integer role_type;
        public Long role_id;
        public Integer pk_flow_num;

        public Builder() {
        }

        /**
         * Copy constructor for editing an existing message; it shares the message's field
         * references, all immutable ByteString, Integer or Long values, and a null message leaves
         * an empty builder after super(message).
         */
        public Builder(GetMultiUserPkDetailFlowReq message) {
            super(message);
            if (message == null) return;
            this.game_openid = message.game_openid;
            this.game_appid = message.game_appid;
            this.game_areaid = message.game_areaid;
            this.plat_id = message.plat_id;
            this.role_type = message.role_type;
            this.role_id = message.role_id;
            this.pk_flow_num = message.pk_flow_num;
        }

        /**
         * Each setter stores the value, null allowed to clear it, and returns this so calls chain.
         */
        public Builder game_openid(ByteString game_openid) {
            this.game_openid = game_openid;
            return this;
        }

        public Builder game_appid(ByteString game_appid) {
            this.game_appid = game_appid;
            return this;
        }

        public Builder game_areaid(Integer game_areaid) {
            this.game_areaid = game_areaid;
            return this;
        }

        public Builder plat_id(Integer plat_id) {
            this.plat_id = plat_id;
            return this;
        }

        public Builder role_type(Integer role_type) {
            this.role_type = role_type;
            return this;
        }

        public Builder role_id(Long role_id) {
            this.role_id = role_id;
            return this;
        }

        public Builder pk_flow_num(Integer pk_flow_num) {
            this.pk_flow_num = pk_flow_num;
            return this;
        }

        @Override
        public GetMultiUserPkDetailFlowReq build() {
            return new GetMultiUserPkDetailFlowReq(this);
        }
    }
}
