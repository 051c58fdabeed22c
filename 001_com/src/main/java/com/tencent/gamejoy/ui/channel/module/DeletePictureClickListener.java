package com.tencent.gamejoy.ui.channel.module;

import android.view.View;

import com.tencent.gamejoy.model.channel.ChannelPublishMsg;

/**
 * The delete icon of a picture: takes the picture's view out of the row (the add button comes back
 * below 4 children) and tells the delete listener which PictureInfo (the icon's tag) was removed.
 */
class DeletePictureClickListener implements View.OnClickListener
{
  private final ResourcesPublishLayout layout;
  private final View pictureView;

  DeletePictureClickListener(ResourcesPublishLayout layout, View pictureView)
  {
    this.layout = layout;
    this.pictureView = pictureView;
  }

  @Override
  public void onClick(View v)
  {
    ChannelPublishMsg.PictureInfo info = (ChannelPublishMsg.PictureInfo)v.getTag();
    layout.pictureRow.removeView(pictureView);
    if (info != null)
    {
      layout.pictureViews.remove(info.url);
      layout.pictureKeys.remove(info.url);
    }
    if ((layout.pictureRow.getChildCount() < 4) && (layout.pictureRow.indexOfChild(layout.addButtonView) < 0))
      layout.pictureRow.addView(layout.addButtonView, layout.pictureRow.getChildCount());
    if (layout.deleteListener != null)
      layout.deleteListener.onResourceDeleted(info);
  }
}
