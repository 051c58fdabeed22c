/*
 * Identifies a user for the ad requests and replies through a required uuid and an optional
 * game_appid, both raw bytes. GetAdsInfoReq and GetAdsInfoRsp each embed one as their required
 * user_id. The Builder, its REQUIRED check in build() and the cached hash work as in the other
 * messages of this package.
 */
package com.tencent.mgcproto.adsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class UserIDs extends Message {

  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAME_APPID = ByteString.EMPTY;

  /**
   * UUID
   */
  @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
  public final ByteString uuid;

  /**
   * Optional field; when absent it stays null rather than taking DEFAULT_GAME_APPID.
   */
  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final ByteString game_appid;

  public UserIDs(ByteString uuid, ByteString game_appid) {
    this.uuid = uuid;
    this.game_appid = game_appid;
  }

  private UserIDs(Builder builder) {
    this(builder.uuid, builder.game_appid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UserIDs)) return false;
    UserIDs o1 = (UserIDs) o;
    return equals(uuid, o1.uuid)
        && equals(game_appid, o1.game_appid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With both fields null the hash is 0, the same as the "not computed" marker, so such an
      // instance is rehashed on every call.
      result = uuid != null ? uuid.hashCode() : 0;
      result = result * 37 + (game_appid != null ? game_appid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UserIDs> {

    public ByteString uuid;
    public ByteString game_appid;

    public Builder() {
    }

    public Builder(UserIDs message) {
      super(message);
      if (message == null) return;
      this.uuid = message.uuid;
      this.game_appid = message.game_appid;
    }

    public Builder uuid(ByteString uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder game_appid(ByteString game_appid) {
      this.game_appid = game_appid;
      return this;
    }

    @Override
    public UserIDs build() {
      // Rejects a builder without a uuid before the private constructor runs.
      checkRequiredFields();
      return new UserIDs(this);
    }
  }
}
