/*
 * Requests games for a batch of appids held in one repeated string field under tag 1. Builder
 * collects the ids, build() freezes them, and ADAPTER writes each id as its own tag-1 record
 * followed by any unknown bytes. Decode reads the ids back in order. The list is the sole field
 * and is used by equals, hashCode and toString without a null check.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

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

/**
 * 按appid批量获取游戏
 */
public final class GetGameByAppidBatchReq extends Message<GetGameByAppidBatchReq, GetGameByAppidBatchReq.Builder> {
  public static final ProtoAdapter<GetGameByAppidBatchReq> ADAPTER = new ProtoAdapter_GetGameByAppidBatchReq();

  private static final long serialVersionUID = 0L;

  /**
   * appid 列表
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> appid_list;

  public GetGameByAppidBatchReq(List<String> appid_list) {
    this(appid_list, ByteString.EMPTY);
  }

  public GetGameByAppidBatchReq(List<String> appid_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Order and duplicates stay as given; nothing here sorts or deduplicates the ids.
    this.appid_list = Internal.immutableCopyOf("appid_list", appid_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.appid_list = Internal.copyOf("appid_list", appid_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameByAppidBatchReq)) return false;
    GetGameByAppidBatchReq o = (GetGameByAppidBatchReq) other;
    // Order matters: ["a","b"] and ["b","a"] are different requests.
    return unknownFields().equals(o.unknownFields())
        && appid_list.equals(o.appid_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + appid_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints GetGameByAppidBatchReq{}; ["10","20"] prints
    // GetGameByAppidBatchReq{appid_list=[10, 20]}.
    if (!appid_list.isEmpty()) builder.append(", appid_list=").append(appid_list);
    return builder.replace(0, 2, "GetGameByAppidBatchReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGameByAppidBatchReq, Builder> {
    public List<String> appid_list;

    public Builder() {
      // The list starts empty and mutable so that decode can add ids directly.
      appid_list = Internal.newMutableList();
    }

    /**
     * appid 列表
     */
    public Builder appid_list(List<String> appid_list) {
      Internal.checkElementsNotNull(appid_list);
      // Keeps the caller's list object, so the caller's later edits reach the next build().
      this.appid_list = appid_list;
      return this;
    }

    @Override
    public GetGameByAppidBatchReq build() {
      return new GetGameByAppidBatchReq(appid_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGameByAppidBatchReq extends ProtoAdapter<GetGameByAppidBatchReq> {
    ProtoAdapter_GetGameByAppidBatchReq() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameByAppidBatchReq.class);
    }

    @Override
    public int encodedSize(GetGameByAppidBatchReq value) {
      // Strings are length-delimited, so each id costs a key byte, a length prefix and its UTF-8
      // bytes; three ids make three records.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.appid_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameByAppidBatchReq value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.appid_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameByAppidBatchReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record is one id and is appended in arrival order.
          case 1: builder.appid_list.add(ProtoAdapter.STRING.decode(reader)); break;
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
    public GetGameByAppidBatchReq redact(GetGameByAppidBatchReq value) {
      // The ids are kept; only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
