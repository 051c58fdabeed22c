/*
 * Builds a gift section view. initView inflates a root and adds two gift rows, each given id 1010
 * and an 18 dip bottom margin, and getView hands the root to a host. onClick routes by id: it
 * opens a gift's URL from its TGameGiftInfo tag, or the more link's URL from its string tag, in a
 * web page and reports an event.
 */
package com.tencent.gamejoy.ui.game.panel;

import TelreZo.TGameGiftInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.util.Logger;

public class MyGiftPanel extends LinearLayout implements View.OnClickListener
{
  LinearLayout giftList = null;
  View rootView = null;

  private Context context = null;
  private LayoutInflater inflater = null;
  private TextView moreText;
  private final int giftCount = 2;

  /**
   * One id shared by every gift row lets onClick match any row with a single case. Each row's tag
   * then tells the rows apart.
   */
  private final int giftViewId = 1010;

  public MyGiftPanel(Context context)
  {
    super(context);
    initView(context);
  }

  public MyGiftPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context); }

  private void initView(Context context) {
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));

    this.rootView = this.inflater.inflate(R.layout.mygame_gift_view, null);

    this.giftList = ((LinearLayout)this.rootView.findViewById(R.id.gift_list_content));

    for (int i = 0; i < 2; i++) {
      View item = this.inflater.inflate(R.layout.mygame_gift_item, null);
      item.setId(this.giftViewId);
      this.giftList.addView(item, i);

      // The params are read after addView because the parent assigns default LinearLayout params
      // then. A null result skips the margin.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)item.getLayoutParams();
      if (params != null) {
        params.setMargins(0, 0, 0, Tools.getPixFromDip(18.0F, this.context));
      }
    }

    this.moreText = ((TextView)this.rootView.findViewById(R.id.txt_more));
  }

  public View getView() {
    return this.rootView;
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId()) {
    case giftViewId:
      // The row's tag must be a TGameGiftInfo; its url is logged and then opened with its title.
      TGameGiftInfo data = (TGameGiftInfo)v.getTag();

      Logger.debug2("Kestrel", "[MyGiftPanel] click url : " + data.url);

      SubWebViewActivity.startWithTitle(this.context, data.url, data.title);
      MainLogicCtrl.statics.reportEventWithValue(2028, 1);
      break;
    case R.id.txt_more:
      // The more text's tag must be the URL string, and the page opens with an empty title.
      String moreUrl = (String)v.getTag();
      SubWebViewActivity.startWithTitle(this.context, moreUrl, "");
      MainLogicCtrl.statics.reportEventWithValue(2027, 1);
      break;
    default:
      break;
    }
  }
}
