/*
 * Immutable protocol-buffer message with a byte-string user_id under tag 1 and two signed 32-bit
 * integers, start under tag 2 and size under tag 3. It is built through its Builder and encoded
 * and decoded by the private adapter in ADAPTER. The adapter's decode fills a new Builder and then
 * calls build(), while newBuilder() copies all three fields and the unknown fields back out. Every
 * field is optional: a null field is neither counted in encodedSize nor written, and a tag absent
 * from the input leaves its field null after decoding.
 */
package com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetLastStartGameReq extends Message<GetLastStartGameReq, GetLastStartGameReq.Builder> {
  public static final ProtoAdapter<GetLastStartGameReq> ADAPTER = new ProtoAdapter_GetLastStartGameReq();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing here applies this value; an absent user_id decodes to null, not to this empty value.
   */
  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  public static final Integer DEFAULT_START = 0;

  public static final Integer DEFAULT_SIZE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer start;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer size;

  /**
   * Starts with no unknown fields, so a message made this way encodes only the three declared
   * fields.
   */
  public GetLastStartGameReq(ByteString user_id, Integer start, Integer size) {
    this(user_id, start, size, ByteString.EMPTY);
  }

  public GetLastStartGameReq(ByteString user_id, Integer start, Integer size, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.start = start;
    this.size = size;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.start = start;
    builder.size = size;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLastStartGameReq)) return false;
    GetLastStartGameReq o = (GetLastStartGameReq) other;
    // Unknown fields are compared first, so messages that differ only in unrecognised tags are
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(start, o.start)
        && Internal.equals(size, o.size);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in with multiplier 37 in declaration order, and null counts as 0, so
      // swapping two field values usually changes the hash.
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (start != null ? start.hashCode() : 0);
      result = result * 37 + (size != null ? size.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (start != null) builder.append(", start=").append(start);
    if (size != null) builder.append(", size=").append(size);
    // With none of the three fields set, the empty text is padded to "GetLastStartGameReq{}"
    // because replace clamps its end to the current length.
    return builder.replace(0, 2, "GetLastStartGameReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLastStartGameReq, Builder> {
    public ByteString user_id;

    public Integer start;

    public Integer size;

    public Builder() {
    }

    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder start(Integer start) {
      this.start = start;
      return this;
    }

    public Builder size(Integer size) {
      this.size = size;
      return this;
    }

    @Override
    public GetLastStartGameReq build() {
      return new GetLastStartGameReq(user_id, start, size, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLastStartGameReq extends ProtoAdapter<GetLastStartGameReq> {
    ProtoAdapter_GetLastStartGameReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLastStartGameReq.class);
    }

    @Override
    public int encodedSize(GetLastStartGameReq value) {
      // Worked sizes: a 5-byte user_id costs 1 tag byte, 1 length byte and 5 data bytes, 7 in all;
      // start = -1 costs 1 + 10 = 11, since a negative INT32 is sign-extended to a 10-byte varint;
      // size = 300 costs 1 + 2 = 3.
      return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.start != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.start) : 0)
          + (value.size != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.size) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLastStartGameReq value) throws IOException {
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
      if (value.start != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start);
      if (value.size != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.size);
      // Unknown fields are appended after the known ones as raw bytes that already include their
      // own tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLastStartGameReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order; the loop ends when nextTag returns -1 at the end of this
      // message's bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.start(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.size(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Keeping the unrecognised field in the builder lets it survive a decode followed by
            // an encode.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be called after the loop with the same token, so that the reader returns to the
      // bounds of any enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetLastStartGameReq redact(GetLastStartGameReq value) {
      Builder builder = value.newBuilder();
      // None of the three fields is marked for redaction, so redacting only removes unknown
      // fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
