package com.tencent.component.db.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.db.exception.DBException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 实体类与表的对应：表名、版本和列（实体的非 static、非 transient 字段）。
 * 记录已建好的表，表被删除后由 remove 清除记录，下次使用时重新建表。
 */
public class TableEntity {

    private static final ConcurrentHashMap<String, TableEntity> tables = new ConcurrentHashMap<String, TableEntity>();

    private static final java.util.Set<String> created = java.util.Collections.newSetFromMap(
            new ConcurrentHashMap<String, Boolean>());

    public final String tableName;
    public final int version;
    public final List<ColumnEntity> columns = new ArrayList<ColumnEntity>();
    public ColumnEntity id;
    /** 主键列（多个 @Id 时为联合主键） */
    public final List<ColumnEntity> ids = new ArrayList<ColumnEntity>();

    private TableEntity(Class<?> entityClass, String tableName) {
        this.tableName = tableName;
        Table table = entityClass.getAnnotation(Table.class);
        this.version = table == null ? 1 : table.version();
        // 有 @Column/@Id 标注的实体只存标注的字段，否则存所有字段
        boolean annotatedOnly = false;
        for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class) || field.isAnnotationPresent(Id.class)) {
                    annotatedOnly = true;
                }
            }
        }
        for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                if (annotatedOnly && !field.isAnnotationPresent(Column.class) && !field.isAnnotationPresent(Id.class)) {
                    continue;
                }
                ColumnEntity column = new ColumnEntity(field);
                columns.add(column);
                if (column.isId) {
                    ids.add(column);
                    if (id == null) {
                        id = column;
                    }
                }
            }
        }
    }

    /** 表名：指定的名字（其中的点换成下划线，SQLite 的增删查不给表名加引号），否则 @Table 的名字，否则类名 */
    public static String getTableName(Class<?> entityClass, String name) {
        if (name != null && name.length() > 0) {
            return name.replace('.', '_');
        }
        Table table = entityClass.getAnnotation(Table.class);
        if (table != null && table.name().length() > 0) {
            return table.name();
        }
        return entityClass.getSimpleName();
    }

    public static TableEntity get(Class<?> entityClass, String tableName) {
        String key = entityClass.getName() + '|' + tableName;
        TableEntity entity = tables.get(key);
        if (entity == null) {
            entity = new TableEntity(entityClass, tableName);
            tables.put(key, entity);
        }
        return entity;
    }

    /** 该数据库中的表是否已建好 */
    public static boolean isCreated(String dbPath, String tableName) {
        return created.contains(dbPath + '|' + tableName);
    }

    public static void setCreated(String dbPath, String tableName) {
        created.add(dbPath + '|' + tableName);
    }

    /** 表已被删除 */
    public static void remove(String tableName) {
        for (String key : tables.keySet()) {
            if (key.endsWith('|' + tableName)) {
                tables.remove(key);
            }
        }
        for (String key : created) {
            if (key.endsWith('|' + tableName)) {
                created.remove(key);
            }
        }
    }

    public static void removeTable(String tableName) {
        remove(tableName);
    }

    public String getCreateSQL() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName).append("\" (");
        for (int i = 0; i < columns.size(); i++) {
            ColumnEntity column = columns.get(i);
            if (i > 0) {
                sql.append(", ");
            }
            sql.append('"').append(column.name).append("\" ").append(column.sqlType);
            if (column == id && ids.size() == 1) {
                sql.append(column.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            } else if (column.unique) {
                sql.append(" UNIQUE");
            }
        }
        if (ids.size() > 1) {
            sql.append(", PRIMARY KEY (");
            for (int i = 0; i < ids.size(); i++) {
                sql.append(i > 0 ? ", \"" : "\"").append(ids.get(i).name).append('"');
            }
            sql.append(')');
        }
        return sql.append(')').toString();
    }

    /** An auto-increment id that is still null or not above 0: the insert leaves it to the database. */
    public boolean isNewAutoId(Object entity) {
        if (id == null || !id.autoIncrement) {
            return false;
        }
        Object value = id.get(entity);
        return value == null || ((Number) value).longValue() <= 0;
    }

    public ContentValues toContentValues(Object entity) {
        ContentValues values = new ContentValues();
        for (ColumnEntity column : columns) {
            if (column == id && isNewAutoId(entity)) {
                continue;
            }
            column.put(values, entity);
        }
        return values;
    }

    public <T> T fromCursor(Class<T> entityClass, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = entityClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (ColumnEntity column : columns) {
                int index = cursor.getColumnIndex(column.name);
                if (index >= 0) {
                    column.read(cursor, index, entity);
                }
            }
            return entity;
        } catch (Exception e) {
            throw new DBException("fail to create " + entityClass.getName() + " from cursor", e);
        }
    }

    /** 一列 */
    public static class ColumnEntity {
        public final Field field;
        public final String name;
        public final String sqlType;
        public final boolean unique;
        public final boolean isId;
        public final boolean autoIncrement;

        ColumnEntity(Field field) {
            this.field = field;
            field.setAccessible(true);
            Id idAnn = field.getAnnotation(Id.class);
            Column columnAnn = field.getAnnotation(Column.class);
            String n = idAnn != null ? idAnn.name() : columnAnn != null ? columnAnn.name() : "";
            this.name = n.length() > 0 ? n : field.getName();
            this.unique = columnAnn != null && columnAnn.unique();
            this.isId = idAnn != null;
            this.autoIncrement = idAnn != null && idAnn.strategy() == Id.STRATEGY_AUTO_INCREMENT;
            this.sqlType = sqlType(field.getType());
        }

        private static String sqlType(Class<?> type) {
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                    || type == boolean.class || type == Boolean.class) {
                return "INTEGER";
            }
            if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                return "REAL";
            }
            if (type == String.class) {
                return "TEXT";
            }
            return "BLOB";
        }

        public Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new DBException(e.getMessage(), e);
            }
        }

        public void set(Object entity, Object value) {
            try {
                field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new DBException(e.getMessage(), e);
            }
        }

        void put(ContentValues values, Object entity) {
            Object value = get(entity);
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Number) {
                if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, ((Number) value).longValue());
                }
            } else if (value instanceof String) {
                values.put(name, (String) value);
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else {
                values.put(name, toBytes(value));
            }
        }

        void read(Cursor cursor, int index, Object entity) {
            if (cursor.isNull(index)) {
                if (!field.getType().isPrimitive()) {
                    set(entity, null);
                }
                return;
            }
            Class<?> type = field.getType();
            Object value;
            if (type == int.class || type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == short.class || type == Short.class) {
                value = cursor.getShort(index);
            } else if (type == byte.class || type == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (type == float.class || type == Float.class) {
                value = cursor.getFloat(index);
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else if (type == String.class) {
                value = cursor.getString(index);
            } else if (type == byte[].class) {
                value = cursor.getBlob(index);
            } else {
                value = fromBytes(cursor.getBlob(index), type);
            }
            set(entity, value);
        }

        /** 其余类型：列表和 Parcelable 写入 Parcel（列表里多是 Parcelable），否则按 Serializable 序列化 */
        private byte[] toBytes(Object value) {
            if (value instanceof List || value instanceof Parcelable && !(value instanceof Serializable)) {
                Parcel parcel = Parcel.obtain();
                try {
                    if (value instanceof List) {
                        parcel.writeList((List) value);
                        return parcel.marshall();
                    }
                    parcel.writeParcelable((Parcelable) value, 0);
                    return parcel.marshall();
                } finally {
                    parcel.recycle();
                }
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                out.close();
                return bytes.toByteArray();
            } catch (Exception e) {
                throw new DBException("fail to store column " + name, e);
            }
        }

        private Object fromBytes(byte[] data, Class<?> type) {
            if (List.class.isAssignableFrom(type) || Parcelable.class.isAssignableFrom(type) && !Serializable.class.isAssignableFrom(type)) {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.unmarshall(data, 0, data.length);
                    parcel.setDataPosition(0);
                    if (List.class.isAssignableFrom(type)) {
                        return parcel.readArrayList(field.getDeclaringClass().getClassLoader());
                    }
                    return parcel.readParcelable(type.getClassLoader());
                } finally {
                    parcel.recycle();
                }
            }
            try {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
                try {
                    return in.readObject();
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                throw new DBException("fail to read column " + name, e);
            }
        }
    }
}
