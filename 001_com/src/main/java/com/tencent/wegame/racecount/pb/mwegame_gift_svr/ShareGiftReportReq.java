/*
 * Holds a protobuf request that carries a user id, a 64-bit game id, a gift id, a gift type and a
 * report type, and converts it to and from wire bytes through the Wire library. Code builds an
 * immutable instance through Builder or a constructor. ADAPTER writes each non-null field with its
 * tag in order 1 to 5, followed by any unknown bytes kept from an earlier decode. decode reads
 * tags until the message ends, fills a Builder and calls build. Equality and hashing cover all
 * five fields plus the unknown bytes.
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

public final class ShareGiftReportReq extends Message<ShareGiftReportReq, ShareGiftReportReq.Builder> {
  public static final ProtoAdapter<ShareGiftReportReq> ADAPTER = new ProtoAdapter_ShareGiftReportReq();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  /**
   * game_id is a Long because tag 2 is INT64; like the other defaults it is not substituted for
   * null anywhere in this class.
   */
  public static final Long DEFAULT_GAME_ID = 0L;

  public static final Integer DEFAULT_GIFT_ID = 0;

  public static final Integer DEFAULT_GIFT_TYPE = 0;

  public static final Integer DEFAULT_REPORT_TYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer report_type;

  public ShareGiftReportReq(String user_id, Long game_id, Integer gift_id, Integer gift_type,
      Integer report_type) {
    // ByteString.EMPTY gives a request built in code no unknown fields.
    this(user_id, game_id, gift_id, gift_type, report_type, ByteString.EMPTY);
  }

  public ShareGiftReportReq(String user_id, Long game_id, Integer gift_id, Integer gift_type,
      Integer report_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.game_id = game_id;
    this.gift_id = gift_id;
    this.gift_type = gift_type;
    this.report_type = report_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.game_id = game_id;
    builder.gift_id = gift_id;
    builder.gift_type = gift_type;
    builder.report_type = report_type;
    // Carrying the unknown fields into the builder lets a copy made through newBuilder keep tags
    // this class cannot read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShareGiftReportReq)) return false;
    ShareGiftReportReq o = (ShareGiftReportReq) other;
    // Unknown fields are compared first, so requests equal in all five known fields still differ
    // if one carries extra bytes.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(gift_id, o.gift_id)
        && Internal.equals(gift_type, o.gift_type)
        && Internal.equals(report_type, o.report_type);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field with 0 as "not computed", and folds
    // unknownFields then each field in order, multiplying by 37 between steps; a null field adds 0
    // but still shifts later terms, so nulls in different places give different hashes in general.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
      result = result * 37 + (gift_type != null ? gift_type.hashCode() : 0);
      result = result * 37 + (report_type != null ? report_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (gift_id != null) builder.append(", gift_id=").append(gift_id);
    if (gift_type != null) builder.append(", gift_type=").append(gift_type);
    if (report_type != null) builder.append(", report_type=").append(report_type);
    // Present fields each add ", name=value", and replace swaps the first two characters for the
    // class name: game_id 7 and report_type 1 give ShareGiftReportReq{game_id=7, report_type=1};
    // with all fields null the builder is empty and the result is ShareGiftReportReq{}.
    return builder.replace(0, 2, "ShareGiftReportReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ShareGiftReportReq, Builder> {
    public String user_id;

    public Long game_id;

    public Integer gift_id;

    public Integer gift_type;

    public Integer report_type;

    public Builder() {
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder gift_id(Integer gift_id) {
      this.gift_id = gift_id;
      return this;
    }

    public Builder gift_type(Integer gift_type) {
      this.gift_type = gift_type;
      return this;
    }

    public Builder report_type(Integer report_type) {
      this.report_type = report_type;
      return this;
    }

    @Override
    public ShareGiftReportReq build() {
      // build checks nothing, so unset fields stay null and are later omitted from the encoded
      // bytes.
      return new ShareGiftReportReq(user_id, game_id, gift_id, gift_type, report_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ShareGiftReportReq extends ProtoAdapter<ShareGiftReportReq> {
    ProtoAdapter_ShareGiftReportReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ShareGiftReportReq.class);
    }

    @Override
    public int encodedSize(ShareGiftReportReq value) {
      // Each present field costs its tag plus its payload: game_id 300 takes 3 bytes (tag and a
      // two-byte varint), gift_id 5 takes 2, and user_id "ab" takes 4 (tag, length, two bytes).
      return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0)
          + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.gift_id) : 0)
          + (value.gift_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.gift_type) : 0)
          + (value.report_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.report_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShareGiftReportReq value) throws IOException {
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      // INT64 is written as a plain varint, so a negative game_id takes the full 10-byte form.
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
      if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.gift_id);
      if (value.gift_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.gift_type);
      if (value.report_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.report_type);
      // Unknown bytes are appended after the five known fields, in the same order encodedSize
      // counts them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShareGiftReportReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 once this message's bytes are used up; if a tag repeats, the later value
      // overwrites the one set before it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.gift_type(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.report_type(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // For any other tag, the wire type is peeked so the raw value can be consumed and
            // kept, leaving the reader at the next tag.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token returned by beginMessage must be handed back here for the reader to leave this
      // message correctly.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ShareGiftReportReq redact(ShareGiftReportReq value) {
      // Only unknown fields are removed; all five known fields, user_id included, are kept as they
      // are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
