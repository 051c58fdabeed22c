package com.tencent.component.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.component.db.entity.TableEntity;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.db.sqlite.WhereBuilder;
import com.tencent.component.utils.log.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 一张表的实体存取：实体的字段存为列，查询结果再转回实体。
 * 第一次使用时建表；@Table 的版本与记录的不同时先通知 UpdateListener。
 */
public class EntityManager<T> {

    private static final String TAG = "EntityManager";

    /** 记录各表版本的表 */
    private static final String VERSION_TABLE = "__table_version__";

    /** 数据库或表版本变化时调用 */
    public interface UpdateListener {

        default void onUpgrade(ISQLiteDatabase db, int oldVersion, int newVersion) {
        }

        default void onDatabaseUpgrade(ISQLiteDatabase db, int oldVersion, int newVersion) {
            onUpgrade(db, oldVersion, newVersion);
        }

        default void onDatabaseDowngrade(ISQLiteDatabase db, int oldVersion, int newVersion) {
            onUpgrade(db, oldVersion, newVersion);
        }

        /** 默认删除旧表，按新的实体重新建表 */
        default void onTableUpgrade(ISQLiteDatabase db, String tableName, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS \"" + tableName + "\"");
        }

        default void onTableDowngrade(ISQLiteDatabase db, String tableName, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS \"" + tableName + "\"");
        }
    }

    /** EntityManager 关闭时通知其工厂 */
    interface EntityListener {
        void onEntityRemoved(EntityManager imp);
    }

    private final ISQLiteDatabase db;
    private final Class<T> entityClass;
    private final String tableName;
    private final UpdateListener updateListener;
    private final EntityListener entityListener;

    EntityManager(ISQLiteDatabase db, Class<T> entityClass, String tableName, UpdateListener updateListener,
            EntityListener entityListener) {
        this.db = db;
        this.entityClass = entityClass;
        this.tableName = tableName;
        this.updateListener = updateListener;
        this.entityListener = entityListener;
    }

    public String getTableName() {
        return tableName;
    }

    private TableEntity table() {
        synchronized (EntityManager.class) {
            TableEntity table = TableEntity.get(entityClass, tableName);
            if (!TableEntity.isCreated(db.getPath(), tableName)) {
                createTable(table);
                TableEntity.setCreated(db.getPath(), tableName);
            }
            return table;
        }
    }

    private void createTable(TableEntity table) {
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + VERSION_TABLE + "\" (name TEXT PRIMARY KEY, version INTEGER)");
        int oldVersion = -1;
        Cursor cursor = db.rawQuery("SELECT version FROM \"" + VERSION_TABLE + "\" WHERE name = ?", new String[]{tableName});
        try {
            if (cursor.moveToFirst()) {
                oldVersion = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        if (oldVersion > 0 && oldVersion != table.version) {
            LogUtil.i(TAG, "table " + tableName + " version " + oldVersion + " --> " + table.version);
            UpdateListener listener = updateListener != null ? updateListener : new UpdateListener() {
            };
            if (table.version > oldVersion) {
                listener.onTableUpgrade(db, tableName, oldVersion, table.version);
            } else {
                listener.onTableDowngrade(db, tableName, oldVersion, table.version);
            }
        }
        db.execSQL(table.getCreateSQL());
        db.execSQL("INSERT OR REPLACE INTO \"" + VERSION_TABLE + "\" (name, version) VALUES (?, ?)",
                new Object[]{tableName, table.version});
    }

    private long insert(TableEntity table, T entity, int conflict) {
        long rowId = db.insertWithOnConflict(tableName, null, table.toContentValues(entity), conflict);
        if (rowId != -1 && table.isNewAutoId(entity)) {
            if (table.id.field.getType() == int.class || table.id.field.getType() == Integer.class) {
                table.id.set(entity, (int) rowId);
            } else {
                table.id.set(entity, rowId);
            }
        }
        return rowId;
    }

    private String idWhere(TableEntity table) {
        if (table.id == null) {
            throw new com.tencent.component.db.exception.DBException("table " + tableName + " has no @Id");
        }
        return "\"" + table.id.name + "\" = ?";
    }

    private static String[] idArgs(Object id) {
        return new String[]{toArg(id)};
    }

    private static String toArg(Object value) {
        return value instanceof Boolean ? (((Boolean) value) ? "1" : "0") : String.valueOf(value);
    }

    /** 实体的主键条件（联合主键时包含所有主键列） */
    private String entityWhere(TableEntity table) {
        StringBuilder where = new StringBuilder(idWhere(table));
        for (int i = 1; i < table.ids.size(); i++) {
            where.append(" AND \"").append(table.ids.get(i).name).append("\" = ?");
        }
        return where.toString();
    }

    private static String[] entityArgs(TableEntity table, Object entity) {
        String[] args = new String[table.ids.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = toArg(table.ids.get(i).get(entity));
        }
        return args;
    }

    /** 插入，主键或唯一列冲突时失败 */
    public boolean save(T entity) {
        return insert(table(), entity, SQLiteDatabase.CONFLICT_ABORT) != -1;
    }

    /** 插入，主键或唯一列已存在时替换 */
    public boolean saveOrUpdate(T entity) {
        return insert(table(), entity, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /** 插入，主键已存在时替换（缓存表再次保存同一主键的行，如固定id 0的展示位） */
    public void saveAll(Collection<T> entities) {
        insertAll(entities, SQLiteDatabase.CONFLICT_REPLACE, false);
    }

    public void saveOrUpdateAll(Collection<T> entities) {
        insertAll(entities, SQLiteDatabase.CONFLICT_REPLACE, false);
    }

    /** 表中的内容换成 entities */
    public void replaceAll(Collection<T> entities) {
        insertAll(entities, SQLiteDatabase.CONFLICT_REPLACE, true);
    }

    private void insertAll(Collection<T> entities, int conflict, boolean clear) {
        TableEntity table = table();
        db.beginTransaction();
        try {
            if (clear) {
                db.delete(tableName, null, null);
            }
            if (entities != null) {
                for (T entity : entities) {
                    insert(table, entity, conflict);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** 按主键更新 */
    public int update(T entity) {
        TableEntity table = table();
        return db.update(tableName, table.toContentValues(entity), entityWhere(table), entityArgs(table, entity));
    }

    /** 按主键只更新给出的列 */
    public int update(T entity, String... columnNames) {
        TableEntity table = table();
        ContentValues all = table.toContentValues(entity);
        ContentValues values = new ContentValues();
        for (String column : columnNames) {
            if (all.containsKey(column)) {
                values.putNull(column);
                Object value = all.get(column);
                if (value instanceof byte[]) {
                    values.put(column, (byte[]) value);
                } else if (value != null) {
                    values.put(column, String.valueOf(value));
                }
            }
        }
        return db.update(tableName, values, entityWhere(table), entityArgs(table, entity));
    }

    public int update(T entity, WhereBuilder where) {
        TableEntity table = table();
        return db.update(tableName, table.toContentValues(entity), where.getSelection(), where.getSelectionArgs());
    }

    public int update(ContentValues values, WhereBuilder where) {
        table();
        return db.update(tableName, values, where.getSelection(), where.getSelectionArgs());
    }

    /** 按主键删除 */
    public int delete(T entity) {
        TableEntity table = table();
        return db.delete(tableName, entityWhere(table), entityArgs(table, entity));
    }

    public int delete(WhereBuilder where) {
        table();
        return db.delete(tableName, where.getSelection(), where.getSelectionArgs());
    }

    public int deleteById(Object id) {
        TableEntity table = table();
        return db.delete(tableName, idWhere(table), idArgs(id));
    }

    public int deleteAll() {
        table();
        return db.delete(tableName, null, null);
    }

    public void deleteAll(Collection<T> entities) {
        TableEntity table = table();
        db.beginTransaction();
        try {
            for (T entity : entities) {
                db.delete(tableName, entityWhere(table), entityArgs(table, entity));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public Cursor query(Selector selector) {
        table();
        if (selector == null) {
            return db.query(tableName, null, null, null, null, null, null, null);
        }
        return db.query(tableName, null, selector.getSelection(), selector.getSelectionArgs(), null, null,
                selector.getOrderBy(), selector.getLimit());
    }

    public T createEntityByCursor(Cursor cursor) {
        return table().fromCursor(entityClass, cursor);
    }

    public List<T> findAll() {
        return findAll(null);
    }

    public List<T> findAll(Selector selector) {
        TableEntity table = table();
        List<T> result = new ArrayList<T>();
        Cursor cursor = query(selector);
        try {
            while (cursor.moveToNext()) {
                result.add(table.fromCursor(entityClass, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public T findFirst(Selector selector) {
        if (selector == null) {
            selector = Selector.create();
        }
        List<T> list = findAll(selector.limit(1));
        return list.isEmpty() ? null : list.get(0);
    }

    public T findById(Object id) {
        TableEntity table = table();
        Cursor cursor = db.query(tableName, null, idWhere(table), idArgs(id), null, null, null, "1");
        try {
            return cursor.moveToFirst() ? table.fromCursor(entityClass, cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public int getCount() {
        table();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM \"" + tableName + "\"", null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** 不再使用：从工厂的缓存中移除（数据库由工厂管理，不在此关闭） */
    public void close() {
        if (entityListener != null) {
            entityListener.onEntityRemoved(this);
        }
    }
}
