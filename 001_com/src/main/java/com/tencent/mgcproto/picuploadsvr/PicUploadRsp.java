/*
 * Immutable protobuf response with a REQUIRED result code (tag 1) and optional error_msg and
 * pic_id strings. A Builder collects the values, and its build() runs checkRequiredFields before
 * constructing, so that path cannot produce a response without result; the public constructor
 * performs no such check. equals compares all three fields, and hashCode caches a combined value
 * in the inherited hashCode field.
 */
package com.tencent.mgcproto.picuploadsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class PicUploadRsp extends Message
{
  /**
   * Declared defaults only; the constructors leave a null field null.
   */
  public static final String DEFAULT_ERROR_MSG = "";
  public static final String DEFAULT_PIC_ID = "";
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);

  @ProtoField(tag=2, type=Datatype.STRING)
  public final String error_msg;

  @ProtoField(tag=3, type=Datatype.STRING)
  public final String pic_id;

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Datatype.UINT32)
  public final Integer result;

  public PicUploadRsp(Integer result, String error_msg, String pic_id)
  {
    this.result = result;
    this.error_msg = error_msg;
    this.pic_id = pic_id;
  }

  /**
   * setBuilder follows this(...) because the delegated constructor call must come first.
   */
  private PicUploadRsp(Builder builder)
  {
    this(builder.result, builder.error_msg, builder.pic_id);
    setBuilder(builder);
  }

  public boolean equals(Object other)
  {
    return (other == this) || (((other instanceof PicUploadRsp)) && (equals(this.result, ((PicUploadRsp)other).result)) && (equals(this.error_msg, ((PicUploadRsp)other).error_msg)) && (equals(this.pic_id, ((PicUploadRsp)other).pic_id)));
  }

  public int hashCode()
  {
    // Zero marks an uncomputed hash. For example, result=0 with both strings null gives j=0,
    // k=37×(0+0)=0 and i=0, so that message is recomputed on every call.
    int i = this.hashCode;
    if (i == 0)
    {
      int j = 37 * (this.result != null ? this.result.hashCode() : 0);
      int k = 37 * ((this.error_msg != null ? this.error_msg.hashCode() : 0) + j);
      i = k + (this.pic_id != null ? this.pic_id.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }

  public static final class Builder extends Message.Builder<PicUploadRsp>
  {
    public String error_msg;
    public String pic_id;
    public Integer result;

    public Builder()
    {
    }

    /**
     * Copies an existing response so it can be altered and rebuilt; a null source leaves all three
     * fields null.
     */
    public Builder(PicUploadRsp rsp)
    {
      super(rsp);
      if (rsp != null)
      {
        this.result = rsp.result;
        this.error_msg = rsp.error_msg;
        this.pic_id = rsp.pic_id;
      }
    }

    public PicUploadRsp build()
    {
      // Fails when result is unset; error_msg and pic_id may stay null.
      checkRequiredFields();
      return new PicUploadRsp(this);
    }

    public Builder error_msg(String error_msg)
    {
      this.error_msg = error_msg;
      return this;
    }

    public Builder pic_id(String pic_id)
    {
      this.pic_id = pic_id;
      return this;
    }

    public Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
  }
}
