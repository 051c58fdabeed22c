/*
 * Shows one video as a card with cover, title, play count, duration, and the uploader's avatar and
 * name, inflated from a layout resource. bindVideo fills these from a video record and stores that
 * record as the tag of the root, cover and avatar. It also attaches cover and avatar listeners
 * that read the record back from the tag. setReportInfo sets the code and position those listeners
 * report with, and the adapters and layouts call it right after bindVideo.
 */
package com.tencent.gamejoy.ui.video.module;

import TelreZo.TPopVideoInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

public class VideoShowCard extends FrameLayout implements View.OnClickListener {

	/**
	 * Size constants are read once, at class load, from the app's screen width and dimension
	 * resources.
	 */
	public static final int SCREEN_WIDTH = DLApp.screenWidth;
	public static final int TOP_VIDEO_HEIGHT = DLApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.ric_top_video_height);
	public static final int HALF_SCREEN_WIDTH = DLApp.screenWidth/2;
	public static final int MINOR_VIDEO_HEIGHT = DLApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.ric_minor_video_height);
	/** 视频封面 */
	public GameJoyAsyncMarkImageView cover;
	/** 视频标题 */
	private TextView title;
	/** 视频播放次数 */
	private TextView playCount;
	/** 视频播放时长 */
	private TextView playTime;

	/** 播放者头像 */
	private AvatarImageView avatar;
	/** 播放者昵称 */
	private TextView userName;
	
	private TPopVideoInfo videoInfo;
	private View root;

	/**
	 * Default report code and position until setReportInfo is called.
	 */
	String reportCode = "";
	int reportPosition=0;
	public VideoShowCard(Context context) {
		super(context);
		initViews(context);
	}

	public VideoShowCard(Context context, TPopVideoInfo pTOpVideo) {
		super(context);
		this.videoInfo = pTOpVideo;
		
		initViews(context);
	}

	public VideoShowCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);

		root = inflater.inflate(R.layout.item_video_show_card, this);
		root.setOnClickListener(this);

		// 视频封面
		cover = (GameJoyAsyncMarkImageView) findViewById(R.id.ric_video_card_cover);
				

		avatar = (AvatarImageView) findViewById(R.id.ric_video_card_user_avatar);
		avatar.setOnClickListener(this);

		userName = (TextView) findViewById(R.id.ric_video_card_user_name);

		title = (TextView) findViewById(R.id.ric_video_card_title);

		playCount = (TextView) findViewById(R.id.tv_play_count);
		playTime = (TextView) findViewById(R.id.tv_play_time);

	}

	public void bindVideo(TPopVideoInfo pVideoInfo, boolean isMainCard) {
		
		 
		
		
		// A null record leaves the card showing whatever it was last bound to.
		if (pVideoInfo != null) {
			root.setTag(pVideoInfo);
			
			if (isMainCard) {
				RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) cover
						.getLayoutParams();
				// Only raises the main card's cover height; nothing here shrinks it back when the
				// card is later bound as a non-main card.
				lp.height =  DLApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.video_big_height);
			}

			cover.setTag(pVideoInfo);
			cover.setAsyncImageUrl(pVideoInfo.videoInfo.picUrl);		
			// A new listener is made per bind; it reads the record from the tapped view's tag at
			// click time.
			cover.setOnClickListener(new CoverClickListener(this));
			
			
			avatar.setAsyncImageUrl(pVideoInfo.userFace);
			avatar.setVipFlags(pVideoInfo.userVFlag, 2);
			avatar.setTag(pVideoInfo);
			avatar.setOnClickListener(new AvatarClickListener(this));

			userName.setText(pVideoInfo.userNick);
			title.setText(pVideoInfo.videoInfo.fileDesc);
			
			playCount.setText(formatPlayCount(pVideoInfo.videoInfo.playNum));
			
			playTime.setText(formatDuration(pVideoInfo.videoInfo.playTime));
		}

	}

    /**
     * Counts under 10000 print as they are; larger ones print in units of ten thousand with one
     * decimal, so 12345 gives "1.2万".
     */
    private String formatPlayCount(int pCount)
    {
        if(pCount < 10000)
            return pCount + "";
        else
            return String.format("%.1f", (float)pCount / 10000F) + "万";
    }

    /**
     * Turns seconds into clock text: 0 or less gives 00:00, 45 gives 00:45, 75 gives 01:15, and
     * 3725 gives 01:02:05.
     */
    private String formatDuration(long pDuration)
    {
        if(pDuration <= 0L)
            return "00:00";
        if(pDuration / 60L == 0L)
            return String.format("00:%02d", new Object[] {
                Long.valueOf(pDuration % 60L)
            });
        if(pDuration / 3600L == 0L)
            return String.format("%02d:%02d", new Object[] {
                Long.valueOf(pDuration / 60L), Long.valueOf(pDuration % 60L)
            });
        else
            return String.format("%02d:%02d:%02d", new Object[] {
                Long.valueOf(pDuration / 3600L), Long.valueOf(pDuration / 60L % 60L), Long.valueOf(pDuration % 60L)
            });
    }
    
	/**
	 * The click listeners read these fields when tapped, not when bound, so the latest values set
	 * here are the ones reported.
	 */
	public void setReportInfo(String pReportCode,int pReportPosition){
		reportCode = pReportCode;
		reportPosition = pReportPosition;
	}
	
	@Override
	public void onClick(View v) {
	

	}





}
