/*
 * Holds one guild record as an immutable Wire protobuf message with fourteen fields, nine of them
 * labelled REQUIRED, each bound to a wire tag by @ProtoField. Values are gathered in the nested
 * Builder. Its build() checks the required fields and then hands itself to the private
 * constructor, which forwards every field to the public constructor and registers the builder with
 * the Message base. equals and hashCode compare and hash the same fourteen fields in the same
 * order, and the hash is cached in the base's hashCode field after the first computation.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GuildInfo extends Message
{
  /**
   * Fallback values for each field. Nothing in this class applies them, so a field left unset on
   * the Builder stays null in the message rather than taking its default.
   */
  public static final ByteString DEFAULT_GUILDID = ByteString.EMPTY;
  public static final ByteString DEFAULT_GUILDNAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_GUILDNUM = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAMERANKWORD = ByteString.EMPTY;
  public static final ByteString DEFAULT_ICONGAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_ICONPK = ByteString.EMPTY;
  public static final Integer DEFAULT_ACTIVITYRANK = Integer.valueOf(0);
  public static final Integer DEFAULT_FIGHTRANK = Integer.valueOf(0);
  public static final Integer DEFAULT_FOCUSNUM = Integer.valueOf(0);
  public static final Integer DEFAULT_GUILDLEVLE = Integer.valueOf(0);
  public static final Integer DEFAULT_GUILDPERSIDENTNAME = Integer.valueOf(0);
  public static final ByteString DEFAULT_PKRANKWORD = ByteString.EMPTY;
  public static final Integer DEFAULT_TOTALACITIVITY = Integer.valueOf(0);
  public static final Integer DEFAULT_TOTALFIGHT = Integer.valueOf(0);

  /**
   * Optional field: having no label means build() accepts it absent, and it is then left null.
   */
  @ProtoField(tag=8, type=Message.Datatype.BYTES)
  public final ByteString gamerankword;

  /**
   * REQUIRED fields must be non-null before Builder.build() returns. The tag number, not the
   * declaration order, identifies the field on the wire.
   */
  @ProtoField(tag=1, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
  public final ByteString guildid;

  /**
   * UINT32 values are held in a signed Integer, so a wire value above 2147483647 reads here as a
   * negative number; for example, 4294967295 arrives as -1.
   */
  @ProtoField(tag=12, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer guildlevle;

  @ProtoField(tag=2, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
  public final ByteString guildname;

  @ProtoField(tag=3, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
  public final ByteString guildnum;

  @ProtoField(tag=13, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer guildpersidentname;

  @ProtoField(tag=6, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer activityrank;

  @ProtoField(tag=4, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer fightrank;

  @ProtoField(tag=14, type=Message.Datatype.UINT32)
  public final Integer focusnum;

  @ProtoField(tag=10, type=Message.Datatype.BYTES)
  public final ByteString iconpk;

  @ProtoField(tag=9, type=Message.Datatype.BYTES)
  public final ByteString icongame;

  @ProtoField(tag=11, type=Message.Datatype.BYTES)
  public final ByteString pkrankword;

  @ProtoField(tag=7, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer totalacitivity;

  @ProtoField(tag=5, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer totalfight;

  /**
   * Private, so within this class it is reached only from Builder.build(), after the
   * required-field check has passed.
   */
  private GuildInfo(Builder builder)
  {
    this(builder.guildid, builder.guildname, builder.guildnum, builder.fightrank, builder.totalfight, builder.activityrank, builder.totalacitivity, builder.icongame, builder.gamerankword, builder.iconpk, builder.pkrankword, builder.guildlevle, builder.guildpersidentname, builder.focusnum);
    // Runs after the fields are set and passes the builder to the Message base, which in Wire
    // carries over any unknown fields the builder holds.
    setBuilder(builder);
  }

  /**
   * Arguments follow tag order 1 to 14, except that icongame (tag 9) comes before gamerankword
   * (tag 8). Many neighbouring arguments share a type, so swapping two Integer or ByteString
   * arguments compiles and silently mislabels data. No required-field check happens here, so this
   * constructor can create a message with required fields null.
   */
  public GuildInfo(ByteString guildid, ByteString guildname, ByteString guildnum, Integer fightrank, Integer totalfight, Integer activityrank, Integer totalacitivity, ByteString icongame, ByteString gamerankword, ByteString iconpk, ByteString pkrankword, Integer guildlevle, Integer guildpersidentname, Integer focusnum)
  {
    this.guildid = guildid;
    this.guildname = guildname;
    this.guildnum = guildnum;
    this.fightrank = fightrank;
    this.totalfight = totalfight;
    this.activityrank = activityrank;
    this.totalacitivity = totalacitivity;
    this.icongame = icongame;
    this.gamerankword = gamerankword;
    this.iconpk = iconpk;
    this.pkrankword = pkrankword;
    this.guildlevle = guildlevle;
    this.guildpersidentname = guildpersidentname;
    this.focusnum = focusnum;
  }

  /**
   * Compares field by field using the base's null-safe equals(Object, Object) and stops at the
   * first mismatch. Because the class is final, instanceof admits only GuildInfo itself.
   */
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof GuildInfo))
      return false;
    GuildInfo info = (GuildInfo)other;
    return (equals(this.guildid, info.guildid)) && (equals(this.guildname, info.guildname)) && (equals(this.guildnum, info.guildnum)) && (equals(this.fightrank, info.fightrank)) && (equals(this.totalfight, info.totalfight)) && (equals(this.activityrank, info.activityrank)) && (equals(this.totalacitivity, info.totalacitivity)) && (equals(this.icongame, info.icongame)) && (equals(this.gamerankword, info.gamerankword)) && (equals(this.iconpk, info.iconpk)) && (equals(this.pkrankword, info.pkrankword)) && (equals(this.guildlevle, info.guildlevle)) && (equals(this.guildpersidentname, info.guildpersidentname)) && (equals(this.focusnum, info.focusnum));
  }

  /**
   * Must hash exactly the fields that equals compares, in the same set; otherwise equal messages
   * could produce different hashes.
   */
  public int hashCode()
  {
    int result = this.hashCode;
    // Zero marks the cache as empty. A message whose fields really fold to 0, such as one with
    // every field null, recomputes on each call but still returns the same value.
    if (result == 0)
    {
      result = this.guildid != null ? this.guildid.hashCode() : 0;
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. If
      // guildid hashes to 2 and guildname to 3, the value so far is 2*37+3 = 77; int overflow
      // simply wraps.
      result = result * 37 + (this.guildname != null ? this.guildname.hashCode() : 0);
      result = result * 37 + (this.guildnum != null ? this.guildnum.hashCode() : 0);
      result = result * 37 + (this.fightrank != null ? this.fightrank.hashCode() : 0);
      result = result * 37 + (this.totalfight != null ? this.totalfight.hashCode() : 0);
      result = result * 37 + (this.activityrank != null ? this.activityrank.hashCode() : 0);
      result = result * 37 + (this.totalacitivity != null ? this.totalacitivity.hashCode() : 0);
      result = result * 37 + (this.icongame != null ? this.icongame.hashCode() : 0);
      result = result * 37 + (this.gamerankword != null ? this.gamerankword.hashCode() : 0);
      result = result * 37 + (this.iconpk != null ? this.iconpk.hashCode() : 0);
      result = result * 37 + (this.pkrankword != null ? this.pkrankword.hashCode() : 0);
      result = result * 37 + (this.guildlevle != null ? this.guildlevle.hashCode() : 0);
      result = result * 37 + (this.guildpersidentname != null ? this.guildpersidentname.hashCode() : 0);
      result = result * 37 + (this.focusnum != null ? this.focusnum.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  /**
   * Mutable staging area whose fields are public and may be set directly or through the chained
   * setters, each of which returns this. Nothing is checked until build().
   */
  public static final class Builder extends Message.Builder<GuildInfo>
  {
    public ByteString gamerankword;
    public ByteString guildid;
    public Integer guildlevle;
    public ByteString guildname;
    public ByteString guildnum;
    public Integer guildpersidentname;
    public Integer activityrank;
    public Integer fightrank;
    public Integer focusnum;
    public ByteString iconpk;
    public ByteString icongame;
    public ByteString pkrankword;
    public Integer totalacitivity;
    public Integer totalfight;

    public Builder()
    {
    }

    /**
     * Starts a builder from an existing message, for instance to change one field and rebuild.
     * super(info) lets the Message.Builder base take its own state from the message, and the lines
     * below copy the named fields.
     */
    public Builder(GuildInfo info)
    {
      super(info);
      // With a null message the named fields are left null, as in the no-argument builder.
      if (info == null)
        return;
      // References are shared, not duplicated. ByteString and Integer cannot be changed in place,
      // so the builder and the original message still cannot alter each other's values.
      this.guildid = info.guildid;
      this.guildname = info.guildname;
      this.guildnum = info.guildnum;
      this.fightrank = info.fightrank;
      this.totalfight = info.totalfight;
      this.activityrank = info.activityrank;
      this.totalacitivity = info.totalacitivity;
      this.icongame = info.icongame;
      this.gamerankword = info.gamerankword;
      this.iconpk = info.iconpk;
      this.pkrankword = info.pkrankword;
      this.guildlevle = info.guildlevle;
      this.guildpersidentname = info.guildpersidentname;
      this.focusnum = info.focusnum;
    }

    /**
     * Setters accept null, which clears the field; for a required field that makes the next
     * build() fail.
     */
    public GuildInfo.Builder activityrank(Integer activityrank)
    {
      this.activityrank = activityrank;
      return this;
    }

    public GuildInfo build()
    {
      // checkRequiredFields from the Wire builder base throws if any REQUIRED field is still null,
      // so an incomplete GuildInfo never comes out of build().
      checkRequiredFields();
      return new GuildInfo(this);
    }

    public GuildInfo.Builder fightrank(Integer fightrank)
    {
      this.fightrank = fightrank;
      return this;
    }

    public GuildInfo.Builder focusnum(Integer focusnum)
    {
      this.focusnum = focusnum;
      return this;
    }

    public GuildInfo.Builder gamerankword(ByteString gamerankword)
    {
      this.gamerankword = gamerankword;
      return this;
    }

    public GuildInfo.Builder guildid(ByteString guildid)
    {
      this.guildid = guildid;
      return this;
    }

    public GuildInfo.Builder guildlevle(Integer guildlevle)
    {
      this.guildlevle = guildlevle;
      return this;
    }

    public GuildInfo.Builder guildname(ByteString guildname)
    {
      this.guildname = guildname;
      return this;
    }

    public GuildInfo.Builder guildnum(ByteString guildnum)
    {
      this.guildnum = guildnum;
      return this;
    }

    public GuildInfo.Builder guildpersidentname(Integer guildpersidentname)
    {
      this.guildpersidentname = guildpersidentname;
      return this;
    }

    public GuildInfo.Builder icongame(ByteString icongame)
    {
      this.icongame = icongame;
      return this;
    }

    public GuildInfo.Builder iconpk(ByteString iconpk)
    {
      this.iconpk = iconpk;
      return this;
    }

    public GuildInfo.Builder pkrankword(ByteString pkrankword)
    {
      this.pkrankword = pkrankword;
      return this;
    }

    public GuildInfo.Builder totalacitivity(Integer totalacitivity)
    {
      this.totalacitivity = totalacitivity;
      return this;
    }

    public GuildInfo.Builder totalfight(Integer totalfight)
    {
      this.totalfight = totalfight;
      return this;
    }
  }
}
