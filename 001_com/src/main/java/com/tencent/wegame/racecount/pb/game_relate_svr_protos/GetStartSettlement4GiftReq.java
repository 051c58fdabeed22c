/*
 * Models a request message carrying two required fields, a byte-string user id and a signed 64-bit
 * game id, and converts it to and from the protobuf wire format through the Wire library. The
 * Builder collects values, and build() refuses to create an instance unless both are set. The
 * private adapter's decode feeds each tag into a Builder and ends with build(), so decoded
 * messages meet the same rule. Encoding writes tag 1, then tag 2, then any unknown fields kept
 * from decoding.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetStartSettlement4GiftReq extends Message<GetStartSettlement4GiftReq, GetStartSettlement4GiftReq.Builder> {
  public static final ProtoAdapter<GetStartSettlement4GiftReq> ADAPTER = new ProtoAdapter_GetStartSettlement4GiftReq();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are not applied anywhere in this class; since both fields are required, neither can
   * be absent in a built message.
   */
  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  public static final Long DEFAULT_GAME_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString user_id;

  /**
   * INT64 is written as a plain varint, so a negative game id takes the full ten-byte varint
   * length on the wire.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long game_id;

  /**
   * Leaves unknown fields empty; the constructors do not check for null fields, and only
   * Builder.build() does.
   */
  public GetStartSettlement4GiftReq(ByteString user_id, Long game_id) {
    this(user_id, game_id, ByteString.EMPTY);
  }

  public GetStartSettlement4GiftReq(ByteString user_id, Long game_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.game_id = game_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.game_id = game_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetStartSettlement4GiftReq)) return false;
    GetStartSettlement4GiftReq o = (GetStartSettlement4GiftReq) other;
    // Both fields are compared with plain equals, relying on the non-null values that build()
    // guarantees; unknown fields are part of equality too.
    return unknownFields().equals(o.unknownFields())
        && user_id.equals(o.user_id)
        && game_id.equals(o.game_id);
  }

  @Override
  public int hashCode() {
    // Computed lazily and cached in the inherited hashCode field, where 0 means not yet computed;
    // a hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + user_id.hashCode();
      result = result * 37 + game_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", user_id=").append(user_id);
    builder.append(", game_id=").append(game_id);
    // Both fields always print because neither is optional; the text begins with ", user_id=", and
    // replace turns that leading ", " into the class name and opening brace.
    return builder.replace(0, 2, "GetStartSettlement4GiftReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetStartSettlement4GiftReq, Builder> {
    public ByteString user_id;

    public Long game_id;

    public Builder() {
    }

    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    @Override
    public GetStartSettlement4GiftReq build() {
      // Both required fields are checked together, so the thrown error names every missing one;
      // for example, it names both user_id and game_id when neither was set.
      if (user_id == null
          || game_id == null) {
        throw Internal.missingRequiredFields(user_id, "user_id",
            game_id, "game_id");
      }
      return new GetStartSettlement4GiftReq(user_id, game_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetStartSettlement4GiftReq extends ProtoAdapter<GetStartSettlement4GiftReq> {
    ProtoAdapter_GetStartSettlement4GiftReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetStartSettlement4GiftReq.class);
    }

    @Override
    public int encodedSize(GetStartSettlement4GiftReq value) {
      // There are no null checks here because both fields are always written, matching encode; the
      // sum must equal the bytes encode produces.
      return ProtoAdapter.BYTES.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetStartSettlement4GiftReq value) throws IOException {
      ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetStartSettlement4GiftReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until -1 marks the end of the message; a repeated tag overwrites the earlier
      // value, and unknown tags are kept for re-encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when either required tag was missing from the input, so a decoded request always
      // has both values.
      return builder.build();
    }

    @Override
    public GetStartSettlement4GiftReq redact(GetStartSettlement4GiftReq value) {
      // Redaction keeps both fields and strips only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
