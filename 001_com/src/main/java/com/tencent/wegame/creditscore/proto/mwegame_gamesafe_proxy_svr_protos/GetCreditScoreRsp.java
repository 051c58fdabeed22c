/*
 * Immutable Wire protobuf message for the reply to a credit score request, holding a result code,
 * score, rank, update time, user name, user face and server time, each of which is null when
 * absent. Instances come from the constructors or the Builder, and newBuilder copies one back into
 * a Builder so that changes produce a new message. The nested adapter writes only non-null fields
 * under tags 1 to 7. When decoding, it keeps unrecognised tags as unknown fields, and re-encoding
 * writes them back out. equals, hashCode and toString treat null fields consistently: they are
 * compared with null-aware checks, count as 0 in the hash, or are left out of the text.
 */
package com.tencent.wegame.creditscore.proto.mwegame_gamesafe_proxy_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetCreditScoreRsp extends Message<GetCreditScoreRsp, GetCreditScoreRsp.Builder> {
  /**
   * Single codec for this message; it is handed to the Message base class in the constructor and
   * is the entry point for decoding bytes.
   */
  public static final ProtoAdapter<GetCreditScoreRsp> ADAPTER = new ProtoAdapter_GetCreditScoreRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Decode and the constructors leave a missing field null instead of filling in these default
   * values.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final Integer DEFAULT_SCORE = 0;

  public static final Float DEFAULT_RANK = 0F;

  public static final Integer DEFAULT_UPDATE_TIME = 0;

  public static final String DEFAULT_USER_NAME = "";

  public static final String DEFAULT_USER_FACE = "";

  public static final Integer DEFAULT_SERVER_TIME = 0;

  /**
   * 结果：0 成功
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer result;

  /**
   * 信用分
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer score;

  /**
   * 信用分击败的用户比例[0~100]
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      tag = 3
  )
  public final Float rank;

  /**
   * 信用分更新时间戳
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 4
  )
  public final Integer update_time;

  /**
   * 用户名
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String user_name;

  /**
   * 用户头像
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public final String user_face;

  /**
   * 服务器当前时间戳
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 7
  )
  public final Integer server_time;

  /**
   * Convenience constructor for messages with no unrecognised fields, using the empty ByteString.
   */
  public GetCreditScoreRsp(Integer result, Integer score, Float rank, Integer update_time,
      String user_name, String user_face, Integer server_time) {
    this(result, score, rank, update_time, user_name, user_face, server_time, ByteString.EMPTY);
  }

  public GetCreditScoreRsp(Integer result, Integer score, Float rank, Integer update_time,
      String user_name, String user_face, Integer server_time, ByteString unknownFields) {
    // The base class keeps the adapter and unknown fields, which encode, equals and hashCode read
    // back.
    super(ADAPTER, unknownFields);
    this.result = result;
    this.score = score;
    this.rank = rank;
    this.update_time = update_time;
    this.user_name = user_name;
    this.user_face = user_face;
    this.server_time = server_time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.score = score;
    builder.rank = rank;
    builder.update_time = update_time;
    builder.user_name = user_name;
    builder.user_face = user_face;
    builder.server_time = server_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCreditScoreRsp)) return false;
    GetCreditScoreRsp o = (GetCreditScoreRsp) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised tags are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(score, o.score)
        && Internal.equals(rank, o.rank)
        && Internal.equals(update_time, o.update_time)
        && Internal.equals(user_name, o.user_name)
        && Internal.equals(user_face, o.user_face)
        && Internal.equals(server_time, o.server_time);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 before adding the next field's hash, with
      // null counting as 0, so the order of fields changes the result.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (this.score != null ? this.score.hashCode() : 0);
      result = result * 37 + (this.rank != null ? this.rank.hashCode() : 0);
      result = result * 37 + (this.update_time != null ? this.update_time.hashCode() : 0);
      result = result * 37 + (this.user_name != null ? this.user_name.hashCode() : 0);
      result = result * 37 + (this.user_face != null ? this.user_face.hashCode() : 0);
      result = result * 37 + (this.server_time != null ? this.server_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (score != null) builder.append(", score=").append(score);
    if (rank != null) builder.append(", rank=").append(rank);
    if (update_time != null) builder.append(", update_time=").append(update_time);
    if (user_name != null) builder.append(", user_name=").append(user_name);
    if (user_face != null) builder.append(", user_face=").append(user_face);
    if (server_time != null) builder.append(", server_time=").append(server_time);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // separator for the class prefix: with only score 5 set, ", score=5" becomes
    // "GetCreditScoreRsp{score=5}", and with nothing set the result is "GetCreditScoreRsp{}".
    return builder.replace(0, 2, "GetCreditScoreRsp{").append('}').toString();
  }

  /**
   * Mutable counterpart with public fields and chaining setters that do no validation; build can
   * be called repeatedly and each call yields a new message.
   */
  public static final class Builder extends Message.Builder<GetCreditScoreRsp, Builder> {
    public Integer result;

    public Integer score;

    public Float rank;

    public Integer update_time;

    public String user_name;

    public String user_face;

    public Integer server_time;

    public Builder() {
    }

    /**
     * 结果：0 成功
     */
    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    /**
     * 信用分
     */
    public Builder score(Integer score) {
      this.score = score;
      return this;
    }

    /**
     * 信用分击败的用户比例[0~100]
     */
    public Builder rank(Float rank) {
      this.rank = rank;
      return this;
    }

    /**
     * 信用分更新时间戳
     */
    public Builder update_time(Integer update_time) {
      this.update_time = update_time;
      return this;
    }

    /**
     * 用户名
     */
    public Builder user_name(String user_name) {
      this.user_name = user_name;
      return this;
    }

    /**
     * 用户头像
     */
    public Builder user_face(String user_face) {
      this.user_face = user_face;
      return this;
    }

    /**
     * 服务器当前时间戳
     */
    public Builder server_time(Integer server_time) {
      this.server_time = server_time;
      return this;
    }

    @Override
    public GetCreditScoreRsp build() {
      // Passing the collected unknown fields keeps tags gathered by decode in the built message.
      return new GetCreditScoreRsp(result, score, rank, update_time, user_name, user_face, server_time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetCreditScoreRsp extends ProtoAdapter<GetCreditScoreRsp> {
    ProtoAdapter_GetCreditScoreRsp() {
      // LENGTH_DELIMITED because a message nested in another is written as length-prefixed bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GetCreditScoreRsp.class);
    }

    @Override
    public int encodedSize(GetCreditScoreRsp value) {
      // Must equal exactly what encode writes, summing each non-null field's tag and value size
      // plus the raw unknown bytes.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.score != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.score) : 0)
          + (value.rank != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.rank) : 0)
          + (value.update_time != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.update_time) : 0)
          + (value.user_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.user_name) : 0)
          + (value.user_face != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.user_face) : 0)
          + (value.server_time != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.server_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCreditScoreRsp value) throws IOException {
      // Only null is skipped, so a field holding 0 or "" is still written, while a null field is
      // simply absent after a round trip.
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.score != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.score);
      if (value.rank != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.rank);
      if (value.update_time != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.update_time);
      if (value.user_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.user_name);
      if (value.user_face != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.user_face);
      if (value.server_time != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.server_time);
      // Unknown fields are appended last as their raw bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCreditScoreRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the read so that the reader knows where this message's
      // bytes end.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; if a tag repeats, the later value overwrites
      // the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.score(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.rank(ProtoAdapter.FLOAT.decode(reader)); break;
          case 4: builder.update_time(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.user_face(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.server_time(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read raw according to its wire encoding and stored, so fields
            // unknown to this class survive decoding.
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
    public GetCreditScoreRsp redact(GetCreditScoreRsp value) {
      // No field here is marked for redaction, so redacting only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
