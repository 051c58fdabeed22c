/*
 * Cached icon and title views of one recommendation row, stored under the holder_tag view key.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class RecommandProductAdapter$SettingHolder {
    public TextView title;
    public ImageView icon;
}
