/*
 * Holds a protobuf response with an integer result, optional error text and a repeated list of
 * items, and converts it to and from wire bytes through the Wire library. Each item pairs a 64-bit
 * message id with an integer flag. Callers get instances either from Builder.build or from
 * ADAPTER.decode, which reads tags one at a time into a Builder and then builds. Both the outer
 * message and Item keep unrecognised tags in unknownFields, and encode writes those bytes back
 * after the known fields. The message is immutable, and newBuilder copies the values out so that a
 * changed copy can be built.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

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

public final class IsMsgBeDingRsp extends Message<IsMsgBeDingRsp, IsMsgBeDingRsp.Builder> {
  public static final ProtoAdapter<IsMsgBeDingRsp> ADAPTER = new ProtoAdapter_IsMsgBeDingRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructor nor decode applies these defaults. An absent tag leaves the field
   * null, so readers must fall back to the constants themselves.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERR_MSG = "";

  /**
   * Null when tag 1 was absent. Encode skips null, but a result that was set to 0 is still written
   * as two bytes: the tag key and a zero varint.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  /**
   * 出错时有错误信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_msg;

  /**
   * Set from Internal.immutableCopyOf in the constructor. equals, hashCode, toString and encode
   * all use it without a null check, so a list must always be passed in.
   */
  @WireField(
      tag = 3,
      adapter = "com.tencent.wegame.gamevoice.ding.protocol.pb.IsMsgBeDingRsp$Item#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Item> item_list;

  /**
   * Same as the full constructor with no unknown fields.
   */
  public IsMsgBeDingRsp(Integer result, String err_msg, List<Item> item_list) {
    this(result, err_msg, item_list, ByteString.EMPTY);
  }

  public IsMsgBeDingRsp(Integer result, String err_msg, List<Item> item_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.item_list = Internal.immutableCopyOf("item_list", item_list);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    // The builder gets the list through Internal.copyOf rather than the message's own reference,
    // so adding to builder.item_list works on a list the builder holds.
    builder.item_list = Internal.copyOf("item_list", item_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IsMsgBeDingRsp)) return false;
    IsMsgBeDingRsp o = (IsMsgBeDingRsp) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(err_msg, o.err_msg)
        && item_list.equals(o.item_list);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed. Fields are mixed
    // with 37. For example, with unknown hash 0, result 5, null err_msg and an empty list (hash
    // 1), the value is ((0*37+5)*37+0)*37+1 = 6846.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The local variable shadows the field, so the field has to be read as this.result.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + item_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (!item_list.isEmpty()) builder.append(", item_list=").append(item_list);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // separator for the prefix, so result 0 alone gives "IsMsgBeDingRsp{result=0}". With nothing
    // set the builder is empty, and the prefix is just inserted, giving "IsMsgBeDingRsp{}".
    return builder.replace(0, 2, "IsMsgBeDingRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IsMsgBeDingRsp, Builder> {
    public Integer result;

    public String err_msg;

    public List<Item> item_list;

    /**
     * Starts with an empty mutable list so decode can append items one by one through
     * item_list.add.
     */
    public Builder() {
      item_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 出错时有错误信息
     */
    public Builder err_msg(String err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    public Builder item_list(List<Item> item_list) {
      // Elements are checked for null before the list is taken. The list is stored by reference
      // until build.
      Internal.checkElementsNotNull(item_list);
      this.item_list = item_list;
      return this;
    }

    @Override
    public IsMsgBeDingRsp build() {
      // buildUnknownFields gathers what addUnknownField and addUnknownFields collected, so tags
      // read but not understood survive into the built message.
      return new IsMsgBeDingRsp(result, err_msg, item_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IsMsgBeDingRsp extends ProtoAdapter<IsMsgBeDingRsp> {
    ProtoAdapter_IsMsgBeDingRsp() {
      // LENGTH_DELIMITED because the message travels with a length prefix when it is nested in
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, IsMsgBeDingRsp.class);
    }

    @Override
    public int encodedSize(IsMsgBeDingRsp value) {
      // Must agree with encode field by field. A null scalar adds 0. The repeated adapter counts a
      // tag-3 key and length for every item, and gives 0 for an empty list.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + Item.ADAPTER.asRepeated().encodedSizeWithTag(3, value.item_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IsMsgBeDingRsp value) throws IOException {
      // Known fields are written in tag order, and after them the preserved unknown bytes are
      // written as they are.
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
      Item.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.item_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IsMsgBeDingRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds opened by beginMessage. A repeated tag 1 or 2
      // overwrites the earlier value, while each tag 3 appends another Item.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.item_list.add(Item.ADAPTER.decode(reader)); break;
          // The raw adapter for the peeked wire type consumes the value, so the loop stays
          // aligned, and the value is kept for re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope from beginMessage, so the reader lines up again with any enclosing
      // message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public IsMsgBeDingRsp redact(IsMsgBeDingRsp value) {
      // Keeps result and err_msg, redacts every Item in the builder's list in place, and drops
      // unknown fields.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.item_list, Item.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * One entry of item_list, encoded as its own length-delimited sub-message under tag 3 of the
   * outer message.
   */
  public static final class Item extends Message<Item, Item.Builder> {
    public static final ProtoAdapter<Item> ADAPTER = new ProtoAdapter_Item();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults, like the outer ones, are not applied when a field is missing.
     */
    public static final Long DEFAULT_MSG_ID = 0L;

    public static final Integer DEFAULT_IS_DING = 0;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long msg_id;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer is_ding;

    public Item(Long msg_id, Integer is_ding) {
      this(msg_id, is_ding, ByteString.EMPTY);
    }

    public Item(Long msg_id, Integer is_ding, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.msg_id = msg_id;
      this.is_ding = is_ding;
    }

    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.msg_id = msg_id;
      builder.is_ding = is_ding;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Item)) return false;
      Item o = (Item) other;
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(msg_id, o.msg_id)
          && Internal.equals(is_ding, o.is_ding);
    }

    @Override
    public int hashCode() {
      // Uses the same cached 37-multiplier scheme. With no unknown fields, msg_id 1 and is_ding 1,
      // the value is (0*37+1)*37+1 = 38.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
        result = result * 37 + (is_ding != null ? is_ding.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (msg_id != null) builder.append(", msg_id=").append(msg_id);
      if (is_ding != null) builder.append(", is_ding=").append(is_ding);
      // When both fields are null, the result is "Item{}".
      return builder.replace(0, 2, "Item{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Item, Builder> {
      public Long msg_id;

      public Integer is_ding;

      public Builder() {
      }

      public Builder msg_id(Long msg_id) {
        this.msg_id = msg_id;
        return this;
      }

      public Builder is_ding(Integer is_ding) {
        this.is_ding = is_ding;
        return this;
      }

      @Override
      public Item build() {
        return new Item(msg_id, is_ding, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Item extends ProtoAdapter<Item> {
      ProtoAdapter_Item() {
        super(FieldEncoding.LENGTH_DELIMITED, Item.class);
      }

      @Override
      public int encodedSize(Item value) {
        return (value.msg_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.msg_id) : 0)
            + (value.is_ding != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.is_ding) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Item value) throws IOException {
        if (value.msg_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.msg_id);
        if (value.is_ding != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.is_ding);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Item decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // msg_id uses plain INT64 varint encoding, so a negative id takes ten bytes.
            case 1: builder.msg_id(ProtoAdapter.INT64.decode(reader)); break;
            case 2: builder.is_ding(ProtoAdapter.INT32.decode(reader)); break;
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
      public Item redact(Item value) {
        // An Item has no nested messages to redact, so only its unknown fields are dropped.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
