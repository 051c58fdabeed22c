/*
 * Defines a Wire protobuf request that carries a repeated list of strings plus optional bytes,
 * int64, two uint32 and string fields, together with a Builder and a nested adapter. Callers fill
 * a Builder and call build, which hands the fields to the constructor. ADAPTER decodes by filling
 * a Builder tag by tag and encodes the fields in tag order. encodedSize must sum exactly what
 * encode writes, so any field added to one of them must be added to the other, and to decode,
 * newBuilder, equals, hashCode and toString as well.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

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

public final class ReportInstallReq extends Message<ReportInstallReq, ReportInstallReq.Builder> {
  public static final ProtoAdapter<ReportInstallReq> ADAPTER = new ProtoAdapter_ReportInstallReq();

  private static final long serialVersionUID = 0L;

  /**
   * Like the other DEFAULT_ constants, this is not applied by the constructor or the decoder; an
   * absent field stays null.
   */
  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  public static final Long DEFAULT_SESSION_ID = 0L;

  public static final Integer DEFAULT_TOTAL = 0;

  public static final Integer DEFAULT_PAGE = 0;

  public static final String DEFAULT_MOBILE_ID = "";

  /**
   * Repeated tag 1. Each element is written as its own length-delimited record, so an empty list
   * adds no bytes at all.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> apk_list;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  /**
   * Signed int64 in plain varint form, so a negative session_id always takes ten bytes on the
   * wire, while 0 takes one.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long session_id;

  /**
   * Unsigned 32-bit values held in a signed Integer, so wire values above 2147483647 read back as
   * negative numbers; this applies to page below as well.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer total;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer page;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mobile_id;

  public ReportInstallReq(List<String> apk_list, ByteString user_id, Long session_id,
      Integer total, Integer page, String mobile_id) {
    this(apk_list, user_id, session_id, total, page, mobile_id, ByteString.EMPTY);
  }

  public ReportInstallReq(List<String> apk_list, ByteString user_id, Long session_id,
      Integer total, Integer page, String mobile_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies the list into an unmodifiable one; unlike the scalar fields, the list is never null
    // after construction, which is why later methods use it without null checks.
    this.apk_list = Internal.immutableCopyOf("apk_list", apk_list);
    this.user_id = user_id;
    this.session_id = session_id;
    this.total = total;
    this.page = page;
    this.mobile_id = mobile_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The message's list cannot be modified, so the builder gets a mutable copy while the other
    // fields are shared by reference.
    builder.apk_list = Internal.copyOf("apk_list", apk_list);
    builder.user_id = user_id;
    builder.session_id = session_id;
    builder.total = total;
    builder.page = page;
    builder.mobile_id = mobile_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportInstallReq)) return false;
    ReportInstallReq o = (ReportInstallReq) other;
    // Compares unknown fields first, then every declared field; Internal.equals treats two nulls
    // as equal.
    return unknownFields().equals(o.unknownFields())
        && apk_list.equals(o.apk_list)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(session_id, o.session_id)
        && Internal.equals(total, o.total)
        && Internal.equals(page, o.page)
        && Internal.equals(mobile_id, o.mobile_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The value is computed once and cached in the inherited hashCode field, with 0 meaning "not
    // yet computed". Each null field contributes 0 before the multiply-by-37 step.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + apk_list.hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
      result = result * 37 + (total != null ? total.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (mobile_id != null ? mobile_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!apk_list.isEmpty()) builder.append(", apk_list=").append(apk_list);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (session_id != null) builder.append(", session_id=").append(session_id);
    if (total != null) builder.append(", total=").append(total);
    if (page != null) builder.append(", page=").append(page);
    if (mobile_id != null) builder.append(", mobile_id=").append(mobile_id);
    // Replaces the leading ", " of the first appended field with the class name and brace. With
    // every field unset, the result is "ReportInstallReq{}".
    return builder.replace(0, 2, "ReportInstallReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReportInstallReq, Builder> {
    public List<String> apk_list;

    public ByteString user_id;

    public Long session_id;

    public Integer total;

    public Integer page;

    public String mobile_id;

    public Builder() {
      // Starts with an empty mutable list so that decode can append apk_list elements directly
      // without a null check.
      apk_list = Internal.newMutableList();
    }

    public Builder apk_list(List<String> apk_list) {
      // Throws if any element is null, but keeps the caller's list by reference until build copies
      // it.
      Internal.checkElementsNotNull(apk_list);
      this.apk_list = apk_list;
      return this;
    }

    public Builder user_id(ByteString user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder session_id(Long session_id) {
      this.session_id = session_id;
      return this;
    }

    public Builder total(Integer total) {
      this.total = total;
      return this;
    }

    public Builder page(Integer page) {
      this.page = page;
      return this;
    }

    public Builder mobile_id(String mobile_id) {
      this.mobile_id = mobile_id;
      return this;
    }

    @Override
    public ReportInstallReq build() {
      // Unknown fields gathered on the builder through addUnknownField are packed into one
      // ByteString and stored in the message.
      return new ReportInstallReq(apk_list, user_id, session_id, total, page, mobile_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReportInstallReq extends ProtoAdapter<ReportInstallReq> {
    ProtoAdapter_ReportInstallReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ReportInstallReq.class);
    }

    @Override
    public int encodedSize(ReportInstallReq value) {
      // Each optional field adds its tagged size only when it is non-null. For example, a page of
      // 3 adds 2 bytes: one for the tag and one for the varint.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.apk_list)
          + (value.user_id != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.user_id) : 0)
          + (value.session_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.session_id) : 0)
          + (value.total != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.total) : 0)
          + (value.page != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.page) : 0)
          + (value.mobile_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.mobile_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReportInstallReq value) throws IOException {
      // The written order is the tag order 1 through 6, followed by the raw unknown-field bytes;
      // this must stay in step with encodedSize.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.apk_list);
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.user_id);
      if (value.session_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.session_id);
      if (value.total != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.total);
      if (value.page != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.page);
      if (value.mobile_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.mobile_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReportInstallReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 once the message's bounds are reached. A scalar tag that appears twice
      // keeps the last value, while each tag-1 occurrence appends one string.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.apk_list.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.session_id(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.total(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.page(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.mobile_id(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognised tag is decoded with the raw adapter for its wire type and stored on
          // the builder, so encode writes it back unchanged.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must pair with the beginMessage call above using the same token, closing the
      // nested-message scope on the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ReportInstallReq redact(ReportInstallReq value) {
      // No field here is redacted; only the unknown fields are cleared from the rebuilt copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
