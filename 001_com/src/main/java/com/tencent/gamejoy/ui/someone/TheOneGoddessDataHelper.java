/*
 * Groups a flat sequence of image items into rows of up to three pictures (GoddessData) and keeps
 * a matching flat list of PicInfo. setData replaces both lists. appendData first fills the empty
 * second and third slots of the last row, then builds new rows from the rest. Both consume the
 * list they are given, removing items until a non-null list is empty.
 */
package com.tencent.gamejoy.ui.someone;

import TelreZo.TUserImgItem;

import java.util.ArrayList;
import java.util.List;

public class TheOneGoddessDataHelper {

    /**
     * Rows of up to three images, built in order; only the last row can be partly filled.
     */
    public List goddessList = new ArrayList();
    /**
     * Flat PicInfo list in the same order as the images in goddessList, read by the adapters as
     * cachedItems.
     */
    public ArrayList picList = new ArrayList();

    public TheOneGoddessDataHelper() {
        super();
    }

    public void appendData(ArrayList imgItems) {
        if ((imgItems == null) || (imgItems.size() == 0)) {
            return;
        } else {
            if (goddessList.size() == 0) {
                this.setData(imgItems);
            } else {
                GoddessData lastData = (GoddessData) goddessList.get(goddessList.size() - 1);
                // The last row is topped up before new rows are built. For example, if it holds
                // only A and the items are [B, C, D, E], B and C fill it, then D and E form a new
                // row with no third image.
                if ((lastData.secondImage == null) && (imgItems != null) && (imgItems.size() > 0)) {
                    lastData.secondImage = (TUserImgItem) imgItems.remove(0);
                    PicInfo pic = new PicInfo(lastData.secondImage);
                    picList.add(pic);
                }

                if ((lastData.thirdImage == null)) {
                    if ((imgItems != null) && (imgItems.size() > 0)) {
                        lastData.thirdImage = (TUserImgItem) imgItems.remove(0);
                        PicInfo pic = new PicInfo(lastData.thirdImage);
                        picList.add(pic);
                    } else {
                        return;
                    }

                }

                ArrayList<PicInfo> tempPics = new ArrayList<PicInfo>();
                List newData = this.buildGoddessList(imgItems, tempPics);
                goddessList.addAll(newData);
                picList.addAll(tempPics);
            }
        }

    }

    public void setData(ArrayList imgItems) {
        // Both lists are cleared even for null or empty input, so setData(null) empties the
        // helper.
        picList.clear();
        goddessList.clear();
        if ((imgItems == null) || (imgItems.size() == 0)) {
            return;
        } else {
            ArrayList<PicInfo> tempPics = new ArrayList<PicInfo>();

            List newData = this.buildGoddessList(imgItems, tempPics);
            picList.addAll(tempPics);
            goddessList.addAll(newData);
        }
    }

    /**
     * Here picList is the parameter, not the field; callers pass a temporary list and add its
     * contents to the field afterwards.
     */
    private List buildGoddessList(ArrayList imgItems, ArrayList picList) {
        // statues cycles through 0, 1 and 2: 0 starts a new row with its first image, 1 sets the
        // second, and 2 sets the third and wraps to 0. Seven items give three rows, the last
        // holding only a first image.
        int statues = 0;
        List<GoddessData> ret = new ArrayList<GoddessData>();
        if ((imgItems == null) || (imgItems.size() == 0)) {
            return ret;
        }
        GoddessData data = null;
        TUserImgItem item;

        while (imgItems.size() > 0) {
            item = (TUserImgItem) imgItems.remove(0);
            // Null items are skipped without advancing statues, so they leave no gap in the rows
            // or the picture list.
            if (item != null) {
                PicInfo pic = new PicInfo(item);
                picList.add(pic);
                switch (statues) {
                    case 0:
                        data = new GoddessData();
                        ret.add(data);
                        statues++;
                        data.firstImage = item;
                        break;
                    case 1:
                        statues++;
                        data.secondImage = item;
                        break;
                    case 2:
                        data.thirdImage = item;
                        statues = 0;
                        break;
                }
            }
        }

        return ret;
    }
}
