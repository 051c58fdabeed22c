/*
 * A protobuf message type built on the Wire library, with eight optional fields: gift type,
 * subtype and count as int32, three int64 timestamps, a user id string and an opaque byte payload.
 * An instance is immutable. Callers set fields on the nested Builder and call build(), and
 * newBuilder() copies an instance back into a Builder for edits. The private adapter turns
 * instances into and out of protobuf bytes under tags 1 to 8, and it keeps any fields it does not
 * recognise so that re-encoding does not lose them.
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

public final class InnerUserDailyLotteryInfo extends Message<InnerUserDailyLotteryInfo, InnerUserDailyLotteryInfo.Builder> {
  /**
   * Single shared adapter that does all encoding, decoding and redaction for this type; the
   * constructor passes it to Message so the inherited serialization methods route through it.
   */
  public static final ProtoAdapter<InnerUserDailyLotteryInfo> ADAPTER = new ProtoAdapter_InnerUserDailyLotteryInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors, build() and decode() never apply these DEFAULT_ constants, so an unset or
   * absent field stays null and readers must substitute a default themselves.
   */
  public static final Integer DEFAULT_GIFT_TYPE = 0;

  public static final Integer DEFAULT_GIFT_SUBTYPE = 0;

  public static final Long DEFAULT_CREATE_TIME = 0L;

  public static final Long DEFAULT_ACTIVATE_TIME = 0L;

  public static final Long DEFAULT_GOT_TIME = 0L;

  public static final String DEFAULT_USER_ID = "";

  public static final Integer DEFAULT_GIFT_NUM = 0;

  public static final ByteString DEFAULT_LOTTERY_PARAMS = ByteString.EMPTY;

  /**
   * The tag numbers are the field identities on the wire; renumbering a field makes
   * already-encoded data decode into the wrong field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_subtype;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long create_time;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long activate_time;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long got_time;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_num;

  /**
   * Carried as raw bytes; nothing in this class looks inside them.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString lottery_params;

  /**
   * For messages created in code rather than decoded; it starts with no unknown fields.
   */
  public InnerUserDailyLotteryInfo(Integer gift_type, Integer gift_subtype, Long create_time, Long activate_time, Long got_time, String user_id, Integer gift_num, ByteString lottery_params) {
    this(gift_type, gift_subtype, create_time, activate_time, got_time, user_id, gift_num, lottery_params, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, and null is allowed for every field and means the field is
   * absent from the encoding.
   */
  public InnerUserDailyLotteryInfo(Integer gift_type, Integer gift_subtype, Long create_time, Long activate_time, Long got_time, String user_id, Integer gift_num, ByteString lottery_params, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.gift_type = gift_type;
    this.gift_subtype = gift_subtype;
    this.create_time = create_time;
    this.activate_time = activate_time;
    this.got_time = got_time;
    this.user_id = user_id;
    this.gift_num = gift_num;
    this.lottery_params = lottery_params;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.gift_type = gift_type;
    builder.gift_subtype = gift_subtype;
    builder.create_time = create_time;
    builder.activate_time = activate_time;
    builder.got_time = got_time;
    builder.user_id = user_id;
    builder.gift_num = gift_num;
    builder.lottery_params = lottery_params;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InnerUserDailyLotteryInfo)) return false;
    InnerUserDailyLotteryInfo o = (InnerUserDailyLotteryInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(gift_type, o.gift_type)
        && Internal.equals(gift_subtype, o.gift_subtype)
        && Internal.equals(create_time, o.create_time)
        && Internal.equals(activate_time, o.activate_time)
        && Internal.equals(got_time, o.got_time)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(gift_num, o.gift_num)
        && Internal.equals(lottery_params, o.lottery_params);
  }

  @Override
  public int hashCode() {
    // The hash is cached in Message's hashCode field, and 0 means not yet computed, so a message
    // whose hash works out to exactly 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 before adding the next field's hash, with 0
      // for null; for example, an unknown-field hash u and gift_type 3 give u*37+3 before
      // gift_subtype is added.
      result = result * 37 + (gift_type != null ? gift_type.hashCode() : 0);
      result = result * 37 + (gift_subtype != null ? gift_subtype.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (activate_time != null ? activate_time.hashCode() : 0);
      result = result * 37 + (got_time != null ? got_time.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (gift_num != null ? gift_num.hashCode() : 0);
      result = result * 37 + (lottery_params != null ? lottery_params.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are listed, each one prefixed with ", ".
    StringBuilder builder = new StringBuilder();
    if (gift_type != null) builder.append(", gift_type=").append(gift_type);
    if (gift_subtype != null) builder.append(", gift_subtype=").append(gift_subtype);
    if (create_time != null) builder.append(", create_time=").append(create_time);
    if (activate_time != null) builder.append(", activate_time=").append(activate_time);
    if (got_time != null) builder.append(", got_time=").append(got_time);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (gift_num != null) builder.append(", gift_num=").append(gift_num);
    if (lottery_params != null) builder.append(", lottery_params=").append(lottery_params);
    // replace(0, 2, ...) swaps the first ", " for the class name; with every field null the
    // builder is empty and the result is "InnerUserDailyLotteryInfo{}".
    return builder.replace(0, 2, "InnerUserDailyLotteryInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_InnerUserDailyLotteryInfo extends ProtoAdapter<InnerUserDailyLotteryInfo> {
    ProtoAdapter_InnerUserDailyLotteryInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, InnerUserDailyLotteryInfo.class);
    }

    @Override
    public int encodedSize(InnerUserDailyLotteryInfo value) {
      // This total must equal what encode() writes, byte for byte, so both use the same null
      // checks and tags and both count the raw unknown-field bytes.
      return (value.gift_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.gift_type) : 0)
          + (value.gift_subtype != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_subtype) : 0)
          + (value.create_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.create_time) : 0)
          + (value.activate_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.activate_time) : 0)
          + (value.got_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.got_time) : 0)
          + (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.user_id) : 0)
          + (value.gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.gift_num) : 0)
          + (value.lottery_params != null ? ProtoAdapter.BYTES.encodedSizeWithTag(8, value.lottery_params) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InnerUserDailyLotteryInfo value) throws IOException {
      // Null fields are skipped entirely rather than written as zero, which is how absence
      // survives a round trip.
      if (value.gift_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.gift_type);
      if (value.gift_subtype != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_subtype);
      if (value.create_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.create_time);
      if (value.activate_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.activate_time);
      if (value.got_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.got_time);
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.user_id);
      if (value.gift_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.gift_num);
      if (value.lottery_params != null) ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.lottery_params);
      // Unknown fields go last as their original raw bytes, so data from fields this class does
      // not know is kept on re-encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InnerUserDailyLotteryInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage() must be handed back to endMessage() so the reader stops at
      // this message's boundary.
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message; if a tag appears twice, the setter call
      // for the later value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.gift_type(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.gift_subtype(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.create_time(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.activate_time(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.got_time(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.gift_num(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.lottery_params(ProtoAdapter.BYTES.decode(reader)); break;
          // An unrecognised tag is read with the raw adapter for its wire encoding and stored,
          // rather than making the decode fail.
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
    public InnerUserDailyLotteryInfo redact(InnerUserDailyLotteryInfo value) {
      // No field here is marked for redaction, so redacting only drops the unknown fields and
      // keeps every known value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging object with public fields and chaining setters; a Builder returned by
   * newBuilder() already holds a copy of an existing message.
   */
  public static final class Builder extends Message.Builder<InnerUserDailyLotteryInfo, Builder> {
    public Integer gift_type;

    public Integer gift_subtype;

    public Long create_time;

    public Long activate_time;

    public Long got_time;

    public String user_id;

    public Integer gift_num;

    public ByteString lottery_params;

    public Builder gift_type(Integer gift_type) {
      this.gift_type = gift_type;
      return this;
    }

    public Builder gift_subtype(Integer gift_subtype) {
      this.gift_subtype = gift_subtype;
      return this;
    }

    public Builder create_time(Long create_time) {
      this.create_time = create_time;
      return this;
    }

    public Builder activate_time(Long activate_time) {
      this.activate_time = activate_time;
      return this;
    }

    public Builder got_time(Long got_time) {
      this.got_time = got_time;
      return this;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder gift_num(Integer gift_num) {
      this.gift_num = gift_num;
      return this;
    }

    public Builder lottery_params(ByteString lottery_params) {
      this.lottery_params = lottery_params;
      return this;
    }

    @Override
    public InnerUserDailyLotteryInfo build() {
      // No field is required, so any combination of nulls builds; the unknown fields collected
      // through addUnknownField(s) are attached here.
      return new InnerUserDailyLotteryInfo(gift_type, gift_subtype, create_time, activate_time, got_time, user_id, gift_num, lottery_params, super.buildUnknownFields());
    }
  }
}
