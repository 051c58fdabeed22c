/*
 * Table row keyed by uid that keeps a whole group list in one column; the raw List type leaves its
 * element type unchecked.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

import java.util.List;

/**
 * 群信息列表
 *
 */
@Table(name = "MyCreatedGroupList", version = 56)
public class MyCreatedGroupList
{
	public static final String ID_UNIQUE = "uid";
	
	@Id(name=ID_UNIQUE,strategy=1)
	public long uid;
	
	@Column
	public List groupList;
	
	public MyCreatedGroupList()
	{
		
	}
}
