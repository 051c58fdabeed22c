/*
 * Shows a list of videos as a single section of a three-column grid, one cover view per video,
 * with an empty zero-height section header. Each cover carries its VideoInfo and a position value
 * as tags, and this adapter is the click listener for every cover. A video whose status is not 1
 * shows a status caption and prefers its local source for the image. Clicking such a video plays
 * it when a local source exists, otherwise it shows a toast. A status-1 video shows its remote
 * picture and duration, and a click opens the detail page. In pick mode both click paths instead
 * hand the video back to the calling activity as its result.
 */
package com.tencent.gamejoy.ui.game.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.video.VideoInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.bbs.TopicActivity;
import com.tencent.gamejoy.ui.global.widget.SectionedGridListAdapter;
import com.tencent.gamejoy.ui.global.widget.VideoFrontCoverView;
import com.tencent.gamejoy.ui.video.UserVideosActivity;
import com.tencent.gamejoy.ui.video.VideoPlayerActivity;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;

import java.util.List;

public class CloudVideoAdapter extends SectionedGridListAdapter implements View.OnClickListener {

    /**
     * The list given to setVideos is kept by reference, not copied.
     */
    private List videos;
    /**
     * Set through setSourceType. With 0, the player launch passes 1, the detail page gets the
     * logged-in user's uid and nickname, and clicks report "04". Any other value uses the plain
     * launch, uid 0 with an empty name, and "03".
     */
    private int sourceType;
    private Context context;
    private LayoutInflater inflater;
    private boolean pickMode;

