/*
 * Holds a reply message with one required unsigned status number, optional raw error bytes and an
 * optional unsigned number. Its nested adapter always writes tag 1 and writes tags 2 and 3 only
 * when they are non-null. When decoding, it fills a Builder tag by tag, keeps unknown tags, and
 * lets build() reject a reply that has no result. Messages are immutable, and newBuilder returns
 * an editable copy.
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

public final class ChatRoomHelloRsp extends Message<ChatRoomHelloRsp, ChatRoomHelloRsp.Builder> {
  public static final ProtoAdapter<ChatRoomHelloRsp> ADAPTER = new ProtoAdapter_ChatRoomHelloRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * Not applied automatically; a reply decoded without tag 2 has a null err_msg, not this empty
   * value.
   */
  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  public static final Integer DEFAULT_NEXT_HELLO_TIMESPAN = 0;

  /**
   * The only required field; it is UINT32 on the wire and held in a signed Integer, so values
   * above Integer.MAX_VALUE read as negative here.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * Raw bytes with no charset attached; turning them into text is up to the caller.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer next_hello_timespan;

  public ChatRoomHelloRsp(Integer result, ByteString err_msg, Integer next_hello_timespan) {
    this(result, err_msg, next_hello_timespan, ByteString.EMPTY);
  }

  public ChatRoomHelloRsp(Integer result, ByteString err_msg, Integer next_hello_timespan,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.next_hello_timespan = next_hello_timespan;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.next_hello_timespan = next_hello_timespan;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChatRoomHelloRsp)) return false;
    ChatRoomHelloRsp o = (ChatRoomHelloRsp) other;
    // result is compared directly because build() guarantees it is non-null; the two optional
    // fields may be null on either side.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg)
        && Internal.equals(next_hello_timespan, o.next_hello_timespan);
  }

  @Override
  public int hashCode() {
    // The local variable named result hides the field, which is why the field is read as
    // this.result below; a cached value of 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + (next_hello_timespan != null ? next_hello_timespan.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    // A ByteString is appended through its own toString, which does not decode the bytes as text.
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (next_hello_timespan != null) builder.append(", next_hello_timespan=").append(next_hello_timespan);
    return builder.replace(0, 2, "ChatRoomHelloRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_ChatRoomHelloRsp extends ProtoAdapter<ChatRoomHelloRsp> {
    ProtoAdapter_ChatRoomHelloRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, ChatRoomHelloRsp.class);
    }

    @Override
    public int encodedSize(ChatRoomHelloRsp value) {
      // Null optional fields add no bytes, matching encode, which skips them; for example, a reply
      // holding only result 0 takes two bytes, one for the tag and one for the varint.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + (value.next_hello_timespan != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.next_hello_timespan) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChatRoomHelloRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      }
      if (value.next_hello_timespan != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.next_hello_timespan);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChatRoomHelloRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.next_hello_timespan(ProtoAdapter.UINT32.decode(reader)); break;
          // Tags other than 1 to 3 are kept with their wire encoding so that re-encoding the reply
          // keeps them.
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
    public ChatRoomHelloRsp redact(ChatRoomHelloRsp value) {
      // Only the unknown fields are removed; err_msg and the other known values are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ChatRoomHelloRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public Integer next_hello_timespan;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    public Builder next_hello_timespan(Integer next_hello_timespan) {
      this.next_hello_timespan = next_hello_timespan;
      return this;
    }

    @Override
    public ChatRoomHelloRsp build() {
      // Only result is checked; a reply without an error message or a timespan still builds.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new ChatRoomHelloRsp(result, err_msg, next_hello_timespan, super.buildUnknownFields());
    }
  }
}
