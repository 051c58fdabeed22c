/*
 * Holds the request for one page of benefit games and converts it to and from protobuf bytes. A
 * caller fills a Builder, and build() produces an immutable message. ADAPTER writes each non-null
 * field under its tag, 1 to 5, followed by any unknown-field bytes. Decode reverses this by
 * feeding each tag back into a fresh Builder. Unset fields stay null and are left out of the
 * encoding, the size count and toString, while equals and hashCode cover all five fields plus the
 * unknown bytes.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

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
 * 游戏福利_获取福利游戏列表
 */
public final class GetBenefitGameReq extends Message<GetBenefitGameReq, GetBenefitGameReq.Builder> {
  /**
   * Shared codec handed to Message in the constructor; it alone defines the wire layout of tags 1
   * to 5 for this type.
   */
  public static final ProtoAdapter<GetBenefitGameReq> ADAPTER = new ProtoAdapter_GetBenefitGameReq();

  private static final long serialVersionUID = 0L;

  /**
   * Zero-value defaults for the fields; decode never applies them, so a field missing from the
   * bytes comes back null and callers must check before unboxing.
   */
  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  public static final Integer DEFAULT_START_INDEX = 0;

  public static final Integer DEFAULT_PAGE_SIZE = 0;

  public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

  public static final Integer DEFAULT_MIDDLE_FLAG = 0;

  /**
   * 用户ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  /**
   * 起始偏移
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer start_index;

  /**
   * 分页大小
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer page_size;

  /**
   * 账号类型
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer account_type;

  /**
   * 游戏中间页标志
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer middle_flag;

  /**
   * For callers with no unknown fields to carry; delegates with ByteString.EMPTY.
   */
  public GetBenefitGameReq(ByteString user_id, Integer start_index, Integer page_size,
      Integer account_type, Integer middle_flag) {
    this(user_id, start_index, page_size, account_type, middle_flag, ByteString.EMPTY);
  }

  /**
   * Used by build(); values are stored as given, with no range or null checks, and a null means
   * the field is absent on the wire.
   */
  public GetBenefitGameReq(ByteString user_id, Integer start_index, Integer page_size,
      Integer account_type, Integer middle_flag, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.start_index = start_index;
    this.page_size = page_size;
    this.account_type = account_type;
    this.middle_flag = middle_flag;
  }

  /**
   * Seeds a Builder with every value and the unknown bytes, so an unchanged builder builds an
   * equal message; redact depends on this before it strips the unknown part.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.start_index = start_index;
    builder.page_size = page_size;
    builder.account_type = account_type;
    builder.middle_flag = middle_flag;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBenefitGameReq)) return false;
    GetBenefitGameReq o = (GetBenefitGameReq) other;
    // Unknown bytes take part in equality, so two requests with identical known fields but
    // different extra tags compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(start_index, o.start_index)
        && Internal.equals(page_size, o.page_size)
        && Internal.equals(account_type, o.account_type)
        && Internal.equals(middle_flag, o.middle_flag);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really is 0 is recomputed on each call and gives the same value, since
    // the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and then adds the next field's hash, with
      // null adding 0; so start_index=1,page_size=2 and start_index=2,page_size=1 hash
      // differently.
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
      result = result * 37 + (page_size != null ? page_size.hashCode() : 0);
      result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
      result = result * 37 + (middle_flag != null ? middle_flag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (start_index != null) builder.append(", start_index=").append(start_index);
    if (page_size != null) builder.append(", page_size=").append(page_size);
    if (account_type != null) builder.append(", account_type=").append(account_type);
    if (middle_flag != null) builder.append(", middle_flag=").append(middle_flag);
    // Every present field adds a leading ", ", and replace swaps the first one for the class
    // prefix; e.g. start_index=0 and page_size=20 give GetBenefitGameReq{start_index=0,
    // page_size=20}, and an all-null request gives GetBenefitGameReq{}.
    return builder.replace(0, 2, "GetBenefitGameReq{").append('}').toString();
  }

  /**
   * Mutable holder with public fields and chaining setters; nothing is validated until build(),
   * and the same Builder can be built more than once.
   */
  public static final class Builder extends Message.Builder<GetBenefitGameReq, Builder> {
    public ByteString user_id;

    public Integer start_index;

    public Integer page_size;

    public Integer account_type;

    public Integer middle_flag;

    public Builder() {
    }

    /**
     * 用户ID
     */
    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * 起始偏移
     */
    public Builder start_index(Integer start_index) {
      this.start_index = start_index;
      return this;
    }

    /**
     * 分页大小
     */
    public Builder page_size(Integer page_size) {
      this.page_size = page_size;
      return this;
    }

    /**
     * 账号类型
     */
    public Builder account_type(Integer account_type) {
      this.account_type = account_type;
      return this;
    }

    /**
     * 游戏中间页标志
     */
    public Builder middle_flag(Integer middle_flag) {
      this.middle_flag = middle_flag;
      return this;
    }

    @Override
    public GetBenefitGameReq build() {
      // buildUnknownFields returns whatever addUnknownField collected during decode or newBuilder
      // copied in.
      return new GetBenefitGameReq(user_id, start_index, page_size, account_type, middle_flag, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBenefitGameReq extends ProtoAdapter<GetBenefitGameReq> {
    ProtoAdapter_GetBenefitGameReq() {
      // LENGTH_DELIMITED because an instance is embedded in other messages as a length-prefixed
      // block.
      super(FieldEncoding.LENGTH_DELIMITED, GetBenefitGameReq.class);
    }

    @Override
    public int encodedSize(GetBenefitGameReq value) {
      // Must count exactly the bytes encode writes, field for field, because the length prefix of
      // an enclosing message is taken from this sum.
      return (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.start_index) : 0)
          + (value.page_size != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.page_size) : 0)
          + (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.account_type) : 0)
          + (value.middle_flag != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.middle_flag) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBenefitGameReq value) throws IOException {
      // Fields go out in tag order with nulls skipped, then the unknown bytes verbatim; decode
      // dispatches on tags, so it does not depend on this order.
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
      if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_index);
      if (value.page_size != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.page_size);
      if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.account_type);
      if (value.middle_flag != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.middle_flag);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBenefitGameReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage to close this message's read.
      long token = reader.beginMessage();
      // nextTag yields -1 at the end of this message; a tag that appears twice is simply set
      // again, so its last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.start_index(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.page_size(ProtoAdapter.INT32.decode(reader)); break;
          // account_type arrives as UINT32 but is held in a signed Integer, so a wire value above
          // 2147483647 reads as negative, e.g. 4294967295 becomes -1.
          case 4: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.middle_flag(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw by their wire encoding and kept, so re-encoding
            // reproduces them.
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
    public GetBenefitGameReq redact(GetBenefitGameReq value) {
      // No field carries a redaction mark, so redaction keeps all five values and drops only the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
