package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

/**
 * close_tcp 1 asks the client to reconnect; hello_time is the heartbeat interval in seconds.
 */
public final class HelloRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final Integer DEFAULT_CLOSE_TCP = 0;
  public static final Integer DEFAULT_HELLO_TIME = 0;

  @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
  public final Integer result;

  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer close_tcp;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer hello_time;

  public HelloRsp(Integer result, Integer close_tcp, Integer hello_time) {
    this.result = result;
    this.close_tcp = close_tcp;
    this.hello_time = hello_time;
  }

  private HelloRsp(Builder builder) {
    this(builder.result, builder.close_tcp, builder.hello_time);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HelloRsp)) return false;
    HelloRsp o = (HelloRsp) other;
    return equals(result, o.result)
        && equals(close_tcp, o.close_tcp)
        && equals(hello_time, o.hello_time);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (close_tcp != null ? close_tcp.hashCode() : 0);
      result = result * 37 + (hello_time != null ? hello_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HelloRsp> {

    public Integer result;
    public Integer close_tcp;
    public Integer hello_time;

    public Builder() {
    }

    public Builder(HelloRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.close_tcp = message.close_tcp;
      this.hello_time = message.hello_time;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder close_tcp(Integer close_tcp) {
      this.close_tcp = close_tcp;
      return this;
    }

    public Builder hello_time(Integer hello_time) {
      this.hello_time = hello_time;
      return this;
    }

    @Override
    public HelloRsp build() {
      checkRequiredFields();
      return new HelloRsp(this);
    }
  }
}
