/*
 * Holds an immutable response message made of an int result, a text field, a boolean flag, a
 * nested ChannelConf and two repeated string lists, and converts it to and from the protobuf wire
 * format through the Wire library. The nested adapter reads tags into a Builder, whose build()
 * calls the full constructor. Encoding writes the same fields in tag order and then appends any
 * unknown fields kept from decoding. Null scalar fields are left out of the output. The hash is
 * computed once and cached in the inherited hashCode field.
 */
package com.tencent.protocol.base_config_svr_protos;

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

public final class StartRsp extends Message<StartRsp, StartRsp.Builder> {
  public static final ProtoAdapter<StartRsp> ADAPTER = new ProtoAdapter_StartRsp();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults that callers can use for absent optional fields; neither the constructor nor the
   * adapter applies them, so an unset field stays null.
   */
  public static final Integer DEFAULT_RESULT = 0;

  public static final String DEFAULT_ERR_MSG = "";

  public static final Boolean DEFAULT_BEING_REVIEWED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer result;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_msg;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean being_reviewed;

  @WireField(
      tag = 4,
      adapter = "base_config_svr_protos.ChannelConf#ADAPTER"
  )
  public final ChannelConf channel_conf;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> show_game_download_apks;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> pic_size_suffix;

  /**
   * Passes an empty unknown-field set, so a message built this way re-encodes only its six known
   * fields.
   */
  public StartRsp(Integer result, String err_msg, Boolean being_reviewed, ChannelConf channel_conf,
      List<String> show_game_download_apks, List<String> pic_size_suffix) {
    this(result, err_msg, being_reviewed, channel_conf, show_game_download_apks, pic_size_suffix, ByteString.EMPTY);
  }

