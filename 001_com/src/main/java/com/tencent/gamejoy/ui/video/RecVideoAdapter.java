/*
 * Binds recommended-video entries to list rows. appendVideos gathers every page into one list and
 * hands that list to SafeAdapter through setDatas, and getView reads entries back through getItem.
 * Each row is inflated once and keeps its child views in a Holder set as the view's tag; every
 * bind then resets the preview image and fills author, upload time, play count, description, like
 * and comment counts. clearVideos empties the list before a fresh first page is appended.
 */
package com.tencent.gamejoy.ui.video;

import TelreZo.TPopVideoInfo;
import TelreZo.TVideoBaseInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.game.VideoManager;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.RichTextView;

import java.util.ArrayList;

/**
 * 推荐视频列表适配器
 * 
 */
public class RecVideoAdapter extends SafeAdapter {

    /**
     * Preview images are clipped to full screen width and the row height from a dimension
     * resource, both read once when the class loads.
     */
    private static final int itemWidth = DLApp.screenWidth;

    private static final int itemHeight = DLApp.getAppContext().getResources()
            .getDimensionPixelSize(R.dimen.rec_video_height);

    /**
     * Used to read the default description string.
     */
    TActivity activity = null;

    /**
     * Holds every appended page in order; created on the first appendVideos call.
     */
    private ArrayList videoList = null;

    /**
     * The game-name label shows only when this is true and the item has a non-empty gameName; it
     * starts false.
     */
    public boolean showGameName = false;

    private TextView placeholderView = null;

    private String placeholderText = null;

    /**
     * Cached as the row view's tag so recycled rows skip findViewById; item records the entry last
     * bound to the row.
     */
    public static class Holder {
        public TextView gameName;

        public AvatarImageView avatar;

        public TextView userName;

        public TextView videoInfo;

        public AsyncMarkImageView preview;

        public RichTextView desc;

        public TextView praise;

        public TextView comment;

        public TextView playCount;

        public TPopVideoInfo item;
    }

    public RecVideoAdapter(TActivity activity) {
        super();
        this.activity = activity;
        this.placeholderText = placeholderText;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // Only a new row is inflated; a recycled convertView already carries its Holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(DLApp.getAppContext()).inflate(
                    R.layout.video_rec_list_item, null);
            Holder holder = new Holder();
            holder.gameName = (TextView) convertView
                    .findViewById(R.id.popularvideo_game_name);
            holder.avatar = (AvatarImageView) convertView
                    .findViewById(R.id.popularvideo_user_icon);
            holder.userName = (TextView) convertView
                    .findViewById(R.id.popularvideo_user_name);
            holder.videoInfo = (TextView) convertView
                    .findViewById(R.id.popularvideo_video_info);
            holder.preview = (AsyncMarkImageView) convertView
                    .findViewById(R.id.popularvideo_preview);

            // The play marker is set once at inflation because recycled rows keep it.
            holder.preview.setMarkerVisible(true);
            holder.preview
                    .setMarkerPosition(1);
            holder.preview.setMarker(R.drawable.popular_video_play);
            holder.preview.setForeground(null);

            holder.desc = (RichTextView) convertView
                    .findViewById(R.id.popularvideo_video_desc);
            holder.praise = (TextView) convertView
                    .findViewById(R.id.popularvideo_praise);
            holder.comment = (TextView) convertView
                    .findViewById(R.id.popularvideo_comment);
            holder.playCount = (TextView) convertView
                    .findViewById(R.id.popularvideo_play_count);
            convertView.setTag(holder);
        }
        TPopVideoInfo item = (TPopVideoInfo) getItem(pos);
        Holder holder = (Holder) convertView.getTag();
        // A null item leaves the recycled view showing whatever it had before.
        if (item != null) {
            TVideoBaseInfo b = item.videoInfo;
            if (b != null) {
                convertView.setVisibility(View.VISIBLE);
                holder.avatar.setAsyncImageUrl(item.userFace);
                holder.avatar.setVipFlags(item.userVFlag, 2);
                // A new listener is made per bind so it carries this row's item and position.
                holder.avatar.setOnClickListener(new RecVideoPersonClickListener(this, item, pos));
                holder.userName.setText(item.userNick);
                String info = null;
                // uploadTime is treated as seconds and turned into milliseconds; 1000L makes the
                // product a long. When it is 0, info stays null and the info text is set to null.
                if (b.uploadTime > 0) {
                    info = DateUtil.formatRelativeTime(b.uploadTime * 1000L);
                }
                // The play count is hidden when zero, so a recycled row does not keep an earlier
                // video's count.
                if (b.playNum > 0) {
                    holder.playCount.setVisibility(View.VISIBLE);
                    String txt = "播放次数 " + Tools.BaseTool.formatCount(b.playNum);
                    holder.playCount.setText(txt);
                } else {
                    holder.playCount.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.gameName) && showGameName == true) {
                    holder.gameName.setVisibility(View.VISIBLE);
                    holder.gameName.setText(item.gameName);
                } else {
                    holder.gameName.setVisibility(View.GONE);
                }
                holder.videoInfo.setText(info);
                // Clearing the image first stops a recycled row from showing the previous
                // thumbnail while the new URL loads.
                holder.preview.setImageDrawable(null);
                holder.preview.getAsyncOptions().setClipSize(itemWidth,
                        itemHeight);
                holder.preview.setAsyncImageUrl(b.picUrl);

                StringBuilder body = null;
                // An empty fileDesc falls back to the default description string.
                if (!TextUtils.isEmpty(b.fileDesc)) {
                    body = new StringBuilder();
                    body.append(b.fileDesc);
                } else {
                    body = new StringBuilder();
                    body.append(activity.getResources().getString(
                            R.string.gamejoy_video_descdefault));
                }
                holder.desc.setRichText(body.toString(),
                        R.color.gamejoy_rec_videolist_descnick, null);

                // Runs before likeNum and commentNum are read below, so any change it makes to b
                // shows in those counts.
                VideoManager.getInstance().applyCorrectInfo(b);

                holder.praise.setText(Tools.BaseTool.formatCount(b.likeNum));
                holder.comment.setText(Tools.BaseTool.formatCount(b.commentNum));
                holder.item = item;
            } else {
                // An entry without videoInfo hides its row but stays in the list and keeps its
                // position.
                convertView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Does nothing before the first append; otherwise empties the list and passes null to
     * setDatas.
     */
    public void clearVideos() {
        if (videoList != null) {
            videoList.clear();
            setDatas(null);
        }
    }

    /**
     * videos must not be null, since ArrayList.addAll throws on null; the same growing list is
     * handed to setDatas after each append.
     */
    public void appendVideos(ArrayList videos) {
        if (videoList == null) {
            videoList = new ArrayList(20);
        }
        videoList.addAll(videos);
        setDatas(videoList);
    }


}
