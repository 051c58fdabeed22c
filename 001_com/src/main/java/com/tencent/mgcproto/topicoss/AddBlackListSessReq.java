/*
 * Holds four REQUIRED protobuf fields under tags 1 to 4: a session id, a type, a byte key and a
 * nested BlackListItem. Callers set values through the Builder's chained setters and then call
 * build. build checks the required fields before the private constructor copies the builder's
 * values and records the builder with setBuilder. equals compares all four fields, and hashCode
 * folds them into a cached int.
 */
package com.tencent.mgcproto.topicoss;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class AddBlackListSessReq extends Message {
  public static final Integer DEFAULT_SESSION_ID = 0;
  public static final Integer DEFAULT_TYPE = 0;
  public static final ByteString DEFAULT_BLACK_LIST_KEY = ByteString.EMPTY;
  /**
   * Declared UINT32 on the wire but held in a signed Java Integer, so wire values above
   * Integer.MAX_VALUE show up as negative numbers.
   */
  @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
  public final Integer session_id;
  @ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
  public final Integer type;
  @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.BYTES)
  public final ByteString black_list_key;
  @ProtoField(tag = 4, label = Message.Label.REQUIRED)
  public final BlackListItem black_list_item;
  /**
   * Stores the arguments exactly as passed, with none of the required-field checking that
   * Builder.build performs, so null fields are possible on this path.
   */
  public AddBlackListSessReq(Integer session_id, Integer type, ByteString black_list_key, BlackListItem black_list_item) {
    this.session_id = session_id;
    this.type = type;
    this.black_list_key = black_list_key;
    this.black_list_item = black_list_item;
  }
  private AddBlackListSessReq(Builder builder) {
    this(builder.session_id, builder.type, builder.black_list_key, builder.black_list_item);
    // setBuilder comes after this(...) because Java requires the delegating constructor call to be
    // the first statement.
    setBuilder(builder);
  }
  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof AddBlackListSessReq)) {
      return false;
    }
    AddBlackListSessReq o_ = (AddBlackListSessReq)o;
    return equals(session_id, o_.session_id) && equals(type, o_.type) && equals(black_list_key, o_.black_list_key) && equals(black_list_item, o_.black_list_item);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Fields combine left to right with multiplier 37, and null counts as 0. For example,
    // session_id 1, type 2 and the rest null give ((1*37+2)*37+0)*37+0 = 53391. The sum is cached
    // in hashCode, but a sum of exactly 0 looks uncomputed and is recomputed on every call.
    return result != 0 ? result : (hashCode = ((((session_id != null ? session_id.hashCode() : 0) * 37 + (type != null ? type.hashCode() : 0)) * 37 + (black_list_key != null ? black_list_key.hashCode() : 0)) * 37 + (black_list_item != null ? black_list_item.hashCode() : 0))); 
  }
  public static final class Builder extends Message.Builder<AddBlackListSessReq> {
    public Integer session_id;
    public Integer type;
    public ByteString black_list_key;
    public BlackListItem black_list_item;
    public Builder() {
      super();
    }
    public Builder(AddBlackListSessReq message) {
      super(message);
      // A null source gives an empty builder with all four fields left null.
      if(message == null) return;
      session_id = message.session_id;
      type = message.type;
      black_list_key = message.black_list_key;
      black_list_item = message.black_list_item;
    }
    public Builder session_id(Integer session_id) {
      this.session_id = session_id;
      return this;
    }
    public Builder type(Integer type) {
      this.type = type;
      return this;
    }
    public Builder black_list_key(ByteString black_list_key) {
      this.black_list_key = black_list_key;
      return this;
    }
    public Builder black_list_item(BlackListItem black_list_item) {
      this.black_list_item = black_list_item;
      return this;
    }
    @Override
    public AddBlackListSessReq build() {
      // Runs before construction, so a builder still missing any of the four REQUIRED fields is
      // rejected here instead of producing a message.
      checkRequiredFields();
      return new AddBlackListSessReq(this);
    }
  }
}
