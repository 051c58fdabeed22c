package com.tencent.gamejoy.ui.game.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;

/**
 * One row of LocalSoftManageAdapter: apkInfo is the installed app, detailInfo its download
 * (ApkDownloadInfo) or server info (TUnitBaseInfo), or null.
 */
class LocalSoftViewHolder {
    AsyncImageView icon;
    TextView name;
    TextView installDate;
    TextView size;
    Button actionButton;
    View divider;
    Object apkInfo;
    Object detailInfo;
}
