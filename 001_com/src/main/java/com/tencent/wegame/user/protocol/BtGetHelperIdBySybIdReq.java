/*
 * Carries a request message whose only payload is an ordered list of string ids under repeated tag
 * 1. Decoding appends each tag-1 occurrence to the builder's list, and build() hands that list to
 * the constructor. The adapter writes each element as its own tagged string and keeps unrecognised
 * tags as unknown fields. Equality, hashing and printing all read the list directly.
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

public final class BtGetHelperIdBySybIdReq extends Message<BtGetHelperIdBySybIdReq, BtGetHelperIdBySybIdReq.Builder> {
  public static final ProtoAdapter<BtGetHelperIdBySybIdReq> ADAPTER = new ProtoAdapter_BtGetHelperIdBySybIdReq();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> syb_user_ids;

  public BtGetHelperIdBySybIdReq(List<String> syb_user_ids) {
    this(syb_user_ids, ByteString.EMPTY);
  }

  public BtGetHelperIdBySybIdReq(List<String> syb_user_ids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString call methods on this list without null checks, so they rely on
    // it never being null.
    this.syb_user_ids = Internal.immutableCopyOf("syb_user_ids", syb_user_ids);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The message's list comes from immutableCopyOf and is not meant to be changed. The builder
    // therefore gets it through Internal.copyOf before any add.
    builder.syb_user_ids = Internal.copyOf("syb_user_ids", syb_user_ids);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BtGetHelperIdBySybIdReq)) return false;
    BtGetHelperIdBySybIdReq o = (BtGetHelperIdBySybIdReq) other;
    // List equality depends on order, so ["a","b"] and ["b","a"] make unequal messages.
    return unknownFields().equals(o.unknownFields())
        && syb_user_ids.equals(o.syb_user_ids);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Cached like other messages: 0 means not yet computed.
      result = result * 37 + syb_user_ids.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out entirely, giving "BtGetHelperIdBySybIdReq{}".
    if (!syb_user_ids.isEmpty()) builder.append(", syb_user_ids=").append(syb_user_ids);
    return builder.replace(0, 2, "BtGetHelperIdBySybIdReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BtGetHelperIdBySybIdReq, Builder> {
    public List<String> syb_user_ids;

    public Builder() {
      // Starts with a list that can be changed, because decode() adds to this field directly
      // rather than calling the setter.
      syb_user_ids = Internal.newMutableList();
    }

    public Builder syb_user_ids(List<String> syb_user_ids) {
      // After the element check, the caller's own list is stored. Changes the caller makes to it
      // before build() are therefore picked up.
      Internal.checkElementsNotNull(syb_user_ids);
      this.syb_user_ids = syb_user_ids;
      return this;
    }

    @Override
    public BtGetHelperIdBySybIdReq build() {
      return new BtGetHelperIdBySybIdReq(syb_user_ids, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BtGetHelperIdBySybIdReq extends ProtoAdapter<BtGetHelperIdBySybIdReq> {
    ProtoAdapter_BtGetHelperIdBySybIdReq() {
      super(FieldEncoding.LENGTH_DELIMITED, BtGetHelperIdBySybIdReq.class);
    }

    @Override
    public int encodedSize(BtGetHelperIdBySybIdReq value) {
      // Each element counts as one tag-1 string. An empty list adds zero bytes, matching encode().
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.syb_user_ids)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BtGetHelperIdBySybIdReq value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.syb_user_ids);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BtGetHelperIdBySybIdReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence is appended in wire order, and duplicate ids are kept.
          case 1: builder.syb_user_ids.add(ProtoAdapter.STRING.decode(reader)); break;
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
    public BtGetHelperIdBySybIdReq redact(BtGetHelperIdBySybIdReq value) {
      Builder builder = value.newBuilder();
      // Removes only the unknown fields. The id list is kept unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
