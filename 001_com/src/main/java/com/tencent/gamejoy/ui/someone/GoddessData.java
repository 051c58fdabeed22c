package com.tencent.gamejoy.ui.someone;

import TelreZo.TUserImgItem;

/**
 * One row of the goddess lists: up to three pictures, filled left to right. An empty slot is null.
 */
public class GoddessData extends RBaseData {

    public TUserImgItem firstImage;

    public TUserImgItem secondImage;

    public TUserImgItem thirdImage;
}
