/*
 * Opens the game list for a tapped hot-game category and reports the tap to statistics. The
 * listener reads the owning activity's categories list directly, so that list must line up with
 * the clicked rows by position.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.THotGameCategory;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.controller.MainLogicCtrl;

import java.io.Serializable;

class GameCategoryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final GameCategoryListActivity activity;

  GameCategoryItemClickListener(GameCategoryListActivity paramGameCategoryListActivity)
  {
    this.activity = paramGameCategoryListActivity;
  }

  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // A null or empty list makes the tap do nothing; otherwise paramInt must be a valid index into
    // the list.
    if ((this.activity.categories != null) && (this.activity.categories.size() > 0))
    {
      Intent localIntent = new Intent(this.activity, GameListInCategoryActivity.class);
      localIntent.putExtra("key_game_category", (Serializable)this.activity.categories.get(paramInt));
      this.activity.startActivity(localIntent);
      MainLogicCtrl.statics.reportEventLabel(2096, "" + ((THotGameCategory)this.activity.categories.get(paramInt)).gameCategory);
      // The position is reported one-based, so the first row (paramInt 0) is sent as 1.
      MainLogicCtrl.statics.reportActivityEventFull(this.activity, paramInt + 1, String.valueOf(((THotGameCategory)this.activity.categories.get(paramInt)).gameCategory), "200", new String[] { "03" });
    }
  }
}