  public StartRsp(Integer result, String err_msg, Boolean being_reviewed, ChannelConf channel_conf,
      List<String> show_game_download_apks, List<String> pic_size_suffix, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result = result;
    this.err_msg = err_msg;
    this.being_reviewed = being_reviewed;
    this.channel_conf = channel_conf;
    // Both lists are copied into immutable lists, so later changes to the caller's or a Builder's
    // list do not reach this message.
    this.show_game_download_apks = Internal.immutableCopyOf("show_game_download_apks", show_game_download_apks);
    this.pic_size_suffix = Internal.immutableCopyOf("pic_size_suffix", pic_size_suffix);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.err_msg = err_msg;
    builder.being_reviewed = being_reviewed;
    builder.channel_conf = channel_conf;
    // Mutable copies let a caller add to the lists on the builder without touching this message.
    builder.show_game_download_apks = Internal.copyOf("show_game_download_apks", show_game_download_apks);
    builder.pic_size_suffix = Internal.copyOf("pic_size_suffix", pic_size_suffix);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StartRsp)) return false;
    StartRsp o = (StartRsp) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unknown tags from decoding are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(result, o.result)
        && Internal.equals(err_msg, o.err_msg)
        && Internal.equals(being_reviewed, o.being_reviewed)
        && Internal.equals(channel_conf, o.channel_conf)
        && show_game_download_apks.equals(o.show_game_download_apks)
        && pic_size_suffix.equals(o.pic_size_suffix);
  }

  @Override
  public int hashCode() {
    // hashCode is an inherited cache where 0 means not yet computed; a message whose real hash is
    // 0 is recomputed on each call but gives the same answer.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // this.result is the message field; the local variable named result shadows it here.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
      result = result * 37 + (being_reviewed != null ? being_reviewed.hashCode() : 0);
      result = result * 37 + (channel_conf != null ? channel_conf.hashCode() : 0);
      result = result * 37 + show_game_download_apks.hashCode();
      result = result * 37 + pic_size_suffix.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result != null) builder.append(", result=").append(result);
    if (err_msg != null) builder.append(", err_msg=").append(err_msg);
    if (being_reviewed != null) builder.append(", being_reviewed=").append(being_reviewed);
    if (channel_conf != null) builder.append(", channel_conf=").append(channel_conf);
    if (!show_game_download_apks.isEmpty()) builder.append(", show_game_download_apks=").append(show_game_download_apks);
    if (!pic_size_suffix.isEmpty()) builder.append(", pic_size_suffix=").append(pic_size_suffix);
    // Each part starts with a comma and a space, so replacing the first two characters gives e.g.
    // StartRsp{result=0, err_msg=ok}; if every field is null or empty, the buffer is empty and the
    // output is StartRsp{}.
    return builder.replace(0, 2, "StartRsp{").append('}').toString();
  }

  private static final class ProtoAdapter_StartRsp extends ProtoAdapter<StartRsp> {
    ProtoAdapter_StartRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, StartRsp.class);
    }

    @Override
    public int encodedSize(StartRsp value) {
      // The total must match what encode writes, since it sets the length prefix when this message
      // is embedded; an empty list adds zero and unknown fields add their raw byte count.
      return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
          + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_msg) : 0)
          + (value.being_reviewed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.being_reviewed) : 0)
          + (value.channel_conf != null ? ChannelConf.ADAPTER.encodedSizeWithTag(4, value.channel_conf) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.show_game_download_apks)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.pic_size_suffix)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StartRsp value) throws IOException {
      if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
      if (value.err_msg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_msg);
      if (value.being_reviewed != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.being_reviewed);
      if (value.channel_conf != null) ChannelConf.ADAPTER.encodeWithTag(writer, 4, value.channel_conf);
      // Each list element is written as its own tag-5 or tag-6 field, so an empty list writes
      // nothing.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.show_game_download_apks);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.pic_size_suffix);
      // Unknown fields kept from decoding go after the known ones, so they survive a decode and
      // re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StartRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated scalar tag overwrites the earlier value through the setter, so the last one
          // read wins.
          case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.err_msg(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.being_reviewed(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.channel_conf(ChannelConf.ADAPTER.decode(reader)); break;
          // List tags append instead, so two tag-5 entries decode to a two-element list in the
          // order read.
          case 5: builder.show_game_download_apks.add(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.pic_size_suffix.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognized tag is read by its wire encoding and stored as an unknown field
            // instead of being dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be handed back here to close the same message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public StartRsp redact(StartRsp value) {
      Builder builder = value.newBuilder();
      // Only the nested message goes through its own redaction; scalars and lists are kept as they
      // are, and unknown fields are dropped.
      if (builder.channel_conf != null) builder.channel_conf = ChannelConf.ADAPTER.redact(builder.channel_conf);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder filled by decode or by callers before build(); its lists start as empty mutable
   * lists so decode can append to them directly.
   */
  public static final class Builder extends Message.Builder<StartRsp, Builder> {
    public Integer result;

    public String err_msg;

    public Boolean being_reviewed;

    public ChannelConf channel_conf;

    public List<String> show_game_download_apks;

    public List<String> pic_size_suffix;

    public Builder() {
      show_game_download_apks = Internal.newMutableList();
      pic_size_suffix = Internal.newMutableList();
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder err_msg(String err_msg) {
      this.err_msg = err_msg;
      return this;
    }

    public Builder being_reviewed(Boolean being_reviewed) {
      this.being_reviewed = being_reviewed;
      return this;
    }

    public Builder channel_conf(ChannelConf channel_conf) {
      this.channel_conf = channel_conf;
      return this;
    }

    public Builder show_game_download_apks(List<String> show_game_download_apks) {
      // Rejects a list with null elements but keeps the given list itself, so changes to it before
      // build() still show up; build() then copies it.
      Internal.checkElementsNotNull(show_game_download_apks);
      this.show_game_download_apks = show_game_download_apks;
      return this;
    }

    public Builder pic_size_suffix(List<String> pic_size_suffix) {
      Internal.checkElementsNotNull(pic_size_suffix);
      this.pic_size_suffix = pic_size_suffix;
      return this;
    }

    @Override
    public StartRsp build() {
      // buildUnknownFields collects whatever was added through addUnknownField or
      // addUnknownFields.
      return new StartRsp(result, err_msg, being_reviewed, channel_conf, show_game_download_apks, pic_size_suffix, super.buildUnknownFields());
    }
  }
}
