/*
 * Base for objects stored as one SQLite row each, mapping public fields to columns by reflection,
 * with each column name equal to its field name. A subclass supplies getDBInfo, for example a
 * DBInfo built by initAutoDBInfo from its own class, and every other method is driven by that
 * DBInfo. convertFrom fills fields from the current cursor row, getContentValues builds the row's
 * ContentValues, and getWhereSql with getWhereArgsValue gives a selection and its arguments for
 * the key columns. Each field's conversion is delegated to the CursorFieldHelper strategy for its
 * exact type, and initAutoDBInfo also assembles the CREATE TABLE statement from the same field
 * list.
 */
package com.tencent.wegame.freeplay.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 持久化到数据库的一个业务对象
 */
public abstract class DBItem {
    private static final String TAG = "com.tencent.gamehelper.model.DBItem";

    /**
     * 字段命名请以该前缀开头
     */
    public static final String FIELD_PREFIX = "f_";

    /**
     * 获取SQLite数据库操作的主键值
     */
    public abstract long getRowId();

    /**
     * 设置SQLite中的主键值
     */
    public abstract void setRowId(long id);

    /**
     * 返回DB操作的WHERE条件参数,不建议单独使用 .参考getWhereSql()方法；
     */
   public String[] getWhereArgs() {
       // Returns column names, not values; by default only the primary-key column. Because the
       // method is public and overridable, getWhereSql and getWhereArgsValue both follow whatever
       // array it returns, in the same order.
       return new String[]{getDBInfo().idColumn};
   }

    /**
     * 返回DB操作的WHERE条件参数对应的值
     */
    public String[] getWhereArgsValue() {
       // Produces one value per name from getWhereArgs, in the same order, so the i-th value fills
       // the i-th "?" of getWhereSql; for example, an id field holding 42 yields {"42"}.
       String[] whereArgs = getWhereArgs();
       String[] whereValues = new String[whereArgs.length];
       final DBInfo dbInfo = getDBInfo();
       for (int i = 0; i < whereArgs.length; i++) {
           String filedName = whereArgs[i];

           //从field缓存查找
           Field field = dbInfo.fieldsByName.get(filedName);

           try {
               Object value = field.get(this);
               whereValues[i] = getStringParams(value);
           } catch (IllegalAccessException e) {
               e.printStackTrace();
           } catch (IllegalArgumentException e) {
               e.printStackTrace();
           }
       }
       return  whereValues;
    }

    /**
     * 获取WHERE条件语句 如ID = ? AND TYPE = ?
     */
    public String getWhereSql() {
        String where = "";

        String[] whereArgs = getWhereArgs();

        // An empty column array yields an empty selection string.
        if (whereArgs.length <= 0) {
            return where;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < whereArgs.length; i++) {
            // Every name except the last gets " = ? AND ", so {"id","type"} becomes "id = ? AND
            // type = ?".
            if (i + 1 < whereArgs.length) {
                builder.append(whereArgs[i]).append(" = ? AND ");
            } else {
                builder.append(whereArgs[i]).append(" = ?");
            }
        }
        where = builder.toString();
        return where;
    }

    /**
     * 把不是字符串类型的数据返回对应的字符串数据
     * @param value 数据对象类型
     */
    public static String getStringParams(Object value) {
        // String concatenation turns a Long 42 into "42" and a null into the text "null".
        String strValue = "" + value;
        return strValue;
    }

