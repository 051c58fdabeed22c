/*
 * Holds an immutable protobuf message, encoded with the Wire library: four required unsigned
 * scalars (business and room identifiers), a repeated list of unsigned ids and two optional
 * unsigned values, together with its Builder and its ProtoAdapter. Callers fill a Builder, whose
 * build() throws if any required field is still null, and the adapter's encode then writes the
 * fields in tag order followed by any preserved unknown fields. Decoding runs the other way: the
 * adapter fills a fresh Builder tag by tag and ends with the same build(), so a payload that lacks
 * a required tag fails to decode. newBuilder() copies an instance back into a Builder for changes.
 */
package com.qt.qq.middle_roommsgsvr;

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

public final class BatchGetSpecialMsgReq extends Message<BatchGetSpecialMsgReq, BatchGetSpecialMsgReq.Builder> {
  /**
   * Created once when the class loads and passed to the base Message in the constructor, which
   * relies on it for encoding and serialization.
   */
  public static final ProtoAdapter<BatchGetSpecialMsgReq> ADAPTER = new ProtoAdapter_BatchGetSpecialMsgReq();

  private static final long serialVersionUID = 0L;

  /**
   * These proto defaults are never applied by this class: an optional field that is absent stays
   * null, so readers must substitute a default themselves.
   */
  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Integer DEFAULT_IS_GET_STATUS = 0;

  public static final Integer DEFAULT_CHANNEL_ID = 0;

  /**
   * REQUIRED is enforced only by Builder.build(); the public constructor accepts null. A uint32 is
   * held in a signed Integer, so wire values above 2147483647 read back as negative, for example
   * 4294967295 becomes -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  /**
   * Never null after construction, because the constructor always stores a copy; an empty list
   * encodes to no bytes at all.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> msg_id_list;

  /**
   * Optional: null means absent, and then encode writes nothing for tag 6.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer is_get_status;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer channel_id;

  public BatchGetSpecialMsgReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type, List<Integer> msg_id_list, Integer is_get_status, Integer channel_id) {
    this(biz_id, biz_type, room_id, room_type, msg_id_list, is_get_status, channel_id, ByteString.EMPTY);
  }

  public BatchGetSpecialMsgReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type, List<Integer> msg_id_list, Integer is_get_status, Integer channel_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    // Stores an unmodifiable copy, so later changes to the caller's or the builder's list do not
    // show through this message.
    this.msg_id_list = Internal.immutableCopyOf("msg_id_list", msg_id_list);
    this.is_get_status = is_get_status;
    this.channel_id = channel_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    // A mutable copy, so edits made through the builder cannot reach this immutable instance.
    builder.msg_id_list = Internal.copyOf("msg_id_list", msg_id_list);
    builder.is_get_status = is_get_status;
    builder.channel_id = channel_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatchGetSpecialMsgReq)) return false;
    BatchGetSpecialMsgReq o = (BatchGetSpecialMsgReq) other;
    // Required fields are compared with equals() directly, which assumes they are non-null as
    // build() ensures; optional fields go through Internal.equals, which accepts null on either
    // side.
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && msg_id_list.equals(o.msg_id_list)
        && Internal.equals(is_get_status, o.is_get_status)
        && Internal.equals(channel_id, o.channel_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + msg_id_list.hashCode();
      result = result * 37 + (is_get_status != null ? is_get_status.hashCode() : 0);
      result = result * 37 + (channel_id != null ? channel_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", biz_id=").append(biz_id);
    builder.append(", biz_type=").append(biz_type);
    builder.append(", room_id=").append(room_id);
    builder.append(", room_type=").append(room_type);
    if (!msg_id_list.isEmpty()) builder.append(", msg_id_list=").append(msg_id_list);
    if (is_get_status != null) builder.append(", is_get_status=").append(is_get_status);
    if (channel_id != null) builder.append(", channel_id=").append(channel_id);
    // Every part starts with ", ", and the first two characters are swapped for the opening:
    // biz_id=1, biz_type=2 gives "BatchGetSpecialMsgReq{biz_id=1, biz_type=2, ...}". biz_id is
    // always appended first, so there is always a leading ", " to replace.
    return builder.replace(0, 2, "BatchGetSpecialMsgReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchGetSpecialMsgReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public List<Integer> msg_id_list;

    public Integer is_get_status;

    public Integer channel_id;

    public Builder() {
      // Starts with an empty mutable list so that decode can append repeated values directly
      // without calling the setter.
      msg_id_list = Internal.newMutableList();
    }

    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    public Builder room_id(Long room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder room_type(Integer room_type) {
      this.room_type = room_type;
      return this;
    }

    public Builder msg_id_list(List<Integer> msg_id_list) {
      // Rejects a list that contains null elements, but keeps the caller's list itself; the copy
      // is made only when build() runs.
      Internal.checkElementsNotNull(msg_id_list);
      this.msg_id_list = msg_id_list;
      return this;
    }

    public Builder is_get_status(Integer is_get_status) {
      this.is_get_status = is_get_status;
      return this;
    }

    public Builder channel_id(Integer channel_id) {
      this.channel_id = channel_id;
      return this;
    }

    @Override
    public BatchGetSpecialMsgReq build() {
      // Each of the four required fields must be set; the two optional fields and the list may be
      // left untouched.
      if (biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null) {
        // Builds an exception that names only the fields of these pairs whose value is null.
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type");
      }
      // buildUnknownFields hands over the unrecognised tags collected during decode, so a decode
      // followed by an encode keeps them.
      return new BatchGetSpecialMsgReq(biz_id, biz_type, room_id, room_type, msg_id_list, is_get_status, channel_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchGetSpecialMsgReq extends ProtoAdapter<BatchGetSpecialMsgReq> {
    ProtoAdapter_BatchGetSpecialMsgReq() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchGetSpecialMsgReq.class);
    }

    @Override
    public int encodedSize(BatchGetSpecialMsgReq value) {
      // Must add up to exactly the number of bytes encode writes, since this size becomes the
      // length prefix when the message is nested. For example, tag 1 with biz_id 5 costs 2 bytes:
      // one for the tag and one for the varint.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
          + ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(5, value.msg_id_list)
          + (value.is_get_status != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.is_get_status) : 0)
          + (value.channel_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.channel_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchGetSpecialMsgReq value) throws IOException {
      // Fields are written in ascending tag order, with the optional ones skipped when null, the
      // same null tests that encodedSize applies.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
      ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 5, value.msg_id_list);
      if (value.is_get_status != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.is_get_status);
      if (value.channel_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.channel_id);
      // Unknown fields go last, as the raw bytes that were captured when the message was decoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchGetSpecialMsgReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds, which beginMessage set up and
      // endMessage closes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          // Each occurrence of tag 5 appends one value, so the ids keep the order in which they
          // arrived on the wire.
          case 5: builder.msg_id_list.add(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.is_get_status(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.channel_id(ProtoAdapter.UINT32.decode(reader)); break;
          // Any other tag is read by its wire encoding and kept as an unknown field rather than
          // dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if the payload lacked any of tags 1 to 4.
      return builder.build();
    }

    @Override
    public BatchGetSpecialMsgReq redact(BatchGetSpecialMsgReq value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are removed; no field here is marked as redacted, so every known
      // value is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
