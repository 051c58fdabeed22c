/*
 * Builds a moments section view. initView inflates a root, finds the content and empty-state
 * views, and adds one hidden row whose three icon views are cached in videoIconViews. The
 * package-visible emptyView, emptyText, uploadButton, hasVideo and uploadingCount are shared with
 * MyGreatVideoResultHandler, which updates them on the main looper. onClick opens the moments page
 * from a two-string tag on the content view, or on the empty view only while hasVideo is true.
 */
package com.tencent.gamejoy.ui.game.panel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.game.MyGameMomentActivity;

public class MyGreateVideoPanel extends LinearLayout implements View.OnClickListener
{
  /**
   * Bound to the main looper, so result messages update views on the UI thread.
   */
  private Handler resultHandler = new MyGreatVideoResultHandler(this, Looper.getMainLooper());

  private LinearLayout videoList = null;
  private View rootView = null;

  View emptyView = null;
  TextView emptyText = null;
  ImageView uploadButton = null;

  private View contentView = null;
  private TextView momentNum = null;

  private Context context = null;
  private LayoutInflater inflater = null;
  private int[] videoIconIds = { R.id.myvideo_icon1, R.id.myvideo_icon2, R.id.myvideo_icon3 };
  /**
   * Field initialisers run in order, so this reads the already-set array's length (3) and sizes
   * videoIconViews to match.
   */
  private int videoIconCount = this.videoIconIds.length;
  private View[] videoIconViews = new View[this.videoIconCount];

  boolean hasVideo = false;
  /**
   * A value above 0 makes the result handler report uploads instead of shareable videos.
   */
  int uploadingCount = 0;

  public MyGreateVideoPanel(Context context) { super(context);
    initView(context); }

  public MyGreateVideoPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  /**
   * Called by both constructors. Each call inflates a fresh root and rebinds every view field, so
   * getView returns the latest root.
   */
  public void initView(Context context) {
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));

    this.rootView = this.inflater.inflate(R.layout.mygame_great_moment_view, null);

    this.contentView = this.rootView.findViewById(R.id.me_great_moment_contain);
    this.emptyView = this.rootView.findViewById(R.id.me_great_moment_empty);
    this.emptyText = ((TextView)this.rootView.findViewById(R.id.empty_extra_text));
    this.uploadButton = ((ImageView)this.rootView.findViewById(R.id.empty_upload_native_video));
    this.videoList = ((LinearLayout)this.rootView.findViewById(R.id.me_great_moment_myvideo_linear));

    // One row holds all three icons; it starts GONE (8) until something makes it visible.
    View itemView = this.inflater.inflate(R.layout.my_great_moment_video_item, null);
    itemView.setVisibility(8);

    for (int i = 0; i < this.videoIconCount; i++) {
      this.videoIconViews[i] = itemView.findViewById(this.videoIconIds[i]);
    }

    this.videoList.addView(itemView);

    this.momentNum = ((TextView)this.rootView.findViewById(R.id.me_great_moment_num));
  }

  public View getView() {
    return this.rootView;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId())
    {
    case R.id.me_great_moment_contain:
      // The tag must be a String array with at least two entries, passed to start in order.
      String[] params = (String[])v.getTag();
      MyGameMomentActivity.start(this.context, params[0], params[1]);
      MainLogicCtrl.statics.reportEventWithValue(1068, 1);
      break;
    case R.id.me_great_moment_empty:
      // the empty view only opens the moments page once videos are available
      if (this.hasVideo) {
        String[] params1 = (String[])v.getTag();
        MyGameMomentActivity.start(this.context, params1[0], params1[1]);
        MainLogicCtrl.statics.reportEventWithValue(1068, 1);
      }
      break;
    default:
      break;
    }
  }
}
