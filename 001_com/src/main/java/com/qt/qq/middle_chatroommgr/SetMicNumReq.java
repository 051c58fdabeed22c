/*
 * Holds a request with five required unsigned fields and converts it to and from protobuf bytes
 * through the Wire library. Instances come from Builder, whose build() rejects any unset field, or
 * from the nested adapter, which reads tags into a Builder and then calls build(), so a built or
 * decoded message has all five values. Tags this class does not know are kept as raw bytes in
 * unknownFields, written back after the known fields, and carried over by newBuilder(). Messages
 * are immutable, and the hash is computed once and cached.
 */
package com.qt.qq.middle_chatroommgr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SetMicNumReq extends Message<SetMicNumReq, SetMicNumReq.Builder> {
  public static final ProtoAdapter<SetMicNumReq> ADAPTER = new ProtoAdapter_SetMicNumReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never applied by build() or decode, so a field left unset still makes
   * build() throw instead of becoming 0.
   */
  public static final Integer DEFAULT_BIZ_ID = 0;

  public static final Integer DEFAULT_BIZ_TYPE = 0;

  public static final Long DEFAULT_ROOM_ID = 0L;

  public static final Integer DEFAULT_ROOM_TYPE = 0;

  public static final Integer DEFAULT_MIC_NUM = 0;

  /**
   * 业务分配的id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_id;

  /**
   * 业务域
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer biz_type;

  /**
   * Required value written under tag 3 as an unsigned 64-bit varint, the only 64-bit field in this
   * message.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  public final Long room_id;

  /**
   * 房间类型
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer room_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer mic_num;

  public SetMicNumReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type, Integer mic_num) {
    this(biz_id, biz_type, room_id, room_type, mic_num, ByteString.EMPTY);
  }

  /**
   * Takes unknownFields so that bytes for unknown tags survive a decode and re-encode; the shorter
   * constructor passes ByteString.EMPTY. Neither constructor checks for null, so only
   * Builder.build() guarantees all five values are set.
   */
  public SetMicNumReq(Integer biz_id, Integer biz_type, Long room_id, Integer room_type, Integer mic_num, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.biz_id = biz_id;
    this.biz_type = biz_type;
    this.room_id = room_id;
    this.room_type = room_type;
    this.mic_num = mic_num;
  }

  /**
   * The returned builder holds the same values, so changing it and building again gives a new
   * message while this one stays as it is.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.biz_id = biz_id;
    builder.biz_type = biz_type;
    builder.room_id = room_id;
    builder.room_type = room_type;
    builder.mic_num = mic_num;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetMicNumReq)) return false;
    SetMicNumReq o = (SetMicNumReq) other;
    // Calls equals on each field directly, relying on the non-null values that build() enforces;
    // unknownFields count too, so equal known fields with different extra bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && biz_id.equals(o.biz_id)
        && biz_type.equals(o.biz_type)
        && room_id.equals(o.room_id)
        && room_type.equals(o.room_type)
        && mic_num.equals(o.mic_num);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field from the base class, and 0 means not yet computed, so a hash
    // that really is 0 is recomputed on each call but stays the same.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + biz_id.hashCode();
      result = result * 37 + biz_type.hashCode();
      result = result * 37 + room_id.hashCode();
      result = result * 37 + room_type.hashCode();
      result = result * 37 + mic_num.hashCode();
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
    builder.append(", mic_num=").append(mic_num);
    // Each field is appended with a leading ", ", and replacing the first two characters turns ",
    // biz_id=1, ..." into "SetMicNumReq{biz_id=1, ...", after which the closing brace is added.
    return builder.replace(0, 2, "SetMicNumReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetMicNumReq, Builder> {
    public Integer biz_id;

    public Integer biz_type;

    public Long room_id;

    public Integer room_type;

    public Integer mic_num;

    public Builder() {
    }

    /**
     * 业务分配的id
     */
    public Builder biz_id(Integer biz_id) {
      this.biz_id = biz_id;
      return this;
    }

    /**
     * 业务域
     */
    public Builder biz_type(Integer biz_type) {
      this.biz_type = biz_type;
      return this;
    }

    public Builder room_id(Long room_id) {
      this.room_id = room_id;
      return this;
    }

    /**
     * 房间类型
     */
    public Builder room_type(Integer room_type) {
      this.room_type = room_type;
      return this;
    }

    public Builder mic_num(Integer mic_num) {
      this.mic_num = mic_num;
      return this;
    }

    @Override
    public SetMicNumReq build() {
      // Any single null aborts the build, and the exception names every missing field at once.
      if (biz_id == null
          || biz_type == null
          || room_id == null
          || room_type == null
          || mic_num == null) {
        throw Internal.missingRequiredFields(biz_id, "biz_id",
            biz_type, "biz_type",
            room_id, "room_id",
            room_type, "room_type",
            mic_num, "mic_num");
      }
      return new SetMicNumReq(biz_id, biz_type, room_id, room_type, mic_num, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetMicNumReq extends ProtoAdapter<SetMicNumReq> {
    ProtoAdapter_SetMicNumReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SetMicNumReq.class);
    }

    @Override
    public int encodedSize(SetMicNumReq value) {
      // Adds each field's tag byte and varint to the raw unknown bytes; for example biz_id = 1
      // costs 2 bytes, while biz_id = 300 costs 3 because 300 needs a two-byte varint.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.room_id)
          + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.room_type)
          + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.mic_num)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetMicNumReq value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.room_id);
      ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.room_type);
      ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.mic_num);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetMicNumReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must go back to endMessage below to close this message's scope in the reader.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; a tag that appears twice
      // overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.biz_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.biz_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.room_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 4: builder.room_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.mic_num(ProtoAdapter.UINT32.decode(reader)); break;
          // Any tag other than 1 to 5 is read with the adapter for its wire encoding and kept, not
          // dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() runs the required-field check, so input that lacks any of tags 1 to 5 fails to
      // decode.
      return builder.build();
    }

    @Override
    public SetMicNumReq redact(SetMicNumReq value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so redaction only strips the unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
