/*
 * Builds client IDs by joining a timestamp, seven hex characters of an MD5 of the given id, a
 * four-digit hex counter and a three-digit number. One static counter is shared across all calls.
 */
package com.tencent.qqgame.chatgame.utils;

import com.tencent.component.utils.MD5;
import com.tencent.component.utils.log.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用于生成客户端id
 */
public final class ClientIdGenerator
{
    private static long sequence = 0;

    private ClientIdGenerator()
    {
    }

    /**
     * 
     * 按照规则生成客户端ID
     */
    public static String generateId(String id)
    {
        long timeInMillis = System.currentTimeMillis();
        // The pattern order is seconds, hours, minutes, month, day, two-digit year, which gives
        // twelve digits.
        String date = new SimpleDateFormat("ssHHmmMMddyy").format(new Date(timeInMillis));
        String middle = null;
        if (id == null || id.length() <= 1)
        {
            // Ids that are null or one character long get seven characters, the same length as the
            // hash prefix in the other branch, so the result length does not vary.
            middle = "fffffff";
        }
        else
        {
            middle = MD5.StrMD5(id).substring(0, 7);
        }
        String result = date + middle;

        sequence++;
        // The counter modulo 0xFFFF is zero-padded to four hex digits; the third call gives
        // "0003".
        result += String.format("%04x", sequence % 0xFFFF);
        // Appends 100 plus the counter mod 7, which is 100 to 106; the third call adds "103".
        result += (100 + sequence % 7);
        LogUtil.d("devuser", result);
        return result;
    }
}
