/*
 * Formats download counts and splits delimited strings into lists, for display.
 */
package com.tencent.gamejoy.business.game;

import android.text.TextUtils;

import java.util.ArrayList;

public class GameTools {
    /**
     * The count is scaled by ten thousand or one hundred million with one decimal, using the
     * default locale. For example, 123456 becomes "12.3" plus the ten-thousand suffix. Negative
     * counts get the unknown text.
     */
    public static String formatDownloadCount(int downloadCount) {
        return downloadCount < 0 ? "下载次数未知" : downloadCount < 10000 ? (downloadCount + "次下载")
                : downloadCount < 100000000 ? (String.format("%.1f", (double)downloadCount / 10000d) + "万次下载")
                        : String.format("%.1f", (double)downloadCount / 100000000d) + "亿次下载";
    }

    public static ArrayList splitToList(String str) {
        String array[] = null;
        // ';' and '|' both act as separators, so "a;b|c" gives [a, b, c]. A null or empty input
        // returns null, not an empty list. split drops trailing empty parts.
        if (!TextUtils.isEmpty(str)) {
            array = str.replace(";", "|").split("\\|");
        }
        ArrayList result = null;
        if (array != null) {
            result = new ArrayList();
            for (int i = 0; i < array.length; i++) {
                result.add(array[i]);
            }
        }
        return result;
    }
}
