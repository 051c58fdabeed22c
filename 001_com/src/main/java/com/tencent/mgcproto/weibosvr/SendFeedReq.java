/*
 * Holds a ten-field protobuf message: a REQUIRED bytes uid, a nested UserSybInfo, and a mix of
 * UINT32 and bytes fields such as data, tiid, group_id and ctx_data. The public constructor takes
 * all ten values in tag order. The private constructor reads the same ten from a Builder and then
 * passes that builder to the inherited setBuilder. Each Builder setter assigns one field and
 * returns the builder for chaining, and build checks uid before constructing. equals and hashCode
 * both walk the ten fields in tag order, and the hash is cached in the inherited field.
 */
package com.tencent.mgcproto.weibosvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class SendFeedReq extends Message {

  /**
   * The constructors don't apply these DEFAULT_ constants, so a field left unset in the Builder
   * arrives as null.
   */
  public static final ByteString DEFAULT_UID = ByteString.EMPTY;
  public static final Integer DEFAULT_TYPE = 0;
  public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
  public static final ByteString DEFAULT_TIID = ByteString.EMPTY;
  public static final Integer DEFAULT_USER_CTX = 0;
  public static final ByteString DEFAULT_GROUP_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_GAME_CTX = 0;
  public static final ByteString DEFAULT_CTX_DATA = ByteString.EMPTY;
  public static final Integer DEFAULT_BIZ_TYPE = 0;

  @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
  public final ByteString uid;

  /**
   * No Datatype is given because a message-typed field takes its encoding from the UserSybInfo
   * class.
   */
  @ProtoField(tag = 2)
  public final UserSybInfo usi;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer type;

  @ProtoField(tag = 4, type = Datatype.BYTES)
  public final ByteString data;

  @ProtoField(tag = 5, type = Datatype.BYTES)
  public final ByteString tiid;

  @ProtoField(tag = 6, type = Datatype.UINT32)
  public final Integer user_ctx;

  @ProtoField(tag = 7, type = Datatype.BYTES)
  public final ByteString group_id;

  @ProtoField(tag = 8, type = Datatype.UINT32)
  public final Integer game_ctx;

  @ProtoField(tag = 9, type = Datatype.BYTES)
  public final ByteString ctx_data;

  @ProtoField(tag = 10, type = Datatype.UINT32)
  public final Integer biz_type;

  /**
   * Argument order follows tags 1 to 10; swapping two arguments of the same type, such as tiid and
   * group_id, still compiles but stores each value under the wrong tag.
   */
  public SendFeedReq(ByteString uid, UserSybInfo usi, Integer type, ByteString data, ByteString tiid, Integer user_ctx, ByteString group_id, Integer game_ctx, ByteString ctx_data, Integer biz_type) {
    this.uid = uid;
    this.usi = usi;
    this.type = type;
    this.data = data;
    this.tiid = tiid;
    this.user_ctx = user_ctx;
    this.group_id = group_id;
    this.game_ctx = game_ctx;
    this.ctx_data = ctx_data;
    this.biz_type = biz_type;
  }

  private SendFeedReq(Builder builder) {
    // Must list the builder fields in the same order as the public constructor's parameters.
    this(builder.uid, builder.usi, builder.type, builder.data, builder.tiid, builder.user_ctx, builder.group_id, builder.game_ctx, builder.ctx_data, builder.biz_type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // After the identity check, any object that is not a SendFeedReq is unequal, including null,
    // because instanceof is false for null.
    if (other == this) return true;
    if (!(other instanceof SendFeedReq)) return false;
    SendFeedReq o = (SendFeedReq) other;
    return equals(uid, o.uid)
        && equals(usi, o.usi)
        && equals(type, o.type)
        && equals(data, o.data)
        && equals(tiid, o.tiid)
        && equals(user_ctx, o.user_ctx)
        && equals(group_id, o.group_id)
        && equals(game_ctx, o.game_ctx)
        && equals(ctx_data, o.ctx_data)
        && equals(biz_type, o.biz_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 also serves as the not-yet-computed marker, so a message whose fold happens to be 0 is
    // rehashed on each call; the multiplications wrap silently on int overflow.
    if (result == 0) {
      result = uid != null ? uid.hashCode() : 0;
      result = result * 37 + (usi != null ? usi.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      result = result * 37 + (tiid != null ? tiid.hashCode() : 0);
      result = result * 37 + (user_ctx != null ? user_ctx.hashCode() : 0);
      result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
      result = result * 37 + (game_ctx != null ? game_ctx.hashCode() : 0);
      result = result * 37 + (ctx_data != null ? ctx_data.hashCode() : 0);
      result = result * 37 + (biz_type != null ? biz_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SendFeedReq> {

    public ByteString uid;
    public UserSybInfo usi;
    public Integer type;
    public ByteString data;
    public ByteString tiid;
    public Integer user_ctx;
    public ByteString group_id;
    public Integer game_ctx;
    public ByteString ctx_data;
    public Integer biz_type;

    public Builder() {
    }

    public Builder(SendFeedReq message) {
      super(message);
      // Returning early on null leaves all ten fields null, matching the empty Builder.
      if (message == null) return;
      this.uid = message.uid;
      this.usi = message.usi;
      this.type = message.type;
      this.data = message.data;
      this.tiid = message.tiid;
      this.user_ctx = message.user_ctx;
      this.group_id = message.group_id;
      this.game_ctx = message.game_ctx;
      this.ctx_data = message.ctx_data;
      this.biz_type = message.biz_type;
    }

    public Builder uid(ByteString uid) {
      this.uid = uid;
      return this;
    }

    public Builder usi(UserSybInfo usi) {
      this.usi = usi;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder data(ByteString data) {
      this.data = data;
      return this;
    }

    public Builder tiid(ByteString tiid) {
      this.tiid = tiid;
      return this;
    }

    public Builder user_ctx(Integer user_ctx) {
      this.user_ctx = user_ctx;
      return this;
    }

    public Builder group_id(ByteString group_id) {
      this.group_id = group_id;
      return this;
    }

    public Builder game_ctx(Integer game_ctx) {
      this.game_ctx = game_ctx;
      return this;
    }

    public Builder ctx_data(ByteString ctx_data) {
      this.ctx_data = ctx_data;
      return this;
    }

    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    @Override
    public SendFeedReq build() {
      // Fails if uid is null; the other nine fields may be absent.
      checkRequiredFields();
      return new SendFeedReq(this);
    }
  }
}
