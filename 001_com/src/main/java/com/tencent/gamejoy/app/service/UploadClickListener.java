/*
 * Click handler that retries the video upload with the path, package, description and toast flag
 * that the UploadService holds at click time.
 */
package com.tencent.gamejoy.app.service;

import android.view.View;

class UploadClickListener
  implements View.OnClickListener
{
  final UploadService service;

  UploadClickListener(UploadService service)
  {
    this.service = service;
  }

  public void onClick(View view)
  {
    this.service.startUpload(this.service.videoPath, this.service.gamePackageName, this.service.videoDesc, this.service.comFromQmi);
  }
}
