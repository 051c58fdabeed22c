/*
 * Table row that stores a JCE struct under a string id, with a long ordering value in the "_order"
 * column.
 */
package com.tencent.gamejoy.model;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table(name = "JceEntity", version = 1)
public class JceEntity {

	@Id(strategy = 1)
	public String jceId;

	@Column
	public JceStruct jceStruct;

	/**
	 * The column name is public so that queries can order or filter by it.
	 */
	public static final String COLUMN_ORDER = "_order";
	@Column(name = COLUMN_ORDER)
	public long oreder;
}
