/*
 * Immutable Wire protobuf message holding one optional bytes field, uid, at tag 1. It is created
 * through Builder or the constructors. ADAPTER encodes, sizes, decodes and redacts it, and keeps
 * unrecognized fields so they survive a decode and re-encode.
 */
package com.tencent.wegame.creditscore.proto.mwegame_gamesafe_proxy_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetCreditScoreReq extends Message<GetCreditScoreReq, GetCreditScoreReq.Builder> {
  public static final ProtoAdapter<GetCreditScoreReq> ADAPTER = new ProtoAdapter_GetCreditScoreReq();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors never substitute this for a null uid; a null uid is simply left out on
   * encode.
   */
  public static final ByteString DEFAULT_UID = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString uid;

  public GetCreditScoreReq(ByteString uid) {
    this(uid, ByteString.EMPTY);
  }

  public GetCreditScoreReq(ByteString uid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
  }

  /**
   * Copies uid and the unknown fields, so building right away gives an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCreditScoreReq)) return false;
    GetCreditScoreReq o = (GetCreditScoreReq) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uid, o.uid);
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed. The value is the
   * unknown-fields hash times 37, plus the uid hash or plus 0 when uid is null.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    // Each field is appended with a leading comma and space, and the first two characters are then
    // replaced by the class name. With a null uid, the empty builder becomes GetCreditScoreReq{}.
    return builder.replace(0, 2, "GetCreditScoreReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetCreditScoreReq, Builder> {
    public ByteString uid;

    public Builder() {
    }

    public Builder uid(ByteString uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public GetCreditScoreReq build() {
      return new GetCreditScoreReq(uid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetCreditScoreReq extends ProtoAdapter<GetCreditScoreReq> {
    ProtoAdapter_GetCreditScoreReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetCreditScoreReq.class);
    }

    /**
     * Must agree with encode: the tag, length prefix and bytes of uid when present, plus the raw
     * unknown-field bytes.
     */
    @Override
    public int encodedSize(GetCreditScoreReq value) {
      return (value.uid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.uid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCreditScoreReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.uid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCreditScoreReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag 1 overwrites the earlier uid, and other
      // tags are kept as unknown fields in their own wire encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.BYTES.decode(reader)); break;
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

    /**
     * Keeps uid but drops every unknown field.
     */
    @Override
    public GetCreditScoreReq redact(GetCreditScoreReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
