/*
 * Holds one protobuf message of eight fields, of which only result (tag 1) must be present, and
 * converts it to and from the wire format through the nested adapter. Instances are immutable.
 * Changes go through newBuilder, which copies every field and the unknown fields into a mutable
 * Builder, and build checks result again. Decoding fills a Builder tag by tag and keeps
 * unrecognized tags as unknown fields. Encoding writes the known tags in ascending order and then
 * those kept bytes, so a round trip keeps fields whose tags this class does not list.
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

/**
 * 语音上传响应包.
 */
public final class AudioUploadRsp extends Message<AudioUploadRsp, AudioUploadRsp.Builder> {
  public static final ProtoAdapter<AudioUploadRsp> ADAPTER = new ProtoAdapter_AudioUploadRsp();

  private static final long serialVersionUID = 0L;

  /**
   * The decoder and Builder here never fall back to these defaults, so a field absent on the wire
   * stays null rather than taking these values.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

  public static final String DEFAULT_AID = "";

  public static final String DEFAULT_HOST = "";

  public static final Integer DEFAULT_PORT = 0;

  public static final ByteString DEFAULT_CHECKKEY = ByteString.EMPTY;

  public static final Integer DEFAULT_OFFSET = 0;

  public static final Integer DEFAULT_FLAG = 0;

  /**
   * 错误码.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Integer result;

  /**
   * Typed BYTES rather than STRING, so the payload stays raw bytes with no character set applied;
   * a caller must choose one to show it as text.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 2
  )
  public final ByteString errmsg;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String aid;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String host;

  /**
   * UINT32 is read into a signed Integer, so a wire value above 2147483647 arrives negative; for
   * example 4294967295 decodes as -1. The same holds for result, offset and flag.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 5
  )
  public final Integer port;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 6
  )
  public final ByteString checkkey;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 7
  )
  public final Integer offset;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 8
  )
  public final Integer flag;

  /**
   * Callers must pass a non-null result, because equals and hashCode dereference it; only
   * Builder.build checks this.
   */
  public AudioUploadRsp(Integer result, ByteString errmsg, String aid, String host, Integer port,
      ByteString checkkey, Integer offset, Integer flag) {
    this(result, errmsg, aid, host, port, checkkey, offset, flag, ByteString.EMPTY);
  }

  public AudioUploadRsp(Integer result, ByteString errmsg, String aid, String host, Integer port,
      ByteString checkkey, Integer offset, Integer flag, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.errmsg = errmsg;
    this.aid = aid;
    this.host = host;
    this.port = port;
    this.checkkey = checkkey;
    this.offset = offset;
    this.flag = flag;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.errmsg = errmsg;
    builder.aid = aid;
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
    if (!(other instanceof AudioUploadRsp)) return false;
    AudioUploadRsp o = (AudioUploadRsp) other;
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(errmsg, o.errmsg)
        && Internal.equals(aid, o.aid)
        && Internal.equals(host, o.host)
        && Internal.equals(port, o.port)
        && Internal.equals(checkkey, o.checkkey)
        && Internal.equals(offset, o.offset)
        && Internal.equals(flag, o.flag);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the value, with 0 meaning not yet computed,
    // so a hash that truly comes out as 0 is recomputed on every call. Each step multiplies by 37
    // and adds the next field's hash, or 0 for a null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
      result = result * 37 + (aid != null ? aid.hashCode() : 0);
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
    // Every part starts with ", " and result is always appended first, so replace(0, 2, ...) swaps
    // that leading ", " for the class name. For example, result=5 and aid="x" give
    // "AudioUploadRsp{result=5, aid=x}", and unset optional fields are left out.
    builder.append(", result=").append(result);
    if (errmsg != null) builder.append(", errmsg=").append(errmsg);
    if (aid != null) builder.append(", aid=").append(aid);
    if (host != null) builder.append(", host=").append(host);
    if (port != null) builder.append(", port=").append(port);
    if (checkkey != null) builder.append(", checkkey=").append(checkkey);
    if (offset != null) builder.append(", offset=").append(offset);
    if (flag != null) builder.append(", flag=").append(flag);
    return builder.replace(0, 2, "AudioUploadRsp{").append('}').toString();
  }

  /**
   * A mutable staging area with public fields. Setters only assign and return this for chaining,
   * and nothing is validated until build.
   */
  public static final class Builder extends Message.Builder<AudioUploadRsp, Builder> {
    public Integer result;

    public ByteString errmsg;

    public String aid;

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

    public Builder aid(String aid) {
      this.aid = aid;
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
    public AudioUploadRsp build() {
      // result is the only required field. When it is missing, build throws the exception that
      // Internal.missingRequiredFields returns, and this is also how decode fails when tag 1 never
      // appears.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new AudioUploadRsp(result, errmsg, aid, host, port, checkkey, offset, flag, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AudioUploadRsp extends ProtoAdapter<AudioUploadRsp> {
    ProtoAdapter_AudioUploadRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, AudioUploadRsp.class);
    }

    @Override
    public int encodedSize(AudioUploadRsp value) {
      // Must agree with encode, because this size becomes the length prefix when the message is
      // embedded in another. Each non-null field adds its tag key plus its value size, and
      // unknownFields adds its raw byte count.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.errmsg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.errmsg) : 0)
          + (value.aid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.aid) : 0)
          + (value.host != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.host) : 0)
          + (value.port != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.port) : 0)
          + (value.checkkey != null ? ProtoAdapter.BYTES.encodedSizeWithTag(6, value.checkkey) : 0)
          + (value.offset != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.offset) : 0)
          + (value.flag != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.flag) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AudioUploadRsp value) throws IOException {
      // Null optional fields are omitted entirely, and the kept unknown fields follow last as raw
      // bytes.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.errmsg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.errmsg);
      if (value.aid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.aid);
      if (value.host != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.host);
      if (value.port != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.port);
      if (value.checkkey != null) ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.checkkey);
      if (value.offset != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.offset);
      if (value.flag != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.flag);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AudioUploadRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage. Between the two calls, nextTag
      // returns each field tag in turn and -1 at the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, the later value overwrites the earlier one in the builder.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.errmsg(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.aid(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.host(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.port(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.checkkey(ProtoAdapter.BYTES.decode(reader)); break;
          case 7: builder.offset(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.flag(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognized tag is decoded raw by its wire type and stored, so encode writes it
            // back and equals still counts it.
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
    public AudioUploadRsp redact(AudioUploadRsp value) {
      // No field is marked redacted, so only the unknown fields are dropped. The required result
      // carries over, so build succeeds.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
