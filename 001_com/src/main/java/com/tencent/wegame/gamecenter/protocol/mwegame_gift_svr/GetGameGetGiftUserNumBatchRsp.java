/*
 * Holds a batch response made of an optional int32 result code and a repeated list of
 * GetGiftUserNumInfo entries, and converts it to and from protobuf wire bytes. The nested adapter
 * writes field 1 only when result is non-null, then writes each list entry under tag 2, then
 * appends any unknown fields kept from decoding. Decoding fills a Builder and calls build.
 * Instances are immutable, and newBuilder is how a changed copy is derived.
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

public final class GetGameGetGiftUserNumBatchRsp extends Message<GetGameGetGiftUserNumBatchRsp, GetGameGetGiftUserNumBatchRsp.Builder> {
  public static final ProtoAdapter<GetGameGetGiftUserNumBatchRsp> ADAPTER = new ProtoAdapter_GetGameGetGiftUserNumBatchRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.mwegame_gift_svr.GetGiftUserNumInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GetGiftUserNumInfo> get_gift_num_info_list;

  public GetGameGetGiftUserNumBatchRsp(Integer result, List<GetGiftUserNumInfo> get_gift_num_info_list) {
    this(result, get_gift_num_info_list, ByteString.EMPTY);
  }

  public GetGameGetGiftUserNumBatchRsp(Integer result, List<GetGiftUserNumInfo> get_gift_num_info_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // Passing the list through Internal.immutableCopyOf makes the field unmodifiable and rejects a
    // null list or a null element at construction rather than at encode time.
    this.get_gift_num_info_list = Internal.immutableCopyOf("get_gift_num_info_list", get_gift_num_info_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // Internal.copyOf gives the builder its own mutable list, so edits made through the builder
    // leave this message unchanged.
    builder.get_gift_num_info_list = Internal.copyOf("get_gift_num_info_list", get_gift_num_info_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameGetGiftUserNumBatchRsp)) return false;
    GetGameGetGiftUserNumBatchRsp o = (GetGameGetGiftUserNumBatchRsp) other;
    // Unknown fields take part in equality, so two responses with the same result and list but
    // different retained unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && get_gift_num_info_list.equals(o.get_gift_num_info_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cached hash as not yet computed, so a hash that really comes out as 0 is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + get_gift_num_info_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (!get_gift_num_info_list.isEmpty()) builder.append(", get_gift_num_info_list=").append(get_gift_num_info_list);
    // Each present field is prefixed with ", ", and replacing the first two characters swaps that
    // leading separator for the class name. For example, result=0 alone gives
    // "GetGameGetGiftUserNumBatchRsp{result=0}", and with nothing set the empty builder still
    // yields "GetGameGetGiftUserNumBatchRsp{}".
    return builder.replace(0, 2, "GetGameGetGiftUserNumBatchRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_GetGameGetGiftUserNumBatchRsp extends ProtoAdapter<GetGameGetGiftUserNumBatchRsp> {
    ProtoAdapter_GetGameGetGiftUserNumBatchRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameGetGiftUserNumBatchRsp.class);
    }

    @Override
    public int encodedSize(GetGameGetGiftUserNumBatchRsp value) {
      int size = 0;
      // A null result adds nothing, while result=0 adds 2 bytes: one for the tag and one for the
      // varint. encode makes the same null check, so the computed size matches the bytes actually
      // written.
      size += value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0;
      size += GetGiftUserNumInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.get_gift_num_info_list);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, GetGameGetGiftUserNumBatchRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      GetGiftUserNumInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.get_gift_num_info_list);
      // Unknown fields captured by decode are written back unchanged after the known fields, so
      // relaying a message keeps data this class does not model.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameGetGiftUserNumBatchRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          // Each occurrence of tag 2 appends one element, which relies on the Builder constructor
          // starting the list as a mutable list.
          case 2: builder.get_gift_num_info_list.add(GetGiftUserNumInfo.ADAPTER.decode(reader)); break;
          // Any other tag is read according to its wire encoding and kept as an unknown field
          // instead of being dropped.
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
    public GetGameGetGiftUserNumBatchRsp redact(GetGameGetGiftUserNumBatchRsp value) {
      Builder builder = value.newBuilder();
      // Redaction is delegated to each list element's adapter, and all unknown fields are removed,
      // while result is kept as it is.
      Internal.redactElements(builder.get_gift_num_info_list, GetGiftUserNumInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetGameGetGiftUserNumBatchRsp, Builder> {
    public Integer result;

    public List<GetGiftUserNumInfo> get_gift_num_info_list;

    public Builder() {
      get_gift_num_info_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * After the null-element check, the builder holds the caller's list itself, so changes the
     * caller makes to it before build show up in the built message.
     */
    public Builder get_gift_num_info_list(List<GetGiftUserNumInfo> get_gift_num_info_list) {
      Internal.checkElementsNotNull(get_gift_num_info_list);
      this.get_gift_num_info_list = get_gift_num_info_list;
      return this;
    }

    @Override
    public GetGameGetGiftUserNumBatchRsp build() {
      return new GetGameGetGiftUserNumBatchRsp(result, get_gift_num_info_list, super.buildUnknownFields());
    }
  }
}
