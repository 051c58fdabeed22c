/*
 * Immutable Wire protobuf message with an int32 zone_id and three strings, zone_name, sk and ck,
 * under tags 1 to 4. Its private ProtoAdapter encodes the non-null fields in tag order followed by
 * raw unknown fields, and decodes by feeding each tag into a Builder before calling build().
 * newBuilder() goes the other way, so a received item can be copied and altered. equals, hashCode
 * and toString cover the four fields together with the unknown-field bytes.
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

public final class GameZoneItem extends Message<GameZoneItem, GameZoneItem.Builder> {
  public static final ProtoAdapter<GameZoneItem> ADAPTER = new ProtoAdapter_GameZoneItem();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is filled in automatically; a zone_id or string that is absent from the
   * wire decodes to null.
   */
  public static final Integer DEFAULT_ZONE_ID = 0;

  public static final String DEFAULT_ZONE_NAME = "";

  public static final String DEFAULT_SK = "";

  public static final String DEFAULT_CK = "";

  /**
   * Tags must stay in step with encodedSize, encode and decode in the adapter below.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer zone_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String zone_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sk;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ck;

  public GameZoneItem(Integer zone_id, String zone_name, String sk, String ck) {
    // Used for items built in code, which start with no unknown fields.
    this(zone_id, zone_name, sk, ck, ByteString.EMPTY);
  }

  public GameZoneItem(Integer zone_id, String zone_name, String sk, String ck, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.zone_id = zone_id;
    this.zone_name = zone_name;
    this.sk = sk;
    this.ck = ck;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.zone_id = zone_id;
    builder.zone_name = zone_name;
    builder.sk = sk;
    builder.ck = ck;
    // Carrying the unknown fields over lets an unchanged copy encode to the same bytes as the
    // original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameZoneItem)) return false;
    GameZoneItem o = (GameZoneItem) other;
    // Items that differ only in unknown fields received from the wire are unequal; null fields
    // match only null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(zone_id, o.zone_id)
        && Internal.equals(zone_name, o.zone_name)
        && Internal.equals(sk, o.sk)
        && Internal.equals(ck, o.ck);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The value is cached in the inherited hashCode field, and 0 means not computed yet, so an
    // item whose hash works out to 0 recomputes it each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (zone_id != null ? zone_id.hashCode() : 0);
      result = result * 37 + (zone_name != null ? zone_name.hashCode() : 0);
      result = result * 37 + (sk != null ? sk.hashCode() : 0);
      result = result * 37 + (ck != null ? ck.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (zone_id != null) builder.append(", zone_id=").append(zone_id);
    if (zone_name != null) builder.append(", zone_name=").append(zone_name);
    if (sk != null) builder.append(", sk=").append(sk);
    if (ck != null) builder.append(", ck=").append(ck);
    // The leading ", " of the first present field is replaced by the class name: only zone_id=7
    // yields "GameZoneItem{zone_id=7}", and all-null fields yield "GameZoneItem{}".
    return builder.replace(0, 2, "GameZoneItem{").append('}').toString();
  }

  /**
   * Mutable holder the decoder fills field by field; build() copies the current values into a new
   * immutable item.
   */
  public static final class Builder extends Message.Builder<GameZoneItem, Builder> {
    public Integer zone_id;

    public String zone_name;

    public String sk;

    public String ck;

    public Builder() {
    }

    public Builder zone_id(Integer zone_id) {
      this.zone_id = zone_id;
      return this;
    }

    public Builder zone_name(String zone_name) {
      this.zone_name = zone_name;
      return this;
    }

    public Builder sk(String sk) {
      this.sk = sk;
      return this;
    }

    public Builder ck(String ck) {
      this.ck = ck;
      return this;
    }

    @Override
    public GameZoneItem build() {
      // Unknown fields collected on this builder become the item's unknown-field bytes.
      return new GameZoneItem(zone_id, zone_name, sk, ck, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GameZoneItem extends ProtoAdapter<GameZoneItem> {
    ProtoAdapter_GameZoneItem() {
      super(FieldEncoding.LENGTH_DELIMITED, GameZoneItem.class);
    }

    @Override
    public int encodedSize(GameZoneItem value) {
      // Has to match encode() byte for byte. Example: zone_id 300 takes 1 tag byte and a 2-byte
      // varint, 3 in all; zone_name "ab" takes tag, length and 2 data bytes, 4 in all.
      return (value.zone_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.zone_id) : 0)
          + (value.zone_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.zone_name) : 0)
          + (value.sk != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sk) : 0)
          + (value.ck != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.ck) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameZoneItem value) throws IOException {
      if (value.zone_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.zone_id);
      if (value.zone_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.zone_name);
      if (value.sk != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sk);
      if (value.ck != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ck);
      // Raw unknown bytes are written last, after the four known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameZoneItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag() returns -1; a repeated tag replaces the value read earlier.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.zone_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.zone_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sk(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.ck(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are decoded with the raw adapter for their wire type and kept on the
            // builder instead of being skipped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage so the reader can check that the message ended where its length
      // said it would.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GameZoneItem redact(GameZoneItem value) {
      // Only the unknown fields are removed; zone_id, zone_name, sk and ck all carry over
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
