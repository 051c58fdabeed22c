/*
 * Protobuf request with a single optional uint32 client_type, created through its Builder or the
 * public constructor. equals and hashCode depend on that one field alone, and the hash is cached
 * in the inherited hashCode field.
 */
package com.tencent.mgcproto.authsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.UINT32;

public final class ServiceProxyListReq extends Message {

  public static final Integer DEFAULT_CLIENT_TYPE = 0;

  @ProtoField(tag = 1, type = UINT32)
  public final Integer client_type;

  public ServiceProxyListReq(Integer client_type) {
    this.client_type = client_type;
  }

  private ServiceProxyListReq(Builder builder) {
    this(builder.client_type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServiceProxyListReq)) return false;
    ServiceProxyListReq o = (ServiceProxyListReq) other;
    return equals(client_type, o.client_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is just client_type's Integer hash, so client_type 0 and a null client_type both
      // yield 0, which is also the not-cached marker and forces recomputation on each call.
      result = client_type != null ? client_type.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ServiceProxyListReq> {

    public Integer client_type;

    public Builder() {
    }

    public Builder(ServiceProxyListReq message) {
      super(message);
      if (message == null) return;
      this.client_type = message.client_type;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    @Override
    public ServiceProxyListReq build() {
      // There is no checkRequiredFields call here because no field of this message is labelled
      // REQUIRED.
      return new ServiceProxyListReq(this);
    }
  }
}
