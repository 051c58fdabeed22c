/*
 * Network error record for a page. toString joins its five fields with "|" in declaration order
 * and prints null for unset fields.
 */
package com.tencent.gamejoy.model.stat;

public class UserPageNetErrorStruct
{
	//错误页面名称
	public String  pageName;
	//错误码
	public int  errorCode;
	//错误描述
	public String errorDesc;
	//页面的url， h5页面才有
	public String pageUrl;
	//网络类型
	public String netType;

	@Override
	public String toString()
	{
		return pageName + "|" + errorCode + "|" + errorDesc + "|" + pageUrl + "|" + netType;
	}	
	
}
