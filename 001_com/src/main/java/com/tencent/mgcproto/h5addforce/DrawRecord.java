/*
 * Immutable protobuf record of one draw, pairing a REQUIRED SINT32 date with an optional SINT32
 * physical amount. Instances come either from the nested Builder, whose build checks required
 * fields first, or from the public constructor. equals and hashCode cover both fields, date first.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * 领取记录
 */
public final class DrawRecord
  extends Message
{
  public static final Integer DEFAULT_DATE = Integer.valueOf(0);
  public static final Integer DEFAULT_PHYSICAL = Integer.valueOf(0);
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.SINT32)
  public final Integer date;
  /**
   * physical is optional, so a decoded record can hold null here rather than zero.
   */
  @ProtoField(tag=2, type=Message.Datatype.SINT32)
  public final Integer physical;

  private DrawRecord(Builder builder)
  {
    this(builder.date, builder.physical);
    setBuilder(builder);
  }

  public DrawRecord(Integer date, Integer physical)
  {
    this.date = date;
    this.physical = physical;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof DrawRecord))
      return false;
    DrawRecord record = (DrawRecord)other;
    return (equals(this.date, record.date)) && (equals(this.physical, record.physical));
  }

  public int hashCode()
  {
    int hash = this.hashCode;
    if (hash == 0)
    {
      // Date 5 and physical 3 hash to 5*37+3 = 188; a null physical contributes 0, so date 5 alone
      // gives 185.
      hash = this.date != null ? this.date.hashCode() : 0;
      hash = hash * 37 + (this.physical != null ? this.physical.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<DrawRecord>
  {
    public Integer date;
    public Integer physical;

    public Builder()
    {
    }

    public Builder(DrawRecord record)
    {
      super(record);
      // A null source leaves date and physical null.
      if (record == null)
        return;
      this.date = record.date;
      this.physical = record.physical;
    }

    public Builder date(Integer date)
    {
      this.date = date;
      return this;
    }

    public DrawRecord build()
    {
      // Only date is REQUIRED; a builder with date set and physical unset still builds.
      checkRequiredFields();
      return new DrawRecord(this);
    }

    public Builder physical(Integer physical)
    {
      this.physical = physical;
      return this;
    }
  }
}
