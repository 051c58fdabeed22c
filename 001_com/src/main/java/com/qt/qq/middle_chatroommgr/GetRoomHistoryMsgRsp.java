/*
 * Holds the reply to a room history request: a required unsigned result code, optional error bytes
 * and a list of MsgItem entries, and converts it to and from protobuf wire format with Wire.
 * Instances are immutable, so changes go through newBuilder, which copies the values into a
 * mutable Builder whose build checks that result is set. The adapter decodes by filling a Builder
 * tag by tag. It encodes tags 1, 2 and 3 in order, then any unknown fields kept from decoding, so
 * tags this class does not know survive a decode-then-encode round trip.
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
import java.util.List;

import okio.ByteString;

public final class GetRoomHistoryMsgRsp extends Message<GetRoomHistoryMsgRsp, GetRoomHistoryMsgRsp.Builder> {
  public static final ProtoAdapter<GetRoomHistoryMsgRsp> ADAPTER = new ProtoAdapter_GetRoomHistoryMsgRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  /**
   * 返回码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * Optional, so it may be null; when null it is left out of size, encode, toString and the hash.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  /**
   * 历史聊天消息列表
   */
  @WireField(
      tag = 3,
      adapter = "com.qt.qq.middle_chatroommgr.MsgItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MsgItem> msg_list;

  public GetRoomHistoryMsgRsp(Integer result, ByteString err_msg, List<MsgItem> msg_list) {
    this(result, err_msg, msg_list, ByteString.EMPTY);
  }

  public GetRoomHistoryMsgRsp(Integer result, ByteString err_msg, List<MsgItem> msg_list,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    // The list is kept as an unmodifiable copy, so later changes to the caller's list, such as a
    // Builder's, do not reach this message.
    this.msg_list = Internal.immutableCopyOf("msg_list", msg_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.msg_list = Internal.copyOf("msg_list", msg_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoomHistoryMsgRsp)) return false;
    GetRoomHistoryMsgRsp o = (GetRoomHistoryMsgRsp) other;
    // Unknown fields count toward equality, so two replies with the same known fields differ if
    // one was decoded with extra tags.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg)
        && msg_list.equals(o.msg_list);
  }

  @Override
  public int hashCode() {
    // The cached hash lives in the Message base, and 0 means not yet computed, so a message whose
    // hash comes out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + msg_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (!msg_list.isEmpty()) builder.append(", msg_list=").append(msg_list);
    // Each part starts with a comma and a space, and the first two characters are then swapped for
    // the class name: result 0, no err_msg and an empty list give GetRoomHistoryMsgRsp{result=0}.
    return builder.replace(0, 2, "GetRoomHistoryMsgRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoomHistoryMsgRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public List<MsgItem> msg_list;

    public Builder() {
      msg_list = Internal.newMutableList();
    }

    /**
     * 返回码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    /**
     * 历史聊天消息列表
     */
    public Builder msg_list(List<MsgItem> msg_list) {
      // Rejects lists holding null items; the list itself is stored as given and is copied only
      // when build runs the constructor.
      Internal.checkElementsNotNull(msg_list);
      this.msg_list = msg_list;
      return this;
    }

    @Override
    public GetRoomHistoryMsgRsp build() {
      // result is the only required field, so build fails here, naming result, for a Builder that
      // never set it, including one decode filled from bytes without tag 1.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new GetRoomHistoryMsgRsp(result, err_msg, msg_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoomHistoryMsgRsp extends ProtoAdapter<GetRoomHistoryMsgRsp> {
    ProtoAdapter_GetRoomHistoryMsgRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoomHistoryMsgRsp.class);
    }

    @Override
    public int encodedSize(GetRoomHistoryMsgRsp value) {
      // Must match encode byte for byte, with err_msg counted only when non-null; result 0 costs 2
      // bytes, one for the tag-1 key and one for the varint.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + MsgItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.msg_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRoomHistoryMsgRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      MsgItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.msg_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRoomHistoryMsgRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; tags may come in any order, a repeated tag
      // 1 or 2 keeps the last value, and each tag 3 record appends one item.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.msg_list.add(MsgItem.ADAPTER.decode(reader)); break;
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
    public GetRoomHistoryMsgRsp redact(GetRoomHistoryMsgRsp value) {
      Builder builder = value.newBuilder();
      // Each MsgItem is replaced by its redacted form and unknown fields are dropped, while result
      // and err_msg stay as they are.
      Internal.redactElements(builder.msg_list, MsgItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
