/*
 * Binds a list of VideoInfo items into rows that show the poster's avatar and name, the cover,
 * description, game name, play count and upload time, and turns taps on those rows into
 * navigation. Rows are inflated once and then reused through a ViewHolder kept in the row's tag.
 * Binding stores each item in its holder and in the game-name view's tag, so the shared click
 * handler can find it later. A tap on a published video opens its detail page, while other states
 * either play a local copy or show a status message. With returnToTopic set, both paths instead
 * hand the video back to the calling Activity and close it.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.bbs.TopicActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;
import com.tencent.qqgame.chatgame.ui.widget.PinnedSectionListView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamejoy.ui.video.VideoPlayerActivity;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;

public class NewCloudVideoAdapter extends SafeAdapter<VideoInfo> implements View.OnClickListener, PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Caches a row's child views so reused rows skip findViewById. info is the item last bound to
     * the row and stays null until getView binds one.
     */
    public class ViewHolder {

        public final LinearLayout root;

        public final GamejoyAvatarImageView avatar;

        public final TextView userName;

        public final CellTextView desc;

        public final GameJoyAsyncMarkImageView cover;

        public final TextView gameName;

        public final TextView uploadTime;

        public final TextView playTime;

        public VideoInfo info;

        public final View itemView;

        public ViewHolder(View itemView) {
            root = (LinearLayout) itemView.findViewById(R.id.root);
            avatar = (GamejoyAvatarImageView) itemView.findViewById(R.id.user_avatar);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            desc = (CellTextView) itemView.findViewById(R.id.video_desc);
            cover = (GameJoyAsyncMarkImageView) itemView.findViewById(R.id.video_cover);
            gameName = (TextView) itemView.findViewById(R.id.video_gameName);
            uploadTime = (TextView) itemView.findViewById(R.id.video_uptime);
            playTime = (TextView) itemView.findViewById(R.id.video_playtime);
            this.itemView = itemView;
        }
    }

    private Context context;

    private String ownerNick;

    private String ownerTag;

    /**
     * When true, opening any video sets it as the Activity result and finishes the Activity
     * instead of launching a player or detail page.
     */
    private boolean returnToTopic;

    private final static int SELFVIDEO = 0;

    /**
     * SELFVIDEO when the list owner is the logged-in user, -1 otherwise. It decides whether the
     * player and detail pages open in own-video form.
     */
    private int selfMode = -1;

    /**
     * Uin of the user whose videos are listed. It is compared with the login uin at construction
     * and is the profile opened from any avatar.
     */
    private long ownerUin;

    /**
     * Leaves returnToTopic false, so taps always launch screens.
     */
    public NewCloudVideoAdapter(Context context, String ownerNick, String ownerTag, long owneruin) {
        this.context = context;
        this.ownerNick = ownerNick;
        this.ownerTag = ownerTag;
        returnToTopic = false;
        ownerUin = owneruin;
        // The login uin is compared only once here, so a later account switch does not change
        // selfMode for this adapter.
        if (ownerUin == MainLogicCtrl.sybLoginManager.getUin()) selfMode = SELFVIDEO;
    }

    public NewCloudVideoAdapter(Context c, String ownerNick, String ownerTag, boolean returnToTopic, long owneruin) {
        this.context = c;
        this.ownerNick = ownerNick;
        this.ownerTag = ownerTag;
        ownerUin = owneruin;
        this.returnToTopic = returnToTopic;
        if (ownerUin == MainLogicCtrl.sybLoginManager.getUin()) selfMode = SELFVIDEO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // New rows get their listeners once here and reused rows keep them, so binding only
            // has to refresh data and tags.
            convertView = View.inflate(context, R.layout.item_new_cloudvideo, null);
            holder = new ViewHolder(convertView);
            holder.avatar.setOnClickListener(this);
            holder.gameName.setOnClickListener(this);
            holder.root.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VideoInfo videoInfo = getItem(position);
        // A null item leaves a reused row showing whatever it displayed last.
        if (videoInfo != null) {
            DLog.info("NewCloudVideoAdapter", videoInfo.fileDesc + "    " + videoInfo.fileName + "    " + videoInfo.picUrl);
            holder.avatar.setAsyncImageUrl(videoInfo.faceUrl);
            holder.userName.setText(videoInfo.nickName);
            holder.gameName.setText(videoInfo.gameName);
            holder.gameName.setTag(videoInfo);
            // A null or empty cover URL falls back to the bundled placeholder, so a recycled row
            // does not keep another video's cover.
            if (!TextUtils.isEmpty(videoInfo.picUrl)) {
                holder.cover.setAsyncImageUrl(videoInfo.picUrl);
            } else {
                holder.cover.setImageResource(R.drawable.video_upload_def);
            }
            holder.desc.setText(videoInfo.fileDesc);
            holder.playTime.setText(Tools.number2Text(videoInfo.playNum));
            // date is in seconds while formatDateTime takes milliseconds. The long literal makes
            // the product a long, e.g. 1600000000 becomes 1600000000000L without overflowing int.
            holder.uploadTime.setText(DateUtil.formatDateTime(videoInfo.date * 1000L));
            // The click handler reads the bound item back from here.
            holder.info = videoInfo;
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.root:

                // The holder comes from the clicked view's tag. Unless a holder carrying an item
                // is found, the tap does nothing.
                ViewHolder holder = (ViewHolder) v.getTag();
                if (holder != null && holder.info != null) {
                    // Status 1 is the only one that opens the detail page; every other status
                    // takes the branch below.
                    if (holder.info.videoStatus == 1) {
                        openDetail(holder.info);

                    } else {
                        // Statuses 2, 0, 5 and 3 each get their own message, and any other status
                        // leaves the message empty.
                        String desc = "";
                        switch (holder.info.videoStatus) {
                            case 2:
                                desc = "发布失败，请重新上传视频吧！";
                                break;
                            case 0:
                                desc = "努力发布中，小主稍安勿躁";
                                break;
                            case 5:
                                desc = "努力审核中，小主稍安勿躁";
                                break;
                            case 3:
                                desc = "审核未通过，小主选择其他视频分享吧！";
                                break;
                            default:
                                break;
                        }

                        // A video that still has a local source path is played from it instead of
                        // showing the message. For example, a status 0 upload with a local file
                        // opens the player.
                        if (!TextUtils.isEmpty(holder.info.localSourceUrl)) {
                            this.openPlayer(holder.info);
                        } else {
                            Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                break;

            case R.id.user_avatar:
                // Opens the profile of ownerUin, the list owner, whichever row's avatar was
                // tapped.
                PersonCenterActivity.start(context, ownerUin);
                break;
            case R.id.video_gameName:
                // The item was stored in this view's tag during binding.
                VideoInfo videoInfo = (VideoInfo) v.getTag();
                if (videoInfo != null)
                {
                    QQGameDetailActivity.start(context, videoInfo.gameId);
                }
                break;
        }
    }

    private void openPlayer(VideoInfo info) {
        // Requires context to be an Activity, since any other Context fails the cast below.
        if (returnToTopic) {
            Intent intent = new Intent(context, TopicActivity.class);
            // The caller reads the video back from the result under this extra key.
            intent.putExtra("VideoPlayerActivity.videoInfo", info);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        } else {
            // The extra argument 1 is passed only when the list owner is the logged-in user.
            if (selfMode == SELFVIDEO)
                VideoPlayerActivity.launch(context, info, 1);
            else
                VideoPlayerActivity.launch(context, info);
        }

    }

    private void openDetail(VideoInfo info) {
        if (returnToTopic) {
            Intent intent = new Intent(context, TopicActivity.class);
            intent.putExtra("VideoPlayerActivity.videoInfo", info);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        } else {
            // Own videos open with the viewer's uin and the nickname from the user-info cache. If
            // the cache has no entry, nothing opens.
            if (selfMode == SELFVIDEO) {
                long selfUin = MainLogicCtrl.sybLoginManager.getUin();
                BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getCachedUserInfo(selfUin);
                if (info != null && userInfo != null) {
                    VideoDetailActivity.showVideoDetail(context, info.videoId, selfUin, userInfo.getNickName());
                }
            } else {
                if (info != null) {
                    // Other users' videos open with uin 0 and an empty nickname.
                    VideoDetailActivity.showVideoDetail(context, info.videoId, 0, "");
                }

            }
        }

    }

    /**
     * No view type is pinned, so the pinned-section list shows no sticky rows for this adapter.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return false;
    }

}
