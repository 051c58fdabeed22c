/*
 * Defines one immutable guild record for the Wire protobuf runtime, built through the nested
 * Builder and held as eleven tagged fields mixing raw byte strings and unsigned 32-bit counters.
 * Callers fill a Builder through chained setters or copy an existing record into one, and build()
 * refuses to produce a record while a required field is still null. Equality compares all eleven
 * fields, and the hash is computed once from them and then cached in the inherited hashCode slot,
 * which relies on every field being final.
 */
package com.tencent.mgcproto.gmprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Label.REQUIRED;

/**
 * Eight fields are REQUIRED: tags 1, 2 and 4 through 9. Tags 3 (guildnum), 10 (focusnum) and 11
 * (guildprisidenturl) are optional. The tag numbers, not the declaration order, identify each
 * field on the wire, so changing one breaks compatibility with any peer using the old number.
 */
public final class GuildInfo extends Message {

    /**
     * The constructors never substitute these defaults, so a field that was not set stays null.
     * Readers must fall back to these constants themselves.
     */
    public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GUILDNAME = ByteString.EMPTY;
    public static final Integer DEFAULT_GUILDNUM = 0;
    public static final Integer DEFAULT_FIGHTRANK = 0;
    public static final Integer DEFAULT_TOTALFIGHT = 0;
    public static final Integer DEFAULT_ACTIVITYRANK = 0;
    public static final Integer DEFAULT_TOTALACITIVITY = 0;
    public static final ByteString DEFAULT_GUILDLEVLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_GUILDPERSIDENTNAME = ByteString.EMPTY;
    public static final Integer DEFAULT_FOCUSNUM = 0;
    public static final ByteString DEFAULT_GUILDPRISIDENTURL = ByteString.EMPTY;

    /**
     * 公会id
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = REQUIRED)
    public final ByteString guildid;

    /**
     * 公会名称
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = REQUIRED)
    public final ByteString guildname;

    /**
     * 公会人数
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer guildnum;

    /**
     * 公会排名
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = REQUIRED)
    public final Integer fightrank;

    /**
     * 公会总战力
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32, label = REQUIRED)
    public final Integer totalfight;

    /**
     * 公会活跃度排名
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT32, label = REQUIRED)
    public final Integer activityrank;

    /**
     * 总活跃度
     */
    @ProtoField(tag = 7, type = Message.Datatype.UINT32, label = REQUIRED)
    public final Integer totalacitivity;

    /**
     * 公会等级
     */
    @ProtoField(tag = 8, type = Message.Datatype.BYTES, label = REQUIRED)
    public final ByteString guildlevle;

    /**
     * 会长的gamename
     */
    @ProtoField(tag = 9, type = Message.Datatype.BYTES, label = REQUIRED)
    public final ByteString guildpersidentname;

    /**
     * 公会关注人数
     */
    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer focusnum;

    /**
     * 会长的url
     */
    @ProtoField(tag = 11, type = Message.Datatype.BYTES)
    public final ByteString guildprisidenturl;

    /**
     * This constructor skips checkRequiredFields, so it accepts nulls even in required fields. Its
     * parameters follow tag order 1 to 11, and because many neighbours share a type, swapping two
     * Integer or ByteString arguments still compiles but silently moves the data.
     */
    public GuildInfo(ByteString guildid, ByteString guildname, Integer guildnum, Integer fightrank, Integer totalfight, Integer activityrank, Integer totalacitivity, ByteString guildlevle, ByteString guildpersidentname, Integer focusnum, ByteString guildprisidenturl) {
        this.guildid = guildid;
        this.guildname = guildname;
        this.guildnum = guildnum;
        this.fightrank = fightrank;
        this.totalfight = totalfight;
        this.activityrank = activityrank;
        this.totalacitivity = totalacitivity;
        this.guildlevle = guildlevle;
        this.guildpersidentname = guildpersidentname;
        this.focusnum = focusnum;
        this.guildprisidenturl = guildprisidenturl;
    }

    /**
     * This is reached only from Builder.build(), after the required-field check has already
     * passed.
     */
    private GuildInfo(Builder builder) {
        this(builder.guildid, builder.guildname, builder.guildnum, builder.fightrank, builder.totalfight, builder.activityrank, builder.totalacitivity, builder.guildlevle, builder.guildpersidentname, builder.focusnum, builder.guildprisidenturl);
        // Without this call, data the base Builder holds beyond the named fields, such as unknown
        // fields, would not reach the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // The class is final, so this instanceof test cannot be fooled by a subclass and equality
        // stays symmetric.
        if (!(obj instanceof GuildInfo)) return false;
        GuildInfo o = (GuildInfo) obj;
        // The inherited equals(a, b) helper is null-safe, so two records that both leave an
        // optional field null still compare equal.
        return equals(guildid, o.guildid)
                && equals(guildname, o.guildname)
                && equals(guildnum, o.guildnum)
                && equals(fightrank, o.fightrank)
                && equals(totalfight, o.totalfight)
                && equals(activityrank, o.activityrank)
                && equals(totalacitivity, o.totalacitivity)
                && equals(guildlevle, o.guildlevle)
                && equals(guildpersidentname, o.guildpersidentname)
                && equals(focusnum, o.focusnum)
                && equals(guildprisidenturl, o.guildprisidenturl);
    }

