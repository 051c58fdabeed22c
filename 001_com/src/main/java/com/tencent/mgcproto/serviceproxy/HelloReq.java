package com.tencent.mgcproto.serviceproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class HelloReq extends Message {

  public static final Integer DEFAULT_CUR_TIME = 0;

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer cur_time;

  public HelloReq(Integer cur_time) {
    this.cur_time = cur_time;
  }

  private HelloReq(Builder builder) {
    this(builder.cur_time);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HelloReq)) return false;
    HelloReq o = (HelloReq) other;
    return equals(cur_time, o.cur_time);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (cur_time != null ? cur_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HelloReq> {

    public Integer cur_time;

    public Builder() {
    }

    public Builder(HelloReq message) {
      super(message);
      if (message == null) return;
      this.cur_time = message.cur_time;
    }

    public Builder cur_time(Integer cur_time) {
      this.cur_time = cur_time;
      return this;
    }

    @Override
    public HelloReq build() {
      return new HelloReq(this);
    }
  }
}
