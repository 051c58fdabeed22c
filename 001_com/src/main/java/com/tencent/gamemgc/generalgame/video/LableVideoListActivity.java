/*
 * Shows the video list for one game and one label by adding a single VideoLabelUIModule once a
 * GameIdentity is known. Callers open it through the two static starters or with a "jumphelper"
 * intent, and the "comefrom" extra decides how setupModules finds the game. The "mgc" and
 * "jumphelper" paths find the identity at once and add the module. The "syb" path starts an
 * asynchronous lookup, and its listener adds the module later on the main thread and then
 * refreshes the list.
 */
package com.tencent.gamemgc.generalgame.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.ui.base.MGCUIModuleListActivity;
import com.tencent.gamemgc.generalgame.video.module.VideoLabelUIModule;

import java.util.Map;

public class LableVideoListActivity extends MGCUIModuleListActivity{
	static String LOG_TAG = "LableVideoListActivity";
	private String label = "";
	GameIdentity gameIdentity = null;
    protected int gameId = -1;
    Bundle pendingBundle = null;

    private SybGameIdentityListener sybListener = null;

    /**
     * Tags the id as "syb", so setupModules parses it as a long and looks it up asynchronously
     * rather than as a local game id. A context that is not an Activity needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void startBySyb(Context context, String gameId, String gameName, String label){
    	Log.d(LOG_TAG, String.format("startLableVideoListActivityBySyb gameId=%s", gameId));
    	Intent intent = new Intent(context, LableVideoListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle myBundle = new Bundle();
        myBundle.putSerializable("params_gameid", gameId);
        myBundle.putSerializable("params_lable", label);
        myBundle.putSerializable("comefrom", "syb");
        intent.putExtras(myBundle);
        context.startActivity(intent);
    }

    /**
     * Uses the same extras as startBySyb but tags them "mgc", so setupModules parses the id as an
     * int and looks it up locally.
     */
    public static void startLableVideoListActivity(Context context, String gameId, String label) {
        if (VideoConstant.DEBUG) {
            VideoConstant.logDebug(LOG_TAG, "startLableVideoListActivity gameId=" + gameId + ";lable=" + label);
        }

        Intent intent = new Intent(context, LableVideoListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle myBundle = new Bundle();
        myBundle.putSerializable("params_gameid", gameId);
        myBundle.putSerializable("params_lable", label);
        myBundle.putSerializable("comefrom", "mgc");
        intent.putExtras(myBundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state is stored before the base class runs. setupModules sets it back to null
        // once it has added the module directly.
        pendingBundle = savedInstanceState;
        super.onCreate(savedInstanceState);
    }
    
    /**
     * Does nothing while gameIdentity is null, so the syb path calls it only after its lookup
     * succeeds. The module is added with enabled set to false.
     */
    final void setGameModuleView() {
    	if (gameIdentity != null) {
    		Log.d(LOG_TAG, String.format("setGameModuleView,label:%s", label));
    		VideoLabelUIModule videoModule = new VideoLabelUIModule(LableVideoListActivity.this, gameIdentity, label);
    		videoModule.enabled = false;
    		uiModules.add(videoModule);
    	}
    }

    @Override
    protected void setupModules() {
    	Intent intent = getIntent();
    	
    	if(null != intent){
    		// The label also builds the action bar title, as the label followed by a fixed suffix.
    		// If the extra is missing, the title starts with the text "null".
    		label = intent.getStringExtra("params_lable");
    		setActionBarTitle(label + "视频");
    		String gId = intent.getStringExtra("params_gameid");
            String comeFrom = intent.getStringExtra("comefrom");
            if("syb".equals(comeFrom)){
            	loadSybGame(gId);
            } else if("mgc".equals(comeFrom)) {
            	// A missing or non-numeric id leaves gameId at -1 before the lookup.
            	try {
            		if (gId != null)
            			gameId = Integer.parseInt(gId);
            	} catch (Exception e) { }
            	gameIdentity = GameIdentity.findByGameId(gameId);
        		setGameModuleView();
        		pendingBundle = null;
            } else if("jumphelper".equals(comeFrom)){
            	GameIdentity gmgc = (GameIdentity) intent.getSerializableExtra("gameidentity");
            	Map<String, String> jumpParams = (Map<String, String>) intent.getSerializableExtra("online_params");
            	// The map is only checked for a label entry. The label shown is still the intent's
            	// own "params_lable" extra, read above. If any of the three parts is missing, no
            	// module is added.
            	if (gmgc != null && jumpParams != null && jumpParams.get("params_lable") != null) {
            		gameId = gmgc.getGameId();
            		gameIdentity = gmgc;
            		setGameModuleView();
            		pendingBundle = null;
            	}
            }
    	}
    }
    
    private void loadSybGame(String gId){
    	// An id that fails to parse stays 0 and is treated like an explicit 0: the list shows its
    	// empty state with a failure message.
    	long sybGameId = 0L;
    	try{
    		sybGameId = Long.parseLong(gId);
    	}catch(Exception e){}
    	Log.d(LOG_TAG, String.format("手游宝传过来的GameId=%s", gId));
    	
		if(0 == sybGameId) {
			listView.setEmptyEnabled(true);
			listView.setMode(0);
			listView.setRefreshCompleteWithMessage(false, "加载视频列表失败");
		} else {
			sybListener = new SybGameIdentityListener(sybGameId);
			GameIdentity rgi = GameIdentity.findBySybGameAppIdAsync(sybGameId, sybListener);
			// A null return means the identity is not ready yet, so the list shows its refresh
			// indicator until the listener answers. In this method a non-null return adds no
			// module.
			if (rgi == null) {
				listView.startRefresh();
			}
		}
	}
    
    /**
     * Receives the asynchronous result for one syb id. Its gameId is that long id, not the
     * activity's int gameId, and it is the key used to unregister.
     */
    class SybGameIdentityListener implements GameIdentity.IGameIdentityListener{

    	long gameId = 0L;
    	
    	public SybGameIdentityListener(long gameId){
    		this.gameId = gameId;
    	}
		@Override
		public void onGameIdentityReady(final GameIdentity gameIdentity) {
			Log.d(LOG_TAG, "sybGameAppId ID:" + ";gameIdentity==null?" + (gameIdentity == null));
			
			// The callback thread is not fixed, so all list and module work is posted to the main
			// looper.
			Handler handler = new Handler(Looper.getMainLooper()); 
			handler.post(new Runnable(){
				@Override
				public void run(){
					if (gameIdentity != null) {
						LableVideoListActivity.this.gameIdentity = gameIdentity;
						LableVideoListActivity.this.setGameModuleView();
						listView.startRefresh();
					} else {
						listView.setEmptyEnabled(true);
						listView.setMode(0);
						listView.setRefreshCompleteWithMessage(false, "加载视频列表失败");
					}
                    // The listener unregisters after both success and failure. Clearing
                    // sybListener drops the activity's reference to it.
                    GameIdentity.removeModifyListener(gameId, SybGameIdentityListener.this);
					sybListener = null;
				}
			});
		}
		
	}
}
