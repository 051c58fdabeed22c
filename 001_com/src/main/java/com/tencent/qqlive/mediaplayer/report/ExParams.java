/*
 * Groups report categories as nested types under ExParams, each named for an area of the app such
 * as player, search or live. Every nested class is declared with no fields, methods or
 * constructors, so none holds state or runs code and they serve as names only. Nothing here
 * depends on call order or shared state.
 */
package com.tencent.qqlive.mediaplayer.report;

public class ExParams {
	/**
	 * Being static, each nested class can be referenced as ExParams.app without an ExParams
	 * instance, and final stops subclassing; similar names such as shanping and shanpin are
	 * separate types.
	 */
	public static final class app {
	}

	public static final class cgi {
	}

	public static final class push {
	}

	public static final class HollyWood {
	}

	public static final class imagedownload {
	}

	public static final class videoinfo {
	}

	public static final class download {
	}

	public static final class recommend {
	}

	public static final class recommendchannel {
	}

	public static final class category {
	}

	public static final class appRecommend {
	}

	public static final class AD {
	}

	public static final class Danmaku {
	}

	public static final class player {
	}

	public static final class player_quality {
	}

	public static final class share {
	}

	public static final class topic {
	}

	public static final class videolist {
	}

	public static final class history {
	}

	public static final class subscription {
	}

	public static final class Login {
	}

	public static final class popular {
	}

	public static final class apk_update {
	}

	public static final class common {
	}

	public static final class setting {
	}

	public static final class system {
	}

	public static final class collect {
	}

	public static final class messageReminder {
	}

	public static final class Hotspot {
	}

	public static final class voice {
	}

	public static final class Unicom {
	}

	public static final class pagerFragment {
	}

	public static final class myComment {
	}

	public static final class xiaomei {
	}

	public static final class live {
	}

	public static final class search {
	}

	public static final class follow {
	}

	public static final class WorldCup {
	}

	public static final class shopping {
	}

	public static final class update {
	}

	public static final class shanping {
	}

	public static final class shanpin {
	}
}
