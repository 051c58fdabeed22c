/*
 * Holds one record of seven optional scalar fields as an immutable Wire protobuf message, together
 * with the adapter that converts it to and from protobuf bytes. The nested adapter writes each
 * non-null field under its tag. It reads tags back into a Builder and keeps any tag it does not
 * know as an unknown field, so that field survives a decode-then-encode round trip. Builder is the
 * mutable side: newBuilder copies a message's values into it, and build freezes them into a new
 * message.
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

/**
 * 兑换信息
 */
public final class ExchangeInfoInner extends Message<ExchangeInfoInner, ExchangeInfoInner.Builder> {
  /**
   * Shared adapter instance; each constructor hands it to Message so the base class encodes and
   * decodes this type through it.
   */
  public static final ProtoAdapter<ExchangeInfoInner> ADAPTER = new ProtoAdapter_ExchangeInfoInner();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants is applied by the constructors or the Builder here. An unset
   * field stays null and is left out of the encoding, instead of being written as 0 or an empty
   * string.
   */
  public static final Integer DEFAULT_GIFT_ID = 0;

  public static final Long DEFAULT_TIMESTAMP = 0L;

  public static final Long DEFAULT_BATCH_ID = 0L;

  public static final Integer DEFAULT_STATUS = 0;

  public static final Integer DEFAULT_GOT_CHANNEL = 0;

  public static final String DEFAULT_UID = "";

  public static final String DEFAULT_SHARER_UID = "";

