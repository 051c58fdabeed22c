/*
 * Defines an immutable protobuf response message on the Wire runtime. It holds a required unsigned
 * result code and a repeated list of nested DynamicInfo entries, each with optional type, title,
 * jump URL, icon and count fields. Messages are made through the constructors or through the
 * mutable Builder classes, whose build() copies the collected values into a new message, while
 * newBuilder() goes the other way. Each message type has a private ProtoAdapter that sizes, writes
 * and reads the wire format, and the outer adapter hands each list element to DynamicInfo.ADAPTER.
 * Tags the adapters do not recognise are kept as unknown fields and written back unchanged on
 * re-encode, while redact() drops them.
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

public final class GetGameDynamicRsp extends Message<GetGameDynamicRsp, GetGameDynamicRsp.Builder> {
  /**
   * Single codec instance passed to every message's superclass constructor and used to serialise
   * or parse this type.
   */
  public static final ProtoAdapter<GetGameDynamicRsp> ADAPTER = new ProtoAdapter_GetGameDynamicRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Proto default for result, but nothing in this file applies it, so a missing value is rejected
   * by build() rather than filled with 0.
   */
  public static final Integer DEFAULT_RESULT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.tencent.protocol.game_relate_svr_protos.GetGameDynamicRsp$DynamicInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DynamicInfo> dynamic_list;

  public GetGameDynamicRsp(Integer result, List<DynamicInfo> dynamic_list) {
    this(result, dynamic_list, ByteString.EMPTY);
  }

  public GetGameDynamicRsp(Integer result, List<DynamicInfo> dynamic_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    // Stores an unmodifiable copy, so later changes to the caller's list, such as a Builder's
    // list, do not reach this message.
    this.dynamic_list = Internal.immutableCopyOf("dynamic_list", dynamic_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    // Gives the builder a fresh mutable copy because the message's own list is immutable and must
    // stay unchanged when the builder is edited.
    builder.dynamic_list = Internal.copyOf("dynamic_list", dynamic_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameDynamicRsp)) return false;
    GetGameDynamicRsp o = (GetGameDynamicRsp) other;
    // Unknown fields take part in equality, so two messages with the same result and list but
    // different preserved unknown tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && dynamic_list.equals(o.dynamic_list);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message, and 0 means not yet computed, so a value
    // that really hashes to 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + dynamic_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (!dynamic_list.isEmpty()) builder.append(", dynamic_list=").append(dynamic_list);
    // Each part is appended with a leading ", ", and replace(0, 2, ...) swaps the first one for
    // the class name; for example, result=0 with an empty list gives GetGameDynamicRsp{result=0}.
    return builder.replace(0, 2, "GetGameDynamicRsp{").append('}').toString();
  }

  /**
   * Mutable collector for the fields, whose public fields may be set directly or through the
   * chained setters before build() is called.
   */
  public static final class Builder extends Message.Builder<GetGameDynamicRsp, Builder> {
    public Integer result;

    public List<DynamicInfo> dynamic_list;

    public Builder() {
      // Starts with an empty mutable list so the decoder can append elements one at a time.
      dynamic_list = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder dynamic_list(List<DynamicInfo> dynamic_list) {
      // Rejects a list containing null elements, and keeps the list itself by reference until
      // build() copies it.
      Internal.checkElementsNotNull(dynamic_list);
      this.dynamic_list = dynamic_list;
      return this;
    }

    @Override
    public GetGameDynamicRsp build() {
      // Enforces the required field, so a decoded message without tag 1, or a builder whose result
      // was never set, fails here with an exception.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new GetGameDynamicRsp(result, dynamic_list, super.buildUnknownFields());
    }
  }

  /**
   * One entry of dynamic_list, where every field is optional and stays null when absent, with its
   * own Builder and adapter of the same shape as the outer message.
   */
  public static final class DynamicInfo extends Message<DynamicInfo, DynamicInfo.Builder> {
    public static final ProtoAdapter<DynamicInfo> ADAPTER = new ProtoAdapter_DynamicInfo();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults mirror the schema but are not applied anywhere here, so absent fields remain
     * null rather than taking these values.
     */
    public static final Integer DEFAULT_TYPE = 0;

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_JUMP_URL = "";

    public static final String DEFAULT_ICON = "";

    public static final Integer DEFAULT_NUM = 0;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer type;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String jump_url;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String icon;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer num;

    public DynamicInfo(Integer type, String title, String jump_url, String icon, Integer num) {
      this(type, title, jump_url, icon, num, ByteString.EMPTY);
    }

    public DynamicInfo(Integer type, String title, String jump_url, String icon, Integer num, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.type = type;
      this.title = title;
      this.jump_url = jump_url;
      this.icon = icon;
      this.num = num;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.type = type;
      builder.title = title;
      builder.jump_url = jump_url;
      builder.icon = icon;
      builder.num = num;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof DynamicInfo)) return false;
      DynamicInfo o = (DynamicInfo) other;
      // Internal.equals compares null-safely, since any of the optional fields may be null on
      // either side.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(type, o.type)
          && Internal.equals(title, o.title)
          && Internal.equals(jump_url, o.jump_url)
          && Internal.equals(icon, o.icon)
          && Internal.equals(num, o.num);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Null fields contribute 0, so the hash stays defined when optional fields are absent.
        result = result * 37 + (type != null ? type.hashCode() : 0);
        result = result * 37 + (title != null ? title.hashCode() : 0);
        result = result * 37 + (jump_url != null ? jump_url.hashCode() : 0);
        result = result * 37 + (icon != null ? icon.hashCode() : 0);
        result = result * 37 + (num != null ? num.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (type != null) builder.append(", type=").append(type);
      if (title != null) builder.append(", title=").append(title);
      if (jump_url != null) builder.append(", jump_url=").append(jump_url);
      if (icon != null) builder.append(", icon=").append(icon);
      if (num != null) builder.append(", num=").append(num);
      // If every field is null the buffer is empty, replace clamps its range to the empty content,
      // and the result is DynamicInfo{}.
      return builder.replace(0, 2, "DynamicInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DynamicInfo, Builder> {
      public Integer type;

      public String title;

      public String jump_url;

      public String icon;

      public Integer num;

      public Builder() {
      }

      public Builder type(Integer type) {
        this.type = type;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder jump_url(String jump_url) {
        this.jump_url = jump_url;
        return this;
      }

      public Builder icon(String icon) {
        this.icon = icon;
        return this;
      }

      public Builder num(Integer num) {
        this.num = num;
        return this;
      }

      @Override
      public DynamicInfo build() {
        // No field is checked here, so an empty builder yields a message with all fields null.
        return new DynamicInfo(type, title, jump_url, icon, num, super.buildUnknownFields());
      }
    }

    /**
     * Encodes each non-null field under its tag in ascending order, then appends the preserved
     * unknown bytes.
     */
    private static final class ProtoAdapter_DynamicInfo extends ProtoAdapter<DynamicInfo> {
      ProtoAdapter_DynamicInfo() {
        super(FieldEncoding.LENGTH_DELIMITED, DynamicInfo.class);
      }

      @Override
      public int encodedSize(DynamicInfo value) {
        // The size must match what encode() writes exactly, so each present field costs its key
        // plus payload; for example, title "ab" at tag 2 takes 1 key byte, 1 length byte and 2
        // data bytes, 4 in all, while null fields add nothing.
        return (value.type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.type) : 0)
            + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
            + (value.jump_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.jump_url) : 0)
            + (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon) : 0)
            + (value.num != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.num) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, DynamicInfo value) throws IOException {
        if (value.type != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
        if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
        if (value.jump_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.jump_url);
        if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon);
        if (value.num != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.num);
        // Writes back preserved unknown fields unchanged, so a decode-then-encode round trip keeps
        // tags this class does not know.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public DynamicInfo decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag() returns -1 at the end of the bounds set by beginMessage(), and if a tag
        // repeats, the later value overwrites the earlier one in the builder.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.type(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.jump_url(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.num(ProtoAdapter.INT32.decode(reader)); break;
            default: {
              // Unknown tags are read in their raw encoding and stored on the builder instead of
              // being skipped, which lets encode() reproduce them.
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
      public DynamicInfo redact(DynamicInfo value) {
        // No field here is marked redacted, so redaction only strips unknown fields.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_GetGameDynamicRsp extends ProtoAdapter<GetGameDynamicRsp> {
    ProtoAdapter_GetGameDynamicRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGameDynamicRsp.class);
    }

    @Override
    public int encodedSize(GetGameDynamicRsp value) {
      // result is passed without a null check because build() guarantees it, and the repeated
      // adapter sums one tagged entry per element, so an empty list adds 0 bytes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + DynamicInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.dynamic_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGameDynamicRsp value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      // Each list element is written as its own length-delimited entry under tag 2, one after
      // another in list order.
      DynamicInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.dynamic_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGameDynamicRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag-2 occurrence appends one decoded DynamicInfo to the list created in the
          // Builder constructor, so list order follows wire order.
          case 2: builder.dynamic_list.add(DynamicInfo.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage takes the token from beginMessage so the reader returns to the enclosing
      // position after this message's bytes.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetGameDynamicRsp redact(GetGameDynamicRsp value) {
      Builder builder = value.newBuilder();
      // Replaces each list element with its redacted form, which only strips that element's
      // unknown fields, before the outer unknown fields are cleared.
      Internal.redactElements(builder.dynamic_list, DynamicInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
