/*
 * Stores search words with a time string in SEARCH_HISTORY, one row per distinct word since
 * SEARCHWORD is the primary key. getHistoryWords lists the words in descending TIME order, and
 * clearHistory and deleteWord remove all of them or one.
 */
package com.tencent.gamejoy.db.table;

import android.database.Cursor;

import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.db.TableString;

import java.util.ArrayList;

public class SearchHistoryWordsTable implements TableString {

    @Override
    public int getVersion() {

        return 1;
    }

    @Override
    public String getTableName() {

        return "SEARCH_HISTORY";
    }

    @Override
    public String getCreateSql() {

        StringBuffer sql = new StringBuffer();
        // TIME is TEXT, so ordering by TIME sorts the strings lexically; this matches time order
        // only when every stored TIME has the same fixed-width format.
        sql.append("create table if not exists ").append(getTableName())
                .append("(SEARCHWORD TEXT PRIMARY KEY").append(", TIME TEXT").append(");");

        return sql.toString();
    }

    public static ArrayList getHistoryWords() {
        // There is no try block here, so database errors reach the caller; an empty table gives an
        // empty list of Strings.
        ArrayList list = new ArrayList();
        String sql = "select * from SEARCH_HISTORY order by TIME desc";
        Cursor cursor = SqlAdapter.getInstance().getWritableDatabase().rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(cursor.getColumnIndex("SEARCHWORD")));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * 删除所有搜索记录项
     */
    public static boolean clearHistory() {
        boolean rs = false;
        try {
            SqlAdapter.getInstance().getWritableDatabase().delete("SEARCH_HISTORY", null, null);
            rs = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * 删除某一个词
     */
    public static boolean deleteWord(String word) {
        boolean rs = false;
        try {
            SqlAdapter.getInstance().getWritableDatabase().delete("SEARCH_HISTORY", "SEARCHWORD = ?",
                    new String[] { word });
            // Returns true even when no row matched the word, since the delete count is not
            // checked.
            rs = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

}
