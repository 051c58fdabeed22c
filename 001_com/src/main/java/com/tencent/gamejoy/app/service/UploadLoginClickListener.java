/*
 * Click handler that restarts the login flow through UploadService.launchLogin, using the sharing
 * account id the service holds.
 */
package com.tencent.gamejoy.app.service;

import android.view.View;

class UploadLoginClickListener
  implements View.OnClickListener
{
  final UploadService service;

  UploadLoginClickListener(UploadService service)
  {
    this.service = service;
  }

  public void onClick(View view)
  {
    this.service.launchLogin(this.service.shareSybId);
  }
}
