/*
 * Describes one item in a gift as six optional protobuf fields: int32 item_id and seq, and the
 * strings content, count, value and pic_url, with count and value carried as text rather than
 * numbers. The immutable message, its Builder and the private adapter form one cycle. Decode reads
 * tags into a Builder, build produces the message, and encodedSize and encode walk the same fields
 * back out in tag order. A null field is left out of the encoding, while tags outside 1 to 6
 * survive as unknownFields bytes.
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

public final class GiftItemInfo extends Message<GiftItemInfo, GiftItemInfo.Builder> {
  public static final ProtoAdapter<GiftItemInfo> ADAPTER = new ProtoAdapter_GiftItemInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Declared defaults only; no constructor, builder or decode path here substitutes them, so a
   * missing field stays null, not 0 or the empty string.
   */
  public static final Integer DEFAULT_ITEM_ID = 0;

  public static final String DEFAULT_CONTENT = "";

  public static final String DEFAULT_COUNT = "";

  public static final String DEFAULT_VALUE = "";

  public static final String DEFAULT_PIC_URL = "";

  public static final Integer DEFAULT_SEQ = 0;

  /**
   * 道具ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer item_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  /**
   * 道具个数
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String count;

  /**
   * 道具价值
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  /**
   * 图片url
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pic_url;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer seq;

  /**
   * Builds a message with no unknown fields, the usual case when values are set in code.
   */
  public GiftItemInfo(Integer item_id, String content, String count, String value, String pic_url,
      Integer seq) {
    this(item_id, content, count, value, pic_url, seq, ByteString.EMPTY);
  }

  public GiftItemInfo(Integer item_id, String content, String count, String value, String pic_url,
      Integer seq, ByteString unknownFields) {
    // Message keeps the adapter and unknown bytes; the six fields are stored as given, with null
    // allowed for each.
    super(ADAPTER, unknownFields);
    this.item_id = item_id;
    this.content = content;
    this.count = count;
    this.value = value;
    this.pic_url = pic_url;
    this.seq = seq;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item_id = item_id;
    builder.content = content;
    builder.count = count;
    builder.value = value;
    builder.pic_url = pic_url;
    builder.seq = seq;
    // Carrying unknownFields over lets a decoded message be edited and re-encoded without losing
    // tags this class does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GiftItemInfo)) return false;
    GiftItemInfo o = (GiftItemInfo) other;
    // Unknown bytes are compared first, then each field with null-aware Internal.equals; string
    // fields compare by content, so "1" and "01" for count are different values.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(item_id, o.item_id)
        && Internal.equals(content, o.content)
        && Internal.equals(count, o.count)
        && Internal.equals(value, o.value)
        && Internal.equals(pic_url, o.pic_url)
        && Internal.equals(seq, o.seq);
  }

  @Override
  public int hashCode() {
    // Zero in the inherited cache means not computed yet; each field folds in by multiplying by
    // 37, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (count != null ? count.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      result = result * 37 + (pic_url != null ? pic_url.hashCode() : 0);
      result = result * 37 + (seq != null ? seq.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (item_id != null) builder.append(", item_id=").append(item_id);
    if (content != null) builder.append(", content=").append(content);
    if (count != null) builder.append(", count=").append(count);
    if (value != null) builder.append(", value=").append(value);
    if (pic_url != null) builder.append(", pic_url=").append(pic_url);
    if (seq != null) builder.append(", seq=").append(seq);
    // The first ", " written by any present field is replaced by the class prefix; if all six are
    // null the empty buffer becomes GiftItemInfo{}.
    return builder.replace(0, 2, "GiftItemInfo{").append('}').toString();
  }

  /**
   * Mutable staging area whose public fields and chained setters are later frozen by build;
   * newBuilder and decode both fill it.
   */
  public static final class Builder extends Message.Builder<GiftItemInfo, Builder> {
    public Integer item_id;

    public String content;

    public String count;

    public String value;

    public String pic_url;

    public Integer seq;

    public Builder() {
    }

    /**
     * 道具ID
     */
    public Builder item_id(Integer item_id) {
      this.item_id = item_id;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    /**
     * 道具个数
     */
    public Builder count(String count) {
      // Takes the count as text; nothing here parses or range-checks it.
      this.count = count;
      return this;
    }

    /**
     * 道具价值
     */
    public Builder value(String value) {
      this.value = value;
      return this;
    }

    /**
     * 图片url
     */
    public Builder pic_url(String pic_url) {
      this.pic_url = pic_url;
      return this;
    }

    public Builder seq(Integer seq) {
      this.seq = seq;
      return this;
    }

    @Override
    public GiftItemInfo build() {
      // Any mix of null fields is accepted, since no field is required.
      return new GiftItemInfo(item_id, content, count, value, pic_url, seq, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GiftItemInfo extends ProtoAdapter<GiftItemInfo> {
    ProtoAdapter_GiftItemInfo() {
      // LENGTH_DELIMITED means this item is length-prefixed whenever it is embedded in another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, GiftItemInfo.class);
    }

    @Override
    public int encodedSize(GiftItemInfo value) {
      // Sum must equal what encode writes, byte for byte. For example count = "abc" costs 1 tag
      // byte, 1 length byte and 3 UTF-8 bytes, 5 in all, and seq = 5 costs 2 bytes.
      return (value.item_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.item_id) : 0)
          + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.content) : 0)
          + (value.count != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.count) : 0)
          + (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.value) : 0)
          + (value.pic_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.pic_url) : 0)
          + (value.seq != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.seq) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GiftItemInfo value) throws IOException {
      if (value.item_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.item_id);
      if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
      if (value.count != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.count);
      if (value.value != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.value);
      if (value.pic_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pic_url);
      if (value.seq != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.seq);
      // Raw unknown bytes go last, after tags 1 to 6 in order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GiftItemInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Pairs with endMessage below, which checks the reader consumed exactly this message's
      // bytes.
      long token = reader.beginMessage();
      // Loop ends when nextTag returns -1 at the message end; a repeated tag overwrites the
      // earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.item_id(ProtoAdapter.INT32.decode(reader)); break;
          // STRING decodes the length-prefixed bytes as UTF-8.
          case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.count(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.pic_url(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.seq(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // The wire type of an unrecognised tag decides which raw adapter reads it, so its
            // value is kept and can be written back exactly.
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
    public GiftItemInfo redact(GiftItemInfo value) {
      // Only unknown fields are dropped; all six known values, including pic_url, survive
      // redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
