/*
 * Factory that maps a local request kind to a news messager. Only SUBCMD_GET_TTXD_STRATEGY_LIST
 * yields one, an XDStrategyPBMessager for the SYB_TTXD game id. Every other value, and null,
 * throws IllegalArgumentException.
 */
package com.tencent.gamemgc.model.newsmessage;

import android.content.Context;

import com.tencent.gamemgc.ttxd.pkNews.XDStrategyPBMessager;
import com.tencent.mgcproto.recommendsvr.game_ids;

public class NewsPBMessagerHelper {
	
	/**
	 * Local request kinds with no wire values; createMessager compares them by identity.
	 */
	public enum request_subcmd_types {
	    SUBCMD_GET_HOMEPAGE_LIST,
	    SUBCMD_GET_STRATEGY_LIST,
	    SUBCMD_GET_NOTICE_LIST,
	    SUBCMD_GET_VIDEO_LIST,
	    SUBCMD_GET_NEW_PLAYER_LIST,
	    SUBCMD_GET_SPECIAL_LIST,
	    SUBCMD_GET_TOPIC_LIST,
		
		SUBCMD_GET_WEFIRE_HOMEPAGE_LIST,
		SUBCMD_GET_WEFIRE_STRATEGY_LIST,
		SUBCMD_GET_WEFIRE_NEWS_LIST,
		SUBCMD_GET_WEFIRE_ENTERTAINMENT_LIST,
		SUBCMD_GET_WEFIRE_VIDEO_LIST,
		SUBCMD_GET_WEFIRE_TOPIC_LIST,
		
		SUBCMD_GET_TTXD_HOMEPAGE_LIST,
		SUBCMD_GET_TTXD_STRATEGY_LIST,
		SUBCMD_GET_TTXD_NEWS_LIST,
		SUBCMD_GET_TTXD_VIDEO_LIST,
	}

	public static NewsPBMessager createMessager(Context context, request_subcmd_types subCmd) {
		if (subCmd == request_subcmd_types.SUBCMD_GET_HOMEPAGE_LIST) {
			// Five kinds throw with their own name as the message. All the others fall through to
			// the final "unknown" throw, which a null subCmd also reaches.
			throw new IllegalArgumentException("SUBCMD_GET_HOMEPAGE_LIST");
		} else if (subCmd == request_subcmd_types.SUBCMD_GET_STRATEGY_LIST) {
			throw new IllegalArgumentException("SUBCMD_GET_STRATEGY_LIST");
		} else if (subCmd == request_subcmd_types.SUBCMD_GET_NEW_PLAYER_LIST) {
			throw new IllegalArgumentException("SUBCMD_GET_NEW_PLAYER_LIST");
		} else if (subCmd == request_subcmd_types.SUBCMD_GET_NOTICE_LIST) {
			throw new IllegalArgumentException("SUBCMD_GET_NOTICE_LIST");
		} else if (subCmd == request_subcmd_types.SUBCMD_GET_TOPIC_LIST) {
			throw new IllegalArgumentException("SUBCMD_GET_TOPIC_LIST");
		} else if (subCmd ==  request_subcmd_types.SUBCMD_GET_TTXD_STRATEGY_LIST) {
			return new XDStrategyPBMessager(context, game_ids.SYB_TTXD.getValue());
		}
		throw new IllegalArgumentException("unknown");
	}
}
