/*
 * Holds one immutable response message with a required result code and seven optional fields:
 * error text, the echoed uuid and game_open_id, two further byte fields, a title and an unsigned
 * collection count. A Builder gathers values through chained setters, build checks the required
 * field, and the private constructor stores everything through the public one and then attaches
 * the builder to the base class. equals and hashCode walk the eight fields in tag order, and the
 * hash is cached in the inherited hashCode field once it is nonzero.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetQjnnPlayerProfileRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_ERR_INFO = ByteString.EMPTY;
  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
  public static final ByteString DEFAULT_SYB_NICK = ByteString.EMPTY;
  public static final ByteString DEFAULT_SYB_FACE_URL = ByteString.EMPTY;
  public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
  public static final Integer DEFAULT_COLLECTION = 0;

  /**
   * Only tag 1 is REQUIRED. The other seven fields may be null after build.
   */
  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = BYTES)
  public final ByteString err_info;

  @ProtoField(tag = 3, type = BYTES)
  public final ByteString uuid;

  @ProtoField(tag = 4, type = BYTES)
  public final ByteString game_open_id;

  @ProtoField(tag = 5, type = BYTES)
  public final ByteString syb_nick;

  @ProtoField(tag = 6, type = BYTES)
  public final ByteString syb_face_url;

  @ProtoField(tag = 7, type = BYTES)
  public final ByteString title;

  /**
   * collection is UINT32 held in a signed Integer, so counts at or above 2147483648 show as
   * negative.
   */
  @ProtoField(tag = 8, type = UINT32)
  public final Integer collection;

  private GetQjnnPlayerProfileRsp(Builder builder) {
    this(builder.result, builder.err_info, builder.uuid, builder.game_open_id, builder.syb_nick, builder.syb_face_url, builder.title, builder.collection);
    setBuilder(builder);
  }

  /**
   * Stores every argument as passed, without the required-field check that build applies.
   */
  public GetQjnnPlayerProfileRsp(Integer result, ByteString err_info, ByteString uuid, ByteString game_open_id, ByteString syb_nick, ByteString syb_face_url, ByteString title, Integer collection) {
    this.result = result;
    this.err_info = err_info;
    this.uuid = uuid;
    this.game_open_id = game_open_id;
    this.syb_nick = syb_nick;
    this.syb_face_url = syb_face_url;
    this.title = title;
    this.collection = collection;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetQjnnPlayerProfileRsp)) return false;
    GetQjnnPlayerProfileRsp o = (GetQjnnPlayerProfileRsp) other;
    // Fields are compared in tag order through the inherited two-argument equals helper. The first
    // mismatch ends the comparison.
    return equals(result, o.result)
        && equals(err_info, o.err_info)
        && equals(uuid, o.uuid)
        && equals(game_open_id, o.game_open_id)
        && equals(syb_nick, o.syb_nick)
        && equals(syb_face_url, o.syb_face_url)
        && equals(title, o.title)
        && equals(collection, o.collection);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // this.result names the field, because the local variable result shadows it.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (err_info != null ? err_info.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      // The arithmetic is in int and wraps on overflow. With result = 1 and all else null, the
      // hash runs 1, 37, 1369, 50653, 1874161 and 69343957. title then gives 2565726409, which
      // wraps to -1729240887, and collection gives 442596621.
      result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
      result = result * 37 + (syb_nick != null ? syb_nick.hashCode() : 0);
      result = result * 37 + (syb_face_url != null ? syb_face_url.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (collection != null ? collection.hashCode() : 0);
      // Zero doubles as the "not computed" marker, so a message hashing to 0 recomputes on each
      // call.
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetQjnnPlayerProfileRsp> {

    public Integer result;
    public ByteString err_info;
    public ByteString uuid;
    public ByteString game_open_id;
    public ByteString syb_nick;
    public ByteString syb_face_url;
    public ByteString title;
    public Integer collection;

    public Builder() {
    }

    /**
     * Copies each field reference from an existing response so a caller can adjust a few and build
     * again. A null message leaves all fields null.
     */
    public Builder(GetQjnnPlayerProfileRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.err_info = message.err_info;
      this.uuid = message.uuid;
      this.game_open_id = message.game_open_id;
      this.syb_nick = message.syb_nick;
      this.syb_face_url = message.syb_face_url;
      this.title = message.title;
      this.collection = message.collection;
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

    public Builder game_open_id(ByteString game_open_id) {
      this.game_open_id = game_open_id;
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

    public Builder title(ByteString title) {
      this.title = title;
      return this;
    }

    public Builder collection(Integer collection) {
      this.collection = collection;
      return this;
    }

    @Override
    public GetQjnnPlayerProfileRsp build() {
      // The required-field check precedes construction, so a builder whose result is unset never
      // yields a message.
      checkRequiredFields();
      return new GetQjnnPlayerProfileRsp(this);
    }
  }
}
