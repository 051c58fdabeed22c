/*
 * Defines a Wire protocol-buffer response that carries a required uint32 result code, an optional
 * error message and a repeated list of nested IdMap entries. Each IdMap pairs a required
 * syb_user_id string with an optional uint32 account_type and an optional helper_uid string. Both
 * message types are immutable values, built through their Builder and read or written by their
 * private ProtoAdapter. Decoding fills a fresh Builder tag by tag and ends with build(), so the
 * required-field checks in build() also guard every parsed message. The outer adapter hands each
 * id_map element to IdMap.ADAPTER for sizing, encoding, decoding and redaction, and unknown tags
 * survive a decode/encode round trip as unknown fields.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class BtGetHelperIdBySybIdRsp extends Message<BtGetHelperIdBySybIdRsp, BtGetHelperIdBySybIdRsp.Builder> {
  /**
   * Stateless codec shared by all instances; the tag numbers it reads and writes must stay in step
   * with the WireField annotations below.
   */
  public static final ProtoAdapter<BtGetHelperIdBySybIdRsp> ADAPTER = new ProtoAdapter_BtGetHelperIdBySybIdRsp();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never applied in this class: an unset optional field stays null rather than
   * taking them.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERROR_MSG = "";

  /**
   * Tag 1, required: build() rejects null. A UINT32 held in a Java Integer turns wire values above
   * 2147483647 negative, so 4294967295 reads back as -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String error_msg;

  /**
   * Tag 3, repeated: each element is written as its own length-delimited tag-3 entry, and decoding
   * appends entries in wire order.
   */
  @WireField(
      tag = 3,
      adapter = "com.tencent.wegame.user.protocol.BtGetHelperIdBySybIdRsp$IdMap#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<IdMap> id_map;

  public BtGetHelperIdBySybIdRsp(Integer result, String error_msg, List<IdMap> id_map) {
    this(result, error_msg, id_map, ByteString.EMPTY);
  }

  public BtGetHelperIdBySybIdRsp(Integer result, String error_msg, List<IdMap> id_map, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.error_msg = error_msg;
    // Stores an immutable copy, so later changes to the caller's list or a Builder's list never
    // reach this message.
    this.id_map = Internal.immutableCopyOf("id_map", id_map);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.error_msg = error_msg;
    // Gives the builder its own mutable copy, so editing the builder cannot alter this message.
    builder.id_map = Internal.copyOf("id_map", id_map);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BtGetHelperIdBySybIdRsp)) return false;
    BtGetHelperIdBySybIdRsp o = (BtGetHelperIdBySybIdRsp) other;
    // The required result is compared with plain equals and relies on being non-null, while the
    // optional error_msg uses the null-accepting Internal.equals. Unknown fields also count, so
    // messages that differ only in unrecognised tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && result.equals(o.result)
        && Internal.equals(error_msg, o.error_msg)
        && id_map.equals(o.id_map);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, and zero means not yet computed. A hash
    // that really works out to zero is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 + fieldHash in declaration order, and a null optional
      // adds 0.
      result = result * 37 + this.result.hashCode();
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      result = result * 37 + id_map.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", ". Because result is always appended, the buffer is never empty
    // and replace swaps those two leading characters for the class name, e.g.
    // BtGetHelperIdBySybIdRsp{result=0, error_msg=ok}.
    builder.append(", result=").append(result);
    if (error_msg != null) builder.append(", error_msg=").append(error_msg);
    if (!id_map.isEmpty()) builder.append(", id_map=").append(id_map);
    return builder.replace(0, 2, "BtGetHelperIdBySybIdRsp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BtGetHelperIdBySybIdRsp, Builder> {
    public Integer result;

    public String error_msg;

    public List<IdMap> id_map;

    public Builder() {
      // Starts with an empty mutable list, so decode can append without a null check and an
      // untouched list builds as empty.
      id_map = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    /**
     * Rejects null elements, then keeps the given list itself; the copy is only made when build()
     * constructs the message.
     */
    public Builder id_map(List<IdMap> id_map) {
      Internal.checkElementsNotNull(id_map);
      this.id_map = id_map;
      return this;
    }

    @Override
    public BtGetHelperIdBySybIdRsp build() {
      // result is the only required field here. Leaving it out throws instead of building, which
      // also makes decode fail on input that lacks tag 1.
      if (result == null) {
        throw Internal.missingRequiredFields(result, "result");
      }
      return new BtGetHelperIdBySybIdRsp(result, error_msg, id_map, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BtGetHelperIdBySybIdRsp extends ProtoAdapter<BtGetHelperIdBySybIdRsp> {
    ProtoAdapter_BtGetHelperIdBySybIdRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, BtGetHelperIdBySybIdRsp.class);
    }

    @Override
    public int encodedSize(BtGetHelperIdBySybIdRsp value) {
      // Must agree with encode: both skip a null error_msg and both add the raw unknown-field
      // bytes. Example: result 0, error_msg "ok" and no entries cost 2 bytes for tag 1 (key,
      // one-byte varint) plus 4 for tag 2 (key, length, two bytes), 6 in total.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
          + (value.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.error_msg) : 0)
          + IdMap.ADAPTER.asRepeated().encodedSizeWithTag(3, value.id_map)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BtGetHelperIdBySybIdRsp value) throws IOException {
      // Known fields go out in tag order, and any retained unknown fields are appended verbatim
      // after them.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
      if (value.error_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_msg);
      IdMap.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.id_map);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BtGetHelperIdBySybIdRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage once nextTag returns -1 for
      // the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated scalar tag overwrites the earlier value, so the last occurrence wins; tag 3
          // instead appends one IdMap per occurrence.
          case 1: builder.result(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.id_map.add(IdMap.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the generic adapter for their wire encoding and
            // kept, so re-encoding this message reproduces them.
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
    public BtGetHelperIdBySybIdRsp redact(BtGetHelperIdBySybIdRsp value) {
      Builder builder = value.newBuilder();
      // Each entry is redacted by its own adapter and unknown fields are dropped; result and
      // error_msg pass through unchanged.
      Internal.redactElements(builder.id_map, IdMap.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * One mapping entry nested under tag 3 of the response. It is a full message with its own
   * builder and adapter, so it can also be encoded on its own.
   */
  public static final class IdMap extends Message<IdMap, IdMap.Builder> {
    public static final ProtoAdapter<IdMap> ADAPTER = new ProtoAdapter_IdMap();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_SYB_USER_ID = "";

    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;

    public static final String DEFAULT_HELPER_UID = "";

    /**
     * Tag 1, required: build() throws when it is null, so every decoded entry carries it.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String syb_user_id;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer account_type;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String helper_uid;

    public IdMap(String syb_user_id, Integer account_type, String helper_uid) {
      this(syb_user_id, account_type, helper_uid, ByteString.EMPTY);
    }

    public IdMap(String syb_user_id, Integer account_type, String helper_uid, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.syb_user_id = syb_user_id;
      this.account_type = account_type;
      this.helper_uid = helper_uid;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.syb_user_id = syb_user_id;
      builder.account_type = account_type;
      builder.helper_uid = helper_uid;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof IdMap)) return false;
      IdMap o = (IdMap) other;
      // syb_user_id is compared directly because build() guarantees it is set; the two optional
      // fields use the null-accepting Internal.equals.
      return unknownFields().equals(o.unknownFields())
          && syb_user_id.equals(o.syb_user_id)
          && Internal.equals(account_type, o.account_type)
          && Internal.equals(helper_uid, o.helper_uid);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + syb_user_id.hashCode();
        result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
        result = result * 37 + (helper_uid != null ? helper_uid.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // syb_user_id always comes first, so the leading ", " that replace removes is always there.
      // Null optionals are omitted, e.g. IdMap{syb_user_id=u1, helper_uid=h1}.
      builder.append(", syb_user_id=").append(syb_user_id);
      if (account_type != null) builder.append(", account_type=").append(account_type);
      if (helper_uid != null) builder.append(", helper_uid=").append(helper_uid);
      return builder.replace(0, 2, "IdMap{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<IdMap, Builder> {
      public String syb_user_id;

      public Integer account_type;

      public String helper_uid;

      public Builder() {
      }

      public Builder syb_user_id(String syb_user_id) {
        this.syb_user_id = syb_user_id;
        return this;
      }

      public Builder account_type(Integer account_type) {
        this.account_type = account_type;
        return this;
      }

      public Builder helper_uid(String helper_uid) {
        this.helper_uid = helper_uid;
        return this;
      }

      @Override
      public IdMap build() {
        // A missing syb_user_id throws. The outer decode builds each entry as it reads it, so one
        // such entry fails the whole response.
        if (syb_user_id == null) {
          throw Internal.missingRequiredFields(syb_user_id, "syb_user_id");
        }
        return new IdMap(syb_user_id, account_type, helper_uid, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_IdMap extends ProtoAdapter<IdMap> {
      ProtoAdapter_IdMap() {
        // LENGTH_DELIMITED lets the outer message embed each entry as a length-prefixed tag-3
        // field.
        super(FieldEncoding.LENGTH_DELIMITED, IdMap.class);
      }

      @Override
      public int encodedSize(IdMap value) {
        // Must agree with encode below: null optionals count as zero bytes because encode writes
        // nothing for them.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.syb_user_id)
            + (value.account_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.account_type) : 0)
            + (value.helper_uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.helper_uid) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, IdMap value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.syb_user_id);
        if (value.account_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.account_type);
        if (value.helper_uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.helper_uid);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public IdMap decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.syb_user_id(ProtoAdapter.STRING.decode(reader)); break;
            // account_type is a UINT32 held in an Integer, so large wire values show up as
            // negative ints.
            case 2: builder.account_type(ProtoAdapter.UINT32.decode(reader)); break;
            case 3: builder.helper_uid(ProtoAdapter.STRING.decode(reader)); break;
            default: {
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
      public IdMap redact(IdMap value) {
        // Only unknown fields are dropped; no field here is marked redacted, so all three known
        // fields survive unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
