/*
 * Immutable Wire protobuf reply to a gift-share report, holding an int32 result code (tag 1) and a
 * string error message (tag 2). A message is made through the constructors, through Builder, or by
 * ADAPTER.decode, which fills a Builder tag by tag and then calls build. ADAPTER.encode writes
 * each non-null field in tag order, then any unknown fields kept from decoding. newBuilder copies
 * every field, unknown fields included, back into a Builder, and equals and hashCode also take the
 * unknown fields into account.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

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
 * 礼包分享上报的应答
 */
public final class ShareGiftReportRsp extends Message<ShareGiftReportRsp, ShareGiftReportRsp.Builder> {
  public static final ProtoAdapter<ShareGiftReportRsp> ADAPTER = new ProtoAdapter_ShareGiftReportRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied in this class: a field missing on the wire or never set stays null,
   * and callers must handle that themselves.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERR_MSG = "";

  /**
   * 错误码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_msg;

  /**
   * Starts with no unknown fields, so encoding writes only the two declared fields.
   */
  public ShareGiftReportRsp(Integer result, String err_msg) {
    this(result, err_msg, ByteString.EMPTY);
  }

  public ShareGiftReportRsp(Integer result, String err_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Two messages are equal only if their unknown-field bytes match as well, so a decoded copy
    // carrying extra tags differs from one built by hand.
    if (other == this) return true;
    if (!(other instanceof ShareGiftReportRsp)) return false;
    ShareGiftReportRsp o = (ShareGiftReportRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(err_msg, o.err_msg);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed;
    // because all fields are final, the cached value stays correct for the life of the object.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (this.err_msg != null ? this.err_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    // Each present field adds a leading ", ", and replace(0, 2, ...) turns the first one into the
    // header: result=0 and err_msg="ok" give "ShareGiftReportRsp{result=0, err_msg=ok}". With no
    // fields set, the empty buffer gives "ShareGiftReportRsp{}".
    return builder.replace(0, 2, "ShareGiftReportRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ShareGiftReportRsp, Builder> {
    public Integer result;

    public String err_msg;

    public Builder() {
    }

    /**
     * 错误码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(String err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    @Override
    public ShareGiftReportRsp build() {
      // Unknown fields collected while decoding go into the new message, so they are written again
      // when it is encoded.
      return new ShareGiftReportRsp(result, err_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ShareGiftReportRsp extends ProtoAdapter<ShareGiftReportRsp> {
    ProtoAdapter_ShareGiftReportRsp() {
      // LENGTH_DELIMITED is the encoding Wire uses when this message is nested inside another one.
      super(FieldEncoding.LENGTH_DELIMITED, ShareGiftReportRsp.class);
    }

    @Override
    public int encodedSize(ShareGiftReportRsp value) {
      // Must equal the number of bytes encode writes, so every null check here mirrors one in
      // encode; a null field adds 0 bytes.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShareGiftReportRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShareGiftReportRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bounds opened by beginMessage are used up; a repeated tag
      // simply overwrites the earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags this class does not know are read in their raw wire form and kept, so
            // re-encoding keeps data from newer schema versions.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must receive the token from beginMessage, so the reader goes back to the enclosing
      // message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ShareGiftReportRsp redact(ShareGiftReportRsp value) {
      // Only the unknown fields are dropped; no field is marked redacted, so result and err_msg
      // stay unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
