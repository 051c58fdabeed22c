package com.tencent.gamejoy.ui.setting.Video.modules;

import android.database.DataSetObserver;

/**
 * Tells the page whether the uploading section is empty each time its rows change.
 */
class UploadListDataObserver extends DataSetObserver
{
  final VideoUploadUIModule module;

  UploadListDataObserver(VideoUploadUIModule module)
  {
    this.module = module;
  }

  @Override
  public void onChanged()
  {
    if (this.module.emptyListener != null)
      this.module.emptyListener.onUploadEmptyChanged(this.module.uploadAdapter.getCount() == 0);
  }
}
