/*
 * Holds static conversions: boxed Long lists to long arrays and back, dialog-user records to
 * SimpleUserInfo, an encoded age-gender int to two strings, and text with runs of line breaks
 * collapsed. Each method is independent, and none keeps state.
 */
package com.tencent.qqgame.chatgame.utils;

import DalbeRio.TDialogUserInfo;

import android.text.TextUtils;

import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * Description :转换工具类.
 * 
 */
public class ConvertUtils
{

    /**
     * Unboxes each element in order; a null element throws NullPointerException when unboxed.
     */
    public static long[] listToArray(List<Long> uin)
    {

        long[] retval = new long[uin.size()];
        for (int i = 0; i < retval.length; i++)
        {
            retval[i] = uin.get(i);
        }
        return retval;
    }

    /**
     * Boxes each element into a new ArrayList in array order; an empty array gives an empty list.
     */
    public static List<Long> arrayToList(long[] uin)
    {
        List<Long> ret = new ArrayList<Long>();
        for (int i = 0; i < uin.length; i++)
        {
            ret.add(uin[i]);
        }
        return ret;
    }

    /**
     * Builds one SimpleUserInfo from each record through its constructor, keeping the list order.
     */
    public static List<SimpleUserInfo> TListToInfoList(
            List<TDialogUserInfo> recentUsers)
    {
        List<SimpleUserInfo> userInfoList = new ArrayList<SimpleUserInfo>();
        for (TDialogUserInfo tUserInfo : recentUsers)
        {
            SimpleUserInfo mUserInfo = new SimpleUserInfo(tUserInfo);
            userInfoList.add(mUserInfo);
        }
        return userInfoList;
    }

    /**
     * 解析年龄性别
     */
    public static String[] splitAgeGender(int ageGender)
    {
        // Index 0 holds the age and index 1 the gender label.
        String[] ageGenderArray = new String[2];
        // 性别 >= 50，则为男，否则为女
        if (ageGender < 50)
        {
            // Values below 50 store the age as its complement: 22 gives {"78", female label}.
            ageGenderArray[0] = Integer.toString(100 - ageGender);
            ageGenderArray[1] = "女性";
        }
        else
        {
            // The value is the age itself: 60 gives {"60", male label}.
            ageGenderArray[0] = Integer.toString(ageGender);
            ageGenderArray[1] = "男性";
        }
        return ageGenderArray;
    }

    public static String collapseBlankLines(String src)
    {
        String out = null;
        if (!TextUtils.isEmpty(src))
        {
            // Any run of two or more characters from the class (CR, LF) becomes one "\n";
            // "a\r\n\r\nb" becomes "a\nb". Null or empty input is returned unchanged.
            Pattern pat = Pattern.compile("[\\r\\n]{2,}");
            Matcher mat = pat.matcher(src);
            // A single "\r\n" line break is also a run of two, so it too becomes one "\n".
            out = mat.replaceAll("\n");
        }
        else
        {
            out = src;
        }
        return out;
    }

}
