/*
 * Defines an immutable search request message, built on the Wire runtime, with a required
 * match-words string and optional user id, start offset and page size. A Builder collects the
 * values, and build() refuses to produce a message while match_words is null. equals, hashCode,
 * toString and the adapter all rely on that rule when they use the field without a null check. The
 * adapter writes match_words first and the other fields only when they are non-null. decode
 * rebuilds through the same Builder, so input lacking tag 1 fails at build().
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

import okio.ByteString;

public final class SearchGameWithGiftReq extends Message<SearchGameWithGiftReq, SearchGameWithGiftReq.Builder> {
  public static final ProtoAdapter<SearchGameWithGiftReq> ADAPTER = new ProtoAdapter_SearchGameWithGiftReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied automatically; an unset optional field stays null and is left
   * out of the encoding.
   */
  public static final String DEFAULT_MATCH_WORDS = "";

  public static final String DEFAULT_USER_ID = "";

  public static final Integer DEFAULT_START_INDEX = 0;

  public static final Integer DEFAULT_PAGE_SIZE = 0;

  /**
   * 匹配关键字
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String match_words;

  /**
   * 登录用户id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  /**
   * 起始偏移
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer start_index;

  /**
   * 每页数量
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer page_size;

  public SearchGameWithGiftReq(String match_words, String user_id, Integer start_index, Integer page_size) {
    this(match_words, user_id, start_index, page_size, ByteString.EMPTY);
  }

  /**
   * build() and decode both arrive here, and the unknown fields passed in are what encode later
   * writes back after the known ones.
   */
  public SearchGameWithGiftReq(String match_words, String user_id, Integer start_index, Integer page_size, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.match_words = match_words;
    this.user_id = user_id;
    this.start_index = start_index;
    this.page_size = page_size;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.match_words = match_words;
    builder.user_id = user_id;
    builder.start_index = start_index;
    builder.page_size = page_size;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchGameWithGiftReq)) return false;
    SearchGameWithGiftReq o = (SearchGameWithGiftReq) other;
    // match_words is compared directly instead of through Internal.equals because build() rejects
    // a null value; the optional fields may be null and go through the null-tolerant helper.
    return unknownFields().equals(o.unknownFields())
        && match_words.equals(o.match_words)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(start_index, o.start_index)
        && Internal.equals(page_size, o.page_size);
  }

  @Override
  public int hashCode() {
    // Cached in the base class's hashCode field; a computed value of 0 looks the same as not
    // cached, so it is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + match_words.hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (start_index != null ? start_index.hashCode() : 0);
      result = result * 37 + (page_size != null ? page_size.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // match_words is always appended, so the buffer always starts with ", match_words=", and
    // replacing its first two characters gives, for example,
    // "SearchGameWithGiftReq{match_words=abc, page_size=20}".
    builder.append(", match_words=").append(match_words);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (start_index != null) builder.append(", start_index=").append(start_index);
    if (page_size != null) builder.append(", page_size=").append(page_size);
    return builder.replace(0, 2, "SearchGameWithGiftReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchGameWithGiftReq, Builder> {
    public String match_words;

    public String user_id;

    public Integer start_index;

    public Integer page_size;

    public Builder() {
    }

    /**
     * 匹配关键字
     */
    public Builder match_words(String match_words) {
      this.match_words = match_words;
      return this;
    }

    /**
     * 登录用户id
     */
    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * 起始偏移
     */
    public Builder start_index(Integer start_index) {
      this.start_index = start_index;
      return this;
    }

    /**
     * 每页数量
     */
    public Builder page_size(Integer page_size) {
      this.page_size = page_size;
      return this;
    }

    @Override
    public SearchGameWithGiftReq build() {
      // Only null is rejected; an empty string passes. The exception thrown is the one returned by
      // missingRequiredFields, naming match_words.
      if (match_words == null) {
        throw Internal.missingRequiredFields(match_words, "match_words");
      }
      return new SearchGameWithGiftReq(match_words, user_id, start_index, page_size, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchGameWithGiftReq extends ProtoAdapter<SearchGameWithGiftReq> {
    ProtoAdapter_SearchGameWithGiftReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchGameWithGiftReq.class);
    }

    @Override
    public int encodedSize(SearchGameWithGiftReq value) {
      // Tag 1 is always counted, matching encode. INT32 writes negative numbers as ten-byte
      // varints, so a start_index of -1 costs 11 bytes with its tag, while 20 costs 2.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.match_words)
          + (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id) : 0)
          + (value.start_index != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.start_index) : 0)
          + (value.page_size != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.page_size) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchGameWithGiftReq value) throws IOException {
      // Written without a null check, relying on build() having rejected a null match_words.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.match_words);
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id);
      if (value.start_index != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_index);
      if (value.page_size != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.page_size);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchGameWithGiftReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The order of tags in the input does not matter; a scalar tag that appears again
          // overwrites the earlier value, so the last one wins.
          case 1: builder.match_words(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.start_index(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.page_size(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // If the input had no tag 1, build() throws here, so decoding fails instead of returning a
      // message without match words.
      return builder.build();
    }

    @Override
    public SearchGameWithGiftReq redact(SearchGameWithGiftReq value) {
      // Every known field, user_id included, is kept; only unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
