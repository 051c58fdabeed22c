/*
 * Defines the response to the profile-list request: a required result code, a repeated list of
 * nested UserProfileInfo messages and an optional error message. Like its request, it is an
 * immutable Wire message built through the nested Builder, whose build() refuses a null result.
 * The nested adapter writes the fields in tag order, encoding each profile with UserProfileInfo's
 * own adapter. On decode it rebuilds them through a Builder, keeping unrecognized tags as unknown
 * fields. Its redact also redacts every nested profile, not just its own unknown fields.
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

public final class GetUserProfileListRsp extends Message<GetUserProfileListRsp, GetUserProfileListRsp.Builder> {
  public static final ProtoAdapter<GetUserProfileListRsp> ADAPTER = new ProtoAdapter_GetUserProfileListRsp();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never filled in automatically: an unset error_msg stays null and is omitted
   * from the encoding.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERROR_MSG = "";

  /**
   * 返回码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  /**
   * 用户信息
   */
  @WireField(
      tag = 2,
      adapter = "com.tencent.wegame.user.protocol.UserProfileInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserProfileInfo> userinfo;

  /**
   * 返回错误消息
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_msg;

  public GetUserProfileListRsp(Integer result, List<UserProfileInfo> userinfo, String error_msg) {
    this(result, userinfo, error_msg, ByteString.EMPTY);
  }

  public GetUserProfileListRsp(Integer result, List<UserProfileInfo> userinfo, String error_msg,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // The profile list is kept as an immutable copy, so later changes to the source list leave
    // this message alone.
    this.userinfo = Internal.immutableCopyOf("userinfo", userinfo);
    this.error_msg = error_msg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // A mutable copy lets callers and redact change the builder's list without touching this
    // message.
    builder.userinfo = Internal.copyOf("userinfo", userinfo);
    builder.error_msg = error_msg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserProfileListRsp)) return false;
    GetUserProfileListRsp o = (GetUserProfileListRsp) other;
    // result.equals assumes result is non-null, which build() enforces; error_msg may be null,
    // hence Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && userinfo.equals(o.userinfo)
        && Internal.equals(error_msg, o.error_msg);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // this.result is needed because the local variable named result shadows the field here.
      result = result * 37 + this.result.hashCode();
      result = result * 37+ userinfo.hashCode();
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // result is always appended, so the buffer is never empty before the replace; result 0 with no
    // profiles and no message gives GetUserProfileListRsp{result=0}.
    builder.append(", result=").append(result);
    if (!userinfo.isEmpty()) builder.append(", userinfo=").append(userinfo);
    if (error_msg != null) builder.append(", error_msg=").append(error_msg);
    return builder.replace(0, 2, "GetUserProfileListRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_GetUserProfileListRsp extends ProtoAdapter<GetUserProfileListRsp> {
    ProtoAdapter_GetUserProfileListRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserProfileListRsp.class);
    }

    @Override
    public int encodedSize(GetUserProfileListRsp value) {
      // Each profile adds its tag, its length prefix and its own encoded size from
      // UserProfileInfo.ADAPTER; a null error_msg contributes nothing.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + UserProfileInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.userinfo)
          + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_msg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserProfileListRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      // An empty list writes no bytes for tag 2.
      UserProfileInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.userinfo);
      if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserProfileListRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag-2 occurrence decodes one nested profile and appends it, keeping wire order.
          case 2: builder.userinfo.add(UserProfileInfo.ADAPTER.decode(reader)); break;
          case 3: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
          // Unknown tags are preserved with their raw encoding so re-encoding does not lose them.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if tag 1 never arrived, since result is required.
      return builder.build();
    }

    @Override
    public GetUserProfileListRsp redact(GetUserProfileListRsp value) {
      Builder builder = value.newBuilder();
      // Replaces each profile in the builder's copied list with its redacted form; the original
      // message's list is left unchanged.
      Internal.redactElements(builder.userinfo, UserProfileInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetUserProfileListRsp, Builder> {
    public Integer result;

    public List<UserProfileInfo> userinfo;

    public String error_msg;

    public Builder() {
      // Begins with a mutable list so decode can append profiles one by one.
      userinfo = Internal.newMutableList();
    }

    /**
     * 返回码
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 用户信息
     */
    public Builder userinfo(List<UserProfileInfo> userinfo) {
      // Rejects null elements; the list itself is stored as given and copied only in build().
      Internal.checkElementsNotNull(userinfo);
      this.userinfo = userinfo;
      return this;
    }

    /**
     * 返回错误消息
     */
    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    @Override
    public GetUserProfileListRsp build() {
      // Only result is checked; an empty profile list and a null error_msg are allowed.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new GetUserProfileListRsp(result, userinfo, error_msg, super.buildUnknownFields());
    }
  }
}
