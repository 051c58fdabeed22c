/*
 * Defines an immutable protobuf message, built on the Wire runtime, that pairs a game's simple
 * info with two gift counters and a repeated list of nested GameGiftInfo entries. Instances come
 * from the constructors or a Builder, and newBuilder copies a message back into a Builder for
 * editing. Each of the two private adapters converts its message to and from wire bytes. Decode
 * reads tags into a fresh Builder and then calls build. Encode writes the non-null fields in tag
 * order, followed by any unknown fields kept from decoding. Absent scalar fields stay null and
 * never take the DEFAULT_ values.
 */
package com.tencent.wegame.gamelist.pb;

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

public final class BenefitGameSimpleInfo extends Message<BenefitGameSimpleInfo, BenefitGameSimpleInfo.Builder> {
  /**
   * Shared adapter that the constructor hands to super and that an enclosing message uses to embed
   * this one. It is created during class initialization, so it already exists before any instance
   * can pass it on.
   */
  public static final ProtoAdapter<BenefitGameSimpleInfo> ADAPTER = new ProtoAdapter_BenefitGameSimpleInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Value to assume when gift_num is null. Neither the constructor nor decode fills it in, so a
   * missing field remains null.
   */
  public static final Integer DEFAULT_GIFT_NUM = 0;

  public static final Integer DEFAULT_GIFT_VALUE = 0;

  @WireField(
      tag = 1,
      adapter = "com.tencent.protocol.gameinfo_protos.GameSimpleInfo#ADAPTER"
  )
  public final GameSimpleInfo game_info;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_num;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gift_value;

