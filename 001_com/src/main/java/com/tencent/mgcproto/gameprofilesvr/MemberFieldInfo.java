/*
 * Wraps a single optional UINT32 value, carried under tag 1, as an immutable Wire message;
 * GuildMemberInfo keeps a list of these.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class MemberFieldInfo extends Message
{
  public static final Integer DEFAULT_FILELD_INT_VALUE = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer fileld_int_value;

  private MemberFieldInfo(Builder builder)
  {
    this(builder.fileld_int_value);
    setBuilder(builder);
  }

  public MemberFieldInfo(Integer fileld_int_value)
  {
    this.fileld_int_value = fileld_int_value;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof MemberFieldInfo))
      return false;
    return equals(this.fileld_int_value, ((MemberFieldInfo)other).fileld_int_value);
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // A value of 5 hashes to 5. A null value and a value of 0 both give 0, which leaves the
      // cache empty, so the hash is recomputed on each call.
      result = this.fileld_int_value != null ? this.fileld_int_value.hashCode() : 0;
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<MemberFieldInfo>
  {
    public Integer fileld_int_value;

    public Builder()
    {
    }

    public Builder(MemberFieldInfo info)
    {
      super(info);
      if (info == null)
        return;
      this.fileld_int_value = info.fileld_int_value;
    }

    public MemberFieldInfo build()
    {
      // There is no checkRequiredFields call because the only field is optional; an empty builder
      // yields a message whose value is null.
      return new MemberFieldInfo(this);
    }

    public Builder fileld_int_value(Integer fileld_int_value)
    {
      this.fileld_int_value = fileld_int_value;
      return this;
    }
  }
}
