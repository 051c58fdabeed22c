/*
 * Holds one immutable request message with three required fields (uuid, game_id, game_open_id) and
 * three optional unsigned ids. Callers fill a Builder through its chained setters and call build,
 * which runs the inherited required-field check before the private constructor moves the builder's
 * values into the final fields. The public constructor takes the values directly and performs no
 * such check. equals and hashCode both walk all six fields in tag order, and the hash is cached in
 * the inherited hashCode field.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetPlayerInfoWebV3Req extends Message {

  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
  public static final Integer DEFAULT_GAME_ID = 0;
  public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_PLAT_ID = 0;
  public static final Integer DEFAULT_LOGIN_TYPE = 0;
  public static final Integer DEFAULT_AREA_ID = 0;

  /**
   * Tags 1 to 3 carry the REQUIRED label, which checkRequiredFields in build looks at; tags 4 to 6
   * are optional and may stay null.
   */
  @ProtoField(tag = 1, type = BYTES, label = REQUIRED)
  public final ByteString uuid;

  @ProtoField(tag = 2, type = UINT32, label = REQUIRED)
  public final Integer game_id;

  @ProtoField(tag = 3, type = BYTES, label = REQUIRED)
  public final ByteString game_open_id;

  /**
   * UINT32 values are held in a signed Integer, so a wire value of 4294967295 appears here as -1.
   */
  @ProtoField(tag = 4, type = UINT32)
  public final Integer plat_id;

  @ProtoField(tag = 5, type = UINT32)
  public final Integer login_type;

  @ProtoField(tag = 6, type = UINT32)
  public final Integer area_id;

  /**
   * Reached only from Builder.build. The fields are set through the public constructor first, and
   * setBuilder then hands the builder to the base class.
   */
  private GetPlayerInfoWebV3Req(Builder builder) {
    this(builder.uuid, builder.game_id, builder.game_open_id, builder.plat_id, builder.login_type, builder.area_id);
    setBuilder(builder);
  }

  /**
   * Stores each argument as given, nulls included, and checks nothing, so a message made this way
   * can lack fields that build would insist on.
   */
  public GetPlayerInfoWebV3Req(ByteString uuid, Integer game_id, ByteString game_open_id, Integer plat_id, Integer login_type, Integer area_id) {
    this.uuid = uuid;
    this.game_id = game_id;
    this.game_open_id = game_open_id;
    this.plat_id = plat_id;
    this.login_type = login_type;
    this.area_id = area_id;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPlayerInfoWebV3Req)) return false;
    GetPlayerInfoWebV3Req o = (GetPlayerInfoWebV3Req) other;
    // Compares field by field through the inherited two-argument equals helper and stops at the
    // first mismatch.
    return equals(uuid, o.uuid)
        && equals(game_id, o.game_id)
        && equals(game_open_id, o.game_open_id)
        && equals(plat_id, o.plat_id)
        && equals(login_type, o.login_type)
        && equals(area_id, o.area_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means nothing is cached yet. With only game_id = 7 set, the hash steps through 0, 7,
    // 259, 9583, 354571 and 13119127. A message with every field null hashes to 0, so its hash is
    // recomputed on every call.
    if (result == 0) {
      result = uuid != null ? uuid.hashCode() : 0;
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
      result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
      result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
      result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetPlayerInfoWebV3Req> {

    public ByteString uuid;
    public Integer game_id;
    public ByteString game_open_id;
    public Integer plat_id;
    public Integer login_type;
    public Integer area_id;

    public Builder() {
    }

    public Builder(GetPlayerInfoWebV3Req message) {
      super(message);
      // With a null message every builder field stays null, the same as with the no-argument
      // constructor.
      if (message == null) return;
      this.uuid = message.uuid;
      this.game_id = message.game_id;
      this.game_open_id = message.game_open_id;
      this.plat_id = message.plat_id;
      this.login_type = message.login_type;
      this.area_id = message.area_id;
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

    public Builder plat_id(Integer plat_id) {
      this.plat_id = plat_id;
      return this;
    }

    public Builder login_type(Integer login_type) {
      this.login_type = login_type;
      return this;
    }

    public Builder area_id(Integer area_id) {
      this.area_id = area_id;
      return this;
    }

    @Override
    public GetPlayerInfoWebV3Req build() {
      // The check runs before the constructor, so a builder that fails it never yields a message.
      checkRequiredFields();
      return new GetPlayerInfoWebV3Req(this);
    }
  }
}
