/*
 * Defines a protobuf message type with no declared fields, so each instance holds nothing but
 * unknown fields. Decoding stores every tag it reads as an unknown field, and encoding writes
 * those bytes back unchanged. Two instances are equal exactly when their unknown fields are equal.
 */
package com.qt.qq.middle_roommsgsvr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class UserChannelInfo extends Message<UserChannelInfo, UserChannelInfo.Builder> {
  public static final ProtoAdapter<UserChannelInfo> ADAPTER = new ProtoAdapter_UserChannelInfo();

  private static final long serialVersionUID = 0L;

  public UserChannelInfo() {
    this(ByteString.EMPTY);
  }

  public UserChannelInfo(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // With no declared fields, only the unknown fields decide equality and the hash.
    return other instanceof UserChannelInfo
        && unknownFields().equals(((UserChannelInfo) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, and StringBuilder.replace clamps the end index to the length, so this
    // always returns "UserChannelInfo{}".
    return builder.replace(0, 2, "UserChannelInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserChannelInfo, Builder> {
    public Builder() {
    }

    @Override
    public UserChannelInfo build() {
      return new UserChannelInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserChannelInfo extends ProtoAdapter<UserChannelInfo> {
    ProtoAdapter_UserChannelInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserChannelInfo.class);
    }

    @Override
    public int encodedSize(UserChannelInfo value) {
      // The size is just the byte count of the stored unknown fields.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserChannelInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserChannelInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The switch has only a default branch, so every tag, whatever its number, is kept as an
      // unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public UserChannelInfo redact(UserChannelInfo value) {
      // Redaction removes the unknown fields, which are the only content, leaving an empty
      // message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
