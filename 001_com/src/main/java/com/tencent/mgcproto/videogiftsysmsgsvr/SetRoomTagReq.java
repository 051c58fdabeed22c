/*
 * Defines an immutable protobuf request message that sets a room tag. It holds a required unsigned
 * 32-bit root id plus three optional fields: a tag in raw bytes, an unsigned 32-bit room mode and
 * the unsigned 64-bit uin of the operator. Values go through the nested Builder, whose build
 * checks that rootid is set before calling the private constructor, while the public constructor
 * stores whatever it is given. equals and hashCode follow tag order 1 to 4, and the hash is
 * cached.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SetRoomTagReq extends Message
{
  /**
   * All four defaults are assigned in the static block below. The class never applies them, so an
   * unset optional field stays null.
   */
  public static final Long DEFAULT_OP_UIN;
  public static final Integer DEFAULT_ROOTID;
  public static final Integer DEFAULT_ROOM_MODE;
  public static final ByteString DEFAULT_ROOM_TAG;

  @ProtoField(tag=4, type=Message.Datatype.UINT64)
  public final Long op_uin;

  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer room_mode;

  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString room_tag;

  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer rootid;

  /**
   * Arguments follow tag order, not the declaration order of the fields above.
   */
  public SetRoomTagReq(Integer rootid, ByteString room_tag, Integer room_mode, Long op_uin)
  {
    this.rootid = rootid;
    this.room_tag = room_tag;
    this.room_mode = room_mode;
    this.op_uin = op_uin;
  }

  private SetRoomTagReq(Builder builder)
  {
    this(builder.rootid, builder.room_tag, builder.room_mode, builder.op_uin);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof SetRoomTagReq))
      return false;
    SetRoomTagReq req = (SetRoomTagReq)other;
    return equals(this.rootid, req.rootid) && equals(this.room_tag, req.room_tag) && equals(this.room_mode, req.room_mode) && equals(this.op_uin, req.op_uin);
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.rootid != null ? this.rootid.hashCode() : 0;
      result = result * 37 + (this.room_tag != null ? this.room_tag.hashCode() : 0);
      result = result * 37 + (this.room_mode != null ? this.room_mode.hashCode() : 0);
      // Long.hashCode folds the 64-bit uin to (int)(v ^ (v >>> 32)), so both its high and low
      // halves affect the hash; for example, op_uin 1 adds 1.
      result = result * 37 + (this.op_uin != null ? this.op_uin.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  static
  {
    DEFAULT_ROOTID = Integer.valueOf(0);
    DEFAULT_ROOM_TAG = ByteString.EMPTY;
    DEFAULT_ROOM_MODE = Integer.valueOf(0);
    DEFAULT_OP_UIN = Long.valueOf(0L);
  }

  public static final class Builder extends Message.Builder<SetRoomTagReq>
  {
    public Long op_uin;
    public Integer room_mode;
    public ByteString room_tag;
    public Integer rootid;

    public Builder()
    {
    }

    /**
     * With a null request it returns right after super, leaving every field null.
     */
    public Builder(SetRoomTagReq req)
    {
      super(req);
      if (req == null)
        return;
      this.rootid = req.rootid;
      this.room_tag = req.room_tag;
      this.room_mode = req.room_mode;
      this.op_uin = req.op_uin;
    }

    public Builder rootid(Integer rootid)
    {
      this.rootid = rootid;
      return this;
    }

    public Builder room_tag(ByteString room_tag)
    {
      this.room_tag = room_tag;
      return this;
    }

    public Builder room_mode(Integer room_mode)
    {
      this.room_mode = room_mode;
      return this;
    }

    public Builder op_uin(Long op_uin)
    {
      this.op_uin = op_uin;
      return this;
    }

    @Override
    public SetRoomTagReq build()
    {
      checkRequiredFields();
      return new SetRoomTagReq(this);
    }
  }
}
