/*
 * Defines an immutable protobuf message of seven optional fields: three strings and four signed
 * 64-bit integers, on tags 1 to 7. Values are set on the mutable Builder, frozen by build, and
 * converted to and from bytes by the shared ADAPTER. A null field means the tag is absent from the
 * encoding. Unrecognised tags are carried as unknown fields through decode, newBuilder and encode,
 * and are dropped only by redact.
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

public final class UserPhoneBindInfo extends Message<UserPhoneBindInfo, UserPhoneBindInfo.Builder> {
  public static final ProtoAdapter<UserPhoneBindInfo> ADAPTER = new ProtoAdapter_UserPhoneBindInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_PHONE_NUM = "";

  public static final Long DEFAULT_UPDATE_TIME = 0L;

  public static final Long DEFAULT_SEND_UPDATE_TIME = 0L;

  public static final Long DEFAULT_BIND_UPDATE_TIME = 0L;

  public static final Long DEFAULT_CHECK_UPDATE_TIME = 0L;

  /**
   * Although the name suggests a count, this field is a string on the wire (tag 7), so any numeric
   * meaning is left to the caller.
   */
  public static final String DEFAULT_SEND_CODE_DAILY_COUNT = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String user_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String phone_num;

  /**
   * INT64 is a plain varint, not zigzag, so a negative value always takes 10 bytes after its tag,
   * while small non-negative values take one.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
  )
  public final Long update_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 4
  )
  public final Long send_update_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 5
  )
  public final Long bind_update_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 6
  )
  public final Long check_update_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 7
  )
  public final String send_code_daily_count;

  /**
   * Convenience form that attaches no unknown fields.
   */
  public UserPhoneBindInfo(String user_id, String phone_num, Long update_time,
      Long send_update_time, Long bind_update_time, Long check_update_time,
      String send_code_daily_count) {
    this(user_id, phone_num, update_time, send_update_time, bind_update_time, check_update_time, send_code_daily_count, ByteString.EMPTY);
  }

  /**
   * Any argument may be null. The encoder then skips that tag, and toString omits it.
   */
  public UserPhoneBindInfo(String user_id, String phone_num, Long update_time,
      Long send_update_time, Long bind_update_time, Long check_update_time,
      String send_code_daily_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.phone_num = phone_num;
    this.update_time = update_time;
    this.send_update_time = send_update_time;
    this.bind_update_time = bind_update_time;
    this.check_update_time = check_update_time;
    this.send_code_daily_count = send_code_daily_count;
  }

  /**
   * The copy includes the unknown fields, so a message edited through its builder and rebuilt
   * still re-encodes tags this class does not know.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.phone_num = phone_num;
    builder.update_time = update_time;
    builder.send_update_time = send_update_time;
    builder.bind_update_time = bind_update_time;
    builder.check_update_time = check_update_time;
    builder.send_code_daily_count = send_code_daily_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserPhoneBindInfo)) return false;
    UserPhoneBindInfo o = (UserPhoneBindInfo) other;
    // Unknown fields take part in equality. Two messages with identical known fields but different
    // extra bytes compare unequal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(phone_num, o.phone_num)
        && Internal.equals(update_time, o.update_time)
        && Internal.equals(send_update_time, o.send_update_time)
        && Internal.equals(bind_update_time, o.bind_update_time)
        && Internal.equals(check_update_time, o.check_update_time)
        && Internal.equals(send_code_daily_count, o.send_code_daily_count);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning "not computed". Each null field
    // contributes 0 before the next multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (phone_num != null ? phone_num.hashCode() : 0);
      result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
      result = result * 37 + (send_update_time != null ? send_update_time.hashCode() : 0);
      result = result * 37 + (bind_update_time != null ? bind_update_time.hashCode() : 0);
      result = result * 37 + (check_update_time != null ? check_update_time.hashCode() : 0);
      result = result * 37 + (send_code_daily_count != null ? send_code_daily_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are appended, each with a leading ", ". With only phone_num "X" set,
    // this becomes "UserPhoneBindInfo{phone_num=X}". With nothing set, replacing the empty range
    // yields "UserPhoneBindInfo{}".
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (phone_num != null) builder.append(", phone_num=").append(phone_num);
    if (update_time != null) builder.append(", update_time=").append(update_time);
    if (send_update_time != null) builder.append(", send_update_time=").append(send_update_time);
    if (bind_update_time != null) builder.append(", bind_update_time=").append(bind_update_time);
    if (check_update_time != null) builder.append(", check_update_time=").append(check_update_time);
    if (send_code_daily_count != null) builder.append(", send_code_daily_count=").append(send_code_daily_count);
    return builder.replace(0, 2, "UserPhoneBindInfo{").append('}').toString();
  }

  /**
   * Fields can be assigned directly or through the chained setters. Nothing is checked until
   * build.
   */
  public static final class Builder extends Message.Builder<UserPhoneBindInfo, Builder> {
    public String user_id;

    public String phone_num;

    public Long update_time;

    public Long send_update_time;

    public Long bind_update_time;

    public Long check_update_time;

    public String send_code_daily_count;

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder phone_num(String phone_num) {
      this.phone_num = phone_num;
      return this;
    }

    public Builder update_time(Long update_time) {
      this.update_time = update_time;
      return this;
    }

    public Builder send_update_time(Long send_update_time) {
      this.send_update_time = send_update_time;
      return this;
    }

    public Builder bind_update_time(Long bind_update_time) {
      this.bind_update_time = bind_update_time;
      return this;
    }

    public Builder check_update_time(Long check_update_time) {
      this.check_update_time = check_update_time;
      return this;
    }

    public Builder send_code_daily_count(String send_code_daily_count) {
      this.send_code_daily_count = send_code_daily_count;
      return this;
    }

    @Override
    public UserPhoneBindInfo build() {
      // No field is required, so build never throws, and fields left unset stay null rather than
      // taking the DEFAULT_ constants.
      return new UserPhoneBindInfo(user_id, phone_num, update_time, send_update_time, bind_update_time, check_update_time, send_code_daily_count, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserPhoneBindInfo extends ProtoAdapter<UserPhoneBindInfo> {
    ProtoAdapter_UserPhoneBindInfo() {
      // LENGTH_DELIMITED: when this message is nested in another, it is written as a
      // length-prefixed block whose length comes from encodedSize.
      super(FieldEncoding.LENGTH_DELIMITED, UserPhoneBindInfo.class);
    }

    @Override
    public int encodedSize(UserPhoneBindInfo value) {
      // This method must stay in step with encode: the same null checks, tags and adapters.
      // Otherwise the length prefix written for a nested message would not match the bytes that
      // follow.
      int size = 0;
      size += value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0;
      size += value.phone_num != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone_num) : 0;
      // For example, update_time 0 costs 1 key byte plus 1 value byte, which is 2, while -1 costs
      // 1 plus 10, which is 11.
      size += value.update_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.update_time) : 0;
      size += value.send_update_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.send_update_time) : 0;
      size += value.bind_update_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.bind_update_time) : 0;
      size += value.check_update_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.check_update_time) : 0;
      size += value.send_code_daily_count != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.send_code_daily_count) : 0;
      // Unknown fields are stored already encoded, so their raw byte count is added as is.
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, UserPhoneBindInfo value) throws IOException {
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      if (value.phone_num != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone_num);
      if (value.update_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.update_time);
      if (value.send_update_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.send_update_time);
      if (value.bind_update_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.bind_update_time);
      if (value.check_update_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.check_update_time);
      if (value.send_code_daily_count != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.send_code_daily_count);
      // Unknown fields are written last, after all known tags, in the order they were collected.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserPhoneBindInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If a tag appears more than once, each setter call overwrites the last, so the final
      // occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.phone_num(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.update_time(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.send_update_time(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.bind_update_time(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.check_update_time(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.send_code_daily_count(ProtoAdapter.STRING.decode(reader)); break;
          // Tags other than 1 to 7 are decoded by their wire type and stored, not discarded.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message scope opened by beginMessage. The returned token must be the one passed
      // here.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserPhoneBindInfo redact(UserPhoneBindInfo value) {
      // No field is marked for redaction, so user_id, phone_num and the rest are returned intact.
      // Only the unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
