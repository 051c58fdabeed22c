/*
 * Turns a Wire-encoded response into a ProtocolResult subclass. It creates the result class, then
 * decodes the bytes through the message class's public static ADAPTER. Next it scans the message's
 * public Wire fields for tag 1, the result code, and tag 2, the error message. A missing or
 * nonzero code is copied into the result together with the message and logged. Only code 0 runs
 * the caller's ParserCallback to fill in the business data. The two public entry points differ
 * only in whether tag 2 is read.
 */
package com.tencent.wegame.common.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.WireField;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.utils.ByteStringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okio.ByteString;

public class UnpackProtoHelper {

    /**
     * Fields are matched by Wire tag, not by name, so every response message must put its result
     * code at tag 1 and its error text at tag 2.
     */
    private static final int FIELD_TAG_RESULT = 1;
    private static final int FIELD_TAG_ERRMSG = 2;

    /**
     * Invoked only when the decoded code is 0. The result passed in already holds result 0, so an
     * implementation copies just the payload fields.
     */
    public interface ParserCallback<M extends Message, Result extends ProtocolResult> {
        void doBusinessProcess(M rsp, Result result);
    }

    /**
     * 解析pb回包，但忽略errMsg字段
     */
    public static <M extends Message, Result extends ProtocolResult> Result unpackIgnoringErrMsg(
            final byte[] rspBodyBytes, final Class<M> protocolClass, final Class<Result> protocolResultClass,
            final ParserCallback<M, Result> parserCallback) {
        // With tag 2 skipped, errMsg stays null even when the server reports a failure.
        return unpack(rspBodyBytes, protocolClass, protocolResultClass, parserCallback, true);
    }

    /**
     * 解析pb回包
     */
    public static <M extends Message, Result extends ProtocolResult> Result unpack(
            final byte[] rspBodyBytes, final Class<M> protocolClass, final Class<Result> protocolResultClass,
            final ParserCallback<M, Result> parserCallback) {
        return unpack(rspBodyBytes, protocolClass, protocolResultClass, parserCallback, false);
    }

    /**
     * 将pb二进制解析为对象
     */
    private static <M extends Message> M parseFromPBBytes(final byte[] rspBodyBytes, final Class<M> protocolClass) {
        M rsp = null;
        try {
            // getField finds only a public field, so the message class must expose a public static
            // ADAPTER. Its decode(byte[]) method is then invoked reflectively.
            Field field = protocolClass.getField("ADAPTER"); // 目标类型protocolClass混淆时需要保留"ADAPTER"字段
            Object t = field.get(null);
            Method mt = t.getClass().getMethod("decode", byte[].class);
            rsp = (M) mt.invoke(t, rspBodyBytes); // decode
        } catch (Exception e) {
            // A missing ADAPTER, a missing decode method or a decode error all land here and
            // return null, which unpack treats as a parse failure.
            e.printStackTrace();
            rsp = null;
        }
        return rsp;
    }

    private static <M extends Message, Result extends ProtocolResult> Result unpack(
            final byte[] rspBodyBytes, final Class<M> protocolClass, final Class<Result> protocolResultClass,
            final ParserCallback<M, Result> parserCallback, boolean ignoreErrMsg) {
        Result result = null;
        try {
            // Needs an accessible no-argument constructor. If creation throws, the catch below
            // leaves result null, and the caller receives null.
            result = protocolResultClass.newInstance();
            M rsp = parseFromPBBytes(rspBodyBytes, protocolClass);  // 解析pb回包
            if (rsp != null) {
                boolean needBreakFlag = false;
                boolean errMsgFoundFlag = false;
                Integer rspResult = null;
                String rspErrMsg = null;

                // getFields returns public fields, including inherited ones. The WireField check
                // skips any that are not Wire message fields.
                for (Field field : protocolClass.getFields()) {
                    WireField wireField = field.getAnnotation(WireField.class);
                    if (wireField != null) {
                        int tag = wireField.tag();
                        if (tag == FIELD_TAG_RESULT) { // 查找并解析result字段
                            // Set as soon as the tag 1 field exists, even when its value is null
                            // because the field was absent. So an absent code still ends the
                            // search.
                            needBreakFlag = true;
                            if (field.get(rsp) instanceof Integer) {
                                rspResult = (Integer) field.get(rsp);
                                needBreakFlag = true;
                            }
                        } else if (!ignoreErrMsg && tag == FIELD_TAG_ERRMSG) { // 查找并解析errmsg
                            // Marks that the tag 2 field exists, whatever its value; a null value
                            // leaves rspErrMsg null.
                            errMsgFoundFlag = true;
                            if (field.get(rsp) instanceof ByteString) {
                                // The message field may be declared as bytes or as a string; bytes
                                // are decoded as UTF-8.
                                rspErrMsg = ByteStringUtils.safeDecodeUtf8((ByteString) field.get(rsp));
                                errMsgFoundFlag = true;
                            } else if (field.get(rsp) instanceof String) {
                                rspErrMsg = (String) field.get(rsp);
                                errMsgFoundFlag = true;
                            }
                        }

                        // result字段已找到，且errmsg已找到或被忽略时结束查找
                        if (needBreakFlag && (ignoreErrMsg || errMsgFoundFlag)) {
                            break;
                        }
                    }
                }

                // No usable code: the result is UNKNOWN (-1) and carries any message found, and
                // the callback is never invoked.
                if (rspResult == null) {
                    result.result = ProtocolResult.RESULT_CODE_UNKNOWN;
                    result.errMsg = rspErrMsg;
                    TLog.e(protocolClass.getSimpleName(), "WireHelper.wire().parseFrom failed:result=null");
                    return result;
                } else {
                    result.result = rspResult;
                }

                // Example: code 5 copies the message, logs it and skips the callback. Code 0 runs
                // the callback and does not copy the message, even when one was sent.
                if (result.result != ProtocolResult.RESULT_CODE_SUCCESS) {
                    result.errMsg = rspErrMsg;
                    TLog.e(protocolClass.getSimpleName(), "WireHelper.wire().parseFrom:result=" + result.result
                            + " errMsg=" + result.errMsg);
                } else if (parserCallback != null) {
                    parserCallback.doBusinessProcess(rsp, result);
                }

                TLog.d(protocolClass.getSimpleName(), result.toString());
            } else {
                TLog.e(protocolClass.getSimpleName(), "WireHelper.wire().parseFrom failed:rsp=null");
                // Decoding failed, so the result is marked UNKNOWN and errMsg stays null.
                result.result = ProtocolResult.RESULT_CODE_UNKNOWN;
            }
        } catch (Throwable throwable) {
            // Anything thrown, including from the callback, is only logged. The caller then gets
            // null if construction failed, otherwise the result marked UNKNOWN.
            TLog.printStackTrace(throwable);
            if (result != null) {
                result.result = ProtocolResult.RESULT_CODE_UNKNOWN;
            }
        }

        return result;
    }
}