  /**
   * On the wire each element is a separate tag-4 record. equals, hashCode and toString read this
   * list without a null check, so the constructor must never receive a null list.
   */
  @WireField(
      tag = 4,
      adapter = "com.tencent.protocol.gameinfo_protos.BenefitGameSimpleInfo$GameGiftInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameGiftInfo> game_gift_list;

  public BenefitGameSimpleInfo(GameSimpleInfo game_info, Integer gift_num, Integer gift_value,
      List<GameGiftInfo> game_gift_list) {
    // Convenience constructor for messages built in code; the message carries no unknown fields.
    this(game_info, gift_num, gift_value, game_gift_list, ByteString.EMPTY);
  }

  public BenefitGameSimpleInfo(GameSimpleInfo game_info, Integer gift_num, Integer gift_value,
      List<GameGiftInfo> game_gift_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.game_info = game_info;
    this.gift_num = gift_num;
    this.gift_value = gift_value;
    // The list is copied into an immutable list, so later changes to the caller's or the Builder's
    // list do not reach this message.
    this.game_gift_list = Internal.immutableCopyOf("game_gift_list", game_gift_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.game_info = game_info;
    builder.gift_num = gift_num;
    builder.gift_value = gift_value;
    // The builder gets a mutable copy, so appending to builder.game_gift_list leaves this
    // message's list untouched. Unknown fields are carried over so that a rebuilt message
    // re-encodes them.
    builder.game_gift_list = Internal.copyOf("game_gift_list", game_gift_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BenefitGameSimpleInfo)) return false;
    BenefitGameSimpleInfo o = (BenefitGameSimpleInfo) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different unknown bytes are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(game_info, o.game_info)
        && Internal.equals(gift_num, o.gift_num)
        && Internal.equals(gift_value, o.gift_value)
        && game_gift_list.equals(o.game_gift_list);
  }

  @Override
  public int hashCode() {
    // The cache lives in the inherited hashCode field, where 0 means not yet computed, so a hash
    // that really is 0 is recomputed on every call. Each field folds in as result * 37 +
    // fieldHash, with null counting as 0. For example, with unknown-field hash u, only gift_num =
    // 2 set and an empty list (list hash 1), the steps give 37u, then 1369u + 2, then 50653u + 74,
    // then 1874161u + 2739, with int overflow wrapping.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (game_info != null ? game_info.hashCode() : 0);
      result = result * 37 + (gift_num != null ? gift_num.hashCode() : 0);
      result = result * 37 + (gift_value != null ? gift_value.hashCode() : 0);
      result = result * 37 + game_gift_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every present field is appended with a leading ", ", and replace(0, 2, ...) then swaps that
    // first separator for the class prefix. With only gift_num = 5 set, ", gift_num=5" becomes
    // "BenefitGameSimpleInfo{gift_num=5}". With no field set the buffer has nothing in it, and the
    // result is "BenefitGameSimpleInfo{}".
    StringBuilder builder = new StringBuilder();
    if (game_info != null) builder.append(", game_info=").append(game_info);
    if (gift_num != null) builder.append(", gift_num=").append(gift_num);
    if (gift_value != null) builder.append(", gift_value=").append(gift_value);
    if (!game_gift_list.isEmpty()) builder.append(", game_gift_list=").append(game_gift_list);
    return builder.replace(0, 2, "BenefitGameSimpleInfo{").append('}').toString();
  }

  /**
   * Nested message for one entry of game_gift_list, made of two strings and three int32 fields
   * with tags 1 to 5. It follows the same rules as the outer message: null means absent, the hash
   * is cached, and unknown fields are kept.
   */
  public static final class GameGiftInfo extends Message<GameGiftInfo, GameGiftInfo.Builder> {
    public static final ProtoAdapter<GameGiftInfo> ADAPTER = new ProtoAdapter_GameGiftInfo();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_GIFT_TITLE = "";

    public static final String DEFAULT_GIFT_DESC = "";

    public static final Integer DEFAULT_STATUS = 0;

    public static final Integer DEFAULT_GIFT_ID = 0;

    public static final Integer DEFAULT_NEED_SHARE = 0;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String gift_title;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String gift_desc;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer status;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gift_id;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer need_share;

    public GameGiftInfo(String gift_title, String gift_desc, Integer status, Integer gift_id,
        Integer need_share) {
      this(gift_title, gift_desc, status, gift_id, need_share, ByteString.EMPTY);
    }

    public GameGiftInfo(String gift_title, String gift_desc, Integer status, Integer gift_id,
        Integer need_share, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.gift_title = gift_title;
      this.gift_desc = gift_desc;
      this.status = status;
      this.gift_id = gift_id;
      this.need_share = need_share;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.gift_title = gift_title;
      builder.gift_desc = gift_desc;
      builder.status = status;
      builder.gift_id = gift_id;
      builder.need_share = need_share;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof GameGiftInfo)) return false;
      GameGiftInfo o = (GameGiftInfo) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(gift_title, o.gift_title)
          && Internal.equals(gift_desc, o.gift_desc)
          && Internal.equals(status, o.status)
          && Internal.equals(gift_id, o.gift_id)
          && Internal.equals(need_share, o.need_share);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (gift_title != null ? gift_title.hashCode() : 0);
        result = result * 37 + (gift_desc != null ? gift_desc.hashCode() : 0);
        result = result * 37 + (status != null ? status.hashCode() : 0);
        result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
        result = result * 37 + (need_share != null ? need_share.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (gift_title != null) builder.append(", gift_title=").append(gift_title);
      if (gift_desc != null) builder.append(", gift_desc=").append(gift_desc);
      if (status != null) builder.append(", status=").append(status);
      if (gift_id != null) builder.append(", gift_id=").append(gift_id);
      if (need_share != null) builder.append(", need_share=").append(need_share);
      return builder.replace(0, 2, "GameGiftInfo{").append('}').toString();
    }

    /**
     * Mutable holder whose public fields can be set directly or through the chaining setters.
     * build passes them on unchecked, so any field left unset becomes a null field in the message.
     */
    public static final class Builder extends Message.Builder<GameGiftInfo, Builder> {
      public String gift_title;

      public String gift_desc;

      public Integer status;

      public Integer gift_id;

      public Integer need_share;

      public Builder() {
      }

      public Builder gift_title(String gift_title) {
        this.gift_title = gift_title;
        return this;
      }

      public Builder gift_desc(String gift_desc) {
        this.gift_desc = gift_desc;
        return this;
      }

      public Builder status(Integer status) {
        this.status = status;
        return this;
      }

      public Builder gift_id(Integer gift_id) {
        this.gift_id = gift_id;
        return this;
      }

      public Builder need_share(Integer need_share) {
        this.need_share = need_share;
        return this;
      }

      @Override
      public GameGiftInfo build() {
        // buildUnknownFields returns the bytes gathered by addUnknownField during decode or copied
        // in by newBuilder.
        return new GameGiftInfo(gift_title, gift_desc, status, gift_id, need_share,
            super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_GameGiftInfo extends ProtoAdapter<GameGiftInfo> {
      ProtoAdapter_GameGiftInfo() {
        // LENGTH_DELIMITED means that when this message is nested in another, its bytes are
        // written with a length prefix in front.
        super(FieldEncoding.LENGTH_DELIMITED, GameGiftInfo.class);
      }

      @Override
      public int encodedSize(GameGiftInfo value) {
        // The total must match exactly the bytes encode writes, under the same null checks,
        // because an enclosing writer uses this size as the length prefix of the nested record.
        return (value.gift_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.gift_title) : 0)
            + (value.gift_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.gift_desc) : 0)
            + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.status) : 0)
            + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.gift_id) : 0)
            + (value.need_share != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.need_share) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, GameGiftInfo value) throws IOException {
        // Known fields go out in tag order, and the saved unknown bytes are then appended
        // unchanged.
        if (value.gift_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gift_title);
        if (value.gift_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gift_desc);
        if (value.status != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.status);
        if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.gift_id);
        if (value.need_share != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.need_share);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public GameGiftInfo decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage and endMessage bracket this message's bytes. nextTag returns -1 once those
        // bytes are used up, and the token must go back to endMessage to return to the enclosing
        // message.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If a scalar tag appears twice, the last value wins, because each setter overwrites
            // the one before.
            case 1: builder.gift_title(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.gift_desc(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.status(ProtoAdapter.INT32.decode(reader)); break;
            case 4: builder.gift_id(ProtoAdapter.INT32.decode(reader)); break;
            case 5: builder.need_share(ProtoAdapter.INT32.decode(reader)); break;
            default: {
              // Tags this schema does not know are read raw by their wire encoding and kept, so
              // encode can write them back and a decode-encode round trip loses nothing.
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
      public GameGiftInfo redact(GameGiftInfo value) {
        // No field here is marked redacted, so redaction keeps every value and only drops the
        // unknown fields.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<BenefitGameSimpleInfo, Builder> {
    public GameSimpleInfo game_info;

    public Integer gift_num;

    public Integer gift_value;

    public List<GameGiftInfo> game_gift_list;

    public Builder() {
      // Starts with an empty list so that decode can add tag-4 elements directly, with no null
      // check.
      game_gift_list = Internal.newMutableList();
    }

    public Builder game_info(GameSimpleInfo game_info) {
      this.game_info = game_info;
      return this;
    }

    public Builder gift_num(Integer gift_num) {
      this.gift_num = gift_num;
      return this;
    }

    public Builder gift_value(Integer gift_value) {
      this.gift_value = gift_value;
      return this;
    }

    public Builder game_gift_list(List<GameGiftInfo> game_gift_list) {
      // Rejects a list that holds a null element. The list is stored by reference, so the caller's
      // later edits still show up until build copies it.
      Internal.checkElementsNotNull(game_gift_list);
      this.game_gift_list = game_gift_list;
      return this;
    }

    @Override
    public BenefitGameSimpleInfo build() {
      return new BenefitGameSimpleInfo(game_info, gift_num, gift_value, game_gift_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BenefitGameSimpleInfo extends ProtoAdapter<BenefitGameSimpleInfo> {
    ProtoAdapter_BenefitGameSimpleInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, BenefitGameSimpleInfo.class);
    }

    @Override
    public int encodedSize(BenefitGameSimpleInfo value) {
      // The repeated adapter sizes each element as its own tag-4 record, so an empty list adds 0
      // bytes.
      return (value.game_info != null ? GameSimpleInfo.ADAPTER.encodedSizeWithTag(1, value.game_info) : 0)
          + (value.gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_num) : 0)
          + (value.gift_value != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.gift_value) : 0)
          + GameGiftInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.game_gift_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BenefitGameSimpleInfo value) throws IOException {
      if (value.game_info != null) GameSimpleInfo.ADAPTER.encodeWithTag(writer, 1, value.game_info);
      if (value.gift_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_num);
      if (value.gift_value != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.gift_value);
      // Writes one tag-4 record for each element, in list order; an empty list writes nothing.
      GameGiftInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.game_gift_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BenefitGameSimpleInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.game_info(GameSimpleInfo.ADAPTER.decode(reader)); break;
          case 2: builder.gift_num(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.gift_value(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-4 record appends one element, so the list keeps the order in which elements
          // arrived on the wire.
          case 4: builder.game_gift_list.add(GameGiftInfo.ADAPTER.decode(reader)); break;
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
    public BenefitGameSimpleInfo redact(BenefitGameSimpleInfo value) {
      Builder builder = value.newBuilder();
      // The nested game info and each gift entry are redacted through their own adapters. gift_num
      // and gift_value are kept because they are not marked redacted.
      if (builder.game_info != null) builder.game_info = GameSimpleInfo.ADAPTER.redact(builder.game_info);
      Internal.redactElements(builder.game_gift_list, GameGiftInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
