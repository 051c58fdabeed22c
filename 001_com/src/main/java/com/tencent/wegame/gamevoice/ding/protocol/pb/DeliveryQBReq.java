/*
 * Holds a protobuf request with one optional string field at tag 1, and converts it to and from
 * wire bytes through the Wire library. ADAPTER writes the field only when it is non-null, then
 * appends any retained unknown fields. Decoding fills a Builder tag by tag. Tags this class does
 * not declare are kept during decoding and written back on encode.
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

public final class DeliveryQBReq extends Message<DeliveryQBReq, DeliveryQBReq.Builder> {
  public static final ProtoAdapter<DeliveryQBReq> ADAPTER = new ProtoAdapter_DeliveryQBReq();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied by the constructors or by decode, so an absent field stays null.
   */
  public static final String DEFAULT_USER_ID = "";

  /**
   * 用户ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  public DeliveryQBReq(String user_id) {
    this(user_id, ByteString.EMPTY);
  }

  public DeliveryQBReq(String user_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    // Carrying the unknown fields over makes newBuilder().build() equal the original message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeliveryQBReq)) return false;
    DeliveryQBReq o = (DeliveryQBReq) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means it has not been computed
    // yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    // Replacing the leading ", " with the class name turns ", user_id=u1" into
    // "DeliveryQBReq{user_id=u1}". With no fields set, the result is "DeliveryQBReq{}".
    return builder.replace(0, 2, "DeliveryQBReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeliveryQBReq, Builder> {
    public String user_id;

    public Builder() {
    }

    /**
     * 用户ID
     */
    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public DeliveryQBReq build() {
      // buildUnknownFields turns the fields collected by addUnknownField into the bytes stored on
      // the message.
      return new DeliveryQBReq(user_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeliveryQBReq extends ProtoAdapter<DeliveryQBReq> {
    ProtoAdapter_DeliveryQBReq() {
      super(FieldEncoding.LENGTH_DELIMITED, DeliveryQBReq.class);
    }

    @Override
    public int encodedSize(DeliveryQBReq value) {
      // This must match what encode writes. For user_id "abc", one key byte, one length byte and
      // three UTF-8 bytes give 5.
      return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeliveryQBReq value) throws IOException {
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeliveryQBReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the range opened by beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unknown tag is read with the adapter for its wire type and kept on the builder.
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
    public DeliveryQBReq redact(DeliveryQBReq value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; user_id is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
