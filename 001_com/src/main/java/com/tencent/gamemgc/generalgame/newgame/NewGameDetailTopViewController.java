package com.tencent.gamemgc.generalgame.newgame;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;

import java.util.List;

/**
 * Head of the new-game detail page: icon, name, size with the download (or booking) count, tags,
 * screenshots and description of the game.
 */
public class NewGameDetailTopViewController extends ViewController {

    private long gameId;
    private NewGameInfo gameInfo;

    public void setParams(long gameId, NewGameInfo gameInfo) {
        this.gameId = gameId;
        this.gameInfo = gameInfo;
    }

    @Override
    protected void onInit() {
        super.onInit();
        inflateLayout(R.layout.mgc_newgame_detail_top);
        ((MGCImageView) findView(R.id.mgc_newgame_icon)).setAsyncImageUrl(gameInfo.getIconUrl());
        ((TextView) findView(R.id.mgc_newgame_name)).setText(gameInfo.getGameName());

        // A game still in booking shows how many booked it, otherwise how many downloaded it.
        String num = getContext().getString(gameInfo.isBooking() ? R.string.mgc_newgame_booking_num
                : R.string.mgc_newgame_download_num, gameInfo.getDownloadOrBookingNum());
        String info = gameInfo.getFileSize() > 0
                ? Tools.BaseTool.formatFileSize(gameInfo.getFileSize()) + "  " + num : num;
        ((TextView) findView(R.id.mgc_newgame_info)).setText(info);

        List<String> tags = gameInfo.getTags();
        ((TextView) findView(R.id.mgc_newgame_tags)).setText(tags != null ? TextUtils.join("  ", tags) : "");
        ((TextView) findView(R.id.mgc_newgame_desc)).setText(gameInfo.getGameDesc());

        LinearLayout screens = (LinearLayout) findView(R.id.mgc_newgame_screens);
        List<String> screenUrls = gameInfo.getGameScreenList();
        if (screenUrls != null) {
            int height = DeviceUtils.dipToPx(getContext(), 160);
            int gap = DeviceUtils.dipToPx(getContext(), 6);
            for (String url : screenUrls) {
                MGCImageView screen = new MGCImageView(getContext());
                screen.setScaleType(ImageView.ScaleType.FIT_CENTER);
                screen.setAdjustViewBounds(true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, height);
                params.rightMargin = gap;
                screens.addView(screen, params);
                screen.setAsyncImageUrl(url);
            }
        }
    }
}
