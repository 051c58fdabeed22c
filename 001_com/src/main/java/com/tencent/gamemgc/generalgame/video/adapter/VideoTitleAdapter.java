/*
 * Supplies a single title row: a slide title view that reports selection changes to this adapter,
 * which passes them on to its own listener with userClick always false. setTags stores the tag
 * that the merge adapter compares response tag ids against.
 */
package com.tencent.gamemgc.generalgame.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.generalgame.video.widget.VideoSlideTitleView;
import com.tencent.gamemgc.generalgame.video.widget.VideoTitleChangeListener;

public class VideoTitleAdapter extends VideoAdapter<VideoItemBean> implements VideoTitleChangeListener {
  protected int tagIndex = VideoConstant.TYPE_SUB;
  /**
   * Starts at the main type. VideoListMergeAdapter routes responses whose tagId matches this value
   * into its displayed storage.
   */
  protected int currentTag = VideoConstant.TYPE_MAIN;

  VideoTitleChangeListener titleChangeListener;

  public VideoTitleAdapter(Context context, GameIdentity gameIdentity) {
    super(context, gameIdentity);
  }

  @Override
  public int getCount() {
    // There is always exactly one row, the title view.
    return 1;
  }

  @Override
  public View getView(int i, View convertView, ViewGroup viewGroup) {
    VideoSlideTitleView videoTitleView;
    if (convertView != null || convertView instanceof VideoSlideTitleView) {
      videoTitleView = (VideoSlideTitleView) convertView;
    } else {
      videoTitleView = new VideoSlideTitleView(context, gameId);
      // Only a newly built view gets this adapter registered as its listener.
      videoTitleView.setVideoTitleChangeListener(this);
    }
    return videoTitleView;
  }

  public void setTags(int titleTag, int polyMv) {
    currentTag = titleTag;
    tagIndex = polyMv;
  }

  public int getCurrentTag() {
    return currentTag;
  }

  @Override
  public void onTitleSelected(boolean userClick) {
    if (titleChangeListener != null) {
      titleChangeListener.onTitleSelected(false);
    }
  }

  @Override
  public void onTitleDeselected(boolean userClick) {
    if (titleChangeListener != null) {
      titleChangeListener.onTitleDeselected(false);
    }
  }

  public void setTitleChangeListener(VideoTitleChangeListener titleChangeListener) {
    this.titleChangeListener = titleChangeListener;
  }
}
