/*
 * Holds a gift record of four optional int32 values (tags 1 to 4) and converts it to and from
 * protobuf wire format through the Wire library. Instances are immutable. To change one, a caller
 * runs newBuilder, sets fields on the Builder and calls build, and the nested adapter's decode
 * fills a Builder the same way. A null field is left out on encode, and tags the adapter does not
 * know are kept as unknownFields bytes, so decode followed by encode writes them back.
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

public final class GiftGotInfo extends Message<GiftGotInfo, GiftGotInfo.Builder> {
  /**
   * Single codec for this type; the constructor hands it to Message, so it is what serialises
   * every instance.
   */
  public static final ProtoAdapter<GiftGotInfo> ADAPTER = new ProtoAdapter_GiftGotInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are only declared: the constructors, Builder and decode leave an absent field
   * null rather than applying them, so readers of the fields must handle null.
   */
  public static final Integer DEFAULT_GIFTID = 0;

  public static final Integer DEFAULT_RET = 0;

  public static final Integer DEFAULT_VALID = 0;

  public static final Integer DEFAULT_GOT_FLAG = 0;

  /**
   * 礼包id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer giftid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ret;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer valid;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer got_flag;

  /**
   * Form for messages made in code, which carry no unknown fields.
   */
  public GiftGotInfo(Integer giftid, Integer ret, Integer valid, Integer got_flag) {
    this(giftid, ret, valid, got_flag, ByteString.EMPTY);
  }

  public GiftGotInfo(Integer giftid, Integer ret, Integer valid, Integer got_flag,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.giftid = giftid;
    this.ret = ret;
    this.valid = valid;
    this.got_flag = got_flag;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.giftid = giftid;
    builder.ret = ret;
    builder.valid = valid;
    builder.got_flag = got_flag;
    // Copying unknownFields too means build() on an untouched builder returns a message equal to
    // this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GiftGotInfo)) return false;
    GiftGotInfo o = (GiftGotInfo) other;
    // Two messages differ when their unknown-field bytes differ even if all four known fields
    // match; Internal.equals counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(giftid, o.giftid)
        && Internal.equals(ret, o.ret)
        && Internal.equals(valid, o.valid)
        && Internal.equals(got_flag, o.got_flag);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really comes out as 0 is recomputed on each call, which still gives the
    // same answer because the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (giftid != null ? giftid.hashCode() : 0);
      result = result * 37 + (ret != null ? ret.hashCode() : 0);
      result = result * 37 + (valid != null ? valid.hashCode() : 0);
      result = result * 37 + (got_flag != null ? got_flag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (giftid != null) builder.append(", giftid=").append(giftid);
    if (ret != null) builder.append(", ret=").append(ret);
    if (valid != null) builder.append(", valid=").append(valid);
    if (got_flag != null) builder.append(", got_flag=").append(got_flag);
    // Each present field is appended after ", ", and replace(0, 2, ...) swaps the first separator
    // for the prefix; with every field null the buffer is empty, replace clamps its range, and the
    // result is GiftGotInfo{}.
    return builder.replace(0, 2, "GiftGotInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GiftGotInfo, Builder> {
    public Integer giftid;

    public Integer ret;

    public Integer valid;

    public Integer got_flag;

    public Builder() {
    }

    /**
     * 礼包id
     */
    public Builder giftid(Integer giftid) {
      this.giftid = giftid;
      return this;
    }

    public Builder ret(Integer ret) {
      this.ret = ret;
      return this;
    }

    public Builder valid(Integer valid) {
      this.valid = valid;
      return this;
    }

    public Builder got_flag(Integer got_flag) {
      this.got_flag = got_flag;
      return this;
    }

    @Override
    public GiftGotInfo build() {
      // Nothing is required or checked, so an all-null builder yields a valid empty message
      // carrying whatever unknown fields were collected.
      return new GiftGotInfo(giftid, ret, valid, got_flag, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GiftGotInfo extends ProtoAdapter<GiftGotInfo> {
    ProtoAdapter_GiftGotInfo() {
      // LENGTH_DELIMITED makes this message be written as a length-prefixed field when nested in
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, GiftGotInfo.class);
    }

    @Override
    public int encodedSize(GiftGotInfo value) {
      // Must add up to exactly the bytes encode writes. For example giftid = 300 alone costs 1 tag
      // byte plus a 2-byte varint, 3 bytes; a negative int32 such as ret = -1 costs 1 + 10 bytes,
      // since protobuf sign-extends it to 64 bits.
      return (value.giftid != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.giftid) : 0)
          + (value.ret != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.ret) : 0)
          + (value.valid != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.valid) : 0)
          + (value.got_flag != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.got_flag) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GiftGotInfo value) throws IOException {
      if (value.giftid != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.giftid);
      if (value.ret != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ret);
      if (value.valid != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.valid);
      if (value.got_flag != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.got_flag);
      // Unknown fields follow the known ones as raw bytes, so tags this class does not model are
      // passed on unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GiftGotInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must go back to endMessage so the reader checks it stopped exactly at this
      // message's end.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; a tag seen twice simply
      // overwrites the builder value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.giftid(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.ret(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.valid(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.got_flag(ProtoAdapter.INT32.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire type and stored, so
          // they end up in unknownFields and are re-encoded.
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
    public GiftGotInfo redact(GiftGotInfo value) {
      // Redaction only drops unknown fields; no known field is marked for redaction, so all four
      // values are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
