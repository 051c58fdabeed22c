/*
 * Click listener that opens the game manager screen by passing its activity to
 * GameManagerActivity.start, whichever view was tapped.
 */
package com.tencent.gamejoy.ui.base;

import android.view.View;

import com.tencent.gamejoy.ui.game.GameManagerActivity;

class GameManagerClickListener implements View.OnClickListener {
    final TActivity activity;

    GameManagerClickListener(TActivity tactivity) {
        activity = tactivity;
    }
    
    @Override
    public void onClick(View view) {
        GameManagerActivity.start(activity);
    }
}
