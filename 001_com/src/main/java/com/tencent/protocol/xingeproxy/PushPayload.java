/*
 * PushPayload is an immutable Wire protobuf message with three required uint32 fields (tags 1 to
 * 3), optional uint32 and bytes fields, and a repeated CustomContent field (tag 7). The Builder
 * gathers values and build() rejects any missing required field. The nested adapter's decode fills
 * a fresh Builder tag by tag and appends each tag-7 entry to the builder's list. encodedSize and
 * encode use the same null checks, so the size they compute matches the bytes they write. The
 * message holds an immutable copy of the list, while newBuilder hands out a separate mutable copy,
 * so changes made through a builder never reach an existing message. Unknown tags survive a decode
 * and re-encode.
 */
package com.tencent.protocol.xingeproxy;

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

public final class PushPayload extends Message<PushPayload, PushPayload.Builder> {
  /**
   * Given to the superclass in the constructor. It serializes, parses and redacts this type.
   */
  public static final ProtoAdapter<PushPayload> ADAPTER = new ProtoAdapter_PushPayload();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_PUSH_BID = 0;

  public static final Integer DEFAULT_PUSH_SEQ = 0;

  public static final Integer DEFAULT_TYPE = 0;

  public static final Integer DEFAULT_EXPIRE_TIME = 0;

  public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;

  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  public static final Integer DEFAULT_NOT_COMPLETE = 0;

  public static final ByteString DEFAULT_KID = ByteString.EMPTY;

  public static final ByteString DEFAULT_ACTION = ByteString.EMPTY;

  public static final ByteString DEFAULT_IOS_SCHEME = ByteString.EMPTY;

