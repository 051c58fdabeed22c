/*
 * Immutable protobuf message with four optional fields tagged 1 to 4: three strings and one 64-bit
 * integer. Instances come from the constructors or from Builder. The nested adapter turns them
 * into wire bytes and back: decode fills a Builder tag by tag and then calls build, while encode
 * and encodedSize walk the same fields in the same order. Tags that decode does not recognise are
 * kept as unknown fields and written back after the known ones, so a round trip keeps them.
 */
package com.tencent.wegame.gamecenter.protocol.gift_logic;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * 礼包分享用户信息
 */
public final class GiftShareUserInfo extends Message<GiftShareUserInfo, GiftShareUserInfo.Builder> {
  /**
   * Declared first among the statics, so it is set before any instance exists; every constructor
   * passes it to the superclass.
   */
  public static final ProtoAdapter<GiftShareUserInfo> ADAPTER = new ProtoAdapter_GiftShareUserInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are never applied in this class, so a field left unset stays null.
   */
  public static final String DEFAULT_UID = "";

  public static final String DEFAULT_USER_NAME = "";

  public static final String DEFAULT_FACE = "";

  public static final Long DEFAULT_SHARE_TIME = 0L;

  /**
   * 分享用户id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uid;

  /**
   * 用户名称
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_name;

  /**
   * 用户头像
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String face;

  /**
   * 分享时间
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long share_time;

  public GiftShareUserInfo(String uid, String user_name, String face, Long share_time) {
    this(uid, user_name, face, share_time, ByteString.EMPTY);
  }

  public GiftShareUserInfo(String uid, String user_name, String face, Long share_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.user_name = user_name;
    this.face = face;
    this.share_time = share_time;
  }

  /**
   * Copies all four fields and the unknown fields, so building the unchanged result gives a
   * message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.user_name = user_name;
    builder.face = face;
    builder.share_time = share_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GiftShareUserInfo)) return false;
    GiftShareUserInfo o = (GiftShareUserInfo) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different kept unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(user_name, o.user_name)
        && Internal.equals(face, o.face)
        && Internal.equals(share_time, o.share_time);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field; a computed value of exactly 0 looks
    // the same as "not yet computed", so it is worked out again on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
      result = result * 37 + (face != null ? face.hashCode() : 0);
      result = result * 37 + (share_time != null ? share_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (user_name != null) builder.append(", user_name=").append(user_name);
    if (face != null) builder.append(", face=").append(face);
    if (share_time != null) builder.append(", share_time=").append(share_time);
    // Each present field adds a leading ", ", and replace swaps the first two characters for the
    // prefix. For example, uid "a" alone gives "GiftShareUserInfo{uid=a}", and with no fields set
    // the empty buffer becomes "GiftShareUserInfo{}".
    return builder.replace(0, 2, "GiftShareUserInfo{").append('}').toString();
  }

  /**
   * Mutable staging object; each setter returns this for chaining, and no field must be set before
   * build.
   */
  public static final class Builder extends Message.Builder<GiftShareUserInfo, Builder> {
    public String uid;

    public String user_name;

    public String face;

    public Long share_time;

    public Builder() {
    }

    /**
     * 分享用户id
     */
    public Builder uid(String uid) {
      this.uid = uid;
      return this;
    }

    /**
     * 用户名称
     */
    public Builder user_name(String user_name) {
      this.user_name = user_name;
      return this;
    }

    /**
     * 用户头像
     */
    public Builder face(String face) {
      this.face = face;
      return this;
    }

    /**
     * 分享时间
     */
    public Builder share_time(Long share_time) {
      this.share_time = share_time;
      return this;
    }

    @Override
    public GiftShareUserInfo build() {
      // Attaches the unknown fields gathered through addUnknownField, whether copied by newBuilder
      // or collected during decode.
      return new GiftShareUserInfo(uid, user_name, face, share_time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GiftShareUserInfo extends ProtoAdapter<GiftShareUserInfo> {
    ProtoAdapter_GiftShareUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GiftShareUserInfo.class);
    }

    @Override
    public int encodedSize(GiftShareUserInfo value) {
      // Must match encode: the same null checks, the same tags, plus the unknown bytes. For
      // example, uid "abc" costs 1 key byte, 1 length byte and 3 data bytes, 5 in all.
      int size = 0;
      if (value.uid != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid);
      if (value.user_name != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_name);
      if (value.face != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.face);
      if (value.share_time != null) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.share_time);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, GiftShareUserInfo value) throws IOException {
      if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
      if (value.user_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_name);
      if (value.face != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.face);
      if (value.share_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.share_time);
      // Unknown fields go after the known ones, as the encoded bytes they were stored in.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GiftShareUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. If a tag appears twice, the later
      // value wins, because each case just calls the setter again.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.face(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.share_time(ProtoAdapter.INT64.decode(reader)); break;
          // Any other tag is read with the encoding its wire type declares and kept as is, so it
          // survives re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the bounds that beginMessage opened; the two calls must pair up.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GiftShareUserInfo redact(GiftShareUserInfo value) {
      // No field is treated as sensitive, so redaction only drops the unknown fields and keeps
      // every known value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
