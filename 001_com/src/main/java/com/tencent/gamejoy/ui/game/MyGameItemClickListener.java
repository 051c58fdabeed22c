/*
 * Handles taps on the buttons of a my-games row. The row's TMyGameInfoV2 comes from the view's
 * plain tag and its position from the tag_position tag, and the view id picks the action: the
 * detail page, the recorded-video page, or one of three web pages. Each action logs a labeled
 * event and, when the adapter has an activity, a full activity event carrying the adapter's
 * tabType.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TMyGameInfoV2;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.video.RecVideoActivity;

class MyGameItemClickListener
  implements View.OnClickListener
{
  final MyGameListAdapter adapter;

  MyGameItemClickListener(MyGameListAdapter paramMyGameListAdapter)
  {
    this.adapter = paramMyGameListAdapter;
  }

  @Override
  public void onClick(View paramView)
  {
    int i = 0;
    TMyGameInfoV2 localTMyGameInfoV2 = (TMyGameInfoV2)paramView.getTag();
    Object localPosition = paramView.getTag(R.id.tag_position);
    // The stored position is made one-based here; without a position tag i stays 0.
    if (localPosition != null)
      i = 1 + ((Integer)localPosition).intValue();
    if (localTMyGameInfoV2 != null)
    {
      switch (paramView.getId())
      {
      default:
        break;
      // Each branch reports its own code to reportActivityEventFull: 1216, 1222, 1224, 1225 or
      // 1226.
      case R.id.g_icon:
        QQGameDetailActivity.start(this.adapter.activity, localTMyGameInfoV2.gameInfo.gameId);
        MainLogicCtrl.statics.reportEventWithValue(1064, 1);
        // One more is added when reporting, so row index 2 becomes i = 3 and is reported as 4.
        if (this.adapter.activity != null)
          MainLogicCtrl.statics.reportActivityEventFull(this.adapter.activity, i + 1, Long.toString(localTMyGameInfoV2.gameInfo.gameId), "1216", new String[] { this.adapter.tabType });
        break;
      case R.id.game_video:
        // runPkgName is used only when gameInfo is present, and the same value is both passed to
        // RecVideoActivity and reported.
        String str2 = "";
        if (localTMyGameInfoV2.gameInfo != null)
          str2 = localTMyGameInfoV2.gameInfo.runPkgName;
        RecVideoActivity.start(DLApp.getAppContext(), str2);
        MainLogicCtrl.statics.reportEventLabel(2091, Long.toString(localTMyGameInfoV2.gameInfo.gameId));
        if (this.adapter.activity != null)
          MainLogicCtrl.statics.reportActivityEventFull(this.adapter.activity, i + 1, str2, "1222", new String[] { this.adapter.tabType });
        break;
      case R.id.game_gift:
        // The gift page opens through startWithParams with 0L and true as extra arguments, while
        // the other two pages use startWithTitle.
        SubWebViewActivity.startWithParams(DLApp.getAppContext(), localTMyGameInfoV2.gameGiftPageURL, 0L, "礼包", true);
        MainLogicCtrl.statics.reportEventLabel(2090, Long.toString(localTMyGameInfoV2.gameInfo.gameId));
        if (this.adapter.activity != null)
          MainLogicCtrl.statics.reportActivityEventFull(this.adapter.activity, i + 1, Long.toString(localTMyGameInfoV2.gameInfo.gameId), "1224", new String[] { this.adapter.tabType });
        break;
      case R.id.game_strategy:
        SubWebViewActivity.startWithTitle(DLApp.getAppContext(), localTMyGameInfoV2.strategyPageURL, "攻略");
        MainLogicCtrl.statics.reportEventLabel(2088, Long.toString(localTMyGameInfoV2.gameInfo.gameId));
        if (this.adapter.activity != null)
          MainLogicCtrl.statics.reportActivityEventFull(this.adapter.activity, i + 1, Long.toString(localTMyGameInfoV2.gameInfo.gameId), "1225", new String[] { this.adapter.tabType });
        break;
      case R.id.game_bbs:
        SubWebViewActivity.startWithTitle(DLApp.getAppContext(), localTMyGameInfoV2.shouyoubaPageURL, "手游吧");
        MainLogicCtrl.statics.reportEventLabel(2089, Long.toString(localTMyGameInfoV2.gameInfo.gameId));
        if (this.adapter.activity != null)
          MainLogicCtrl.statics.reportActivityEventFull(this.adapter.activity, i + 1, Long.toString(localTMyGameInfoV2.gameInfo.gameId), "1226", new String[] { this.adapter.tabType });
        break;
      }
    }
  }
}
