/*
 * Immutable protobuf message that carries a user's profile in seven optional fields, plus any
 * fields it does not recognise, which are kept as raw bytes. The nested adapter turns it into wire
 * bytes and back. On decode, a Builder gathers the fields as tags arrive and build() freezes them
 * into a new instance. To change a value, newBuilder() copies every field and the unknown bytes, a
 * setter is applied, and build() makes another instance. equals, hashCode and toString all look at
 * the same seven fields, and equals and hashCode also include the unknown bytes.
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

import okio.ByteString;

public final class UserInfo extends Message<UserInfo, UserInfo.Builder> {
  /**
   * Shared by every instance, since the constructor passes it to the superclass; it is declared
   * first so it exists before any static code could build a message.
   */
  public static final ProtoAdapter<UserInfo> ADAPTER = new ProtoAdapter_UserInfo();

  private static final long serialVersionUID = 0L;

  /**
   * A field missing from the input stays null after decode, and nothing in this class copies these
   * constants into a field.
   */
  public static final String DEFAULT_USER_ID = "";

  public static final ByteString DEFAULT_NICK_NAME = ByteString.EMPTY;

  public static final Integer DEFAULT_GENDER = 0;

  public static final ByteString DEFAULT_HEAD_URL = ByteString.EMPTY;

  public static final Integer DEFAULT_GRADE = 0;

  public static final String DEFAULT_V_TITLE = "";

  public static final String DEFAULT_NAME_COLOR = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  /**
   * Held as raw bytes with no text decoding, so toString prints it in ByteString form rather than
   * as text.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString nick_name;

  /**
   * UINT32 is held in a signed Integer, so a wire value above 2147483647 reads as negative; for
   * example, 4294967295 becomes -1.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer gender;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString head_url;

  /**
   * INT32 writes a negative value as a ten-byte varint, so negative grades cost more bytes than
   * small positive ones.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer grade;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String v_title;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name_color;

  public UserInfo(String user_id, ByteString nick_name, Integer gender, ByteString head_url,
      Integer grade, String v_title, String name_color) {
    // Convenience form for building a message in code, with no unknown fields attached.
    this(user_id, nick_name, gender, head_url, grade, v_title, name_color, ByteString.EMPTY);
  }

  public UserInfo(String user_id, ByteString nick_name, Integer gender, ByteString head_url,
      Integer grade, String v_title, String name_color, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.nick_name = nick_name;
    this.gender = gender;
    this.head_url = head_url;
    this.grade = grade;
    this.v_title = v_title;
    this.name_color = name_color;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.nick_name = nick_name;
    builder.gender = gender;
    builder.head_url = head_url;
    builder.grade = grade;
    builder.v_title = v_title;
    builder.name_color = name_color;
    // Copying the unknown bytes means a message that is decoded, changed and re-encoded still
    // carries the fields this class did not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserInfo)) return false;
    UserInfo o = (UserInfo) other;
    // The unknown bytes count toward equality, so two messages with equal known fields but
    // different unrecognised data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(nick_name, o.nick_name)
        && Internal.equals(gender, o.gender)
        && Internal.equals(head_url, o.head_url)
        && Internal.equals(grade, o.grade)
        && Internal.equals(v_title, o.v_title)
        && Internal.equals(name_color, o.name_color);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field starts at 0 and caches the result, which is valid because every
    // field is final; if the true hash is 0 it is recomputed on each call. Each step is result*37
    // + fieldHash, with a null field counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (nick_name != null ? nick_name.hashCode() : 0);
      result = result * 37 + (gender != null ? gender.hashCode() : 0);
      result = result * 37 + (head_url != null ? head_url.hashCode() : 0);
      result = result * 37 + (grade != null ? grade.hashCode() : 0);
      result = result * 37 + (v_title != null ? v_title.hashCode() : 0);
      result = result * 37 + (name_color != null ? name_color.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (nick_name != null) builder.append(", nick_name=").append(nick_name);
    if (gender != null) builder.append(", gender=").append(gender);
    if (head_url != null) builder.append(", head_url=").append(head_url);
    if (grade != null) builder.append(", grade=").append(grade);
    if (v_title != null) builder.append(", v_title=").append(v_title);
    if (name_color != null) builder.append(", name_color=").append(name_color);
    // Every part starts with ", ", so the first separator is swapped for the prefix; only gender=1
    // gives ", gender=1" and then "UserInfo{gender=1}". With all fields null, the empty builder
    // yields "UserInfo{}" because replace clamps its end to the length.
    return builder.replace(0, 2, "UserInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_UserInfo extends ProtoAdapter<UserInfo> {
    ProtoAdapter_UserInfo() {
      // Length-delimited, because a nested message is written as its byte length followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, UserInfo.class);
    }

    @Override
    public int encodedSize(UserInfo value) {
      // Must add up to exactly the bytes encode writes. A null field adds 0, and the unknown bytes
      // add their raw size because they already include their tags.
      return (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.nick_name != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.nick_name) : 0)
          + (value.gender != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.gender) : 0)
          + (value.head_url != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.head_url) : 0)
          + (value.grade != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.grade) : 0)
          + (value.v_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.v_title) : 0)
          + (value.name_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.name_color) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserInfo value) throws IOException {
      if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      if (value.nick_name != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.nick_name);
      if (value.gender != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.gender);
      if (value.head_url != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.head_url);
      if (value.grade != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.grade);
      if (value.v_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.v_title);
      if (value.name_color != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.name_color);
      // The unknown fields are appended after the known ones in the raw form decode stored, so
      // unrecognised data survives a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message ends; nextTag returns -1 at that boundary, and
      // endMessage(token) must be called with the same token before returning.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each setter overwrites the last value, so when a tag appears twice the later value
          // wins.
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.nick_name(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.gender(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.head_url(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.grade(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.v_title(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.name_color(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read by its wire encoding alone and stored with that
            // encoding, so encode can write it back unchanged.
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
    public UserInfo redact(UserInfo value) {
      // No field here is marked as redacted, so redaction keeps every known field and only drops
      // the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder with public fields. The setters accept null, do no checks and return this for
   * chaining; build() can be called with any fields left null.
   */
  public static final class Builder extends Message.Builder<UserInfo, Builder> {
    public String user_id;

    public ByteString nick_name;

    public Integer gender;

    public ByteString head_url;

    public Integer grade;

    public String v_title;

    public String name_color;

    public Builder() {
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder nick_name(ByteString nick_name) {
      this.nick_name = nick_name;
      return this;
    }

    public Builder gender(Integer gender) {
      this.gender = gender;
      return this;
    }

    public Builder head_url(ByteString head_url) {
      this.head_url = head_url;
      return this;
    }

    public Builder grade(Integer grade) {
      this.grade = grade;
      return this;
    }

    public Builder v_title(String v_title) {
      this.v_title = v_title;
      return this;
    }

    public Builder name_color(String name_color) {
      this.name_color = name_color;
      return this;
    }

    @Override
    public UserInfo build() {
      // buildUnknownFields returns whatever was added through addUnknownField or addUnknownFields,
      // which decode and newBuilder use.
      return new UserInfo(user_id, nick_name, gender, head_url, grade, v_title, name_color, buildUnknownFields());
    }
  }
}
