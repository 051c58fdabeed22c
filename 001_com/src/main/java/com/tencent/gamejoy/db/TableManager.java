/*
 * Holds one instance of each table definition and derives the main database version from them. At
 * class load it sums the table versions, records each table's name and version, and joins the app
 * version code with that sum to form databaseVersion, which DBHelper passes to the framework.
 * createTables and upgradeTables both maintain a name-to-version record table in the database, so
 * a later upgrade can compare stored versions with current ones and drop only the tables that
 * changed or disappeared before the tables are recreated.
 */
package com.tencent.gamejoy.db;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.db.table.ApkFileMD5CheckTable;
import com.tencent.gamejoy.db.table.AppInfoTable;
import com.tencent.gamejoy.db.table.AppRetryDownloadTable;
import com.tencent.gamejoy.db.table.ChannelIdTable;
import com.tencent.gamejoy.db.table.DownSoftStatTable;
import com.tencent.gamejoy.db.table.DownloadInfoTable;
import com.tencent.gamejoy.db.table.FavoritesStatusTable;
import com.tencent.gamejoy.db.table.FlashPicTable;
import com.tencent.gamejoy.db.table.GuideInfoTable;
import com.tencent.gamejoy.db.table.IgnoreUpdateTable;
import com.tencent.gamejoy.db.table.LbDnsStatTable;
import com.tencent.gamejoy.db.table.LbDnsTable;
import com.tencent.gamejoy.db.table.LocalApkInfoTable;
import com.tencent.gamejoy.db.table.MsgInfoTable;
import com.tencent.gamejoy.db.table.ParticipateActsTable;
import com.tencent.gamejoy.db.table.PatchDlFailRecordTable;
import com.tencent.gamejoy.db.table.ReportDataTable;
import com.tencent.gamejoy.db.table.SaveNetTrafficTable;
import com.tencent.gamejoy.db.table.SearchHistoryWordsTable;
import com.tencent.gamejoy.db.table.TablesNameVersionTable;
import com.tencent.gamejoy.db.table.UserDownloadActionTable;
import com.tencent.gamejoy.db.table.UserPageNetInfo;
import com.tencent.gamejoy.global.utils.Tools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class TableManager {
    private static final String className = TableManager.class.getName();
    // 下载信息表
    protected final static DownloadInfoTable downloadInfoTable = new DownloadInfoTable();
    // 启动图片数据表
    protected final static FlashPicTable flashPicTable = new FlashPicTable();
    // 下载软件上报表
    protected final static DownSoftStatTable downSoftStatTable = new DownSoftStatTable();
    // 忽略更新表.
    protected final static IgnoreUpdateTable ignoreUpdateTable = new IgnoreUpdateTable();
    // 流量表
    protected final static SaveNetTrafficTable saveNetTrafficTable = new SaveNetTrafficTable();
    // 记录游戏引导信息的表
    protected final static GuideInfoTable guideInfoTable = new GuideInfoTable();
    // 记录搜索历史的表
    protected final static SearchHistoryWordsTable searchHistoryWordsTable = new SearchHistoryWordsTable();
    protected final static AppInfoTable appInfoTable = new AppInfoTable();
    // 本地带有包名的所有apk的信息
    protected final static LocalApkInfoTable localApkInfoTable = new LocalApkInfoTable();
    // 下载失败的补丁包信息记录表。
    protected final static PatchDlFailRecordTable patchDlFailRecordTable = new PatchDlFailRecordTable();
    // 本地的域名记录表
    protected final static LbDnsTable lbDnsTable = new LbDnsTable();
    // 收藏的游戏
    protected final static FavoritesStatusTable favoritesStatusTable = new FavoritesStatusTable();
    // 域名统计
    protected final static LbDnsStatTable lbDnsStatTable = new LbDnsStatTable();
    // 渠道号表
    protected final static ChannelIdTable channelIdTable = new ChannelIdTable();
    // 已经参加过的活动
    protected final static ParticipateActsTable participateActsTable = new ParticipateActsTable();
    // apk file Md5
    protected final static ApkFileMD5CheckTable apkFileMD5CheckTable = new ApkFileMD5CheckTable();
    // APP的重试下载请求数据表
    protected final static AppRetryDownloadTable appRetryDownloadTable = new AppRetryDownloadTable();
    // 保存下载用户自己上報和下載流量的表
    protected final static UserPageNetInfo userPageNetInfoTable = new UserPageNetInfo();
    // 游戏客户端记录用户操作的表
    protected final static UserDownloadActionTable userDownloadActionTable = new UserDownloadActionTable();
    // 消息表
    protected final static MsgInfoTable msgInfoTable = new MsgInfoTable();
    // 统计上报返回表
    protected final static ReportDataTable reportDataTable = new ReportDataTable();

    /**
     * Order here is the order in which tables are created and dropped; a table missing from this
     * array gets no create statement, no version record and no effect on databaseVersion.
     */
    private final static TableString[] tableArray = {
        downloadInfoTable, flashPicTable, downSoftStatTable, ignoreUpdateTable, saveNetTrafficTable,
        guideInfoTable, searchHistoryWordsTable, appInfoTable, localApkInfoTable, patchDlFailRecordTable,
        lbDnsTable, favoritesStatusTable, lbDnsStatTable, channelIdTable, participateActsTable,
        apkFileMD5CheckTable, appRetryDownloadTable, userPageNetInfoTable, userDownloadActionTable,
        msgInfoTable, reportDataTable
    };

    private static int versionSum;
    private static HashMap tableVersions = new HashMap();
    public final static int databaseVersion;
    static {
        versionSum = 102; // 版本基数，再累加各表的版本号

        for (int index = 0; index < tableArray.length; ++index) {
            // Adding one per table means a new table at version 0 still raises the sum. With all
            // 21 tables at version 0 the sum is 102 + 21 = 123; raising one table from 0 to 2
            // makes it 125.
            versionSum += tableArray[index].getVersion() + 1;
            tableVersions.put(tableArray[index].getTableName(), tableArray[index].getVersion());
        }

        // Joins as text, not arithmetic: version code 45 and sum 123 give "45123", parsed to
        // 45123. Changing either part while the other stays the same changes the result, which
        // sends DBHelper through onUpgrade or onDowngrade.
        databaseVersion = Tools.BaseTool.parseInt(DLApp.versionCode + "" + versionSum); // 将应用版本号与表版本和连接，作为数据库版本
    }

    public static TableManager instance = null;

    private TableManager() {
    }

    // 读取表版本
    private static HashMap readTablesVersion(SQLiteDatabase db) {
        return TablesNameVersionTable.loadNameVersions(db);
    }

    /**
     * Order matters: the version record table is created and rewritten with the current versions
     * first, then each listed table is created, so after a create the record matches the code.
     */
    public static void createTables(SQLiteDatabase db) {
        db.execSQL(new TablesNameVersionTable().getCreateSql()); // 先执行创建表名表
        TablesNameVersionTable.clearNameVersions(db); // 先清空表名版本记录
        TablesNameVersionTable.saveNameVersions(tableVersions, db);
        for (int index = 0; index < tableArray.length; ++index) {
            db.execSQL(tableArray[index].getCreateSql());
        }
    }

    /**
     * Drops only the tables listed in tableArray; the version record table is left in place.
     */
    public static void dropTables(SQLiteDatabase db) {
        for (int index = 0; index < tableArray.length; ++index) {
            db.execSQL("drop table if exists " + tableArray[index].getTableName());
        }
    }

    /**
     * Runs before createTables on a version change. With no stored versions, every known table is
     * dropped, because no comparison is possible. Otherwise each stored table is dropped when its
     * stored version differs from the current one or when it is no longer listed, e.g. stored 2
     * and current 3 drops it, while stored 3 and current 3 keeps its rows. Listed tables absent
     * from the record are left for createTables to create.
     */
    public static void upgradeTables(SQLiteDatabase db, boolean isUpgrade) {
        HashMap oldTableMap = readTablesVersion(db);
        RLog.verbose(className, "onUpgrade:" + oldTableMap);
        if ((oldTableMap == null) || (oldTableMap.size() <= 0)) {
            dropTables(db);
        } else {
            Set set = oldTableMap.keySet();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                String tableName = (String) iterator.next();
                int oldVersion = ((Integer) oldTableMap.get(tableName)).intValue();
                if (tableVersions.containsKey(tableName)) {
                    if (oldVersion != ((Integer) tableVersions.get(tableName)).intValue()) {
                        db.execSQL("drop table if exists " + tableName);
                        RLog.verbose(className, "delete table:" + tableName);
                    }
                } else {
                    db.execSQL("drop table if exists " + tableName);
                    RLog.verbose(className, "delete table:" + tableName);
                }
            }
        }
        // 先清空表名版本记录
        TablesNameVersionTable.clearNameVersions(db);
        TablesNameVersionTable.saveNameVersions(tableVersions, db);
    }
}
