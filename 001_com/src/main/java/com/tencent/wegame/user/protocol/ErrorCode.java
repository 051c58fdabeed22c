/*
 * Enumerates the numeric result codes of the user protocol, pairing each constant with the integer
 * that ADAPTER encodes via getValue and that fromValue turns back into a constant.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ErrorCode implements WireEnum {
  /**
   * Success is 0; the failure codes run consecutively from 10001 to 10016, so fromValue must gain
   * a case whenever a constant is added.
   */
  ErrorCode_Success(0),
  ErrorCode_InnerTimeOut(10001),
  ErrorCode_InnerError(10002),
  ErrorCode_UnknowAccount(10003),
  ErrorCode_Fail(10004),
  ErrorCode_DataUnChange(10005),
  ErrorCode_Nodata(10006),
  ErrorCode_AlreadyBind(10007),
  ErrorCode_IllegalParams(10008),
  ErrorCode_VerifyCode_TooOften(10009),
  ErrorCode_VerifyCode_Invalid(10010),
  ErrorCode_VerifyCode_Expire(10011),
  ErrorCode_VerifyCode_checkfail(10012),
  ErrorCode_VerifyCode_Sendfail(10013),
  ErrorCode_VerifyCode_DailyLimit(10014),
  ErrorCode_VerifyCode_StillOld(10015),
  ErrorCode_VerifyCode_PhoneUsed(10016);

  /**
   * Static adapter built from this class for Wire encoding and decoding.
   */
  public static final ProtoAdapter<ErrorCode> ADAPTER = ProtoAdapter.newEnumAdapter(ErrorCode.class);

  private final int value;

  private ErrorCode(int value) {
    this.value = value;
  }

  /**
   * Switch over the exact wire numbers; anything outside the table, such as 10017, 1 or a negative
   * value, returns null, so callers must check for null before using the result.
   */
  public static ErrorCode fromValue(int value) {
    switch (value) {
      case 0: return ErrorCode_Success;
      case 10001: return ErrorCode_InnerTimeOut;
      case 10002: return ErrorCode_InnerError;
      case 10003: return ErrorCode_UnknowAccount;
      case 10004: return ErrorCode_Fail;
      case 10005: return ErrorCode_DataUnChange;
      case 10006: return ErrorCode_Nodata;
      case 10007: return ErrorCode_AlreadyBind;
      case 10008: return ErrorCode_IllegalParams;
      case 10009: return ErrorCode_VerifyCode_TooOften;
      case 10010: return ErrorCode_VerifyCode_Invalid;
      case 10011: return ErrorCode_VerifyCode_Expire;
      case 10012: return ErrorCode_VerifyCode_checkfail;
      case 10013: return ErrorCode_VerifyCode_Sendfail;
      case 10014: return ErrorCode_VerifyCode_DailyLimit;
      case 10015: return ErrorCode_VerifyCode_StillOld;
      case 10016: return ErrorCode_VerifyCode_PhoneUsed;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
