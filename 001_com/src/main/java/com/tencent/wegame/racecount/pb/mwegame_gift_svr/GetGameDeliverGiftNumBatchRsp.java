/*
 * Holds a batch response made of a result code and a list of DeliverGiftNum entries, and converts
 * it to and from protobuf bytes through Wire. Decoding reads tags into a Builder, setting result
 * and appending one DeliverGiftNum per tag 2 field, then build() produces the finished message.
 * newBuilder() seeds a Builder from an existing message for editing. The static ADAPTER passed to
 * the superclass ties instances to the nested adapter, and tags other than 1 and 2 survive a
 * decode and re-encode as raw unknown bytes.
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

public final class GetGameDeliverGiftNumBatchRsp extends Message<GetGameDeliverGiftNumBatchRsp, GetGameDeliverGiftNumBatchRsp.Builder> {
  public static final ProtoAdapter<GetGameDeliverGiftNumBatchRsp> ADAPTER = new ProtoAdapter_GetGameDeliverGiftNumBatchRsp();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not substituted automatically: a response without tag 1 has a null result, not
   * 0.
   */
  public static final Integer DEFAULT_RESULT = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer result;

  /**
   * This list is never null, and its entries follow their order on the wire.
   */
  @WireField(
      adapter = "com.tencent.protocol.mwegame_gift_svr.DeliverGiftNum#ADAPTER",
      tag = 2,
      label = WireField.Label.REPEATED
  )
  public final List<DeliverGiftNum> num_info_list;

  public GetGameDeliverGiftNumBatchRsp(Integer result, List<DeliverGiftNum> num_info_list) {
    this(result, num_info_list, ByteString.EMPTY);
  }

  public GetGameDeliverGiftNumBatchRsp(Integer result, List<DeliverGiftNum> num_info_list,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.num_info_list = Internal.immutableCopyOf("num_info_list", num_info_list);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // The builder gets a mutable copy of the list, so editing it does not touch this message.
    builder.num_info_list = Internal.copyOf("num_info_list", num_info_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameDeliverGiftNumBatchRsp)) return false;
    GetGameDeliverGiftNumBatchRsp o = (GetGameDeliverGiftNumBatchRsp) other;
    // Internal.equals treats two null results as equal, and the unknown bytes must match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && num_info_list.equals(o.num_info_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null result contributes 0 before the list's hash is folded in with multiplier 37. The
      // total is cached unless it comes out as 0.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + num_info_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (!num_info_list.isEmpty()) builder.append(", num_info_list=").append(num_info_list);
    // For example, result=0 with an empty list prints "GetGameDeliverGiftNumBatchRsp{result=0}".
    return builder.replace(0, 2, "GetGameDeliverGiftNumBatchRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameDeliverGiftNumBatchRsp, Builder> {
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
      // This setter replaces the list rather than appending to it. Wire first checks that the list
      // and each of its elements are non-null.
      Internal.checkElementsNotNull(num_info_list);
      this.num_info_list = num_info_list;
      return this;
    }

    @Override
    public GetGameDeliverGiftNumBatchRsp build() {
      return new GetGameDeliverGiftNumBatchRsp(result, num_info_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameDeliverGiftNumBatchRsp extends ProtoAdapter<GetGameDeliverGiftNumBatchRsp> {
    ProtoAdapter_GetGameDeliverGiftNumBatchRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameDeliverGiftNumBatchRsp.class);
    }

    @Override
    public int encodedSize(GetGameDeliverGiftNumBatchRsp value) {
      // Each DeliverGiftNum is sized by its own adapter under tag 2, including its length prefix.
      // The total must equal what encode writes.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + DeliverGiftNum.ADAPTER.asRepeated().encodedSizeWithTag(2, value.num_info_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameDeliverGiftNumBatchRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      DeliverGiftNum.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.num_info_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameDeliverGiftNumBatchRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag 2 field decodes one nested message and appends it, while a second tag 1
          // overwrites the earlier result.
          case 2: builder.num_info_list.add(DeliverGiftNum.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Passing the token back restores the reader's limit to the outer data.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameDeliverGiftNumBatchRsp redact(GetGameDeliverGiftNumBatchRsp value) {
      Builder builder = value.newBuilder();
      // The nested entries are redacted by DeliverGiftNum's adapter and the unknown bytes are
      // dropped; result is kept.
      Internal.redactElements(builder.num_info_list, DeliverGiftNum.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
