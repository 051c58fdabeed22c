/*
 * Reads an image file into bytes and sends it as a group face-picture upload for one gang, with
 * code 3 and the provider's handler. The file is read on whichever thread runs the task, not when
 * the task is constructed.
 */
package com.tencent.qqgame.chatgame.core.data;

import BelbeRa.EGROUPPICTYPE;

import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.core.http.UploadImageRequest;
import com.tencent.qqgame.chatgame.utils.Util;

class ImageUploadTask
  implements Runnable
{
  final GangGroupProvider provider;
  final String imagePath;
  final long groupId;

  ImageUploadTask(GangGroupProvider provider, String imgPath, long gangId)
  {
    this.provider = provider;
    this.imagePath = imgPath;
    this.groupId = gangId;
  }

  @Override
  public void run()
  {
    byte[] data = Util.readFileBytes(imagePath);
    UploadImageRequest req = new UploadImageRequest(provider.handler, 3, groupId, EGROUPPICTYPE.EGROUPPICTYPE_FACE, data);
    HttpProtocolManager.sendRequest(req);
  }
}
