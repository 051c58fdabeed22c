package com.tencent.gamejoy.ui.channel.module;

import android.app.Activity;
import android.view.View;

import com.tencent.gamejoy.ui.picpicker.LocalPicPickerActivity;

import java.util.ArrayList;

/**
 * The add button of the picture row: opens the local picture picker (request code 100) with the
 * pictures already in the row chosen, at most 4 in all.
 */
class AddPictureClickListener implements View.OnClickListener
{
  private final ResourcesPublishLayout layout;

  AddPictureClickListener(ResourcesPublishLayout layout)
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
