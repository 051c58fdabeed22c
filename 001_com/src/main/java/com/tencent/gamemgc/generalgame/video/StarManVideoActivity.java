/*
 * Shows the video page for one star, identified by an id and by a GameIdentity passed through the
 * intent. initLayout reads both extras, sets up the title bar and starts a banner-info fetch whose
 * nickname becomes the title. It then attaches a top controller and a list controller. The list is
 * put into its refreshing state only on the first onResume, which the refreshed flag tracks.
 */
package com.tencent.gamemgc.generalgame.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.base.viewcontroller.ListAdapterControllerActivity;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.viewcontroller.ViewController;
import com.tencent.gamemgc.generalgame.video.controller.StarManListController;
import com.tencent.gamemgc.generalgame.video.controller.StarManTopController;
import com.tencent.gamemgc.generalgame.video.widget.TitleBarView;
import com.tencent.gamemgc.star.banner.StarTagEntry;
import com.tencent.gamemgc.star.model.StarBannerInfoProxy;

import java.util.List;

public class StarManVideoActivity extends ListAdapterControllerActivity{

	/**
	 * Set by the first successful tryRefresh, so later resumes do not restart loading.
	 */
	private boolean refreshed = false;
	TitleBarView titleBar = null;
	
	public static String EXTRA_STAR_MAN_ID = "starManId";
	public static String EXTRA_GAME_IDENTITY = "gameIdentity";

	private String starManId = "";
	private GameIdentity gameIdentity = null;
	private StarBannerInfoProxy bannerProxy = null;
	Handler handler = null;
	
    /**
     * Both values travel as serializable extras. A context that is not an Activity needs a new
     * task to start the activity.
     */
    public static void startStarManVideo(Context context, String starManId, GameIdentity gi){
        Intent intent = new Intent(context, StarManVideoActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle myBundle = new Bundle();
        myBundle.putSerializable(EXTRA_STAR_MAN_ID, starManId);
        myBundle.putSerializable(EXTRA_GAME_IDENTITY, gi);
        
        intent.putExtras(myBundle);
        context.startActivity(intent);

    }
	
	@Override
	public void initLayout() {
    	super.initLayout();
    	// Created here, so it is bound to the thread that runs initLayout.
    	handler = new Handler();
    	
    	Intent intent = getIntent();
    	if (intent != null) {
    		starManId = intent.getStringExtra(EXTRA_STAR_MAN_ID);
    		gameIdentity = (GameIdentity) intent.getSerializableExtra(EXTRA_GAME_IDENTITY);
    	}
    	
    	// The views and the banner fetch are set up before the controllers are attached.
    	initViews();
    	
    	addControllers();
    }

	private void addControllers() {
		// If either the id or the game identity is missing, no controllers are attached.
		if (starManId != null && gameIdentity != null) {
			StarManTopController top = new StarManTopController(starManId);
			top.setGameIdentity(gameIdentity);
			// The top controller is attached before the list controller, and both get the same id
			// and game identity.
			setViewController((ViewController) top);
			
			StarManListController list = new StarManListController(starManId);
			list.setGameIdentity(gameIdentity);
			setViewController((ViewController) list);
		}
	}

	@Override
	 public void onResume() {
		super.onResume();
		tryRefresh();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.mgc_star_main_video_root;
	}

	@Override
	protected void createBridge() {
	}
	
	private void initViews(){
		titleBar = (TitleBarView) findViewById(R.id.title_bar);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackBarListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                StarManVideoActivity.this.onBackPressed();
            }
        });
        
        bannerProxy = new StarBannerInfoProxy();
        bannerProxy.setCallback(new StarBannerInfoProxy.Callback(){

			@Override
			public void onSuccess(int isFollow, int followNum, int fansNum, String authInfo, String nickname,
					String logUrl, List<StarTagEntry> tags, int needFloatPage, String authReason) {
				// Only a non-null nickname replaces the title. A failure leaves the title
				// unchanged.
				if (nickname != null) {
					titleBar.setTitleString(nickname);
				}
			}

			@Override
			public void onFailure() {
				
			}
        	
        });
        bannerProxy.fetchBannerInfo(starManId, MGCContext.getInstance().getUserId());
	}
	
    protected void tryRefresh() {
    	// Does nothing until the paging list view exists, and then runs at most once per activity
    	// instance.
    	if (getPagingListView() != null && !refreshed) {
    		refreshed = true;
    		getPagingListView().setRefreshing(true);
    	}
    }
}
