/*
 * Holds one immutable response message: a required result code, optional error text, echoed
 * identity fields, a repeated list of RoleInfoWebV3 messages and two further byte fields. The flow
 * matches the request type. Builder setters fill public fields, build checks required fields, and
 * the private constructor copies them in through the public one. role_list is the one collection,
 * and it takes a different path at each step: the constructor wraps it with immutableCopyOf, the
 * copy constructor uses copyOf, and the setter passes it through checkForNulls. equals and
 * hashCode cover all eight fields in tag order.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REPEATED;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetPlayerInfoWebV3Rsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERR_INFO = ByteString.EMPTY;
  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
  public static final Integer DEFAULT_GAME_ID = 0;
  public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
  /**
   * Collections.emptyList is a shared list that cannot be modified, so callers must not try to add
   * to this default.
   */
  public static final List<RoleInfoWebV3> DEFAULT_ROLE_LIST = Collections.emptyList();
  public static final ByteString DEFAULT_SYB_NICK = ByteString.EMPTY;
  public static final ByteString DEFAULT_SYB_FACE_URL = ByteString.EMPTY;

  /**
   * Only result, tag 1, is REQUIRED. Every other field may be left null when build runs.
   */
  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = BYTES)
  public final ByteString err_info;

  @ProtoField(tag = 3, type = BYTES)
  public final ByteString uuid;

  @ProtoField(tag = 4, type = UINT32)
  public final Integer game_id;

  @ProtoField(tag = 5, type = BYTES)
  public final ByteString game_open_id;

  /**
   * Has no type attribute. messageType names the element class instead, so each entry is a nested
   * RoleInfoWebV3 message rather than a scalar.
   */
  @ProtoField(tag = 6, label = REPEATED, messageType = RoleInfoWebV3.class)
  public final List<RoleInfoWebV3> role_list;

  @ProtoField(tag = 7, type = BYTES)
  public final ByteString syb_nick;

  @ProtoField(tag = 8, type = BYTES)
  public final ByteString syb_face_url;

  private GetPlayerInfoWebV3Rsp(Builder builder) {
    this(builder.result, builder.err_info, builder.uuid, builder.game_id, builder.game_open_id, builder.role_list, builder.syb_nick, builder.syb_face_url);
    setBuilder(builder);
  }

  public GetPlayerInfoWebV3Rsp(Integer result, ByteString err_info, ByteString uuid, Integer game_id, ByteString game_open_id, List<RoleInfoWebV3> role_list, ByteString syb_nick, ByteString syb_face_url) {
    this.result = result;
    this.err_info = err_info;
    this.uuid = uuid;
    this.game_id = game_id;
    this.game_open_id = game_open_id;
    // role_list is the only argument not stored as given: it goes through immutableCopyOf first.
    this.role_list = immutableCopyOf(role_list);
    this.syb_nick = syb_nick;
    this.syb_face_url = syb_face_url;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPlayerInfoWebV3Rsp)) return false;
    GetPlayerInfoWebV3Rsp o = (GetPlayerInfoWebV3Rsp) other;
    return equals(result, o.result)
        && equals(err_info, o.err_info)
        && equals(uuid, o.uuid)
        && equals(game_id, o.game_id)
        && equals(game_open_id, o.game_open_id)
        && equals(role_list, o.role_list)
        && equals(syb_nick, o.syb_nick)
        && equals(syb_face_url, o.syb_face_url);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The field is read as this.result because the local variable named result shadows it.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (err_info != null ? err_info.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
      // A null role_list adds 1 instead of 0, unlike every other field. If all eight fields are
      // null, the hash goes 0, 0, 0, 0, 0, then 1, 37 and 1369, so the cached value is nonzero.
      result = result * 37 + (role_list != null ? role_list.hashCode() : 1);
      result = result * 37 + (syb_nick != null ? syb_nick.hashCode() : 0);
      result = result * 37 + (syb_face_url != null ? syb_face_url.hashCode() : 0);
      // Caching is skipped whenever the computed hash is 0, because 0 also means "not yet
      // computed".
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetPlayerInfoWebV3Rsp> {

    public Integer result;
    public ByteString err_info;
    public ByteString uuid;
    public Integer game_id;
    public ByteString game_open_id;
    public List<RoleInfoWebV3> role_list;
    public ByteString syb_nick;
    public ByteString syb_face_url;

    public Builder() {
    }

    /**
     * Starts from an existing response so a caller can change a few fields and build a new
     * message.
     */
    public Builder(GetPlayerInfoWebV3Rsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.err_info = message.err_info;
      this.uuid = message.uuid;
      this.game_id = message.game_id;
      this.game_open_id = message.game_open_id;
      // The only field not assigned straight from the message; it is passed through copyOf
      // instead.
      this.role_list = copyOf(message.role_list);
      this.syb_nick = message.syb_nick;
      this.syb_face_url = message.syb_face_url;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_info(ByteString err_info) {
      this.err_info = err_info;
      return this;
    }

    public Builder uuid(ByteString uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder game_id(Integer game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder game_open_id(ByteString game_open_id) {
      this.game_open_id = game_open_id;
      return this;
    }

    public Builder role_list(List<RoleInfoWebV3> role_list) {
      // The only setter that does more than assign: checkForNulls runs on the list before it is
      // stored.
      this.role_list = checkForNulls(role_list);
      return this;
    }

    public Builder syb_nick(ByteString syb_nick) {
      this.syb_nick = syb_nick;
      return this;
    }

    public Builder syb_face_url(ByteString syb_face_url) {
      this.syb_face_url = syb_face_url;
      return this;
    }

    @Override
    public GetPlayerInfoWebV3Rsp build() {
      // The required-field check comes first, so a builder with no result never reaches the
      // constructor.
      checkRequiredFields();
      return new GetPlayerInfoWebV3Rsp(this);
    }
  }
}
