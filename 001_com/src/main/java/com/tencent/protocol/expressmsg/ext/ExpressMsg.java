/*
 * Immutable protobuf message that carries business_type, content and msg_seq as required fields
 * and title and broadcast_id as optional ones, with any unrecognised tags kept as unknownFields.
 * An instance comes either from Builder.build(), which throws if a required field is null, or from
 * ADAPTER.decode, which fills a Builder tag by tag and then calls that same build().
 * ADAPTER.encode writes the fields back out in tag order and then the saved unknown bytes, so a
 * decode followed by an encode keeps fields this class does not parse. An absent optional field
 * stays null.
 */
package com.tencent.protocol.expressmsg.ext;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ExpressMsg extends Message<ExpressMsg, ExpressMsg.Builder> {
  public static final ProtoAdapter<ExpressMsg> ADAPTER = new ProtoAdapter_ExpressMsg();

  public static final Integer DEFAULT_BUSINESS_TYPE = 0;

  public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;

  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  public static final Integer DEFAULT_MSG_SEQ = 0;

  public static final Integer DEFAULT_BROADCAST_ID = 0;

  private static final long serialVersionUID = 0L;

  /**
   * UINT32 values are held in a Java Integer, so wire values above 2147483647 read back as
   * negative numbers. The REQUIRED label is enforced by Builder.build(), not by the constructors.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer business_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString content;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer msg_seq;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer broadcast_id;

  /**
   * Uses empty unknown fields and, unlike Builder.build(), does not check that the required fields
   * are non-null.
   */
  public ExpressMsg(Integer business_type, ByteString title, ByteString content, Integer msg_seq,
      Integer broadcast_id) {
    this(business_type, title, content, msg_seq, broadcast_id, ByteString.EMPTY);
  }

  public ExpressMsg(Integer business_type, ByteString title, ByteString content, Integer msg_seq,
      Integer broadcast_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.business_type = business_type;
    this.title = title;
    this.content = content;
    this.msg_seq = msg_seq;
    this.broadcast_id = broadcast_id;
  }

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so edits to the builder never
   * touch this instance; redact relies on this.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.business_type = business_type;
    builder.title = title;
    builder.content = content;
    builder.msg_seq = msg_seq;
    builder.broadcast_id = broadcast_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExpressMsg)) return false;
    ExpressMsg o = (ExpressMsg) other;
    // Unknown bytes are compared first. Required fields use plain equals, relying on build()
    // having made them non-null, while the optional title and broadcast_id go through the
    // null-tolerant Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && business_type.equals(o.business_type)
        && Internal.equals(title, o.title)
        && content.equals(o.content)
        && msg_seq.equals(o.msg_seq)
        && Internal.equals(broadcast_id, o.broadcast_id);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on each call. Each step multiplies by 37 and
    // adds the next field, and a null optional field counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + business_type.hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + content.hashCode();
      result = result * 37 + msg_seq.hashCode();
      result = result * 37 + (broadcast_id != null ? broadcast_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", business_type=").append(business_type);
    if (title != null) builder.append(", title=").append(title);
    builder.append(", content=").append(content);
    builder.append(", msg_seq=").append(msg_seq);
    if (broadcast_id != null) builder.append(", broadcast_id=").append(broadcast_id);
    // Every part starts with ", ", so replacing the first two characters turns that separator into
    // the prefix. With business_type 3, msg_seq 7 and no optional fields, the result is
    // "ExpressMsg{business_type=3, content=..., msg_seq=7}".
    return builder.replace(0, 2, "ExpressMsg{").append('}').toString();
  }

  private static final class ProtoAdapter_ExpressMsg extends ProtoAdapter<ExpressMsg> {
    ProtoAdapter_ExpressMsg() {
      super(FieldEncoding.LENGTH_DELIMITED, ExpressMsg.class);
    }

    @Override
    public int encodedSize(ExpressMsg value) {
      // Must equal the byte count that encode writes. For example, business_type 5 costs 2 bytes
      // (one key byte and one varint byte), and a 3-byte content costs 5 bytes (key, length and
      // data). With msg_seq 7 adding 2 more, the total is 9 when there are no optional or unknown
      // fields.
      return UINT32.encodedSizeWithTag(1, value.business_type)
          + (value.title != null ? BYTES.encodedSizeWithTag(2, value.title) : 0)
          + BYTES.encodedSizeWithTag(3, value.content)
          + UINT32.encodedSizeWithTag(4, value.msg_seq)
          + (value.broadcast_id != null ? UINT32.encodedSizeWithTag(5, value.broadcast_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExpressMsg value) throws IOException {
      UINT32.encodeWithTag(writer, 1, value.business_type);
      if (value.title != null) BYTES.encodeWithTag(writer, 2, value.title);
      BYTES.encodeWithTag(writer, 3, value.content);
      UINT32.encodeWithTag(writer, 4, value.msg_seq);
      if (value.broadcast_id != null) UINT32.encodeWithTag(writer, 5, value.broadcast_id);
      // Raw bytes of tags that were unknown at decode time go last, so they survive re-encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExpressMsg decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes end and must be passed back to endMessage after
      // the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.business_type(UINT32.decode(reader)); break;
          case 2: builder.title(BYTES.decode(reader)); break;
          case 3: builder.content(BYTES.decode(reader)); break;
          case 4: builder.msg_seq(UINT32.decode(reader)); break;
          case 5: builder.broadcast_id(UINT32.decode(reader)); break;
          // A tag other than 1 to 5 is read with the raw adapter for its wire encoding and stored
          // on the builder instead of being dropped. A known tag seen twice keeps its last value.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws here if the input lacked business_type, content or msg_seq, so incomplete input
      // fails instead of yielding nulls.
      return builder.build();
    }

    /**
     * Returns a copy with only the unknown fields removed; no field is marked redacted, so all
     * known values are kept.
     */
    @Override
    public ExpressMsg redact(ExpressMsg value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ExpressMsg, Builder> {
    public Integer business_type;

    public ByteString title;

    public ByteString content;

    public Integer msg_seq;

    public Integer broadcast_id;

    public Builder() {
    }

    public Builder business_type(Integer business_type) {
      this.business_type = business_type;
      return this;
    }

    public Builder title(ByteString title) {
      this.title = title;
      return this;
    }

    public Builder content(ByteString content) {
      this.content = content;
      return this;
    }

    public Builder msg_seq(Integer msg_seq) {
      this.msg_seq = msg_seq;
      return this;
    }

    public Builder broadcast_id(Integer broadcast_id) {
      this.broadcast_id = broadcast_id;
      return this;
    }

    @Override
    public ExpressMsg build() {
      // Only the three REQUIRED fields are checked. The exception names whichever of them are
      // null.
      if (business_type == null
          || content == null
          || msg_seq == null) {
        throw Internal.missingRequiredFields(business_type, "business_type",
            content, "content",
            msg_seq, "msg_seq");
      }
      return new ExpressMsg(business_type, title, content, msg_seq, broadcast_id, super.buildUnknownFields());
    }
  }
}
