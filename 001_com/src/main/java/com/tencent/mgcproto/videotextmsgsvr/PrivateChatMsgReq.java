/*
 * Wire protobuf request that names a sender and a destination, each by a uint64 Uin and a uint32
 * room ID, with all four fields marked REQUIRED. The Builder collects the values. Its build()
 * checks that every required field is set, then passes the values to the private constructor,
 * which also carries over the builder's unknown fields. equals and hashCode compare and combine
 * all four fields.
 */
package com.tencent.mgcproto.videotextmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class PrivateChatMsgReq extends Message
{
  public static final Long DEFAULT_UIN = Long.valueOf(0L);
  public static final Long DEFAULT_DST_UIN = Long.valueOf(0L);
  public static final Integer DEFAULT_ROOMID = Integer.valueOf(0);
  public static final Integer DEFAULT_DST_ROOMID = Integer.valueOf(0);

  /**
   * UINT64 and UINT32 values are held in signed boxes, so a wire value above Long.MAX_VALUE or
   * Integer.MAX_VALUE reads back as negative.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT64)
  public final Long Uin;

  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.UINT64)
  public final Long Dst_Uin;

  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.UINT32)
  public final Integer RoomID;

  @ProtoField(label=Message.Label.REQUIRED, tag=4, type=Message.Datatype.UINT32)
  public final Integer Dst_RoomID;

  /**
   * This public constructor skips the required-field check, so it can create a message with null
   * fields that build() would refuse.
   */
  public PrivateChatMsgReq(Long uin, Long dstUin, Integer roomId, Integer dstRoomId)
  {
    this.Uin = uin;
    this.Dst_Uin = dstUin;
    this.RoomID = roomId;
    this.Dst_RoomID = dstRoomId;
  }

  private PrivateChatMsgReq(Builder builder)
  {
    this(builder.Uin, builder.Dst_Uin, builder.RoomID, builder.Dst_RoomID);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PrivateChatMsgReq))
      return false;
    PrivateChatMsgReq req = (PrivateChatMsgReq)other;
    // Uses the inherited two-argument equals, which treats two nulls as equal.
    return equals(this.Uin, req.Uin) && equals(this.Dst_Uin, req.Dst_Uin) && equals(this.RoomID, req.RoomID) && equals(this.Dst_RoomID, req.Dst_RoomID);
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Combines the fields in declaration order with multiplier 37. For example, Uin=1,
      // Dst_Uin=2, RoomID=0 and Dst_RoomID=0 give ((1*37+2)*37+0)*37+0 = 53391.
      result = this.Uin != null ? this.Uin.hashCode() : 0;
      result = result * 37 + (this.Dst_Uin != null ? this.Dst_Uin.hashCode() : 0);
      result = result * 37 + (this.RoomID != null ? this.RoomID.hashCode() : 0);
      result = result * 37 + (this.Dst_RoomID != null ? this.Dst_RoomID.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PrivateChatMsgReq>
  {
    public Long Dst_Uin;
    public Integer Dst_RoomID;
    public Integer RoomID;
    public Long Uin;

    public Builder()
    {
    }

    public Builder(PrivateChatMsgReq req)
    {
      super(req);
      if (req == null)
        return;
      this.Uin = req.Uin;
      this.Dst_Uin = req.Dst_Uin;
      this.RoomID = req.RoomID;
      this.Dst_RoomID = req.Dst_RoomID;
    }

    public PrivateChatMsgReq build()
    {
      checkRequiredFields();
      return new PrivateChatMsgReq(this);
    }

    public Builder Dst_RoomID(Integer dstRoomId)
    {
      this.Dst_RoomID = dstRoomId;
      return this;
    }

    public Builder Dst_Uin(Long dstUin)
    {
      this.Dst_Uin = dstUin;
      return this;
    }

    public Builder RoomID(Integer roomId)
    {
      this.RoomID = roomId;
      return this;
    }

    public Builder Uin(Long uin)
    {
      this.Uin = uin;
      return this;
    }
  }
}
