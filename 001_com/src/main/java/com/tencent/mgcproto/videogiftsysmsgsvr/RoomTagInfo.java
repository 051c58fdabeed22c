/*
 * Defines an immutable protobuf message that pairs an optional unsigned 32-bit root id with an
 * optional tag held as raw bytes. Neither field is REQUIRED, so the Builder's build constructs
 * without calling checkRequiredFields. equals and hashCode cover both fields, and the hash is
 * cached.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class RoomTagInfo extends Message
{
  public static final Integer DEFAULT_ROOTID = Integer.valueOf(0);
  public static final ByteString DEFAULT_TAG;

  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer rootid;

  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString tag;

  public RoomTagInfo(Integer rootid, ByteString tag)
  {
    this.rootid = rootid;
    this.tag = tag;
  }

  private RoomTagInfo(Builder builder)
  {
    this(builder.rootid, builder.tag);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RoomTagInfo))
      return false;
    RoomTagInfo info = (RoomTagInfo)other;
    return equals(this.rootid, info.rootid) && equals(this.tag, info.tag);
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // For example, rootid 5 and a null tag give 5*37 + 0 = 185. With both fields null the result
      // is 0, which matches the uncached marker, so it is recomputed on every call.
      result = this.rootid != null ? this.rootid.hashCode() : 0;
      result = result * 37 + (this.tag != null ? this.tag.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  static
  {
    DEFAULT_TAG = ByteString.EMPTY;
  }

  public static final class Builder extends Message.Builder<RoomTagInfo>
  {
    public Integer rootid;
    public ByteString tag;

    public Builder()
    {
    }

    public Builder(RoomTagInfo info)
    {
      super(info);
      if (info == null)
        return;
      this.rootid = info.rootid;
      this.tag = info.tag;
    }

    public Builder rootid(Integer rootid)
    {
      this.rootid = rootid;
      return this;
    }

    public Builder tag(ByteString tag)
    {
      this.tag = tag;
      return this;
    }

    @Override
    public RoomTagInfo build()
    {
      return new RoomTagInfo(this);
    }
  }
}
