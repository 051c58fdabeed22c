/*
 * Immutable request message with eight optional fields: two byte strings, several 32-bit integers,
 * a 64-bit id and an index. A Builder fills the fields through chained setters, and build() hands
 * itself to the private constructor, which assigns each field and then calls setBuilder. No field
 * is REQUIRED, so build() runs no required-field check. equals compares all eight fields in tag
 * order, and hashCode combines them in the same order, caching a nonzero result in the inherited
 * hashCode field.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetMultiUserPkBriefFlowListReq extends Message {

    /**
     * These are defaults for absent fields, but the constructors never substitute them, so a field
     * left unset in the Builder is null in the message.
     */
    public static final ByteString DEFAULT_GAME_OPENID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_APPID = ByteString.EMPTY;
    public static final Integer DEFAULT_GAME_AREAID = 0;
    public static final Integer DEFAULT_PLAT_ID = 0;
    public static final Integer DEFAULT_ROLE_TYPE = 0;
    public static final Long DEFAULT_ROLE_ID = 0L;
    public static final Integer DEFAULT_VISITOR_STATE = 0;
    public static final Integer DEFAULT_INDEX = 0;

    @ProtoField(type = Message.Datatype.BYTES, tag = 1)
    public final ByteString game_openid;

    @ProtoField(type = Message.Datatype.BYTES, tag = 2)
    public final ByteString game_appid;

    /**
     * game_areaid and visitor_state are UINT32, while plat_id, role_type and index are INT32. All
     * five share the Java Integer type, so only these annotations set each field's encoding.
     */
    @ProtoField(type = Message.Datatype.UINT32, tag = 3)
    public final Integer game_areaid;

    @ProtoField(type = Message.Datatype.INT32, tag = 4)
    public final Integer plat_id;

    @ProtoField(type = Message.Datatype.INT32, tag = 5)
    public final Integer role_type;

    /**
     * role_id is the only 64-bit field, so its setter takes a Long, and a plain int argument will
     * not compile there without a conversion.
     */
    @ProtoField(type = Message.Datatype.INT64, tag = 6)
    public final Long role_id;

    @ProtoField(type = Message.Datatype.UINT32, tag = 7)
    public final Integer visitor_state;

    @ProtoField(type = Message.Datatype.INT32, tag = 8)
    public final Integer index;

    public GetMultiUserPkBriefFlowListReq(ByteString game_openid, ByteString game_appid, Integer game_areaid, Integer plat_id, Integer role_type, Long role_id, Integer visitor_state, Integer index) {
        this.game_openid = game_openid;
        this.game_appid = game_appid;
        this.game_areaid = game_areaid;
        this.plat_id = plat_id;
        this.role_type = role_type;
        this.role_id = role_id;
        this.visitor_state = visitor_state;
        this.index = index;
    }

    /**
     * Only Builder.build() calls this constructor, and setBuilder runs after all eight fields are
     * assigned.
     */
    private GetMultiUserPkBriefFlowListReq(Builder builder) {
        this(builder.game_openid, builder.game_appid, builder.game_areaid, builder.plat_id, builder.role_type, builder.role_id, builder.visitor_state, builder.index);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetMultiUserPkBriefFlowListReq)) {
            return false;
        }
        GetMultiUserPkBriefFlowListReq o = (GetMultiUserPkBriefFlowListReq) obj;
        // The comparison short-circuits at the first differing field, going in tag order from
        // game_openid to index.
        return equals(this.game_openid, o.game_openid) && equals(this.game_appid, o.game_appid) && equals(this.game_areaid, o.game_areaid) && equals(this.plat_id, o.plat_id) && equals(this.role_type, o.role_type) && equals(this.role_id, o.role_id) && equals(this.visitor_state, o.visitor_state) && equals(this.index, o.index);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Folds the eight fields with multiplier 37, a null field counting as 0. index 5 alone
        // gives 5 and visitor_state 1 alone gives 37, while game_openid's hash is scaled by 37^7
        // and wraps in int.
        int hashCode2 = ((((((((((((((this.game_openid != null ? this.game_openid.hashCode() : 0) * 37) + (this.game_appid != null ? this.game_appid.hashCode() : 0)) * 37) + (this.game_areaid != null ? this.game_areaid.hashCode() : 0)) * 37) + (this.plat_id != null ? this.plat_id.hashCode() : 0)) * 37) + (this.role_type != null ? this.role_type.hashCode() : 0)) * 37) + (this.role_id != null ? this.role_id.hashCode() : 0)) * 37) + (this.visitor_state != null ? this.visitor_state.hashCode() : 0)) * 37) + (this.index != null ? this.index.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public static final class Builder extends Message.Builder<GetMultiUserPkBriefFlowListReq> {
        public ByteString game_appid;
        public Integer game_areaid;
        public ByteString game_openid;
        public Integer index;
        public Integer plat_id;
        public Long role_id;
        public Integer role_type;
        public Integer visitor_state;

        public Builder() {
        }

        /**
         * Assigns all eight field references from message. A null message returns early with every
         * field null.
         */
        public Builder(GetMultiUserPkBriefFlowListReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.game_openid = message.game_openid;
            this.game_appid = message.game_appid;
            this.game_areaid = message.game_areaid;
            this.plat_id = message.plat_id;
            this.role_type = message.role_type;
            this.role_id = message.role_id;
            this.visitor_state = message.visitor_state;
            this.index = message.index;
        }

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

        public Builder visitor_state(Integer visitor_state) {
            this.visitor_state = visitor_state;
            return this;
        }

        public Builder index(Integer index) {
            this.index = index;
            return this;
        }

        /**
         * Builds with no validation, so any mix of null fields produces a message.
         */
        public GetMultiUserPkBriefFlowListReq build() {
            return new GetMultiUserPkBriefFlowListReq(this);
        }
    }
}
