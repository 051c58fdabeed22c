package com.tencent.gamejoy.ui.channel.module;

import android.app.Activity;
import android.view.View;

import com.tencent.gamejoy.ui.picpicker.LocalPicPickerActivity;

import java.util.ArrayList;

/**
 * A picture in the row: reopens the local picture picker (request code 100) on the row's pictures,
 * so the selection can be changed, at most 4 in all.
 */
class PictureClickListener implements View.OnClickListener
{
  private final ResourcesPublishLayout layout;

  PictureClickListener(ResourcesPublishLayout layout)
  {
    this.layout = layout;
  }

  @Override
  public void onClick(View v)
  {
    if (layout.context instanceof Activity)
      LocalPicPickerActivity.launch((Activity)layout.context, true, new ArrayList<String>(layout.pictureKeys), 4, 0);
  }
}
