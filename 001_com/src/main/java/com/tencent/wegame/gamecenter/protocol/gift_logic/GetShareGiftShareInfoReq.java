/*
 * Holds the request that asks for a gift's share info: an optional integer gift id and a string
 * uid, as an immutable Wire protobuf message. The nested Builder gathers values and build() passes
 * them, with any unknown fields, to the full constructor. The private adapter encodes present
 * fields under tags 1 and 2 and decodes them back into a Builder. Unrecognized tags are kept and
 * written out after the known fields.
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

public final class GetShareGiftShareInfoReq extends Message<GetShareGiftShareInfoReq, GetShareGiftShareInfoReq.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GetShareGiftShareInfoReq> ADAPTER = new ProtoAdapter_GetShareGiftShareInfoReq();

  /**
   * Decoding leaves absent fields null instead of applying these constants.
   */
  public static final Integer DEFAULT_GIFT_ID = 0;

  public static final String DEFAULT_UID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uid;

  /**
   * For new requests with no preserved unknown data.
   */
  public GetShareGiftShareInfoReq(Integer gift_id, String uid) {
    this(gift_id, uid, ByteString.EMPTY);
  }

  public GetShareGiftShareInfoReq(Integer gift_id, String uid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.gift_id = gift_id;
    this.uid = uid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.gift_id = gift_id;
    builder.uid = uid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetShareGiftShareInfoReq)) return false;
    GetShareGiftShareInfoReq o = (GetShareGiftShareInfoReq) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(gift_id, o.gift_id)
        && Internal.equals(uid, o.uid);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, where 0 means not yet computed; for example gift_id=5 and uid
    // null gives (unknownHash*37+5)*37+0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (gift_id != null) builder.append(", gift_id=").append(gift_id);
    if (uid != null) builder.append(", uid=").append(uid);
    // Example: gift_id=7 alone turns ", gift_id=7" into "GetShareGiftShareInfoReq{gift_id=7}".
    return builder.replace(0, 2, "GetShareGiftShareInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetShareGiftShareInfoReq, Builder> {
    public Integer gift_id;

    public String uid;

    public Builder() {
    }

    public Builder gift_id(Integer gift_id) {
      this.gift_id = gift_id;
      return this;
    }

    public Builder uid(String uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public GetShareGiftShareInfoReq build() {
      // Both fields may still be null here, since nothing in the build step requires them to be
      // set.
      return new GetShareGiftShareInfoReq(gift_id, uid, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetShareGiftShareInfoReq extends ProtoAdapter<GetShareGiftShareInfoReq> {
    ProtoAdapter_GetShareGiftShareInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetShareGiftShareInfoReq.class);
    }

    @Override
    public int encodedSize(GetShareGiftShareInfoReq value) {
      // Must agree with encode: each null field contributes 0 bytes and is not written.
      return (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.gift_id) : 0)
          + (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.uid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetShareGiftShareInfoReq value) throws IOException {
      if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.gift_id);
      if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.uid);
      // Unknown bytes are appended after tags 1 and 2, so their original position among the fields
      // is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetShareGiftShareInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until the end of this message's bounded region; a repeated tag 1 or 2 overwrites, so
      // the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is stored raw with its wire encoding so re-encoding does not lose it.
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
    public GetShareGiftShareInfoReq redact(GetShareGiftShareInfoReq value) {
      // Neither field is redacted, so only the preserved unknown fields are removed from the copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
