/*
 * Builds a popular-video section view. initView inflates a root and adds three hidden video rows,
 * one per entry of iconIds, each tagged with a holder of its child views. It then adds a hidden
 * no-data view after them at index itemCount. getView returns the root for a host to attach.
 * onClick dispatches by view id: the more text opens the recommended-video list for the user id
 * string in its tag, and a row's container plays the VideoInfo in its tag.
 */
package com.tencent.gamejoy.ui.game.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.video.RecVideoActivity;
import com.tencent.gamejoy.ui.video.VideoPlayerActivity;

public class PopVideoPanel extends LinearLayout
  implements View.OnClickListener
{
  LinearLayout topList = null;
  View rootView = null;

  private Context context = null;
  private LayoutInflater inflater = null;
  private int[] iconIds = { R.id.myvideo_icon1, R.id.myvideo_icon2, R.id.myvideo_icon3 };
  /**
   * Only the length of iconIds is used here; it sets itemCount to 3, the number of rows.
   */
  private int itemCount = this.iconIds.length;
  private TextView moreText = null;

  public PopVideoPanel(Context context)
  {
    super(context);
    initView(context);
  }

  public PopVideoPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context); }

  private void initView(Context context) {
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));

    this.rootView = this.inflater.inflate(R.layout.mygame_popvideo_view, null);

    this.topList = ((LinearLayout)this.rootView.findViewById(R.id.mygame_topvideo_linear));
    // 0 is VISIBLE. The rows and the no-data view start GONE (8), so the list shows nothing until
    // a caller reveals its children.
    this.topList.setVisibility(0);

    this.moreText = ((TextView)this.rootView.findViewById(R.id.mygame_topvideo_more));

    for (int i = 0; i < this.itemCount; i++) {
      View itemView = this.inflater.inflate(R.layout.my_game_pop_video_item, null);
      itemView.setVisibility(8);
      this.topList.addView(itemView, i);

      bindItemView(itemView);
    }

    View noData = LayoutInflater.from(this.context).inflate(R.layout.mygame_topvideo_view_nodate, null);

    noData.setVisibility(8);
    // Index itemCount (3) places the no-data view right after the rows, so rows keep indexes 0 to
    // 2.
    this.topList.addView(noData, this.itemCount);
  }

  public View getView() {
    return this.rootView;
  }

  /**
   * Skips a null row. Otherwise it looks up the row's child views once, keeps them in a holder,
   * and stores that holder as the row's tag.
   */
  private void bindItemView(View itemView) {
    if (itemView != null) {
      PopVideoItemHolder holder = new PopVideoItemHolder();
      holder.container = itemView.findViewById(R.id.my_popvideo_container);
      holder.cover = ((AsyncMarkImageView)itemView.findViewById(R.id.pop_video_icon));
      holder.desc = ((TextView)itemView.findViewById(R.id.pop_video_desc));
      holder.playNum = ((TextView)itemView.findViewById(R.id.pop_video_play_num));
      holder.commentNum = ((TextView)itemView.findViewById(R.id.pop_video_comment_num));
      holder.likeNum = ((TextView)itemView.findViewById(R.id.pop_video_like_num));

      itemView.setTag(holder);
    }
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId()) {
    case R.id.mygame_topvideo_more:
      // The tag must be the user id as a String.
      String userId = (String)v.getTag();
      RecVideoActivity.start(this.context, userId);
      MainLogicCtrl.statics.reportEventWithValue(1070, 1);
      break;
    case R.id.my_popvideo_container:
      // Unlike the more case, this case reports no stat event.
      VideoInfo video = (VideoInfo)v.getTag();
      VideoPlayerActivity.start(this.context, video);
    }
  }

  /**
   * As a non-static inner class, each holder also keeps a reference to the enclosing panel.
   */
  private class PopVideoItemHolder {
    View container = null;
    AsyncMarkImageView cover = null;
    TextView desc = null;
    TextView playNum = null;
    TextView commentNum = null;
    TextView likeNum = null;
  }
}
