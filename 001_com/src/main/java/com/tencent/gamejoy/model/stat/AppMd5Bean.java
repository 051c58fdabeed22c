/*
 * Plain stat holder carrying a single file size, zero until set.
 */
package com.tencent.gamejoy.model.stat;

public class AppMd5Bean
{
	
	// 文件大小
	public long fileSize = 0;

}
