/*
 * Holds a request to delete one blacklist entry, given by a type, a blacklist key and an item id
 * under that key, with no session id. All three fields are REQUIRED, so
 * DeleteBlackListReq.Builder.build() fails unless each one is set, while the public constructor
 * accepts values unchecked. DelBlackListSessReq carries the same data with a session id at tag 1,
 * so tags 1 to 3 here match its tags 2 to 4, and bytes encoded for one type do not decode as the
 * other.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class DeleteBlackListReq extends Message {

  /**
   * These defaults are never copied into an unset field, which stays null.
   */
  public static final Integer DEFAULT_TYPE = 0;

  public static final ByteString DEFAULT_BLACK_LIST_KEY = ByteString.EMPTY;

  public static final ByteString DEFAULT_BLACK_LIST_ITEM_ID = ByteString.EMPTY;

  /**
   * 删除黑名单的类型
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer type;

  /**
   * 黑名单主键
   */
  @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString black_list_key;

  /**
   * 黑名单key对应的唯一标识id
   */
  @ProtoField(tag = 3, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString black_list_item_id;

  public DeleteBlackListReq(Integer type, ByteString black_list_key, ByteString black_list_item_id) {
    this.type = type;
    this.black_list_key = black_list_key;
    this.black_list_item_id = black_list_item_id;
  }

  private DeleteBlackListReq(Builder builder) {
    this(builder.type, builder.black_list_key, builder.black_list_item_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteBlackListReq)) return false;
    DeleteBlackListReq o = (DeleteBlackListReq) other;
    // Equal only when type, key and item id all match, with the two byte fields compared by
    // content.
    return equals(type, o.type)
        && equals(black_list_key, o.black_list_key)
        && equals(black_list_item_id, o.black_list_item_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For example, type 1 with both byte fields null gives 1, then 37, then 1369.
      result = type != null ? type.hashCode() : 0;
      result = result * 37 + (black_list_key != null ? black_list_key.hashCode() : 0);
      result = result * 37 + (black_list_item_id != null ? black_list_item_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DeleteBlackListReq> {

    public Integer type;

    public ByteString black_list_key;

    public ByteString black_list_item_id;

    public Builder() {
    }

    /**
     * Copies the three references from message; a null message leaves every field null.
     */
    public Builder(DeleteBlackListReq message) {
      super(message);
      if (message == null) return;
      this.type = message.type;
      this.black_list_key = message.black_list_key;
      this.black_list_item_id = message.black_list_item_id;
    }

    /**
     * 删除黑名单的类型
     */
    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    /**
     * 黑名单主键
     */
    public Builder black_list_key(ByteString black_list_key) {
      this.black_list_key = black_list_key;
      return this;
    }

    /**
     * 黑名单key对应的唯一标识id
     */
    public Builder black_list_item_id(ByteString black_list_item_id) {
      this.black_list_item_id = black_list_item_id;
      return this;
    }

    @Override
    public DeleteBlackListReq build() {
      // Rejects the builder if type, black_list_key or black_list_item_id is null.
      checkRequiredFields();
      return new DeleteBlackListReq(this);
    }
  }
}
