/*
 * Composes a picture-and-text channel post or, when publishType is 6, a game recommendation.
 * onCreate takes an optional recommended game from the intent, wires the editor and resource bar,
 * and in mode 6 inflates the recommendation view. In mode 0, isTextRequired enables send once
 * there is text or a picture. In mode 6, refreshRecommendGame enables it once a game with info is
 * chosen. onActivityResult merges picker results into publishMsg.pics or takes a chosen game.
 * doPublish hands the message to publishAfterUpload, broadcasts it and closes the screen after 80
 * ms.
 */
package com.tencent.gamejoy.ui.channel.publish;

import com.tencent.gamejoy.ui.somegame.activity.UserRecentGameListActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.channel.publish.ChannelResourcePubManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.camp.data.RecentGameDbData;
import com.tencent.gamejoy.ui.channel.module.ResourcesPublishLayout;
import com.tencent.gamejoy.ui.global.widget.IconImageView;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ChannelPublishPicWordActivity extends ChannelPublishBaseActivity {

    static final String TAG2 = ChannelPublishPicWordActivity.class.getSimpleName();

    public interface CommentPanelListener {

    }

    public View feedCommentPanelContainer;
    private ResourcesPublishLayout resourcesPublishLayout;
    /**
     * Comes from the "key_recom_GAME_info" extra or from the game picker result; null means no
     * game has been chosen yet.
     */
    RecentGameDbData recomGameInfo;
    private ViewStub recommendGameStub;
    private View gameInfoView;
    private IconImageView gameAvatarView;
    private TextView gameNameView;
    private View gameDelView;
    private View gameChooseView;
    public int maxInputLength = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picword_channel_publish_layout);

        //获取推荐的游戏信息
        if (getIntent() != null && getIntent().getExtras() != null) {
            recomGameInfo = (RecentGameDbData) getIntent().getExtras()
                    .getParcelable("key_recom_GAME_info");
        }

        DLog.info(TAG2, "ChannelPublishPicWordActivity channel_id:" + channelId);
        // initPublishData must come before resetFaceState, because refreshRecommendGame uses the
        // views that initPublishData inflates in mode 6.
        initPublishData();
        resetFaceState();
    }

    private void initPublishData() {
        inputEditText = (ChatplugEditText) findViewById(R.id.publish_edittext);
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfoOpt(false,
                null);
        if (userInfo != null) {
            inputEditText.setHint(userInfo.getNickName() + " 快来发个动态");
        }

        feedCommentPanelContainer = findViewById(R.id.feed_comment_panel_edit_container);
        resourcesPublishLayout = (ResourcesPublishLayout) super.findViewById(R.id.pub_layout_resource);
        resourcesPublishLayout.bindEditor(inputEditText, null);
        resourcesPublishLayout.setOnDeleteListener(new PicWordDeleteListener(this));
        resourcesPublishLayout.show();
        // publish type 6: recommend a game
        if (publishType == 6) {
            setPageTitle("推荐游戏");
            // The recommendation stub is inflated only in mode 6, so its views stay null
            // otherwise; refreshRecommendGame touches them only in that mode.
            refreshNumberHint();
        } else {
            setPageTitle("图文");
        }

        setupEditText();
    }

    /**
     * Inflates the recommendation stub once. A second call finds no stub, because an inflated
     * ViewStub is removed from the hierarchy.
     */
    private void refreshNumberHint() {
        recommendGameStub = (ViewStub) findViewById(R.id.recommend_channel_game_view);
        if (recommendGameStub != null) {
            recommendGameStub.inflate();
            gameInfoView = findViewById(R.id.game_info_view);
            gameAvatarView = (IconImageView) findViewById(R.id.game_avatar);
            gameNameView = (TextView) findViewById(R.id.game_name);
            gameDelView = findViewById(R.id.game_del_view);
            gameDelView.setOnClickListener(new RecommendGameDeleteClickListener(this));
            gameChooseView = findViewById(R.id.game_choose_view);
            gameChooseView.setOnClickListener(new RecommendGameChooseClickListener(this));
        }
    }

    private void resetFaceState() {
        // Send starts disabled; in mode 6 refreshRecommendGame may enable it right away for a game
        // passed in the intent.
        setSendEnabled(false);
        refreshRecommendGame();
    }

    /**
     * With no game, it shows the chooser and disables send. With a game, it shows the game view
     * and enables send only when gameInfo is present. For other publish types it does nothing.
     */
    final void refreshRecommendGame() {
        if (publishType == 6) {
            if (recomGameInfo == null) {
                gameChooseView.setVisibility(View.VISIBLE);
                gameInfoView.setVisibility(View.GONE);
                setSendEnabled(false);
            } else {
                gameChooseView.setVisibility(View.GONE);
                gameInfoView.setVisibility(View.VISIBLE);
                // A game without gameInfo shows an empty game view and leaves the send state
                // unchanged.
                if (recomGameInfo.gameInfo != null) {
                    gameNameView.setText(recomGameInfo.gameInfo.gameName);
                    gameAvatarView.getAsyncOptions().setClipSize(160, 160);
                    gameAvatarView.setAsyncImageUrl(recomGameInfo.gameInfo.gameIcon);
                    setSendEnabled(true);
                }
            }
        }
    }

    @Override
    public boolean isTextRequired() {
        if (publishType == 0) {
            if (isTextEmpty() && hasNoPictures()) {
                if (sendEnabled) {
                    setSendEnabled(false);
                }
            } else {
                if (!sendEnabled) {
                    setSendEnabled(true);
                }
            }
        }
        return false;
    }

    private boolean isTextEmpty() {
        // Whitespace-only text counts as empty, because of trim().
        return inputEditText == null || inputEditText.getText() == null
                || inputEditText.getText().toString().trim().length() <= 0;
    }

    private boolean hasNoPictures() {
        return publishMsg == null || publishMsg.pics == null
                || publishMsg.pics.size() <= 0;
    }

    @Override
    public void doPublish(ChannelPublishMsg msg) {
        if (publishType == 6) {
            MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "1");
        } else {
            MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "1");
        }
        if (msg == null) {
            return;
        }
        msg.publishType = 0;
        msg.pindao_id = channelId;
        msg.nativePubId = ChannelPublishMsg.generateNativePubId();
        msg.nativePubIdForServer = ChannelPublishMsg.generateNativePubId();
        // A null recommendation leaves msg.recoGame as it was.
        if (recomGameInfo != null) {
            msg.recoGame = recomGameInfo;
        }

        ChannelResourcePubManager.getInstance().publishAfterUpload(msg);
        EventCenter.getInstance().notify(new EventSource("ChannelPublish"),
                4, null, msg);
        ThreadPool.postDelayed(new PicWordPublishFinishRunnable(this), (long) 80);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 makes sure publishMsg and its pics list exist even when the picker was
        // cancelled, so later code can use them without null checks.
        if (requestCode == 100) {
            if (publishMsg == null) {
                publishMsg = new ChannelPublishMsg();
            }
            if (publishMsg.pics == null) {
                publishMsg.pics = new ArrayList<ChannelPublishMsg.PictureInfo>();
            }
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<String> pictureArrays = data.getStringArrayListExtra("picture_array");
                int pictureFrom = data.getIntExtra("picture_from", 0);
                if (publishMsg != null) {

                    ArrayList<ChannelPublishMsg.PictureInfo> photos = new ArrayList<ChannelPublishMsg.PictureInfo>(
                            0);
                    if (pictureArrays != null && !pictureArrays.isEmpty()) {
                        resourcesPublishLayout.setVisibility(View.VISIBLE);
                        resourcesPublishLayout.show();
                        for (String pictureArray : pictureArrays) {
                            ChannelPublishMsg.PictureInfo pictureInfo = new ChannelPublishMsg.PictureInfo(
                                    pictureArray);
                            // The source value is kept on each picture as its type, and
                            // removeUnselectedPictures later relies on it.
                            if (pictureFrom == 1) {
                                pictureInfo.type = 1;
                            } else {
                                pictureInfo.type = 0;
                            }
                            photos.add(pictureInfo);
                        }
                    }
                    // pictures from source 1 are appended, others are merged with the current selection
                    if (pictureFrom == 1) {
                        publishMsg.pics.addAll(photos);
                    } else {
                        mergePictures(photos);
                    }
                }
                // The bar is refreshed and send is re-evaluated only after an OK result with data.
                notifyPictureAdded();
                isTextRequired();
            }
        } else if (requestCode == 22213) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                // A game picked under request 22213 replaces any current one and redraws the
                // recommendation view.
                recomGameInfo = (RecentGameDbData) data.getExtras().getParcelable("game_info_result");
                refreshRecommendGame();
            }
        }
    }

    /**
     * A picker result from any source but 1 is the user's full selection. For example, pics [A
     * type 0, B type 0, C type 1] with photos [B, D] first drops A, then appends D, giving [B, C,
     * D]. An empty current list just takes the photos.
     */
    private void mergePictures(ArrayList<ChannelPublishMsg.PictureInfo> photos) {
        if (publishMsg.pics == null) {
            publishMsg.pics = new ArrayList<ChannelPublishMsg.PictureInfo>();
        }
        if (publishMsg.pics.isEmpty()) {
            publishMsg.pics.addAll(photos);
        } else {
            removeUnselectedPictures(photos);
            appendNewPictures(photos);
        }
    }

    /**
     * Only type-0 pictures whose url is missing from photos are removed; type-1 pictures and null
     * entries always stay.
     */
    private void removeUnselectedPictures(ArrayList<ChannelPublishMsg.PictureInfo> photos) {
        HashMap<String, ChannelPublishMsg.PictureInfo> selectedPicMap = new HashMap<String, ChannelPublishMsg.PictureInfo>(
                0);
        if (photos != null && photos.size() > 0) {
            for (ChannelPublishMsg.PictureInfo pictureInfo : photos) {
                if (pictureInfo != null && !TextUtils.isEmpty(pictureInfo.url)) {
                    selectedPicMap.put(pictureInfo.url, pictureInfo);
                }
            }
        }
        Iterator<ChannelPublishMsg.PictureInfo> iterator = publishMsg.pics.iterator();
        while (iterator.hasNext()) {
            ChannelPublishMsg.PictureInfo pictureInfo = iterator.next();
            if (pictureInfo != null && pictureInfo.type == 0
                    && !selectedPicMap.containsKey(pictureInfo.url)) {
                iterator.remove();
            }
        }
    }

    /**
     * Adds each photo whose url is non-empty and not already in pics, so re-selected pictures are
     * not duplicated.
     */
    private void appendNewPictures(ArrayList<ChannelPublishMsg.PictureInfo> photos) {
        HashMap<String, ChannelPublishMsg.PictureInfo> existingPicMap = new HashMap<String, ChannelPublishMsg.PictureInfo>(
                0);
        if (publishMsg.pics.size() > 0) {
            for (ChannelPublishMsg.PictureInfo pictureInfo : publishMsg.pics) {
                if (pictureInfo != null && !TextUtils.isEmpty(pictureInfo.url)) {
                    existingPicMap.put(pictureInfo.url, pictureInfo);
                }
            }
        }
        for (ChannelPublishMsg.PictureInfo pictureInfo : photos) {
            if (pictureInfo != null && !TextUtils.isEmpty(pictureInfo.url)
                    && !existingPicMap.containsKey(pictureInfo.url)) {
                publishMsg.pics.add(pictureInfo);
            }
        }
    }

    private void notifyPictureAdded() {
        // The bar reports -1 when it can't add a picture, and the user then gets a toast.
        int recode = resourcesPublishLayout.updatePictures(publishMsg);
        DLog.info(TAG2, "addPictureInfoToList recode=" + recode);
        if (recode == -1) {
            Toast.makeText(this, "无法添加该图片！", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public String hasBaseApplication() {
        // Mode 6 reports "401808", and any other publish type reports "401801".
        return publishType == 6 ? "401808"
                : "401801";
    }

    /**
     * A picture removed from the resources bar leaves the message's pictures.
     */
    private static class PicWordDeleteListener implements ResourcesPublishLayout.OnDeleteResourceListener {
        private final ChannelPublishPicWordActivity activity;

        PicWordDeleteListener(ChannelPublishPicWordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResourceDeleted(Object resource) {
            if (activity.publishMsg != null && activity.publishMsg.pics != null) {
                // The removal goes by equals on the resource object; send is re-evaluated
                // afterwards because the picture count may now be zero.
                activity.publishMsg.pics.remove(resource);
            }
            activity.isTextRequired();
        }

        @Override
        public void onResourceCleared(Object resource) {
            // Clearing the bar empties the whole list, which in mode 0 can disable send.
            if (activity.publishMsg != null && activity.publishMsg.pics != null) {
                activity.publishMsg.pics.clear();
            }
            activity.isTextRequired();
        }
    }

    /**
     * Drops the recommended game.
     */
    private static class RecommendGameDeleteClickListener implements View.OnClickListener {
        private final ChannelPublishPicWordActivity activity;

        RecommendGameDeleteClickListener(ChannelPublishPicWordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Clearing the game brings back the chooser and disables send.
            activity.recomGameInfo = null;
            activity.refreshRecommendGame();
        }
    }

    /**
     * Picks the game to recommend from the user's recent games (answer under request 22213).
     */
    private static class RecommendGameChooseClickListener implements View.OnClickListener {
        private final ChannelPublishPicWordActivity activity;

        RecommendGameChooseClickListener(ChannelPublishPicWordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            UserRecentGameListActivity.startForResult(activity, 2, activity.channelId);
        }
    }

    /**
     * Closes the screen once the message has been handed over for publishing.
     */
    private static class PicWordPublishFinishRunnable implements Runnable {
        private final ChannelPublishPicWordActivity activity;

        PicWordPublishFinishRunnable(ChannelPublishPicWordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The isFinishing check keeps finish from being called again if the activity is
            // already closing when the 80 ms delay ends.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
