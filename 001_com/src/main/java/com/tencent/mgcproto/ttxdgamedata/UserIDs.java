/*
 * Immutable protobuf message with six identifier fields: two byte strings, an unsigned 32-bit
 * number, a signed 32-bit number, a 64-bit number and a third byte string. Values come either from
 * the public constructor or from Builder, whose setters stage values that build() passes to the
 * private constructor. equals and hashCode both walk all six fields in tag order, and hashCode
 * keeps its result in the inherited hashCode field.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class UserIDs extends Message {
  /**
   * Per-field defaults are empty bytes for BYTES fields and zero for numeric ones. The
   * constructors never fill them in, so a field that is left unset stays null.
   */
  public static final ByteString DEFAULT_GAME_OPENID = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAME_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_GAME_AREAID = 0;
  public static final Integer DEFAULT_PLAT_ID = 0;
  public static final Long DEFAULT_ROLE_ID = 0L;
  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final ByteString game_openid;

  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final ByteString game_id;

  /**
   * Carried as UINT32 on the wire but held in a signed Integer, so unsigned values of 2^31 or more
   * read as negative here.
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer game_areaid;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer plat_id;

  @ProtoField(tag = 5, type = Message.Datatype.INT64)
  public final Long role_id;

  @ProtoField(tag = 6, type = Message.Datatype.BYTES)
  public final ByteString uuid;

  /**
   * Stores each argument as given, with no null check. The parameter order matches tags 1 to 6.
   */
  public UserIDs(ByteString game_openid, ByteString game_id, Integer game_areaid, Integer plat_id,
      Long role_id, ByteString uuid) {
    this.game_openid = game_openid;
    this.game_id = game_id;
    this.game_areaid = game_areaid;
    this.plat_id = plat_id;
    this.role_id = role_id;
    this.uuid = uuid;
  }

  /**
   * Reached from Builder.build(). The this(...) call must come first, so all fields are set before
   * the builder goes to setBuilder.
   */
  private UserIDs(Builder builder) {
    this(builder.game_openid, builder.game_id, builder.game_areaid, builder.plat_id, builder.role_id, builder.uuid);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserIDs)) return false;
    UserIDs o = (UserIDs) other;
    return equals(game_openid, o.game_openid)
        && equals(game_id, o.game_id)
        && equals(game_areaid, o.game_areaid)
        && equals(plat_id, o.plat_id)
        && equals(role_id, o.role_id)
        && equals(uuid, o.uuid);
  }

  @Override
  public int hashCode() {
    // A cached value of zero means "not computed yet", so a message whose hash is 0 is rebuilt on
    // every call; all fields null gives 0. For example, with only game_areaid = 1 set, the steps
    // give 0, 0, 1, 37, 1369, 50653. Overflow wraps silently.
    int result = hashCode;
    if (result == 0) {
      result = game_openid != null ? game_openid.hashCode() : 0;
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (game_areaid != null ? game_areaid.hashCode() : 0);
      result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
      result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UserIDs> {

    public ByteString game_openid;

    public ByteString game_id;

    public Integer game_areaid;

    public Integer plat_id;

    public Long role_id;

    public ByteString uuid;

    public Builder() {
    }

    /**
     * Copies every field of an existing message so it can be changed and rebuilt. A null message
     * leaves every field null.
     */
    public Builder(UserIDs message) {
      super(message);
      if (message == null) return;
      this.game_openid = message.game_openid;
      this.game_id = message.game_id;
      this.game_areaid = message.game_areaid;
      this.plat_id = message.plat_id;
      this.role_id = message.role_id;
      this.uuid = message.uuid;
    }

    public Builder game_openid(ByteString game_openid) {
      this.game_openid = game_openid;
      return this;
    }

    public Builder game_id(ByteString game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder game_areaid(Integer game_areaid) {
      this.game_areaid = game_areaid;
      return this;
    }

    public Builder plat_id(Integer plat_id) {
      this.plat_id = plat_id;
      return this;
    }

    public Builder role_id(Long role_id) {
      this.role_id = role_id;
      return this;
    }

    public Builder uuid(ByteString uuid) {
      this.uuid = uuid;
      return this;
    }

    @Override
    public UserIDs build() {
      return new UserIDs(this);
    }
  }
}
