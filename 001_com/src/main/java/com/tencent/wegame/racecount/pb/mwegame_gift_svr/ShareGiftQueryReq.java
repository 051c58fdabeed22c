/*
 * Holds a protobuf request with a user id string and a gift id, and converts it to and from wire
 * bytes through the Wire library. Callers create an immutable instance with Builder or a
 * constructor, and ADAPTER turns it into bytes or reads it back; decode fills a fresh Builder
 * field by field and then calls build. Tags this class does not know are kept as unknown fields.
 * encode writes them back after the known fields, so a message that is read and re-encoded still
 * carries them.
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

public final class ShareGiftQueryReq extends Message<ShareGiftQueryReq, ShareGiftQueryReq.Builder> {
  public static final ProtoAdapter<ShareGiftQueryReq> ADAPTER = new ProtoAdapter_ShareGiftQueryReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  /**
   * These defaults are only declared here: the constructor stores a null as given and encode then
   * leaves that field out, so a null gift_id is not turned into 0 on this side.
   */
  public static final Integer DEFAULT_GIFT_ID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_id;

  public ShareGiftQueryReq(String user_id, Integer gift_id) {
    // Passing ByteString.EMPTY means an instance built in code starts with no unknown fields.
    this(user_id, gift_id, ByteString.EMPTY);
  }

  public ShareGiftQueryReq(String user_id, Integer gift_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.gift_id = gift_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.gift_id = gift_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShareGiftQueryReq)) return false;
    ShareGiftQueryReq o = (ShareGiftQueryReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(gift_id, o.gift_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 there means not yet computed; a
    // message whose hash works out to exactly 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (gift_id != null) builder.append(", gift_id=").append(gift_id);
    // Each present field adds a leading ", ", and replace swaps those first two characters for the
    // class name and brace: user_id "u1" and gift_id 5 give ShareGiftQueryReq{user_id=u1,
    // gift_id=5}, and with both null the builder is empty and the result is ShareGiftQueryReq{}.
    return builder.replace(0, 2, "ShareGiftQueryReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ShareGiftQueryReq, Builder> {
    public String user_id;

    public Integer gift_id;

    public Builder() {
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder gift_id(Integer gift_id) {
      this.gift_id = gift_id;
      return this;
    }

    @Override
    public ShareGiftQueryReq build() {
      return new ShareGiftQueryReq(user_id, gift_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ShareGiftQueryReq extends ProtoAdapter<ShareGiftQueryReq> {
    ProtoAdapter_ShareGiftQueryReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ShareGiftQueryReq.class);
    }

    @Override
    public int encodedSize(ShareGiftQueryReq value) {
      // The size is the sum of each present field with its tag plus the raw unknown bytes; gift_id
      // 5 costs 2 bytes (tag, one-byte varint) and user_id "ab" costs 4 (tag, length, two bytes).
      return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShareGiftQueryReq value) throws IOException {
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShareGiftQueryReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; if a tag appears twice, the later
      // value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage needs the token from beginMessage above so the reader leaves this message and
      // resumes its enclosing scope.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ShareGiftQueryReq redact(ShareGiftQueryReq value) {
      // Only unknown fields are dropped; neither user_id nor gift_id carries a redaction marking,
      // so both are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