    /**
     * 从Cursor中解析数据构建对象
     *
     * @param cursor Cursor
     */
    public void convertFrom(Cursor cursor) {
        // A null cursor leaves every field unchanged.
        if (null == cursor) {
            return;
        }

        final DBInfo dbInfo = getDBInfo();
        try {

            // Columns are looked up by field name, in DBInfo.fields order, so the cursor must
            // contain a column for every mapped field.
            for (Field field : dbInfo.fields) {
                String name = field.getName();
                String dbName = field.getName();

                // The id is read with getLong and set as a boxed Long, so the id
                // field must be long or Long.
                if ((dbInfo.idColumn).equals(name)) {
                    long _id = cursor.getLong(cursor.getColumnIndexOrThrow(dbName));
                    try {
                        field.set(this, _id);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column.
                    // The catch sits outside the loop, so fields after the missing one keep their
                    // previous values.
                    final int columnIndex = cursor.getColumnIndexOrThrow(dbName);
                    CursorFieldHelper.getSetter(field.getType()).set(field, this,
                            cursor, columnIndex);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /** Construct ContentValues from Object */
    public ContentValues getContentValues() {
        final DBInfo dbInfo = getDBInfo();
        ContentValues cv = new ContentValues();

        try {
           for (Field field : dbInfo.fields) {
                String name = field.getName();
                // Field.get boxes primitives, so a primitive long id arrives here as a Long for
                // the cast below.
                Object value = field.get(this);
                // 如果是Id，小于等于0的时候不放进去。这样就是数据库自动生成主键
                if ((dbInfo.idColumn).equals(name)
                        && ((Long) value) <= 0) {
                    continue;
                }
                // A positive id is not skipped; it passes through the long getter like any other
                // field, so an explicit id is written as an ordinary value.
                CursorFieldHelper.IGetMethod method = CursorFieldHelper.getGetter(field.getType());
                method.get(field, this, cv);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return cv;
    }

    protected static String getCreateSql(DBInfo info) {
        // Wraps the column list, so table "Game" with columnsSql "f_name TEXT" gives "CREATE TABLE
        // IF NOT EXISTS Game ( f_name TEXT);".
        StringBuilder createSql = new StringBuilder().append("CREATE TABLE IF NOT EXISTS ")
                .append(info.tableName).append(" ( ");
        createSql.append(info.columnsSql);
        createSql.append(");");

        return createSql.toString();
    }


    // 由子类提供DBInfo
    public abstract DBInfo getDBInfo();

    /**
     * Auto init all info
     */
    public static DBInfo initAutoDBInfo(Class<?> clazz) {
        DBInfo tableInfo = new DBInfo();
        // The table name is the class's simple name, so the package plays no part in it.
        tableInfo.tableName = clazz.getSimpleName();
        List<Field> fieldList = new LinkedList<Field>();
        Map<String, Field> fieldsMap = new HashMap<String, Field>();
        // getDeclaredFields covers only fields declared on clazz itself, not inherited ones. A
        // field is mapped only if it is public and non-final, and it must also carry
        // DBFieldAnnotation or have a name starting with "f_".
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            int modifier = field.getModifiers();
            String fieldName = field.getName();
            if (fieldName != null && Modifier.isPublic(modifier)
                    && !Modifier.isFinal(modifier)) {
                // 增加通过对象注解的判断
                if (field.isAnnotationPresent(DBFieldAnnotation.class)) {
                    // 如果是主键,单独保存
                    if (field.getAnnotation(DBFieldAnnotation.class).primaryKey() == 1) {
                        // If several annotated fields have primaryKey 1, whichever is visited last
                        // becomes idColumn.
                        tableInfo.idColumn = field.getName();
                    }
                    fieldList.add(field);
                    fieldsMap.put(field.getName(), field);
                } else if (fieldName.startsWith(FIELD_PREFIX)) { // 增加通过name的判断
                    fieldList.add(field);
                    fieldsMap.put(field.getName(), field);
                }
            }
        }
        // The order of these steps matters: getCreateSql reads columnsSql, so columnsSql must be
        // set before createSql.
        tableInfo.fields = fieldList.toArray(new Field[] {});
        tableInfo.fieldsByName = fieldsMap;
        tableInfo.columnTypes = getColsMap(tableInfo.fields);
        tableInfo.columnsSql = getSql(tableInfo.fields);
        tableInfo.createSql = getCreateSql(tableInfo);

        return tableInfo;
    }

    /**
     * Fields whose type has no SQL type are left out of this map but remain in DBInfo.fields.
     */
    private static Map<String, String> getColsMap(Field[] fields) {
        Map<String, String> colsMap = new HashMap<String, String>();
        for (int j = 0; j < fields.length; j++) {
            Field field = fields[j];
            String ss = CursorFieldHelper.getSqlType(field.getType());
            if (null == ss) {
                continue;
            }
            colsMap.put(field.getName(), ss);
        }
        return colsMap;
    }

    /**
     * Builds the comma-separated column definitions; a field whose type has no SQL type gets no
     * column here.
     */
    private static String getSql(Field[] fields) {
        StringBuilder builderSql = new StringBuilder();
        for (int j = 0; j < fields.length; j++) {
            Field field = fields[j];
            String ss = CursorFieldHelper.getSqlType(field.getType());

            if (null == ss) {
                continue;
            }

            String valuesSql = "";
            int primaryKey = 0;
            // 如果有注解
            if (field.isAnnotationPresent(DBFieldAnnotation.class)) {
                // 如果是主键,自增长
                primaryKey = field.getAnnotation(DBFieldAnnotation.class).primaryKey();
                // The primary-key column is declared INTEGER PRIMARY KEY AUTOINCREMENT whatever
                // its Java type and gets no default, giving for example "id  INTEGER  PRIMARY KEY
                // AUTOINCREMENT ".
                if (primaryKey == 1) {
                    valuesSql = "";
                } else if (ss.equals("TEXT") || ss.equals("BLOB")) {
                    // Text and blob defaults are quoted, while others are inserted raw:
                    // defaultValue "abc" on a String gives " default 'abc' ", and "0" on an int
                    // gives " default 0 ".
                    valuesSql = " default '" + field.getAnnotation(DBFieldAnnotation.class).defaultValue() + "' ";
                } else {
                    valuesSql = " default " + field.getAnnotation(DBFieldAnnotation.class).defaultValue() + " ";
                }
            }

            if (builderSql != null) {
                if (builderSql.length() > 0) {
                    builderSql.append(", ");
                }
                // A field without the annotation gets no default, so int f_count yields just
                // "f_count INTEGER".
                builderSql.append(field.getName()).append(" ")
                        .append(primaryKey == 1 ? " INTEGER " : ss)
                        .append(valuesSql).append(primaryKey == 1 ? " PRIMARY KEY AUTOINCREMENT " : "");
            }
        }
        return builderSql.toString();
    }

    public static void main(String args[]) {
    }

    /** 数据库DBInfo对象 */
    public static class DBInfo {
        /** 表名 */
        public String tableName;
        /** 字段 */
        public Field[] fields;
        /** 列类型 */
        public Map<String, String> columnTypes = new HashMap<String, String>();
        /** 主键id */
        public String idColumn;
        /** 客户端保存数据库字段sql列表 */
        public String columnsSql;
        /** 创建表sql */
        public String createSql;
        /** 快速查找属性字段 */
        public Map<String, Field> fieldsByName;
    }
}
