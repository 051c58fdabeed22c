/*
 * Serializes JCE protocol structs to bytes and back, using UTF-8 as the string encoding in both
 * directions. decode creates the struct by reflection before filling it from the buffer, so the
 * class needs an accessible no-argument constructor.
 */
package com.tencent.qqgame.chatgame.utils;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.log.LogUtil;

/**
 * WUP数据包解析库
 */
public class WupTools
{

    private static String defaultEncoding = null;

    /**
     * 系列化数据
     * 
     * @param wup
     *            需要系列化的对象
     * @return 系列化OK的对象
     */
    public static byte[] encode(JceStruct wup)
    {
        if (wup == null)
        {
            // A null struct gives null rather than an empty array.
            return null;
        }
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Must match the encoding in decode so that strings round-trip.
        jceOutputStream.setServerEncoding("UTF-8");
        wup.writeTo(jceOutputStream);
        return jceOutputStream.toByteArray();
    }

    /**
     * 将byte数组转换成JceStruct
     * 
     * @param T
     *            协议类型
     * @param buffers
     *            需要转换的数组
     * @return 转换后的对象，失败返回null
     */
    public static JceStruct decode(
            @SuppressWarnings("rawtypes") Class T,
            byte[] buffers)
    {
        // A null class, a null buffer or an empty buffer each return null without creating an
        // instance.
        if (T == null || buffers == null || buffers.length <= 0)
        {
            return null;
        }

        try
        {
            // Any failure here or in readFrom, including a class that is not a JceStruct, is
            // caught below and gives null.
            JceStruct wup = (JceStruct) T.newInstance();

            JceInputStream jceInputStream = new JceInputStream(buffers);
            jceInputStream.setServerEncoding("UTF-8");
            wup.readFrom(jceInputStream);

            return wup;
        }
        catch (Exception e)
        {
            LogUtil.d("WupTools", "decodeWup error happen");
            e.printStackTrace();
            return null;
        }
    }

}
