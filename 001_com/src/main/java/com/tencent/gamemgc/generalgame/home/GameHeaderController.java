package com.tencent.gamemgc.generalgame.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.component.MGCDownloadButton;
import com.tencent.gamemgc.framework.log.ALog;

/**
 * 专区头部：游戏标语，已安装时的“启动”按钮，未安装时的下载按钮
 */
public class GameHeaderController {

    static final ALog.ALogger log = new ALog.ALogger(GameHeaderController.class.getSimpleName());

    private final Activity activity;
    private final GameIdentity gameIdentity;
    private final String slogan;
    private final String pkgName;
    private final ImageView iconView;
    private final TextView labelView;
    private final Button launchButton;
    private final MGCDownloadButton downloadButton;
    private final boolean autoDownload;
    private final boolean showDownload;

    public GameHeaderController(Activity activity, GameIdentity gameIdentity, String slogan, String pkgName,
            ImageView iconView, TextView labelView, Button launchButton, MGCDownloadButton downloadButton,
            boolean autoDownload, boolean showDownload) {
        this.activity = activity;
        this.gameIdentity = gameIdentity;
        this.slogan = slogan;
        this.pkgName = pkgName;
        this.iconView = iconView;
        this.labelView = labelView;
        this.launchButton = launchButton;
        this.downloadButton = downloadButton;
        this.autoDownload = autoDownload;
        this.showDownload = showDownload;
    }

    /**
     * An installed game gets the launch button; otherwise the download button shows when the
     * template allows it, and starts at once when the page was opened to download.
     */
    public void init() {
        log.debug("init:" + gameIdentity + ", pkgName=" + pkgName);
        labelView.setText(slogan);

        final Intent launchIntent = TextUtils.isEmpty(pkgName) ? null
                : activity.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (launchIntent != null) {
            downloadButton.setVisibility(View.GONE);
            launchButton.setVisibility(View.VISIBLE);
            launchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(launchIntent);
                }
            });
        } else {
            launchButton.setVisibility(View.GONE);
            downloadButton.setVisibility(showDownload ? View.VISIBLE : View.GONE);
            if (showDownload && autoDownload) {
                downloadButton.performClick();
            }
        }
    }
}
