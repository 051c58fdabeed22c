/*
 * Small message pairing an optional UINT32 game_type with an optional uuid string, set either
 * through the two-argument constructor or the Builder. build() makes no required-field check,
 * since neither field is REQUIRED. The private constructor delegates and then calls setBuilder.
 * equals compares both fields, and hashCode combines them and caches the result.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class UserIdxInfo extends Message
{
  public static final Integer DEFAULT_GAME_TYPE;
  public static final String DEFAULT_UUID = "";

  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer game_type;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String uuid;

  static
  {
    DEFAULT_GAME_TYPE = Integer.valueOf(0);
  }

  public UserIdxInfo(Integer game_type, String uuid)
  {
    this.game_type = game_type;
    this.uuid = uuid;
  }

  private UserIdxInfo(Builder builder)
  {
    this(builder.game_type, builder.uuid);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    boolean same = true;
    if (other != this)
    {
      if (!(other instanceof UserIdxInfo))
      {
        same = false;
      }
      else
      {
        UserIdxInfo info = (UserIdxInfo)other;
        if ((!equals(this.game_type, info.game_type)) || (!equals(this.uuid, info.uuid)))
          same = false;
      }
    }
    return same;
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    // Example: game_type 2 and uuid null give 2, then 2*37+0 = 74. With both fields null the hash
    // is 0, so it is recomputed on every call.
    if (hash == 0)
    {
      hash = this.game_type != null ? this.game_type.hashCode() : 0;
      hash = hash * 37 + (this.uuid != null ? this.uuid.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<UserIdxInfo>
  {
    public Integer game_type;
    public String uuid;

    public Builder()
    {
    }

    /**
     * A null info gives an empty builder; otherwise both values are assigned as they are.
     */
    public Builder(UserIdxInfo info)
    {
      super(info);
      if (info != null)
      {
        this.game_type = info.game_type;
        this.uuid = info.uuid;
      }
    }

    public UserIdxInfo build()
    {
      return new UserIdxInfo(this);
    }

    public Builder game_type(Integer game_type)
    {
      this.game_type = game_type;
      return this;
    }

    public Builder uuid(String uuid)
    {
      this.uuid = uuid;
      return this;
    }
  }
}
