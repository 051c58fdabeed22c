/*
 * Defines an immutable Wire protobuf reply message with a required uint32 result (tag 1), an
 * optional error_msg string (tag 2) and a repeated list of MwegameUserProfile entries (tag 3).
 * Instances come from Builder, filled either by callers or by the nested adapter while it decodes.
 * The adapter converts instances to and from bytes and keeps unrecognised tags as unknown fields,
 * which are written back out on the next encode. Builder.build refuses a reply without result, so
 * both building and decoding fail when tag 1 is missing.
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

/**
 * 获取用户资料
 */
public final class BtGetMwegameUserProfileRsp extends Message<BtGetMwegameUserProfileRsp, BtGetMwegameUserProfileRsp.Builder> {
  /**
   * Single codec instance that each constructor hands to the Message base; the encode, decode and
   * redact logic lives in the nested adapter class.
   */
  public static final ProtoAdapter<BtGetMwegameUserProfileRsp> ADAPTER = new ProtoAdapter_BtGetMwegameUserProfileRsp();

  private static final long serialVersionUID = 0L;

  /**
   * build never substitutes this default; a builder with no result throws instead.
   */
  public static final Integer DEFAULT_RESULT = 0;

  /**
   * 返回结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  public static final String DEFAULT_ERROR_MSG = "";

  /**
   * 返回结果描述
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_msg;

  /**
   * 用户信息
   */
  @WireField(
      tag = 3,
      adapter = "com.tencent.wegame.user.protocol.MwegameUserProfile#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MwegameUserProfile> userinfo_list;

  public BtGetMwegameUserProfileRsp(Integer result, String error_msg, List<MwegameUserProfile> userinfo_list) {
    this(result, error_msg, userinfo_list, ByteString.EMPTY);
  }

  /**
   * Takes unknownFields so that decode and newBuilder can carry unrecognised tags through; the
   * three-argument form passes an empty set.
   */
  public BtGetMwegameUserProfileRsp(Integer result, String error_msg, List<MwegameUserProfile> userinfo_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.error_msg = error_msg;
    this.userinfo_list = Internal.immutableCopyOf("userinfo_list", userinfo_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.error_msg = error_msg;
    builder.userinfo_list = Internal.copyOf("userinfo_list", userinfo_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BtGetMwegameUserProfileRsp)) return false;
    BtGetMwegameUserProfileRsp o = (BtGetMwegameUserProfileRsp) other;
    // Unknown fields are compared too, so two replies with equal known fields but different extra
    // tags are unequal; result.equals relies on result being non-null, which build enforces.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(error_msg, o.error_msg)
        && userinfo_list.equals(o.userinfo_list);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, with 0 meaning not yet computed, so a hash
    // that really comes out as 0 is recomputed on every call; each field is mixed in with factor
    // 37 and a null error_msg counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      result = result * 37 + userinfo_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (error_msg != null) builder.append(", error_msg=").append(error_msg);
    if (!userinfo_list.isEmpty()) builder.append(", userinfo_list=").append(userinfo_list);
    // Every part starts with ", ", so replacing the first two characters gives, for result 0,
    // error_msg "ok" and an empty list, BtGetMwegameUserProfileRsp{result=0, error_msg=ok}.
    return builder.replace(0, 2, "BtGetMwegameUserProfileRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BtGetMwegameUserProfileRsp, Builder> {
    public Integer result;

    public String error_msg;

    public List<MwegameUserProfile> userinfo_list;

    public Builder() {
      // Starts with an empty list so decode can append each tag-3 element directly without going
      // through the setter.
      userinfo_list = Internal.newMutableList();
    }

    /**
     * 返回结果
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 返回结果描述
     */
    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    /**
     * 用户信息
     */
    public Builder userinfo_list(List<MwegameUserProfile> userinfo_list) {
      // Rejects a list holding null elements before storing the given list object itself.
      Internal.checkElementsNotNull(userinfo_list);
      this.userinfo_list = userinfo_list;
      return this;
    }

    @Override
    public BtGetMwegameUserProfileRsp build() {
      // result is the only required field here.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new BtGetMwegameUserProfileRsp(result, error_msg, userinfo_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BtGetMwegameUserProfileRsp extends ProtoAdapter<BtGetMwegameUserProfileRsp> {
    ProtoAdapter_BtGetMwegameUserProfileRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, BtGetMwegameUserProfileRsp.class);
    }

    @Override
    public int encodedSize(BtGetMwegameUserProfileRsp value) {
      // Must match encode field by field: error_msg counts only when non-null, and the list adds
      // one tagged entry per element, so an empty list adds 0 bytes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_msg) : 0)
          + MwegameUserProfile.ADAPTER.asRepeated().encodedSizeWithTag(3, value.userinfo_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BtGetMwegameUserProfileRsp value) throws IOException {
      // Writes known tags in ascending order, then the stored unknown fields, so unrecognised data
      // survives a decode and re-encode.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_msg);
      MwegameUserProfile.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.userinfo_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BtGetMwegameUserProfileRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds opened by beginMessage; each tag-3 occurrence
      // appends one profile, so list order follows wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.userinfo_list.add(MwegameUserProfile.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when tag 1 never appeared in the bytes.
      return builder.build();
    }

    @Override
    public BtGetMwegameUserProfileRsp redact(BtGetMwegameUserProfileRsp value) {
      // Redacts every profile through its own adapter and drops unknown fields, while result and
      // error_msg stay as they are.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.userinfo_list, MwegameUserProfile.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
