/*
 * Carries a single optional signed game id as an immutable Wire protobuf request message.
 * Instances come from the Builder or from the nested adapter's decode. The adapter writes the id
 * as field 1 only when it is set, followed by any unknown fields kept from decoding. No field is
 * required, so build() never fails, and a message with a null id encodes to just its unknown
 * fields, possibly zero bytes.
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

public final class CheckGameGetAllZoneRoleReq extends Message<CheckGameGetAllZoneRoleReq, CheckGameGetAllZoneRoleReq.Builder> {
  public static final ProtoAdapter<CheckGameGetAllZoneRoleReq> ADAPTER = new ProtoAdapter_CheckGameGetAllZoneRoleReq();

  private static final long serialVersionUID = 0L;

  /**
   * Default a protobuf reader would assume when game_id is absent; this class keeps null instead
   * and does not fill the default in.
   */
  public static final Integer DEFAULT_GAME_ID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer game_id;

  /**
   * Convenience constructor that starts with no unknown fields.
   */
  public CheckGameGetAllZoneRoleReq(Integer game_id) {
    this(game_id, ByteString.EMPTY);
  }

  public CheckGameGetAllZoneRoleReq(Integer game_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id = game_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckGameGetAllZoneRoleReq)) return false;
    CheckGameGetAllZoneRoleReq o = (CheckGameGetAllZoneRoleReq) other;
    // Two null game_id values compare equal through Internal.equals, while two messages that
    // differ only in unknown fields are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (game_id != null) builder.append(", game_id=").append(game_id);
    // With game_id null the buffer is empty; StringBuilder.replace clamps the end to the length,
    // so the result is CheckGameGetAllZoneRoleReq{} rather than an exception.
    return builder.replace(0, 2, "CheckGameGetAllZoneRoleReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckGameGetAllZoneRoleReq, Builder> {
    public Integer game_id;

    public Builder game_id(Integer game_id) {
      this.game_id = game_id;
      return this;
    }

    @Override
    public CheckGameGetAllZoneRoleReq build() {
      return new CheckGameGetAllZoneRoleReq(game_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckGameGetAllZoneRoleReq extends ProtoAdapter<CheckGameGetAllZoneRoleReq> {
    ProtoAdapter_CheckGameGetAllZoneRoleReq() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckGameGetAllZoneRoleReq.class);
    }

    @Override
    public int encodedSize(CheckGameGetAllZoneRoleReq value) {
      // Zero for a null id; e.g. game_id=5 costs 2 bytes (key plus one-byte varint), while a
      // negative id is sign-extended to a 10-byte varint under INT32.
      return (value.game_id != null ? INT32.encodedSizeWithTag(1, value.game_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckGameGetAllZoneRoleReq value) throws IOException {
      if (value.game_id != null) INT32.encodeWithTag(writer, 1, value.game_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckGameGetAllZoneRoleReq decode(ProtoReader reader) throws IOException {
      // Decode fills a Builder rather than the message, so missing fields stay null and unknown
      // tags can be collected before build().
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(INT32.decode(reader)); break;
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
    public CheckGameGetAllZoneRoleReq redact(CheckGameGetAllZoneRoleReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
