/*
 * Immutable protobuf message holding a role's roleid and role_name strings and four int32 values
 * (level, partition, platid, area), serialised with the Wire library. The nested ProtoAdapter
 * writes each non-null field under its tag, and decode reads tags back into a Builder whose
 * build() makes the message. Tags the adapter does not recognise are kept as raw unknown-field
 * bytes, so they survive a decode-then-encode round trip. newBuilder() copies a message back into
 * a Builder for edits, and equals, hashCode and toString all cover the six fields plus those
 * unknown bytes.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GameRoleInfo extends Message<GameRoleInfo, GameRoleInfo.Builder> {
  /**
   * Single codec instance handed to every message through super(ADAPTER, ...), so the base class
   * can encode this type with it.
   */
  public static final ProtoAdapter<GameRoleInfo> ADAPTER = new ProtoAdapter_GameRoleInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors, Builder and decoder never apply these DEFAULT_ values: a field that was
   * never set, or was absent on the wire, stays null, so callers that need 0 or "" must substitute
   * these constants themselves.
   */
  public static final Integer DEFAULT_LEVEL = 0;

  public static final Integer DEFAULT_PARTITION = 0;

  public static final Integer DEFAULT_PLATID = 0;

  public static final Integer DEFAULT_AREA = 0;

  public static final String DEFAULT_ROLEID = "";

  public static final String DEFAULT_ROLE_NAME = "";

  /**
   * Each tag number here must match the one used in encodedSize, encode and decode below, or
   * messages stop agreeing with peers that share the schema.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String roleid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String role_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer level;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer partition;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer platid;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer area;

  public GameRoleInfo(String roleid, String role_name, Integer level, Integer partition, Integer platid, Integer area) {
    // Convenience constructor for messages built in code, which carry no unknown fields.
    this(roleid, role_name, level, partition, platid, area, ByteString.EMPTY);
  }

  public GameRoleInfo(String roleid, String role_name, Integer level, Integer partition, Integer platid, Integer area, ByteString unknownFields) {
    // The base class keeps the unknown-field bytes, and equals, hashCode and encode read them back
    // through unknownFields().
    super(ADAPTER, unknownFields);
    this.roleid = roleid;
    this.role_name = role_name;
    this.level = level;
    this.partition = partition;
    this.platid = platid;
    this.area = area;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.roleid = roleid;
    builder.role_name = role_name;
    builder.level = level;
    builder.partition = partition;
    builder.platid = platid;
    builder.area = area;
    // Copying the unknown fields means a message rebuilt with no changes encodes to the same
    // bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameRoleInfo)) return false;
    GameRoleInfo o = (GameRoleInfo) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different extra tags from the wire compare unequal; a null field equals only null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(roleid, o.roleid)
        && Internal.equals(role_name, o.role_name)
        && Internal.equals(level, o.level)
        && Internal.equals(partition, o.partition)
        && Internal.equals(platid, o.platid)
        && Internal.equals(area, o.area);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 recomputes it on every call; each step multiplies by 37 and
    // adds a field hash, with null counting as 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (roleid != null ? roleid.hashCode() : 0);
      result = result * 37 + (role_name != null ? role_name.hashCode() : 0);
      result = result * 37 + (level != null ? level.hashCode() : 0);
      result = result * 37 + (partition != null ? partition.hashCode() : 0);
      result = result * 37 + (platid != null ? platid.hashCode() : 0);
      result = result * 37 + (area != null ? area.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (roleid != null) builder.append(", roleid=").append(roleid);
    if (role_name != null) builder.append(", role_name=").append(role_name);
    if (level != null) builder.append(", level=").append(level);
    if (partition != null) builder.append(", partition=").append(partition);
    if (platid != null) builder.append(", platid=").append(platid);
    if (area != null) builder.append(", area=").append(area);
    // Every present field is prefixed with ", ", and replace(0, 2, ...) swaps the first separator
    // for the class name: only level=5 gives "GameRoleInfo{level=5}", and with every field null
    // the empty buffer becomes "GameRoleInfo{}".
    return builder.replace(0, 2, "GameRoleInfo{").append('}').toString();
  }

  /**
   * Mutable counterpart with public fields and chainable setters; the decoder fills it tag by tag
   * and build() freezes the values into a new message.
   */
  public static final class Builder extends Message.Builder<GameRoleInfo, Builder> {
    public String roleid;

    public String role_name;

    public Integer level;

    public Integer partition;

    public Integer platid;

    public Integer area;

    public Builder() {
    }

    public Builder roleid(String roleid) {
      this.roleid = roleid;
      return this;
    }

    public Builder role_name(String role_name) {
      this.role_name = role_name;
      return this;
    }

    public Builder level(Integer level) {
      this.level = level;
      return this;
    }

    public Builder partition(Integer partition) {
      this.partition = partition;
      return this;
    }

    public Builder platid(Integer platid) {
      this.platid = platid;
      return this;
    }

    public Builder area(Integer area) {
      this.area = area;
      return this;
    }

    @Override
    public GameRoleInfo build() {
      // buildUnknownFields() turns whatever was added through addUnknownField or addUnknownFields
      // into the byte string the message keeps.
      return new GameRoleInfo(roleid, role_name, level, partition, platid, area, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GameRoleInfo extends ProtoAdapter<GameRoleInfo> {
    ProtoAdapter_GameRoleInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GameRoleInfo.class);
    }

    @Override
    public int encodedSize(GameRoleInfo value) {
      // Must agree exactly with encode(), because the size becomes the length prefix when this
      // message is nested. Example: roleid "abc" costs 1 tag byte, 1 length byte and 3 data bytes,
      // 5 in all; level 5 costs 2; a negative int32 takes a 10-byte varint plus its tag.
      return (value.roleid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.roleid) : 0)
          + (value.role_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.role_name) : 0)
          + (value.level != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.level) : 0)
          + (value.partition != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.partition) : 0)
          + (value.platid != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.platid) : 0)
          + (value.area != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.area) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameRoleInfo value) throws IOException {
      // Only null is skipped, so an explicitly set 0 or "" is still written.
      if (value.roleid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.roleid);
      if (value.role_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.role_name);
      if (value.level != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.level);
      if (value.partition != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.partition);
      if (value.platid != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.platid);
      if (value.area != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.area);
      // Unknown fields go after the known ones, as the raw bytes captured during decode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameRoleInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage so the reader knows where this
      // message's bytes stop, which matters when it is embedded in another.
      long token = reader.beginMessage();
      // nextTag() returns -1 once the message's bytes are used up; a tag that appears twice
      // overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.roleid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.role_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.level(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.partition(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.platid(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.area(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and stored
            // rather than dropped, so re-encoding keeps them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GameRoleInfo redact(GameRoleInfo value) {
      // Redaction drops only the unknown fields; none of the six known fields is marked for
      // redaction, so all of them are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
