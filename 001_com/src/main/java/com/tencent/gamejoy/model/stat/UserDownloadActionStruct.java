/*
 * Plain record of one download action. Numeric fields start at -1 and strings start empty, so an
 * unset value can be told apart from a real zero.
 */
package com.tencent.gamejoy.model.stat;

public class UserDownloadActionStruct
{
	public long actionTime = -1;
	
	public int actionType = -1;
	
	public String gameId = "";
	
	public int pageId = -1;
	
	public int sourceId = -1;
	
	public String packageName = "";
	
	public long fileSize = -1;
	
	public byte downloadState = -1;
	
	public String versionName = "";
	
	public String channel = "";
	
	public String extraInfo = "";
	
	public byte actionResult = -1;
	
	public long startTime = -1;
	
	public long endTime = -1;
	
	public String errorMsg = "";
}
