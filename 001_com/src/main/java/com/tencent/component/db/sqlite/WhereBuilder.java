package com.tencent.component.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * where 子句：列名、运算符和值，值作为参数传给 SQLite
 */
public class WhereBuilder {

    private final StringBuilder clause = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    private WhereBuilder() {
    }

    public static WhereBuilder create() {
        return new WhereBuilder();
    }

    public static WhereBuilder create(String columnName, String op, Object value) {
        return new WhereBuilder().expr(columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append(clause.length() == 0 ? null : " AND ", columnName, op, value);
    }

    public WhereBuilder or(String columnName, String op, Object value) {
        return append(clause.length() == 0 ? null : " OR ", columnName, op, value);
    }

    /** 追加条件，已有条件时以 AND 连接 */
    public WhereBuilder expr(String columnName, String op, Object value) {
        return and(columnName, op, value);
    }

    private WhereBuilder append(String connector, String columnName, String op, Object value) {
        if (connector != null) {
            clause.append(connector);
        }
        clause.append('"').append(columnName).append("\" ");
        if (value == null) {
            clause.append("=".equals(op) ? "IS NULL" : "IS NOT NULL");
        } else {
            clause.append(op).append(" ?");
            args.add(toArg(value));
        }
        return this;
    }

    static String toArg(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        return String.valueOf(value);
    }

    public String getSelection() {
        return clause.length() == 0 ? null : clause.toString();
    }

    public String[] getSelectionArgs() {
        return args.isEmpty() ? null : args.toArray(new String[args.size()]);
    }

    public int getWhereItemSize() {
        return args.size();
    }

    @Override
    public String toString() {
        return clause.toString() + " " + args;
    }
}
