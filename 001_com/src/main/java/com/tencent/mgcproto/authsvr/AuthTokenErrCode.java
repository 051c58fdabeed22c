package com.tencent.mgcproto.authsvr;

import com.squareup.wire1.ProtoEnum;

public enum AuthTokenErrCode implements ProtoEnum {
  AuthTokenErrCode_Success(0),
  AuthTokenErrCode_UnknowAccount(1),
  AuthTokenErrCode_QQAuthFail(2),
  AuthTokenErrCode_UuidFail(3),
  AuthTokenErrCode_InnerTimeOut(4),
  AuthTokenErrCode_InnerError(5);

  private final int value;

  private AuthTokenErrCode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
