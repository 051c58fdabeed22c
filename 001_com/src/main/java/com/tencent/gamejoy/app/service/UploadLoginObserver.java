/*
 * Login observer used by UploadService.launchLogin. On event 1 from the "syblogin" source it
 * uploads with the stored fields, then unregisters itself and clears those fields.
 */
package com.tencent.gamejoy.app.service;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;

class UploadLoginObserver
  implements Observer
{
  final UploadService service;

  UploadLoginObserver(UploadService service)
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
        this.service.startUpload(this.service.videoPath, this.service.gamePackageName, this.service.videoDesc, this.service.comFromQmi);
        // Unregistering stops later login events from uploading again. The reset has to follow
        // startUpload, which reads these same fields.
        EventCenter.getInstance().removeObserver(this.service.loginObserver);
        this.service.resetUploadParams();
        break;
      default:
        break;
      }
    }
  }
}
