/*
 * Holds a reply of a result code, a repeated list of GameRoleInfo roles and a separate
 * default_role, and converts it to and from protobuf bytes with Wire. result and default_role are
 * absent when null. role is a list that the builder starts empty and that equals, hashCode and
 * toString use without a null check. Decode appends one element for each tag-2 entry; build()
 * passes the list to the constructor, which stores it through Internal.immutableCopyOf. Redaction
 * also runs GameRoleInfo's adapter over each nested role.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GetUserRoleRsp extends Message<GetUserRoleRsp, GetUserRoleRsp.Builder> {
  public static final ProtoAdapter<GetUserRoleRsp> ADAPTER = new ProtoAdapter_GetUserRoleRsp();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied here: a reply without tag 1 decodes with result set to null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.mwegame_gift_svr.GameRoleInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GameRoleInfo> role;

  @WireField(
      tag = 3,
      adapter = "com.tencent.protocol.mwegame_gift_svr.GameRoleInfo#ADAPTER"
  )
  public final GameRoleInfo default_role;

  public GetUserRoleRsp(Integer result, List<GameRoleInfo> role, GameRoleInfo default_role) {
    this(result, role, default_role, ByteString.EMPTY);
  }

  public GetUserRoleRsp(Integer result, List<GameRoleInfo> role, GameRoleInfo default_role,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // role must be non-null by this point, because equals, hashCode and toString call its methods
    // directly.
    this.role = Internal.immutableCopyOf("role", role);
    this.default_role = default_role;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.role = Internal.copyOf("role", role);
    builder.default_role = default_role;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserRoleRsp)) return false;
    GetUserRoleRsp o = (GetUserRoleRsp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && role.equals(o.role)
        && Internal.equals(default_role, o.default_role);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + role.hashCode();
      result = result * 37 + (this.default_role != null ? this.default_role.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    // An empty role list is left out of the text, just as a null scalar is.
    if (!role.isEmpty()) builder.append(", role=").append(role);
    if (default_role != null) builder.append(", default_role=").append(default_role);
    return builder.replace(0, 2, "GetUserRoleRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_GetUserRoleRsp extends ProtoAdapter<GetUserRoleRsp> {
    ProtoAdapter_GetUserRoleRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserRoleRsp.class);
    }

    @Override
    public int encodedSize(GetUserRoleRsp value) {
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + GameRoleInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.role)
          + (value.default_role != null ? GameRoleInfo.ADAPTER.encodedSizeWithTag(3, value.default_role) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserRoleRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      // Each role is written as its own tag-2 field in list order, then default_role, then the
      // unknown bytes, and encodedSize follows the same layout.
      GameRoleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.role);
      if (value.default_role != null) GameRoleInfo.ADAPTER.encodeWithTag(writer, 3, value.default_role);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserRoleRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-2 entry is appended rather than replacing the list, so three role entries on
          // the wire give three elements in the order they arrived. Tag 3 seen twice keeps only
          // the last value.
          case 2: builder.role.add(GameRoleInfo.ADAPTER.decode(reader)); break;
          case 3: builder.default_role(GameRoleInfo.ADAPTER.decode(reader)); break;
          default: {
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
    public GetUserRoleRsp redact(GetUserRoleRsp value) {
      Builder builder = value.newBuilder();
      // redactElements rewrites builder.role in place with each element redacted by GameRoleInfo's
      // adapter, and default_role gets the same treatment.
      Internal.redactElements(builder.role, GameRoleInfo.ADAPTER);
      if (builder.default_role != null) builder.default_role = GameRoleInfo.ADAPTER.redact(builder.default_role);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetUserRoleRsp, Builder> {
    public Integer result;

    public List<GameRoleInfo> role;

    public GameRoleInfo default_role;

    public Builder() {
      // The list starts empty and mutable so that decode can append to it without calling a
      // setter.
      role = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * This replaces the whole list instead of appending, and the elements are checked here, before
     * build.
     */
    public Builder role(List<GameRoleInfo> role) {
      Internal.checkElementsNotNull(role);
      this.role = role;
      return this;
    }

    public Builder default_role(GameRoleInfo default_role) {
      this.default_role = default_role;
      return this;
    }

    @Override
    public GetUserRoleRsp build() {
      return new GetUserRoleRsp(result, role, default_role, super.buildUnknownFields());
    }
  }
}
