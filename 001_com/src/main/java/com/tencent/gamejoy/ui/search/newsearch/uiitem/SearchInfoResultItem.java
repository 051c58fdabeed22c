/*
 * Builds one article row in the search results and routes a tap either to a web page or to a game
 * zone detail screen. Both constructors run initView, which inflates the layout into this view,
 * sets up the picture and makes the row its own click target. bind fills title, brief and image,
 * clears the group line, and keeps the article as the root tag along with source, position and
 * activity. onClick reads that tag, logs the article, reports the click and then picks the
 * destination by gameId.
 */
package com.tencent.gamejoy.ui.search.newsearch.uiitem;

import TelreZo.TSearchArticleInfo;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.JumpMGC;

public class SearchInfoResultItem
  extends LinearLayout
  implements View.OnClickListener
{
  private TActivity activity = null;
  private String source = "";
  private int position = 0;
  public TextView brief;
  public View divider;
  public TextView group;
  public GameJoyAsyncMarkImageView picture;
  public View root;
  public TextView title;

  public SearchInfoResultItem(Context context)
  {
    super(context);

    initView(context);
  }

  /**
   * Used when the row is inflated from layout XML; it sets up the same views as the code-only
   * constructor.
   */
  public SearchInfoResultItem(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    initView(context);
  }

  private void initView(Context context)
  {
    this.root = LayoutInflater.from(context).inflate(R.layout.item_searchresult_info, this);
    this.title = ((TextView)findViewById(R.id.post_name));
    this.brief = ((TextView)findViewById(R.id.post_content));
    this.group = ((TextView)findViewById(R.id.post_group));
    this.picture = ((GameJoyAsyncMarkImageView)findViewById(R.id.info_urlpic));
    // Drops the image view's foreground and crops the picture to fill its bounds.
    this.picture.setForeground(null);
    this.picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
    this.divider = findViewById(R.id.divider_line);
    this.root.setOnClickListener(this);
  }

  public void bind(TSearchArticleInfo info, boolean isLast, String source, int position, TActivity activity)
  {
    if (info != null)
    {
      this.source = source;
      this.position = position;
      this.activity = activity;

      // onClick reads the article back from this tag; a null article skips all of bind and leaves
      // earlier data in place.
      this.root.setTag(info);
      this.title.setText(info.articleTitle);
      this.brief.setText(info.articleBrief);
      // Articles carry no group text, so the line is cleared on every bind and no earlier text
      // remains when the view is bound again.
      this.group.setText("");
      // The picture is fetched asynchronously from the article's URL.
      this.picture.setAsyncImageUrl(info.articlePicUrl);
      if (isLast)
        this.divider.setVisibility(View.GONE);
      else
        this.divider.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View view)
  {
    if (view == this.root)
    {
      TSearchArticleInfo info = (TSearchArticleInfo)view.getTag();

      if (info != null)
      {
        // Logs every field of the tapped article on each click.
        DLog.info("kestrel", "kestrel--info.articleId=" + info.articleId + ",info.gameID=" + info.gameId + ",info.articleLabel=" + info.articleLabel + ",info.articleTitle=" + info.articleTitle + ",info.articlePicUrl=" + info.articlePicUrl + ",info.articleBrief=" + info.articleBrief);

        // articles without a game open in the web view, others in the game zone detail page
        if (info.gameId==0L)
        {
          SubWebViewActivity.start(DLApp.getAppContext(), info.articleUrl);
          MainLogicCtrl.statics.reportActivityEventCode(this.activity, this.position, "", this.source);
        }else{
          // The click is reported in both branches, here before the jump and in the web branch
          // after starting the page.
          MainLogicCtrl.statics.reportActivityEventCode(this.activity, this.position, "", this.source);

          // The intent is not started here; it is handed to jumpToZone, which receives the action
          // and every detail field as extras.
          Intent intent = new Intent();
          intent.setAction("com.tencent.gamemgc.common.launch_detail");
          // Ids are sent as strings, so articleId 42 and gameId 1001 arrive as "42" and "1001".
          intent.putExtra("DETAIL_ID", String.valueOf(info.articleId));
          intent.putExtra("SYB_GAME_ID_KEY", String.valueOf(info.gameId));
          intent.putExtra("DETAIL_TITLE", info.articleTitle);
          intent.putExtra("DETAIL_ICON_URL", info.articlePicUrl);
          intent.putExtra("DETAIL_SUMMARY", info.articleBrief);
          intent.putExtra("DETAIL_LABEL", info.articleLabel);
          // Marks the launch as coming from JumpMGC.LaunchZoneDetail.FROM_SCHEME_LABEL.
          intent.putExtra("DETAIL_LAUNCH_FROM", JumpMGC.LaunchZoneDetail.FROM_SCHEME_LABEL);
          InterfaceLayforGameJoy.jumpToZone(DLApp.getAppContext(), intent);
        }
      }
    }
  }
}
