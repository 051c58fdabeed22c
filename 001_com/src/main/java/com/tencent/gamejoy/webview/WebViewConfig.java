package com.tencent.gamejoy.webview;

/**
 * 容器提供给网页的标识: url 参数 gqq_from、ADTAG、cssflag、styleflag 及 UA 后缀.
 * 各容器的子类以不同的名字覆盖这些值 (getAppName/getNamespace, getAppVersion/getAppVersionName/
 * getBridgeName, getAppTag/getChannel/getCookieDomain, getUserAgent/getExtra), 故每组名字依次相传,
 * 未覆盖时为空串.
 */
public abstract class WebViewConfig
{
	/** url 参数 gqq_from */
	public String getGqqFrom()
	{
		return getAppName();
	}

	/** url 参数 ADTAG */
	public String getAdTag()
	{
		return getAppVersion();
	}

	/** url 参数 cssflag */
	public String getCssFlag()
	{
		return getAppTag();
	}

	/** url 参数 styleflag */
	public String getStyleFlag()
	{
		return "";
	}

	/** 追加在 WebView 原 UA 之后 */
	public String getUserAgentSuffix()
	{
		return getUserAgent();
	}

	public String getAppName()
	{
		return getNamespace();
	}

	public String getNamespace()
	{
		return "";
	}

	public String getAppVersion()
	{
		return getAppVersionName();
	}

	public String getAppVersionName()
	{
		return getBridgeName();
	}

	public String getBridgeName()
	{
		return "";
	}

	public String getAppTag()
	{
		return getChannel();
	}

	public String getChannel()
	{
		return getCookieDomain();
	}

	public String getCookieDomain()
	{
		return "";
	}

	public String getUserAgent()
	{
		return getExtra();
	}

	public String getExtra()
	{
		return "";
	}
}
