/*
 * Defines the reply message, with a required unsigned result code and an optional error-message
 * byte string, plus the Wire adapter that encodes and decodes it. Decode gathers tags into a
 * Builder and ends with build(), which checks only result. Every method treats errmsg as possibly
 * null: encoding, size and toString skip it, and the hash counts it as 0.
 */
package com.tencent.protocol.xingeproxy;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SetAccountTokenNewRsp extends Message<SetAccountTokenNewRsp, SetAccountTokenNewRsp.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SetAccountTokenNewRsp> ADAPTER = new ProtoAdapter_SetAccountTokenNewRsp();

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * Encoding and decoding never use this constant; an absent errmsg stays null rather than
   * becoming empty bytes.
   */
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * 错误信息（可选）
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString errmsg;

  public SetAccountTokenNewRsp(Integer result, ByteString errmsg) {
    this(result, errmsg, ByteString.EMPTY);
  }

  public SetAccountTokenNewRsp(Integer result, ByteString errmsg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.errmsg = errmsg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.errmsg = errmsg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetAccountTokenNewRsp)) return false;
    SetAccountTokenNewRsp o = (SetAccountTokenNewRsp) other;
    // Internal.equals handles null on either side, so two replies that both lack errmsg are equal;
    // result is compared directly because build() requires it.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(errmsg, o.errmsg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      // An absent errmsg contributes 0 after result has been mixed in with the factor 37.
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    // errmsg is left out of the text when null, for example "SetAccountTokenRsp{result=0}" for a
    // bare reply.
    if (errmsg != null) builder.append(", errmsg=").append(errmsg);
    return builder.replace(0, 2, "SetAccountTokenNewRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_SetAccountTokenNewRsp extends ProtoAdapter<SetAccountTokenNewRsp> {
    ProtoAdapter_SetAccountTokenNewRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, SetAccountTokenNewRsp.class);
    }

    @Override
    public int encodedSize(SetAccountTokenNewRsp value) {
      // An absent errmsg adds no bytes, which matches encode writing no tag 2 in that case.
      return UINT32.encodedSizeWithTag(1, value.result)
          + (value.errmsg != null ? BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetAccountTokenNewRsp value) throws IOException {
      UINT32.encodeWithTag(writer, 1, value.result);
      if (value.errmsg != null) BYTES.encodeWithTag(writer, 2, value.errmsg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetAccountTokenNewRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(UINT32.decode(reader)); break;
          // A repeated tag 2 overwrites the earlier value, so only the last one is kept.
          case 2: builder.errmsg(BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // This fails only when tag 1 was never read; a reply holding only result 0 decodes with
      // errmsg left null.
      return builder.build();
    }

    @Override
    public SetAccountTokenNewRsp redact(SetAccountTokenNewRsp value) {
      // Neither field is marked redacted, so result and errmsg are kept and only the unknown
      // fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetAccountTokenNewRsp, Builder> {
    public Integer result;

    public ByteString errmsg;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 错误信息（可选）
     */
    public Builder errmsg(ByteString errmsg) {
      this.errmsg = errmsg;
      return this;
    }

    @Override
    public SetAccountTokenNewRsp build() {
      // Only result is checked here; errmsg may stay null.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new SetAccountTokenNewRsp(result, errmsg, super.buildUnknownFields());
    }
  }
}
