/*
 * Holds one request message for a chat room with six required unsigned number fields and one
 * optional one. A nested adapter writes it to and reads it from the protobuf wire format, and a
 * Builder checks the required fields. Data goes from the Builder through build() into an immutable
 * message and then through ADAPTER.encode; ADAPTER.decode fills a fresh Builder tag by tag and
 * then calls build(). Tags this class does not know are kept in unknownFields, so decoding and
 * then encoding a message keeps them.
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

public final class ChatRoomHelloReq extends Message<ChatRoomHelloReq, ChatRoomHelloReq.Builder> {
  /**
   * A single shared adapter that every constructor passes to the superclass; it does all of the
   * encoding and decoding for this type.
   */
  public static final ProtoAdapter<ChatRoomHelloReq> ADAPTER = new ProtoAdapter_ChatRoomHelloReq();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class copies these defaults into an instance, so an optional field that was
   * never set stays null.
   */
  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_USER_ID = 0L;

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Integer DEFAULT_SCREEN_TEXT = 0;

  /**
   * Unsigned 32-bit on the wire but held in a signed Integer, so a wire value above
   * Integer.MAX_VALUE shows up here as a negative number with the same bits; the UINT64 Long
   * fields behave the same way.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long user_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer client_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  /**
   * The only optional field; it may be null, and equals, hashCode, toString and the adapter each
   * check for that before using it.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer screen_text;

  public ChatRoomHelloReq(Integer biz_id, Integer biz_type, Long user_id, Integer client_type,
      Long room_id, Integer room_type, Integer screen_text) {
    this(biz_id, biz_type, user_id, client_type, room_id, room_type, screen_text, ByteString.EMPTY);
  }

  /**
   * Has no null check of its own; the other methods assume the six required fields are non-null,
   * which Builder.build() guarantees.
   */
  public ChatRoomHelloReq(Integer biz_id, Integer biz_type, Long user_id, Integer client_type,
      Long room_id, Integer room_type, Integer screen_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.user_id = user_id;
    this.client_type = client_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.screen_text = screen_text;
  }

  /**
   * Copies every field and the unknown bytes into a new Builder, so editing the copy leaves this
   * message unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.user_id = user_id;
    builder.client_type = client_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.screen_text = screen_text;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields must match as well; the required fields are compared with equals directly,
   * while screen_text goes through the null-tolerant Internal.equals.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatRoomHelloReq)) return false;
    ChatRoomHelloReq o = (ChatRoomHelloReq) other;
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && user_id.equals(o.user_id)
        && client_type.equals(o.client_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && Internal.equals(screen_text, o.screen_text);
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that really comes out as 0 is worked out again on each call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + client_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + (screen_text != null ? screen_text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", biz_id=").append(biz_id);
    builder.append(", biz_type=").append(biz_type);
    builder.append(", user_id=").append(user_id);
    builder.append(", client_type=").append(client_type);
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    if (screen_text != null) builder.append(", screen_text=").append(screen_text);
    // Every field is appended with a leading ", ", and then the first two characters are replaced,
    // so biz_id 3 gives "ChatRoomHelloReq{biz_id=3, biz_type=..."; a null screen_text is left out.
    return builder.replace(0, 2, "ChatRoomHelloReq{").append('}').toString();
  }

  private static final class ProtoAdapter_ChatRoomHelloReq extends ProtoAdapter<ChatRoomHelloReq> {
    ProtoAdapter_ChatRoomHelloReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ChatRoomHelloReq.class);
    }

    /**
     * Must match encode byte for byte, with the same fields, the same screen_text null check and
     * the raw unknown bytes, because the writer is sized from this value.
     */
    @Override
    public int encodedSize(ChatRoomHelloReq value) {
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.user_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.client_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.room_type)
          + (value.screen_text != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.screen_text) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChatRoomHelloReq value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.user_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.client_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.room_type);
      if (value.screen_text != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.screen_text);
      }
      // Unknown fields are written last, as the bytes they were read with, after the known tags 1
      // to 7.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChatRoomHelloReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds; if a tag repeats, the later value
      // overwrites the earlier one in the Builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 6: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.screen_text(ProtoAdapter.UINT32.decode(reader)); break;
          // Any tag other than 1 to 7 is read with the raw adapter for its wire type and kept as
          // an unknown field instead of being dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds opened by beginMessage; build() then throws if any of the six required
      // tags never appeared.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * No field here is marked as sensitive, so redaction only clears the unknown fields and keeps
     * every known value.
     */
    @Override
    public ChatRoomHelloReq redact(ChatRoomHelloReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ChatRoomHelloReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public Long user_id;

    public Integer client_type;

    public Long room_id;

    public Integer room_type;

    public Integer screen_text;

    public Builder() {
    }

    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    public Builder user_id(Long user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    public Builder room_id(Long room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder room_type(Integer room_type) {
      this.room_type = room_type;
      return this;
    }

    public Builder screen_text(Integer screen_text) {
      this.screen_text = screen_text;
      return this;
    }

    /**
     * Required fields are checked only here, and screen_text may stay null; with only biz_id set,
     * for example, the thrown exception names the other five fields.
     */
    @Override
    public ChatRoomHelloReq build() {
      if (biz_id == null
          || biz_type == null
          || user_id == null
          || client_type == null
          || room_id == null
          || room_type == null) {
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            user_id, "user_id",
            client_type, "client_type",
            room_id, "room_id",
            room_type, "room_type");
      }
      return new ChatRoomHelloReq(biz_id, biz_type, user_id, client_type, room_id, room_type, screen_text, super.buildUnknownFields());
    }
  }
}
