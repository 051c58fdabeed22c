/*
 * Wire protobuf message holding an int32 result, a list of int64 gameid values, and int32
 * next_index and total_num fields. Instances are immutable and come either from the Builder or
 * from ADAPTER, whose decode loop fills a Builder tag by tag and then calls build(). ADAPTER's
 * encode writes each non-null scalar, every list element and any unknown fields kept from
 * decoding, and encodedSize has to agree with it byte for byte. equals, hashCode and toString
 * treat a null scalar as absent.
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
import java.util.List;

import okio.ByteString;

public final class GetLastStartGameRsp extends Message<GetLastStartGameRsp, GetLastStartGameRsp.Builder> {
  public static final ProtoAdapter<GetLastStartGameRsp> ADAPTER = new ProtoAdapter_GetLastStartGameRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Neither build nor decode applies the DEFAULT_ values, so a field missing from the input stays
   * null in the message.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_NEXT_INDEX = 0;

  public static final Integer DEFAULT_TOTAL_NUM = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer result;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REPEATED,
      tag = 2
  )
  public final List<Long> gameid;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
  )
  public final Integer next_index;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 4
  )
  public final Integer total_num;

  public GetLastStartGameRsp(Integer result, List<Long> gameid, Integer next_index, Integer total_num) {
    this(result, gameid, next_index, total_num, ByteString.EMPTY);
  }

  public GetLastStartGameRsp(Integer result, List<Long> gameid, Integer next_index, Integer total_num, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // Copies into an immutable list, so later edits to the caller's or the builder's list do not
    // reach this message.
    this.gameid = Internal.immutableCopyOf("gameid", gameid);
    this.next_index = next_index;
    this.total_num = total_num;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // The builder gets its own mutable copy, so adding ids there leaves this message's list
    // unchanged.
    builder.gameid = Internal.copyOf("gameid", gameid);
    builder.next_index = next_index;
    builder.total_num = total_num;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLastStartGameRsp)) return false;
    GetLastStartGameRsp o = (GetLastStartGameRsp) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different preserved extra fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && gameid.equals(o.gameid)
        && Internal.equals(next_index, o.next_index)
        && Internal.equals(total_num, o.total_num);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that works out to 0 is recomputed on each call; null scalars contribute 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + gameid.hashCode();
      result = result * 37 + (next_index != null ? next_index.hashCode() : 0);
      result = result * 37 + (total_num != null ? total_num.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (!gameid.isEmpty()) builder.append(", gameid=").append(gameid);
    if (next_index != null) builder.append(", next_index=").append(next_index);
    if (total_num != null) builder.append(", total_num=").append(total_num);
    // Each part starts with ", " and replace(0, 2, ...) swaps the first one for the prefix:
    // result=0 and gameid=[5] give GetLastStartGameRsp{result=0, gameid=[5]}. With nothing set the
    // buffer is empty, only the prefix is inserted, and the text is GetLastStartGameRsp{}.
    return builder.replace(0, 2, "GetLastStartGameRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLastStartGameRsp, Builder> {
    public Integer result;

    public List<Long> gameid;

    public Integer next_index;

    public Integer total_num;

    public Builder() {
      // Starts with a mutable list because decode appends through builder.gameid.add rather than
      // through the setter.
      gameid = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder gameid(List<Long> gameid) {
      // Rejects a list containing a null element; the list is stored without a copy, and build()
      // copies whatever it holds at that time.
      Internal.checkElementsNotNull(gameid);
      this.gameid = gameid;
      return this;
    }

    public Builder next_index(Integer next_index) {
      this.next_index = next_index;
      return this;
    }

    public Builder total_num(Integer total_num) {
      this.total_num = total_num;
      return this;
    }

    @Override
    public GetLastStartGameRsp build() {
      return new GetLastStartGameRsp(result, gameid, next_index, total_num, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLastStartGameRsp extends ProtoAdapter<GetLastStartGameRsp> {
    ProtoAdapter_GetLastStartGameRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLastStartGameRsp.class);
    }

    @Override
    public int encodedSize(GetLastStartGameRsp value) {
      // Each scalar costs a tag byte plus its varint, and each list element is sized with its own
      // tag, so gameid [1, 300] adds (1 + 1) + (1 + 2) = 5 bytes.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, value.gameid)
          + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.next_index) : 0)
          + (value.total_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.total_num) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLastStartGameRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, value.gameid);
      if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.next_index);
      if (value.total_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.total_num);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLastStartGameRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when the message ends; a repeated scalar tag keeps its last value,
      // while every tag-2 value is appended to the list.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.gameid.add(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.next_index(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.total_num(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unknown tags are read with the raw adapter for their wire encoding and kept on the
            // builder, so a later encode writes them back.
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
    public GetLastStartGameRsp redact(GetLastStartGameRsp value) {
      // No field is marked for redaction, so only the unknown fields are dropped and all known
      // values are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
