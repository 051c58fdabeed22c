/*
 * Holds one decoded response as an immutable protobuf message: a required unsigned 32-bit result
 * code, a repeated list of UserAccountInfo entries and an optional error text. The Builder
 * collects the field values, and build() refuses to produce a message without result. The nested
 * ProtoAdapter writes the fields in tag order 1, 2, 3, followed by any preserved unknown-field
 * bytes. On reading, it loops over tags into a fresh Builder and then calls build(). Tags it does
 * not recognize are kept as raw values, so re-encoding carries them through unchanged, and equals
 * and hashCode take them into account.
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
import java.util.List;

import okio.ByteString;

public final class GetUserAccountIDListRsp extends Message<GetUserAccountIDListRsp, GetUserAccountIDListRsp.Builder> {
  public static final ProtoAdapter<GetUserAccountIDListRsp> ADAPTER = new ProtoAdapter_GetUserAccountIDListRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERROR_MSG = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.tencent.wegame.user.protocol.UserAccountInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserAccountInfo> userid_list;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_msg;

  public GetUserAccountIDListRsp(Integer result, List<UserAccountInfo> userid_list, String error_msg) {
    this(result, userid_list, error_msg, ByteString.EMPTY);
  }

  public GetUserAccountIDListRsp(Integer result, List<UserAccountInfo> userid_list, String error_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // The list is copied into an immutable list, so later edits to the caller's list do not show
    // up in this message.
    this.userid_list = Internal.immutableCopyOf("userid_list", userid_list);
    this.error_msg = error_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // The builder gets its own mutable copy, so adding to or removing from builder.userid_list
    // never alters this message.
    builder.userid_list = Internal.copyOf("userid_list", userid_list);
    builder.error_msg = error_msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserAccountIDListRsp)) return false;
    GetUserAccountIDListRsp o = (GetUserAccountIDListRsp) other;
    // result is dereferenced directly because build() never yields a null result, while error_msg
    // may be null and goes through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && userid_list.equals(o.userid_list)
        && Internal.equals(error_msg, o.error_msg);
  }

  @Override
  public int hashCode() {
    // The hash is cached in super.hashCode, and 0 means not yet computed, so a hash that really
    // comes out as 0 is recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      int hashCode = unknownFields().hashCode();
      hashCode = hashCode * 37 + this.result.hashCode();
      hashCode = hashCode * 37 + userid_list.hashCode();
      hashCode = hashCode * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      super.hashCode = hashCode;
      result = hashCode;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", ", and replace(0, 2, ...) swaps the first separator for the class
    // prefix: result 0 with no list or message prints as "GetUserAccountIDListRsp{result=0}".
    builder.append(", result=").append(result);
    if (!userid_list.isEmpty()) builder.append(", userid_list=").append(userid_list);
    if (error_msg != null) builder.append(", error_msg=").append(error_msg);
    return builder.replace(0, 2, "GetUserAccountIDListRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserAccountIDListRsp, Builder> {
    public Integer result;

    public List<UserAccountInfo> userid_list;

    public String error_msg;

    public Builder() {
      // Starting with an empty mutable list lets decode() append entries straight into it with
      // add().
      userid_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder userid_list(List<UserAccountInfo> userid_list) {
      // Null elements are rejected here, but the list itself is stored as given and is not copied
      // until build().
      Internal.checkElementsNotNull(userid_list);
      this.userid_list = userid_list;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    @Override
    public GetUserAccountIDListRsp build() {
      // Only result is required; an empty list and a null error_msg are both accepted.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new GetUserAccountIDListRsp(result, userid_list, error_msg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserAccountIDListRsp extends ProtoAdapter<GetUserAccountIDListRsp> {
    ProtoAdapter_GetUserAccountIDListRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserAccountIDListRsp.class);
    }

    @Override
    public int encodedSize(GetUserAccountIDListRsp value) {
      // This must match the bytes encode() writes: error_msg counts only when it is non-null, and
      // an empty list adds nothing.
      return UINT32.encodedSizeWithTag(1, value.result)
          + UserAccountInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.userid_list)
          + (value.error_msg != null ? STRING.encodedSizeWithTag(3, value.error_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserAccountIDListRsp value) throws IOException {
      UINT32.encodeWithTag(writer, 1, value.result);
      UserAccountInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.userid_list);
      if (value.error_msg != null) STRING.encodeWithTag(writer, 3, value.error_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserAccountIDListRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of the current message, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(UINT32.decode(reader)); break;
          // Each tag-2 record appends one element, so repeated entries build up in the order they
          // arrive.
          case 2: builder.userid_list.add(UserAccountInfo.ADAPTER.decode(reader)); break;
          case 3: builder.error_msg(STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read according to their wire type and kept on the builder, so
            // they are written back out on re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // If tag 1 never appeared, build() throws instead of returning a message without a result.
      return builder.build();
    }

    @Override
    public GetUserAccountIDListRsp redact(GetUserAccountIDListRsp value) {
      Builder builder = value.newBuilder();
      // Each list element is redacted with UserAccountInfo's adapter and unknown fields are
      // dropped, while result and error_msg are kept as they are.
      Internal.redactElements(builder.userid_list, UserAccountInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
