/*
 * Holds one protobuf record with a nested MsgInfoItem at tag 1, a nested UserInfo at tag 2, an
 * INT64 ding_time at tag 3, and three INT32 fields at tags 4 to 6: praise_num, is_praise and
 * is_top. It is encoded and decoded through Wire. The nested records are handled by
 * MsgInfoItem.ADAPTER and UserInfo.ADAPTER, which write them as length-delimited submessages.
 * Besides the wire fields, the class carries msg, a Msg object that exists only in memory. Unlike
 * the other fields, praise_num and is_praise can be reassigned after construction.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.qt.qq.middle_roommsgsvr.MsgInfoItem;
import com.qt.qq.middle_roommsgsvr.UserInfo;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.tencent.wegame.greendao.model.Msg;

import java.io.IOException;

import okio.ByteString;

public final class DingMsgItem extends Message<DingMsgItem, DingMsgItem.Builder> {
  public static final ProtoAdapter<DingMsgItem> ADAPTER = new ProtoAdapter_DingMsgItem();

  private static final long serialVersionUID = 0L;

  /**
   * This class applies none of these defaults, so absent fields stay null after decode or build.
   */
  public static final Long DEFAULT_DING_TIME = 0L;

  public static final Integer DEFAULT_PRAISE_NUM = 0;

  public static final Integer DEFAULT_IS_PRAISE = 0;

  public static final Integer DEFAULT_IS_TOP = 0;

  /**
   * 消息信息
   */
  @WireField(
      tag = 1,
      adapter = "com.qt.qq.middle_roommsgsvr.MsgInfoItem#ADAPTER"
  )
  public final MsgInfoItem msg_info;

  /**
   * 顶消息的用户信息
   */
  @WireField(
      tag = 2,
      adapter = "com.qt.qq.middle_roommsgsvr.UserInfo#ADAPTER"
  )
  public final UserInfo ding_user_info;

  /**
   * 顶消息的时间
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long ding_time;

  /**
   * 赞数
   */
  @WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public  Integer praise_num;

  /**
   * 是否已经点赞
   */
  @WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public  Integer is_praise;

  /**
   * 是否置顶
   */
  @WireField(
          tag = 6,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer is_top;
  /**
   * This field is not part of the wire format: encode, encodedSize and decode ignore it, and
   * equals, hashCode and toString leave it out. newBuilder does not copy it either, so it is lost
   * when a message is rebuilt or decoded.
   */
  public  Msg msg;

  public DingMsgItem(MsgInfoItem msg_info, UserInfo ding_user_info, Long ding_time,Integer praise_num,Integer is_praise,Integer is_top) {
    this(msg_info, ding_user_info, ding_time,praise_num,is_praise,is_top, ByteString.EMPTY);
  }

  /**
   * Takes the six wire fields in tag order, followed by the unknown-field bytes; msg is left null.
   */
  public DingMsgItem(MsgInfoItem msg_info, UserInfo ding_user_info, Long ding_time, Integer praise_num,Integer is_praise,Integer is_top,ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_info = msg_info;
    this.ding_user_info = ding_user_info;
    this.ding_time = ding_time;
    this.praise_num = praise_num;
    this.is_praise = is_praise;
    this.is_top = is_top;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_info = msg_info;
    builder.ding_user_info = ding_user_info;
    builder.ding_time = ding_time;
    builder.praise_num = praise_num;
    builder.is_praise = is_praise;
    builder.is_top = is_top;
    // Keeping the unknown fields means a round trip through newBuilder().build() preserves
    // undeclared tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DingMsgItem)) return false;
    DingMsgItem o = (DingMsgItem) other;
    // Compares the unknown fields and all six wire fields. msg is not compared, so two items that
    // differ only in msg are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(msg_info, o.msg_info)
        && Internal.equals(ding_user_info, o.ding_user_info)
        && Internal.equals(ding_time, o.ding_time)
        && Internal.equals(praise_num, o.praise_num)
            && Internal.equals(is_praise, o.is_praise)
            && Internal.equals(is_top, o.is_top)
    ;

  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field after the first call, where 0 means not
    // yet computed. The six fields are folded in tag order with a factor of 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_info != null ? msg_info.hashCode() : 0);
      result = result * 37 + (ding_user_info != null ? ding_user_info.hashCode() : 0);
      result = result * 37 + (ding_time != null ? ding_time.hashCode() : 0);
      result = result * 37 + (praise_num != null ? praise_num.hashCode() : 0);
      result = result * 37 + (is_praise != null ? is_praise.hashCode() : 0);
      result = result * 37 + (is_top != null ? is_top.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_info != null) builder.append(", msg_info=").append(msg_info);
    if (ding_user_info != null) builder.append(", ding_user_info=").append(ding_user_info);
    if (ding_time != null) builder.append(", ding_time=").append(ding_time);
    if (praise_num != null) builder.append(", praise_num=").append(praise_num);
    if (is_praise != null) builder.append(", is_praise=").append(is_praise);
    if (is_top != null) builder.append(", is_top=").append(is_top);
    // Present fields are joined with ", " and the first separator is replaced by the class name.
    // For example, ding_time 5 and is_top 1 give "DingMsgItem{ding_time=5, is_top=1}".
    return builder.replace(0, 2, "DingMsgItem{").append('}').toString();
  }

  /**
   * Setters return the builder for chaining. Entries collected through addUnknownField during
   * decode become the message's unknownFields in build().
   */
  public static final class Builder extends Message.Builder<DingMsgItem, Builder> {
    public MsgInfoItem msg_info;

    public UserInfo ding_user_info;

    public Long ding_time;
    public Integer praise_num;
    public Integer is_praise;
    public Integer is_top;

    public Builder() {
    }

    /**
     * 消息信息
     */
    public Builder msg_info(MsgInfoItem msg_info) {
      this.msg_info = msg_info;
      return this;
    }

    /**
     * 顶消息的用户信息
     */
    public Builder ding_user_info(UserInfo ding_user_info) {
      this.ding_user_info = ding_user_info;
      return this;
    }

    /**
     * 顶消息的时间
     */
    public Builder ding_time(Long ding_time) {
      this.ding_time = ding_time;
      return this;
    }

    public Builder praise_num(Integer praise_num){
      this.praise_num = praise_num;
      return this;
    }

    public Builder is_praise(Integer is_praise){
      this.is_praise = is_praise;
      return this;
    }

    public Builder is_top(Integer is_top){
      this.is_top = is_top;
      return this;
    }

    @Override
    public DingMsgItem build() {
      // Builder fields are passed straight through, so unset ones become null rather than the
      // DEFAULT_ values.
      return new DingMsgItem(msg_info, ding_user_info, ding_time,praise_num,is_praise,is_top, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DingMsgItem extends ProtoAdapter<DingMsgItem> {
    ProtoAdapter_DingMsgItem() {
      super(FieldEncoding.LENGTH_DELIMITED, DingMsgItem.class);
    }

    @Override
    public int encodedSize(DingMsgItem value) {
      // Each nested record counts its own key, length prefix and body through its adapter.
      // ding_time 5 at tag 3 adds a key byte and one varint byte, 2 bytes in all. The sum must
      // match what encode writes.
      return (value.msg_info != null ? MsgInfoItem.ADAPTER.encodedSizeWithTag(1, value.msg_info) : 0)
          + (value.ding_user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(2, value.ding_user_info) : 0)
          + (value.ding_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.ding_time) : 0)
          + (value.praise_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.praise_num) : 0)
          + (value.is_praise != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.is_praise) : 0)
          + (value.is_top != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.is_top) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DingMsgItem value) throws IOException {
      // Fields are written in tag order, each only when non-null, followed by the unknown fields.
      if (value.msg_info != null) MsgInfoItem.ADAPTER.encodeWithTag(writer, 1, value.msg_info);
      if (value.ding_user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 2, value.ding_user_info);
      if (value.ding_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ding_time);
      if (value.praise_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.praise_num);
      if (value.is_praise != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.is_praise);
      if (value.is_top != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.is_top);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DingMsgItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Nested records are decoded by their own adapters from the length-delimited bytes under
          // their tag.
          case 1: builder.msg_info(MsgInfoItem.ADAPTER.decode(reader)); break;
          case 2: builder.ding_user_info(UserInfo.ADAPTER.decode(reader)); break;
          case 3: builder.ding_time(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.praise_num(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.is_praise(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.is_top(ProtoAdapter.INT32.decode(reader)); break;
          // Any tag other than 1 to 6 is stored as an unknown field with its wire type, so encode
          // writes it back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage closes the range opened by beginMessage, once nextTag has returned -1.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DingMsgItem redact(DingMsgItem value) {
      Builder builder = value.newBuilder();
      // Nested records are redacted by their own adapters before the unknown fields are cleared;
      // the scalar fields pass through unchanged.
      if (builder.msg_info != null) builder.msg_info = MsgInfoItem.ADAPTER.redact(builder.msg_info);
      if (builder.ding_user_info != null) builder.ding_user_info = UserInfo.ADAPTER.redact(builder.ding_user_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
