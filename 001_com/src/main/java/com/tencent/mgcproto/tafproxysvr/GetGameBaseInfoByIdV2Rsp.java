package com.tencent.mgcproto.tafproxysvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetGameBaseInfoByIdV2Rsp extends Message {

  public static final ErrCode DEFAULT_RESULT = ErrCode.ERR_CODE_OK;

  @ProtoField(tag = 1, type = Datatype.ENUM, label = Label.REQUIRED)
  public final ErrCode result;

  @ProtoField(tag = 2)
  public final TUniGameBaseInfoV2 gameinfo;

  public GetGameBaseInfoByIdV2Rsp(ErrCode result, TUniGameBaseInfoV2 gameinfo) {
    this.result = result;
    this.gameinfo = gameinfo;
  }

  private GetGameBaseInfoByIdV2Rsp(Builder builder) {
    this(builder.result, builder.gameinfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGameBaseInfoByIdV2Rsp)) return false;
    GetGameBaseInfoByIdV2Rsp o = (GetGameBaseInfoByIdV2Rsp) other;
    return equals(result, o.result)
        && equals(gameinfo, o.gameinfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (gameinfo != null ? gameinfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetGameBaseInfoByIdV2Rsp> {

    public ErrCode result;
    public TUniGameBaseInfoV2 gameinfo;

    public Builder() {
    }

    public Builder(GetGameBaseInfoByIdV2Rsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.gameinfo = message.gameinfo;
    }

    public Builder result(ErrCode result) {
      this.result = result;
      return this;
    }

    public Builder gameinfo(TUniGameBaseInfoV2 gameinfo) {
      this.gameinfo = gameinfo;
      return this;
    }

    @Override
    public GetGameBaseInfoByIdV2Rsp build() {
      checkRequiredFields();
      return new GetGameBaseInfoByIdV2Rsp(this);
    }
  }
}
