/*
 * Holds an immutable protobuf response with a signed 32-bit result under tag 1 and a byte-string
 * errmsg under tag 2, built through the nested Builder's chained setters and build(). equals
 * matches both fields, and hashCode combines them as the result hash times 37 plus the errmsg
 * hash, caching the sum in the inherited hashCode field.
 */
package com.tencent.mgcproto.gamectx;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class ActionReportRsp extends Message
{
  public static final ByteString DEFAULT_ERRMSG;

  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString errmsg;

  /**
   * Signed INT32, unlike the UINT32 numbers in ActionReportReq, so negative results keep their
   * sign.
   */
  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer result;
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);

  static
  {
    DEFAULT_ERRMSG = ByteString.EMPTY;
  }

  public ActionReportRsp(Integer result, ByteString errmsg)
  {
    this.result = result;
    this.errmsg = errmsg;
  }

  private ActionReportRsp(Builder builder)
  {
    this(builder.result, builder.errmsg);
    setBuilder(builder);
  }

  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (!(o instanceof ActionReportRsp))
      return false;
    ActionReportRsp rsp = (ActionReportRsp)o;
    return (equals(this.result, rsp.result)) && (equals(this.errmsg, rsp.errmsg));
  }

  public int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // For example, result 3 and a null errmsg give 3*37+0 = 111; result 0 with a null errmsg
      // gives 0, which is recomputed on every call.
      i = this.result != null ? this.result.hashCode() : 0;
      i = i * 37 + (this.errmsg != null ? this.errmsg.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<ActionReportRsp>
  {
    public ByteString errmsg;
    public Integer result;

    public Builder()
    {
    }

    public Builder(ActionReportRsp rsp)
    {
      super(rsp);
      // A null source leaves both fields null.
      if (rsp != null)
      {
        this.result = rsp.result;
        this.errmsg = rsp.errmsg;
      }
    }

    public ActionReportRsp build()
    {
      return new ActionReportRsp(this);
    }

    public Builder errmsg(ByteString errmsg)
    {
      this.errmsg = errmsg;
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
  }
}
