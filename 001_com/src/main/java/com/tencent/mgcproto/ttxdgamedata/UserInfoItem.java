/*
 * Immutable protobuf message with two byte-string fields and one 64-bit number field, built either
 * directly or through the nested Builder. equals and hashCode cover all three fields in tag order,
 * and hashCode caches its result in the inherited hashCode field, where zero means it has not been
 * computed yet.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class UserInfoItem extends Message {
  public static final ByteString DEFAULT_FACE_URL = ByteString.EMPTY;
  public static final ByteString DEFAULT_NICK_NAME = ByteString.EMPTY;
  public static final Long DEFAULT_ROLE_ID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final ByteString face_url;

  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final ByteString nick_name;

  @ProtoField(tag = 3, type = Message.Datatype.INT64)
  public final Long role_id;

  /**
   * Assigns the arguments directly with no null checks. The default constants are not applied, so
   * null stays null.
   */
  public UserInfoItem(ByteString face_url, ByteString nick_name, Long role_id) {
    this.face_url = face_url;
    this.nick_name = nick_name;
    this.role_id = role_id;
  }

  private UserInfoItem(Builder builder) {
    this(builder.face_url, builder.nick_name, builder.role_id);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // Because the class is final, instanceof accepts only UserInfoItem and rejects null.
    if (!(other instanceof UserInfoItem)) return false;
    UserInfoItem o = (UserInfoItem) other;
    return equals(face_url, o.face_url)
        && equals(nick_name, o.nick_name)
        && equals(role_id, o.role_id);
  }

  @Override
  public int hashCode() {
    // Example: with only role_id = 5L set, result goes 0, 0, 5, because Long.hashCode(5) is 5. A
    // result of 0 is never cached and is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = face_url != null ? face_url.hashCode() : 0;
      result = result * 37 + (nick_name != null ? nick_name.hashCode() : 0);
      result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UserInfoItem> {

    public ByteString face_url;

    public ByteString nick_name;

    public Long role_id;

    public Builder() {
    }

    /**
     * Starts from an existing message's values; a null message leaves every field null.
     */
    public Builder(UserInfoItem message) {
      super(message);
      if (message == null) return;
      this.face_url = message.face_url;
      this.nick_name = message.nick_name;
      this.role_id = message.role_id;
    }

    public Builder face_url(ByteString face_url) {
      this.face_url = face_url;
      return this;
    }

    public Builder nick_name(ByteString nick_name) {
      this.nick_name = nick_name;
      return this;
    }

    public Builder role_id(Long role_id) {
      this.role_id = role_id;
      return this;
    }

    @Override
    public UserInfoItem build() {
      // Checks nothing, so fields that were never set arrive as null.
      return new UserInfoItem(this);
    }
  }
}
