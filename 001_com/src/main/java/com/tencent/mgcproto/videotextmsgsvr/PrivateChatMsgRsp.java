/*
 * Wire protobuf response that holds a required signed Result code and an optional uint64 Uin,
 * built through its Builder. build() rejects a missing Result but accepts a missing Uin.
 */
package com.tencent.mgcproto.videotextmsgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class PrivateChatMsgRsp extends Message
{
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  public static final Long DEFAULT_UIN = Long.valueOf(0L);

  /**
   * INT32 rather than UINT32, so negative result codes keep their sign on the wire.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32)
  public final Integer Result;

  @ProtoField(tag=2, type=Message.Datatype.UINT64)
  public final Long Uin;

  public PrivateChatMsgRsp(Integer result, Long uin)
  {
    this.Result = result;
    this.Uin = uin;
  }

  private PrivateChatMsgRsp(Builder builder)
  {
    this(builder.Result, builder.Uin);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PrivateChatMsgRsp))
      return false;
    PrivateChatMsgRsp rsp = (PrivateChatMsgRsp)other;
    return equals(this.Result, rsp.Result) && equals(this.Uin, rsp.Uin);
  }

  public int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // For example, Result=1 and Uin=5 give 1*37+5 = 42. Result=0 with no Uin gives 0, which is
      // never cached and so is recomputed on each call.
      result = this.Result != null ? this.Result.hashCode() : 0;
      result = result * 37 + (this.Uin != null ? this.Uin.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PrivateChatMsgRsp>
  {
    public Integer Result;
    public Long Uin;

    public Builder()
    {
    }

    /**
     * Copies both fields and the unknown fields from an existing response. A null argument yields
     * an empty builder.
     */
    public Builder(PrivateChatMsgRsp rsp)
    {
      super(rsp);
      if (rsp == null)
        return;
      this.Result = rsp.Result;
      this.Uin = rsp.Uin;
    }

    public PrivateChatMsgRsp build()
    {
      checkRequiredFields();
      return new PrivateChatMsgRsp(this);
    }

    public Builder Result(Integer result)
    {
      this.Result = result;
      return this;
    }

    public Builder Uin(Long uin)
    {
      this.Uin = uin;
      return this;
    }
  }
}
