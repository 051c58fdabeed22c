/*
 * Carries a request made of a byte-string user id, a text mobile id and an unsigned flag, and
 * moves it between Java objects and protobuf bytes with the Wire library. A caller sets fields on
 * the Builder and calls build(). The nested adapter writes each non-null field under tags 1 to 3,
 * followed by any retained unknown bytes, and reads them back into a fresh Builder. Any field may
 * be null, which means absent on the wire, and the message cannot change once built.
 */
package com.tencent.wegame.gamelist.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetRecommGameIdsReq extends Message<GetRecommGameIdsReq, GetRecommGameIdsReq.Builder> {
  public static final ProtoAdapter<GetRecommGameIdsReq> ADAPTER = new ProtoAdapter_GetRecommGameIdsReq();

  private static final long serialVersionUID = 0L;

  /**
   * These are for callers only: the constructors leave an unset field null rather than applying
   * them.
   */
  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  public static final String DEFAULT_MOBILE_ID = "";

  public static final Integer DEFAULT_REQ_FLAG = 0;

  /**
   * 用户id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  /**
   * 手机id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mobile_id;

  /**
   * 请求标志
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer req_flag;

  public GetRecommGameIdsReq(ByteString user_id, String mobile_id, Integer req_flag) {
    // Passing ByteString.EMPTY means the request starts with no unknown fields.
    this(user_id, mobile_id, req_flag, ByteString.EMPTY);
  }

  public GetRecommGameIdsReq(ByteString user_id, String mobile_id, Integer req_flag, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.mobile_id = mobile_id;
    this.req_flag = req_flag;
  }

  /**
   * Copies the three fields and the unknown bytes, so a builder left unchanged rebuilds an equal
   * request.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.mobile_id = mobile_id;
    builder.req_flag = req_flag;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRecommGameIdsReq)) return false;
    GetRecommGameIdsReq o = (GetRecommGameIdsReq) other;
    // Unknown bytes must also match, so two requests that differ only in unrecognised tags are
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(mobile_id, o.mobile_id)
        && Internal.equals(req_flag, o.req_flag);
  }

  public int hashCode() {
    // The hash is cached in the inherited field with 0 as "not computed"; the fields are final, so
    // recomputing when the hash is 0 still gives the same value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (mobile_id != null ? mobile_id.hashCode() : 0);
      result = result * 37 + (req_flag != null ? req_flag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    // user_id is printed through ByteString's own toString, not as decoded text. The leading ", "
    // is later replaced by the class name, which yields "GetRecommGameIdsReq{}" when every field
    // is null.
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (mobile_id != null) builder.append(", mobile_id=").append(mobile_id);
    if (req_flag != null) builder.append(", req_flag=").append(req_flag);
    return builder.replace(0, 2, "GetRecommGameIdsReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRecommGameIdsReq, Builder> {
    public ByteString user_id;

    public String mobile_id;

    public Integer req_flag;

    public Builder() {
    }

    /**
     * 用户id
     */
    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * 手机id
     */
    public Builder mobile_id(String mobile_id) {
      this.mobile_id = mobile_id;
      return this;
    }

    /**
     * 请求标志
     */
    public Builder req_flag(Integer req_flag) {
      this.req_flag = req_flag;
      return this;
    }

    public GetRecommGameIdsReq build() {
      // super.buildUnknownFields() returns the unknown bytes collected on this builder, so a
      // decoded request keeps tags it did not recognise.
      return new GetRecommGameIdsReq(user_id, mobile_id, req_flag, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRecommGameIdsReq extends ProtoAdapter<GetRecommGameIdsReq> {
    ProtoAdapter_GetRecommGameIdsReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRecommGameIdsReq.class);
    }

    public int encodedSize(GetRecommGameIdsReq value) {
      // UINT32 writes req_flag as an unsigned varint, so a negative Java value stands for a number
      // above 2^31-1 and takes five bytes.
      return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.mobile_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.mobile_id) : 0)
          + (value.req_flag != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.req_flag) : 0)
          + value.unknownFields().size();
    }

    public void encode(ProtoWriter writer, GetRecommGameIdsReq value) throws IOException {
      // Writes must cover the same fields as encodedSize, or a length prefix computed from it
      // would not match. Unknown bytes always go last.
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
      if (value.mobile_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mobile_id);
      if (value.req_flag != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.req_flag);
      writer.writeBytes(value.unknownFields());
    }

    public GetRecommGameIdsReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. A repeated tag 1, 2 or 3 overwrites the earlier
      // value through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.mobile_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.req_flag(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read by its wire type and stored on the builder rather than
            // dropped, so re-encoding keeps it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    public GetRecommGameIdsReq redact(GetRecommGameIdsReq value) {
      // Only unknown fields are removed. user_id, mobile_id and req_flag come through unchanged
      // because none of them is marked for redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
