/*
 * Holds an immutable protobuf message with one optional int64 field, batch_id, and converts it to
 * and from the wire format through the Wire library. Decoding reads tags into a Builder, whose
 * build() calls the two-argument constructor. Encoding writes batch_id only when it is set, then
 * any retained unknown bytes.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetShareGiftExtInfo extends Message<GetShareGiftExtInfo, GetShareGiftExtInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GetShareGiftExtInfo> ADAPTER = new ProtoAdapter_GetShareGiftExtInfo();

  public static final Long DEFAULT_BATCH_ID = 0L;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
  )
  public final Long batch_id;

  public GetShareGiftExtInfo(Long batch_id) {
    this(batch_id, ByteString.EMPTY);
  }

  public GetShareGiftExtInfo(Long batch_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.batch_id = batch_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.batch_id = batch_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetShareGiftExtInfo)) return false;
    GetShareGiftExtInfo o = (GetShareGiftExtInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(batch_id, o.batch_id);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field: the unknown-field hash times 37,
    // plus the batch_id hash, or plus 0 when batch_id is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.batch_id != null ? this.batch_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (batch_id != null) builder.append(", batch_id=").append(batch_id);
    // With batch_id=7 this yields "GetShareGiftExtInfo{batch_id=7}". With batch_id null the buffer
    // is empty and the result is "GetShareGiftExtInfo{}".
    return builder.replace(0, 2, "GetShareGiftExtInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_GetShareGiftExtInfo extends ProtoAdapter<GetShareGiftExtInfo> {
    ProtoAdapter_GetShareGiftExtInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GetShareGiftExtInfo.class);
    }

    @Override
    public int encodedSize(GetShareGiftExtInfo value) {
      // An int64 costs a tag byte plus a varint of up to 10 bytes. For example, batch_id=300 needs
      // two varint bytes, so 3 in total, while null adds nothing.
      return (value.batch_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetShareGiftExtInfo value) throws IOException {
      if (value.batch_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetShareGiftExtInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag() returns -1 at the message end. If tag 1 appears twice, the later
      // value replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.batch_id(ProtoAdapter.INT64.decode(reader)); break;
          // Unknown tags are kept with their wire type so that encode() can write them back after
          // batch_id.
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
    public GetShareGiftExtInfo redact(GetShareGiftExtInfo value) {
      Builder builder = value.newBuilder();
      // batch_id is not marked for redaction and stays as it is; only the unknown bytes are
      // removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetShareGiftExtInfo, Builder> {
    public Long batch_id;

    public Builder batch_id(Long batch_id) {
      this.batch_id = batch_id;
      return this;
    }

    @Override
    public GetShareGiftExtInfo build() {
      return new GetShareGiftExtInfo(batch_id, super.buildUnknownFields());
    }
  }
}
