/*
 * Maps each supported Java field type to three things: a routine that copies a Cursor column into
 * a field of that type, a routine that copies the field into ContentValues, and the SQL column
 * type used in a CREATE TABLE statement. The static initializer fills all three maps with the same
 * 14 types before any lookup can run: byte[], String, and short, boolean, int, float, double and
 * long in both primitive and wrapper form. Nothing else writes to the maps after that. Callers
 * look a strategy up by the exact Class from Field.getType(), so a field of any other type gets
 * null from all three lookups. Every read and write method catches reflection and cursor
 * exceptions and prints them, so a failed conversion leaves that one field or ContentValues entry
 * unchanged.
 */
package com.tencent.wegame.freeplay.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

class CursorFieldHelper {
    /**
     * Strategy for loading one column into one field: the caller passes the owning object, a
     * cursor already positioned on a row, and the column index, and the implementation converts
     * the column value and assigns it to that field of object.
     */
    public interface ISetMethod {
        void set(Field field, Object object, Cursor cursor, int columnIndex);
    }
    /**
     * Strategy for saving one field: it reads the field from object and stores it in cv under the
     * field's own name, so ContentValues keys always equal field names, which DBItem also uses as
     * column names.
     */
    public interface IGetMethod {
        void get(Field field, Object object, ContentValues cv);
    }

    /**
     * Keyed by exact Class objects, so int.class and Integer.class need separate entries even
     * though both forward to the same read routine.
     */
    private static final Map<Class<?>, ISetMethod> SETTERS = new HashMap<Class<?>, ISetMethod>();
    /**
     * Holds the same 14 keys as SETTERS, each entry forwarding to the matching write method below.
     */
    private static final Map<Class<?>, IGetMethod> GETTERS = new HashMap<Class<?>, IGetMethod>();
    /**
     * Type names are spliced verbatim into the column list. boolean is stored as INTEGER because
     * writeBoolean puts 1 or 0 and readBoolean reads it back with getInt.
     */
    private static final Map<Class<?>, String> SQL_TYPES = new HashMap<Class<?>, String>();

