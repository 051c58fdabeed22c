package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class QTLoginReq extends Message {

  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
  public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;
  public static final ByteString DEFAULT_QT_TOKEN = ByteString.EMPTY;
  public static final ByteString DEFAULT_MACHINE_CODE = ByteString.EMPTY;

  @ProtoField(tag = 1, type = Datatype.BYTES)
  public final ByteString uuid;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString openid;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString qt_token;

  @ProtoField(tag = 4, type = Datatype.BYTES)
  public final ByteString machine_code;

  public QTLoginReq(ByteString uuid, ByteString openid, ByteString qt_token, ByteString machine_code) {
    this.uuid = uuid;
    this.openid = openid;
    this.qt_token = qt_token;
    this.machine_code = machine_code;
  }

  private QTLoginReq(Builder builder) {
    this(builder.uuid, builder.openid, builder.qt_token, builder.machine_code);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QTLoginReq)) return false;
    QTLoginReq o = (QTLoginReq) other;
    return equals(uuid, o.uuid)
        && equals(openid, o.openid)
        && equals(qt_token, o.qt_token)
        && equals(machine_code, o.machine_code);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (openid != null ? openid.hashCode() : 0);
      result = result * 37 + (qt_token != null ? qt_token.hashCode() : 0);
      result = result * 37 + (machine_code != null ? machine_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<QTLoginReq> {

    public ByteString uuid;
    public ByteString openid;
    public ByteString qt_token;
    public ByteString machine_code;

    public Builder() {
    }

    public Builder(QTLoginReq message) {
      super(message);
      if (message == null) return;
      this.uuid = message.uuid;
      this.openid = message.openid;
      this.qt_token = message.qt_token;
      this.machine_code = message.machine_code;
    }

    public Builder uuid(ByteString uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder openid(ByteString openid) {
      this.openid = openid;
      return this;
    }

    public Builder qt_token(ByteString qt_token) {
      this.qt_token = qt_token;
      return this;
    }

    public Builder machine_code(ByteString machine_code) {
      this.machine_code = machine_code;
      return this;
    }

    @Override
    public QTLoginReq build() {
      return new QTLoginReq(this);
    }
  }
}
