/*
 * Base class for Jce requests. A subclass supplies the request struct and the response class.
 * getBody encodes the struct as UTF-8 Jce bytes, and parseResponse decodes the reply bytes into
 * that class before handing the result to fillResponse.
 */
package com.tencent.component.protocol;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.component.net.http.AsyncHttpResult;
import com.tencent.component.utils.log.LogUtil;

public abstract class JceProtocolRequest extends ProtocolRequest {

    /**
     * 编码jce请求包
     */
    public static byte[] encodeStruct(JceStruct struct) {
        if (struct == null)
            return null;
        JceOutputStream os = null;
        try {
            os = new JceOutputStream();
            os.setServerEncoding("UTF-8");
            struct.writeTo(os);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return os.toByteArray();
    }

    /**
     * 解码请求包
     *
     * @param cls  请求包类型
     */
    public static JceStruct decodeStruct(Class cls, byte data[]) {
        // A null class, null data or zero-length data yields null without creating an instance.
        if (cls == null || data == null || data.length <= 0)
            return null;
        try {
            // Needs an accessible no-argument constructor. If creating the instance fails, the
            // code reaches the return null below; only a decode error is rethrown.
            JceStruct jce = (JceStruct) cls.newInstance();
            JceInputStream is = new JceInputStream(data);
            is.setServerEncoding("UTF-8");
            jce.readFrom(is);
            return jce;
        } catch (IllegalAccessException e) {
        } catch (InstantiationException e) {
        } catch (JceDecodeException e) {
            e.printStackTrace();
            throw new RuntimeException("decode wup failed(class:" + cls.getName() + ")", e);
        }
        return null;
    }

    public abstract JceStruct getRequestStruct();

    public abstract Class getResponseClass();

    @Override
    public byte[] getBody() {
        JceStruct struct = getRequestStruct();
        // With no struct the body is empty, not null.
        if (struct == null)
            return new byte[0];
        return encodeStruct(struct);
    }

    @Override
    protected ProtocolResponse parseResponse(byte data[]) {
        JceStruct responseStruct = null;
        try {
            responseStruct = decodeStruct(getResponseClass(), data);
        } catch (Exception e) {
            LogUtil.e("ProtocolRequest", "decode failed( " + getRequestName() + ")." + e.getMessage(), e);
        }

        // Marked as real, not fake. The base fillResponse does nothing, so without an override the
        // response keeps null business data and code 0.
        ProtocolResponse response = new ProtocolResponse(false);
        fillResponse(responseStruct, response);
        return response;
    }

    protected void fillResponse(JceStruct responseStruct, ProtocolResponse response) {
    }

    @Override
    protected ProtocolResponse buildFailResponse(AsyncHttpResult.FailDescription failDescription) {
        return null;
    }
}
