/*
 * Carries a response with an optional int32 result code and a list of DeliverGiftNum entries, and
 * converts it to and from protobuf bytes through the Wire runtime. Callers build it with the
 * Builder or the constructors. The nested adapter behind ADAPTER writes result as field 1 and the
 * entries as field 2, handing each entry to DeliverGiftNum.ADAPTER. Decoding fills a Builder tag
 * by tag, keeps unknown tags, and finishes with build().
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
import java.util.List;

import okio.ByteString;

public final class GetGameDeliverGiftNumDayBatchRsp extends Message<GetGameDeliverGiftNumDayBatchRsp, GetGameDeliverGiftNumDayBatchRsp.Builder> {
  public static final ProtoAdapter<GetGameDeliverGiftNumDayBatchRsp> ADAPTER = new ProtoAdapter_GetGameDeliverGiftNumDayBatchRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Zero is the protobuf default for result, but nothing here applies it: a result that is never
   * set stays null and is left out when encoding.
   */
  public static final Integer DEFAULT_RESULT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.mwegame_gift_svr.DeliverGiftNum#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DeliverGiftNum> num_info_list;

  public GetGameDeliverGiftNumDayBatchRsp(Integer result, List<DeliverGiftNum> num_info_list) {
    this(result, num_info_list, ByteString.EMPTY);
  }

  public GetGameDeliverGiftNumDayBatchRsp(Integer result, List<DeliverGiftNum> num_info_list,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // result may be null, meaning absent; only the list goes through a copy, and that copy also
    // rejects a null list.
    this.result = result;
    this.num_info_list = Internal.immutableCopyOf("num_info_list", num_info_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.num_info_list = Internal.copyOf("num_info_list", num_info_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameDeliverGiftNumDayBatchRsp)) return false;
    GetGameDeliverGiftNumDayBatchRsp o = (GetGameDeliverGiftNumDayBatchRsp) other;
    // Internal.equals compares result while allowing null on either side; unknown fields also take
    // part.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && num_info_list.equals(o.num_info_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null result adds 0; for example, unknown-field hash h, result 3 and list hash L give
      // (h*37+3)*37+L, which is cached unless it comes out 0.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + num_info_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A null result and an empty list are both skipped, so an empty message prints
    // GetGameDeliverGiftNumDayBatchRsp{} once the leading ", " is replaced.
    if (result != null) builder.append(", result=").append(result);
    if (!num_info_list.isEmpty()) builder.append(", num_info_list=").append(num_info_list);
    return builder.replace(0, 2, "GetGameDeliverGiftNumDayBatchRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameDeliverGiftNumDayBatchRsp, Builder> {
    public Integer result;

    public List<DeliverGiftNum> num_info_list;

    public Builder() {
      num_info_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder num_info_list(List<DeliverGiftNum> num_info_list) {
      // Rejects null elements but keeps the caller's list object itself, so edits made to it
      // before build() carry into the message.
      Internal.checkElementsNotNull(num_info_list);
      this.num_info_list = num_info_list;
      return this;
    }

    @Override
    public GetGameDeliverGiftNumDayBatchRsp build() {
      return new GetGameDeliverGiftNumDayBatchRsp(result, num_info_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameDeliverGiftNumDayBatchRsp extends ProtoAdapter<GetGameDeliverGiftNumDayBatchRsp> {
    ProtoAdapter_GetGameDeliverGiftNumDayBatchRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameDeliverGiftNumDayBatchRsp.class);
    }

    @Override
    public int encodedSize(GetGameDeliverGiftNumDayBatchRsp value) {
      // Has to match encode(): result is counted only when non-null, each entry adds its tag and
      // its length-prefixed size, and the unknown bytes are added as they are.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + DeliverGiftNum.ADAPTER.asRepeated().encodedSizeWithTag(2, value.num_info_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameDeliverGiftNumDayBatchRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      DeliverGiftNum.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.num_info_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameDeliverGiftNumDayBatchRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read wins because the setter
          // overwrites it.
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-2 occurrence decodes one nested entry and appends it, keeping wire order.
          case 2: builder.num_info_list.add(DeliverGiftNum.ADAPTER.decode(reader)); break;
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
    public GetGameDeliverGiftNumDayBatchRsp redact(GetGameDeliverGiftNumDayBatchRsp value) {
      Builder builder = value.newBuilder();
      // Entries are redacted one by one with their own adapter before unknown fields are dropped;
      // result is kept as it is.
      Internal.redactElements(builder.num_info_list, DeliverGiftNum.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
