package com.tencent.component.db.sqlite;

/**
 * 查询条件：where + order by + limit/offset
 */
public class Selector {

    private WhereBuilder whereBuilder;
    private final StringBuilder orderBy = new StringBuilder();
    private int limit = -1;
    private int offset = 0;

    private Selector() {
    }

    public static Selector create() {
        return new Selector();
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.whereBuilder = whereBuilder;
        return this;
    }

    public Selector where(String columnName, String op, Object value) {
        whereBuilder = WhereBuilder.create(columnName, op, value);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        if (whereBuilder == null) {
            whereBuilder = WhereBuilder.create();
        }
        whereBuilder.and(columnName, op, value);
        return this;
    }

    public Selector or(String columnName, String op, Object value) {
        if (whereBuilder == null) {
            whereBuilder = WhereBuilder.create();
        }
        whereBuilder.or(columnName, op, value);
        return this;
    }

    public Selector orderBy(String columnName) {
        return orderBy(columnName, true);
    }

    /** asc 为 true 时升序，否则降序 */
    public Selector orderBy(String columnName, boolean asc) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        orderBy.append('"').append(columnName).append(asc ? "\" ASC" : "\" DESC");
        return this;
    }

    public boolean hasOrderBy() {
        return orderBy.length() > 0;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    public String getSelection() {
        return whereBuilder == null ? null : whereBuilder.getSelection();
    }

    public String[] getSelectionArgs() {
        return whereBuilder == null ? null : whereBuilder.getSelectionArgs();
    }

    public String getOrderBy() {
        return orderBy.length() == 0 ? null : orderBy.toString();
    }

    public String getLimit() {
        if (limit < 0) {
            return offset > 0 ? offset + ",-1" : null;
        }
        return offset + "," + limit;
    }
}
