/*
 * Groups three empty nested interfaces that declare no members.
 */
package com.tencent.gamejoy.plugin;

public class GameJoyPluginConstants
{
	public static interface Qmi
	{
	}

	public static interface SharePlugin
	{
	}

	public static interface Feedback
	{
	}
}
