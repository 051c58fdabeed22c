/*
 * Holds one key/value pair of optional strings as an immutable protocol-buffer message, with the
 * key at field tag 1 and the value at tag 2. Messages are built through the nested Builder or read
 * from bytes by the adapter in ADAPTER, which also writes them back out. Tags the adapter does not
 * know are kept as unknown fields, carried through newBuilder and build, and written again on
 * encode. Because equals and hashCode include those unknown fields, two messages with the same key
 * and value but different extra data are not equal.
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

public final class ValueItem extends Message<ValueItem, ValueItem.Builder> {
  /**
   * Shared adapter that the Message base class is given in the constructor and uses for
   * serialization; it is declared before any instance can exist.
   */
  public static final ProtoAdapter<ValueItem> ADAPTER = new ProtoAdapter_ValueItem();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_KEY = "";

  public static final String DEFAULT_VALUE = "";

  /**
   * key
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String key;

  /**
   * value
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  /**
   * Creates a message with no unknown fields.
   */
  public ValueItem(String key, String value) {
    this(key, value, ByteString.EMPTY);
  }

  public ValueItem(String key, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    // Copies both fields and the unknown fields, so calling build() on an unchanged builder gives
    // a message equal to this one.
    Builder builder = new Builder();
    builder.key = key;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ValueItem)) return false;
    ValueItem o = (ValueItem) other;
    // Internal.equals treats two null fields as equal, so an unset key matches another unset key.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(key, o.key)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that really is 0 is recomputed on each call. It is built as ((unknown * 37) + keyHash) * 37
    // + valueHash, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (key != null) builder.append(", key=").append(key);
    if (value != null) builder.append(", value=").append(value);
    // Each set field adds a leading ", ", and replace(0, 2, ...) swaps the first one for
    // "ValueItem{". For example, key "a" with a null value gives ", key=a" and then
    // "ValueItem{key=a}"; with both fields null the empty buffer becomes "ValueItem{}".
    return builder.replace(0, 2, "ValueItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ValueItem, Builder> {
    public String key;

    public String value;

    public Builder() {
    }

    /**
     * key
     */
    public Builder key(String key) {
      this.key = key;
      return this;
    }

    /**
     * value
     */
    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public ValueItem build() {
      // Adds any unknown fields collected during decode or copied in by newBuilder.
      return new ValueItem(key, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ValueItem extends ProtoAdapter<ValueItem> {
    ProtoAdapter_ValueItem() {
      // LENGTH_DELIMITED because the message is written as a length-prefixed byte field when
      // nested in another message.
      super(FieldEncoding.LENGTH_DELIMITED, ValueItem.class);
    }

    @Override
    public int encodedSize(ValueItem value) {
      // Must match what encode writes byte for byte: a null field takes no space, and unknown
      // fields add their raw size.
      return (value.key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.key) : 0)
          + (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.value) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ValueItem value) throws IOException {
      // Null fields are left off the wire, and unknown fields are appended raw after the known
      // ones.
      if (value.key != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
      if (value.value != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ValueItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage; nextTag returns -1 once the
      // message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter overwrites the earlier value, so the last
          // one wins.
          case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are stored with their wire encoding so that re-encoding writes them
            // back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ValueItem redact(ValueItem value) {
      // Only the unknown fields are dropped; key and value are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
