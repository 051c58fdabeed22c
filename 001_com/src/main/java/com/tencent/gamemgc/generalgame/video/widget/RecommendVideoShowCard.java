/*
 * Shows one recommended video as a card with a cover image, an optional title, a viewer or play
 * count, and a live marker for the two live video types. setData binds a VideoItemBean and reloads
 * the cover only when its URL changes. It also attaches one shared click listener, so the card
 * cannot respond to clicks before the first non-null bind. The listener reads the most recently
 * bound item to choose which screen to open and which click event to report.
 */
package com.tencent.gamemgc.generalgame.video.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.video.qtlive.LiveDetailActivity;
import com.tencent.gamejoy.ui.video.qtlive.TVDetailActivity;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.generalgame.video.VideoConstant;
import com.tencent.gamemgc.generalgame.video.bean.VideoItemBean;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

public class RecommendVideoShowCard extends FrameLayout {
	static String TAG = "RecommendVideoShowCard";
	private View rootView;
	/**
	 * Last item passed to setData with a non-null argument; the click listener reads its type, ids
	 * and play count from here.
	 */
	VideoItemBean videoItem;
	private ImageView playIcon;
	private MGCImageView coverImage;
	private ImageView liveImage;
	
	private RelativeLayout avatarLayout;
	private RelativeLayout infoLayout;
	private TextView titleText;
	Handler handler = new Handler(Looper.getMainLooper());
	TextView playNumText;
	/**
	 * Cover URL last handed to coverImage; comparing against it skips reloading when the same item
	 * is bound again.
	 */
	private String picUrl = null;
	
	public RecommendVideoShowCard(Context context) {
        super(context);
        initView(context);
    }
    
	public RecommendVideoShowCard(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(context);
    }
    
    private void initView(Context context) {
    	// Inflating with this card as the root attaches the layout to the card, so rootView is the
    	// card itself and the lookups below search the inflated children.
    	rootView = LayoutInflater.from(context).inflate(R.layout.mgc_item_video_top_show_card, this);
    	
    	playIcon = (ImageView)findViewById(R.id.video_card_play);
    	avatarLayout = (RelativeLayout)findViewById(R.id.layout_avater);
    	coverImage = (MGCImageView)findViewById(R.id.video_card_cover);
    	liveImage = (ImageView)findViewById(R.id.video_live_image);
    	
    	infoLayout = (RelativeLayout)findViewById(R.id.layout_avater);
    	titleText = (TextView)findViewById(R.id.video_card_title);
    	playNumText = (TextView)findViewById(R.id.video_player_num);
    	
    	// The info block starts hidden and is only shown by setData when the item has a title or a
    	// positive play count.
    	infoLayout.setVisibility(View.GONE);
    }

	public void setData(VideoItemBean videoBean) {
		// A null bean is ignored, which leaves the previous item, tags and listeners in place.
		if (videoBean != null) {
	    	videoItem = videoBean;
	    	
	    	rootView.setTag(videoItem);
	    	coverImage.setTag(videoItem);
	    	// Reload only when the URL differs from the last one requested; a null pic_url after a
	    	// non-null one also counts as different and is passed on.
	    	if(picUrl == null || !picUrl.equals(videoBean.pic_url)){
	    		picUrl = videoBean.pic_url;
	    		coverImage.setAsyncImageUrl(picUrl);
	    	}
	    	
	    	// The same listener instance is set on every bind, so repeated calls replace rather
	    	// than stack handlers.
	    	playIcon.setOnClickListener(clickListener);
	    	coverImage.setOnClickListener(clickListener);
	    	avatarLayout.setOnClickListener(clickListener);
	    	
	    	// Example: a null title with play_num 0 hides the whole block, while a null title with
	    	// play_num 5 shows the block with only the count.
	    	if(videoItem.title == null && videoItem.play_num <= 0){
	    		infoLayout.setVisibility(View.GONE);
	    	} else {
	    		infoLayout.setVisibility(View.VISIBLE);
	    		
	    		if(videoItem.title != null){
	        		titleText.setVisibility(View.VISIBLE);
	        		titleText.setText(videoItem.title);
	        	} else {
	        		titleText.setVisibility(View.GONE);
	        	}
	        	
	    		playNumText.setVisibility(View.VISIBLE);
	        	// For TV and personal live streams the count is shown even when zero, as e.g.
	        	// "12人正在观看" (12 people watching), together with the live image; other types show
	        	// the bare number only when it is positive.
	        	if(videoItem.video_type == VideoItemBean.VideoType.TYPE_TV_VIDEO.getValue() || videoItem.video_type == VideoItemBean.VideoType.TYPE_PERSONAL_VIDEO.getValue()){
	        		playNumText.setText(String.valueOf(videoItem.play_num) + "人正在观看");
	        		liveImage.setVisibility(View.VISIBLE);
	        	} else {
	        		if(videoItem.play_num > 0){
	        			playNumText.setText(String.valueOf(videoItem.play_num));
	        		} else {
	        			playNumText.setVisibility(View.GONE);
	        		}
	        		liveImage.setVisibility(View.GONE);
	        	}
	    		
	    	}
		}
	}

	/**
	 * Routes by video_type. TV and personal live open their detail activities and report the
	 * click. Post videos open detail_url as a web page or show a "playback address does not exist"
	 * toast. Record videos bump the play count before opening the detail screen, and any other
	 * type opens the detail screen directly.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (videoItem.video_type == VideoItemBean.VideoType.TYPE_TV_VIDEO.getValue()) {
				TVDetailActivity.start(RecommendVideoShowCard.this.getContext(), videoItem.vid);
				ReportZoneEvt.reportVideoTvClick(videoItem.gameId, videoItem.vid, videoItem.user_name, videoItem.isStarMan);
			} else if (videoItem.video_type == VideoItemBean.VideoType.TYPE_PERSONAL_VIDEO.getValue()) {
				LiveDetailActivity.start(RecommendVideoShowCard.this.getContext(), videoItem.vid);
				ReportZoneEvt.reportVideoLiveClick(videoItem.gameId, videoItem.vid, videoItem.user_name, videoItem.isStarMan);
			} else if (videoItem.video_type == VideoItemBean.VideoType.TYPE_POST_VIDEO.getValue()) {
				if (videoItem.detail_url != null) {
					VideoConstant.openWebPage(RecommendVideoShowCard.this.getContext(), videoItem.detail_url);
				} else {
					VideoConstant.showToast(RecommendVideoShowCard.this.getContext(), "播放地址不存在");
				}
			} else if (videoItem.video_type == VideoItemBean.VideoType.TYPE_RECORD_VIDEO.getValue()) {
				// Only the in-memory bean is incremented; this card's text keeps the old number
				// until setData runs again.
				videoItem.play_num += 1;
				VideoConstant.openVideoDetail(RecommendVideoShowCard.this.getContext(), videoItem.vid);
			} else {
				VideoConstant.openVideoDetail(RecommendVideoShowCard.this.getContext(), videoItem.vid);
			}

		}
	};
}
