/*
 * Wire protobuf message with final fields holding five optional values under tags 1 to 5: four
 * strings and one 64-bit integer. Instances come from the constructors or the nested Builder, and
 * newBuilder copies one back into a Builder. The private adapter computes the size and writes each
 * non-null field in tag order, followed by kept unknown bytes. It decodes by filling a Builder tag
 * by tag. Unknown tags read from input are preserved and take part in equals, hashCode and
 * re-encoding.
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

import okio.ByteString;

public final class GameDownLoadInfo extends Message<GameDownLoadInfo, GameDownLoadInfo.Builder> {
  public static final ProtoAdapter<GameDownLoadInfo> ADAPTER = new ProtoAdapter_GameDownLoadInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DOWNLOAD_FLAG = "";

  public static final String DEFAULT_DOWNLOAD_URL = "";

  public static final String DEFAULT_VERSION = "";

  public static final Long DEFAULT_FILE_SIZE = 0L;

  public static final String DEFAULT_MD5 = "";

  /**
   * All five fields stay null when their tag is absent. Null fields are skipped alike by
   * encodedSize, encode, equals, hashCode and toString.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String download_flag;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String download_url;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  /**
   * Encoded as an INT64 varint: a size of 300 takes one tag byte plus 2 bytes, while a negative
   * value would take 10.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long file_size;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String md5;

  public GameDownLoadInfo(String download_flag, String download_url, String version, Long file_size, String md5) {
    this(download_flag, download_url, version, file_size, md5, ByteString.EMPTY);
  }

  public GameDownLoadInfo(String download_flag, String download_url, String version, Long file_size, String md5, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.download_flag = download_flag;
    this.download_url = download_url;
    this.version = version;
    this.file_size = file_size;
    this.md5 = md5;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.download_flag = download_flag;
    builder.download_url = download_url;
    builder.version = version;
    builder.file_size = file_size;
    builder.md5 = md5;
    // Carrying the unknown bytes across keeps a rebuilt value equal to its source.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameDownLoadInfo)) return false;
    GameDownLoadInfo o = (GameDownLoadInfo) other;
    // Compares unknown bytes first, then each field with the null-aware Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(download_flag, o.download_flag)
        && Internal.equals(download_url, o.download_url)
        && Internal.equals(version, o.version)
        && Internal.equals(file_size, o.file_size)
        && Internal.equals(md5, o.md5);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not computed. Each step
    // multiplies by 37 and adds the next field's hash, or 0 for null, so field order matters:
    // swapping the download_url and version values changes the result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (download_flag != null ? download_flag.hashCode() : 0);
      result = result * 37 + (download_url != null ? download_url.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (file_size != null ? file_size.hashCode() : 0);
      result = result * 37 + (md5 != null ? md5.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (download_flag != null) builder.append(", download_flag=").append(download_flag);
    if (download_url != null) builder.append(", download_url=").append(download_url);
    if (version != null) builder.append(", version=").append(version);
    if (file_size != null) builder.append(", file_size=").append(file_size);
    if (md5 != null) builder.append(", md5=").append(md5);
    // With only version "1.0" set, the builder holds ", version=1.0" and replace yields
    // GameDownLoadInfo{version=1.0}.
    return builder.replace(0, 2, "GameDownLoadInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_GameDownLoadInfo extends ProtoAdapter<GameDownLoadInfo> {
    ProtoAdapter_GameDownLoadInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GameDownLoadInfo.class);
    }

    @Override
    public int encodedSize(GameDownLoadInfo value) {
      // Has to equal the byte count encode produces. For example, an md5 of 32 ASCII characters
      // adds 1 tag byte, 1 length byte and 32 bytes, 34 in all.
      return (value.download_flag != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.download_flag) : 0)
          + (value.download_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.download_url) : 0)
          + (value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.version) : 0)
          + (value.file_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.file_size) : 0)
          + (value.md5 != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.md5) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GameDownLoadInfo value) throws IOException {
      if (value.download_flag != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.download_flag);
      if (value.download_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.download_url);
      if (value.version != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version);
      if (value.file_size != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.file_size);
      if (value.md5 != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.md5);
      // Unknown fields are written last, after tags 1 to 5 in order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GameDownLoadInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. If a tag occurs twice, the later value overwrites the
      // earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.download_flag(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.download_url(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.file_size(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.md5(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 to 5 are decoded by their wire type and kept as unknown fields
            // rather than dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Takes the token from beginMessage to close this message's scope in the reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GameDownLoadInfo redact(GameDownLoadInfo value) {
      // No field here is altered; redacting only drops unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Public fields and chaining setters with no checks. build copies the current values into a new
   * message, so one builder can produce several messages.
   */
  public static final class Builder extends Message.Builder<GameDownLoadInfo, Builder> {
    public String download_flag;

    public String download_url;

    public String version;

    public Long file_size;

    public String md5;

    public Builder() {
    }

    public Builder download_flag(String download_flag) {
      this.download_flag = download_flag;
      return this;
    }

    public Builder download_url(String download_url) {
      this.download_url = download_url;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public Builder file_size(Long file_size) {
      this.file_size = file_size;
      return this;
    }

    public Builder md5(String md5) {
      this.md5 = md5;
      return this;
    }

    @Override
    public GameDownLoadInfo build() {
      // Unset fields pass through as null rather than the DEFAULT_ constants.
      return new GameDownLoadInfo(download_flag, download_url, version, file_size, md5, super.buildUnknownFields());
    }
  }
}
