package com.tencent.gamejoy.model.stat;

/**
 * Counter record for one E point; every field starts at zero until filled in.
 */
public class AdvOperationStruct
{
	
	//E点类型
	public int opType 		= 0;
	//E点编码
	public int opCode 		= 0;
	//E点发生的次数
	public int opCount 		= 0;
	//E点发生的时间
	public long opTime 		= 0;
	//当前位置，通常是页面ID
	public int opPosition	= 0;
	//当前位置的辅助标志，例如前一个页面ID
	public int opSource		= 0;
	//其它标志，例如下载时的下载结果等
	public int opResult     = 0;
	
}
