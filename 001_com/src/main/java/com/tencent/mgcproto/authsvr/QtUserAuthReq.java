/*
 * Protobuf message carrying a uuid string, a qt_access_token held as raw bytes and an optional
 * uint32 clientip. Callers fill the nested Builder through chained setters. build() checks the
 * REQUIRED fields, then hands the builder to the private constructor, which delegates to the
 * public one. equals compares all three fields. hashCode combines them once and caches the value
 * in the inherited hashCode field.
 */
package com.tencent.mgcproto.authsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

import static com.squareup.wire1.Message.Datatype.BYTES;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class QtUserAuthReq extends Message {

  public static final String DEFAULT_UUID = "";
  public static final ByteString DEFAULT_QT_ACCESS_TOKEN = ByteString.EMPTY;
  public static final Integer DEFAULT_CLIENTIP = 0;

  @ProtoField(tag = 1, type = STRING, label = REQUIRED)
  public final String uuid;

  @ProtoField(tag = 2, type = BYTES, label = REQUIRED)
  public final ByteString qt_access_token;

  /**
   * clientip is a uint32 on the wire but a signed Integer here, so values of 2^31 and above read
   * as negative: 4294967295, for example, appears as -1.
   */
  @ProtoField(tag = 3, type = UINT32)
  public final Integer clientip;

  public QtUserAuthReq(String uuid, ByteString qt_access_token, Integer clientip) {
    this.uuid = uuid;
    this.qt_access_token = qt_access_token;
    this.clientip = clientip;
  }

  private QtUserAuthReq(Builder builder) {
    this(builder.uuid, builder.qt_access_token, builder.clientip);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QtUserAuthReq)) return false;
    QtUserAuthReq o = (QtUserAuthReq) other;
    return equals(uuid, o.uuid)
        && equals(qt_access_token, o.qt_access_token)
        && equals(clientip, o.clientip);
  }

  @Override
  public int hashCode() {
    // A cached 0 means the hash is not yet computed, so a message whose fields hash to exactly 0,
    // such as one with all three fields null, recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = uuid != null ? uuid.hashCode() : 0;
      result = result * 37 + (qt_access_token != null ? qt_access_token.hashCode() : 0);
      result = result * 37 + (clientip != null ? clientip.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<QtUserAuthReq> {

    public String uuid;
    public ByteString qt_access_token;
    public Integer clientip;

    public Builder() {
    }

    public Builder(QtUserAuthReq message) {
      super(message);
      if (message == null) return;
      this.uuid = message.uuid;
      this.qt_access_token = message.qt_access_token;
      this.clientip = message.clientip;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder qt_access_token(ByteString qt_access_token) {
      this.qt_access_token = qt_access_token;
      return this;
    }

    public Builder clientip(Integer clientip) {
      this.clientip = clientip;
      return this;
    }

    @Override
    public QtUserAuthReq build() {
      // uuid and qt_access_token are the two REQUIRED fields this check concerns; clientip may
      // stay null.
      checkRequiredFields();
      return new QtUserAuthReq(this);
    }
  }
}
