/*
 * Shows one video in the search results and handles two kinds of tap. Tapping the row opens the
 * video's detail page, and tapping the author avatar opens the author's personal page. bindData
 * stores the TSearchVideoInfo on the root view's tag and the author's uid, as a Long, on the
 * avatar's tag. onClick reads whichever tag belongs to the tapped view. Two helpers turn the play
 * count and the duration into short display strings.
 */
package com.tencent.gamejoy.ui.search.newsearch.uiitem;

import TelreZo.TSearchVideoInfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamejoy.ui.video.detail.VideoDetailActivity;

/**
 * 视频的条目
 *
 */
public class SearchVideoResultItem extends LinearLayout implements View.OnClickListener {
		
		/**rootView*/
    	public View rootView;
    	
    	/**视频图标*/
    	public GameJoyAsyncMarkImageView videoIcon;
    	/**播放次数*/
    	public TextView playCount;
    	/**播放时间*/
    	public TextView playTime;
    	/**视频名称*/
    	public TextView videoName;
    	/**视频游戏名称*/
    	public TextView videoGame;
    	/**作者头像*/
    	public AvatarImageView ownerAvatar;
    	/**作者昵称*/
    	public TextView ownerName;
    	/** 底部分割线*/
        public View dividerLine;
        
        /**
         * Saved by bindData for the report sent when the row opens a video.
         */
        private TActivity activity = null;
        private String   keyword  = "";
        private int      position = 0;
    	
    	public SearchVideoResultItem(final Context context) {
            super(context);
            initViews(context);
        }
    	
    	public SearchVideoResultItem(final Context context, final AttributeSet attrs) {
            super(context, attrs);
            initViews(context);
        }
    	
    	/**
    	 * Because inflate attaches to this item and returns it, rootView is the whole row; the
    	 * avatar gets the same listener, so onClick must tell the two apart.
    	 */
    	private void initViews(final Context context) {
            // 获取控件
            rootView = LayoutInflater.from(context).inflate(R.layout.item_searchresult_video, this);
            videoIcon = (GameJoyAsyncMarkImageView) findViewById(R.id.video_icon);
            videoIcon.setForeground(null);
            videoIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            playCount = (TextView) findViewById(R.id.play_count);
            playTime = (TextView) findViewById(R.id.play_time);
            videoName = (TextView) findViewById(R.id.video_name);
            videoGame = (TextView) findViewById(R.id.video_game);
            ownerAvatar = (AvatarImageView) findViewById(R.id.owner_avata);
            ownerName = (TextView) findViewById(R.id.owner_name);
            dividerLine = findViewById(R.id.divider_line);
            
            // 添加view点击和按钮点击的监听
    		rootView.setOnClickListener(this);
    		ownerAvatar.setOnClickListener(this);
        }
    	
    	/**
    	 * Null data or null detailInfo returns before anything changes, so a reused row keeps its
    	 * previous video and tags.
    	 */
    	public void bindData(TSearchVideoInfo gameData, boolean isLastData, String keyword, int position, TActivity activity) {
            if (gameData == null || gameData.detailInfo == null) {
            	return;
            }

            this.keyword  = keyword;
            this.position = position;
            this.activity = activity;

            // 保存信息到view tag中，点击时使用
        	rootView.setTag(gameData);
        	// The avatar tag is cleared first so that, when videoInfo is missing, an old uid from
        	// a reused row cannot open the wrong author; in that case the other views keep their
        	// earlier values.
        	ownerAvatar.setTag(null);
            if (gameData.detailInfo != null && gameData.detailInfo.videoInfo != null) {
            	// 视频信息
            	videoIcon.setAsyncImageUrl(gameData.detailInfo.videoInfo.picUrl);
            	// An empty or null description shows a fixed title instead.
            	if (TextUtils.isEmpty(gameData.detailInfo.videoInfo.fileDesc)) {
            		videoName.setText("[天天玩游戏]我是视频标题");
            	} else {
            		videoName.setText(gameData.detailInfo.videoInfo.fileDesc);
            	}
            	playCount.setText(formatPlayCount(gameData.detailInfo.videoInfo.playNum));
            	playTime.setText(formatDuration(gameData.detailInfo.videoInfo.playTime));
            	
            	// 作者信息
            	ownerName.setText(gameData.detailInfo.userNick);
            	ownerAvatar.setAsyncImageUrl(gameData.detailInfo.userFace);
            	ownerAvatar.setTag(Long.valueOf(gameData.detailInfo.uid));
            	
            	// 视频关联游戏
            	videoGame.setText(gameData.detailInfo.gameName);
            }
            
            // 列表最后一项的时候，隐藏分隔线
            if (isLastData) {
            	dividerLine.setVisibility(View.GONE);
            } else {
            	dividerLine.setVisibility(View.VISIBLE);
            }
        }

    	@Override
    	public void onClick(View v) {
    		switch (v.getId()) {
    		// Only a Long tag opens the author page; the null tag set when videoInfo is missing
    		// makes the tap do nothing.
    		case R.id.owner_avata:
    			Object uidTag = v.getTag();
    			if (uidTag instanceof Long) {
    				long uid = (Long) uidTag;
    				PersonCenterActivity.start(DLApp.getAppContext(), uid);
    			}
    			break;
    		default:
    			break;
    		}
    		// Checked after the switch; the avatar is not the root view, so a tap on it never also
    		// opens the video.
    		if (v == rootView) {
    			TSearchVideoInfo info = (TSearchVideoInfo)v.getTag();
    			if (info != null && info.detailInfo != null && info.detailInfo.videoInfo != null) {
    				// 直接发送到视频详情页
    				VideoDetailActivity.showVideoDetail(DLApp.getAppContext(), info.detailInfo.videoInfo.videoId, info.detailInfo.uid, info.detailInfo.userNick);
    				// 发送上报
    				MainLogicCtrl.statics.reportActivityEventCode(activity, position, "", new String[]{keyword});
    			}
    		}
    	}

    	/**
    	 * Below 10000 the count is shown as it is; from 10000 up it is divided by 10000, kept to
    	 * one decimal and followed by 万, so 12345 gives "1.2万". The decimal separator follows the
    	 * default locale.
    	 */
    	private String formatPlayCount(final int count) {
    		// < 10k 用 100
    		// > 10k, 用 1.0万
    		if (count < 10000) {
    			return "" + count;
    		} else {
    			return String.format("%.1f", (float)count / (float)10000) + "万";
    		}
    	}
    	
    	/**
    	 * time is taken as seconds; zero or less gives "00:00". Under a minute only seconds show
    	 * (36 gives "00:36"), under an hour minutes and seconds (204 gives "03:24"), otherwise
    	 * hours, minutes and seconds (5424 gives "01:30:24").
    	 */
    	private String formatDuration(final long time) {
    		if (time <= 0) {
    			return "00:00";
    		}
    		long minute = time / 60;
    		long hour = time / 3600;
    		if (minute == 0) {
    			// 00:36
    			return String.format("00:%02d", time%60);
    		} else if (hour == 0) {
    			// 03:24
    			return String.format("%02d:%02d", time/60, time%60);
    		} else {
    			// 01:30:24
    			return String.format("%02d:%02d:%02d", time/3600, time/60%60, time%60);
    		}
    	}
}
