/*
 * Immutable Wire protobuf message with three optional fields: uid as bytes (tag 1), and action and
 * sub_action as strings (tags 2 and 3). Builder collects the fields, and newBuilder copies a
 * message back into one. The nested adapter computes the size, encodes the set fields in tag
 * order, and decodes tags until the end of the message. Unrecognized tags are kept as unknown
 * fields, so re-encoding writes them out again, and equals and hashCode take them into account.
 */
package com.tencent.wegame.gamehelper.battery.pb.mwegame_data_report_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetLastReportDataReq extends Message<GetLastReportDataReq, GetLastReportDataReq.Builder> {
  /**
   * Shared codec used by the Message base class for encode and decode.
   */
  public static final ProtoAdapter<GetLastReportDataReq> ADAPTER = new ProtoAdapter_GetLastReportDataReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are constants only: build passes unset fields as null, and null fields are left
   * out of the encoding.
   */
  public static final ByteString DEFAULT_UID = ByteString.EMPTY;

  public static final String DEFAULT_ACTION = "";

  public static final String DEFAULT_SUB_ACTION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String action;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_action;

  public GetLastReportDataReq(ByteString uid, String action, String sub_action) {
    // A message built from this constructor carries no unknown fields.
    this(uid, action, sub_action, ByteString.EMPTY);
  }

  public GetLastReportDataReq(ByteString uid, String action, String sub_action, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.action = action;
    this.sub_action = sub_action;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.action = action;
    builder.sub_action = sub_action;
    // Unknown fields are copied too, so rebuilding a decoded message keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLastReportDataReq)) return false;
    GetLastReportDataReq o = (GetLastReportDataReq) other;
    // Unknown fields take part in equality, so two messages with equal known fields can still
    // differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(action, o.action)
        && Internal.equals(sub_action, o.sub_action);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field. Because 0 means "not computed yet", a
    // hash that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (sub_action != null ? sub_action.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (action != null) builder.append(", action=").append(action);
    if (sub_action != null) builder.append(", sub_action=").append(sub_action);
    // The first two characters of the first entry, ", ", are replaced by the header. For example,
    // only action "a" gives GetLastReportDataReq{action=a}, and with no fields set the result is
    // GetLastReportDataReq{}.
    return builder.replace(0, 2, "GetLastReportDataReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLastReportDataReq, Builder> {
    public ByteString uid;

    public String action;

    public String sub_action;

    public Builder() {
    }

    public Builder uid(ByteString uid) {
      this.uid = uid;
      return this;
    }

    public Builder action(String action) {
      this.action = action;
      return this;
    }

    public Builder sub_action(String sub_action) {
      this.sub_action = sub_action;
      return this;
    }

    @Override
    public GetLastReportDataReq build() {
      // Attaches any unknown fields added through addUnknownField.
      return new GetLastReportDataReq(uid, action, sub_action, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLastReportDataReq extends ProtoAdapter<GetLastReportDataReq> {
    ProtoAdapter_GetLastReportDataReq() {
      // Messages are written length-delimited when they are nested inside other messages.
      super(FieldEncoding.LENGTH_DELIMITED, GetLastReportDataReq.class);
    }

    @Override
    public int encodedSize(GetLastReportDataReq value) {
      // Must match exactly what encode writes: each null field adds 0, and the raw unknown-field
      // bytes are counted as-is.
      return (value.uid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.uid) : 0)
          + (value.action != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.action) : 0)
          + (value.sub_action != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sub_action) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLastReportDataReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.uid);
      if (value.action != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.action);
      if (value.sub_action != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sub_action);
      // Unknown fields are written after the known ones, unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLastReportDataReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.action(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sub_action(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognized tag is decoded according to its wire encoding and kept, not dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage. The token must be the one that call returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetLastReportDataReq redact(GetLastReportDataReq value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed. No field here is marked redacted, so uid, action and
      // sub_action stay.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
