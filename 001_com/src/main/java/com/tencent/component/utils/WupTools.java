package com.tencent.component.utils;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.log.LogUtil;

/**
 * JCE 结构的编解码（UTF-8）
 */
public class WupTools {

    private WupTools() {
    }

    public static byte[] encodeWup(JceStruct struct) {
        if (struct == null) {
            return null;
        }
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        struct.writeTo(out);
        return out.toByteArray();
    }

    /** 失败时为 null */
    public static <T extends JceStruct> T decodeWup(Class<T> cls, byte[] data) {
        if (cls == null || data == null || data.length == 0) {
            return null;
        }
        try {
            T struct = cls.newInstance();
            JceInputStream in = new JceInputStream(data);
            in.setServerEncoding("UTF-8");
            struct.readFrom(in);
            return struct;
        } catch (Exception e) {
            LogUtil.e("WupTools", "decodeWup failed(class:" + cls.getName() + ")", e);
            return null;
        }
    }
}
