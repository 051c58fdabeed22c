/*
 * Holds two mutable static page URLs set to fixed defaults.
 */
package com.tencent.gamejoy.net;

public class MainHttpEngine
{
	
	/**
	 * 静态初始化页面url
	 */
	public static String gameHallUrl = "http://portal.example";
	public static String confUrl = "http://settings.example";
}