    static {
        // Each anonymous class only forwards to the static method for its type, so changing how a
        // type is converted means editing that read or write method, not this table.
        try {
            SETTERS.put(byte[].class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readBlob(field, object, cursor, columnIndex);
                }
            });
            SETTERS.put(short.class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readShort(field, object, cursor, columnIndex);
                }
            });
            SETTERS.put(Short.class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readShort(field, object, cursor, columnIndex);
                }
            });
            SETTERS.put(boolean.class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readBoolean(field, object, cursor, columnIndex);
                }
            });
            SETTERS.put(Boolean.class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readBoolean(field, object, cursor, columnIndex);
                }
            });
            SETTERS.put(int.class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readInt(field, object, cursor, columnIndex);
                }
            });
            SETTERS.put(Integer.class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readInt(field, object, cursor, columnIndex);
                }
            });
            SETTERS.put(float.class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readFloat(field, object, cursor, columnIndex);
                }
            });
            SETTERS.put(Float.class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readFloat(field, object, cursor, columnIndex);
                }
            });
            SETTERS.put(double.class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readDouble(field, object, cursor, columnIndex);
                }
            });
            SETTERS.put(Double.class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readDouble(field, object, cursor, columnIndex);
                }
            });
            SETTERS.put(long.class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readLong(field, object, cursor, columnIndex);
                }
            });
            SETTERS.put(Long.class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readLong(field, object, cursor, columnIndex);
                }
            });
            SETTERS.put(String.class, new ISetMethod() {
                @Override
                public void set(Field field, Object object, Cursor cursor,
                                int columnIndex) {
                    readString(field, object, cursor, columnIndex);
                }
            });

            GETTERS.put(byte[].class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeBlob(field, object, cv);
                }
            });
            GETTERS.put(short.class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeShort(field,object,cv);
                }
            });
            GETTERS.put(Short.class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeShort(field,object,cv);
                }
            });
            GETTERS.put(boolean.class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeBoolean(field,object,cv);
                }
            });
            GETTERS.put(Boolean.class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeBoolean(field,object,cv);
                }
            });
            GETTERS.put(int.class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeInt(field,object,cv);
                }
            });
            GETTERS.put(Integer.class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeInt(field,object,cv);
                }
            });
            GETTERS.put(float.class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeFloat(field,object,cv);
                }
            });
            GETTERS.put(Float.class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeFloat(field,object,cv);
                }
            });
            GETTERS.put(double.class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeDouble(field,object,cv);
                }
            });
            GETTERS.put(Double.class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeDouble(field,object,cv);
                }
            });
            GETTERS.put(long.class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeLong(field,object,cv);
                }
            });
            GETTERS.put(Long.class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeLong(field,object,cv);
                }
            });
            GETTERS.put(String.class, new IGetMethod() {
                @Override
                public void get(Field field, Object object, ContentValues cv) {
                    writeString(field,object,cv);
                }
            });

            SQL_TYPES.put(byte[].class, "BLOB");
            SQL_TYPES.put(short.class, "SHORT");
            SQL_TYPES.put(Short.class, "SHORT");
            SQL_TYPES.put(boolean.class, "INTEGER");
            SQL_TYPES.put(Boolean.class, "INTEGER");
            SQL_TYPES.put(int.class, "INTEGER");
            SQL_TYPES.put(Integer.class, "INTEGER");
            SQL_TYPES.put(float.class, "FLOAT");
            SQL_TYPES.put(Float.class, "FLOAT");
            SQL_TYPES.put(double.class, "DOUBLE");
            SQL_TYPES.put(Double.class, "DOUBLE");
            SQL_TYPES.put(long.class, "LONG");
            SQL_TYPES.put(Long.class, "LONG");
            SQL_TYPES.put(String.class, "TEXT");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for any type not in the table, and DBItem uses that null to leave such fields
     * out of the generated columns.
     */
    public static String getSqlType(Class<?> type) {
        return SQL_TYPES.get(type);
    }

    /**
     * The lookup is exact: a subclass of a registered type, or an array of another element type,
     * finds no entry and returns null.
     */
    public static IGetMethod getGetter(Class<?> type) {
        return GETTERS.get(type);
    }

    /**
     * Exact-class lookup like getGetter, yielding null for any type that was never registered.
     */
    public static ISetMethod getSetter(Class<?> type) {
        return SETTERS.get(type);
    }

    /**
     * Stores the byte array returned by the cursor directly into the byte[] field.
     */
    public static void readBlob(Field field, Object object, Cursor cursor,
                                int columnIndex) {
        try {
            field.set(object, cursor.getBlob(columnIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the byte[] reference from the field under the field's name, and a null array is put
     * as a null value.
     */
    public static void writeBlob(Field field, Object object, ContentValues cv) {
        try {
            cv.put(field.getName(), (byte[])field.get(object));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two branches are needed because Field.setShort only works on a primitive short field and
     * throws IllegalArgumentException on a Short field. The wrapper field is therefore assigned
     * through Field.set with a boxed value.
     */
    public static void readShort(Field field, Object object, Cursor cursor,
                                 int columnIndex) {
        try {
            if (field.getType().equals(short.class)) {
                field.setShort(object, cursor.getShort(columnIndex));
            } else {
                field.set(object, cursor.getShort(columnIndex));    // auto boxing
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors readShort: getShort throws on a wrapper field, so a Short field is read with get and
     * cast instead, and a null Short reaches the ContentValues as null.
     */
    public static void writeShort(Field field, Object object, ContentValues cv) {
        try {
            if (!field.getType().equals(short.class)) {
                cv.put(field.getName(), (Short)field.get(object));
            } else {
                cv.put(field.getName(), field.getShort(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any non-zero integer becomes true and only 0 becomes false, so a stored 1 and a stored 2
     * both read back as true.
     */
    public static void readBoolean(Field field, Object object, Cursor cursor,
                                   int columnIndex) {
        try {
            if (field.getType().equals(boolean.class)) {
                field.setBoolean(object, cursor.getInt(columnIndex) == 0 ? false : true);
            } else {
                field.set(object, cursor.getInt(columnIndex) != 0);  // auto boxing
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the flag as an Integer, 1 for true and 0 for false, matching the INTEGER type
     * registered for both boolean classes.
     */
    public static void writeBoolean(Field field, Object object, ContentValues cv) {
        try {
            if (!field.getType().equals(boolean.class)) {
                Boolean value = (Boolean)field.get(object);
                // For a Boolean field a null value is kept as null rather than forced to 0, so an
                // unset Boolean stays distinct from false in the stored row.
                cv.put(field.getName(), value == null ? null : (value ? 1 : 0));
            } else {
                // A primitive boolean field is read with getBoolean, because that call throws on a
                // Boolean wrapper field.
                cv.put(field.getName(), field.getBoolean(object) ? 1 : 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same primitive/wrapper split as readShort, with setInt for an int field and
     * Field.set with a boxed value for an Integer field.
     */
    public static void readInt(Field field, Object object, Cursor cursor,
                               int columnIndex) {
        try {
            if (field.getType().equals(int.class)) {
                field.setInt(object, cursor.getInt(columnIndex));
            } else {
                field.set(object, cursor.getInt(columnIndex));  // auto boxing
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An int field is read with getInt. An Integer field is fetched with get and cast, so a null
     * Integer is put as null instead of 0.
     */
    public static void writeInt(Field field, Object object, ContentValues cv) {
        try {
            if (!field.getType().equals(int.class)) {
                cv.put(field.getName(), (Integer)field.get(object));
            } else {
                cv.put(field.getName(), field.getInt(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Float version of the split: setFloat for a primitive float field and Field.set with a boxed
     * Float for a Float field.
     */
    public static void readFloat(Field field, Object object, Cursor cursor,
                                 int columnIndex) {
        try {
            if (field.getType().equals(float.class)) {
                field.setFloat(object, cursor.getFloat(columnIndex));
            } else {
                field.set(object, cursor.getFloat(columnIndex));    // auto boxing
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Float wrapper field goes through get and a cast so that null survives, and a primitive
     * float field goes through getFloat.
     */
    public static void writeFloat(Field field, Object object, ContentValues cv) {
        try {
            if (!field.getType().equals(float.class)) {
                cv.put(field.getName(), (Float)field.get(object));
            } else {
                cv.put(field.getName(), field.getFloat(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double version of the split: setDouble for a primitive double field and Field.set with a
     * boxed Double for a Double field.
     */
    public static void readDouble(Field field, Object object, Cursor cursor,
                                  int columnIndex) {
        try {
            if (field.getType().equals(double.class)) {
                field.setDouble(object, cursor.getDouble(columnIndex));
            } else {
                field.set(object, cursor.getDouble(columnIndex));   // auto boxing
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a null Double as null for a wrapper field and reads a primitive double field with
     * getDouble.
     */
    public static void writeDouble(Field field, Object object, ContentValues cv) {
        try {
            if (!field.getType().equals(double.class)) {
                cv.put(field.getName(), (Double)field.get(object));
            } else {
                cv.put(field.getName(), field.getDouble(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves every long and Long field except the primary key, which DBItem.convertFrom reads with
     * getLong itself instead of through this setter.
     */
    public static void readLong(Field field, Object object, Cursor cursor,
                                int columnIndex) {
        try {
            if (field.getType().equals(long.class)) {
                field.setLong(object, cursor.getLong(columnIndex));
            } else {
                field.set(object, cursor.getLong(columnIndex)); // auto boxing
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values are put as Long, so numbers outside int range, such as 3000000000, are stored without
     * truncation, and a null Long wrapper is put as null.
     */
    public static void writeLong(Field field, Object object, ContentValues cv) {
        try {
            if (!field.getType().equals(long.class)) {
                cv.put(field.getName(), (Long)field.get(object));
            } else {
                cv.put(field.getName(), field.getLong(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigns the cursor's getString result directly to the String field, with no conversion step.
     */
    public static void readString(Field field, Object object, Cursor cursor,
                                  int columnIndex) {
        try {
            field.set(object, cursor.getString(columnIndex));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the String under the field's name, and a null String is put as a null value.
     */
    public static void writeString(Field field, Object object, ContentValues cv) {
        try {
            cv.put(field.getName(), (String)field.get(object));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
