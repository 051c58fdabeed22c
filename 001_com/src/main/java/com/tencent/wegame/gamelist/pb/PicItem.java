/*
 * Immutable protobuf message for one picture entry with five optional fields: a sequence number, a
 * width, a height, a URL string and a type. A null field means the field is absent, so the adapter
 * skips it when sizing and writing, and decode leaves it null unless its tag appears. Instances
 * come from the constructors or the nested Builder, and newBuilder copies a message back into a
 * Builder so a changed copy can be built. The nested adapter converts between messages and wire
 * bytes, and keeps tags other than 1 to 5 as unknown fields so they survive a decode and re-encode
 * round trip.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PicItem extends Message<PicItem, PicItem.Builder> {
  public static final ProtoAdapter<PicItem> ADAPTER = new ProtoAdapter_PicItem();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_PIC_SEQ = 0;

  public static final Integer DEFAULT_PIC_WIDTH = 0;

  public static final Integer DEFAULT_PIC_HEIGHT = 0;

  public static final String DEFAULT_PIC_URL = "";

  public static final Integer DEFAULT_PIC_TYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pic_seq;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pic_width;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pic_height;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pic_url;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pic_type;

  public PicItem(Integer pic_seq, Integer pic_width, Integer pic_height, String pic_url,
      Integer pic_type) {
    // Passes an empty ByteString, so a message made this way carries no unknown fields.
    this(pic_seq, pic_width, pic_height, pic_url, pic_type, ByteString.EMPTY);
  }

  public PicItem(Integer pic_seq, Integer pic_width, Integer pic_height, String pic_url,
      Integer pic_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pic_seq = pic_seq;
    this.pic_width = pic_width;
    this.pic_height = pic_height;
    this.pic_url = pic_url;
    this.pic_type = pic_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pic_seq = pic_seq;
    builder.pic_width = pic_width;
    builder.pic_height = pic_height;
    builder.pic_url = pic_url;
    builder.pic_type = pic_type;
    // Copying the unknown fields means a message rebuilt from this builder still re-encodes the
    // fields it did not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PicItem)) return false;
    PicItem o = (PicItem) other;
    // Unknown fields count toward equality, so two messages with the same five values but
    // different unrecognised bytes are not equal; Internal.equals lets null match null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(pic_seq, o.pic_seq)
        && Internal.equals(pic_width, o.pic_width)
        && Internal.equals(pic_height, o.pic_height)
        && Internal.equals(pic_url, o.pic_url)
        && Internal.equals(pic_type, o.pic_type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash works out to 0 recomputes it on every call and gets the same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (pic_seq != null ? pic_seq.hashCode() : 0);
      result = result * 37 + (pic_width != null ? pic_width.hashCode() : 0);
      result = result * 37 + (pic_height != null ? pic_height.hashCode() : 0);
      result = result * 37 + (pic_url != null ? pic_url.hashCode() : 0);
      result = result * 37 + (pic_type != null ? pic_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pic_seq != null) builder.append(", pic_seq=").append(pic_seq);
    if (pic_width != null) builder.append(", pic_width=").append(pic_width);
    if (pic_height != null) builder.append(", pic_height=").append(pic_height);
    if (pic_url != null) builder.append(", pic_url=").append(pic_url);
    if (pic_type != null) builder.append(", pic_type=").append(pic_type);
    // Each appended part starts with ", ", and replace swaps those first two characters for the
    // prefix, so pic_seq=3 alone gives "PicItem{pic_seq=3}". With every field null the builder is
    // empty, replace clamps its end to the length, and the result is "PicItem{}".
    return builder.replace(0, 2, "PicItem{").append('}').toString();
  }

  /**
   * Mutable holder whose setters return the builder for chaining; build() snapshots the current
   * values together with any collected unknown fields.
   */
  public static final class Builder extends Message.Builder<PicItem, Builder> {
    public Integer pic_seq;

    public Integer pic_width;

    public Integer pic_height;

    public String pic_url;

    public Integer pic_type;

    public Builder() {
    }

    public Builder pic_seq(Integer pic_seq) {
      this.pic_seq = pic_seq;
      return this;
    }

    public Builder pic_width(Integer pic_width) {
      this.pic_width = pic_width;
      return this;
    }

    public Builder pic_height(Integer pic_height) {
      this.pic_height = pic_height;
      return this;
    }

    public Builder pic_url(String pic_url) {
      this.pic_url = pic_url;
      return this;
    }

    public Builder pic_type(Integer pic_type) {
      this.pic_type = pic_type;
      return this;
    }

    @Override
    public PicItem build() {
      return new PicItem(pic_seq, pic_width, pic_height, pic_url, pic_type, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PicItem extends ProtoAdapter<PicItem> {
    ProtoAdapter_PicItem() {
      // LENGTH_DELIMITED is how a PicItem is framed when it is nested as a field inside another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, PicItem.class);
    }

    @Override
    public int encodedSize(PicItem value) {
      // Must agree byte for byte with encode. Each present field costs its key plus its value:
      // pic_seq=1 takes 2 bytes (a key byte and a one-byte varint), and pic_url "abc" takes 5
      // (key, length, three bytes). Unknown fields add their raw size.
      return (value.pic_seq != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.pic_seq) : 0)
          + (value.pic_width != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pic_width) : 0)
          + (value.pic_height != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pic_height) : 0)
          + (value.pic_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.pic_url) : 0)
          + (value.pic_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.pic_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PicItem value) throws IOException {
      if (value.pic_seq != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pic_seq);
      if (value.pic_width != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pic_width);
      if (value.pic_height != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pic_height);
      if (value.pic_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pic_url);
      if (value.pic_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.pic_type);
      // Unknown fields are written after the known ones, in the raw form they were stored in.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PicItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once nextTag returns -1, which
      // marks the end of this message's fields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // If a tag repeats, the later value overwrites the earlier one in the builder.
        switch (tag) {
          case 1: builder.pic_seq(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.pic_width(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.pic_height(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.pic_url(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.pic_type(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any tag other than 1 to 5 is read using the wire encoding it carries and kept as an
            // unknown field instead of being dropped.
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
    public PicItem redact(PicItem value) {
      // Redaction here only strips the unknown fields, and all five known fields are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
