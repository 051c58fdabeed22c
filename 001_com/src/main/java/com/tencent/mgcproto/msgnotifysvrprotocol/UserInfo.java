/*
 * Defines a wire1 protobuf record describing a source user: a required string user id plus an
 * optional client type, nickname as raw bytes, head icon string, flag and level. Values are
 * gathered in the nested Builder. build checks the required field and hands the builder to a
 * private constructor that delegates to the public six-argument constructor. equals compares all
 * six fields in order and hashCode folds them with multiplier 37, caching the result. With no list
 * fields, every value is stored exactly as passed.
 */
package com.tencent.mgcproto.msgnotifysvrprotocol;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class UserInfo extends Message {

  /**
   * One zero or empty constant per field, each named after its field.
   */
  public static final String DEFAULT_SRC_USER_ID = "";
  public static final Integer DEFAULT_SRC_CLIENT_TYPE = 0;
  public static final ByteString DEFAULT_SRC_NICK_NAME = ByteString.EMPTY;
  public static final String DEFAULT_SRC_HEAD_ICON = "";
  public static final Integer DEFAULT_FLAG = 0;
  public static final Integer DEFAULT_LEVEL = 0;

  /**
   * src_user_id is the only REQUIRED field; the other five may remain null in a built message.
   */
  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String src_user_id;

  @ProtoField(tag = 2, type = UINT32)
  public final Integer src_client_type;

  /**
   * The nickname is BYTES, not STRING, so it is held as a ByteString and no text encoding is
   * applied to it here.
   */
  @ProtoField(tag = 3, type = BYTES)
  public final ByteString src_nick_name;

  @ProtoField(tag = 4, type = STRING)
  public final String src_head_icon;

  /**
   * flag and level are UINT32 in signed Integers, so encoded values of 2^31 or more read back
   * negative.
   */
  @ProtoField(tag = 5, type = UINT32)
  public final Integer flag;

  @ProtoField(tag = 6, type = UINT32)
  public final Integer level;

  private UserInfo(Builder builder) {
    this(builder.src_user_id, builder.src_client_type, builder.src_nick_name, builder.src_head_icon, builder.flag, builder.level);
    // setBuilder runs only after all six fields are assigned.
    setBuilder(builder);
  }

  public UserInfo(String src_user_id, Integer src_client_type, ByteString src_nick_name, String src_head_icon, Integer flag, Integer level) {
    this.src_user_id = src_user_id;
    this.src_client_type = src_client_type;
    this.src_nick_name = src_nick_name;
    this.src_head_icon = src_head_icon;
    this.flag = flag;
    this.level = level;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UserInfo)) return false;
    UserInfo o2 = (UserInfo) o;
    // Optional fields count in equality the same way as the required one.
    return equals(src_user_id, o2.src_user_id)
        && equals(src_client_type, o2.src_client_type)
        && equals(src_nick_name, o2.src_nick_name)
        && equals(src_head_icon, o2.src_head_icon)
        && equals(flag, o2.flag)
        && equals(level, o2.level);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The first field's hash is multiplied by 37 once for each later field, five times here, so
      // reordering fields changes every hash.
      result = src_user_id != null ? src_user_id.hashCode() : 0;
      result = result * 37 + (src_client_type != null ? src_client_type.hashCode() : 0);
      result = result * 37 + (src_nick_name != null ? src_nick_name.hashCode() : 0);
      result = result * 37 + (src_head_icon != null ? src_head_icon.hashCode() : 0);
      result = result * 37 + (flag != null ? flag.hashCode() : 0);
      result = result * 37 + (level != null ? level.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UserInfo> {

    public String src_user_id;

    public Integer src_client_type;

    public ByteString src_nick_name;

    public String src_head_icon;

    public Integer flag;

    public Integer level;

    public Builder() {
    }

    public Builder(UserInfo message) {
      super(message);
      // A null message leaves every field null after super runs.
      if (message == null) return;
      this.src_user_id = message.src_user_id;
      this.src_client_type = message.src_client_type;
      this.src_nick_name = message.src_nick_name;
      this.src_head_icon = message.src_head_icon;
      this.flag = message.flag;
      this.level = message.level;
    }

    public Builder src_user_id(String src_user_id) {
      this.src_user_id = src_user_id;
      return this;
    }

    public Builder src_client_type(Integer src_client_type) {
      this.src_client_type = src_client_type;
      return this;
    }

    /**
     * Takes the bytes as they are; callers choose the text encoding before calling.
     */
    public Builder src_nick_name(ByteString src_nick_name) {
      this.src_nick_name = src_nick_name;
      return this;
    }

    public Builder src_head_icon(String src_head_icon) {
      this.src_head_icon = src_head_icon;
      return this;
    }

    public Builder flag(Integer flag) {
      this.flag = flag;
      return this;
    }

    public Builder level(Integer level) {
      this.level = level;
      return this;
    }

    @Override
    public UserInfo build() {
      // Only src_user_id is checked as required before the message is created.
      checkRequiredFields();
      return new UserInfo(this);
    }
  }
}
