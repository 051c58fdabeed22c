/*
 * Immutable protobuf message describing a user: uid, game id, client type, account type, mcode,
 * nickname and logo, with the byte-valued ones held as raw bytes. TopFeedOpReq embeds it as its
 * field 2. A Builder collects the seven values through chained setters. build() copies them
 * through the private constructor without a required-field check, since none of the fields is
 * labelled REQUIRED. equals and the cached hashCode both walk all seven fields in tag order.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class UserSybInfo extends Message
{
    /**
     * These are zero or empty defaults matching each field's type. Unset fields are left null
     * rather than replaced by these.
     */
    public static final ByteString DEFAULT_UID = ByteString.EMPTY;
    public static final Integer DEFAULT_GAMEID = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENTTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_ACCOUTTYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_MCODE = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICK = ByteString.EMPTY;
    public static final ByteString DEFAULT_LOGO = ByteString.EMPTY;

    /**
     * Every field is optional, so an instance built with no values at all is accepted and carries
     * no fields on the wire.
     */
    @ProtoField(tag=1, type=Message.Datatype.BYTES)
    public final ByteString uid;

    /**
     * This and the next two fields are UINT32 values held in signed Integers, so wire values above
     * 2147483647 appear negative.
     */
    @ProtoField(tag=2, type=Message.Datatype.UINT32)
    public final Integer gameid;

    @ProtoField(tag=3, type=Message.Datatype.UINT32)
    public final Integer clienttype;

    @ProtoField(tag=4, type=Message.Datatype.UINT32)
    public final Integer accouttype;

    /**
     * mcode, nick and logo are raw bytes, and any text decoding is left to callers.
     */
    @ProtoField(tag=5, type=Message.Datatype.BYTES)
    public final ByteString mcode;

    @ProtoField(tag=6, type=Message.Datatype.BYTES)
    public final ByteString nick;

    @ProtoField(tag=7, type=Message.Datatype.BYTES)
    public final ByteString logo;

    public UserSybInfo(ByteString uid, Integer gameid, Integer clienttype, Integer accouttype, ByteString mcode, ByteString nick, ByteString logo)
    {
        this.uid = uid;
        this.gameid = gameid;
        this.clienttype = clienttype;
        this.accouttype = accouttype;
        this.mcode = mcode;
        this.nick = nick;
        this.logo = logo;
    }

    private UserSybInfo(Builder builder)
    {
        this(builder.uid, builder.gameid, builder.clienttype, builder.accouttype, builder.mcode, builder.nick, builder.logo);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean isEqual;
        if (obj == this)
            isEqual = true;
        else if (!(obj instanceof UserSybInfo))
            isEqual = false;
        else {
        	UserSybInfo other = (UserSybInfo)obj;

            // All seven fields must match, and the short-circuit && stops at the first field that
            // differs.
            if ((equals(this.uid, other.uid)) && (equals(this.gameid, other.gameid)) && (equals(this.clienttype, other.clienttype)) && (equals(this.accouttype, other.accouttype)) && (equals(this.mcode, other.mcode)) && (equals(this.nick, other.nick)) && (equals(this.logo, other.logo)))
                isEqual = true;
            else
                isEqual = false;
        }

        return isEqual;
    }

    public int hashCode()
    {
        int cached = this.hashCode;
        int hash;
        if (cached == 0)
        {
            // Six nestings of 37 fold uid through nick, then logo's hash is added, in wrapping int
            // arithmetic. Example: gameid=1 alone gives 1, 37, 1369, 50653, 1874161, then 37^5 =
            // 69343957, plus 0 for logo. A total of 0 is indistinguishable from the not-computed
            // sentinel and is recomputed on each call.
            int prefix = 37 * (37 * (37 * (37 * (37 * (37 * (37 * 0 + (this.uid != null ? this.uid.hashCode() : 0)) + (this.gameid != null ? this.gameid.hashCode() : 0)) + (this.clienttype != null ? this.clienttype.hashCode() : 0)) + (this.accouttype != null ? this.accouttype.hashCode() : 0)) + (this.mcode != null ? this.mcode.hashCode() : 0)) + (this.nick != null ? this.nick.hashCode() : 0));
            if (this.logo != null)
                hash = this.logo.hashCode();
            else
                hash = 0;
            this.hashCode = (hash + prefix);
            hash = this.hashCode;
        }
        else
        {
            hash = cached;
        }
        return hash;
    }

    public static final class Builder extends Message.Builder<UserSybInfo>
    {
        public ByteString uid;
        public Integer gameid;
        public Integer clienttype;
        public Integer accouttype;
        public ByteString mcode;
        public ByteString nick;
        public ByteString logo;

        public Builder()
        {
        }

        /**
         * This copies all seven fields from an existing message, so a caller can change some of
         * them and rebuild. A null message gives an empty builder.
         */
        public Builder(UserSybInfo message)
        {
            super(message);
            if (message != null)
            {
                this.uid = message.uid;
                this.gameid = message.gameid;
                this.clienttype = message.clienttype;
                this.accouttype = message.accouttype;
                this.mcode = message.mcode;
                this.nick = message.nick;
                this.logo = message.logo;
            }
        }

        public Builder uid(ByteString uid)
        {
            this.uid = uid;
            return this;
        }

        public Builder gameid(Integer gameid)
        {
            this.gameid = gameid;
            return this;
        }

        public Builder clienttype(Integer clienttype)
        {
            this.clienttype = clienttype;
            return this;
        }

        public Builder accouttype(Integer accouttype)
        {
            this.accouttype = accouttype;
            return this;
        }

        public Builder mcode(ByteString mcode)
        {
            this.mcode = mcode;
            return this;
        }

        public Builder nick(ByteString nick)
        {
            this.nick = nick;
            return this;
        }

        public Builder logo(ByteString logo)
        {
            this.logo = logo;
            return this;
        }

        /**
         * Nothing is validated here, and the builder's values pass into the message unchanged.
         */
        public UserSybInfo build()
        {
            return new UserSybInfo(this);
        }
    }
}
