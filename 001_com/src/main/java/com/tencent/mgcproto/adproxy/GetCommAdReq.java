package com.tencent.mgcproto.adproxy;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * type selects the ad position; client_type is a ClientType value.
 */
public final class GetCommAdReq extends Message {

  public static final Integer DEFAULT_CLIENT_TYPE = 0;
  public static final ByteString DEFAULT_UUID = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAME_ID = ByteString.EMPTY;
  public static final Integer DEFAULT_TYPE = 0;

  @ProtoField(tag = 1, type = Datatype.UINT32)
  public final Integer client_type;

  @ProtoField(tag = 2, type = Datatype.BYTES)
  public final ByteString uuid;

  @ProtoField(tag = 3, type = Datatype.BYTES)
  public final ByteString game_id;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer type;

  public GetCommAdReq(Integer client_type, ByteString uuid, ByteString game_id, Integer type) {
    this.client_type = client_type;
    this.uuid = uuid;
    this.game_id = game_id;
    this.type = type;
  }

  private GetCommAdReq(Builder builder) {
    this(builder.client_type, builder.uuid, builder.game_id, builder.type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCommAdReq)) return false;
    GetCommAdReq o = (GetCommAdReq) other;
    return equals(client_type, o.client_type)
        && equals(uuid, o.uuid)
        && equals(game_id, o.game_id)
        && equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetCommAdReq> {

    public Integer client_type;
    public ByteString uuid;
    public ByteString game_id;
    public Integer type;

    public Builder() {
    }

    public Builder(GetCommAdReq message) {
      super(message);
      if (message == null) return;
      this.client_type = message.client_type;
      this.uuid = message.uuid;
      this.game_id = message.game_id;
      this.type = message.type;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    public Builder uuid(ByteString uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder game_id(ByteString game_id) {
      this.game_id = game_id;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    @Override
    public GetCommAdReq build() {
      return new GetCommAdReq(this);
    }
  }
}
