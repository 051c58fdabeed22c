/*
 * Defines an immutable protobuf response message with a required unsigned 32-bit result code and
 * an optional error message held as raw bytes. The Builder's build checks that result is set
 * before calling the private constructor. equals and hashCode cover both fields, and the hash is
 * cached.
 */
package com.tencent.mgcproto.videogiftsysmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SetRoomCntConfigRsp extends Message
{
  /**
   * Both defaults are initialized in place, so this class needs no static block. Neither is
   * applied here, so an absent error_msg stays null rather than becoming EMPTY.
   */
  public static final ByteString DEFAULT_ERROR_MSG = ByteString.EMPTY;
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString error_msg;

  public SetRoomCntConfigRsp(Integer result, ByteString error_msg)
  {
    this.result = result;
    this.error_msg = error_msg;
  }

  private SetRoomCntConfigRsp(Builder builder)
  {
    this(builder.result, builder.error_msg);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof SetRoomCntConfigRsp))
      return false;
    SetRoomCntConfigRsp rsp = (SetRoomCntConfigRsp)other;
    return equals(this.result, rsp.result) && equals(this.error_msg, rsp.error_msg);
  }

  @Override
  public int hashCode()
  {
    // For example, result 0 with a null error_msg hashes to 0*37 + 0 = 0. That equals the
    // not-yet-computed marker, so this hash is recomputed on every call.
    int hash = this.hashCode;
    if (hash == 0)
    {
      hash = this.result != null ? this.result.hashCode() : 0;
      hash = hash * 37 + (this.error_msg != null ? this.error_msg.hashCode() : 0);
      this.hashCode = hash;
    }
    return hash;
  }

  public static final class Builder extends Message.Builder<SetRoomCntConfigRsp>
  {
    public ByteString error_msg;
    public Integer result;

    public Builder()
    {
    }

    public Builder(SetRoomCntConfigRsp rsp)
    {
      super(rsp);
      if (rsp == null)
        return;
      this.result = rsp.result;
      this.error_msg = rsp.error_msg;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }

    public Builder error_msg(ByteString error_msg)
    {
      this.error_msg = error_msg;
      return this;
    }

    @Override
    public SetRoomCntConfigRsp build()
    {
      checkRequiredFields();
      return new SetRoomCntConfigRsp(this);
    }
  }
}
