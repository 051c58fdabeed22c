/*
 * Fills the activity's content area with a NewGameDetailFragment.
 */
package com.tencent.gamemgc.activity;

import android.os.Bundle;

import com.tencent.gamemgc.common.ui.base.MGCActivity;
import com.tencent.gamemgc.generalgame.newgame.NewGameDetailFragment;

public class TestNewGameActivity extends MGCActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the earlier one, so no second copy is stacked.
        if (savedInstanceState == null) {
            NewGameDetailFragment fragment = new NewGameDetailFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
