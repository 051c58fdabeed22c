/*
 * Defines an immutable protobuf message, built on the Wire library, that holds ten nullable or
 * repeated fields under tags 1 to 10: a byte string, several strings, three uint32 numbers and a
 * repeated list of ValueItem entries. Instances come from Builder.build(), or from
 * ProtoAdapter_ReportData.decode, which fills a Builder tag by tag and then calls build(). The
 * single shared ADAPTER sizes, writes, reads and redacts messages, and encodedSize must agree
 * field for field with encode. Unknown tags read during decoding are kept and written back out
 * after the known fields.
 */
package com.tencent.wegame.user.protocol.report;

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

public final class ReportData extends Message<ReportData, ReportData.Builder> {
  /**
   * One adapter instance serves every message. The constructor passes it to the superclass, and
   * ReportDataReq's adapter reaches this class through it.
   */
  public static final ProtoAdapter<ReportData> ADAPTER = new ProtoAdapter_ReportData();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor, Builder and decoder never apply any of the DEFAULT_ constants. A field
   * missing from the input stays null.
   */
  public static final ByteString DEFAULT_UID = ByteString.EMPTY;

  public static final String DEFAULT_ACTION = "";

  public static final String DEFAULT_SUB_ACTION = "";

  public static final Integer DEFAULT_PLAT_TYPE = 0;

  public static final String DEFAULT_DEVICE_TYPE = "";

  public static final String DEFAULT_IP = "";

  public static final Integer DEFAULT_NET_TYPE = 0;

  public static final Integer DEFAULT_REPORT_TIME = 0;

  public static final String DEFAULT_VERSION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String action;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sub_action;

