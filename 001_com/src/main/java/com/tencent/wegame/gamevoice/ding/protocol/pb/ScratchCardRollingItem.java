/*
 * ScratchCardRollingItem is an immutable protobuf message carrying a winner name (tag 1), an
 * integer gift type (tag 2) and a gift title (tag 3), turned into and out of bytes by the Wire
 * library. ADAPTER does all byte work: encode writes the non-null fields in tag order and then any
 * kept unknown fields, and decode feeds tags into a Builder whose build() creates the message.
 * newBuilder turns a message back into a Builder so a changed copy can be made.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ScratchCardRollingItem extends Message<ScratchCardRollingItem, ScratchCardRollingItem.Builder> {
  public static final ProtoAdapter<ScratchCardRollingItem> ADAPTER = new ProtoAdapter_ScratchCardRollingItem();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never applied by the decode or build shown here, so an absent field stays
   * null.
   */
  public static final String DEFAULT_GOT_USER_NAME = "";

  public static final Integer DEFAULT_GIFT_TYPE = 0;

  public static final String DEFAULT_GIFT_TITLE = "";

  /**
   * 记录的是获得者的名字
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String got_user_name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gift_title;

  public ScratchCardRollingItem(String got_user_name, Integer gift_type, String gift_title) {
    this(got_user_name, gift_type, gift_title, ByteString.EMPTY);
  }

  public ScratchCardRollingItem(String got_user_name, Integer gift_type, String gift_title, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.got_user_name = got_user_name;
    this.gift_type = gift_type;
    this.gift_title = gift_title;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.got_user_name = got_user_name;
    builder.gift_type = gift_type;
    builder.gift_title = gift_title;
    // Copying the unknown fields too means build() on an unchanged copy gives a message equal to
    // this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScratchCardRollingItem)) return false;
    ScratchCardRollingItem o = (ScratchCardRollingItem) other;
    // Unknown bytes are compared first, so two items with the same three fields but different
    // unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(got_user_name, o.got_user_name)
        && Internal.equals(gift_type, o.gift_type)
        && Internal.equals(gift_title, o.gift_title);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class field, with 0 meaning not yet computed, so a hash that
    // truly comes out 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (got_user_name != null ? got_user_name.hashCode() : 0);
      result = result * 37 + (gift_type != null ? gift_type.hashCode() : 0);
      result = result * 37 + (gift_title != null ? gift_title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (got_user_name != null) builder.append(", got_user_name=").append(got_user_name);
    if (gift_type != null) builder.append(", gift_type=").append(gift_type);
    if (gift_title != null) builder.append(", gift_title=").append(gift_title);
    // Each present field adds a leading ", ", and replacing the first two characters swaps it for
    // the prefix. For example, only gift_type 5 gives "ScratchCardRollingItem{gift_type=5}", and
    // no fields gives "ScratchCardRollingItem{}".
    return builder.replace(0, 2, "ScratchCardRollingItem{").append('}').toString();
  }

  private static final class ProtoAdapter_ScratchCardRollingItem extends ProtoAdapter<ScratchCardRollingItem> {
    ProtoAdapter_ScratchCardRollingItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ScratchCardRollingItem.class);
    }

    @Override
    public int encodedSize(ScratchCardRollingItem value) {
      // This must match encode byte for byte. For example, got_user_name "ab" costs 1 tag + 1
      // length + 2 = 4 bytes, while a negative gift_type costs 11 because INT32 sign-extends it to
      // a 10-byte varint.
      return (value.got_user_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.got_user_name) : 0)
          + (value.gift_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_type) : 0)
          + (value.gift_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.gift_title) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ScratchCardRollingItem value) throws IOException {
      if (value.got_user_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.got_user_name);
      if (value.gift_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_type);
      if (value.gift_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gift_title);
      // Unknown fields go after the known tags, so unrecognised tags that were decoded earlier are
      // written back out.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ScratchCardRollingItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag repeats, the later value
      // overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.got_user_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.gift_type(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.gift_title(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognised tag is read with the raw adapter for its wire type and kept, so it
          // survives re-encoding.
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
    public ScratchCardRollingItem redact(ScratchCardRollingItem value) {
      // No field is marked for redaction, so all three values are kept and only the unknown fields
      // are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ScratchCardRollingItem, Builder> {
    public String got_user_name;

    public Integer gift_type;

    public String gift_title;

    public Builder() {
    }

    /**
     * 记录的是获得者的名字
     */
    public Builder got_user_name(String got_user_name) {
      this.got_user_name = got_user_name;
      return this;
    }

    public Builder gift_type(Integer gift_type) {
      this.gift_type = gift_type;
      return this;
    }

    public Builder gift_title(String gift_title) {
      this.gift_title = gift_title;
      return this;
    }

    @Override
    public ScratchCardRollingItem build() {
      // build runs no checks, so any of the three fields may be null in the result.
      return new ScratchCardRollingItem(got_user_name, gift_type, gift_title, super.buildUnknownFields());
    }
  }
}
