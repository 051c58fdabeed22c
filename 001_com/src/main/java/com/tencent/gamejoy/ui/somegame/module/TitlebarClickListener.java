package com.tencent.gamejoy.ui.somegame.module;

import android.view.View;

/**
 * A tap anywhere on the competitive-game title row does what its "more" text does: opens the full
 * list.
 */
class TitlebarClickListener implements View.OnClickListener
{
    final CompetitiveGameListTitlebarAdapter adapter;

    TitlebarClickListener(CompetitiveGameListTitlebarAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        adapter.onClick(v);
    }
}
