/*
 * Wire protobuf request message with two optional byte-string fields, uid under tag 1 and gameid
 * under tag 2. It is created through its Builder or decoded by ADAPTER, which reads each tag into
 * the Builder and then calls build(). Encoding writes each non-null field in tag order, followed
 * by any unknown fields kept from decoding. Null means absent throughout: in encoding, size,
 * equals, hashCode and toString.
 */
package com.tencent.wegame.user.protocol.report;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetStartGameDataReq extends Message<GetStartGameDataReq, GetStartGameDataReq.Builder> {
  public static final ProtoAdapter<GetStartGameDataReq> ADAPTER = new ProtoAdapter_GetStartGameDataReq();

  private static final long serialVersionUID = 0L;

  /**
   * Neither build nor decode applies these defaults, so an unset field stays null rather than
   * becoming an empty ByteString.
   */
  public static final ByteString DEFAULT_UID = ByteString.EMPTY;

  public static final ByteString DEFAULT_GAMEID = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 1
  )
  public final ByteString uid;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 2
  )
  public final ByteString gameid;

  public GetStartGameDataReq(ByteString uid, ByteString gameid) {
    this(uid, gameid, ByteString.EMPTY);
  }

  /**
   * The unknownFields bytes go to Message, which returns them from unknownFields() for encoding
   * and equality; the two-argument constructor passes ByteString.EMPTY.
   */
  public GetStartGameDataReq(ByteString uid, ByteString gameid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.gameid = gameid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.gameid = gameid;
    // Carrying the unknown fields over means a message rebuilt from this builder still re-encodes
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetStartGameDataReq)) return false;
    GetStartGameDataReq o = (GetStartGameDataReq) other;
    // Unknown fields count toward equality, and the two ByteString fields compare by content, with
    // two nulls counting as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(gameid, o.gameid);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed; each null field adds
    // 0 before the next multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (gameid != null ? gameid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (gameid != null) builder.append(", gameid=").append(gameid);
    // Drops the leading ", " of the first part appended; with both fields null the buffer is empty
    // and the output is GetStartGameDataReq{}.
    return builder.replace(0, 2, "GetStartGameDataReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetStartGameDataReq, Builder> {
    public ByteString uid;

    public ByteString gameid;

    public Builder() {
    }

    public Builder uid(ByteString uid) {
      this.uid = uid;
      return this;
    }

    public Builder gameid(ByteString gameid) {
      this.gameid = gameid;
      return this;
    }

    @Override
    public GetStartGameDataReq build() {
      return new GetStartGameDataReq(uid, gameid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetStartGameDataReq extends ProtoAdapter<GetStartGameDataReq> {
    ProtoAdapter_GetStartGameDataReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetStartGameDataReq.class);
    }

    @Override
    public int encodedSize(GetStartGameDataReq value) {
      // Has to match what encode writes: a non-null field costs one tag byte, a length varint and
      // its bytes, so a 3-byte uid takes 1 + 1 + 3 = 5 bytes. An empty but non-null ByteString
      // still costs 2 bytes, while null costs none.
      return (value.uid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.uid) : 0)
          + (value.gameid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.gameid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetStartGameDataReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.uid);
      if (value.gameid != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.gameid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetStartGameDataReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; if tag 1 or 2 appears more than once, the setter keeps the
      // last value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.gameid(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unknown tags keep their wire encoding on the builder, so re-encoding the built
            // message writes them back.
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
    public GetStartGameDataReq redact(GetStartGameDataReq value) {
      // Only unknown fields are removed; uid and gameid are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
