/*
 * Carries four protobuf fields: a REQUIRED bytes seq, a UINT32 type, a bytes data payload and a
 * UINT32 biz_type. Values come in through the public constructor or through the Builder. The
 * Builder's build checks that seq is set before passing the fields to the private constructor.
 * equals compares all four fields, and hashCode caches a 37-based fold of them.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class IndexWriteDiffusionOp extends Message {

  /**
   * The constructor and the Builder leave unset fields null; these constants are only what a
   * reader falls back to.
   */
  public static final ByteString DEFAULT_SEQ = ByteString.EMPTY;
  public static final Integer DEFAULT_TYPE = 0;
  public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
  public static final Integer DEFAULT_BIZ_TYPE = 0;

  @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
  public final ByteString seq;

  /**
   * UINT32 values of 2^31 and above land in the signed Integer as negatives, for example
   * 4294967295 reads as -1.
   */
  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer type;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString data;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer biz_type;

  public IndexWriteDiffusionOp(ByteString seq, Integer type, ByteString data, Integer biz_type) {
    this.seq = seq;
    this.type = type;
    this.data = data;
    this.biz_type = biz_type;
  }

  private IndexWriteDiffusionOp(Builder builder) {
    this(builder.seq, builder.type, builder.data, builder.biz_type);
    // Runs after the fields are assigned and passes the builder to the inherited setBuilder.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IndexWriteDiffusionOp)) return false;
    IndexWriteDiffusionOp o = (IndexWriteDiffusionOp) other;
    return equals(seq, o.seq)
        && equals(type, o.type)
        && equals(data, o.data)
        && equals(biz_type, o.biz_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Equal messages must hash alike, so every field that equals compares feeds the hash, in the
      // same order.
      result = seq != null ? seq.hashCode() : 0;
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      result = result * 37 + (biz_type != null ? biz_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<IndexWriteDiffusionOp> {

    public ByteString seq;
    public Integer type;
    public ByteString data;
    public Integer biz_type;

    public Builder() {
    }

    public Builder(IndexWriteDiffusionOp message) {
      super(message);
      if (message == null) return;
      this.seq = message.seq;
      this.type = message.type;
      this.data = message.data;
      this.biz_type = message.biz_type;
    }

    public Builder seq(ByteString seq) {
      this.seq = seq;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder data(ByteString data) {
      this.data = data;
      return this;
    }

    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    @Override
    public IndexWriteDiffusionOp build() {
      // Stops the build while seq, the only REQUIRED field here, is null.
      checkRequiredFields();
      return new IndexWriteDiffusionOp(this);
    }
  }
}
