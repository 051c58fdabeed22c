/*
 * Builds a guide list view from layouts. initView inflates a root, adds three hidden item rows,
 * and caches each row's child views in a holder stored as that row's tag. getView returns the root
 * for a host to attach, since the root is never added to this LinearLayout. Nothing in this class
 * fills the rows or registers itself as a click listener. onClick dispatches by view id and reads
 * a user id, a news record or a name/url pair from the clicked view's tag, then opens a profile or
 * web page and reports an event.
 */
package com.tencent.gamejoy.ui.game.panel;

import TelreZo.TGameNewsInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

public class GreateGuidePanel extends LinearLayout implements View.OnClickListener
{
  LinearLayout listLayout = null;
  View rootView = null;

  private Context context = null;
  private LayoutInflater inflater = null;
  /**
   * Number of item rows inflated in initView; the three rows go in at indexes 0, 1 and 2.
   */
  private int itemCount = 3;
  private TextView moreText = null;
  /**
   * Flag view ids in a fixed order. Each holder's flagViews array is sized from this array's
   * length and filled index by index, so the two stay aligned.
   */
  private static int[] titleFlagIds = { R.id.great_guide_title_flag_ding, R.id.great_guide_title_flag_jing, R.id.great_guide_title_flag_new, R.id.great_guide_title_flag_hot, R.id.great_guide_title_flag_lock, R.id.great_guide_title_flag_pic, R.id.great_guide_title_flag_vote, R.id.great_guide_title_flag_creat };
  private String flagTextDing = "顶";
  private String flagTextJing = "精华";
  private String flagTextNew = "新";
  private String flagTextHot = "热门";

  public GreateGuidePanel(Context context)
  {
    super(context);
    initView(context);
  }

  public GreateGuidePanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context); }

  private void initView(Context context) {
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));

    // Inflated without a parent, so the root is not attached here. It starts GONE (8) until a host
    // shows it.
    this.rootView = this.inflater.inflate(R.layout.mygame_greatguide_view, null);
    this.rootView.setVisibility(8);

    this.listLayout = ((LinearLayout)this.rootView.findViewById(R.id.mygame_greatguide_linear));
    // 0 is VISIBLE, so the list is shown while each of its rows starts GONE.
    this.listLayout.setVisibility(0);

    this.moreText = ((TextView)this.rootView.findViewById(R.id.mygame_greatguide_more));

    for (int i = 0; i < this.itemCount; i++) {
      View itemView = this.inflater.inflate(R.layout.my_game_greatguide_item, null);
      itemView.setVisibility(8);
      this.listLayout.addView(itemView, i);

      bindItemView(itemView);
    }
  }

  public View getView() {
    return this.rootView;
  }

  private void bindItemView(View itemView) {
    if (itemView != null) {
      GreateGuideItemHolder holder = new GreateGuideItemHolder();
      holder.container = itemView.findViewById(R.id.great_guide_container);
      holder.icon = ((AvatarImageView)itemView.findViewById(R.id.great_guide_icon));
      holder.title = ((TextView)itemView.findViewById(R.id.great_guide_title));
      holder.nickName = ((TextView)itemView.findViewById(R.id.great_guide_nick_name));
      holder.time = ((TextView)itemView.findViewById(R.id.great_guide_time));
      holder.commentNum = ((TextView)itemView.findViewById(R.id.great_guide_comment_num));
      holder.likeNum = ((TextView)itemView.findViewById(R.id.great_guide_like_num));
      // A flag id that the row layout does not contain leaves a null slot at that index.
      for (int i = 0; i < titleFlagIds.length; i++) {
        holder.flagViews[i] = itemView.findViewById(titleFlagIds[i]);
      }

      itemView.setTag(holder);
    }
  }

  private String getMoreUrl() {
    return "http://bbs.forum.example/forum.php?styleflag=syb";
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.great_guide_icon:
      // The icon's tag must hold a non-null Long user id, which is unboxed for the profile page.
      Long userId = (Long)v.getTag();
      PersonCenterActivity.start(this.context, userId.longValue());
      MainLogicCtrl.statics.reportEventWithValue(2005, 1);
      break;
    case R.id.great_guide_container:
      // The container's tag must hold the TGameNewsInfo whose url and title are used to open the
      // web page.
      TGameNewsInfo data = (TGameNewsInfo)v.getTag();
      SubWebViewActivity.startWithTitle(this.context, data.url, data.title);
      MainLogicCtrl.statics.reportEventWithValue(1072, 1);
      break;
    case R.id.mygame_greatguide_more:
      // tag holds { forum name, forum url }
      String[] moreInfo = (String[])v.getTag();

      // With a tag of {"Foo", url}, the page opens url titled "Foo吧". The array needs at least two
      // entries.
      SubWebViewActivity.startWithTitle(this.context, moreInfo[1], moreInfo[0] + "吧");

      MainLogicCtrl.statics.reportEventWithValue(1071, 1);
      MainLogicCtrl.statics.reportEvent(274);
    }
  }

  /**
   * Stored as each row's tag so later code can reach the row's children without repeating the
   * findViewById lookups.
   */
  private static class GreateGuideItemHolder
  {
    View container = null;
    AvatarImageView icon = null;
    TextView title = null;
    TextView nickName = null;
    TextView time = null;
    TextView commentNum = null;
    TextView likeNum = null;
    /**
     * Sized from titleFlagIds, so adding an id to that array grows every holder.
     */
    View[] flagViews = new View[GreateGuidePanel.titleFlagIds.length];
  }
}
