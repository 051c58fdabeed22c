/*
 * Binds a channel feed card that recommends one game: an image strip, the game icon, name and
 * wording, then either a download button or a label in its place. initView looks up the views
 * after the base class does its own setup. setData reads the inherited feed's extraInfo as
 * GameRecommandInfo and fills the views, and bindPics sizes and loads the image strip. A click on
 * the game detail area opens the game by its id and reports an event code.
 */
package com.tencent.gamejoy.ui.channel.flows;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.business.channel.feeds.detail.GameRecommandInfo;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.cards.impl.hf.CardImages;
import com.tencent.gamejoy.ui.global.widget.downloadbtn.DownloadButton;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

/**
 * 游戏推荐
 */
public class CardGameRecommand extends BaseChannelTopicCard {

    private CardImages cardImages;
    private View gameDetailView;
    private GameJoyAsyncMarkImageView gameIconView;
    private TextView gameNameView;
    private TextView gameSloganView;
    private DownloadButton downloadButton;
    private TextView gameAvailableView;


    public CardGameRecommand(Context context, ChannelFeedsAdapter.OnViewClickLister listener) {
        super(context, listener);
    }

    @Override
    protected void initView() {
        super.initView();

        cardImages = (CardImages) findViewById2(R.id.cm);
        gameDetailView = findViewById2(R.id.game_detail);
        // Clicks on the detail area come back to onClick below, which recognises them by comparing
        // against this reference.
        gameDetailView.setOnClickListener(this);
        gameIconView = (GameJoyAsyncMarkImageView) findViewById2(R.id.game_icon);
        gameNameView = (TextView) findViewById2(R.id.game_name);
        gameSloganView = (TextView) findViewById2(R.id.game_slogan);
        downloadButton = (DownloadButton) findViewById2(R.id.download_game);
        gameAvailableView = (TextView) findViewById2(R.id.is_game_avisibility);

        // Clears any foreground drawable on the icon view so that only the loaded icon shows.
        gameIconView.setForeground(null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.item_channel_feeds_card_game_recommand___main_content;
    }

    @Override
    public void setData(Object obj) {
        super.setData(obj);

        // Only a ChannelFeed is handled, but the fields are read from the inherited feed rather
        // than from obj. If extraInfo is not a GameRecommandInfo, only the image strip is hidden,
        // and the other views keep whatever they last showed.
        if (obj instanceof ChannelFeed) {
            if (feed.extraInfo != null && feed.extraInfo instanceof GameRecommandInfo) {
                GameRecommandInfo info = (GameRecommandInfo) feed.extraInfo;
                DLog.debug("Tavik", "GameRecommandInfo：" + info);

                bindPics(info);
                gameIconView.setAsyncImageUrl(info.getIconUrl());
                gameNameView.setText(info.getGameName());

                gameSloganView.setText(info.getWording());

                if (context instanceof TActivity) {
                    TActivity ta = (TActivity) context;
                    // Report info is set only when the context is a TActivity. The last argument
                    // is 1-based, so a feed at position 0 reports 1.
                    downloadButton.setReportInfo(ta.getPageId(), ta.getModuleId(), "24",
                            feed.position + 1);
                }

                // For a feed that is not yet published, or that failed to publish, both the button
                // and the label are INVISIBLE: they keep their space but show nothing.
                if (feed.isFakePubFeedNotCompleted() || feed.isFakePubFeedFailed()) {
                    downloadButton.setVisibility(View.INVISIBLE);
                    gameAvailableView.setVisibility(View.INVISIBLE);
                } else {
                    // An Android game gets a download button bound to its unitBaseInfo. Any other
                    // game shows the label in its place, and whichever view is unused is GONE.
                    if (info.isAndroidGame()) {
                        downloadButton.setBaseInfo(info.unitBaseInfo);
                        downloadButton.setVisibility(View.VISIBLE);
                        gameAvailableView.setVisibility(View.GONE);
                    } else {
                        downloadButton.setVisibility(View.GONE);
                        gameAvailableView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                cardImages.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the strip when either picture array is null or their lengths differ, because small and
     * big pictures are passed as pairs. Otherwise the strip width is the screen width minus twice
     * the D1 dimension; for example, 1080 px minus 2 × 16 px gives 1048 px.
     */
    private void bindPics(GameRecommandInfo info) {
        if (info.smallPics == null || info.bigPics == null || info.smallPics.length != info.bigPics.length) {
            cardImages.setVisibility(View.GONE);
        } else {
            // The strip stays INVISIBLE while its images are set; its final visibility is decided
            // further down.
            cardImages.setVisibility(View.INVISIBLE);
            int paddingHorz = context.getResources().getDimensionPixelSize(R.dimen.D1) * 2;
            cardImages.width = Tools.getScreenWidthAndHeight(context)[0] - paddingHorz;

            // In display mode 1 the vertical layout gets the big pictures on Wi-Fi and the small
            // ones on any other network type. The big pictures are always passed as the second
            // array.
            if (displayMode == 1) {
                String[] urls = null;
                if ("wifi".equals(Tools.getNetworkType().toLowerCase())) {
                    urls = info.bigPics;
                } else {
                    urls = info.smallPics;
                }
                cardImages.setVerticalImages(urls, info.bigPics, 2);
            } else {
                cardImages.setImages(info.smallPics, info.bigPics);
            }
            cardImages.position = type;
            // The strip is shown only when there is at least one small picture, so two empty
            // arrays of equal length end up GONE.
            boolean hasPics = true;
            if (info.smallPics == null || info.smallPics.length <= 0) {
                hasPics = false;
            }
            cardImages.setVisibility(hasPics ? View.VISIBLE : View.GONE);

            if (cardImages.countText != null) {
                cardImages.countText.setVisibility(View.INVISIBLE);
            }
            cardImages.setOnImageClickedListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == gameDetailView) {
            // gameId stays 0 when extraInfo is not a GameRecommandInfo, and the action is still
            // sent with the id "0".
            long gameId = 0;
            if (feed.extraInfo instanceof GameRecommandInfo) {
                gameId = ((GameRecommandInfo) feed.extraInfo).getGameId();
            }

            Action action = new Action(4, String.valueOf(gameId));
            action.actionId = String.valueOf(gameId);
            // context must be an Activity here, and a TActivity for the report below, or the casts
            // throw ClassCastException.
            UIModule.handleAction((Activity) context, action);


            MainLogicCtrl.statics.reportActivityEventCode((TActivity) context, type + 1, "", "25");
        }
    }
}
