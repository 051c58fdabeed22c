/*
 * Holds a protobuf response with a result code, an error message and two counts (views and
 * shares), and converts it to and from wire bytes through the Wire library. Instances are
 * immutable and made either by a constructor or by Builder; ADAPTER encodes present fields in tag
 * order and decodes by filling a Builder, then calling build. Unknown tags are kept as raw fields
 * and written back after the known ones, so they survive a decode followed by an encode. Any field
 * may be null, and a null field is simply absent from the bytes.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ShareGiftQueryRsp extends Message<ShareGiftQueryRsp, ShareGiftQueryRsp.Builder> {
  public static final ProtoAdapter<ShareGiftQueryRsp> ADAPTER = new ProtoAdapter_ShareGiftQueryRsp();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied by the constructor or by decode, so a response missing
   * result yields a null result here, not 0.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERR_MSG = "";

  public static final Integer DEFAULT_VIEW_COUNT = 0;

  public static final Integer DEFAULT_SHARE_COUNT = 0;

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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer view_count;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer share_count;

  public ShareGiftQueryRsp(Integer result, String err_msg, Integer view_count,
      Integer share_count) {
    // With ByteString.EMPTY, a response built in code carries no unknown fields.
    this(result, err_msg, view_count, share_count, ByteString.EMPTY);
  }

  public ShareGiftQueryRsp(Integer result, String err_msg, Integer view_count, Integer share_count,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.view_count = view_count;
    this.share_count = share_count;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.view_count = view_count;
    builder.share_count = share_count;
    // Copying the unknown fields lets newBuilder().build() reproduce an equal message, extra tags
    // included.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShareGiftQueryRsp)) return false;
    ShareGiftQueryRsp o = (ShareGiftQueryRsp) other;
    // Unknown fields take part in equality, so two responses with the same four known fields but
    // different extra bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(err_msg, o.err_msg)
        && Internal.equals(view_count, o.view_count)
        && Internal.equals(share_count, o.share_count);
  }

  @Override
  public int hashCode() {
    // The local result shadows the field of the same name, which is why the field is read as
    // this.result below; 0 in the inherited cache means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + (view_count != null ? view_count.hashCode() : 0);
      result = result * 37 + (share_count != null ? share_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (view_count != null) builder.append(", view_count=").append(view_count);
    if (share_count != null) builder.append(", share_count=").append(share_count);
    // Every present field adds a ", " prefix that replace then trades for the class name: result 0
    // and view_count 3 give ShareGiftQueryRsp{result=0, view_count=3}, with the null err_msg and
    // share_count left out. err_msg is printed as is, without quoting.
    return builder.replace(0, 2, "ShareGiftQueryRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ShareGiftQueryRsp, Builder> {
    public Integer result;

    public String err_msg;

    public Integer view_count;

    public Integer share_count;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(String err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    public Builder view_count(Integer view_count) {
      this.view_count = view_count;
      return this;
    }

    public Builder share_count(Integer share_count) {
      this.share_count = share_count;
      return this;
    }

    @Override
    public ShareGiftQueryRsp build() {
      // build performs no presence check, so any field left unset stays null in the message.
      return new ShareGiftQueryRsp(result, err_msg, view_count, share_count, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ShareGiftQueryRsp extends ProtoAdapter<ShareGiftQueryRsp> {
    ProtoAdapter_ShareGiftQueryRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, ShareGiftQueryRsp.class);
    }

    @Override
    public int encodedSize(ShareGiftQueryRsp value) {
      // Each present INT32 is a tag byte plus a varint: view_count 3 costs 2 bytes, while a
      // negative result such as -1 costs 11, because protobuf sign-extends negative int32 values
      // to a 10-byte varint.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + (value.view_count != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.view_count) : 0)
          + (value.share_count != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.share_count) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShareGiftQueryRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
      if (value.view_count != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.view_count);
      if (value.share_count != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.share_count);
      // The unknown bytes go last, matching the final term of encodedSize, so the predicted and
      // written lengths agree.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShareGiftQueryRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the message's end; a repeated tag replaces the
      // value set earlier.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.view_count(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.share_count(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // For an unrecognized tag the wire type is peeked and the value is read raw, which
            // keeps the reader aligned with the next tag and keeps the bytes for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token must come from the beginMessage call of this same decode for the reader to
      // return to the enclosing scope.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ShareGiftQueryRsp redact(ShareGiftQueryRsp value) {
      // Redaction here only strips unknown fields; the result code, message and both counts stay
      // as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