    @Override
    public int hashCode() {
        // The hashCode field is inherited and 0 means "not yet computed". Caching is valid only
        // because every field is final and ByteString and Integer are immutable.
        int result = hashCode;
        // If the combined hash really comes out as 0, it is recomputed on every call. The result
        // is the same each time; only the caching is lost.
        if (result == 0) {
            result = guildid != null ? guildid.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash, with null counted as 0,
            // and int overflow wraps silently. For example, with only focusnum = 2 set, the result
            // stays 0 through tag 9, becomes 0*37+2 = 2, and then 2*37+0 = 74.
            result = result * 37 + (guildname != null ? guildname.hashCode() : 0);
            result = result * 37 + (guildnum != null ? guildnum.hashCode() : 0);
            result = result * 37 + (fightrank != null ? fightrank.hashCode() : 0);
            result = result * 37 + (totalfight != null ? totalfight.hashCode() : 0);
            result = result * 37 + (activityrank != null ? activityrank.hashCode() : 0);
            result = result * 37 + (totalacitivity != null ? totalacitivity.hashCode() : 0);
            result = result * 37 + (guildlevle != null ? guildlevle.hashCode() : 0);
            result = result * 37 + (guildpersidentname != null ? guildpersidentname.hashCode() : 0);
            result = result * 37 + (focusnum != null ? focusnum.hashCode() : 0);
            result = result * 37 + (guildprisidenturl != null ? guildprisidenturl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * This mutable staging area has public fields that can be set directly or through the chained
     * setters. Nothing is checked until build().
     */
    public static final class Builder extends Message.Builder<GuildInfo> {

        public ByteString guildid;
        public ByteString guildname;
        public Integer guildnum;
        public Integer fightrank;
        public Integer totalfight;
        public Integer activityrank;
        public Integer totalacitivity;
        public ByteString guildlevle;
        public ByteString guildpersidentname;
        public Integer focusnum;
        public ByteString guildprisidenturl;

        public Builder() {
        }

        /**
         * Field references are copied as they are. ByteString and Integer are immutable, so the
         * builder and the source message can safely share them. A null message yields an empty
         * builder.
         */
        public Builder(GuildInfo message) {
            super(message);
            if (message == null) return;
            this.guildid = message.guildid;
            this.guildname = message.guildname;
            this.guildnum = message.guildnum;
            this.fightrank = message.fightrank;
            this.totalfight = message.totalfight;
            this.activityrank = message.activityrank;
            this.totalacitivity = message.totalacitivity;
            this.guildlevle = message.guildlevle;
            this.guildpersidentname = message.guildpersidentname;
            this.focusnum = message.focusnum;
            this.guildprisidenturl = message.guildprisidenturl;
        }

        /**
         * Like every setter here, this one stores the value without validation, accepts null
         * (which un-sets the field) and returns the same builder so calls can be chained.
         */
        public Builder guildid(ByteString guildid) {
            this.guildid = guildid;
            return this;
        }

        public Builder guildname(ByteString guildname) {
            this.guildname = guildname;
            return this;
        }

        public Builder guildnum(Integer guildnum) {
            this.guildnum = guildnum;
            return this;
        }

        public Builder fightrank(Integer fightrank) {
            this.fightrank = fightrank;
            return this;
        }

        public Builder totalfight(Integer totalfight) {
            this.totalfight = totalfight;
            return this;
        }

        public Builder activityrank(Integer activityrank) {
            this.activityrank = activityrank;
            return this;
        }

        public Builder totalacitivity(Integer totalacitivity) {
            this.totalacitivity = totalacitivity;
            return this;
        }

        public Builder guildlevle(ByteString guildlevle) {
            this.guildlevle = guildlevle;
            return this;
        }

        public Builder guildpersidentname(ByteString guildpersidentname) {
            this.guildpersidentname = guildpersidentname;
            return this;
        }

        public Builder focusnum(Integer focusnum) {
            this.focusnum = focusnum;
            return this;
        }

        public Builder guildprisidenturl(ByteString guildprisidenturl) {
            this.guildprisidenturl = guildprisidenturl;
            return this;
        }

        @Override
        public GuildInfo build() {
            // This throws if any of the eight REQUIRED fields is null. For example, a builder with
            // only guildid and guildname set fails here on fightrank and the other missing
            // required fields.
            checkRequiredFields();
            return new GuildInfo(this);
        }
    }
}
