/*
 * Holds one response made of a result code, an error message, a next index and a list of
 * OutterGiftShowInfo entries, and converts it to and from protobuf bytes through the Wire runtime.
 * The static ADAPTER is handed to the superclass, so Wire's encode and decode calls on an instance
 * go through the nested adapter. Decoding fills a Builder tag by tag and then calls build().
 * newBuilder() works the other way, seeding a Builder from a finished message so that an edited
 * copy can be built. The fields are final once built, which is what lets hashCode cache its
 * result.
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
import java.util.List;

import okio.ByteString;

public final class GetActivityGiftListRsp extends Message<GetActivityGiftListRsp, GetActivityGiftListRsp.Builder> {
  public static final ProtoAdapter<GetActivityGiftListRsp> ADAPTER = new ProtoAdapter_GetActivityGiftListRsp();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by this class: a field missing from the input stays
   * null, so a caller that wants 0 or an empty string must substitute these values itself.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERR_MSG = "";

  public static final Integer DEFAULT_NEXT_INDEX = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer result;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String err_msg;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
  )
  public final Integer next_index;

  /**
   * Each tag 4 field on the wire becomes one element, appended in arrival order; an absent field
   * gives an empty list.
   */
  @WireField(
      adapter = "com.tencent.protocol.mwegame_gift_svr.OutterGiftShowInfo#ADAPTER",
      tag = 4,
      label = WireField.Label.REPEATED
  )
  public final List<OutterGiftShowInfo> activity_gift_infos;

  public GetActivityGiftListRsp(Integer result, String err_msg, Integer next_index,
      List<OutterGiftShowInfo> activity_gift_infos) {
    this(result, err_msg, next_index, activity_gift_infos, ByteString.EMPTY);
  }

  public GetActivityGiftListRsp(Integer result, String err_msg, Integer next_index,
      List<OutterGiftShowInfo> activity_gift_infos, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.next_index = next_index;
    // Wire rejects a null list here, so this field is never null and equals, hashCode and toString
    // use it without null checks.
    this.activity_gift_infos = Internal.immutableCopyOf("activity_gift_infos", activity_gift_infos);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.next_index = next_index;
    // The builder gets a mutable copy, so adding to its list leaves this message unchanged.
    builder.activity_gift_infos = Internal.copyOf("activity_gift_infos", activity_gift_infos);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetActivityGiftListRsp)) return false;
    GetActivityGiftListRsp o = (GetActivityGiftListRsp) other;
    // Unknown bytes take part in equality, so two messages with the same known values but
    // different unrecognised fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(err_msg, o.err_msg)
        && Internal.equals(next_index, o.next_index)
        && activity_gift_infos.equals(o.activity_gift_infos);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache inherited from Message, and 0 means not yet computed. A message whose
    // real hash is 0 runs the multiply-by-37 chain again on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + (next_index != null ? next_index.hashCode() : 0);
      result = result * 37 + activity_gift_infos.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (next_index != null) builder.append(", next_index=").append(next_index);
    if (!activity_gift_infos.isEmpty()) builder.append(", activity_gift_infos=").append(activity_gift_infos);
    // Each present field is appended with a leading ", ", and replacing the first two characters
    // drops the first one. For example, result=0 alone gives ", result=0", which becomes
    // "GetActivityGiftListRsp{result=0}". With nothing present, the empty buffer becomes
    // "GetActivityGiftListRsp{}".
    return builder.replace(0, 2, "GetActivityGiftListRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetActivityGiftListRsp, Builder> {
    public Integer result;

    public String err_msg;

    public Integer next_index;

    public List<OutterGiftShowInfo> activity_gift_infos;

    public Builder() {
      activity_gift_infos = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(String err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    public Builder next_index(Integer next_index) {
      this.next_index = next_index;
      return this;
    }

    public Builder activity_gift_infos(List<OutterGiftShowInfo> activity_gift_infos) {
      // Wire throws if the list or any element is null. The list is then stored as given until
      // build().
      Internal.checkElementsNotNull(activity_gift_infos);
      this.activity_gift_infos = activity_gift_infos;
      return this;
    }

    @Override
    public GetActivityGiftListRsp build() {
      return new GetActivityGiftListRsp(result, err_msg, next_index, activity_gift_infos, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetActivityGiftListRsp extends ProtoAdapter<GetActivityGiftListRsp> {
    ProtoAdapter_GetActivityGiftListRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetActivityGiftListRsp.class);
    }

    @Override
    public int encodedSize(GetActivityGiftListRsp value) {
      // This must match encode byte for byte. Null scalars and an empty list add nothing. For
      // example, result=0 alone costs 2 bytes: one key byte for tag 1 and one byte for the varint
      // 0.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + (value.next_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.next_index) : 0)
          + OutterGiftShowInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.activity_gift_infos)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetActivityGiftListRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
      if (value.next_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.next_index);
      OutterGiftShowInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.activity_gift_infos);
      // Known fields are written first in tag order, then the saved unknown bytes are appended
      // unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetActivityGiftListRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A scalar tag that appears twice keeps its
      // last value, while each tag 4 adds one more list element.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.next_index(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.activity_gift_infos.add(OutterGiftShowInfo.ADAPTER.decode(reader)); break;
          // An unrecognised tag is read with the raw adapter for its wire type and kept on the
          // builder, so re-encoding preserves it.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed back so the reader returns to the bounds of the
      // enclosing data.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetActivityGiftListRsp redact(GetActivityGiftListRsp value) {
      Builder builder = value.newBuilder();
      // Each gift entry is redacted by its own adapter and the unknown bytes are dropped; the
      // scalar fields are kept.
      Internal.redactElements(builder.activity_gift_infos, OutterGiftShowInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
