/*
 * Immutable protobuf request carrying an activity id, a UserAccount, and two more integers, platid
 * and partition, all marked REQUIRED. Callers fill the nested Builder through its chained setters.
 * build checks the required fields, then the private constructor copies the builder's four values
 * and passes the builder to the base Message. equals and hashCode compare and combine the same
 * four fields in tag order.
 */
package com.tencent.mgcproto.h5addforce;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * 领取体力值
 */
public final class DrawPhysicalReq
  extends Message
{
  public static final Integer DEFAULT_ACTIVITYID = Integer.valueOf(0);
  public static final Integer DEFAULT_PARTITION = Integer.valueOf(0);
  public static final Integer DEFAULT_PLATID = Integer.valueOf(0);
  /**
   * SINT32 fields use zigzag varint encoding, so small negative values stay short: -1 goes on the
   * wire as 1, and 1 goes as 2.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.SINT32)
  public final Integer activityid;
  @ProtoField(label=Message.Label.REQUIRED, tag=4, type=Message.Datatype.SINT32)
  public final Integer partition;
  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.SINT32)
  public final Integer platid;
  @ProtoField(label=Message.Label.REQUIRED, tag=2)
  public final UserAccount uid;

  private DrawPhysicalReq(Builder builder)
  {
    this(builder.activityid, builder.uid, builder.platid, builder.partition);
    setBuilder(builder);
  }

  /**
   * Arguments follow tag order (1 activityid, 2 uid, 3 platid, 4 partition), not field declaration
   * order; this path does no required-field check, so nulls are stored as given.
   */
  public DrawPhysicalReq(Integer activityid, UserAccount uid, Integer platid, Integer partition)
  {
    this.activityid = activityid;
    this.uid = uid;
    this.platid = platid;
    this.partition = partition;
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof DrawPhysicalReq))
      return false;
    DrawPhysicalReq req = (DrawPhysicalReq)other;
    return (equals(this.activityid, req.activityid)) && (equals(this.uid, req.uid)) && (equals(this.platid, req.platid)) && (equals(this.partition, req.partition));
  }

  public int hashCode()
  {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose combined hash really is 0 is recomputed on each call.
    int hash = this.hashCode;
    if (hash == 0)
    {
      // A null field counts as 0 and each step multiplies by 37; e.g. activityid 1, uid hash 0,
      // platid 2 and partition 3 give ((1*37+0)*37+2)*37+3 = 50730.
      hash = this.activityid != null ? this.activityid.hashCode() : 0;
      hash = hash * 37 + (this.uid != null ? this.uid.hashCode() : 0);
      hash = hash * 37 + (this.platid != null ? this.platid.hashCode() : 0);
      hash = hash * 37 + (this.partition != null ? this.partition.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<DrawPhysicalReq>
  {
    public Integer activityid;
    public Integer partition;
    public Integer platid;
    public UserAccount uid;

    public Builder()
    {
    }

    public Builder(DrawPhysicalReq req)
    {
      super(req);
      // A null source leaves every field null, the same state as the no-argument builder.
      if (req == null)
        return;
      this.activityid = req.activityid;
      this.uid = req.uid;
      this.platid = req.platid;
      this.partition = req.partition;
    }

    public Builder activityid(Integer activityid)
    {
      this.activityid = activityid;
      return this;
    }

    public DrawPhysicalReq build()
    {
      // Required fields are checked before construction, so a builder missing any of the four does
      // not yield a message.
      checkRequiredFields();
      return new DrawPhysicalReq(this);
    }

    public Builder partition(Integer partition)
    {
      this.partition = partition;
      return this;
    }

    public Builder platid(Integer platid)
    {
      this.platid = platid;
      return this;
    }

    public Builder uid(UserAccount uid)
    {
      this.uid = uid;
      return this;
    }
  }
}
