/*
 * Defines the protobuf response to the batch online-info request, using the Wire library. It has a
 * required result code, an optional raw-bytes error message, a repeated list of UserOnlineInfo
 * entries and two optional integers for the voice type and cloud service id. An optional field
 * that was never set stays null rather than taking a default. Null fields are skipped in size,
 * encode and toString and are compared null-safely. Nested entries are encoded, decoded and
 * redacted through UserOnlineInfo.ADAPTER. Callers fill a Builder, and build() enforces only the
 * result field.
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

//批量获取房间内用户在线信息 Rsp
public final class BatchGetUserOnlineInfoRsp extends Message<BatchGetUserOnlineInfoRsp, BatchGetUserOnlineInfoRsp.Builder> {
  /**
   * Passed to the base Message in the constructor, so every instance serializes through it.
   */
  public static final ProtoAdapter<BatchGetUserOnlineInfoRsp> ADAPTER = new ProtoAdapter_BatchGetUserOnlineInfoRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  /**
   * err_msg is raw bytes, not a String, so callers must choose a charset to read it as text.
   */
  public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;

  public static final Integer DEFAULT_VOICE_TYPE = 0;

  /**
   * These defaults are never applied inside this class; absent optional fields stay null.
   */
  public static final Integer DEFAULT_TCLOUD_ID = 0;

  //错误码
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  //错误信息
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString err_msg;

  //用户在线信息列表
  @WireField(
      tag = 3,
      adapter = "com.qt.qq.middle_chatroommgr.UserOnlineInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserOnlineInfo> online_info_list;

  //房间语音类型
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer voice_type;

  //云服务id
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer tcloud_id;

  public BatchGetUserOnlineInfoRsp(Integer result, ByteString err_msg,
      List<UserOnlineInfo> online_info_list, Integer voice_type, Integer tcloud_id) {
    this(result, err_msg, online_info_list, voice_type, tcloud_id, ByteString.EMPTY);
  }

  public BatchGetUserOnlineInfoRsp(Integer result, ByteString err_msg,
      List<UserOnlineInfo> online_info_list, Integer voice_type, Integer tcloud_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    // Stores an immutable copy of the entry list, separate from the caller's list.
    this.online_info_list = Internal.immutableCopyOf("online_info_list", online_info_list);
    this.voice_type = voice_type;
    this.tcloud_id = tcloud_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    // Gives the builder a mutable copy, so redact and other builder edits leave this message
    // untouched.
    builder.online_info_list = Internal.copyOf("online_info_list", online_info_list);
    builder.voice_type = voice_type;
    builder.tcloud_id = tcloud_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchGetUserOnlineInfoRsp)) return false;
    BatchGetUserOnlineInfoRsp o = (BatchGetUserOnlineInfoRsp) other;
    // result is required and compared directly, while the three optional fields use a null-safe
    // comparison, so two messages that both lack voice_type still match.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(err_msg, o.err_msg)
        && online_info_list.equals(o.online_info_list)
        && Internal.equals(voice_type, o.voice_type)
        && Internal.equals(tcloud_id, o.tcloud_id);
  }

  @Override
  public int hashCode() {
    // Caches the hash in Message's field; 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // this.result is needed because the local variable result hides the field.
      result = result * 37 + this.result.hashCode();
      // An absent optional field adds 0 before the next multiply by 37.
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + online_info_list.hashCode();
      result = result * 37 + (voice_type != null ? voice_type.hashCode() : 0);
      result = result * 37 + (tcloud_id != null ? tcloud_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    // Optional fields are printed only when set and the list only when non-empty; replace then
    // swaps the leading ", " for the class name.
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (!online_info_list.isEmpty()) builder.append(", online_info_list=").append(online_info_list);
    if (voice_type != null) builder.append(", voice_type=").append(voice_type);
    if (tcloud_id != null) builder.append(", tcloud_id=").append(tcloud_id);
    return builder.replace(0, 2, "BatchGetUserOnlineInfoRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchGetUserOnlineInfoRsp, Builder> {
    public Integer result;

    public ByteString err_msg;

    public List<UserOnlineInfo> online_info_list;

    public Integer voice_type;

    public Integer tcloud_id;

    public Builder() {
      // Starts empty so decode can append entries straight into it.
      online_info_list = Internal.newMutableList();
    }

    //错误码
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    //错误信息
    public Builder err_msg(ByteString err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    //用户在线信息列表
    public Builder online_info_list(List<UserOnlineInfo> online_info_list) {
      // Rejects null entries, then keeps the caller's list itself rather than a copy.
      Internal.checkElementsNotNull(online_info_list);
      this.online_info_list = online_info_list;
      return this;
    }

    //房间语音类型
    public Builder voice_type(Integer voice_type) {
      this.voice_type = voice_type;
      return this;
    }

    //云服务id
    public Builder tcloud_id(Integer tcloud_id) {
      this.tcloud_id = tcloud_id;
      return this;
    }

    @Override
    public BatchGetUserOnlineInfoRsp build() {
      // Only result is required; a response may omit the message, list and ids.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new BatchGetUserOnlineInfoRsp(result, err_msg, online_info_list, voice_type, tcloud_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchGetUserOnlineInfoRsp extends ProtoAdapter<BatchGetUserOnlineInfoRsp> {
    ProtoAdapter_BatchGetUserOnlineInfoRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchGetUserOnlineInfoRsp.class);
    }

    @Override
    public int encodedSize(BatchGetUserOnlineInfoRsp value) {
      // A null optional field adds 0 bytes, so an unset field is sent as absent rather than as
      // zero. For example, a message with only result=0 measures 2 bytes: one for the tag-1 key
      // and one for the varint 0.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
          + UserOnlineInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.online_info_list)
          + (value.voice_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.voice_type) : 0)
          + (value.tcloud_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.tcloud_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchGetUserOnlineInfoRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      // Skipping the null field means the decoder leaves it null on the other side.
      if (value.err_msg != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
      }
      // Each entry is written as its own length-delimited tag-3 record; an empty list writes
      // nothing.
      UserOnlineInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.online_info_list);
      if (value.voice_type != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.voice_type);
      }
      if (value.tcloud_id != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.tcloud_id);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchGetUserOnlineInfoRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The setter replaces the value, so if a tag appears twice the last value wins.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.BYTES.decode(reader)); break;
          // Each tag-3 record is decoded into one whole UserOnlineInfo and appended in arrival
          // order.
          case 3: builder.online_info_list.add(UserOnlineInfo.ADAPTER.decode(reader)); break;
          case 4: builder.voice_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.tcloud_id(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unknown tags are read using their own encoding and kept for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if no tag 1 arrived.
      return builder.build();
    }

    @Override
    public BatchGetUserOnlineInfoRsp redact(BatchGetUserOnlineInfoRsp value) {
      Builder builder = value.newBuilder();
      // Applies UserOnlineInfo's own redaction to each entry of the builder's copied list; the
      // original message is not modified.
      Internal.redactElements(builder.online_info_list, UserOnlineInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
