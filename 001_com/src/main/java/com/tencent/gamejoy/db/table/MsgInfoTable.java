/*
 * Stores system messages in MSGINFO_TABLE. saveMsgInfo unpacks a MsgEntity into its TSysMsgInfo
 * plus owner uin, create time, receiver uin, flag and remark. It hands these to insertMsgInfo,
 * which copies each value into a column and returns the new row id. updateReadState later changes
 * the isRead column of the row with that id. Errors are logged through RLog rather than thrown.
 */
package com.tencent.gamejoy.db.table;

import TelreZo.TSysMsgInfo;

import android.content.ContentValues;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.db.SqlAdapter;
import com.tencent.gamejoy.db.TableString;
import com.tencent.gamejoy.model.message.MsgEntity;

/**
 * 存储系统消息
 * 
 */
public class MsgInfoTable implements TableString {
    /**
     * Log tag for the debug line after each insert and the error lines on failure.
     */
    private static final String TAG = MsgInfoTable.class.getName();

    @Override
    public int getVersion() {

        return 20;
    }

    @Override
    public String getTableName() {

        return "MSGINFO_TABLE";
    }

    @Override
    public String getCreateSql() {

        StringBuffer sql = new StringBuffer();
        // The message's msgId and the autoincrement id are separate columns; updateReadState
        // matches on id.
        sql.append("create table if not exists ")
                .append(getTableName())
                .append("(id INTEGER PRIMARY KEY AUTOINCREMENT,msgId INTEGER")
                .append(",msgType INTEGER")
                .append(",msgShowModel INTEGER")
                .append(", msgTitle TEXT")
                .append(", msgContent TEXT")
                .append(", msgTime INTEGER")
                .append(", leftButton TEXT")
                .append(", delaySecond INTEGER")
                .append(", msgReceiver INTEGER")
                .append(", msgAction TEXT")
                .append(", msgPicUrl TEXT")
                .append(", pushContent TEXT")
                .append(", transferToHall INTEGER")
                .append(", msgActId TEXT")
                .append(", subjectTitle TEXT")
                .append(", contactType INTEGER")
                .append(", contactUin INTEGER")
                .append(", contactName TEXT")
                .append(", contactIcon TEXT")

                .append(",uin INTEGER")
                .append(", isRead INTEGER")
                .append(", createTime INTEGER")
                .append(",receiveUin INTEGER")
                .append(",msgFlag INTEGER").append(",msgResult TEXT")
                .append(");");
        return sql.toString();
    }

    /**
     * 将一个消息存起来.
     * 
     * @return 消息的主键id.记录存储有问题时，返回 -1
     */
    public static long saveMsgInfo(MsgEntity msg, boolean isRead) {
        // The returned value is the table's row id, not the message's msgId; callers need it to
        // change the read state later.
        return insertMsgInfo(msg.getMsgInfo(), msg.getUin(), isRead, msg.getCreateTime(), msg.getReceiveUin(),
                msg.getFlag(), msg.getRemark());
    }

    private static long insertMsgInfo(TSysMsgInfo tmsginfo, long uin, boolean isRead, long createTime,
            long reveiveUin, int flag, String msgResult) {
        // Stays -1 when the insert throws; SQLiteDatabase.insert also returns -1 itself when the
        // row cannot be added.
        long mRowId = -1;
        ContentValues values = new ContentValues();
        values.put("msgId", tmsginfo.msgId);
        values.put("msgType", tmsginfo.msgType);
        // The message field msgShowMode goes into the column spelled msgShowModel.
        values.put("msgShowModel", tmsginfo.msgShowMode);
        values.put("msgTitle", tmsginfo.title);
        values.put("msgContent", tmsginfo.content);
        values.put("msgTime", tmsginfo.msgTime);
        values.put("leftButton", tmsginfo.leftButton);
        values.put("delaySecond", tmsginfo.delaySecond);
        values.put("msgReceiver", tmsginfo.msgReceiver);
        values.put("msgAction", tmsginfo.msgAction);
        values.put("msgPicUrl", tmsginfo.msgPicUrl);
        values.put("pushContent", tmsginfo.pushContent);
        // The boolean is stored as 1 or 0 so the INTEGER column holds a number.
        if (tmsginfo.transferToHall == true) {
            values.put("transferToHall", 1);
        } else {
            values.put("transferToHall", 0);
        }
        values.put("msgActId", tmsginfo.actId);
        // 消息主题
        values.put("subjectTitle", tmsginfo.subjectTitle);
        // 消息会话
        values.put("contactType", tmsginfo.contactType);
        values.put("contactUin", tmsginfo.contactUin);
        values.put("contactName", tmsginfo.contactName);
        values.put("contactIcon", tmsginfo.contactIcon);

        values.put("uin", uin);
        // A Boolean put into ContentValues is bound as 1 or 0 by the Android SQLite layer.
        values.put("isRead", isRead);
        values.put("createTime", createTime);
        values.put("receiveUin", reveiveUin);
        values.put("msgFlag", flag);
        // The MsgEntity remark is kept in the msgResult column.
        values.put("msgResult", msgResult);

        try {
            mRowId = SqlAdapter.getInstance().getWritableDatabase().insert("MSGINFO_TABLE", null, values);
            RLog.debug(TAG, "saveMsgInfo.rowID=" + mRowId + ",msgId=" + tmsginfo.msgId);
        } catch (Exception e) {
            e.printStackTrace();
            RLog.error(TAG, e.getMessage());
        }

        return mRowId;
    }

    /**
     * 更新message的已读/未读状态
     * 
     * @return 成功返回 1，失败返回 0
     */
    public static int updateReadState(int msgId, boolean isRead) {
        // Both bind values are strings; the INTEGER affinity of isRead and id converts them to
        // numbers for the write and the match. For example, msgId 42 and isRead true bind "1" and
        // "42".
        String[] objArray = new String[] { (isRead ? "1" : "0"), "" + msgId };
        try {
            SqlAdapter.getInstance().getWritableDatabase()
                    .execSQL("update MSGINFO_TABLE set isRead = ? where id = ?", objArray);
            // execSQL gives no row count, so 1 is returned even when no row has that id; only an
            // exception leads to 0.
            return 1;
        } catch (Exception e) {
            RLog.error(TAG, e.getMessage());
        }

        return 0;
    }
}
