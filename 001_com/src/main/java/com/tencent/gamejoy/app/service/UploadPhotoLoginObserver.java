/*
 * Login observer for UploadPhotoService. On event 1 from the "syblogin" source it uploads the
 * photo with the service's stored fields, then unregisters itself and resets the upload state.
 */
package com.tencent.gamejoy.app.service;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;

class UploadPhotoLoginObserver
  implements Observer
{
  final UploadPhotoService service;

  UploadPhotoLoginObserver(UploadPhotoService service)
  {
    this.service = service;
  }

  public void onNotify(Event event)
  {
    if ("syblogin".equals(event.source.name))
    {
      switch (event.what)
      {
      case 1:
        this.service.uploadPhoto(this.service.photoPath, this.service.photoDesc, this.service.parentId, this.service.comeFromQmi, this.service.uploadImgId, this.service.gamePackageName, this.service.imgGroupId);
        // Unregistering keeps later login events from repeating the upload. The reset must run
        // after uploadPhoto, whose arguments are those fields.
        EventCenter.getInstance().removeObserver(this.service.loginObserver);
        this.service.resetUploadState();
        break;
      default:
        break;
      }
    }
  }
}