    public CloudVideoAdapter(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public CloudVideoAdapter(Context context, boolean pickMode) {
        super(context);
        this.context = context;
        this.pickMode = pickMode;
        this.inflater = LayoutInflater.from(context);
    }
    
    public void setVideos(List videos) {
        this.videos = videos;
    }
    
    public int getVideoCount() {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public int getSectionCount() {
        // With no videos there are zero sections, so nothing is drawn; otherwise one section holds
        // them all.
        return videos == null || videos.isEmpty() ? 0 : 1;
    }

    @Override
    public int getCountInSection(int section) {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public View getSectionHeaderView(int itemLayoutId, View v, ViewGroup parent) {
        
        // the section header is an empty, zero-height view
        if(v == null)
        {
            v = new View(context);
            v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        }
        return v;

    }

    public Object getVideo(int section, int position) {
        return videos == null ? null : (VideoInfo) videos.get(section);
    }

    @Override
    public View getItemView(int videoLayoutId, int pos, View v, ViewGroup parent) {
        VideoFrontCoverView coverView = null;
        // A new cover registers this adapter as its click listener and hides the cloud icon. A
        // recycled cover already has both.
        if (v == null) {
            coverView = new VideoFrontCoverView(context);
            coverView.setOnClickListener(this);
            coverView.setCloudIconShowed(false);
        } else {
            coverView = (VideoFrontCoverView) v;
        }
        
        VideoInfo info = (VideoInfo) getVideo(videoLayoutId, pos);
        if(info != null) {
            DLog.debug("ABC", "info state:" + info.videoStatus + " title:" + info.fileDesc);
            
            coverView.setTag(info);
            
            // The tag_position value is the first argument of getItemView, and onClick adds 1 to
            // it when reporting.
            coverView.setTag(R.id.tag_position, videoLayoutId);
            
            if(info.videoStatus != 1) {
                String stateText = "";
                // Statuses other than 0, 2, 3 and 5 leave the caption empty.
                switch(info.videoStatus) {
                case 0: 
                    stateText = "发布中";
                    break;
                case 2:
                    stateText = "发布失败";
                    break;
                case 3: 
                    stateText = "审核未通过";
                    break;
                case 5: 
                    stateText = "审核中";
                    break;
                }
                coverView.setInfoMessage(stateText);
                // An unpublished video uses its local source for the cover image and falls back to
                // picUrl when that is empty.
                if(!TextUtils.isEmpty(info.localSourceUrl)) {
                    coverView.setAsyncImageUrl(info.localSourceUrl);
                } else {
                    coverView.setAsyncImageUrl(info.picUrl);
                }
            } else {
                coverView.setAsyncImageUrl(info.picUrl);
                coverView.setDuration(info.playTime);
            }
        }
        return coverView;
    }

    @Override
    public void onClick(View v) {
        VideoInfo info = (VideoInfo) v.getTag();
        if(info != null) {
            DLog.debug("CloudVideoAdapter", "onClick info videoStatus = " + info.videoStatus + " localsource:" + info.localSourceUrl);
            if(info.videoStatus != 1) {
                String stateText = "";
                switch(info.videoStatus) {
                    case 0: 
                        stateText = "努力发布中，小主稍安勿躁";
                        break;
                    case 2:
                        stateText = "发布失败，请重新上传视频吧！";
                        break;
                    case 3: 
                        stateText = "审核未通过，小主选择其他视频分享吧！";
                        break;
                    case 5: 
                        stateText = "努力审核中，小主稍安勿躁";
                        break;
                }
                // The status text is shown as a toast only when there is no local source. With a
                // local source the video plays even though its status is not 1.
                if(TextUtils.isEmpty(info.localSourceUrl)) {
                    Toast.makeText(context, stateText, Toast.LENGTH_SHORT).show();
                } else {
                    playVideo(info);
                }
            } else {
                openDetail(info);
            }
            
            // Clicks are reported only when the context is a UserVideosActivity, which is then
            // cast to TActivity for the report.
            if(context instanceof UserVideosActivity)
            {
            	Integer inte=(Integer) v.getTag(R.id.tag_position);
            	
            	if(inte!=null&&sourceType==0)
            	{
            		MainLogicCtrl.statics.reportActivityEventCode((TActivity)context, inte +1, "", new String[]{"04"});
            	}
            	else	if(inte!=null)
            	{MainLogicCtrl.statics.reportActivityEventCode((TActivity)context, inte +1, "", new String[]{"03"});}
            	
            }
        }
    }

    private void playVideo(VideoInfo info) {
        // Pick mode returns the video under the extra "VideoPlayerActivity.videoInfo" with
        // RESULT_OK and finishes the context, which must be an Activity for the cast.
        if (pickMode) {
            Intent intent = new Intent(context, TopicActivity.class);
            intent.putExtra("VideoPlayerActivity.videoInfo", info);
            ((Activity)context).setResult(Activity.RESULT_OK, intent);
            ((Activity)context).finish();
        } else { 
            if (sourceType == 0) 
                VideoPlayerActivity.launch(context, info, 1);
            else 
                VideoPlayerActivity.launch(context, info);
            
        }
    }

    private void openDetail(VideoInfo info) {
        if (pickMode) {
            Intent intent = new Intent(context, TopicActivity.class);
            intent.putExtra("VideoPlayerActivity.videoInfo", info);
            ((Activity)context).setResult(Activity.RESULT_OK, intent);
            ((Activity)context).finish();
        } else {
            // With source type 0 the detail page needs the cached profile of the logged-in user.
            // If no profile is cached, nothing opens.
            if (sourceType == 0) {
                long uid = MainLogicCtrl.sybLoginManager.getCurrentUid();
                BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getCachedUserInfo(uid);
                if (info != null && userInfo != null)
                    VideoDetailActivity.showVideoDetail(context, info.videoId, uid, userInfo.getNickName());
            } else {
                if (info != null) {
                    VideoDetailActivity.showVideoDetail(context, info.videoId, 0, "");
                }
            }
        }
    }

    @Override
    public GridListConfig getGridListConfig() {
        // 4dp is converted to pixels and truncated, giving 8 px at density 2.0 or 6 px at density
        // 1.5. That value is passed twice along with 3.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (4 * density);
        return new GridListConfig(padding,padding, 3);
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    
}
