package com.tencent.gamejoy.model.stat;

//wup端ip直连轻应用统计
public class DomainToIpStatInfo
{
	
	//dns解析次数
	public int queryCount	= 0;
	//需要被解析的domain
	public String domain	= "";
	//需要被解析的ip，在网络为wifi时， 为实际的ip，在网络为2g时为代理ip
	public String ip 		= "";
	//domain被wup库解析之后返回给wup用的ip，如果解析失败，则为空串
	public String resolvedIp = "";
	//网络类型
	public byte netType		= 0;
	//解析wup错误的详细信息
	public String errorInfo	= "";
	//解析处理时间ms
	public long costTime 	= 0;
	
}
