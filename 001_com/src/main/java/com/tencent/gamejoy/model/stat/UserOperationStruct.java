package com.tencent.gamejoy.model.stat;

/**
 * Record of one user action; all fields start at zero until filled.
 */
public class UserOperationStruct
{
	
	//操作类型
	public int opType 		= 0;
	//当前页面ID
	public int pageId 		= 0;
	//操作编号
	public int actionId 	= 0;
	//操作结果   0-无效操作   1-有效操作 
	public byte opResult 	= 0;
	//操作时间
	public long opTime  	= 0;
	
}
