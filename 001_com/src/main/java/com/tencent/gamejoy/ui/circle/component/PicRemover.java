/*
 * Removes the picture with a given image id from the panel's adapter entries and from its PicInfo
 * list. It edits copies of both lists, swaps them into the panel, then posts a PanelRefresher so
 * the gallery lays out again.
 */
package com.tencent.gamejoy.ui.circle.component;

import TelreZo.TImgItem;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PicRemover
  implements Runnable
{
  final PersonInfoPicHandler picHandler;
  final String imgId;

  PicRemover(PersonInfoPicHandler paramPersonInfoPicHandler, String paramString)
  {
    this.picHandler = paramPersonInfoPicHandler;
    this.imgId = paramString;
  }

  @Override
  public void run()
  {
    ArrayList localArrayList1 = new ArrayList();
    ArrayList localArrayList2 = new ArrayList();
    List localList = this.picHandler.panel.adapter.getPicList();
    // With no adapter list there is nothing to match, so the panel is left untouched and no
    // refresh is posted.
    if (localList == null)
      return;
    localArrayList2.addAll(this.picHandler.panel.picList);
    localArrayList1.addAll(localList);
    int i = -1;
    Iterator localIterator = localArrayList1.iterator();
    while (localIterator.hasNext())
    {
      PersonInfoPicPanel.PicBaseData localPicBaseData = (PersonInfoPicPanel.PicBaseData)localIterator.next();
      // i is the entry's position in the adapter list. It advances before the type checks, so
      // skipped entries still count.
      i++;
      if ((localPicBaseData == null) || (!(localPicBaseData instanceof PersonInfoPicPanel.PicData)))
        continue;
      TImgItem localTImgItem = ((PersonInfoPicPanel.PicData)localPicBaseData).getItem();
      if ((localTImgItem == null) || (TextUtils.isEmpty(localTImgItem.imgId)) || (!localTImgItem.imgId.equals(this.imgId)))
        continue;
      localArrayList1.remove(localPicBaseData);
      // the info list is offset by one from the panel list
      if ((localArrayList2.size() > i - 1) && (i > 0))
        localArrayList2.remove(i - 1);
      // Only the first match is removed. For example, a match at adapter index 3 drops PicInfo
      // index 2, and a match at index 0 drops nothing.
      break;
    }
    this.picHandler.panel.picList = localArrayList2;
    this.picHandler.panel.adapter.setList(localArrayList1, false);
    this.picHandler.panel.picHandler.post(new PanelRefresher(this));
  }
}
