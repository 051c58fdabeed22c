/*
 * Holds per-game header and action-bar background settings in a static map keyed by gameId. The
 * map is seeded with drawable resources for games 100, 101 and 102 and extended through
 * GameIdentity.setHeaderCfg. Lookups for any other gameId return null.
 */
package com.tencent.gamemgc.common;

import com.tencent.component.db.annotation.Table;
import com.tencent.gamejoy.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 小游戏前端的UI配置,背景图
 */
public class GameUICfg {
    /**
     * Entries are never removed; a later setHeaderCfg replaces the entry for that gameId.
     */
    private static Map<Integer, GameHeaderCfg> headerCfgs = new HashMap<Integer, GameHeaderCfg>();
    static {
        headerCfgs.put(100, new GameHeaderCfg(R.drawable.mgc_mt2_home_action_bar_bg, R.drawable.mgc_action_bar_bg));
        headerCfgs.put(101, new GameHeaderCfg(R.drawable.mgc_wf_home_action_bg, R.drawable.mgc_wf_action_bar));
        headerCfgs.put(102, new GameHeaderCfg(R.drawable.mgc_ttxd_home_action_bg, R.drawable.mgc_ttxd_action_bg));
    }

    static void setHeaderCfg(int gameId, GameHeaderCfg cfg) {
        // A null cfg is ignored, so this method cannot clear a setting back to null.
        if (cfg != null) {
            headerCfgs.put(gameId, cfg);
        }
    }
    static GameHeaderCfg getHeaderCfg(int gameId) {
        return headerCfgs.get(gameId);
    }

    /**
     * Annotated as database table GameHeaderCfg at version 1. The no-argument constructor leaves
     * the ids at 0 and the URLs null.
     */
    @Table(name = "GameHeaderCfg", version = 1)
    public static class GameHeaderCfg {
        public int mHeaderBckImageResId;
        public int mActionBarBckImageResId;
        public String mHeaderBckImageUrl;
        public String mActionBarBckImageUrl;

        public GameHeaderCfg() {

        }
        /**
         * Fills only the drawable ids and leaves the URL fields null. The String constructor does
         * the reverse, so each instance carries one source of images.
         */
        public GameHeaderCfg(int headerBckImageResId, int actionBarBckImageResId) {
            mHeaderBckImageResId = headerBckImageResId;
            mActionBarBckImageResId = actionBarBckImageResId;
        }
        public GameHeaderCfg(String headerBckImageUrl, String actionBarBckImageUrl) {
            mHeaderBckImageUrl = headerBckImageUrl;
            mActionBarBckImageUrl = actionBarBckImageUrl;
        }

        public int getHeaderBckImageResId() {
            return mHeaderBckImageResId;
        }

        public int getActionBarBckImageResId() {
            return mActionBarBckImageResId;
        }

        public String getHeaderBckImageUrl() {
            return mHeaderBckImageUrl;
        }

        public String getActionBarBckImageUrl() {
            return mActionBarBckImageUrl;
        }

        public void setHeaderBckImageUrl(String mHeaderBckImageUrl) {
            this.mHeaderBckImageUrl = mHeaderBckImageUrl;
        }

        public void setActionBarBckImageUrl(String mActionBarBckImageUrl) {
            this.mActionBarBckImageUrl = mActionBarBckImageUrl;
        }
    }
}
