package com.tencent.gamejoy.model.stat;

public class ApkFileMD5CheckStruct
{
	
	public String fileName = "";
	//MD5校验类型  1：myapp包内校验  2：与服务器校验
	public byte checkType = 0;
	public String md5= "";
	public String expectedMd5 = "";
	/**
	 * checkResult defaults to 1, not 0, so an unfilled record still reports 1.
	 */
	public byte checkResult = 1;
	//校验状态   可赋值为 -1(默认状态)  0（文件丢失）  1（读取文件内容错误）2（匹配成功）3（无md5文件） 4（MD5不匹配）
	public byte checkStatus = -1;
	//校验标志  0为在非Wifi下进行的校验  1为在Wifi下进行的校验  
	public byte checkFlag = 1;
}
