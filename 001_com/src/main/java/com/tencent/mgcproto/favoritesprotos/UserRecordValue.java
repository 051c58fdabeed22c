/*
 * Single-field message holding an optional UINT32 time_sec. The Builder sets it, and build()
 * passes straight to the private constructor, which delegates and then calls setBuilder. equals
 * compares time_sec, and hashCode is the Integer's own hash, cached.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class UserRecordValue extends Message
{
  public static final Integer DEFAULT_TIME_SEC;

  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer time_sec;

  static
  {
    DEFAULT_TIME_SEC = Integer.valueOf(0);
  }

  public UserRecordValue(Integer time_sec)
  {
    this.time_sec = time_sec;
  }

  private UserRecordValue(Builder builder)
  {
    this(builder.time_sec);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    boolean same = true;
    if (other != this)
    {
      // Once the type check passes, time_sec alone decides equality.
      if (!(other instanceof UserRecordValue))
        same = false;
      else
        same = equals(this.time_sec, ((UserRecordValue)other).time_sec);
    }
    return same;
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    // An Integer hashes to its value, so time_sec 60 gives 60. A time_sec of 0 or null gives 0 and
    // is recomputed on each call.
    if (hash == 0)
    {
      if (this.time_sec != null)
        hash = this.time_sec.hashCode();
      else
        hash = 0;
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<UserRecordValue>
  {
    public Integer time_sec;

    public Builder()
    {
    }

    public Builder(UserRecordValue value)
    {
      super(value);
      // A null value leaves time_sec null.
      if (value != null)
        this.time_sec = value.time_sec;
    }

    public UserRecordValue build()
    {
      return new UserRecordValue(this);
    }

    public Builder time_sec(Integer time_sec)
    {
      this.time_sec = time_sec;
      return this;
    }
  }
}
