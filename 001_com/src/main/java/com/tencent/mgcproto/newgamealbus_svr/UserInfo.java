/*
 * Immutable protobuf message describing a user by three byte-string identifiers and two integer
 * type fields, all optional. Instances come from the public constructor or from Builder.build(),
 * which passes the builder's fields through unchanged with no null check or defaulting. Fields are
 * declared in alphabetical order, but the constructor takes them in tag order 1 to 5, and equals
 * and hashCode walk them in that same order. hashCode caches its result in the inherited hashCode
 * field.
 */
package com.tencent.mgcproto.newgamealbus_svr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class UserInfo extends Message
{
  public static final Integer DEFAULT_ACCOUNT_TYPE;
  public static final ByteString DEFAULT_GAME_OPENID;
  public static final Integer DEFAULT_PLAT_TYPE;
  public static final ByteString DEFAULT_SYB_ID;
  public static final ByteString DEFAULT_USER_ID;

  @ProtoField(tag=4, type=Datatype.UINT32)
  public final Integer account_type;

  @ProtoField(tag=2, type=Datatype.BYTES)
  public final ByteString game_openid;

  @ProtoField(tag=5, type=Datatype.UINT32)
  public final Integer plat_type;

  @ProtoField(tag=1, type=Datatype.BYTES)
  public final ByteString syb_id;

  @ProtoField(tag=3, type=Datatype.BYTES)
  public final ByteString user_id;

  /**
   * The DEFAULT_ constants are set in a static block instead of inline. Either way they are fixed
   * when the class loads, and no constructor reads them.
   */
  static
  {
    DEFAULT_SYB_ID = ByteString.EMPTY;
    DEFAULT_GAME_OPENID = ByteString.EMPTY;
    DEFAULT_USER_ID = ByteString.EMPTY;
    DEFAULT_ACCOUNT_TYPE = Integer.valueOf(0);
    DEFAULT_PLAT_TYPE = Integer.valueOf(0);
  }

  /**
   * Positional arguments follow tags 1 to 5. syb_id, game_openid and user_id are all ByteString,
   * so swapping two of them still compiles and nothing here catches it.
   */
  public UserInfo(ByteString syb_id, ByteString game_openid, ByteString user_id, Integer account_type, Integer plat_type)
  {
    this.syb_id = syb_id;
    this.game_openid = game_openid;
    this.user_id = user_id;
    this.account_type = account_type;
    this.plat_type = plat_type;
  }

  /**
   * Used only by Builder.build(). setBuilder must follow this(...), since the delegated
   * constructor call has to come first in Java.
   */
  private UserInfo(Builder builder)
  {
    this(builder.syb_id, builder.game_openid, builder.user_id, builder.account_type, builder.plat_type);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    // Equal only to another UserInfo whose five fields match pairwise. Because the class is final,
    // instanceof here means exactly the same class.
    return (other == this) || (((other instanceof UserInfo)) && (equals(this.syb_id, ((UserInfo)other).syb_id)) && (equals(this.game_openid, ((UserInfo)other).game_openid)) && (equals(this.user_id, ((UserInfo)other).user_id)) && (equals(this.account_type, ((UserInfo)other).account_type)) && (equals(this.plat_type, ((UserInfo)other).plat_type)));
  }

  public int hashCode()
  {
    int i = this.hashCode;
    // Zero marks the cache as empty. The five fields are folded in tag order, each step computing
    // 37 × (field hash + running value), and the last field is added without the multiply. With
    // only account_type=1 set: j=0, k=0, m=0, n=37×(1+0)=37, i=37.
    if (i == 0)
    {
      int j = 37 * (this.syb_id != null ? this.syb_id.hashCode() : 0);
      int k = 37 * ((this.game_openid != null ? this.game_openid.hashCode() : 0) + j);
      int m = 37 * ((this.user_id != null ? this.user_id.hashCode() : 0) + k);
      int n = 37 * ((this.account_type != null ? this.account_type.hashCode() : 0) + m);
      i = n + (this.plat_type != null ? this.plat_type.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<UserInfo>
  {
    public Integer account_type;
    public ByteString game_openid;
    public Integer plat_type;
    public ByteString syb_id;
    public ByteString user_id;

    public Builder()
    {
    }

    /**
     * Seeds the builder from an existing message so it can be copied and modified; with null, all
     * five fields start null.
     */
    public Builder(UserInfo info)
    {
      super(info);
      if (info != null)
      {
        this.syb_id = info.syb_id;
        this.game_openid = info.game_openid;
        this.user_id = info.user_id;
        this.account_type = info.account_type;
        this.plat_type = info.plat_type;
      }
    }

    public UserInfo build()
    {
      // Nothing is validated before construction, so build() succeeds even when every field is
      // unset.
      return new UserInfo(this);
    }

    /**
     * Setters only store the value and return this for chaining. Passing null clears the field.
     */
    public Builder account_type(Integer account_type)
    {
      this.account_type = account_type;
      return this;
    }

    public Builder game_openid(ByteString game_openid)
    {
      this.game_openid = game_openid;
      return this;
    }

    public Builder plat_type(Integer plat_type)
    {
      this.plat_type = plat_type;
      return this;
    }

    public Builder syb_id(ByteString syb_id)
    {
      this.syb_id = syb_id;
      return this;
    }

    public Builder user_id(ByteString user_id)
    {
      this.user_id = user_id;
      return this;
    }
  }
}
