/*
 * Immutable protobuf message for role information with four optional fields, built on the Wire
 * runtime. ADAPTER converts between instances and wire bytes: decode fills a Builder tag by tag
 * and calls build, and encode writes each non-null field with its tag. Both keep the bytes of
 * unknown tags, so those bytes survive a round trip. newBuilder copies an instance back into a
 * Builder for edits, and equals and hashCode include the unknown bytes.
 */
package com.qt.qq.channel_lib;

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
 * 频道身份组信息结构体
 */
public final class ChannelRoleInfo extends Message<ChannelRoleInfo, ChannelRoleInfo.Builder> {
  /**
   * Shared adapter that every constructor passes to the Message superclass.
   */
  public static final ProtoAdapter<ChannelRoleInfo> ADAPTER = new ProtoAdapter_ChannelRoleInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructors, the builder or the adapter here: a
   * field absent from the bytes stays null.
   */
  public static final Integer DEFAULT_ROLE_ID = 0;

  public static final String DEFAULT_ROLE_NAME = "";

  public static final String DEFAULT_ROLE_COLOR = "";

  public static final Long DEFAULT_ROLE_PERM_SET = 0L;

  /**
   * 身份组id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer role_id;

  /**
   * 身份组名
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String role_name;

  /**
   * RGB color，身份组颜色
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String role_color;

  /**
   * 身份组权限集合(对^1的二进制偏移表示权限值)
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long role_perm_set;

  /**
   * Convenience form with no unknown fields, using ByteString.EMPTY.
   */
  public ChannelRoleInfo(Integer role_id, String role_name, String role_color,
      Long role_perm_set) {
    this(role_id, role_name, role_color, role_perm_set, ByteString.EMPTY);
  }

  public ChannelRoleInfo(Integer role_id, String role_name, String role_color, Long role_perm_set,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.role_id = role_id;
    this.role_name = role_name;
    this.role_color = role_color;
    this.role_perm_set = role_perm_set;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.role_id = role_id;
    builder.role_name = role_name;
    builder.role_color = role_color;
    builder.role_perm_set = role_perm_set;
    // Copies the unknown bytes too, so building without edits gives an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChannelRoleInfo)) return false;
    ChannelRoleInfo o = (ChannelRoleInfo) other;
    // Unknown bytes count, so two messages with the same four fields but different unknown tags
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(role_id, o.role_id)
        && Internal.equals(role_name, o.role_name)
        && Internal.equals(role_color, o.role_color)
        && Internal.equals(role_perm_set, o.role_perm_set);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache inherited from Message; 0 means not yet computed, so a real hash of 0
    // is recomputed on every call. A null field counts as 0, and each step multiplies by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (role_id != null ? role_id.hashCode() : 0);
      result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
      result = result * 37 + (role_color != null ? role_color.hashCode() : 0);
      result = result * 37 + (role_perm_set != null ? role_perm_set.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (role_id != null) builder.append(", role_id=").append(role_id);
    if (role_name != null) builder.append(", role_name=").append(role_name);
    if (role_color != null) builder.append(", role_color=").append(role_color);
    if (role_perm_set != null) builder.append(", role_perm_set=").append(role_perm_set);
    // Each present field adds a leading comma and space, and replace swaps the first two
    // characters for the class name. role_id 5 alone gives ChannelRoleInfo{role_id=5}, and all
    // fields null give ChannelRoleInfo{}.
    return builder.replace(0, 2, "ChannelRoleInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_ChannelRoleInfo extends ProtoAdapter<ChannelRoleInfo> {
    ProtoAdapter_ChannelRoleInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ChannelRoleInfo.class);
    }

    @Override
    public int encodedSize(ChannelRoleInfo value) {
      // Must match what encode writes byte for byte: the tagged size of each non-null field plus
      // the raw unknown bytes.
      return (value.role_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.role_id) : 0)
          + (value.role_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.role_name) : 0)
          + (value.role_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.role_color) : 0)
          + (value.role_perm_set != null ? ProtoAdapter.UINT64.encodedSizeWithTag(4, value.role_perm_set) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChannelRoleInfo value) throws IOException {
      if (value.role_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.role_id);
      if (value.role_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.role_name);
      if (value.role_color != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.role_color);
      if (value.role_perm_set != null) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.role_perm_set);
      // Unknown fields are written back unchanged after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChannelRoleInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice overwrites the earlier
      // value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT32 and UINT64 values are held in signed Integer and Long, so values at or above
          // 2^31 or 2^63 read as negative numbers.
          case 1: builder.role_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.role_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.role_color(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.role_perm_set(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            // A tag outside 1 to 4 is read with the raw adapter for its wire encoding and kept, so
            // encode can write it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message opened by beginMessage; the token must be the one that call returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ChannelRoleInfo redact(ChannelRoleInfo value) {
      // Only the unknown fields are dropped; the four known fields are copied as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ChannelRoleInfo, Builder> {
    public Integer role_id;

    public String role_name;

    public String role_color;

    public Long role_perm_set;

    public Builder() {
    }

    /**
     * 身份组id
     */
    public Builder role_id(Integer role_id) {
      this.role_id = role_id;
      return this;
    }

    /**
     * 身份组名
     */
    public Builder role_name(String role_name) {
      this.role_name = role_name;
      return this;
    }

    /**
     * RGB color，身份组颜色
     */
    public Builder role_color(String role_color) {
      this.role_color = role_color;
      return this;
    }

    /**
     * 身份组权限集合(对^1的二进制偏移表示权限值)
     */
    public Builder role_perm_set(Long role_perm_set) {
      this.role_perm_set = role_perm_set;
      return this;
    }

    @Override
    public ChannelRoleInfo build() {
      // Unknown fields added through the builder become the message's unknownFields.
      return new ChannelRoleInfo(role_id, role_name, role_color, role_perm_set, super.buildUnknownFields());
    }
  }
}
