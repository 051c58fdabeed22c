package com.tencent.gamejoy.model.stat;

/**
 * Where a statistics event comes from: page, position, source and object.
 */
public class StatId
{
	//当前页面ID
	public int pageId 		= 0;
	//位置
	public int position 	= 0;
	//来源
	public byte source 		= 0;
	//对象ID
	public long objectId 	= 0;

	public StatId(int pageId, int position, byte source, long objectId)
	{
		this.pageId = pageId;
		this.position = position;
		this.source = source;
		this.objectId = objectId;
	}
}
