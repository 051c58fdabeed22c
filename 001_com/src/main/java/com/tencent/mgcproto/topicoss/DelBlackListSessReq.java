/*
 * Holds a session-tagged request to delete one blacklist entry, identified by a type, a blacklist
 * key, and an item id under that key, the last two as raw bytes. All four fields are REQUIRED, so
 * build() on DelBlackListSessReq.Builder produces a message only when every one is set, while the
 * public constructor takes its arguments as given. It carries the same data as DeleteBlackListReq
 * with session_id added as tag 1, which moves the other three tags up by one.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class DelBlackListSessReq extends Message {

  public static final Integer DEFAULT_SESSION_ID = 0;

  public static final Integer DEFAULT_TYPE = 0;

  /**
   * The two ByteString.EMPTY defaults are never copied into an unset field here, so such a field
   * stays null.
   */
  public static final ByteString DEFAULT_BLACK_LIST_KEY = ByteString.EMPTY;

  public static final ByteString DEFAULT_BLACK_LIST_ITEM_ID = ByteString.EMPTY;

  /**
   * 会话id
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer session_id;

  /**
   * 删除黑名单的类型
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer type;

  /**
   * 黑名单主键
   */
  @ProtoField(tag = 3, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString black_list_key;

  /**
   * 黑名单key对应的唯一标识id
   */
  @ProtoField(tag = 4, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString black_list_item_id;

  /**
   * Performs no required-field check, so any argument may be null here.
   */
  public DelBlackListSessReq(Integer session_id, Integer type, ByteString black_list_key, ByteString black_list_item_id) {
    this.session_id = session_id;
    this.type = type;
    this.black_list_key = black_list_key;
    this.black_list_item_id = black_list_item_id;
  }

  private DelBlackListSessReq(Builder builder) {
    this(builder.session_id, builder.type, builder.black_list_key, builder.black_list_item_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DelBlackListSessReq)) return false;
    DelBlackListSessReq o = (DelBlackListSessReq) other;
    // Equal only when all four fields match pairwise. The key and item id compare by byte content,
    // because okio ByteString equality is by bytes.
    return equals(session_id, o.session_id)
        && equals(type, o.type)
        && equals(black_list_key, o.black_list_key)
        && equals(black_list_item_id, o.black_list_item_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: session_id 2, type 1 and both byte fields null give 2*37+1 = 75, then 75*37 =
      // 2775, then 2775*37 = 102675.
      result = session_id != null ? session_id.hashCode() : 0;
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (black_list_key != null ? black_list_key.hashCode() : 0);
      result = result * 37 + (black_list_item_id != null ? black_list_item_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DelBlackListSessReq> {

    public Integer session_id;

    public Integer type;

    public ByteString black_list_key;

    public ByteString black_list_item_id;

    public Builder() {
    }

    /**
     * Copies the four references, which is harmless because Integer and ByteString are immutable.
     * A null message leaves every field null.
     */
    public Builder(DelBlackListSessReq message) {
      super(message);
      if (message == null) return;
      this.session_id = message.session_id;
      this.type = message.type;
      this.black_list_key = message.black_list_key;
      this.black_list_item_id = message.black_list_item_id;
    }

    /**
     * 会话id
     */
    public Builder session_id(Integer session_id) {
      this.session_id = session_id;
      return this;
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
    public DelBlackListSessReq build() {
      // Rejects the builder when any of the four fields is null; this message has no optional
      // field.
      checkRequiredFields();
      return new DelBlackListSessReq(this);
    }
  }
}