  /**
   * 领取人uid
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uid;

  /**
   * 礼包id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_id;

  /**
   * 领取时间
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timestamp;

  /**
   * 批次id
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long batch_id;

  /**
   * 兑换状态
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer status;

  /**
   * 领取途径
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer got_channel;

  /**
   * 分享人uid
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sharer_uid;

  public ExchangeInfoInner(String uid, Integer gift_id, Long timestamp, Long batch_id, Integer status, Integer got_channel, String sharer_uid) {
    this(uid, gift_id, timestamp, batch_id, status, got_channel, sharer_uid, ByteString.EMPTY);
  }

  public ExchangeInfoInner(String uid, Integer gift_id, Long timestamp, Long batch_id, Integer status, Integer got_channel, String sharer_uid, ByteString unknownFields) {
    // Stores the unknown fields in Message; equals, hashCode and encode all read them back through
    // unknownFields().
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.gift_id = gift_id;
    this.timestamp = timestamp;
    this.batch_id = batch_id;
    this.status = status;
    this.got_channel = got_channel;
    this.sharer_uid = sharer_uid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.gift_id = gift_id;
    builder.timestamp = timestamp;
    builder.batch_id = batch_id;
    builder.status = status;
    builder.got_channel = got_channel;
    builder.sharer_uid = sharer_uid;
    // Unknown fields are carried over too, so a message rebuilt from this builder writes the same
    // bytes for tags this class does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExchangeInfoInner)) return false;
    ExchangeInfoInner o = (ExchangeInfoInner) other;
    // Two messages are equal only if their unknown-field bytes also match; a null in the same
    // field on both sides counts as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(gift_id, o.gift_id)
        && Internal.equals(timestamp, o.timestamp)
        && Internal.equals(batch_id, o.batch_id)
        && Internal.equals(status, o.status)
        && Internal.equals(got_channel, o.got_channel)
        && Internal.equals(sharer_uid, o.sharer_uid);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed; a message
    // whose real hash is 0 just recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. With
      // unknown-field hash h and only uid set, the result is (h*37 + uid.hashCode()) * 37^6,
      // wrapping on int overflow.
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (batch_id != null ? batch_id.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (got_channel != null ? got_channel.hashCode() : 0);
      result = result * 37 + (sharer_uid != null ? sharer_uid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (gift_id != null) builder.append(", gift_id=").append(gift_id);
    if (timestamp != null) builder.append(", timestamp=").append(timestamp);
    if (batch_id != null) builder.append(", batch_id=").append(batch_id);
    if (status != null) builder.append(", status=").append(status);
    if (got_channel != null) builder.append(", got_channel=").append(got_channel);
    if (sharer_uid != null) builder.append(", sharer_uid=").append(sharer_uid);
    // With uid "a" and status 2, the buffer ", uid=a, status=2" becomes "ExchangeInfoInner{uid=a,
    // status=2}". With nothing set, replace clamps its end to the empty buffer and yields
    // "ExchangeInfoInner{}".
    return builder.replace(0, 2, "ExchangeInfoInner{").append('}').toString();
  }

  private static final class ProtoAdapter_ExchangeInfoInner extends ProtoAdapter<ExchangeInfoInner> {
    ProtoAdapter_ExchangeInfoInner() {
      super(FieldEncoding.LENGTH_DELIMITED, ExchangeInfoInner.class);
    }

    @Override
    public int encodedSize(ExchangeInfoInner value) {
      // Must count exactly what encode writes, with null fields adding 0. For example, uid "abc"
      // is 1 tag byte, 1 length byte and 3 data bytes, 5 in all, and gift_id 5 is 1 tag byte plus
      // 1 varint byte, 2 in all. Negative INT32 values take ten varint bytes.
      return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
          + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_id) : 0)
          + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.timestamp) : 0)
          + (value.batch_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.batch_id) : 0)
          + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.status) : 0)
          + (value.got_channel != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.got_channel) : 0)
          + (value.sharer_uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.sharer_uid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExchangeInfoInner value) throws IOException {
      // Fields are written in tag order and only when non-null, so a field explicitly set to 0 is
      // still written while a null one is omitted.
      if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
      if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_id);
      if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timestamp);
      if (value.batch_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.batch_id);
      if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.status);
      if (value.got_channel != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.got_channel);
      if (value.sharer_uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.sharer_uid);
      // Unknown fields are appended raw after the known ones, which matches the
      // unknownFields().size() term in encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExchangeInfoInner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's extent and must be handed back to endMessage once the tag
      // loop stops.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; if a tag appears twice, its setter
      // runs again and the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.batch_id(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.status(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.got_channel(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.sharer_uid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and kept, so it
            // is written back when the message is encoded again.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * No field here is marked redacted, so redaction only drops unknown fields and keeps all seven
     * values.
     */
    @Override
    public ExchangeInfoInner redact(ExchangeInfoInner value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart filled by decode and newBuilder; setters return the builder so calls
   * chain, and the public fields can also be assigned directly.
   */
  public static final class Builder extends Message.Builder<ExchangeInfoInner, Builder> {
    public String uid;

    public Integer gift_id;

    public Long timestamp;

    public Long batch_id;

    public Integer status;

    public Integer got_channel;

    public String sharer_uid;

    public Builder() {
    }

    /**
     * 领取人uid
     */
    public Builder uid(String uid) {
      this.uid = uid;
      return this;
    }

    /**
     * 礼包id
     */
    public Builder gift_id(Integer gift_id) {
      this.gift_id = gift_id;
      return this;
    }

    /**
     * 领取时间
     */
    public Builder timestamp(Long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * 批次id
     */
    public Builder batch_id(Long batch_id) {
      this.batch_id = batch_id;
      return this;
    }

    /**
     * 兑换状态
     */
    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    /**
     * 领取途径
     */
    public Builder got_channel(Integer got_channel) {
      this.got_channel = got_channel;
      return this;
    }

    /**
     * 分享人uid
     */
    public Builder sharer_uid(String sharer_uid) {
      this.sharer_uid = sharer_uid;
      return this;
    }

    @Override
    public ExchangeInfoInner build() {
      // buildUnknownFields gathers what addUnknownField and addUnknownFields collected; no field
      // is required, so build succeeds even with every field null.
      return new ExchangeInfoInner(uid, gift_id, timestamp, batch_id, status, got_channel, sharer_uid, super.buildUnknownFields());
    }
  }
}
