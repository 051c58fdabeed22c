/*
 * An immutable Wire protobuf message with two optional int32 fields, start_index (tag 1) and
 * page_size (tag 2). Instances come from the constructors or from Builder.build(), and ADAPTER
 * moves them to and from bytes: decode reads into a Builder and builds, encode writes the non-null
 * fields and then the retained unknown bytes. No range checks are made, so zero or negative values
 * pass through unchanged.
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

public final class GetHasGiftGameListReq extends Message<GetHasGiftGameListReq, GetHasGiftGameListReq.Builder> {
  public static final ProtoAdapter<GetHasGiftGameListReq> ADAPTER = new ProtoAdapter_GetHasGiftGameListReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_START_INDEX = 0;

  public static final Integer DEFAULT_PAGE_SIZE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer start_index;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer page_size;

  public GetHasGiftGameListReq(Integer start_index, Integer page_size) {
    // Starts with no unknown fields, so a message made this way encodes only tags 1 and 2.
    this(start_index, page_size, ByteString.EMPTY);
  }

  public GetHasGiftGameListReq(Integer start_index, Integer page_size, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.start_index = start_index;
    this.page_size = page_size;
  }

  @Override
  public Builder newBuilder() {
    // Copies both values and the unknown fields into a new builder; editing that builder cannot
    // change this message, whose fields are final.
    Builder builder = new Builder();
    builder.start_index = start_index;
    builder.page_size = page_size;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetHasGiftGameListReq)) return false;
    GetHasGiftGameListReq o = (GetHasGiftGameListReq) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(start_index, o.start_index)
        && Internal.equals(page_size, o.page_size);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
      result = result * 37 + (page_size != null ? page_size.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (start_index != null) builder.append(", start_index=").append(start_index);
    if (page_size != null) builder.append(", page_size=").append(page_size);
    return builder.replace(0, 2, "GetHasGiftGameListReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetHasGiftGameListReq, Builder> {
    public Integer start_index;

    public Integer page_size;

    public Builder() {
    }

    public Builder start_index(Integer start_index) {
      this.start_index = start_index;
      return this;
    }

    public Builder page_size(Integer page_size) {
      this.page_size = page_size;
      return this;
    }

    @Override
    public GetHasGiftGameListReq build() {
      return new GetHasGiftGameListReq(start_index, page_size, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetHasGiftGameListReq extends ProtoAdapter<GetHasGiftGameListReq> {
    ProtoAdapter_GetHasGiftGameListReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetHasGiftGameListReq.class);
    }

    @Override
    public int encodedSize(GetHasGiftGameListReq value) {
      // Each non-null field costs a tag byte plus its varint; start_index 1 takes 2 bytes, while a
      // negative int32 is written as a 10-byte varint, so page_size -1 takes 11.
      return (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.start_index) : 0)
          + (value.page_size != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.page_size) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetHasGiftGameListReq value) throws IOException {
      // Tags go out in ascending order and null fields are skipped, so a message with neither
      // value set encodes to nothing but its unknown bytes.
      if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.start_index);
      if (value.page_size != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.page_size);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetHasGiftGameListReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage bounds this message's bytes so nextTag stops at its end instead of reading
      // into the enclosing data; the returned token must be passed back to endMessage.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.start_index(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.page_size(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and kept on the
            // builder rather than skipped, so encoding the result writes it back.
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
    public GetHasGiftGameListReq redact(GetHasGiftGameListReq value) {
      // Redaction here drops only the unknown fields; start_index and page_size are kept as they
      // are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
