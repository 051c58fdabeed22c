/*
 * Holds the reply to a TCloud user-signature request and converts it to and from protobuf bytes
 * through Wire. Decoding runs through the nested adapter, which feeds each tag into a Builder and
 * finishes with build(). A payload lacking result (tag 1) or tcloud_sig (tag 3) therefore fails
 * instead of yielding a partial message. Encoding writes the immutable fields back in tag order
 * and then appends any unknown fields kept from decoding, so tags this class does not know survive
 * a round trip. newBuilder() copies a message into a Builder so edits produce a new instance.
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

public final class GetTCloudUserSigRsp extends Message<GetTCloudUserSigRsp, GetTCloudUserSigRsp.Builder> {
  /**
   * The one shared codec for this type; the Message superclass receives it in the constructor, so
   * encode and size calls on any instance route here.
   */
  public static final ProtoAdapter<GetTCloudUserSigRsp> ADAPTER = new ProtoAdapter_GetTCloudUserSigRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * A null err_msg means tag 2 was absent; the constructor does not substitute this default, so
   * readers must fall back to it themselves.
   */
  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  public static final ByteString DEFAULT_TCLOUD_SIG = ByteString.EMPTY;

  public static final String DEFAULT_IDENTIFIER = "";

  /**
   * 协议返回码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * 错误信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  /**
   * TCloud签名
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString tcloud_sig;

  /**
   * 签名关联的身份id
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String identifier;

  public GetTCloudUserSigRsp(Integer result, ByteString err_msg, ByteString tcloud_sig, String identifier) {
    this(result, err_msg, tcloud_sig, identifier, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, with no null checks; only build() enforces the two required
   * fields. Direct callers must pass a non-null result and tcloud_sig, which equals, hashCode and
   * encode use without checking.
   */
  public GetTCloudUserSigRsp(Integer result, ByteString err_msg, ByteString tcloud_sig, String identifier, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.tcloud_sig = tcloud_sig;
    this.identifier = identifier;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.tcloud_sig = tcloud_sig;
    builder.identifier = identifier;
    // Carries unknown fields over so a rebuilt message re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetTCloudUserSigRsp)) return false;
    GetTCloudUserSigRsp o = (GetTCloudUserSigRsp) other;
    // Unknown fields take part in equality, so two messages with equal known fields but different
    // extra tags are unequal; the optional fields go through Internal.equals to allow null.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg)
        && tcloud_sig.equals(o.tcloud_sig)
        && Internal.equals(identifier, o.identifier);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, where 0 means not yet computed; a hash that
    // really comes out as 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + tcloud_sig.hashCode();
      result = result * 37 + (identifier != null ? identifier.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    builder.append(", tcloud_sig=").append(tcloud_sig);
    if (identifier != null) builder.append(", identifier=").append(identifier);
    // Every field's text starts with ", ", and replacing the first two characters swaps that
    // leading separator for the class name. For example, result 0 with no err_msg gives text
    // beginning GetTCloudUserSigRsp{result=0, tcloud_sig=.
    return builder.replace(0, 2, "GetTCloudUserSigRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetTCloudUserSigRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public ByteString tcloud_sig;

    public String identifier;

    public Builder() {
    }

    /**
     * 协议返回码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 错误信息
     */
    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    /**
     * TCloud签名
     */
    public Builder tcloud_sig(ByteString tcloud_sig) {
      this.tcloud_sig = tcloud_sig;
      return this;
    }

    /**
     * 签名关联的身份id
     */
    public Builder identifier(String identifier) {
      this.identifier = identifier;
      return this;
    }

    @Override
    public GetTCloudUserSigRsp build() {
      // Both required fields are checked together so the thrown exception names every missing one
      // at once.
      if (result == null
          || tcloud_sig == null) {
        throw Internal.missingRequiredFields(result, "result",
            tcloud_sig, "tcloud_sig");
      }
      return new GetTCloudUserSigRsp(result, err_msg, tcloud_sig, identifier, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetTCloudUserSigRsp extends ProtoAdapter<GetTCloudUserSigRsp> {
    ProtoAdapter_GetTCloudUserSigRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetTCloudUserSigRsp.class);
    }

    @Override
    public int encodedSize(GetTCloudUserSigRsp value) {
      // Must count exactly what encode writes, skipping the same null optional fields. Example:
      // result 0 costs 2 bytes (tag plus a one-byte varint), a 3-byte tcloud_sig costs 5 (tag,
      // length, data) and identifier "ab" costs 4, giving 11 plus the unknown-field bytes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.tcloud_sig)
          + (value.identifier != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.identifier) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetTCloudUserSigRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.tcloud_sig);
      if (value.identifier != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.identifier);
      // Unknown fields go last, as the raw bytes kept from decoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetTCloudUserSigRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message; a repeated tag simply overwrites the
      // earlier value through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.tcloud_sig(ProtoAdapter.BYTES.decode(reader)); break;
          case 4: builder.identifier(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and stored
            // rather than dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // This build() call is what rejects a payload missing tag 1 or tag 3.
      return builder.build();
    }

    @Override
    public GetTCloudUserSigRsp redact(GetTCloudUserSigRsp value) {
      // No field here is marked for redaction, so redacting only strips unknown fields; working on
      // a builder copy leaves the original message untouched.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