  /**
   * push_bid, push_seq and type are the required fields; build() throws if any of them is null,
   * and encode writes all three every time.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer push_bid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer push_seq;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer expire_time;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString title;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString content;

  /**
   * Never null once constructed, because the constructor always stores a copy, so code may call
   * isEmpty() or equals() on it without a null check.
   */
  @WireField(
      tag = 7,
      adapter = "com.tencent.protocol.xingeproxy.CustomContent#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CustomContent> custom;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer not_complete;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString kid;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString action;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString ios_scheme;

  public PushPayload(Integer push_bid, Integer push_seq, Integer type, Integer expire_time,
      ByteString title, ByteString content, List<CustomContent> custom, Integer not_complete,
      ByteString kid, ByteString action, ByteString ios_scheme) {
    this(push_bid, push_seq, type, expire_time, title, content, custom, not_complete, kid, action, ios_scheme, ByteString.EMPTY);
  }

  public PushPayload(Integer push_bid, Integer push_seq, Integer type, Integer expire_time,
      ByteString title, ByteString content, List<CustomContent> custom, Integer not_complete,
      ByteString kid, ByteString action, ByteString ios_scheme, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.push_bid = push_bid;
    this.push_seq = push_seq;
    this.type = type;
    this.expire_time = expire_time;
    this.title = title;
    this.content = content;
    // Later changes to the list that was passed in do not show up in this message.
    this.custom = Internal.immutableCopyOf("custom", custom);
    this.not_complete = not_complete;
    this.kid = kid;
    this.action = action;
    this.ios_scheme = ios_scheme;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.push_bid = push_bid;
    builder.push_seq = push_seq;
    builder.type = type;
    builder.expire_time = expire_time;
    builder.title = title;
    builder.content = content;
    // A mutable copy for the builder, so that adding to it or redacting its elements leaves this
    // message's immutable list untouched.
    builder.custom = Internal.copyOf("custom", custom);
    builder.not_complete = not_complete;
    builder.kid = kid;
    builder.action = action;
    builder.ios_scheme = ios_scheme;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PushPayload)) return false;
    PushPayload o = (PushPayload) other;
    // custom is compared with List.equals, so the same elements in a different order make two
    // messages unequal.
    return unknownFields().equals(o.unknownFields())
        && push_bid.equals(o.push_bid)
        && push_seq.equals(o.push_seq)
        && type.equals(o.type)
        && Internal.equals(expire_time, o.expire_time)
        && Internal.equals(title, o.title)
        && Internal.equals(content, o.content)
        && custom.equals(o.custom)
        && Internal.equals(not_complete, o.not_complete)
        && Internal.equals(kid, o.kid)
        && Internal.equals(action, o.action)
        && Internal.equals(ios_scheme, o.ios_scheme);
  }

  @Override
  public int hashCode() {
    // The cached value 0 means not yet computed, so a hash that works out to 0 is simply
    // recomputed on the next call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + push_bid.hashCode();
      result = result * 37 + push_seq.hashCode();
      result = result * 37 + type.hashCode();
      result = result * 37 + (expire_time != null ? expire_time.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + custom.hashCode();
      result = result * 37 + (not_complete != null ? not_complete.hashCode() : 0);
      result = result * 37 + (kid != null ? kid.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (ios_scheme != null ? ios_scheme.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", push_bid=").append(push_bid);
    builder.append(", push_seq=").append(push_seq);
    builder.append(", type=").append(type);
    if (expire_time != null) builder.append(", expire_time=").append(expire_time);
    if (title != null) builder.append(", title=").append(title);
    if (content != null) builder.append(", content=").append(content);
    // An empty list is left out of the text, just as null optional fields are.
    if (!custom.isEmpty()) builder.append(", custom=").append(custom);
    if (not_complete != null) builder.append(", not_complete=").append(not_complete);
    if (kid != null) builder.append(", kid=").append(kid);
    if (action != null) builder.append(", action=").append(action);
    if (ios_scheme != null) builder.append(", ios_scheme=").append(ios_scheme);
    // Swaps the leading ", " for the type name. For example, push_bid=1, push_seq=2, type=3 with
    // nothing else gives "PushPayload{push_bid=1, push_seq=2, type=3}".
    return builder.replace(0, 2, "PushPayload{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PushPayload, Builder> {
    public Integer push_bid;

    public Integer push_seq;

    public Integer type;

    public Integer expire_time;

    public ByteString title;

    public ByteString content;

    public List<CustomContent> custom;

    public Integer not_complete;

    public ByteString kid;

    public ByteString action;

    public ByteString ios_scheme;

    public Builder() {
      // The list starts empty rather than null, so decode can append tag-7 entries to it straight
      // away.
      custom = Internal.newMutableList();
    }

    public Builder push_bid(Integer push_bid) {
      this.push_bid = push_bid;
      return this;
    }

    public Builder push_seq(Integer push_seq) {
      this.push_seq = push_seq;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder expire_time(Integer expire_time) {
      this.expire_time = expire_time;
      return this;
    }

    public Builder title(ByteString title) {
      this.title = title;
      return this;
    }

    public Builder content(ByteString content) {
      this.content = content;
      return this;
    }

    public Builder custom(List<CustomContent> custom) {
      // This throws if the list holds a null element. The caller's list is kept by reference, so
      // it is only copied when build() calls the constructor.
      Internal.checkElementsNotNull(custom);
      this.custom = custom;
      return this;
    }

    public Builder not_complete(Integer not_complete) {
      this.not_complete = not_complete;
      return this;
    }

    public Builder kid(ByteString kid) {
      this.kid = kid;
      return this;
    }

    public Builder action(ByteString action) {
      this.action = action;
      return this;
    }

    public Builder ios_scheme(ByteString ios_scheme) {
      this.ios_scheme = ios_scheme;
      return this;
    }

    @Override
    public PushPayload build() {
      // Every required field is checked before construction. The exception names each one that is
      // missing, so with only type unset, only "type" is reported.
      if (push_bid == null
          || push_seq == null
          || type == null) {
        throw Internal.missingRequiredFields(push_bid, "push_bid",
            push_seq, "push_seq",
            type, "type");
      }
      return new PushPayload(push_bid, push_seq, type, expire_time, title, content, custom, not_complete, kid, action, ios_scheme, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PushPayload extends ProtoAdapter<PushPayload> {
    ProtoAdapter_PushPayload() {
      // Length-delimited, so when nested inside another message this one is written as a length
      // prefix followed by its fields.
      super(FieldEncoding.LENGTH_DELIMITED, PushPayload.class);
    }

    @Override
    public int encodedSize(PushPayload value) {
      // The repeated term adds, for each element, one tag byte, a length varint and that element's
      // encoded size; an empty list adds 0. For example, push_bid=1, push_seq=2, type=3 and
      // nothing else gives 2+2+2 = 6 bytes.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.push_bid)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.push_seq)
          + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.type)
          + (value.expire_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.expire_time) : 0)
          + (value.title != null ? ProtoAdapter.BYTES.encodedSizeWithTag(5, value.title) : 0)
          + (value.content != null ? ProtoAdapter.BYTES.encodedSizeWithTag(6, value.content) : 0)
          + CustomContent.ADAPTER.asRepeated().encodedSizeWithTag(7, value.custom)
          + (value.not_complete != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.not_complete) : 0)
          + (value.kid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(9, value.kid) : 0)
          + (value.action != null ? ProtoAdapter.BYTES.encodedSizeWithTag(10, value.action) : 0)
          + (value.ios_scheme != null ? ProtoAdapter.BYTES.encodedSizeWithTag(11, value.ios_scheme) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PushPayload value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.push_bid);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.push_seq);
      ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.type);
      if (value.expire_time != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.expire_time);
      }
      if (value.title != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.title);
      }
      if (value.content != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.content);
      }
      // Writes one tagged, length-prefixed entry per element, in list order, and nothing when the
      // list is empty.
      CustomContent.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.custom);
      if (value.not_complete != null) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.not_complete);
      }
      if (value.kid != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.kid);
      }
      if (value.action != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 10, value.action);
      }
      if (value.ios_scheme != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.ios_scheme);
      }
      // Unknown fields kept from a decode are appended after all the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PushPayload decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be matched by the endMessage call below once this message's fields are
      // consumed.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated scalar tag overwrites the
      // earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.push_bid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.push_seq(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.expire_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.title(ProtoAdapter.BYTES.decode(reader)); break;
          case 6: builder.content(ProtoAdapter.BYTES.decode(reader)); break;
          // Each tag-7 occurrence decodes one CustomContent and appends it, so three entries on
          // the wire give a list of three in arrival order.
          case 7: builder.custom.add(CustomContent.ADAPTER.decode(reader)); break;
          case 8: builder.not_complete(ProtoAdapter.UINT32.decode(reader)); break;
          case 9: builder.kid(ProtoAdapter.BYTES.decode(reader)); break;
          case 10: builder.action(ProtoAdapter.BYTES.decode(reader)); break;
          case 11: builder.ios_scheme(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognized tags are read raw by their wire encoding and kept, so re-encoding does
          // not lose them.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if the input lacked tag 1, 2 or 3.
      return builder.build();
    }

    @Override
    public PushPayload redact(PushPayload value) {
      Builder builder = value.newBuilder();
      // Replaces each element of the builder's own list with its redacted form from
      // CustomContent's adapter. The original message keeps its list because newBuilder made a
      // separate copy.
      Internal.redactElements(builder.custom, CustomContent.ADAPTER);
      // Unknown fields are dropped while the known fields are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
