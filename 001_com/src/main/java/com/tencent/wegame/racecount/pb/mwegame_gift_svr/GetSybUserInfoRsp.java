/*
 * Holds a reply made of a result code and five user identity and profile values, and converts it
 * to and from protobuf bytes with Wire. Instances are immutable. Builder collects the values, and
 * build() passes them with any unrecognised bytes to the full constructor. ADAPTER.decode fills a
 * Builder one tag at a time. A null field means absent: encode and encodedSize skip it, toString
 * leaves it out, and equals and hashCode treat it as different from any set value. Unknown tags
 * are kept in unknownFields and written back after the known fields.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetSybUserInfoRsp extends Message<GetSybUserInfoRsp, GetSybUserInfoRsp.Builder> {
  /**
   * One adapter shared by all instances; the constructor hands it to Message, which uses it to
   * encode the message.
   */
  public static final ProtoAdapter<GetSybUserInfoRsp> ADAPTER = new ProtoAdapter_GetSybUserInfoRsp();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants is applied in this class: an absent field decodes to null, not
   * to these values.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_TGPID = "";

  public static final String DEFAULT_SYBID = "";

  public static final String DEFAULT_NICKNAME = "";

  public static final Integer DEFAULT_GENDER = 0;

  public static final String DEFAULT_FACE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tgpid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sybid;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nickname;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gender;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String face;

  public GetSybUserInfoRsp(Integer result, String tgpid, String sybid, String nickname,
      Integer gender, String face) {
    this(result, tgpid, sybid, nickname, gender, face, ByteString.EMPTY);
  }

  /**
   * The short constructor, Builder.build and therefore decode all end here; unknownFields holds
   * the raw bytes of tags this class does not recognise.
   */
  public GetSybUserInfoRsp(Integer result, String tgpid, String sybid, String nickname,
      Integer gender, String face, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.tgpid = tgpid;
    this.sybid = sybid;
    this.nickname = nickname;
    this.gender = gender;
    this.face = face;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.tgpid = tgpid;
    builder.sybid = sybid;
    builder.nickname = nickname;
    builder.gender = gender;
    builder.face = face;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetSybUserInfoRsp)) return false;
    GetSybUserInfoRsp o = (GetSybUserInfoRsp) other;
    // Unknown fields are compared too, so two replies with the same known fields but different
    // unrecognised bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(tgpid, o.tgpid)
        && Internal.equals(sybid, o.sybid)
        && Internal.equals(nickname, o.nickname)
        && Internal.equals(gender, o.gender)
        && Internal.equals(face, o.face);
  }

  @Override
  public int hashCode() {
    // The local result shadows the field, hence this.result below. The hash is cached in Message's
    // hashCode slot, where 0 means not yet computed, so a hash that really is 0 is recomputed on
    // every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (this.tgpid != null ? this.tgpid.hashCode() : 0);
      result = result * 37 + (this.sybid != null ? this.sybid.hashCode() : 0);
      result = result * 37 + (this.nickname != null ? this.nickname.hashCode() : 0);
      result = result * 37 + (this.gender != null ? this.gender.hashCode() : 0);
      result = result * 37 + (this.face != null ? this.face.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (tgpid != null) builder.append(", tgpid=").append(tgpid);
    if (sybid != null) builder.append(", sybid=").append(sybid);
    if (nickname != null) builder.append(", nickname=").append(nickname);
    if (gender != null) builder.append(", gender=").append(gender);
    if (face != null) builder.append(", face=").append(face);
    // Each present field adds a leading ", ", and replace swaps the first two characters for the
    // class name. With only gender=1 set this gives "GetSybUserInfoRsp{gender=1}". If every field
    // is null the builder is empty, replace clamps its end to 0, and the result is
    // "GetSybUserInfoRsp{}".
    return builder.replace(0, 2, "GetSybUserInfoRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_GetSybUserInfoRsp extends ProtoAdapter<GetSybUserInfoRsp> {
    ProtoAdapter_GetSybUserInfoRsp() {
      // LENGTH_DELIMITED is how this message is framed when it is nested as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, GetSybUserInfoRsp.class);
    }

    @Override
    public int encodedSize(GetSybUserInfoRsp value) {
      // This must agree byte for byte with encode. A non-null zero still counts: result 0 costs 2
      // bytes (key plus a one-byte varint), and tgpid "abc" costs 5 (key, length 3, then three
      // bytes). A negative INT32 takes a 10-byte varint.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.tgpid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.tgpid) : 0)
          + (value.sybid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sybid) : 0)
          + (value.nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.nickname) : 0)
          + (value.gender != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.gender) : 0)
          + (value.face != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.face) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetSybUserInfoRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.tgpid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tgpid);
      if (value.sybid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sybid);
      if (value.nickname != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nickname);
      if (value.gender != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.gender);
      if (value.face != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.face);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetSybUserInfoRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Because the setters simply assign, a tag
      // that appears twice keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.tgpid(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sybid(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.gender(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.face(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags this class does not know are read with the raw adapter for their wire type and
            // stored, so they survive a decode followed by a re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage must be given the token from beginMessage, and it closes this message before
      // the builder is built.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetSybUserInfoRsp redact(GetSybUserInfoRsp value) {
      Builder builder = value.newBuilder();
      // No field is marked as redacted, so redaction here only drops unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A mutable collector with no synchronisation. Its fields are public and can be set directly, as
   * newBuilder does.
   */
  public static final class Builder extends Message.Builder<GetSybUserInfoRsp, Builder> {
    public Integer result;

    public String tgpid;

    public String sybid;

    public String nickname;

    public Integer gender;

    public String face;

    public Builder() {
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder tgpid(String tgpid) {
      this.tgpid = tgpid;
      return this;
    }

    public Builder sybid(String sybid) {
      this.sybid = sybid;
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder gender(Integer gender) {
      this.gender = gender;
      return this;
    }

    public Builder face(String face) {
      this.face = face;
      return this;
    }

    @Override
    public GetSybUserInfoRsp build() {
      return new GetSybUserInfoRsp(result, tgpid, sybid, nickname, gender, face, super.buildUnknownFields());
    }
  }
}
