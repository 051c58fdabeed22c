package com.tencent.gamejoy.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;

public interface WebViewContext {

	/**
	 * 开启
	 * @param context
	 * @param url
	 */
	public void openUrl(Context context, String url);

	/**
	 * 开启某Activity
	 * @param intent
	 */
	public void openActivity(Intent intent);
	
	public void openActivityForResult(Intent intent, int requestCode);
	/**
	 * 判定链接是否为插件系统链接
	 * @param url
	 * @return
	 */
	public boolean isPluginUrl(String url);

	/**
	 * 根据指定的链接，创建一个View对象
	 * @param context
	 * @param url
	 * @return
	 */
	public View createView(Context context, String url);

	/**
	 * 获取插件的页面标识
	 * @return
	 */
	public String getPageTag();

	/**
	 * 根据路径解析
	 * @param url
	 * @return
	 */
	public HashMap<String, String> parseParams(final String url);

	/**
	 * 获取外部内容插件脚本
	 * @param url
	 * @return
	 */
	public String getPluginScript(String url);
}
