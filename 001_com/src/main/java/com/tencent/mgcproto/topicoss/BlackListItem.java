/*
 * Describes one entry with three optional fields: a byte id, add_time and effect_duration. No
 * field is REQUIRED, so build constructs the message directly without any check, and any field may
 * be null. The Builder can start from an existing item, change single fields through chained
 * setters, and build a new instance. equals compares all three fields, and hashCode caches a
 * 37-based combination of them.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class BlackListItem extends Message {
  /**
   * The DEFAULT_ constants are not applied by either constructor, so an unset field stays null and
   * is not replaced by these values.
   */
  public static final ByteString DEFAULT_BLACK_LIST_ITEM_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_ADD_TIME = 0;
  public static final Integer DEFAULT_EFFECT_DURATION = 0;
  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final ByteString black_list_item_id;
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer add_time;
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer effect_duration;
  /**
   * Arguments are stored as given, including nulls.
   */
  public BlackListItem(ByteString black_list_item_id, Integer add_time, Integer effect_duration) {
    this.black_list_item_id = black_list_item_id;
    this.add_time = add_time;
    this.effect_duration = effect_duration;
  }
  private BlackListItem(Builder builder) {
    this(builder.black_list_item_id, builder.add_time, builder.effect_duration);
    setBuilder(builder);
  }
  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof BlackListItem)) {
      return false;
    }
    BlackListItem o_ = (BlackListItem)o;
    return equals(black_list_item_id, o_.black_list_item_id) && equals(add_time, o_.add_time) && equals(effect_duration, o_.effect_duration);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Each null field contributes 0. For example, a null id with add_time 10 and effect_duration
    // 20 gives (0*37+10)*37+20 = 390, which is then kept in hashCode.
    return result != 0 ? result : (hashCode = (((black_list_item_id != null ? black_list_item_id.hashCode() : 0) * 37 + (add_time != null ? add_time.hashCode() : 0)) * 37 + (effect_duration != null ? effect_duration.hashCode() : 0))); 
  }
  public static final class Builder extends Message.Builder<BlackListItem> {
    public ByteString black_list_item_id;
    public Integer add_time;
    public Integer effect_duration;
    public Builder() {
      super();
    }
    public Builder(BlackListItem message) {
      super(message);
      // A null source leaves the builder empty, so build then yields an item whose fields are all
      // null.
      if(message == null) return;
      black_list_item_id = message.black_list_item_id;
      add_time = message.add_time;
      effect_duration = message.effect_duration;
    }
    public Builder black_list_item_id(ByteString black_list_item_id) {
      this.black_list_item_id = black_list_item_id;
      return this;
    }
    public Builder add_time(Integer add_time) {
      this.add_time = add_time;
      return this;
    }
    public Builder effect_duration(Integer effect_duration) {
      this.effect_duration = effect_duration;
      return this;
    }
    @Override
    public BlackListItem build() {
      // No checkRequiredFields call is needed here, since this message declares no REQUIRED field.
      return new BlackListItem(this);
    }
  }
}
