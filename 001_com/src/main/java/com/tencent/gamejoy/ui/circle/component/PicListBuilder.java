package com.tencent.gamejoy.ui.circle.component;

import TelreZo.TBodyGetUploadPopImgResp;
import TelreZo.TImgItem;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.someone.PicInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Turns a response into two parallel lists: adapter entries, and PicInfo records handed to the
 * panel through its picList field.
 */
class PicListBuilder
  implements Runnable
{
  final PersonInfoPicHandler picHandler;
  final TBodyGetUploadPopImgResp resp;

  PicListBuilder(PersonInfoPicHandler paramPersonInfoPicHandler, TBodyGetUploadPopImgResp paramTBodyGetUploadPopImgResp)
  {
    this.picHandler = paramPersonInfoPicHandler;
    this.resp = paramTBodyGetUploadPopImgResp;
  }

  @Override
  public void run()
  {
    ArrayList localArrayList1 = new ArrayList();
    // A userType of 0 puts an AddPicData entry at position 0, so each picture's adapter index is
    // one past its PicInfo index.
    if (this.picHandler.panel.userType == 0)
      localArrayList1.add(new PersonInfoPicPanel.AddPicData());
    // A null or empty image list clears the panel's pictures, so the adapter keeps only the add
    // entry, if any.
    if ((this.resp.vecLbsImg == null) || (this.resp.vecLbsImg.size() == 0))
    {
      this.picHandler.panel.picList = new ArrayList();
      this.picHandler.panel.adapter.setList(localArrayList1, true);
      return;
    }
    ArrayList localArrayList2 = new ArrayList();
    Iterator localIterator = this.resp.vecLbsImg.iterator();
    while (localIterator.hasNext())
    {
      TImgItem localTImgItem = (TImgItem)localIterator.next();
      // Null items are skipped in both lists, which keeps them the same length.
      if (localTImgItem != null)
      {
        localArrayList1.add(new PersonInfoPicPanel.PicData(localTImgItem));
        PicInfo localPicInfo = new PicInfo();
        localPicInfo.imageUrl = localTImgItem.url;
        localPicInfo.likeNum = localTImgItem.likeNum;
        localPicInfo.description = localTImgItem.desc;
        localPicInfo.userUid = MainLogicCtrl.sybLoginManager.getUid();
        localPicInfo.imageId = localTImgItem.imgId;
        localPicInfo.likedByMe = localTImgItem.isLikedByMe;
        localArrayList2.add(localPicInfo);
      }
    }
    this.picHandler.panel.picList = localArrayList2;
    this.picHandler.panel.adapter.setList(localArrayList1, true);
  }
}
