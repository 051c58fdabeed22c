/*
 * Holds a request of a uid string, a 64-bit game_id and an access_token, and converts it to and
 * from protobuf bytes with Wire. Values go from Builder through build() to an immutable message.
 * ADAPTER.decode rebuilds a message by passing each parsed tag to a Builder. Unrecognised tags are
 * kept in unknownFields and written back after the known ones. Null fields count as absent:
 * encoding skips them and toString leaves them out.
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

public final class GetUserRoleReq extends Message<GetUserRoleReq, GetUserRoleReq.Builder> {
  public static final ProtoAdapter<GetUserRoleReq> ADAPTER = new ProtoAdapter_GetUserRoleReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not used by this class; a missing field stays null after decode.
   */
  public static final Long DEFAULT_GAME_ID = 0L;

  public static final String DEFAULT_UID = "";

  public static final String DEFAULT_ACCESS_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String access_token;

  public GetUserRoleReq(String uid, Long game_id, String access_token) {
    this(uid, game_id, access_token, ByteString.EMPTY);
  }

  /**
   * Builder.build, and through it decode, construct every instance here.
   */
  public GetUserRoleReq(String uid, Long game_id, String access_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.game_id = game_id;
    this.access_token = access_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.game_id = game_id;
    builder.access_token = access_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserRoleReq)) return false;
    GetUserRoleReq o = (GetUserRoleReq) other;
    // unknownFields takes part in equality along with the three declared fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(access_token, o.access_token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in Message's hashCode slot and recomputed for as long as it comes out as
    // 0. With only uid set, it is (unknownFields hash * 37 + uid hash) * 37 * 37, because the two
    // null terms add 0.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.uid != null ? this.uid.hashCode() : 0);
      result = result * 37 + (this.game_id != null ? this.game_id.hashCode() : 0);
      result = result * 37 + (this.access_token != null ? this.access_token.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (access_token != null) builder.append(", access_token=").append(access_token);
    // replace drops the leading ", "; if every field is null the result is "GetUserRoleReq{}".
    return builder.replace(0, 2, "GetUserRoleReq{").append('}').toString();
  }

  private static final class ProtoAdapter_GetUserRoleReq extends ProtoAdapter<GetUserRoleReq> {
    ProtoAdapter_GetUserRoleReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserRoleReq.class);
    }

    @Override
    public int encodedSize(GetUserRoleReq value) {
      // This must stay in step with encode. INT64 is a plain varint, so game_id 300 takes one key
      // byte plus two varint bytes, 3 in all, and a negative id takes 10 varint bytes.
      return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
          + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.game_id) : 0)
          + (value.access_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.access_token) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserRoleReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.game_id);
      if (value.access_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.access_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserRoleReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop reads until nextTag returns -1; a scalar tag that appears twice keeps its last
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.access_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are decoded raw by wire type and kept, so re-encoding writes them back.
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
    public GetUserRoleReq redact(GetUserRoleReq value) {
      Builder builder = value.newBuilder();
      // No field is marked as redacted, so every declared field, access_token included, stays as
      // it is; only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The setters return this so calls can be chained. Nothing is validated, so build accepts any
   * mix of null fields.
   */
  public static final class Builder extends Message.Builder<GetUserRoleReq, Builder> {
    public String uid;

    public Long game_id;

    public String access_token;

    public Builder() {
    }

    public Builder uid(String uid) {
      this.uid = uid;
      return this;
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder access_token(String access_token) {
      this.access_token = access_token;
      return this;
    }

    @Override
    public GetUserRoleReq build() {
      return new GetUserRoleReq(uid, game_id, access_token, super.buildUnknownFields());
    }
  }
}
