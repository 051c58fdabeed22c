/*
 * Click handler that retries the photo upload with the seven values UploadPhotoService holds at
 * click time: path, description, parent id, comeFromQmi, image id, package name and image group
 * id.
 */
package com.tencent.gamejoy.app.service;

import android.view.View;

class UploadPhotoClickListener
  implements View.OnClickListener
{
  final UploadPhotoService service;

  UploadPhotoClickListener(UploadPhotoService service)
  {
    this.service = service;
  }

  public void onClick(View view)
  {
    this.service.uploadPhoto(this.service.photoPath, this.service.photoDesc, this.service.parentId, this.service.comeFromQmi, this.service.uploadImgId, this.service.gamePackageName, this.service.imgGroupId);
  }
}
