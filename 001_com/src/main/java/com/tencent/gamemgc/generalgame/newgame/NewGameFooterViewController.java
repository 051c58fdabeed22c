package com.tencent.gamemgc.generalgame.newgame;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;

/**
 * Bottom bar of the new-game detail page: downloads the game from its download url, or shows the
 * booking count while the game is only open for booking.
 */
public class NewGameFooterViewController extends ViewController {

    static final ALog.ALogger log = new ALog.ALogger(NewGameFooterViewController.class.getSimpleName());

    private long gameId;
    private NewGameInfo gameInfo;

    public void setParams(long gameId, NewGameInfo gameInfo) {
        this.gameId = gameId;
        this.gameInfo = gameInfo;
    }

    @Override
    protected void onInit() {
        super.onInit();
        inflateLayout(R.layout.mgc_newgame_detail_footer);
        Button action = (Button) findView(R.id.mgc_newgame_action);
        final String url = gameInfo.getGameDownloadUrl();
        if (gameInfo.isBooking() || TextUtils.isEmpty(url)) {
            action.setText(getContext().getString(R.string.mgc_newgame_booking, gameInfo.getDownloadOrBookingNum()));
            action.setEnabled(false);
            return;
        }
        action.setText(getContext().getString(R.string.mgc_newgame_download,
                Tools.BaseTool.formatFileSize(gameInfo.getFileSize())));
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log.info("download game " + gameId + ": " + url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    log.error("no activity for " + url + ": " + e);
                }
            }
        });
    }
}
