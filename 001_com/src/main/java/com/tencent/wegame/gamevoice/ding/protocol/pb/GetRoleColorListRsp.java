/*
 * Response message holding a result code, an error message and a repeated list of strings, with a
 * Builder and a private Wire adapter for conversion to and from protobuf bytes. The list is never
 * null in a built message: the constructor rejects a null list, the Builder starts with an empty
 * mutable list, and decode appends one string for each occurrence of tag 3. The scalar fields stay
 * null when absent, and tags other than 1 to 3 are carried as unknown fields.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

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

public final class GetRoleColorListRsp extends Message<GetRoleColorListRsp, GetRoleColorListRsp.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GetRoleColorListRsp> ADAPTER = new ProtoAdapter_GetRoleColorListRsp();

  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERR_MSG = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_msg;

  /**
   * 角色颜色列表
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> role_colors;

  public GetRoleColorListRsp(Integer result, String err_msg, List<String> role_colors) {
    this(result, err_msg, role_colors, ByteString.EMPTY);
  }

  public GetRoleColorListRsp(Integer result, String err_msg, List<String> role_colors,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    // immutableCopyOf throws if role_colors is null and stores an unmodifiable copy, so later
    // changes to the caller's or the builder's list do not alter this message.
    this.role_colors = Internal.immutableCopyOf("role_colors", role_colors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    // The builder gets its own mutable copy, so adding to it leaves this message's unmodifiable
    // list untouched.
    builder.role_colors = Internal.copyOf("role_colors", role_colors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoleColorListRsp)) return false;
    GetRoleColorListRsp o = (GetRoleColorListRsp) other;
    // role_colors is compared without a null check, which relies on the constructor's non-null
    // list. List equality depends on order, so [a, b] differs from [b, a].
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(err_msg, o.err_msg)
        && role_colors.equals(o.role_colors);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      // The list's hash also depends on element order, which keeps it consistent with equals.
      result = result * 37 + role_colors.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    // An empty list is left out just like a null scalar, so a message with only result=0 prints
    // GetRoleColorListRsp{result=0}.
    if (!role_colors.isEmpty()) builder.append(", role_colors=").append(role_colors);
    return builder.replace(0, 2, "GetRoleColorListRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoleColorListRsp, Builder> {
    public Integer result;

    public String err_msg;

    public List<String> role_colors;

    public Builder() {
      // Starts non-null so decode can add elements directly and build never receives null unless
      // the field is reassigned.
      role_colors = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(String err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    /**
     * 角色颜色列表
     */
    public Builder role_colors(List<String> role_colors) {
      // Throws if any element is null. The list is stored by reference, not copied, so the
      // caller's later changes show up until build() copies it.
      Internal.checkElementsNotNull(role_colors);
      this.role_colors = role_colors;
      return this;
    }

    @Override
    public GetRoleColorListRsp build() {
      return new GetRoleColorListRsp(result, err_msg, role_colors, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoleColorListRsp extends ProtoAdapter<GetRoleColorListRsp> {
    ProtoAdapter_GetRoleColorListRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoleColorListRsp.class);
    }

    @Override
    public int encodedSize(GetRoleColorListRsp value) {
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.role_colors)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRoleColorListRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
      // An empty list writes nothing, so after decoding it cannot be told apart from a response
      // that never had the field.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.role_colors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRoleColorListRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 entry appends one element in arrival order, so duplicates are kept and
          // elements may be interleaved with other tags.
          case 3: builder.role_colors.add(ProtoAdapter.STRING.decode(reader)); break;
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
    public GetRoleColorListRsp redact(GetRoleColorListRsp value) {
      Builder builder = value.newBuilder();
      // The list and the scalar fields are kept unchanged; only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
