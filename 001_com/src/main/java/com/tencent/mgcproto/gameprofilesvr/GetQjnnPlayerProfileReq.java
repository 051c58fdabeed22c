/*
 * Holds one immutable request message keyed by two required byte fields, uuid and game_open_id,
 * with three optional unsigned ids. A Builder collects the values through chained setters. build
 * runs the inherited required-field check and then hands the builder to the private constructor,
 * which stores the values through the public one. equals and hashCode cover the five fields in tag
 * order, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.mgcproto.gameprofilesvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class GetQjnnPlayerProfileReq extends Message {

  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAME_OPEN_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_PLAT_ID = 0;
  public static final Integer DEFAULT_LOGIN_TYPE = 0;
  public static final Integer DEFAULT_AREA_ID = 0;

  /**
   * Tags 1 and 2 are REQUIRED and are the fields checkRequiredFields in build concerns; tags 3 to
   * 5 may stay null.
   */
  @ProtoField(tag = 1, type = BYTES, label = REQUIRED)
  public final ByteString uuid;

  @ProtoField(tag = 2, type = BYTES, label = REQUIRED)
  public final ByteString game_open_id;

  /**
   * UINT32 is held in a signed Integer, so wire values of 2147483648 and above read back as
   * negative numbers.
   */
  @ProtoField(tag = 3, type = UINT32)
  public final Integer plat_id;

  @ProtoField(tag = 4, type = UINT32)
  public final Integer login_type;

  @ProtoField(tag = 5, type = UINT32)
  public final Integer area_id;

  private GetQjnnPlayerProfileReq(Builder builder) {
    this(builder.uuid, builder.game_open_id, builder.plat_id, builder.login_type, builder.area_id);
    setBuilder(builder);
  }

  /**
   * Performs no required-field check, so a message made this way may have a null uuid or
   * game_open_id.
   */
  public GetQjnnPlayerProfileReq(ByteString uuid, ByteString game_open_id, Integer plat_id, Integer login_type, Integer area_id) {
    this.uuid = uuid;
    this.game_open_id = game_open_id;
    this.plat_id = plat_id;
    this.login_type = login_type;
    this.area_id = area_id;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetQjnnPlayerProfileReq)) return false;
    GetQjnnPlayerProfileReq o = (GetQjnnPlayerProfileReq) other;
    // Compares all five fields in order through the inherited two-argument equals helper.
    return equals(uuid, o.uuid)
        && equals(game_open_id, o.game_open_id)
        && equals(plat_id, o.plat_id)
        && equals(login_type, o.login_type)
        && equals(area_id, o.area_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // If only plat_id = 2 is set, the hash runs 0, 0, 2, 74 and 2738. A message with every field
    // null comes out as 0, which is never cached.
    if (result == 0) {
      result = uuid != null ? uuid.hashCode() : 0;
      result = result * 37 + (game_open_id != null ? game_open_id.hashCode() : 0);
      result = result * 37 + (plat_id != null ? plat_id.hashCode() : 0);
      result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
      result = result * 37 + (area_id != null ? area_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetQjnnPlayerProfileReq> {

    public ByteString uuid;
    public ByteString game_open_id;
    public Integer plat_id;
    public Integer login_type;
    public Integer area_id;

    public Builder() {
    }

    public Builder(GetQjnnPlayerProfileReq message) {
      super(message);
      // With a null message the builder stays empty, as if made with the no-argument constructor.
      if (message == null) return;
      this.uuid = message.uuid;
      this.game_open_id = message.game_open_id;
      this.plat_id = message.plat_id;
      this.login_type = message.login_type;
      this.area_id = message.area_id;
    }

    public Builder uuid(ByteString uuid) {
      this.uuid = uuid;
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
    public GetQjnnPlayerProfileReq build() {
      // Checks required fields before constructing, so no message comes out of a builder that
      // fails the check.
      checkRequiredFields();
      return new GetQjnnPlayerProfileReq(this);
    }
  }
}
