/*
 * Click handler that asks UploadPhotoService to request login again for the sharing account id it
 * holds.
 */
package com.tencent.gamejoy.app.service;

import android.view.View;

class UploadPhotoLoginClickListener
  implements View.OnClickListener
{
  final UploadPhotoService service;

  UploadPhotoLoginClickListener(UploadPhotoService service)
  {
    this.service = service;
  }

  public void onClick(View view)
  {
    this.service.requestLogin(this.service.shareSybId);
  }
}
