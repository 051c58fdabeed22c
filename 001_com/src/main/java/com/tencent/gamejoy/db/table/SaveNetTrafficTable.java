/*
 * Keeps a running monthly total of saved traffic in SAVE_NET_TRAFFIC as a single row whose count
 * and time are stored as TEXT. addTraffic reads the current total and its time through
 * queryTraffic, then rewrites the table so it holds one row with the new total. queryTraffic only
 * looks at the first row. clearTraffic empties the table and is also the step addTraffic uses
 * before rewriting.
 */
package com.tencent.gamejoy.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.db.TableString;
import com.tencent.gamejoy.global.utils.Tools;

/**
 * 当前节约的流量的数据保存表
 */
public class SaveNetTrafficTable implements TableString {

    @Override
    public int getVersion() {

        return 0;
    }

    @Override
    public String getTableName() {

        return "SAVE_NET_TRAFFIC";
    }

    @Override
    public String getCreateSql() {

        StringBuffer sql = new StringBuffer();
        sql.append("create table if not exists ")
                .append(getTableName())
                .append("(id INTEGER PRIMARY KEY AUTOINCREMENT")
                .append(", saveNetTrafficCount TEXT")
                .append(",createTime TEXT")
                .append(");");

        return sql.toString();
    }

    /**
     * 在该方法中，会先查询之前的节约的流量纪，然后在以之前的记数为基础并入本次节约的流量。 然后，再回写此到数据库当中.
     */
    public static boolean addTraffic(long count) {
        boolean rs = false;

        try {

            // -1 表示还没有记录
            long storedTraffic = queryTraffic(0);
            // A -1 from queryTraffic, meaning no row or a failed query, counts as zero, so the new
            // total is just count.
            long totalTraffic = (storedTraffic == -1 ? 0 : storedTraffic)
                    + count;
            long currentTime = System.currentTimeMillis();
            if (storedTraffic == -1) {
                // 如果一条记录都没有，那么就直接插入自己就好
                ContentValues values = new ContentValues();
                values.put("saveNetTrafficCount", totalTraffic + "");
                values.put("createTime", currentTime + "");
                SqlAdapter.getInstance().getWritableDatabase().insert("SAVE_NET_TRAFFIC", null, values);
            } else {
                // 不是同一个月时只保留本次的流量
                long tempTime = queryTraffic(1);
                boolean isSameMonth = Tools.TimeTool.isSameMonth(tempTime, currentTime);
                // 清空了数据库，然后插入到自己也好。
                clearTraffic();
                ContentValues values = new ContentValues();
                if (isSameMonth) {
                    values.put("saveNetTrafficCount", totalTraffic + "");
                } else {
                    values.put("saveNetTrafficCount", count + "");
                }
                values.put("createTime", currentTime + "");
                SqlAdapter.getInstance().getWritableDatabase().insert("SAVE_NET_TRAFFIC", null, values);
            }
            rs = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

    /**
     * 查询当前节约的流量
     * 
     * @param type 0 查询流量记数，1 查询记录时间
     * @return -1,没有记录或查询失败.
     */
    public static long queryTraffic(int type) {
        long rs = -1;
        try {

            String sql = "select saveNetTrafficCount,createTime from SAVE_NET_TRAFFIC";
            Cursor cursor = SqlAdapter.getInstance().getWritableDatabase().rawQuery(sql, null);
            cursor.moveToFirst();
            // Only the first row is read; type selects which column is parsed.
            if (!cursor.isAfterLast()) {
                if (type == 0) {
                    String tempStr = cursor.getString(cursor.getColumnIndex("saveNetTrafficCount"));
                    rs = Tools.BaseTool.parseLong(tempStr);
                } else if (type == 1) {
                    String tempStr = cursor.getString(cursor.getColumnIndex("createTime"));
                    rs = Tools.BaseTool.parseLong(tempStr);
                } else {
                    // Any type other than 0 or 1 yields -1, the same as an empty table.
                    rs = -1;
                }

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            // If a NumberFormatException reaches the catch, the method returns 0 instead of -1,
            // which addTraffic treats as an existing total of zero.
            if (e instanceof NumberFormatException) {
                return 0;
            }
        }
        return rs;
    }

    /**
     * 清空节约の流量记数
     */
    public static boolean clearTraffic() {
        boolean rs = false;
        try {
            // A null where clause deletes every row.
            SqlAdapter.getInstance().getWritableDatabase().delete("SAVE_NET_TRAFFIC", null, null);
            rs = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

}
