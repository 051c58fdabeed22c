/*
 * A base for table entities, giving each one an integer column under the name held in
 * COLUMN_ORDER.
 */
package com.tencent.gamejoy.model;

import com.tencent.component.db.annotation.Column;

public class OrderEntity {
    public static final String COLUMN_ORDER = "__order__";

    @Column(name = COLUMN_ORDER)
    public int __order__;
}
