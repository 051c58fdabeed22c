/*
 * Holds one person's record as an immutable Wire message with eight fields, of which only
 * personalurl is optional. Values are set on the nested Builder, and build() rejects the builder
 * while any of the seven REQUIRED fields is null. The private constructor then forwards the values
 * to the public one before registering the builder with the Message base. equals and hashCode walk
 * the same eight fields in constructor order, and the hash is cached in the base after first use.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class PersonInfo extends Message
{
  /**
   * This class never applies these defaults; an unset field stays null.
   */
  public static final ByteString DEFAULT_DUTY = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAMENAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_PERSONALURL = ByteString.EMPTY;
  public static final ByteString DEFAULT_RUID = ByteString.EMPTY;
  public static final Integer DEFAULT_CONTRIBUTE = Integer.valueOf(0);
  public static final Integer DEFAULT_MAXACTIVITY = Integer.valueOf(0);
  public static final Integer DEFAULT_MAXCONTRIBUTE = Integer.valueOf(0);
  public static final Integer DEFAULT_PERSONACTIVITY = Integer.valueOf(0);

  @ProtoField(tag=8, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
  public final ByteString duty;

  @ProtoField(tag=2, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
  public final ByteString gamename;

  /**
   * UINT32 values are held in a signed Integer, so numbers above 2147483647 read as negative; for
   * example, 4294967295 arrives as -1.
   */
  @ProtoField(tag=6, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer contribute;

  @ProtoField(tag=4, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer maxactivity;

  @ProtoField(tag=7, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer maxcontribute;

  @ProtoField(tag=3, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer personactivity;

  /**
   * The only optional field; every other field carries label REQUIRED and blocks build() while
   * null.
   */
  @ProtoField(tag=9, type=Message.Datatype.BYTES)
  public final ByteString personalurl;

  @ProtoField(tag=1, type=Message.Datatype.BYTES, label=Message.Label.REQUIRED)
  public final ByteString ruid;

  private PersonInfo(Builder builder)
  {
    this(builder.ruid, builder.gamename, builder.personactivity, builder.maxactivity, builder.contribute, builder.maxcontribute, builder.duty, builder.personalurl);
    setBuilder(builder);
  }

  /**
   * Arguments run in tag order 1, 2, 3, 4, 6, 7, 8, 9, and no field uses tag 5. Four Integer
   * arguments sit side by side, so swapping two of them compiles silently.
   */
  public PersonInfo(ByteString ruid, ByteString gamename, Integer personactivity, Integer maxactivity, Integer contribute, Integer maxcontribute, ByteString duty, ByteString personalurl)
  {
    this.ruid = ruid;
    this.gamename = gamename;
    this.personactivity = personactivity;
    this.maxactivity = maxactivity;
    this.contribute = contribute;
    this.maxcontribute = maxcontribute;
    this.duty = duty;
    this.personalurl = personalurl;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PersonInfo))
      return false;
    PersonInfo info = (PersonInfo)other;
    // Compares ruid first and stops at the first differing field. The base's equals(Object,
    // Object) treats two nulls as equal.
    return (equals(this.ruid, info.ruid)) && (equals(this.gamename, info.gamename)) && (equals(this.personactivity, info.personactivity)) && (equals(this.maxactivity, info.maxactivity)) && (equals(this.contribute, info.contribute)) && (equals(this.maxcontribute, info.maxcontribute)) && (equals(this.duty, info.duty)) && (equals(this.personalurl, info.personalurl));
  }

  public int hashCode()
  {
    int result = this.hashCode;
    // The base's hashCode field doubles as the cache, with 0 meaning not yet computed; a message
    // that folds to 0 recomputes on each call.
    if (result == 0)
    {
      result = this.ruid != null ? this.ruid.hashCode() : 0;
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. If
      // ruid hashes to 1 and gamename is null, the value so far is 1*37+0 = 37.
      result = result * 37 + (this.gamename != null ? this.gamename.hashCode() : 0);
      result = result * 37 + (this.personactivity != null ? this.personactivity.hashCode() : 0);
      result = result * 37 + (this.maxactivity != null ? this.maxactivity.hashCode() : 0);
      result = result * 37 + (this.contribute != null ? this.contribute.hashCode() : 0);
      result = result * 37 + (this.maxcontribute != null ? this.maxcontribute.hashCode() : 0);
      result = result * 37 + (this.duty != null ? this.duty.hashCode() : 0);
      result = result * 37 + (this.personalurl != null ? this.personalurl.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PersonInfo>
  {
    public ByteString duty;
    public ByteString gamename;
    public Integer contribute;
    public Integer maxactivity;
    public Integer maxcontribute;
    public Integer personactivity;
    public ByteString personalurl;
    public ByteString ruid;

    public Builder()
    {
    }

    public Builder(PersonInfo info)
    {
      // With a null message the named fields stay null, as with the no-argument builder. Otherwise
      // each field is shared by reference, which is enough because ByteString and Integer cannot
      // be changed in place.
      super(info);
      if (info == null)
        return;
      this.ruid = info.ruid;
      this.gamename = info.gamename;
      this.personactivity = info.personactivity;
      this.maxactivity = info.maxactivity;
      this.contribute = info.contribute;
      this.maxcontribute = info.maxcontribute;
      this.duty = info.duty;
      this.personalurl = info.personalurl;
    }

    public PersonInfo.Builder contribute(Integer contribute)
    {
      this.contribute = contribute;
      return this;
    }

    public PersonInfo build()
    {
      // Throws while any REQUIRED field is null, so even a builder copied from a complete message
      // fails here if a setter later cleared one of those fields.
      checkRequiredFields();
      return new PersonInfo(this);
    }

    /**
     * Setters store the value as given, null included, and return this for chaining.
     */
    public PersonInfo.Builder duty(ByteString duty)
    {
      this.duty = duty;
      return this;
    }

    public PersonInfo.Builder gamename(ByteString gamename)
    {
      this.gamename = gamename;
      return this;
    }

    public PersonInfo.Builder maxactivity(Integer maxactivity)
    {
      this.maxactivity = maxactivity;
      return this;
    }

    public PersonInfo.Builder maxcontribute(Integer maxcontribute)
    {
      this.maxcontribute = maxcontribute;
      return this;
    }

    public PersonInfo.Builder personactivity(Integer personactivity)
    {
      this.personactivity = personactivity;
      return this;
    }

    public PersonInfo.Builder personalurl(ByteString personalurl)
    {
      this.personalurl = personalurl;
      return this;
    }

    public PersonInfo.Builder ruid(ByteString ruid)
    {
      this.ruid = ruid;
      return this;
    }
  }
}
