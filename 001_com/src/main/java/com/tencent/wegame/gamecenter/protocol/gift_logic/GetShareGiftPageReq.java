/*
 * Holds an immutable protobuf request message with three optional fields (a string uid, an int32
 * gift_id and an int64 batch_id) and converts it to and from the wire format through the Wire
 * library. A caller fills a Builder through its chained setters and calls build(). The nested
 * adapter sizes and writes each non-null field under tags 1 to 3, then the retained unknown bytes,
 * and decoding reverses this into a fresh Builder. Any field may be null, and a null field is left
 * out of the encoding.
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

public final class GetShareGiftPageReq extends Message<GetShareGiftPageReq, GetShareGiftPageReq.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GetShareGiftPageReq> ADAPTER = new ProtoAdapter_GetShareGiftPageReq();

  /**
   * These defaults are not applied anywhere in this class, so build() and decode() leave an unset
   * field null.
   */
  public static final String DEFAULT_UID = "";

  public static final Integer DEFAULT_GIFT_ID = 0;

  public static final Long DEFAULT_BATCH_ID = 0L;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String uid;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer gift_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
  )
  public final Long batch_id;

  public GetShareGiftPageReq(String uid, Integer gift_id, Long batch_id) {
    this(uid, gift_id, batch_id, ByteString.EMPTY);
  }

  public GetShareGiftPageReq(String uid, Integer gift_id, Long batch_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.gift_id = gift_id;
    this.batch_id = batch_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.gift_id = gift_id;
    builder.batch_id = batch_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetShareGiftPageReq)) return false;
    GetShareGiftPageReq o = (GetShareGiftPageReq) other;
    // Null-tolerant comparison of each field plus the unknown bytes; a null field only equals
    // null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(gift_id, o.gift_id)
        && Internal.equals(batch_id, o.batch_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means not yet computed. The hash is ((u*37+uid)*37+gift_id)*37+batch_id over the
    // unknown-field hash u, with nulls counted as 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.uid != null ? this.uid.hashCode() : 0);
      result = result * 37 + (this.gift_id != null ? this.gift_id.hashCode() : 0);
      result = result * 37 + (this.batch_id != null ? this.batch_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (gift_id != null) builder.append(", gift_id=").append(gift_id);
    if (batch_id != null) builder.append(", batch_id=").append(batch_id);
    // With uid="u1" and gift_id=3 the output is "GetShareGiftPageReq{uid=u1, gift_id=3}". If every
    // field is null, it is "GetShareGiftPageReq{}".
    return builder.replace(0, 2, "GetShareGiftPageReq{").append('}').toString();
  }

  private static final class ProtoAdapter_GetShareGiftPageReq extends ProtoAdapter<GetShareGiftPageReq> {
    ProtoAdapter_GetShareGiftPageReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetShareGiftPageReq.class);
    }

    @Override
    public int encodedSize(GetShareGiftPageReq value) {
      // A string costs a tag byte, a varint length and its UTF-8 bytes, so uid "abc" adds 1+1+3=5.
      // gift_id=2 adds 2 and batch_id=300 adds 3.
      return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
          + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_id) : 0)
          + (value.batch_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.batch_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetShareGiftPageReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
      if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_id);
      if (value.batch_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id);
      // Unknown bytes go last, after fields 1 to 3, which keeps the output length equal to
      // encodedSize().
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetShareGiftPageReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag() returns -1. A field that appears twice keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.batch_id(ProtoAdapter.INT64.decode(reader)); break;
          // Unrecognised tags are decoded by wire type and kept, so re-encoding does not lose
          // them.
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
    public GetShareGiftPageReq redact(GetShareGiftPageReq value) {
      Builder builder = value.newBuilder();
      // No field is marked for redaction, so uid, gift_id and batch_id survive and only the
      // unknown bytes are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetShareGiftPageReq, Builder> {
    public String uid;

    public Integer gift_id;

    public Long batch_id;

    public Builder uid(String uid) {
      this.uid = uid;
      return this;
    }

    public Builder gift_id(Integer gift_id) {
      this.gift_id = gift_id;
      return this;
    }

    public Builder batch_id(Long batch_id) {
      this.batch_id = batch_id;
      return this;
    }

    @Override
    public GetShareGiftPageReq build() {
      // Passes the fields as they are, nulls included. Nothing here checks for missing values.
      return new GetShareGiftPageReq(uid, gift_id, batch_id, super.buildUnknownFields());
    }
  }
}
