/*
 * Declares a set of empty static nested classes under one outer class, one per feature area such
 * as login, search, download or player. None of them holds a field or method, so they work only as
 * names that other code can refer to, and adding a constant to one does not affect the others.
 */
package com.tencent.qqlive.mediaplayer.report;

public class EventId
{
	/**
	 * shanpin and shanping are two separate types despite differing by one letter; a reference to
	 * one never reaches the other.
	 */
	public static final class shanpin
	{
	}

	public static final class shanping
	{
	}

	public static final class Hotspot
	{
	}

	public static final class AD
	{
	}

	public static final class videolist
	{
	}

	public static final class category
	{
	}

	public static final class recommend
	{
	}

	public static final class popular
	{
	}

	public static final class videoinfo
	{
	}

	public static final class player
	{
	}

	public static final class commentList
	{
	}

	public static final class jump
	{
	}

	public static final class download
	{
	}

	public static final class live
	{
	}

	public static final class login
	{
	}

	public static final class messageReminder
	{
	}

	public static final class about
	{
	}

	public static final class imagedownload
	{
	}

	public static final class app
	{
	}

	public static final class share
	{
	}

	public static final class shopping
	{
	}

	public static final class appRecommend
	{
	}

	public static final class search
	{
	}

	public static final class receiveComment
	{
	}

	public static final class myComment
	{
	}

	public static final class collect
	{
	}

	public static final class history
	{
	}

	public static final class topic
	{
	}

	public static final class subscription
	{
	}

	public static final class setting
	{
	}

	public static final class update
	{
	}

	public static final class system
	{
	}

	public static final class cgi
	{
	}

	public static final class httpRequest
	{
	}

	public static final class customChannel
	{
	}

	public static final class voice
	{
	}

	public static final class push
	{
	}

	public static final class home
	{
	}

	public static final class cloudSyncservice
	{
	}

	public static final class apk_update
	{
	}

	public static final class WorldCup
	{
	}

	public static final class HollyWood
	{
	}

	public static final class Danmaku
	{
	}

	public static final class Ckey
	{
	}

	public static final class HTML5
	{
	}

	public static final class Unicom
	{
	}

	public static final class Circle
	{
	}

	/**
	 * Every nested class is final, so none can be extended; a new group is added as a further
	 * sibling.
	 */
	public static final class pagerFragment
	{
	}
}
