/*
 * Defines an immutable protobuf request message, built on the Wire runtime, that carries a
 * repeated list of strings plus optional user, session, paging and mobile identifiers. Callers
 * fill a Builder, and build() passes its fields to the full constructor, which freezes the list;
 * newBuilder() goes the other way and copies the fields into a fresh Builder. The nested adapter
 * converts instances to and from wire bytes. encode and encodedSize cover only non-null fields, in
 * tag order, and decode feeds each tag into a Builder, keeping unrecognised tags as unknown fields
 * so they are written out again unchanged.
 */
package com.tencent.wegame.gamelist.pb;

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
  /**
   * Every constructor passes this adapter to the base class, so encoding any instance goes through
   * it.
   */
  public static final ProtoAdapter<ReportInstallReq> ADAPTER = new ProtoAdapter_ReportInstallReq();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and decoder never apply these defaults; a field left null stays null and is
   * left out of the encoding and of toString.
   */
  public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

  public static final Long DEFAULT_SESSION_ID = 0L;

  public static final Integer DEFAULT_TOTAL = 0;

  public static final Integer DEFAULT_PAGE = 0;

  public static final String DEFAULT_MOBILE_ID = "";

  /**
   * apk列表
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> apk_list;

  /**
   * 登录用户id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString user_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long session_id;

  /**
   * UINT32 values are held in a signed Integer, so a wire value above 2147483647 reads back
   * negative; for example, 4294967295 becomes -1.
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

  public ReportInstallReq(List<String> apk_list, ByteString user_id, Long session_id, Integer total, Integer page, String mobile_id) {
    this(apk_list, user_id, session_id, total, page, mobile_id, ByteString.EMPTY);
  }

  /**
   * apk_list is replaced by an unmodifiable copy, so later edits to the list a Builder passed in
   * cannot change this message; the other fields are stored as given.
   */
  public ReportInstallReq(List<String> apk_list, ByteString user_id, Long session_id, Integer total, Integer page, String mobile_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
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
    // A mutable copy is needed because the message's own list is unmodifiable, while the builder's
    // list may be appended to.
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
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different preserved unknown bytes are not equal.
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
    // The base class's hashCode field caches the result, and 0 means not yet computed, so a hash
    // that really comes out as 0 is recomputed on every call.
    int result = hashCode;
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
    // Each present field is appended with a leading ", ", and the first two characters are then
    // replaced by the class name; with nothing set the buffer is empty and the result is just
    // "ReportInstallReq{}".
    if (!apk_list.isEmpty()) builder.append(", apk_list=").append(apk_list);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (session_id != null) builder.append(", session_id=").append(session_id);
    if (total != null) builder.append(", total=").append(total);
    if (page != null) builder.append(", page=").append(page);
    if (mobile_id != null) builder.append(", mobile_id=").append(mobile_id);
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
      apk_list = Internal.newMutableList();
    }

    /**
     * apk列表
     */
    public Builder apk_list(List<String> apk_list) {
      // Rejects a list with null elements but stores the caller's list itself, so changes the
      // caller makes before build() still show up in the built message.
      Internal.checkElementsNotNull(apk_list);
      this.apk_list = apk_list;
      return this;
    }

    /**
     * 登录用户id
     */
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
      // buildUnknownFields gathers whatever unknown fields were added during decode or carried
      // over by newBuilder.
      return new ReportInstallReq(apk_list, user_id, session_id, total, page, mobile_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReportInstallReq extends ProtoAdapter<ReportInstallReq> {
    ProtoAdapter_ReportInstallReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ReportInstallReq.class);
    }

    @Override
    public int encodedSize(ReportInstallReq value) {
      // Must stay in step with encode, field for field, so that a length prefix written for this
      // message matches the bytes that follow. For example, apk_list ["ab"] costs one tag byte,
      // one length byte and two data bytes, 4 in all, and an empty list costs 0.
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
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.apk_list);
      if (value.user_id != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.user_id);
      if (value.session_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.session_id);
      if (value.total != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.total);
      if (value.page != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.page);
      if (value.mobile_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.mobile_id);
      // Writes back the raw bytes of unknown fields decoded earlier, so tags this class does not
      // know survive a decode-then-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReportInstallReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds inside the reader and must be handed back to
      // endMessage once nextTag reports -1 at the end of those bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 appends one element, so values spread across the input are
          // gathered in order; a scalar tag seen twice keeps its last value.
          case 1: builder.apk_list.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.session_id(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.total(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.page(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.mobile_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the generic adapter for its wire type and stored raw
            // instead of being dropped.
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
    public ReportInstallReq redact(ReportInstallReq value) {
      // Only unknown fields are removed; every known field is kept as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
