/*
 * Immutable Wire protobuf message holding the reply to a video upload: a required unsigned result
 * code plus optional error bytes, vid, host, port, check key, offset and flag. Instances come from
 * Builder.build(), which rejects a missing result, or from the nested adapter's decode, which
 * fills a Builder from tagged fields and keeps unrecognised tags as unknown fields. The same
 * adapter sizes and writes messages, so encodedSize and encode must list identical fields and
 * tags.
 */
package com.tencent.wegamex.uploader.protocol.body;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class VideoUploadRsp extends Message<VideoUploadRsp, VideoUploadRsp.Builder> {
  /**
   * Shared codec for this type; it is passed to the superclass constructor, so every instance
   * serializes through it.
   */
  public static final ProtoAdapter<VideoUploadRsp> ADAPTER = new ProtoAdapter_VideoUploadRsp();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

  public static final String DEFAULT_VID = "";

  public static final String DEFAULT_HOST = "";

  public static final Integer DEFAULT_PORT = 0;

  public static final ByteString DEFAULT_CHECKKEY = ByteString.EMPTY;

  public static final Integer DEFAULT_OFFSET = 0;

  public static final Integer DEFAULT_FLAG = 0;

  /**
   * Tag 1, the only required field; it is decoded as unsigned 32-bit but held in a Java Integer,
   * so wire values above 2147483647 read back as negative numbers.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString errmsg;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String vid;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String host;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer port;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString checkkey;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer offset;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer flag;

  /**
   * Convenience constructor for messages with no unknown fields; it passes ByteString.EMPTY.
   */
  public VideoUploadRsp(Integer result, ByteString errmsg, String vid, String host, Integer port,
      ByteString checkkey, Integer offset, Integer flag) {
    this(result, errmsg, vid, host, port, checkkey, offset, flag, ByteString.EMPTY);
  }

  public VideoUploadRsp(Integer result, ByteString errmsg, String vid, String host, Integer port,
      ByteString checkkey, Integer offset, Integer flag, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.errmsg = errmsg;
    this.vid = vid;
    this.host = host;
    this.port = port;
    this.checkkey = checkkey;
    this.offset = offset;
    this.flag = flag;
  }

  /**
   * Copies every field and the unknown-field bytes, so calling build() on the result without
   * changes yields an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.errmsg = errmsg;
    builder.vid = vid;
    builder.host = host;
    builder.port = port;
    builder.checkkey = checkkey;
    builder.offset = offset;
    builder.flag = flag;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoUploadRsp)) return false;
    VideoUploadRsp o = (VideoUploadRsp) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised tags are not equal. result is compared with equals directly, while
    // optional fields go through Internal.equals because they may be null.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(errmsg, o.errmsg)
        && Internal.equals(vid, o.vid)
        && Internal.equals(host, o.host)
        && Internal.equals(port, o.port)
        && Internal.equals(checkkey, o.checkkey)
        && Internal.equals(offset, o.offset)
        && Internal.equals(flag, o.flag);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message; 0 means not yet computed, so a message
    // whose real hash is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, so
      // field order changes the result.
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      result = result * 37 + (vid != null ? vid.hashCode() : 0);
      result = result * 37 + (host != null ? host.hashCode() : 0);
      result = result * 37 + (port != null ? port.hashCode() : 0);
      result = result * 37 + (checkkey != null ? checkkey.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (flag != null ? flag.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", result=").append(result);
    if (errmsg != null) builder.append(", errmsg=").append(errmsg);
    if (vid != null) builder.append(", vid=").append(vid);
    if (host != null) builder.append(", host=").append(host);
    if (port != null) builder.append(", port=").append(port);
    if (checkkey != null) builder.append(", checkkey=").append(checkkey);
    if (offset != null) builder.append(", offset=").append(offset);
    if (flag != null) builder.append(", flag=").append(flag);
    // Every part starts with ", "; replacing the first two characters turns, for example, ",
    // result=0, vid=a" into "VideoUploadRsp{result=0, vid=a}". Null fields are left out.
    return builder.replace(0, 2, "VideoUploadRsp{").append('}').toString();
  }

  /**
   * Mutable, unvalidated holder; fields may be set in any order and stay null until set.
   */
  public static final class Builder extends Message.Builder<VideoUploadRsp, Builder> {
    public Integer result;

    public ByteString errmsg;

    public String vid;

    public String host;

    public Integer port;

    public ByteString checkkey;

    public Integer offset;

    public Integer flag;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder errmsg(ByteString errmsg) {
      this.errmsg = errmsg;
      return this;
    }

    public Builder vid(String vid) {
      this.vid = vid;
      return this;
    }

    public Builder host(String host) {
      this.host = host;
      return this;
    }

    public Builder port(Integer port) {
      this.port = port;
      return this;
    }

    public Builder checkkey(ByteString checkkey) {
      this.checkkey = checkkey;
      return this;
    }

    public Builder offset(Integer offset) {
      this.offset = offset;
      return this;
    }

    public Builder flag(Integer flag) {
      this.flag = flag;
      return this;
    }

    @Override
    public VideoUploadRsp build() {
      // Only result is checked; every other field may be null and is then omitted when encoding.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      // super.buildUnknownFields() packs any fields added through addUnknownField, such as tags
      // kept by decode.
      return new VideoUploadRsp(result, errmsg, vid, host, port, checkkey, offset, flag, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VideoUploadRsp extends ProtoAdapter<VideoUploadRsp> {
    ProtoAdapter_VideoUploadRsp() {
      // LENGTH_DELIMITED because the message, when nested in another, is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, VideoUploadRsp.class);
    }

    @Override
    public int encodedSize(VideoUploadRsp value) {
      // Must equal the bytes encode writes: each present field adds its tag key plus its value.
      // For instance, result 0 costs 2 bytes, one for key 8 (tag 1, varint) and one for the value;
      // unknown-field bytes are added as they are.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.errmsg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
          + (value.vid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.vid) : 0)
          + (value.host != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.host) : 0)
          + (value.port != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.port) : 0)
          + (value.checkkey != null ? ProtoAdapter.BYTES.encodedSizeWithTag(6, value.checkkey) : 0)
          + (value.offset != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.offset) : 0)
          + (value.flag != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.flag) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoUploadRsp value) throws IOException {
      // Fields go out in tag order with null ones skipped; result is written unconditionally
      // because build guarantees it is set.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.errmsg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.errmsg);
      if (value.vid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vid);
      if (value.host != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.host);
      if (value.port != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.port);
      if (value.checkkey != null) ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.checkkey);
      if (value.offset != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.offset);
      if (value.flag != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.flag);
      // Unknown fields are appended verbatim after the known ones, so unrecognised data survives a
      // decode-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoUploadRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage after the loop so the reader
      // restores the state of the enclosing message.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag seen twice overwrites the earlier
      // value through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.errmsg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.vid(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.host(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.port(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.checkkey(ProtoAdapter.BYTES.decode(reader)); break;
          case 7: builder.offset(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.flag(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and stored so
            // they can be re-encoded unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      // Throws if tag 1 never appeared, because build requires result.
      return builder.build();
    }

    @Override
    public VideoUploadRsp redact(VideoUploadRsp value) {
      // No field is marked redacted, so redaction only drops unknown fields and keeps every known
      // value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
