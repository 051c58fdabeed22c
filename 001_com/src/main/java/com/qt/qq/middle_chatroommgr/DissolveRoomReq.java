/*
 * Holds a room-dissolve request as a protobuf message on the Wire runtime: five required numeric
 * fields, then an optional client type, a nested SigInfo and a forbid time. Instances are
 * immutable. They come either from Builder, whose build() rejects any missing required field, or
 * from the nested adapter, which reads tags into a Builder and then calls build(). The adapter's
 * encodedSize and encode walk the fields in the same tag order and must stay in step. Tags the
 * adapter does not know are kept as unknown fields and written back out after the known ones.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DissolveRoomReq extends Message<DissolveRoomReq, DissolveRoomReq.Builder> {
  /**
   * Shared codec handed to the Message base class by every constructor; encoding and decoding of
   * this type go through it.
   */
  public static final ProtoAdapter<DissolveRoomReq> ADAPTER = new ProtoAdapter_DissolveRoomReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never applied by the builder or by decode, so reading an unset optional
   * field gives null, not these values.
   */
  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Long DEFAULT_OP_USER = 0L;

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  public static final Integer DEFAULT_FORBID_TIME = 0;

  /**
   * UINT32 fields are held in a Java Integer, so wire values above 2147483647 show up as negative
   * numbers; the UINT64 fields use Long the same way.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long op_user;

  /**
   * Optional from here on: null means absent, and encode, equals, hashCode and toString all skip
   * or tolerate null for tags 6 to 8.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer client_type;

  @WireField(
      tag = 7,
      adapter = "com.qt.qq.middle_chatroommgr.SigInfo#ADAPTER"
  )
  public final SigInfo sig_info;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer forbid_time;

  public DissolveRoomReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Long op_user, Integer client_type, SigInfo sig_info, Integer forbid_time) {
    this(biz_id, biz_type, room_id, room_type, op_user, client_type, sig_info, forbid_time, ByteString.EMPTY);
  }

  /**
   * Takes the unknown-field bytes collected during decode so they survive a round trip; the
   * eight-argument constructor passes ByteString.EMPTY instead.
   */
  public DissolveRoomReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type,
      Long op_user, Integer client_type, SigInfo sig_info, Integer forbid_time,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.op_user = op_user;
    this.client_type = client_type;
    this.sig_info = sig_info;
    this.forbid_time = forbid_time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.op_user = op_user;
    builder.client_type = client_type;
    builder.sig_info = sig_info;
    builder.forbid_time = forbid_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DissolveRoomReq)) return false;
    DissolveRoomReq o = (DissolveRoomReq) other;
    // Required fields are compared with their own equals, since build() never lets them be null;
    // optional ones go through Internal.equals, which treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && op_user.equals(o.op_user)
        && Internal.equals(client_type, o.client_type)
        && Internal.equals(sig_info, o.sig_info)
        && Internal.equals(forbid_time, o.forbid_time);
  }

  @Override
  public int hashCode() {
    // hashCode here is a cache field inherited from Message, where 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + op_user.hashCode();
      // An absent optional field adds 0, so with tags 6 to 8 all null the last three steps only
      // multiply the running value by 37 three times.
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (sig_info != null ? sig_info.hashCode() : 0);
      result = result * 37 + (forbid_time != null ? forbid_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", biz_id=").append(biz_id);
    builder.append(", biz_type=").append(biz_type);
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    builder.append(", op_user=").append(op_user);
    if (client_type != null) builder.append(", client_type=").append(client_type);
    if (sig_info != null) builder.append(", sig_info=").append(sig_info);
    if (forbid_time != null) builder.append(", forbid_time=").append(forbid_time);
    // Every append starts with ", ", and replace swaps the first two characters for the class
    // name: ", biz_id=1, biz_type=2" becomes "DissolveRoomReq{biz_id=1, biz_type=2}". This works
    // because biz_id is always appended first.
    return builder.replace(0, 2, "DissolveRoomReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DissolveRoomReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public Long op_user;

    public Integer client_type;

    public SigInfo sig_info;

    public Integer forbid_time;

    public Builder() {
    }

    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    public Builder room_id(Long room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder room_type(Integer room_type) {
      this.room_type = room_type;
      return this;
    }

    public Builder op_user(Long op_user) {
      this.op_user = op_user;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    public Builder sig_info(SigInfo sig_info) {
      this.sig_info = sig_info;
      return this;
    }

    public Builder forbid_time(Integer forbid_time) {
      this.forbid_time = forbid_time;
      return this;
    }

    @Override
    public DissolveRoomReq build() {
      // Only null is rejected, so 0 is accepted for every required field. The thrown exception
      // names each required field that is still null.
      if (biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null
          || op_user == null) {
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type",
            op_user, "op_user");
      }
      // Unknown fields gathered through addUnknownField during decode are carried into the message
      // here.
      return new DissolveRoomReq(biz_id, biz_type, room_id, room_type, op_user, client_type, sig_info, forbid_time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DissolveRoomReq extends ProtoAdapter<DissolveRoomReq> {
    ProtoAdapter_DissolveRoomReq() {
      super(FieldEncoding.LENGTH_DELIMITED, DissolveRoomReq.class);
    }

    @Override
    public int encodedSize(DissolveRoomReq value) {
      // Must equal the byte count encode writes. Each term counts the tag plus a varint or a
      // length-prefixed body, a null optional field counts 0, and the unknown-field bytes are
      // counted as they stand.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.op_user)
          + (value.client_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.client_type) : 0)
          + (value.sig_info != null ? SigInfo.ADAPTER.encodedSizeWithTag(7, value.sig_info) : 0)
          + (value.forbid_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.forbid_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DissolveRoomReq value) throws IOException {
      // Required fields are written unconditionally in tag order; unknown fields go last as raw
      // bytes that already hold their own tags.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.op_user);
      if (value.client_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.client_type);
      if (value.sig_info != null) SigInfo.ADAPTER.encodeWithTag(writer, 7, value.sig_info);
      if (value.forbid_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.forbid_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DissolveRoomReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token lets endMessage restore the reader's outer limit, so the nested SigInfo is
      // decoded within its own length bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case calls a setter, so a tag seen twice keeps its last value; a repeated tag 7
          // replaces the earlier SigInfo rather than merging with it.
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.op_user(ProtoAdapter.UINT64.decode(reader)); break;
          case 6: builder.client_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.sig_info(SigInfo.ADAPTER.decode(reader)); break;
          case 8: builder.forbid_time(ProtoAdapter.UINT32.decode(reader)); break;
          // An unrecognized tag is decoded by its wire encoding and kept, so re-encoding this
          // message writes it back after the known fields.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if any of tags 1 to 5 never appeared in the input.
      return builder.build();
    }

    @Override
    public DissolveRoomReq redact(DissolveRoomReq value) {
      // Keeps every scalar field, redacts the nested SigInfo through its own adapter and drops all
      // unknown fields.
      Builder builder = value.newBuilder();
      if (builder.sig_info != null) builder.sig_info = SigInfo.ADAPTER.redact(builder.sig_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
