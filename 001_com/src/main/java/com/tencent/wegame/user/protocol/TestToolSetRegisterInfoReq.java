/*
 * Holds a request message with an optional user ID string (tag 1) and an optional nested
 * AccountIdInfo (tag 2), built through its Builder or decoded from protobuf bytes. The private
 * adapter turns instances into wire bytes and back: decode fills a Builder field by field and then
 * calls build, while encode and encodedSize skip any null field. Fields with tags other than 1 and
 * 2 are kept as unknown fields, so a decode followed by an encode carries them through. Instances
 * are immutable, and hashCode caches its result in the inherited hashCode field.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class TestToolSetRegisterInfoReq extends Message<TestToolSetRegisterInfoReq, TestToolSetRegisterInfoReq.Builder> {
  /**
   * Single shared adapter handed to the superclass by every constructor; the WireField annotations
   * name adapters the same way, by class and ADAPTER field.
   */
  public static final ProtoAdapter<TestToolSetRegisterInfoReq> ADAPTER = new ProtoAdapter_TestToolSetRegisterInfoReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  /**
   * 用户ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  /**
   * 注册ID
   */
  @WireField(
      tag = 2,
      adapter = "com.tencent.wegame.user.protocol.AccountIdInfo#ADAPTER"
  )
  public final AccountIdInfo account_id_info;

  public TestToolSetRegisterInfoReq(String user_id, AccountIdInfo account_id_info) {
    this(user_id, account_id_info, ByteString.EMPTY);
  }

  /**
   * Both fields may be null, since neither is marked required; unknownFields holds the raw bytes
   * of fields this class does not recognise.
   */
  public TestToolSetRegisterInfoReq(String user_id, AccountIdInfo account_id_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.account_id_info = account_id_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.account_id_info = account_id_info;
    // Copies the unrecognised fields too, so a message rebuilt from this builder encodes the same
    // extra bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TestToolSetRegisterInfoReq)) return false;
    TestToolSetRegisterInfoReq o = (TestToolSetRegisterInfoReq) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(account_id_info, o.account_id_info);
  }

  @Override
  public int hashCode() {
    // Zero doubles as the not-yet-computed marker, so a message whose hash really works out to 0
    // recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (account_id_info != null ? account_id_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (account_id_info != null) builder.append(", account_id_info=").append(account_id_info);
    // Each appended part starts with a separator, and replace swaps the first two characters for
    // the class name; for user_id "u1" alone, ", user_id=u1" becomes
    // "TestToolSetRegisterInfoReq{user_id=u1}", and with both fields null the empty buffer gives
    // "TestToolSetRegisterInfoReq{}".
    return builder.replace(0, 2, "TestToolSetRegisterInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TestToolSetRegisterInfoReq, Builder> {
    public String user_id;

    public AccountIdInfo account_id_info;

    public Builder() {
    }

    /**
     * 用户ID
     */
    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * 注册ID
     */
    public Builder account_id_info(AccountIdInfo account_id_info) {
      this.account_id_info = account_id_info;
      return this;
    }

    @Override
    public TestToolSetRegisterInfoReq build() {
      // No field is checked here, so an empty builder yields a message with both fields null.
      return new TestToolSetRegisterInfoReq(user_id, account_id_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TestToolSetRegisterInfoReq extends ProtoAdapter<TestToolSetRegisterInfoReq> {
    ProtoAdapter_TestToolSetRegisterInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, TestToolSetRegisterInfoReq.class);
    }

    @Override
    public int encodedSize(TestToolSetRegisterInfoReq value) {
      // Must match what encode writes byte for byte: a null field adds nothing, and unknown fields
      // add their stored length.
      return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.account_id_info != null ? AccountIdInfo.ADAPTER.encodedSizeWithTag(2, value.account_id_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TestToolSetRegisterInfoReq value) throws IOException {
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      if (value.account_id_info != null) AccountIdInfo.ADAPTER.encodeWithTag(writer, 2, value.account_id_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TestToolSetRegisterInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until this message's bytes end, when nextTag returns -1; a tag seen twice
      // simply overwrites the earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.account_id_info(AccountIdInfo.ADAPTER.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and kept, so encode
          // writes it back out after the known fields.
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
    public TestToolSetRegisterInfoReq redact(TestToolSetRegisterInfoReq value) {
      Builder builder = value.newBuilder();
      // user_id is kept as is, the nested account info goes through its own adapter's redact, and
      // unknown fields are dropped.
      if (builder.account_id_info != null) builder.account_id_info = AccountIdInfo.ADAPTER.redact(builder.account_id_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
