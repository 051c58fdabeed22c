/*
 * Shows one game in the search results and opens that game's detail page when the row is tapped.
 * The constructors build the views once, and bindData can then be called again and again to refill
 * them. Each bind puts the game's TUnitBaseInfo on the root view's tag and keeps the keyword,
 * position and activity in fields. onClick reads the tag back to pick the game and reports the
 * click with those stored values.
 */
package com.tencent.gamejoy.ui.search.newsearch.uiitem;

import TelreZo.TUnitBaseInfo;
import TelreZo.TUnitDetailInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.game.GameTools;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;
import com.tencent.gamejoy.ui.global.widget.IconImageView;
import com.tencent.gamejoy.ui.global.widget.downloadbtn.DownloadButton;

public class SearchGameResultItem extends LinearLayout implements View.OnClickListener {
	
	/**rootView*/
	public View rootView;
	/**游戏图标*/
	public IconImageView gameIcon;
	/**游戏名称*/
	public TextView gameName;
	/**推荐星数*/
	public RatingBar gameStar;
	/**游戏信息*/
	public TextView gameInfo;
	/**游戏描述*/
	public TextView gameDesc;
	/** 下载按钮*/
	public DownloadButton downloadButton;
	/** 底部分割线*/
    public View dividerLine;
    
    /**
     * Set by bindData and read only by onClick for the click report; they keep these defaults
     * until the first successful bind.
     */
    private TActivity activity = null;
    private String   keyword  = "";
    private int      position = 0;
	
	public SearchGameResultItem(final Context context) {
        super(context);
        initViews(context);
    }
	
	public SearchGameResultItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
	
	/**
	 * inflate is given this item as the root, so it attaches the layout here and returns this
	 * item; rootView is therefore the whole row, and its listener gets every tap on it that no
	 * child handles.
	 */
	private void initViews(final Context context) {
        // 获取控件
        rootView = LayoutInflater.from(context).inflate(R.layout.item_searchresult_game, this);
        
        gameIcon = (IconImageView)findViewById(R.id.game_icon);
        gameIcon.setForeground(null);
        gameName = (TextView)findViewById(R.id.game_name);
        gameStar = (RatingBar)findViewById(R.id.game_star);
        gameInfo = (TextView)findViewById(R.id.game_info);
        gameDesc = (TextView)findViewById(R.id.game_desc);
        downloadButton =  (DownloadButton) findViewById(R.id.g_btn_start);
        dividerLine = findViewById(R.id.divider_line);
        
        // 添加view点击的监听
		rootView.setOnClickListener(this);
    }
	
	/**
	 * When gameData or its baseInfo is null the method returns before changing any field or view,
	 * so a reused row keeps showing its previous game.
	 */
	public void bindData(final TUnitDetailInfo gameData, boolean isLastData, String keyword, int position, TActivity activity) {
        if (gameData == null || gameData.baseInfo == null) {
        	return;
        }
        
        this.keyword  = keyword;
        this.position = position;
        this.activity = activity;
        final TUnitBaseInfo info = gameData.baseInfo;

        // 保存信息到view tag中，点击时使用
    	rootView.setTag(info);
    	
        gameIcon.setTag(R.id.tag_position, position);
        gameIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        gameIcon.setAsyncImageUrl(info.iconUrl);
        
        gameName.setText(info.gameName);
        
        // starLevel counts tenths of a star: 45 gives a rating of 4.5.
        gameStar.setRating(info.starLevel/10.0f);
        
        // Without download info the text is only the formatted download count; with it, the
        // package size and a space come first.
        String gameInfoStr = "";
        if (info != null && info.downInfo != null) {
        	gameInfoStr += Tools.BaseTool.formatFileSize(info.downInfo.pkgSize) + " ";
        }
        gameInfoStr += GameTools.formatDownloadCount(info.downNum);
        gameInfo.setText(gameInfoStr);
        
        gameDesc.setText(gameData.gameIntro);
        
        // 初始化下载控件
        downloadButton.setBaseInfo(info);
        // With no activity, no report info is passed to the button on this bind.
        if (activity != null) {
        	downloadButton.setReportInfo(activity.hasBaseApplication(), activity.getLastPage(), keyword, position);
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
		// Only the root row reacts, and its tag stays null until bindData succeeds once, so an
		// unbound row ignores taps.
		if (v == rootView) {
			TUnitBaseInfo info = (TUnitBaseInfo)v.getTag();
			if (info != null) {
				QQGameDetailActivity.start(DLApp.getAppContext(), info.gameId);
				
				// 发送上报
				MainLogicCtrl.statics.reportActivityEventCode(activity, position, "", new String[]{keyword});
			}
		}
		
	}

}
