/*
 * Defines an immutable protobuf message for a user profile, built on the Wire runtime, along with
 * its mutable Builder and the adapter that reads and writes the wire format. Callers either use a
 * constructor or fill a Builder and call build(). ADAPTER then turns instances into bytes and
 * back: decode feeds each tag into a fresh Builder, and encode writes the set fields in tag order.
 * Any field may be null, meaning absent. Tags the class does not know are kept as unknown fields,
 * so a decode followed by an encode passes them through.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MwegameUserProfile extends Message<MwegameUserProfile, MwegameUserProfile.Builder> {
  /**
   * Single shared adapter instance; the constructor passes it to Message, and encodes, decodes and
   * redacts go through it.
   */
  public static final ProtoAdapter<MwegameUserProfile> ADAPTER = new ProtoAdapter_MwegameUserProfile();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final Integer DEFAULT_GENDER = 0;

  public static final String DEFAULT_FACE = "";

  public static final Integer DEFAULT_LEVEL = 0;

  public static final Integer DEFAULT_SUB_LEVEL = 0;

  public static final Integer DEFAULT_COIN = 0;

  public static final Integer DEFAULT_V_FLAG = 0;

  public static final Integer DEFAULT_CREATETIME = 0;

  public static final Integer DEFAULT_UPDATETIME = 0;

  public static final Integer DEFAULT_SOURCE_TYPE = 0;

  /**
   * Tags 1 to 13 are the wire identity of each field, so renumbering one breaks exchange with
   * peers that still use the old numbers. UINT32 values are unsigned on the wire but stored in a
   * signed Integer, so a wire value of 4294967295 reads back as -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer gender;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String face;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer level;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer sub_level;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer coin;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer v_flag;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer createtime;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer updatetime;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer source_type;

  /**
   * Nested messages are encoded as length-delimited sub-messages through their own ADAPTER, which
   * the annotation names as a string.
   */
  @WireField(
      tag = 12,
      adapter = "com.tencent.wegame.user.protocol.MwegameUserChannelInfo#ADAPTER"
  )
  public final MwegameUserChannelInfo user_channel_info;

  @WireField(
      tag = 13,
      adapter = "com.tencent.wegame.user.protocol.MwegameUserPhoneBindInfo#ADAPTER"
  )
  public final MwegameUserPhoneBindInfo phone_bind_info;

  public MwegameUserProfile(String user_id, String name, Integer gender, String face, Integer level, Integer sub_level, Integer coin, Integer v_flag, Integer createtime, Integer updatetime, Integer source_type, MwegameUserChannelInfo user_channel_info, MwegameUserPhoneBindInfo phone_bind_info) {
    // Convenience form for hand-built instances: it delegates with ByteString.EMPTY, so the
    // message carries no unknown fields.
    this(user_id, name, gender, face, level, sub_level, coin, v_flag, createtime, updatetime, source_type, user_channel_info, phone_bind_info, ByteString.EMPTY);
  }

  public MwegameUserProfile(String user_id, String name, Integer gender, String face, Integer level, Integer sub_level, Integer coin, Integer v_flag, Integer createtime, Integer updatetime, Integer source_type, MwegameUserChannelInfo user_channel_info, MwegameUserPhoneBindInfo phone_bind_info, ByteString unknownFields) {
    // Message keeps the adapter and the unknown-field bytes; encode appends those bytes verbatim
    // after the known fields.
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.name = name;
    this.gender = gender;
    this.face = face;
    this.level = level;
    this.sub_level = sub_level;
    this.coin = coin;
    this.v_flag = v_flag;
    this.createtime = createtime;
    this.updatetime = updatetime;
    this.source_type = source_type;
    this.user_channel_info = user_channel_info;
    this.phone_bind_info = phone_bind_info;
  }

  @Override
  public Builder newBuilder() {
    // The Builder gets the same references, nested messages included, plus the unknown fields, so
    // build() on an unchanged builder yields an equal message.
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.name = name;
    builder.gender = gender;
    builder.face = face;
    builder.level = level;
    builder.sub_level = sub_level;
    builder.coin = coin;
    builder.v_flag = v_flag;
    builder.createtime = createtime;
    builder.updatetime = updatetime;
    builder.source_type = source_type;
    builder.user_channel_info = user_channel_info;
    builder.phone_bind_info = phone_bind_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MwegameUserProfile)) return false;
    MwegameUserProfile o = (MwegameUserProfile) other;
    // Unknown fields take part in equality, so two profiles with identical known fields but
    // different passthrough bytes are unequal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(name, o.name)
        && Internal.equals(gender, o.gender)
        && Internal.equals(face, o.face)
        && Internal.equals(level, o.level)
        && Internal.equals(sub_level, o.sub_level)
        && Internal.equals(coin, o.coin)
        && Internal.equals(v_flag, o.v_flag)
        && Internal.equals(createtime, o.createtime)
        && Internal.equals(updatetime, o.updatetime)
        && Internal.equals(source_type, o.source_type)
        && Internal.equals(user_channel_info, o.user_channel_info)
        && Internal.equals(phone_bind_info, o.phone_bind_info);
  }

  @Override
  public int hashCode() {
    // hashCode is a field inherited from Message that caches the result, with 0 meaning not yet
    // computed. A profile whose hash really is 0 is therefore recomputed on every call, which is
    // still correct.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Classic 37-multiplier fold, starting from the unknown-field hash: if the running value is
      // r, then r*37 plus the user_id hash is the next value. A null field adds 0, so null and a
      // field whose hash is 0 contribute alike.
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (gender != null ? gender.hashCode() : 0);
      result = result * 37 + (face != null ? face.hashCode() : 0);
      result = result * 37 + (level != null ? level.hashCode() : 0);
      result = result * 37 + (sub_level != null ? sub_level.hashCode() : 0);
      result = result * 37 + (coin != null ? coin.hashCode() : 0);
      result = result * 37 + (v_flag != null ? v_flag.hashCode() : 0);
      result = result * 37 + (createtime != null ? createtime.hashCode() : 0);
      result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
      result = result * 37 + (source_type != null ? source_type.hashCode() : 0);
      result = result * 37 + (user_channel_info != null ? user_channel_info.hashCode() : 0);
      result = result * 37 + (phone_bind_info != null ? phone_bind_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every present field is prefixed with ", ", so the string starts with a separator whenever at
    // least one field is set. Null fields are left out entirely.
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (name != null) builder.append(", name=").append(name);
    if (gender != null) builder.append(", gender=").append(gender);
    if (face != null) builder.append(", face=").append(face);
    if (level != null) builder.append(", level=").append(level);
    if (sub_level != null) builder.append(", sub_level=").append(sub_level);
    if (coin != null) builder.append(", coin=").append(coin);
    if (v_flag != null) builder.append(", v_flag=").append(v_flag);
    if (createtime != null) builder.append(", createtime=").append(createtime);
    if (updatetime != null) builder.append(", updatetime=").append(updatetime);
    if (source_type != null) builder.append(", source_type=").append(source_type);
    if (user_channel_info != null) builder.append(", user_channel_info=").append(user_channel_info);
    if (phone_bind_info != null) builder.append(", phone_bind_info=").append(phone_bind_info);
    // Swaps the leading ", " for the class name. For example, user_id "a" and level 3 give ",
    // user_id=a, level=3", which becomes "MwegameUserProfile{user_id=a, level=3}". With every
    // field null the buffer is empty, replace clamps the range, and the result is
    // "MwegameUserProfile{}".
    return builder.replace(0, 2, "MwegameUserProfile{").append('}').toString();
  }

  /**
   * Mutable, unsynchronized staging object. Fields can be set directly or through the chained
   * setters, and any left null stay absent in the built message.
   */
  public static final class Builder extends Message.Builder<MwegameUserProfile, Builder> {
    public String user_id;

    public String name;

    public Integer gender;

    public String face;

    public Integer level;

    public Integer sub_level;

    public Integer coin;

    public Integer v_flag;

    public Integer createtime;

    public Integer updatetime;

    public Integer source_type;

    public MwegameUserChannelInfo user_channel_info;

    public MwegameUserPhoneBindInfo phone_bind_info;

    public Builder() {
    }

    /**
     * Each setter assigns and returns this, so calls can be chained. Passing null clears the
     * field.
     */
    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder gender(Integer gender) {
      this.gender = gender;
      return this;
    }

    public Builder face(String face) {
      this.face = face;
      return this;
    }

    public Builder level(Integer level) {
      this.level = level;
      return this;
    }

    public Builder sub_level(Integer sub_level) {
      this.sub_level = sub_level;
      return this;
    }

    public Builder coin(Integer coin) {
      this.coin = coin;
      return this;
    }

    public Builder v_flag(Integer v_flag) {
      this.v_flag = v_flag;
      return this;
    }

    public Builder createtime(Integer createtime) {
      this.createtime = createtime;
      return this;
    }

    public Builder updatetime(Integer updatetime) {
      this.updatetime = updatetime;
      return this;
    }

    public Builder source_type(Integer source_type) {
      this.source_type = source_type;
      return this;
    }

    public Builder user_channel_info(MwegameUserChannelInfo user_channel_info) {
      this.user_channel_info = user_channel_info;
      return this;
    }

    public Builder phone_bind_info(MwegameUserPhoneBindInfo phone_bind_info) {
      this.phone_bind_info = phone_bind_info;
      return this;
    }

    @Override
    public MwegameUserProfile build() {
      // Copies the current field values into a new immutable message. buildUnknownFields gathers
      // whatever addUnknownField collected during decoding, or copied in through newBuilder.
      return new MwegameUserProfile(user_id, name, gender, face, level, sub_level, coin, v_flag, createtime, updatetime, source_type, user_channel_info, phone_bind_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MwegameUserProfile extends ProtoAdapter<MwegameUserProfile> {
    ProtoAdapter_MwegameUserProfile() {
      // LENGTH_DELIMITED is how a whole profile is framed when it is embedded as a field of
      // another message.
      super(FieldEncoding.LENGTH_DELIMITED, MwegameUserProfile.class);
    }

    @Override
    public int encodedSize(MwegameUserProfile value) {
      // Must count exactly the bytes encode writes. Each non-null field adds its tag, its length
      // prefix where needed, and its value, and the raw unknown-field bytes add their own size. A
      // field added to encode but not here would make enclosing length prefixes wrong.
      return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + (value.gender != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.gender) : 0)
          + (value.face != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.face) : 0)
          + (value.level != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.level) : 0)
          + (value.sub_level != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.sub_level) : 0)
          + (value.coin != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.coin) : 0)
          + (value.v_flag != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.v_flag) : 0)
          + (value.createtime != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.createtime) : 0)
          + (value.updatetime != null ? ProtoAdapter.UINT32.encodedSizeWithTag(10, value.updatetime) : 0)
          + (value.source_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(11, value.source_type) : 0)
          + (value.user_channel_info != null ? MwegameUserChannelInfo.ADAPTER.encodedSizeWithTag(12, value.user_channel_info) : 0)
          + (value.phone_bind_info != null ? MwegameUserPhoneBindInfo.ADAPTER.encodedSizeWithTag(13, value.phone_bind_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MwegameUserProfile value) throws IOException {
      // Fields go out in ascending tag order and only when non-null. An empty string or 0 is still
      // written, because absence here means null, not a default value.
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      if (value.gender != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.gender);
      if (value.face != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.face);
      if (value.level != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.level);
      if (value.sub_level != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.sub_level);
      if (value.coin != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.coin);
      if (value.v_flag != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.v_flag);
      if (value.createtime != null) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.createtime);
      if (value.updatetime != null) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.updatetime);
      if (value.source_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.source_type);
      if (value.user_channel_info != null) MwegameUserChannelInfo.ADAPTER.encodeWithTag(writer, 12, value.user_channel_info);
      if (value.phone_bind_info != null) MwegameUserPhoneBindInfo.ADAPTER.encodeWithTag(writer, 13, value.phone_bind_info);
      // Unknown fields come last as raw bytes, already tagged as they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MwegameUserProfile decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must be paired around the loop; the token lets the reader
      // check that exactly this message's bytes were consumed when it is nested.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag appears twice, the later setter
      // call overwrites the earlier value, nested messages included, since the setters assign
      // rather than merge.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.gender(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.face(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.level(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.sub_level(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.coin(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.v_flag(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.createtime(ProtoAdapter.UINT32.decode(reader)); break;
          case 10: builder.updatetime(ProtoAdapter.UINT32.decode(reader)); break;
          case 11: builder.source_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 12: builder.user_channel_info(MwegameUserChannelInfo.ADAPTER.decode(reader)); break;
          case 13: builder.phone_bind_info(MwegameUserPhoneBindInfo.ADAPTER.decode(reader)); break;
          default: {
            // For tags the switch does not know, the field's wire encoding decides how to read the
            // raw value. It is then stored with its tag and encoding so encode can reproduce it,
            // instead of being dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fields missing from the input stay null; decode does not fill in the DEFAULT_ constants.
      return builder.build();
    }

    @Override
    public MwegameUserProfile redact(MwegameUserProfile value) {
      // Works on a copy via newBuilder, so the input message is left unchanged. Scalar and string
      // fields pass through unchanged, because none of them is marked redacted.
      Builder builder = value.newBuilder();
      // Each nested message is redacted recursively by its own adapter, and only when present, so
      // null stays null.
      if (builder.user_channel_info != null) builder.user_channel_info = MwegameUserChannelInfo.ADAPTER.redact(builder.user_channel_info);
      if (builder.phone_bind_info != null) builder.phone_bind_info = MwegameUserPhoneBindInfo.ADAPTER.redact(builder.phone_bind_info);
      // Unknown fields are discarded because their contents cannot be inspected for sensitive
      // data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
