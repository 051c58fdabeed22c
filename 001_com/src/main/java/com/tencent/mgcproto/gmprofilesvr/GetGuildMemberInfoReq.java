/*
 * Represents a request as an immutable Wire message with two byte-string fields and three unsigned
 * 32-bit numbers, all labelled REQUIRED. A caller either passes all five values to the public
 * constructor, or fills the nested Builder through chained setters and calls build, which checks
 * the required fields before the private constructor copies them across. equals and hashCode look
 * only at these five fields, and the hash is computed once and then kept in the inherited hashCode
 * field.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetGuildMemberInfoReq extends Message {
    /**
     * The constructors never apply these defaults: they store whatever they are given, so an unset
     * field stays null and a reader must fall back to the constant itself.
     */
    public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_AREAID = Integer.valueOf(0);
    public static final Integer DEFAULT_PLATID = Integer.valueOf(0);
    public static final Integer DEFAULT_LOGINTYPE = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString guildid;
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString game_open_id;
    /**
     * A UINT32 value is held in a signed Java Integer, so any value above 2147483647 reads as
     * negative and must be masked to a long when treated as unsigned.
     */
    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer areaid;
    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer platid;
    @ProtoField(tag = 5, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer logintype;

    public static final class Builder extends com.squareup.wire1.Message.Builder<GetGuildMemberInfoReq> {
        public Integer areaid;
        public ByteString game_open_id;
        public ByteString guildid;
        public Integer logintype;
        public Integer platid;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so that one field can be changed and a new
         * message built. A null message leaves every field null, and the immutable okio ByteString
         * values are shared rather than copied.
         */
        public Builder(GetGuildMemberInfoReq message) {
            super(message);
            if (message != null) {
                this.guildid = message.guildid;
                this.game_open_id = message.game_open_id;
                this.areaid = message.areaid;
                this.platid = message.platid;
                this.logintype = message.logintype;
            }
        }

        public Builder guildid(ByteString guildid) {
            this.guildid = guildid;
            return this;
        }

        public Builder game_open_id(ByteString game_open_id) {
            this.game_open_id = game_open_id;
            return this;
        }

        public Builder areaid(Integer areaid) {
            this.areaid = areaid;
            return this;
        }

        public Builder platid(Integer platid) {
            this.platid = platid;
            return this;
        }

        public Builder logintype(Integer logintype) {
            this.logintype = logintype;
            return this;
        }

        public GetGuildMemberInfoReq build() {
            // Runs before construction, so a builder with a REQUIRED field still unset fails here
            // instead of producing a partly filled message.
            checkRequiredFields();
            return new GetGuildMemberInfoReq(this);
        }
    }

    /**
     * The arguments follow tag order 1 to 5. The three Integer arguments can be swapped without a
     * compile error, so keep calls in this order.
     */
    public GetGuildMemberInfoReq(ByteString guildid, ByteString game_open_id, Integer areaid, Integer platid, Integer logintype) {
        this.guildid = guildid;
        this.game_open_id = game_open_id;
        this.areaid = areaid;
        this.platid = platid;
        this.logintype = logintype;
    }

    private GetGuildMemberInfoReq(Builder builder) {
        this(builder.guildid, builder.game_open_id, builder.areaid, builder.platid, builder.logintype);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetGuildMemberInfoReq)) {
            return false;
        }
        GetGuildMemberInfoReq o = (GetGuildMemberInfoReq) other;
        if (!(equals(this.guildid, o.guildid) && equals(this.game_open_id, o.game_open_id) && equals(this.areaid, o.areaid) && equals(this.platid, o.platid) && equals(this.logintype, o.logintype))) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks the hash as not yet computed, so a message whose hash really is zero, such as
        // one with every field null, recomputes it on each call.
        if (hashCode != 0) {
            return hashCode;
        }
        // Each field folds in as hash*37 + fieldHash, with null counting 0. With null byte fields
        // and areaid 1, platid 2, logintype 3, this line gives 1 and the next gives (1*37+2)*37+3
        // = 1446.
        hashCode = ((((this.guildid != null ? this.guildid.hashCode() : 0) * 37) + (this.game_open_id != null ? this.game_open_id.hashCode() : 0)) * 37) + (this.areaid != null ? this.areaid.hashCode() : 0);
        hashCode = (((hashCode * 37) + (this.platid != null ? this.platid.hashCode() : 0)) * 37) + (this.logintype != null ? this.logintype.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
