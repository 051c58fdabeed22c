/*
 * Wire protobuf message holding one repeated list of InnerRoleInfo entries under tag 1. Instances
 * are immutable: newBuilder() copies the list into a mutable Builder, and build() turns it back
 * into a new message. The nested adapter computes the size, writes and reads the wire form. Any
 * tag it does not recognise is kept as an unknown field, so a decode followed by an encode writes
 * those bytes back out.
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
import java.util.List;

import okio.ByteString;

public final class InnerRoleList extends Message<InnerRoleList, InnerRoleList.Builder> {

  public static final ProtoAdapter<InnerRoleList> ADAPTER = new ProtoAdapter_InnerRoleList();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr.InnerRoleInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InnerRoleInfo> roles;

  public InnerRoleList(List<InnerRoleInfo> roles) {
    this(roles, ByteString.EMPTY);
  }

  public InnerRoleList(List<InnerRoleInfo> roles, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an immutable copy, so later edits to the caller's or the builder's list do not change
    // this message.
    this.roles = Internal.immutableCopyOf("roles", roles);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.roles = Internal.copyOf("roles", roles);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InnerRoleList)) return false;
    InnerRoleList o = (InnerRoleList) other;
    return unknownFields().equals(o.unknownFields())
        && roles.equals(o.roles);
  }

  @Override
  public int hashCode() {
    // The cached value lives in the inherited hashCode field, where 0 means not yet computed. A
    // hash that really works out to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + roles.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!roles.isEmpty()) builder.append(", roles=").append(roles);
    // Each present part starts with ", ", and replacing the first two characters puts the class
    // name at the head. With roles empty the builder is empty, replace clamps its end, and the
    // result is "InnerRoleList{}".
    return builder.replace(0, 2, "InnerRoleList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InnerRoleList, Builder> {
    public List<InnerRoleInfo> roles;

    public Builder() {
      roles = Internal.newMutableList();
    }

    public Builder roles(List<InnerRoleInfo> roles) {
      // Lists with null elements are refused, but the caller's list object itself is kept. Later
      // edits to it therefore show up until build() copies it.
      Internal.checkElementsNotNull(roles);
      this.roles = roles;
      return this;
    }

    @Override
    public InnerRoleList build() {
      return new InnerRoleList(roles, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InnerRoleList extends ProtoAdapter<InnerRoleList> {
    public ProtoAdapter_InnerRoleList() {
      super(FieldEncoding.LENGTH_DELIMITED, InnerRoleList.class);
    }

    @Override
    public int encodedSize(InnerRoleList value) {
      return InnerRoleInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.roles)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InnerRoleList value) throws IOException {
      InnerRoleInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.roles);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InnerRoleList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag-1 field adds one decoded role, so
      // roles keep their wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.roles.add(InnerRoleInfo.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are read with the raw adapter for their wire type and kept. Encode
            // then writes them back after the known fields.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public InnerRoleList redact(InnerRoleList value) {
      Builder builder = value.newBuilder();
      // Redacts each role through its own adapter and drops the unknown fields, whose content
      // cannot be inspected.
      Internal.redactElements(builder.roles, InnerRoleInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
