/*
 * Shows at most one recommended video as a single card row. setTopItem can be called from any
 * thread: off the main thread it posts the change, so both the field update and
 * notifyDataSetChanged run on the main looper.
 */
package com.tencent.gamemgc.generalgame.video.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.widget.RecommendVideoShowCard;

public class VideoTopAdapter extends VideoAdapter {
  VideoItemBean topItem = null;
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  private Context mContext;

  @Override
  public Object getItem(int i) {
    // The position is ignored; every row maps to the one top item.
    return getTopItem(i);
  }

  public VideoTopAdapter(Context context) {
    super(context, null);
    mContext = context;
  }

  public VideoItemBean getTopItem(int position) {
    return topItem;
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public synchronized int getCount() {
    // Reports zero rows while topItem is null, so no card row is produced before an item is set.
    return topItem == null ? 0 : 1;
  }

  public synchronized void setTopItem(final VideoItemBean topItem) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      this.topItem = topItem;
      this.notifyDataSetChanged();
    } else {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          VideoTopAdapter.this.topItem = topItem;
          VideoTopAdapter.this.notifyDataSetChanged();
        }
      });
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // Reuses a view only when its tag holds a ViewHolder; otherwise it inflates the card layout
    // and stores a new holder in the tag.
    if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder) {
      holder = (ViewHolder) convertView.getTag();
    } else {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.mgc_item_video_top_content, null);
      holder = new ViewHolder();
      holder.card = (RecommendVideoShowCard) convertView.findViewById(R.id.layout_recommend_video);
      convertView.setTag(holder);
    }

    RecommendVideoShowCard card = holder.card;

    // With no top item, the card keeps whatever data and visibility it already had.
    if (topItem != null) {
      card.setData(topItem);
      card.setVisibility(View.VISIBLE);
    }
    return convertView;
  }

  public static class ViewHolder {
    RecommendVideoShowCard card;
  }
}
