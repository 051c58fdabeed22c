/*
 * Immutable protobuf message holding a numeric message id, a byte payload and a creation time, all
 * required, plus an optional sender id and message type. The nested adapter writes these fields by
 * tag and reads them back into a fresh Builder tag by tag. Builder.build() then rejects any
 * missing required field, so every decoded instance has msg_id, content and create_time set.
 * newBuilder() copies an instance back into a builder so it can be edited and rebuilt. Fields with
 * unrecognized tags are kept as unknownFields, written back out on encode, and counted in equals
 * and hashCode.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MsgItem extends Message<MsgItem, MsgItem.Builder> {
  /**
   * This codec is handed to the Message superclass in the constructor, so the inherited encoding
   * methods go through it.
   */
  public static final ProtoAdapter<MsgItem> ADAPTER = new ProtoAdapter_MsgItem();

  private static final long serialVersionUID = 0L;

  /**
   * These proto defaults are not applied by the builder or the decoder, so an absent optional
   * field stays null rather than becoming 0 or an empty value.
   */
  public static final Integer DEFAULT_MSG_ID = 0;

  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  public static final Integer DEFAULT_CREATE_TIME = 0;

  public static final String DEFAULT_SENDER_ID = "";

  public static final Integer DEFAULT_MSG_TYPE = 0;

  /**
   * 消息ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer msg_id;

  /**
   * 消息内容
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString content;

  /**
   * 消息发送的时间戳
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer create_time;

  /**
   * 消息发送者ID
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sender_id;

  /**
   * 消息类型
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer msg_type;

  /**
   * This constructor is for instances without unknown fields; like the full constructor, it skips
   * the required-field check that Builder.build() performs.
   */
  public MsgItem(Integer msg_id, ByteString content, Integer create_time, String sender_id,
      Integer msg_type) {
    this(msg_id, content, create_time, sender_id, msg_type, ByteString.EMPTY);
  }

  public MsgItem(Integer msg_id, ByteString content, Integer create_time, String sender_id,
      Integer msg_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_id = msg_id;
    this.content = content;
    this.create_time = create_time;
    this.sender_id = sender_id;
    this.msg_type = msg_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_id = msg_id;
    builder.content = content;
    builder.create_time = create_time;
    builder.sender_id = sender_id;
    builder.msg_type = msg_type;
    // Unknown fields are carried over so that an edit-and-rebuild round trip keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MsgItem)) return false;
    MsgItem o = (MsgItem) other;
    // Required fields are compared with equals directly and optional ones through Internal.equals,
    // so two nulls count as equal; unknownFields are compared too, so messages that differ only in
    // unrecognized data are not equal.
    return unknownFields().equals(o.unknownFields())
        && msg_id.equals(o.msg_id)
        && content.equals(o.content)
        && create_time.equals(o.create_time)
        && Internal.equals(sender_id, o.sender_id)
        && Internal.equals(msg_type, o.msg_type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that really is 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + msg_id.hashCode();
      result = result * 37 + content.hashCode();
      result = result * 37 + create_time.hashCode();
      // Each step multiplies by 37 before adding the next field, and a null optional field adds 0.
      result = result * 37 + (sender_id != null ? sender_id.hashCode() : 0);
      result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", msg_id=").append(msg_id);
    builder.append(", content=").append(content);
    builder.append(", create_time=").append(create_time);
    if (sender_id != null) builder.append(", sender_id=").append(sender_id);
    if (msg_type != null) builder.append(", msg_type=").append(msg_type);
    // Every segment starts with a comma and a space, so the first two characters are replaced by
    // the prefix: ", msg_id=5, content=..." becomes "MsgItem{msg_id=5, content=...}".
    return builder.replace(0, 2, "MsgItem{").append('}').toString();
  }

  private static final class ProtoAdapter_MsgItem extends ProtoAdapter<MsgItem> {
    ProtoAdapter_MsgItem() {
      super(FieldEncoding.LENGTH_DELIMITED, MsgItem.class);
    }

    @Override
    public int encodedSize(MsgItem value) {
      // This must agree byte for byte with encode below: same tags and adapters, optional fields
      // counted only when non-null, plus the length of the raw unknown-field bytes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.msg_id)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.content)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.create_time)
          + (value.sender_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.sender_id) : 0)
          + (value.msg_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.msg_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MsgItem value) throws IOException {
      // UINT32 values are held in a signed Integer, so a wire value above 2147483647 shows up
      // negative here; for example, 4294967295 appears as -1.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.msg_id);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.content);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.create_time);
      if (value.sender_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sender_id);
      if (value.msg_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.msg_type);
      // Unknown fields are appended after the known ones as bytes that are already encoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MsgItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag is seen twice, the later value
      // overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.msg_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.content(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.create_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.sender_id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.msg_type(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire encoding and stored,
            // so it survives re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws if tag 1, 2 or 3 never appeared, so incomplete input fails here instead of
      // producing a partial message.
      return builder.build();
    }

    @Override
    public MsgItem redact(MsgItem value) {
      // No field is marked as redacted, so redaction keeps every known field and drops only the
      // unknown ones.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<MsgItem, Builder> {
    public Integer msg_id;

    public ByteString content;

    public Integer create_time;

    public String sender_id;

    public Integer msg_type;

    public Builder() {
    }

    /**
     * 消息ID
     */
    public Builder msg_id(Integer msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    /**
     * 消息内容
     */
    public Builder content(ByteString content) {
      this.content = content;
      return this;
    }

    /**
     * 消息发送的时间戳
     */
    public Builder create_time(Integer create_time) {
      this.create_time = create_time;
      return this;
    }

    /**
     * 消息发送者ID
     */
    public Builder sender_id(String sender_id) {
      this.sender_id = sender_id;
      return this;
    }

    /**
     * 消息类型
     */
    public Builder msg_type(Integer msg_type) {
      this.msg_type = msg_type;
      return this;
    }

    @Override
    public MsgItem build() {
      // Only the three REQUIRED fields are checked here; sender_id and msg_type may stay null.
      if (msg_id == null
          || content == null
          || create_time == null) {
        throw Internal.missingRequiredFields(msg_id, "msg_id",
            content, "content",
            create_time, "create_time");
      }
      // buildUnknownFields packs whatever decode or addUnknownFields collected into the bytes the
      // message keeps.
      return new MsgItem(msg_id, content, create_time, sender_id, msg_type, buildUnknownFields());
    }
  }
}
