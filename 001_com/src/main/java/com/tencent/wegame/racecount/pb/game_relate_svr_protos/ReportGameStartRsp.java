/*
 * Holds the reply to a game-start report as an immutable Wire protobuf message. It has a required
 * unsigned result code and an optional raw-bytes error message. Instances come either from the
 * Builder, whose build() rejects a missing result, or from the nested adapter's decode, which
 * reads tags into a Builder and then calls build(). The adapter writes the fields in tag order,
 * then any unrecognised fields kept from decoding, so a decode-then-encode round trip keeps data
 * this class does not model.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ReportGameStartRsp extends Message<ReportGameStartRsp, ReportGameStartRsp.Builder> {
  public static final ProtoAdapter<ReportGameStartRsp> ADAPTER = new ProtoAdapter_ReportGameStartRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Reference default for result; encode and decode below never put it in place of a null field.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  /**
   * Read as uint32 into a Java Integer, so wire values above 2147483647 come back as negative
   * numbers; the REQUIRED label is enforced in Builder.build().
   */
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
  public final ByteString err_msg;

  public ReportGameStartRsp(Integer result, ByteString err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  public ReportGameStartRsp(Integer result, ByteString err_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportGameStartRsp)) return false;
    ReportGameStartRsp o = (ReportGameStartRsp) other;
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, with 0 meaning "not yet computed"; a
    // message whose hash really is 0 is recomputed on every call, which stays correct because all
    // fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    // Each field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the class prefix; result=0 with no err_msg gives ReportGameStartRsp{result=0}.
    return builder.replace(0, 2, "ReportGameStartRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReportGameStartRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    @Override
    public ReportGameStartRsp build() {
      // A decoded message that lacks tag 1 also reaches this check, so decode throws instead of
      // returning a message with a null result.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new ReportGameStartRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReportGameStartRsp extends ProtoAdapter<ReportGameStartRsp> {
    ProtoAdapter_ReportGameStartRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, ReportGameStartRsp.class);
    }

    @Override
    public int encodedSize(ReportGameStartRsp value) {
      // Must agree byte for byte with encode(); e.g. result=0 and a 3-byte err_msg is 2 (key plus
      // one-byte varint) + 5 (key, length byte, 3 bytes) = 7, plus any unknown bytes.
      return UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReportGameStartRsp value) throws IOException {
      UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) BYTES.encodeWithTag(writer, 2, value.err_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReportGameStartRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message; a repeated tag overwrites the earlier
      // value in the Builder, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(UINT32.decode(reader)); break;
          case 2: builder.err_msg(BYTES.decode(reader)); break;
          default: {
            // Unknown tags are read with the raw adapter for their wire type and stored, so
            // encode() can write them back unchanged.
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
    public ReportGameStartRsp redact(ReportGameStartRsp value) {
      // No field is marked redacted, so redaction keeps result and err_msg and drops only the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
