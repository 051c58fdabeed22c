/*
 * Defines an immutable protobuf request message that holds a required unsigned 32-bit root id and
 * two optional settings: an unsigned integer base and a float factor. It is built through the
 * nested Builder, whose build checks that rootid is set before calling the private constructor,
 * while the public constructor stores whatever it is given. equals and hashCode cover all three
 * fields.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class SetRoomCntConfigReq extends Message
{
  public static final Integer DEFAULT_ROOTID = Integer.valueOf(0);
  /**
   * DEFAULT_BASE and DEFAULT_FACTOR are assigned in the static block below. The class never
   * applies any of these defaults, so an unset base or factor stays null.
   */
  public static final Integer DEFAULT_BASE;
  public static final Float DEFAULT_FACTOR;

  /**
   * Declared before rootid, but the tags fix the wire order as rootid=1, base=2 and factor=3, and
   * the constructor arguments follow that order.
   */
  @ProtoField(tag=3, type=Message.Datatype.FLOAT)
  public final Float factor;

  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer rootid;

  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer base;

  public SetRoomCntConfigReq(Integer rootid, Integer base, Float factor)
  {
    this.rootid = rootid;
    this.base = base;
    this.factor = factor;
  }

  private SetRoomCntConfigReq(Builder builder)
  {
    this(builder.rootid, builder.base, builder.factor);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof SetRoomCntConfigReq))
      return false;
    SetRoomCntConfigReq req = (SetRoomCntConfigReq)other;
    return equals(this.rootid, req.rootid) && equals(this.base, req.base) && equals(this.factor, req.factor);
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // For example, rootid 1, base 2 and a null factor give (1*37 + 2)*37 + 0 = 1443.
      result = this.rootid != null ? this.rootid.hashCode() : 0;
      result = result * 37 + (this.base != null ? this.base.hashCode() : 0);
      // Float.hashCode hashes the bit pattern, so a factor of 0.0f and one of -0.0f give different
      // hashes.
      result = result * 37 + (this.factor != null ? this.factor.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  static
  {
    DEFAULT_BASE = Integer.valueOf(0);
    DEFAULT_FACTOR = Float.valueOf(0.0F);
  }

  public static final class Builder extends Message.Builder<SetRoomCntConfigReq>
  {
    public Integer base;
    public Float factor;
    public Integer rootid;

    public Builder()
    {
    }

    public Builder(SetRoomCntConfigReq req)
    {
      super(req);
      if (req == null)
        return;
      this.rootid = req.rootid;
      this.base = req.base;
      this.factor = req.factor;
    }

    public Builder rootid(Integer rootid)
    {
      this.rootid = rootid;
      return this;
    }

    public Builder base(Integer base)
    {
      this.base = base;
      return this;
    }

    public Builder factor(Float factor)
    {
      this.factor = factor;
      return this;
    }

    @Override
    public SetRoomCntConfigReq build()
    {
      checkRequiredFields();
      return new SetRoomCntConfigReq(this);
    }
  }
}