  /**
   * UINT32 values are held in a signed Integer, so a wire value above 2147483647 appears here as a
   * negative number. The same holds for net_type and report_time.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer plat_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_type;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ip;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer net_type;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer report_time;

  /**
   * Each tag-9 record on the wire becomes one element. equals, hashCode and toString call methods
   * on this list without a null check, so they rely on it being non-null.
   */
  @WireField(
      tag = 9,
      adapter = "com.tencent.wegame.user.protocol.report.ValueItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ValueItem> item_list;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  /**
   * Builds a message with no unknown fields by passing ByteString.EMPTY to the full constructor.
   */
  public ReportData(ByteString uid, String action, String sub_action, Integer plat_type, String device_type, String ip, Integer net_type, Integer report_time, List<ValueItem> item_list, String version) {
    this(uid, action, sub_action, plat_type, device_type, ip, net_type, report_time, item_list, version, ByteString.EMPTY);
  }

  public ReportData(ByteString uid, String action, String sub_action, Integer plat_type, String device_type, String ip, Integer net_type, Integer report_time, List<ValueItem> item_list, String version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.action = action;
    this.sub_action = sub_action;
    this.plat_type = plat_type;
    this.device_type = device_type;
    this.ip = ip;
    this.net_type = net_type;
    this.report_time = report_time;
    this.item_list = Internal.immutableCopyOf("item_list", item_list);
    this.version = version;
  }

  /**
   * Returns a Builder seeded with every field and with the unknown fields. Editing it and calling
   * build() therefore yields a message that still re-encodes any tags this class does not know.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.action = action;
    builder.sub_action = sub_action;
    builder.plat_type = plat_type;
    builder.device_type = device_type;
    builder.ip = ip;
    builder.net_type = net_type;
    builder.report_time = report_time;
    builder.item_list = Internal.copyOf("item_list", item_list);
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportData)) return false;
    ReportData o = (ReportData) other;
    // Unknown fields take part in equality. Two messages with the same known fields but different
    // preserved unknown tags compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(action, o.action)
        && Internal.equals(sub_action, o.sub_action)
        && Internal.equals(plat_type, o.plat_type)
        && Internal.equals(device_type, o.device_type)
        && Internal.equals(ip, o.ip)
        && Internal.equals(net_type, o.net_type)
        && Internal.equals(report_time, o.report_time)
        && item_list.equals(o.item_list)
        && Internal.equals(version, o.version);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, and 0 doubles as "not
    // computed", so a message whose hash really is 0 is recomputed on every call. Each step
    // multiplies by 37 and adds the next field's hash, with null counting as 0. Starting from
    // unknown-field hash h, with uid null and action set, the value goes h, then h*37, then
    // h*37*37 + action.hashCode().
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (sub_action != null ? sub_action.hashCode() : 0);
      result = result * 37 + (plat_type != null ? plat_type.hashCode() : 0);
      result = result * 37 + (device_type != null ? device_type.hashCode() : 0);
      result = result * 37 + (ip != null ? ip.hashCode() : 0);
      result = result * 37 + (net_type != null ? net_type.hashCode() : 0);
      result = result * 37 + (report_time != null ? report_time.hashCode() : 0);
      result = result * 37 + item_list.hashCode();
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field is appended with a leading ", ", and replace(0, 2, ...) then swaps the first
    // separator for the class prefix. With only action "x" set, ", action=x" becomes
    // "ReportData{action=x}". With nothing set, replace clamps to the empty buffer and gives
    // "ReportData{}". An empty item_list is skipped just like a null field.
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (action != null) builder.append(", action=").append(action);
    if (sub_action != null) builder.append(", sub_action=").append(sub_action);
    if (plat_type != null) builder.append(", plat_type=").append(plat_type);
    if (device_type != null) builder.append(", device_type=").append(device_type);
    if (ip != null) builder.append(", ip=").append(ip);
    if (net_type != null) builder.append(", net_type=").append(net_type);
    if (report_time != null) builder.append(", report_time=").append(report_time);
    if (!item_list.isEmpty()) builder.append(", item_list=").append(item_list);
    if (version != null) builder.append(", version=").append(version);
    return builder.replace(0, 2, "ReportData{").append('}').toString();
  }

  /**
   * Mutable builder whose public fields can be set directly or through the chained setters.
   * build() passes them unchanged to the full constructor, so unset fields stay null.
   */
  public static final class Builder extends Message.Builder<ReportData, Builder> {
    public ByteString uid;

    public String action;

    public String sub_action;

    public Integer plat_type;

    public String device_type;

    public String ip;

    public Integer net_type;

    public Integer report_time;

    public List<ValueItem> item_list;

    public String version;

    public Builder() {
      // item_list starts as an empty mutable list because decode appends tag-9 elements to it
      // directly with add().
      item_list = Internal.newMutableList();
    }

    public Builder uid(ByteString uid) {
      this.uid = uid;
      return this;
    }

    public Builder action(String action) {
      this.action = action;
      return this;
    }

    public Builder sub_action(String sub_action) {
      this.sub_action = sub_action;
      return this;
    }

    public Builder plat_type(Integer plat_type) {
      this.plat_type = plat_type;
      return this;
    }

    public Builder device_type(String device_type) {
      this.device_type = device_type;
      return this;
    }

    public Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    public Builder net_type(Integer net_type) {
      this.net_type = net_type;
      return this;
    }

    public Builder report_time(Integer report_time) {
      this.report_time = report_time;
      return this;
    }

    /**
     * Rejects a list holding null elements up front, then stores the caller's own list object.
     * Changes the caller makes to that list before build() are therefore picked up.
     */
    public Builder item_list(List<ValueItem> item_list) {
      Internal.checkElementsNotNull(item_list);
      this.item_list = item_list;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    @Override
    public ReportData build() {
      // buildUnknownFields gathers what addUnknownField and addUnknownFields stored, so unknown
      // tags seen while decoding end up in the built message.
      return new ReportData(uid, action, sub_action, plat_type, device_type, ip, net_type, report_time, item_list, version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReportData extends ProtoAdapter<ReportData> {
    ProtoAdapter_ReportData() {
      // Registered as length-delimited, the encoding used when this message is nested in another
      // one, as ReportDataReq does at its tag 1.
      super(FieldEncoding.LENGTH_DELIMITED, ReportData.class);
    }

    @Override
    public int encodedSize(ReportData value) {
      // Must equal the byte count that encode writes. Each non-null field costs its tag plus its
      // value, the repeated adapter adds one tagged record per list element (nothing for an empty
      // list), and unknown fields count at their stored raw size.
      return (value.uid != null ? ProtoAdapter.BYTES.encodedSizeWithTag(1, value.uid) : 0)
          + (value.action != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.action) : 0)
          + (value.sub_action != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sub_action) : 0)
          + (value.plat_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.plat_type) : 0)
          + (value.device_type != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.device_type) : 0)
          + (value.ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.ip) : 0)
          + (value.net_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.net_type) : 0)
          + (value.report_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.report_time) : 0)
          + ValueItem.ADAPTER.asRepeated().encodedSizeWithTag(9, value.item_list)
          + (value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.version) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReportData value) throws IOException {
      // Fields are written in tag order, and null fields are left out entirely rather than written
      // as a default value.
      if (value.uid != null) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.uid);
      if (value.action != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.action);
      if (value.sub_action != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sub_action);
      if (value.plat_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.plat_type);
      if (value.device_type != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.device_type);
      if (value.ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ip);
      if (value.net_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.net_type);
      if (value.report_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.report_time);
      ValueItem.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.item_list);
      if (value.version != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.version);
      // Unknown fields kept from decoding are appended raw after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReportData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage after the loop. nextTag
      // returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.BYTES.decode(reader)); break;
          case 2: builder.action(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.sub_action(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.plat_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.device_type(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.ip(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.net_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.report_time(ProtoAdapter.UINT32.decode(reader)); break;
          // Each tag-9 record is decoded and appended, so list order follows wire order. For the
          // single-valued tags, a repeated tag overwrites the earlier value, leaving the last one
          // read.
          case 9: builder.item_list.add(ValueItem.ADAPTER.decode(reader)); break;
          case 10: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the encoding peeked from its wire type and stored
            // on the builder, so re-encoding the built message reproduces it.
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
    public ReportData redact(ReportData value) {
      // Each list element is passed through ValueItem's adapter for redaction and the unknown
      // fields are dropped. The string, byte and number fields carry over as they are.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.item_list, ValueItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
