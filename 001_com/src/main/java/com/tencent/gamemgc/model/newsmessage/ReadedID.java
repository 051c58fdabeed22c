/*
 * Keeps the ids of read news items as one comma-separated string of "id#resource" records, stored
 * in shared preferences per account. loadReadedIds must run before any marking, because markReaded
 * does nothing while the string is null. markReaded changes the string only in memory, so
 * saveReadedIds must follow to persist it. Marking an id that is already present moves its record
 * to the front.
 */
package com.tencent.gamemgc.model.newsmessage;

import android.content.Context;
import android.util.Log;

import com.tencent.gamemgc.core.MGCContext;

public class ReadedID {
    private String readedIds;
    private Context appContext;
    private static ReadedID instance = null;

    /**
     * 构造函数
     *
     * @param ctx Context
     */
    private ReadedID(Context ctx) {
        // Holds the application context, so the instance does not keep the caller's own context.
        appContext = ctx.getApplicationContext();
    }

    /**
     * 单例获得资讯已读文件管理实例
     *
     * @param ctx Context
     * @return {@link ReadedID}
     */
    public static ReadedID getInstance(Context ctx) {
        // Created on first use. The first caller's context is kept and later contexts are ignored.
        if (instance == null) {
            instance = new ReadedID(ctx);
        }
        return instance;
    }

    /**
     * 从缓存中获取已阅读的新闻ID
     *
     * @return 返回从缓存中加载的阅读新闻列表字符串
     */
    public String loadReadedIds() {
        // Reads the preference file "newsReaderId" under a key made from "newsReaderId" and the
        // account id.
        readedIds = SharedPreferencesUtil.getString(appContext, "newsReaderId",
                "newsReaderId" + MGCContext.getInstance().getAccountId());
        if (null == readedIds) {
            readedIds = "";

        } else {
            String[] separatedValues = readedIds.split(",");
            // Above 180 records, the string is cut at the first comma at or after one third of its
            // length and the text after it is kept. A 3000-character string keeps what follows the
            // first comma from index 1000 on.
            if (separatedValues != null && separatedValues.length > 180) {
                final int mid = readedIds.length();
                final int delimiter = readedIds.indexOf(",", mid / 3);
                readedIds = readedIds.substring(delimiter + 1, mid);
            }
        }
        return readedIds;
    }

    public String getReadedIds() {
        return readedIds;
    }

    /**
     * 保存已经阅读的资讯链接文件
     */
    public void saveReadedIds() {
        // An empty string is not written, so clearing every record in memory does not clear the
        // stored value.
        if (readedIds != null && readedIds.length() > 0) {
            SharedPreferencesUtil.putString(appContext, "newsReaderId",
                    "newsReaderId" + MGCContext.getInstance().getAccountId(), readedIds);
        }
    }

    /**
     * 标记是否阅读
     *
     * @param id 阅读资讯id
     * @param resource 资源id
     */
    public void markReaded(String id, String resource) {
        // Does nothing while readedIds is null, which it is until loadReadedIds runs.
        if (readedIds != null && id != null) {
            if (readedIds.length() <= 0) {
                readedIds = readedIds + id + "#" + resource;
            } else {
                int oldIndexFront = indexOfKey(readedIds, id);
                int oldIndexOfter;
                if (-1 == oldIndexFront) {
                    readedIds = readedIds + "," + id + "#" + resource;
                } else {
                    String front = null;
                    String after = null;
                    Log.d("yyyyyy", "readedIdS=" + readedIds);
                    if (oldIndexFront > 0) {
                        // Text before the record, without its trailing comma.
                        front = readedIds.substring(0, oldIndexFront - 1);
                    }
                    Log.d("yyyyyy", "front=" + front + ", oldIndexFront=" + oldIndexFront);

                    oldIndexOfter = readedIds.indexOf(",", oldIndexFront);
                    if (oldIndexOfter > 0) {
                        after = readedIds.substring(oldIndexOfter + 1,
                                readedIds.length());
                    }
                    Log.d("yyyyyy", "after=" + after + ", oldIndexOfter=" + oldIndexOfter);

                    // Example: in "a#1,b#2,c#3", marking b with resource 9 gives front "a#1" and
                    // after "c#3", so the result is "b#9,c#3,a#1".
                    readedIds = id + "#" + resource;
                    if (null != after) {
                        readedIds += "," + after;
                    }
                    if (null != front) {
                        readedIds += "," + front;
                    }
                    Log.d("yyyyyy", "readedIdS=" + readedIds);

                }
            }
        }
    }

    /**
     * Returns the offset of the record for key in the comma-separated "key#resource" list, or -1.
     * Only a whole key matches, so id 12 is not found in the record of id 123.
     */
    public static int indexOfKey(String ids, String key) {
        // Checks every occurrence, since a plain substring match may sit inside a longer id or a
        // resource.
        int index = ids.indexOf(key);
        while (index >= 0) {
            int end = index + key.length();
            boolean startOk = index == 0 || ids.charAt(index - 1) == ',';
            boolean endOk = end == ids.length() || ids.charAt(end) == '#'
                    || ids.charAt(end) == ',';
            if (startOk && endOk) {
                return index;
            }
            index = ids.indexOf(key, index + 1);
        }
        return -1;
    }

    /**
     * 资讯尚未标记为已读时标记为已读
     *
     * @param context A Context
     * @param contentId 内容id
     * @param resource 资源id
     */
    public void markReadedOnce(Context context, String contentId, String resource) {
        if ((null != getReadedIds())
                && (!("," + getReadedIds() + ",").contains("," + contentId + (null == resource ? "#" : "#" + resource + ",")))) {
            // Marks the id through the shared instance returned by getInstance.
            ReadedID readedId = ReadedID.getInstance(context);
            readedId.markReaded(contentId, resource);
        }
    }
}
