/*
 * Models a response message with a required unsigned status code, an optional byte-string error
 * message and an optional unsigned settlement flag, and converts it to and from the protobuf wire
 * format through the Wire library. Instances are immutable, and the nested Builder collects field
 * values. The Builder's build() rejects a missing result. The private adapter writes the fields in
 * tag order, followed by any unknown fields. Its decode feeds each tag into a Builder and then
 * calls build(), so decoded messages pass the same required-field check.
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

public final class GetHasStartSettlementRsp extends Message<GetHasStartSettlementRsp, GetHasStartSettlementRsp.Builder> {
  /**
   * Single shared codec handed to the Message base class; encoding, decoding and redaction all run
   * through it.
   */
  public static final ProtoAdapter<GetHasStartSettlementRsp> ADAPTER = new ProtoAdapter_GetHasStartSettlementRsp();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the decoder or by build(); an absent optional field stays
   * null, so callers who want 0 or empty bytes must substitute these themselves.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  public static final Integer DEFAULT_HAS_SETTLEMENT = 0;

  /**
   * Tag 1 is required, so build() throws when it is null. UINT32 values above Integer.MAX_VALUE
   * read back as negative ints; for example, 4294967295 decodes as -1.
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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer has_settlement;

  /**
   * Convenience constructor that leaves unknown fields empty; only Builder.build() checks for a
   * null result.
   */
  public GetHasStartSettlementRsp(Integer result, ByteString err_msg, Integer has_settlement) {
    this(result, err_msg, has_settlement, ByteString.EMPTY);
  }

  public GetHasStartSettlementRsp(Integer result, ByteString err_msg, Integer has_settlement, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.has_settlement = has_settlement;
  }

  /**
   * Copies every field and the retained unknown fields into a fresh Builder, so a modified copy
   * can be built without touching this immutable instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.has_settlement = has_settlement;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetHasStartSettlementRsp)) return false;
    GetHasStartSettlementRsp o = (GetHasStartSettlementRsp) other;
    // Unknown fields take part in equality, so messages with identical known fields but different
    // unrecognized tags are unequal. result is compared directly because build() keeps it
    // non-null, while the optional fields use Internal.equals, which also matches two nulls.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg)
        && Internal.equals(has_settlement, o.has_settlement);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that genuinely works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + (has_settlement != null ? has_settlement.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (has_settlement != null) builder.append(", has_settlement=").append(has_settlement);
    // Every part starts with ", ", so the first two characters are swapped for the class name and
    // brace. For result 0 and has_settlement 1 with no err_msg, this yields
    // GetHasStartSettlementRsp{result=0, has_settlement=1}.
    return builder.replace(0, 2, "GetHasStartSettlementRsp{").append('}').toString();
  }

  /**
   * Mutable builder with public fields; each setter returns the builder for chaining, and nothing
   * is validated until build().
   */
  public static final class Builder extends Message.Builder<GetHasStartSettlementRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public Integer has_settlement;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    public Builder has_settlement(Integer has_settlement) {
      this.has_settlement = has_settlement;
      return this;
    }

    @Override
    public GetHasStartSettlementRsp build() {
      // Only result is required; err_msg and has_settlement may stay null, and are then left out
      // of encoding and toString.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new GetHasStartSettlementRsp(result, err_msg, has_settlement, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetHasStartSettlementRsp extends ProtoAdapter<GetHasStartSettlementRsp> {
    ProtoAdapter_GetHasStartSettlementRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetHasStartSettlementRsp.class);
    }

    /**
     * Must agree exactly with the bytes encode writes: the same optional fields are skipped when
     * null, and the required tag 1 is always counted.
     */
    @Override
    public int encodedSize(GetHasStartSettlementRsp value) {
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + (value.has_settlement != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.has_settlement) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetHasStartSettlementRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      if (value.has_settlement != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.has_settlement);
      // Unknown fields are appended after the known ones as the raw bytes kept from decoding, so a
      // message passed through unchanged keeps tags this class does not know.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetHasStartSettlementRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds; if a tag repeats, the later value
      // overwrites the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.has_settlement(ProtoAdapter.UINT32.decode(reader)); break;
          // An unrecognized tag is read with the raw adapter for its wire type and stored rather
          // than skipped, so encode can write it back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() runs the required-field check, so input lacking tag 1 fails here instead of
      // producing a message with a null result.
      return builder.build();
    }

    /**
     * No field is marked as redacted, so the copy keeps all known values and only drops unknown
     * fields.
     */
    @Override
    public GetHasStartSettlementRsp redact(GetHasStartSettlementRsp value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
