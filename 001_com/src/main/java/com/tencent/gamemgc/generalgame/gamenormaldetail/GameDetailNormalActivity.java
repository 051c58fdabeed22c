/*
 * Opens the game detail flow by passing NewGameCheckHelper the game id from the intent, the
 * logged-in uin and the fragment manager. The activity's root content view is used as the
 * container.
 */
package com.tencent.gamemgc.generalgame.gamenormaldetail;

import android.os.Bundle;

import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.generalgame.newgame.NewGameCheckHelper;
import com.tencent.gamemgc.model.SybUserInfoManager;

public class GameDetailNormalActivity extends MGCActivity {

    private static final ALog.ALogger LOG = new ALog.ALogger("GameDetailActivity", "GameDetail");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Long.parseLong throws NumberFormatException when the "SYB_GAME_ID_KEY" extra is absent
        // or not numeric, so the id must be a decimal string.
        NewGameCheckHelper.start(this,
                Long.parseLong(getGameIdFromIntent()),
                SybUserInfoManager.getInstance().getLoginUin(),
                getSupportFragmentManager(),
                android.R.id.content);
    }

    /**
     * 获取游戏ID
     */
    private String getGameIdFromIntent() {
        return getIntent().getStringExtra("SYB_GAME_ID_KEY");
    }
}
