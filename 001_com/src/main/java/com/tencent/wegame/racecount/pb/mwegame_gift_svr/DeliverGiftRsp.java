/*
 * Holds the protobuf response to a gift delivery: an integer result, the gift id, a third-platform
 * return code and an error message, all on the Wire runtime. Instances are immutable, and updates
 * go through newBuilder() and Builder.build(). The shared ADAPTER sizes, writes and reads the four
 * fields by tag and keeps unrecognised tags as unknown fields, so re-encoding does not lose them.
 * Every field may be null, and a null field is skipped when encoding.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * 送礼返回
 */
public final class DeliverGiftRsp extends Message<DeliverGiftRsp, DeliverGiftRsp.Builder> {
  public static final ProtoAdapter<DeliverGiftRsp> ADAPTER = new ProtoAdapter_DeliverGiftRsp();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and decoder never use these defaults. A field missing from the wire stays
   * null, so code reading result or err_msg must handle null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_GIFT_ID = 0;

  public static final Integer DEFAULT_THIRDPLAT_RET = 0;

  public static final String DEFAULT_ERR_MSG = "";

  /**
   * 结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  /**
   * 礼物id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer thirdplat_ret;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_msg;

  public DeliverGiftRsp(Integer result, Integer gift_id, Integer thirdplat_ret, String err_msg) {
    // Creates the message with empty unknown fields. The Builder path is the one that keeps
    // decoded extras.
    this(result, gift_id, thirdplat_ret, err_msg, ByteString.EMPTY);
  }

  public DeliverGiftRsp(Integer result, Integer gift_id, Integer thirdplat_ret, String err_msg,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.gift_id = gift_id;
    this.thirdplat_ret = thirdplat_ret;
    this.err_msg = err_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.gift_id = gift_id;
    builder.thirdplat_ret = thirdplat_ret;
    builder.err_msg = err_msg;
    // Unknown fields are copied too, so newBuilder().build() reproduces an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeliverGiftRsp)) return false;
    DeliverGiftRsp o = (DeliverGiftRsp) other;
    // Two messages are equal only when their unknown bytes match as well as all four nullable
    // fields. Internal.equals counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(gift_id, o.gift_id)
        && Internal.equals(thirdplat_ret, o.thirdplat_ret)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The local variable result shadows the field of the same name, which is why the field is
      // read through this.result. Writing plain result here would fold the running hash back into
      // itself.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
      result = result * 37 + (thirdplat_ret != null ? thirdplat_ret.hashCode() : 0);
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      // Zero means "uncomputed" in the inherited cache, so a hash that really is zero is rebuilt
      // on each call.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (gift_id != null) builder.append(", gift_id=").append(gift_id);
    if (thirdplat_ret != null) builder.append(", thirdplat_ret=").append(thirdplat_ret);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    // The first ", " becomes the class prefix. If all four fields are null, the output is just
    // "DeliverGiftRsp{}".
    return builder.replace(0, 2, "DeliverGiftRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeliverGiftRsp, Builder> {
    public Integer result;

    public Integer gift_id;

    public Integer thirdplat_ret;

    public String err_msg;

    public Builder() {
    }

    /**
     * 结果
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 礼物id
     */
    public Builder gift_id(Integer gift_id) {
      this.gift_id = gift_id;
      return this;
    }

    public Builder thirdplat_ret(Integer thirdplat_ret) {
      this.thirdplat_ret = thirdplat_ret;
      return this;
    }

    public Builder err_msg(String err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    @Override
    public DeliverGiftRsp build() {
      // Unknown fields gathered by the builder are carried into the new instance.
      return new DeliverGiftRsp(result, gift_id, thirdplat_ret, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeliverGiftRsp extends ProtoAdapter<DeliverGiftRsp> {
    ProtoAdapter_DeliverGiftRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, DeliverGiftRsp.class);
    }

    @Override
    public int encodedSize(DeliverGiftRsp value) {
      // Worked size: result=0 and gift_id=7 each take 2 bytes, a key byte plus a one-byte varint.
      // result=-1 would instead take 11 bytes, because a negative INT32 is sign-extended to a
      // ten-byte varint.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_id) : 0)
          + (value.thirdplat_ret != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.thirdplat_ret) : 0)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeliverGiftRsp value) throws IOException {
      // Fields are written in tag order, followed by the unknown bytes, which keeps the output
      // consistent with encodedSize.
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_id);
      if (value.thirdplat_ret != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.thirdplat_ret);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.err_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeliverGiftRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop reads tags until -1, which marks the end of this message. A repeated tag
      // overwrites the earlier value through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.thirdplat_ret(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
          // The unknown tag's value is decoded raw by its wire type and stored with its tag and
          // encoding, so encode can write it back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DeliverGiftRsp redact(DeliverGiftRsp value) {
      // Nothing is marked redacted, so redaction only strips unknown fields and keeps result,
      // gift_id, thirdplat_ret and err_msg.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
