/*
 * Holds an immutable protobuf message with five optional fields: the text and link of a lottery
 * notice, and a flag for whether the gift was already claimed. It converts to and from wire bytes
 * through the Wire runtime. The nested adapter's decode reads tags 1 to 5 into a Builder, and
 * build() turns that Builder into an instance. Encoding goes the other way, writing each non-null
 * field under its tag and then the preserved unknown bytes. Null means a field was absent, so
 * every method checks for null before it uses a field.
 */
package com.tencent.wegame.gamevoice.ding.protocol.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CommonLotteryInfo extends Message<CommonLotteryInfo, CommonLotteryInfo.Builder> {
  /**
   * This single shared adapter is handed to the Message superclass by every constructor, and the
   * superclass routes encoding, decoding and sizing through it.
   */
  public static final ProtoAdapter<CommonLotteryInfo> ADAPTER = new ProtoAdapter_CommonLotteryInfo();

  private static final long serialVersionUID = 0L;

  /**
   * decode below never applies these defaults, so a field missing from the input stays null and
   * callers must fall back to these values themselves.
   */
  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_CONTENT = "";

  public static final String DEFAULT_BUTTON_WORD = "";

  public static final String DEFAULT_JUMP_URL = "";

  public static final Boolean DEFAULT_HAS_GOT_GIFT = false;

  /**
   * 信息标题
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * 信息内容
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  /**
   * 按钮名称
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String button_word;

  /**
   * 按钮点击跳转链接
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String jump_url;

  /**
   * 是否已领过奖 true:已经领过
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_got_gift;

  public CommonLotteryInfo(String title, String content, String button_word, String jump_url, Boolean has_got_gift) {
    this(title, content, button_word, jump_url, has_got_gift, ByteString.EMPTY);
  }

  /**
   * build() uses this main constructor, and unknownFields holds tags this class does not define so
   * they survive a decode-then-encode round trip.
   */
  public CommonLotteryInfo(String title, String content, String button_word, String jump_url, Boolean has_got_gift, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.content = content;
    this.button_word = button_word;
    this.jump_url = jump_url;
    this.has_got_gift = has_got_gift;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.content = content;
    builder.button_word = button_word;
    builder.jump_url = jump_url;
    builder.has_got_gift = has_got_gift;
    // Copying the unknown fields as well means newBuilder().build() yields a message equal to this
    // one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommonLotteryInfo)) return false;
    CommonLotteryInfo o = (CommonLotteryInfo) other;
    // Unknown fields are compared first, so two messages with the same five values but different
    // extra wire tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(content, o.content)
        && Internal.equals(button_word, o.button_word)
        && Internal.equals(jump_url, o.jump_url)
        && Internal.equals(has_got_gift, o.has_got_gift);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. The
    // cached value stays valid because all fields are final. A hash that happens to come out as 0
    // is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (button_word != null ? button_word.hashCode() : 0);
      result = result * 37 + (jump_url != null ? jump_url.hashCode() : 0);
      result = result * 37 + (has_got_gift != null ? has_got_gift.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (content != null) builder.append(", content=").append(content);
    if (button_word != null) builder.append(", button_word=").append(button_word);
    if (jump_url != null) builder.append(", jump_url=").append(jump_url);
    if (has_got_gift != null) builder.append(", has_got_gift=").append(has_got_gift);
    // Every part starts with ", ", so replacing the first two characters removes the leading
    // separator. For example, only title "a" gives CommonLotteryInfo{title=a}, and with all fields
    // null the empty builder becomes CommonLotteryInfo{}.
    return builder.replace(0, 2, "CommonLotteryInfo{").append('}').toString();
  }

  /**
   * decode and newBuilder both fill this mutable holder. Setters accept null and return this for
   * chaining, and nothing is checked before build copies the values.
   */
  public static final class Builder extends Message.Builder<CommonLotteryInfo, Builder> {
    public String title;

    public String content;

    public String button_word;

    public String jump_url;

    public Boolean has_got_gift;

    public Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder button_word(String button_word) {
      this.button_word = button_word;
      return this;
    }

    public Builder jump_url(String jump_url) {
      this.jump_url = jump_url;
      return this;
    }

    public Builder has_got_gift(Boolean has_got_gift) {
      this.has_got_gift = has_got_gift;
      return this;
    }

    @Override
    public CommonLotteryInfo build() {
      return new CommonLotteryInfo(title, content, button_word, jump_url, has_got_gift, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CommonLotteryInfo extends ProtoAdapter<CommonLotteryInfo> {
    ProtoAdapter_CommonLotteryInfo() {
      // The encoding is LENGTH_DELIMITED because the message is embedded in a parent as a
      // length-prefixed byte block.
      super(FieldEncoding.LENGTH_DELIMITED, CommonLotteryInfo.class);
    }

    @Override
    public int encodedSize(CommonLotteryInfo value) {
      // This must match encode exactly: each non-null field costs its tag plus its payload. For
      // example, title "abc" is 1 tag byte + 1 length byte + 3 bytes = 5, and has_got_gift true is
      // 1 + 1 = 2, plus the raw size of the unknown bytes.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.content) : 0)
          + (value.button_word != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.button_word) : 0)
          + (value.jump_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.jump_url) : 0)
          + (value.has_got_gift != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_got_gift) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CommonLotteryInfo value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
      if (value.button_word != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.button_word);
      if (value.jump_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.jump_url);
      if (value.has_got_gift != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_got_gift);
      // Unknown fields are written last, after the known tags, so they are preserved but not in
      // their original position among the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CommonLotteryInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's length, so nextTag returns -1 at its
      // end instead of reading into the parent.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value overwrites the earlier one, so the last occurrence
          // wins.
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.button_word(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.jump_url(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.has_got_gift(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Tags other than 1 to 5 are read in their raw encoding and kept in the builder, which
            // lets fields this class does not define pass through unchanged.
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
    public CommonLotteryInfo redact(CommonLotteryInfo value) {
      // No field is marked as redacted, so redaction keeps all five values and only drops the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
