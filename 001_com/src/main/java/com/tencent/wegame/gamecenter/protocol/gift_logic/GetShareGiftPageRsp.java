/*
 * Holds a decoded gift share page response: a result code, the gift, status and count integers,
 * the sharing user, a list of share users, and the game's id and name, all as an immutable Wire
 * protobuf message. Messages are built through the nested Builder, whose build() calls the full
 * constructor. The private adapter turns the message into protobuf bytes and back, feeding decoded
 * values into a fresh Builder. Tags the adapter does not know are kept as unknown fields and
 * written back out after the known fields. This keeps data from a newer schema intact through a
 * decode and re-encode.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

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
 * Every field except the list may be null, meaning the field was absent on the wire; the list is
 * never null once constructed.
 */
public final class GetShareGiftPageRsp extends Message<GetShareGiftPageRsp, GetShareGiftPageRsp.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Single shared adapter used by the constructor, encode/decode callers, and the nested message
   * adapters for redaction.
   */
  public static final ProtoAdapter<GetShareGiftPageRsp> ADAPTER = new ProtoAdapter_GetShareGiftPageRsp();

  /**
   * Decoding leaves a missing field null rather than filling it from these constants, so callers
   * must fall back to them themselves.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_GOT_STATUS = 0;

  public static final Integer DEFAULT_TOTAL_NUM = 0;

  public static final Integer DEFAULT_REMAIN_NUM = 0;

  public static final Integer DEFAULT_SHARE_STATUS = 0;

  public static final Long DEFAULT_GAME_ID = 0L;

  public static final String DEFAULT_GAME_NAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.gift_logic.GiftInfo#ADAPTER"
  )
  public final GiftInfo gift_info;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer got_status;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer total_num;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer remain_num;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer share_status;

  @WireField(
      tag = 7,
      adapter = "com.tencent.protocol.gift_logic.GiftShareUserInfo#ADAPTER"
  )
  public final GiftShareUserInfo share_user;

  /**
   * Repeated field: each tag-8 record on the wire becomes one list element, in arrival order.
   */
  @WireField(
      tag = 8,
      label = WireField.Label.REPEATED,
      adapter = "com.tencent.protocol.gift_logic.GiftShareUserInfo#ADAPTER"
  )
  public final List<GiftShareUserInfo> gift_share_user_list;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long game_id;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String game_name;

  /**
   * Convenience form for messages with no unknown fields, so it passes ByteString.EMPTY.
   */
  public GetShareGiftPageRsp(Integer result, GiftInfo gift_info, Integer got_status, Integer total_num, Integer remain_num, Integer share_status, GiftShareUserInfo share_user, List<GiftShareUserInfo> gift_share_user_list, Long game_id, String game_name) {
    this(result, gift_info, got_status, total_num, remain_num, share_status, share_user, gift_share_user_list, game_id, game_name, ByteString.EMPTY);
  }

  public GetShareGiftPageRsp(Integer result, GiftInfo gift_info, Integer got_status, Integer total_num, Integer remain_num, Integer share_status, GiftShareUserInfo share_user, List<GiftShareUserInfo> gift_share_user_list, Long game_id, String game_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.gift_info = gift_info;
    this.got_status = got_status;
    this.total_num = total_num;
    this.remain_num = remain_num;
    this.share_status = share_status;
    this.share_user = share_user;
    // Wire's immutableCopyOf rejects a null list, so the message always holds a non-null list that
    // later edits to the caller's list cannot reach.
    this.gift_share_user_list = Internal.immutableCopyOf("gift_share_user_list", gift_share_user_list);
    this.game_id = game_id;
    this.game_name = game_name;
  }

  /**
   * Copies every field back into a new Builder so a modified variant can be built without touching
   * this immutable instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.gift_info = gift_info;
    builder.got_status = got_status;
    builder.total_num = total_num;
    builder.remain_num = remain_num;
    builder.share_status = share_status;
    builder.share_user = share_user;
    // The builder gets its own mutable copy, so adding to builder.gift_share_user_list never
    // changes this message's list.
    builder.gift_share_user_list = Internal.copyOf("gift_share_user_list", gift_share_user_list);
    builder.game_id = game_id;
    builder.game_name = game_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetShareGiftPageRsp)) return false;
    GetShareGiftPageRsp o = (GetShareGiftPageRsp) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different preserved extra tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(gift_info, o.gift_info)
        && Internal.equals(got_status, o.got_status)
        && Internal.equals(total_num, o.total_num)
        && Internal.equals(remain_num, o.remain_num)
        && Internal.equals(share_status, o.share_status)
        && Internal.equals(share_user, o.share_user)
        && gift_share_user_list.equals(o.gift_share_user_list)
        && Internal.equals(game_id, o.game_id)
        && Internal.equals(game_name, o.game_name);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not computed yet; a
    // message whose hash really comes out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (gift_info != null ? gift_info.hashCode() : 0);
      result = result * 37 + (got_status != null ? got_status.hashCode() : 0);
      result = result * 37 + (total_num != null ? total_num.hashCode() : 0);
      result = result * 37 + (remain_num != null ? remain_num.hashCode() : 0);
      result = result * 37 + (share_status != null ? share_status.hashCode() : 0);
      result = result * 37 + (share_user != null ? share_user.hashCode() : 0);
      // No null check here because the constructor guarantees a non-null list.
      result = result * 37 + gift_share_user_list.hashCode();
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (game_name != null ? game_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", ", and the first two characters are swapped
    // for the class prefix at the end.
    if (result != null) builder.append(", result=").append(result);
    if (gift_info != null) builder.append(", gift_info=").append(gift_info);
    if (got_status != null) builder.append(", got_status=").append(got_status);
    if (total_num != null) builder.append(", total_num=").append(total_num);
    if (remain_num != null) builder.append(", remain_num=").append(remain_num);
    if (share_status != null) builder.append(", share_status=").append(share_status);
    if (share_user != null) builder.append(", share_user=").append(share_user);
    if (!gift_share_user_list.isEmpty()) builder.append(", gift_share_user_list=").append(gift_share_user_list);
    if (game_id != null) builder.append(", game_id=").append(game_id);
    if (game_name != null) builder.append(", game_name=").append(game_name);
    // Example: only result=3 set gives ", result=3", which becomes
    // "GetShareGiftPageRsp{result=3}"; with nothing set, the replace on an empty buffer yields
    // "GetShareGiftPageRsp{}".
    return builder.replace(0, 2, "GetShareGiftPageRsp{").append('}').toString();
  }

  /**
   * Mutable, chainable holder for the same ten fields; it is not thread-safe and is meant to be
   * filled and then built once.
   */
  public static final class Builder extends Message.Builder<GetShareGiftPageRsp, Builder> {
    public Integer result;

    public GiftInfo gift_info;

    public Integer got_status;

    public Integer total_num;

    public Integer remain_num;

    public Integer share_status;

    public GiftShareUserInfo share_user;

    public List<GiftShareUserInfo> gift_share_user_list;

    public Long game_id;

    public String game_name;

    public Builder() {
      // Starts with an empty mutable list so decode can add elements directly with
      // gift_share_user_list.add.
      gift_share_user_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder gift_info(GiftInfo gift_info) {
      this.gift_info = gift_info;
      return this;
    }

    public Builder got_status(Integer got_status) {
      this.got_status = got_status;
      return this;
    }

    public Builder total_num(Integer total_num) {
      this.total_num = total_num;
      return this;
    }

    public Builder remain_num(Integer remain_num) {
      this.remain_num = remain_num;
      return this;
    }

    public Builder share_status(Integer share_status) {
      this.share_status = share_status;
      return this;
    }

    public Builder share_user(GiftShareUserInfo share_user) {
      this.share_user = share_user;
      return this;
    }

    /**
     * Fails on a null list or a null element, then keeps the caller's list itself; it is copied
     * only when build() runs.
     */
    public Builder gift_share_user_list(List<GiftShareUserInfo> gift_share_user_list) {
      Internal.checkElementsNotNull(gift_share_user_list);
      this.gift_share_user_list = gift_share_user_list;
      return this;
    }

    public Builder game_id(Long game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder game_name(String game_name) {
      this.game_name = game_name;
      return this;
    }

    @Override
    public GetShareGiftPageRsp build() {
      // Unknown fields gathered by addUnknownField during decode or copied in newBuilder are
      // attached here.
      return new GetShareGiftPageRsp(result, gift_info, got_status, total_num, remain_num, share_status, share_user, gift_share_user_list, game_id, game_name, buildUnknownFields());
    }
  }

  /**
   * Writes the message as a length-delimited protobuf record and reads it back; encodedSize and
   * encode must list the same fields with the same tags, or the length prefix will not match the
   * bytes written.
   */
  private static final class ProtoAdapter_GetShareGiftPageRsp extends ProtoAdapter<GetShareGiftPageRsp> {
    ProtoAdapter_GetShareGiftPageRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetShareGiftPageRsp.class);
    }

    @Override
    public int encodedSize(GetShareGiftPageRsp value) {
      // Null fields add 0 bytes because encode skips them; the list term needs no null check and
      // adds 0 for an empty list.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.gift_info != null ? GiftInfo.ADAPTER.encodedSizeWithTag(2, value.gift_info) : 0)
          + (value.got_status != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.got_status) : 0)
          + (value.total_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.total_num) : 0)
          + (value.remain_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.remain_num) : 0)
          + (value.share_status != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.share_status) : 0)
          + (value.share_user != null ? GiftShareUserInfo.ADAPTER.encodedSizeWithTag(7, value.share_user) : 0)
          + GiftShareUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(8, value.gift_share_user_list)
          + (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(9, value.game_id) : 0)
          + (value.game_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.game_name) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetShareGiftPageRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.gift_info != null) GiftInfo.ADAPTER.encodeWithTag(writer, 2, value.gift_info);
      if (value.got_status != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.got_status);
      if (value.total_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.total_num);
      if (value.remain_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.remain_num);
      if (value.share_status != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.share_status);
      if (value.share_user != null) GiftShareUserInfo.ADAPTER.encodeWithTag(writer, 7, value.share_user);
      // The repeated adapter writes one tag-8 entry per element, and nothing for an empty list.
      GiftShareUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.gift_share_user_list);
      if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.game_id);
      if (value.game_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.game_name);
      // Preserved unknown bytes go last, after all known tags, matching their share of the size in
      // encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetShareGiftPageRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token bounds reading to this message's length, so nextTag returns -1 at its end rather
      // than reading into following data.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag seen twice is set twice through the Builder setter, so the last value on
          // the wire wins.
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.gift_info(GiftInfo.ADAPTER.decode(reader)); break;
          case 3: builder.got_status(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.total_num(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.remain_num(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.share_status(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.share_user(GiftShareUserInfo.ADAPTER.decode(reader)); break;
          // Appends rather than replaces, so repeated tag-8 records accumulate into the list.
          case 8: builder.gift_share_user_list.add(GiftShareUserInfo.ADAPTER.decode(reader)); break;
          case 9: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
          case 10: builder.game_name(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognized tag is read with the raw adapter for its wire encoding and stored, so
          // re-encoding the result keeps it.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message scope opened by beginMessage, and must run before build so the reader
      // is positioned after this message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetShareGiftPageRsp redact(GetShareGiftPageRsp value) {
      // Starts from a copy, so the original message is left unchanged.
      Builder builder = value.newBuilder();
      if (builder.gift_info != null) builder.gift_info = GiftInfo.ADAPTER.redact(builder.gift_info);
      if (builder.share_user != null) builder.share_user = GiftShareUserInfo.ADAPTER.redact(builder.share_user);
      // Nested messages are redacted through their own adapters: the two single ones by
      // replacement, the list element by element in the builder's own copy.
      Internal.redactElements(builder.gift_share_user_list, GiftShareUserInfo.ADAPTER);
      // Unknown fields are dropped because their contents cannot be inspected for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
