package com.tencent.gamejoy.ui.game.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.ui.global.widget.CustomColumnTextView;

/**
 * The views of one row of UpdatableAdapter and what the row shows: data is the row's
 * ApkDownloadInfo or TUnitBaseInfo, key its download key.
 */
class UpdatableItemHolder {
    ImageView icon;
    TextView nameText;
    TextView versionText;
    TextView ignoreButton;
    ViewGroup messageLayout;
    TextView messageTitle;
    TextView messageText;
    CustomColumnTextView messageOriginText;
    ImageView expandIcon;
    TextView sizeText;
    ImageView noticeIcon;
    Object data;
    int position;
    String key;

    void release() {
        if (icon != null) {
            icon.setImageDrawable(null);
        }
        data = null;
    }
}
