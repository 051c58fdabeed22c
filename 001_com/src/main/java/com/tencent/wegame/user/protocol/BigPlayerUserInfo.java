/*
 * Holds one user's profile data as an immutable protobuf message with four optional fields: two
 * strings under tags 1 and 2, an unsigned 32-bit level under tag 3 and an unsigned 64-bit value
 * under tag 4. The nested Builder collects values, and build() freezes them into a message. The
 * private adapter turns messages into wire bytes and back. Tags the adapter does not recognise are
 * kept as unknown fields, so they survive a decode followed by an encode. Only redact() drops
 * them.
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

public final class BigPlayerUserInfo extends Message<BigPlayerUserInfo, BigPlayerUserInfo.Builder> {
  /**
   * One adapter instance is shared by every message of this type. It is handed to each instance
   * through super and does all reading and writing of the wire form.
   */
  public static final ProtoAdapter<BigPlayerUserInfo> ADAPTER = new ProtoAdapter_BigPlayerUserInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_V_TITLE = "";

  public static final String DEFAULT_V_TITLE_LOGO = "";

  public static final Integer DEFAULT_V_LEVEL = 0;

  public static final Long DEFAULT_V_CHARM = 0L;

  /**
   * 大神号
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String v_title;

  /**
   * 大神号图标
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String v_title_logo;

  /**
   * 大神等级
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer v_level;

  /**
   * 大神魅力值
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long v_charm;

  public BigPlayerUserInfo(String v_title, String v_title_logo, Integer v_level, Long v_charm) {
    // Used when building in code, where there are no extra bytes to carry.
    this(v_title, v_title_logo, v_level, v_charm, ByteString.EMPTY);
  }

  public BigPlayerUserInfo(String v_title, String v_title_logo, Integer v_level, Long v_charm,
      ByteString unknownFields) {
    // A null field means the value was never set or never received. Nothing here replaces it with
    // the DEFAULT constants.
    super(ADAPTER, unknownFields);
    this.v_title = v_title;
    this.v_title_logo = v_title_logo;
    this.v_level = v_level;
    this.v_charm = v_charm;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.v_title = v_title;
    builder.v_title_logo = v_title_logo;
    builder.v_level = v_level;
    builder.v_charm = v_charm;
    // Unknown fields are copied along so that rebuilding a decoded message keeps tags this class
    // does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BigPlayerUserInfo)) return false;
    BigPlayerUserInfo o = (BigPlayerUserInfo) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different extra tags are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(v_title, o.v_title)
        && Internal.equals(v_title_logo, o.v_title_logo)
        && Internal.equals(v_level, o.v_level)
        && Internal.equals(v_charm, o.v_charm);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from the parent caches the result, with 0 meaning not yet
    // computed. Caching works because every field is final. A hash that really comes out as 0 is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (v_title != null ? v_title.hashCode() : 0);
      result = result * 37 + (v_title_logo != null ? v_title_logo.hashCode() : 0);
      result = result * 37 + (v_level != null ? v_level.hashCode() : 0);
      result = result * 37 + (v_charm != null ? v_charm.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (v_title != null) builder.append(", v_title=").append(v_title);
    if (v_title_logo != null) builder.append(", v_title_logo=").append(v_title_logo);
    if (v_level != null) builder.append(", v_level=").append(v_level);
    if (v_charm != null) builder.append(", v_charm=").append(v_charm);
    // Each present field appends ", name=value", and replace(0,2) swaps the leading ", " for the
    // class name. With only v_level=3 this gives "BigPlayerUserInfo{v_level=3}". With no fields
    // set the builder is empty and the result is "BigPlayerUserInfo{}".
    return builder.replace(0, 2, "BigPlayerUserInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BigPlayerUserInfo, Builder> {
    public String v_title;

    public String v_title_logo;

    public Integer v_level;

    public Long v_charm;

    public Builder() {
    }

    /**
     * 大神号
     */
    public Builder v_title(String v_title) {
      this.v_title = v_title;
      return this;
    }

    /**
     * 大神号图标
     */
    public Builder v_title_logo(String v_title_logo) {
      this.v_title_logo = v_title_logo;
      return this;
    }

    /**
     * 大神等级
     */
    public Builder v_level(Integer v_level) {
      this.v_level = v_level;
      return this;
    }

    /**
     * 大神魅力值
     */
    public Builder v_charm(Long v_charm) {
      this.v_charm = v_charm;
      return this;
    }

    @Override
    public BigPlayerUserInfo build() {
      // Unset builder fields stay null in the message and are skipped when it is encoded.
      return new BigPlayerUserInfo(v_title, v_title_logo, v_level, v_charm, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BigPlayerUserInfo extends ProtoAdapter<BigPlayerUserInfo> {
    ProtoAdapter_BigPlayerUserInfo() {
      // Length-delimited encoding lets this message be embedded in others as a length-prefixed
      // byte field.
      super(FieldEncoding.LENGTH_DELIMITED, BigPlayerUserInfo.class);
    }

    @Override
    public int encodedSize(BigPlayerUserInfo value) {
      // Must match encode() exactly: null fields add nothing in both places. Unknown fields count
      // at their raw byte size because encode writes those bytes unchanged.
      return (value.v_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.v_title) : 0)
          + (value.v_title_logo != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.v_title_logo) : 0)
          + (value.v_level != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.v_level) : 0)
          + (value.v_charm != null ? ProtoAdapter.UINT64.encodedSizeWithTag(4, value.v_charm) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BigPlayerUserInfo value) throws IOException {
      if (value.v_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.v_title);
      if (value.v_title_logo != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.v_title_logo);
      if (value.v_level != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.v_level);
      if (value.v_charm != null) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.v_charm);
      // Unknown fields go out after the known ones, exactly as they were kept on decode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BigPlayerUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag appears twice, the setter
      // overwrites the value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.v_title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.v_title_logo(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.v_level(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.v_charm(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognised tag is read by its wire type and stored. This lets encode() write it
            // back out instead of losing it.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must be paired with the token from beginMessage, which closes this message's
      // scope in the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public BigPlayerUserInfo redact(BigPlayerUserInfo value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed. All four known fields are kept, since none is marked
      // for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
