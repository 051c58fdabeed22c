/*
 * Defines a response holding a required uint32 result and an optional errmsg kept as raw bytes,
 * and encodes it as protobuf through the Wire library. Instances are immutable and come either
 * from Builder.build() or from the nested adapter's decode. build() throws when result is missing,
 * and decode fills a Builder tag by tag and ends with that same call. Encoding writes tag 1, then
 * tag 2 when errmsg is set, then any unknown fields kept from decoding.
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

public final class MultiPushByUuidNewRsp extends Message<MultiPushByUuidNewRsp, MultiPushByUuidNewRsp.Builder> {
  public static final ProtoAdapter<MultiPushByUuidNewRsp> ADAPTER = new ProtoAdapter_MultiPushByUuidNewRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);

  /**
   * errmsg is bytes rather than a String, so no character encoding is applied on either side;
   * build() leaves a null errmsg null instead of using this default.
   */
  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString errmsg;

  public MultiPushByUuidNewRsp(Integer result, ByteString errmsg) {
    this(result, errmsg, ByteString.EMPTY);
  }

  public MultiPushByUuidNewRsp(Integer result, ByteString errmsg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // No null check here; only build() enforces that result is set.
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
    if (!(other instanceof MultiPushByUuidNewRsp)) return false;
    MultiPushByUuidNewRsp o = (MultiPushByUuidNewRsp) other;
    // result is compared with equals() directly, relying on build() having required it.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(errmsg, o.errmsg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // this.result is the field; the local result shadows it as the running hash, built as result
      // * 37 + field hash.
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Same separator trick as the request types: ", result=7" becomes
    // "MultiPushByUuidNewRsp{result=7}".
    builder.append(", result=").append(result);
    if (errmsg != null) builder.append(", errmsg=").append(errmsg);
    return builder.replace(0, 2, "MultiPushByUuidNewRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MultiPushByUuidNewRsp, Builder> {
    public Integer result;

    public ByteString errmsg;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder errmsg(ByteString errmsg) {
      this.errmsg = errmsg;
      return this;
    }

    @Override
    public MultiPushByUuidNewRsp build() {
      // The only check in build(); errmsg may stay null.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new MultiPushByUuidNewRsp(result, errmsg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MultiPushByUuidNewRsp extends ProtoAdapter<MultiPushByUuidNewRsp> {
    ProtoAdapter_MultiPushByUuidNewRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, MultiPushByUuidNewRsp.class);
    }

    @Override
    public int encodedSize(MultiPushByUuidNewRsp value) {
      // Must match encode: a null errmsg adds 0 bytes, while an empty non-null errmsg still adds
      // its tag and a zero length.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.errmsg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiPushByUuidNewRsp value) throws IOException {
      // A uint32 above 2147483647 is held here as a negative Integer and written back as the same
      // unsigned value.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.errmsg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.errmsg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiPushByUuidNewRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag() returns -1 at the end of the bytes opened by beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // A repeated tag 2 overwrites the earlier one, so the last errmsg in the input wins.
          case 2: builder.errmsg(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unknown tags are decoded by their wire type and kept for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // A response without tag 1 fails here.
      return builder.build();
    }

    @Override
    public MultiPushByUuidNewRsp redact(MultiPushByUuidNewRsp value) {
      Builder builder = value.newBuilder();
      // No field carries a redacted mark, so redaction only removes unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
