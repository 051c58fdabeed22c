/*
 * Wire protobuf request message with three optional int32 values, game_id, area and platid, under
 * tags 1 to 3. Instances are immutable: newBuilder() copies the values into a Builder whose
 * setters chain, and build() makes a new message that includes the collected unknown fields. The
 * nested adapter computes the size, writes and reads the wire form. Unrecognised tags are kept as
 * unknown fields rather than dropped.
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

public final class QueryGameZoneReq extends Message<QueryGameZoneReq, QueryGameZoneReq.Builder> {

  public static final ProtoAdapter<QueryGameZoneReq> ADAPTER = new ProtoAdapter_QueryGameZoneReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not substituted by the constructor or the decoder. An absent field stays
   * null, so code that wants 0 has to apply the constant itself.
   */
  public static final Integer DEFAULT_GAME_ID = 0;

  public static final Integer DEFAULT_AREA = 0;

  public static final Integer DEFAULT_PLATID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer game_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer area;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer platid;

  public QueryGameZoneReq(Integer game_id, Integer area, Integer platid) {
    this(game_id, area, platid, ByteString.EMPTY);
  }

  public QueryGameZoneReq(Integer game_id, Integer area, Integer platid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_id = game_id;
    this.area = area;
    this.platid = platid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_id = game_id;
    builder.area = area;
    builder.platid = platid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QueryGameZoneReq)) return false;
    QueryGameZoneReq o = (QueryGameZoneReq) other;
    // Unknown bytes take part in equality. Internal.equals lets two null fields match, while a
    // null field and one holding 0 do not.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(area, o.area)
        && Internal.equals(platid, o.platid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Null fields add 0 to the running total. The result is cached in the inherited hashCode
      // field, and 0 means it has not been computed, so a true hash of 0 is recomputed on every
      // call.
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (area != null ? area.hashCode() : 0);
      result = result * 37 + (platid != null ? platid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are printed, and the first ", " is swapped for the class name. A
    // message with only game_id 7 prints as "QueryGameZoneReq{game_id=7}"; with every field null
    // it prints "QueryGameZoneReq{}".
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (area != null) builder.append(", area=").append(area);
    if (platid != null) builder.append(", platid=").append(platid);
    return builder.replace(0, 2, "QueryGameZoneReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QueryGameZoneReq, Builder> {
    public Integer game_id;

    public Integer area;

    public Integer platid;

    /**
     * No setup is needed: every field starts null and is left out of encoding unless set.
     */
    public Builder() {
    }

    public Builder game_id(Integer game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder area(Integer area) {
      this.area = area;
      return this;
    }

    public Builder platid(Integer platid) {
      this.platid = platid;
      return this;
    }

    @Override
    public QueryGameZoneReq build() {
      return new QueryGameZoneReq(game_id, area, platid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QueryGameZoneReq extends ProtoAdapter<QueryGameZoneReq> {
    public ProtoAdapter_QueryGameZoneReq() {
      super(FieldEncoding.LENGTH_DELIMITED, QueryGameZoneReq.class);
    }

    @Override
    public int encodedSize(QueryGameZoneReq value) {
      // For game_id 1 the cost is one key byte plus one varint byte, 2 bytes. For area 300 it is
      // one key byte plus a two-byte varint, 3 bytes. With platid null and no unknown fields the
      // total is 5. A negative int32 takes a ten-byte varint.
      return (value.game_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.game_id) : 0)
          + (value.area != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.area) : 0)
          + (value.platid != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.platid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QueryGameZoneReq value) throws IOException {
      // Fields are written in tag order and each null one is skipped, matching encodedSize. The
      // kept unknown bytes follow them.
      if (value.game_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.game_id);
      if (value.area != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.area);
      if (value.platid != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.platid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QueryGameZoneReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // -1 marks the end of the message. A repeated tag overwrites the earlier value, so the last
      // occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.area(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.platid(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Other tags are read raw by their wire type and stored in the builder, so encode
            // writes them back unchanged.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public QueryGameZoneReq redact(QueryGameZoneReq value) {
      // No field is marked for redaction, so redacting only clears the unknown fields and keeps
      // all three values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
