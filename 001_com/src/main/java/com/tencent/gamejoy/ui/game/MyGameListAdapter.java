/*
 * Backs the user's game list. setDatas splits the given games into installed and uninstalled ones
 * by checking each run package, and displayList points at one of them: mode 2 shows installed
 * games only and is the default after every setDatas; mode 1 shows all games, installed first, in
 * a new list. getView binds each TMyGameInfoV2 to a recycled row through ViewHolder. It turns on
 * the gift, video, strategy and community entries only when the game has data for them, and tags
 * each with the game and position for the shared clickListener. reload splits allGames again, so
 * changes in install state show up.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TMyGameInfoV2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.IconImageView;
import com.tencent.gamejoy.ui.global.widget.downloadbtn.DownloadButton;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 我的游戏
 */
public class MyGameListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * In mode 2 this is the same object as installedGames; in mode 1 it is a separate merged list.
	 */
	private ArrayList displayList = null;
	TActivity activity = null;
	private ArrayList allGames = null;
	private ArrayList installedGames = null;
	private ArrayList uninstalledGames = null;
	/**
	 * 2 means installed only, 1 means all games.
	 */
	private int filterMode = 2;
	/**
	 * Passed to each download button as report info, together with the row position.
	 */
	String tabType = "04";

	public MyGameListAdapter(TActivity activity) {
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.displayList != null ? this.displayList.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return (this.displayList != null&&position<displayList.size()) ? this.displayList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * Returns the adapter's own list rather than a copy, so changes a caller makes show up in mode
	 * 2.
	 */
	public ArrayList getInstalledGames(){
		return this.installedGames;
	}
	
	public ArrayList getUninstalledGames(){
		return this.uninstalledGames;
	}

	@Override
	public synchronized View getView(int position, View view, ViewGroup parent) {
		
		ViewHolder holder ;
		if(view == null){
			view = this.inflater.inflate(R.layout.gamejoy_mygame_item, null);
			holder = new ViewHolder();
			
			holder.icon = (IconImageView)view.findViewById(R.id.g_icon);
			holder.downloadBtn = (DownloadButton)view.findViewById(R.id.g_btn_start);
			holder.nameView = (TextView) view.findViewById(R.id.game_name);
			holder.descView = (TextView) view.findViewById(R.id.fav_desc);
			holder.giftView = view.findViewById(R.id.game_gift);
			holder.videoView = view.findViewById(R.id.game_video);
			holder.strategyView = view.findViewById(R.id.game_strategy);
			holder.bbsView = view.findViewById(R.id.game_bbs);
			
			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}
		
		// A null entry returns the view without binding, so a recycled row keeps whatever it
		// showed before.
		if(this.displayList == null || this.displayList.get(position) == null)
			return view;
		TMyGameInfoV2 myGame = (TMyGameInfoV2) this.displayList.get(position);
		
		if(myGame == null)
			return view;
		
		// An empty string is set rather than skipping the call, so a recycled row never keeps an
		// earlier game's text.
		String desc = TextUtils.isEmpty(myGame.playDurationDesc) ? "":myGame.playDurationDesc;
		holder.descView.setText(desc);
		
		holder.downloadBtn.setBaseInfo(myGame.gameInfo);
		holder.downloadBtn.setReportInfo(this.activity.hasBaseApplication(),this.activity.getLastPage(),this.tabType,position);
		holder.nameView.setText(myGame.gameInfo.gameName);
		
		holder.icon.setAsyncImageUrl(myGame.gameInfo.iconUrl);
		holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
		// The click listener reads the game from the plain tag and the position from the
		// tag_position key.
		holder.icon.setTag(myGame);
		holder.icon.setTag(R.id.tag_position, position);
		holder.icon.setOnClickListener(clickListener);
		
		

		
		//礼包
		if (!TextUtils.isEmpty(myGame.gameGiftPageURL)) {
			// The disabled branches leave the old listener and tags in place; disabled views do
			// not fire clicks, so leftovers from a recycled row do nothing.
			holder.giftView.setEnabled(true);
			holder.giftView.setTag(myGame);
			holder.giftView.setTag(R.id.tag_position, position);
			holder.giftView.setOnClickListener(clickListener);
		}else {
			holder.giftView.setEnabled(false);
		}
		
		//视频
		if (myGame.gameVideoExist) {
			holder.videoView.setEnabled(true);
			holder.videoView.setTag(myGame);
			holder.videoView.setTag(R.id.tag_position, position);
			holder.videoView.setOnClickListener(clickListener);
		}else {
			holder.videoView.setEnabled(false);
		}
		
		//攻略
		if (!TextUtils.isEmpty(myGame.strategyPageURL)) {
			holder.strategyView.setEnabled(true);
			holder.strategyView.setTag(myGame);
			holder.strategyView.setTag(R.id.tag_position, position);
			holder.strategyView.setOnClickListener(clickListener);
		}else {
			holder.strategyView.setEnabled(false);
		}
		
		//社区
		if (!TextUtils.isEmpty(myGame.shouyoubaPageURL)) {
			holder.bbsView.setEnabled(true);
			holder.bbsView.setTag(myGame);
			holder.bbsView.setTag(R.id.tag_position, position);
			holder.bbsView.setOnClickListener(clickListener);
		}else {
			holder.bbsView.setEnabled(false);
		}
		
		return view;
	}
	
	public void reload(){
		// Splits allGames again using the current install state, and returns to installed-only
		// mode.
		this.setDatas(allGames);
	}
	
	public void setDatas(ArrayList datas){
		// A null list is ignored and the earlier data and mode stay as they are.
		if(datas != null){
			this.allGames = datas;
			this.installedGames = new ArrayList();
			this.uninstalledGames = new ArrayList();
			
			for(Object game:datas){
				TMyGameInfoV2 myGame = (TMyGameInfoV2)game;
				if(MainLogicCtrl.apkInstalled.isApkInstalled(myGame.gameInfo.runPkgName)){
					this.installedGames.add(myGame);
				}else{
					this.uninstalledGames.add(myGame);
				}
			}
			
			// Each setDatas returns to installed-only view, even if showAll was active. For
			// example, 3 games with 1 installed give a count of 1.
			this.displayList = this.installedGames;
			this.filterMode = 2;
		}
	}
	
	public void showAll(){
		if(this.allGames != null){
			// A new list is built so that installedGames is not changed by the merge; installed
			// games come first.
			this.displayList = new ArrayList();
			if(this.installedGames != null && this.installedGames.size() > 0)
				this.displayList.addAll(this.installedGames);
			if(this.uninstalledGames != null && this.uninstalledGames.size() > 0)
				this.displayList.addAll(this.uninstalledGames);
			this.filterMode = 1;
		}
	}
	
	public void showInstalled(){
		// Does nothing until setDatas has run at least once.
		if(this.installedGames != null){
			this.displayList = this.installedGames;
			this.filterMode = 2;
		}
	}
	
	public int getFilterMode(){
		return this.filterMode;
	}


	public boolean hasGames(){
		return this.allGames != null && this.allGames.size() > 0;
	}

	public boolean containsPackage(String packageName){
		// Returns false for an empty name or before any data has been set.
		if(TextUtils.isEmpty(packageName) || this.allGames == null || this.allGames.size() <1)
			return false;
		for(Object obj : this.allGames){
			TMyGameInfoV2 myGame = (TMyGameInfoV2)obj;
			// Matches by run package, but only games with a non-empty name count.
			if(myGame!= null && myGame.gameInfo != null && !TextUtils.isEmpty(myGame.gameInfo.gameName) && packageName.equals(myGame.gameInfo.runPkgName)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 游戏列表item的view
	 */
	private static class ViewHolder{
		public IconImageView icon = null;
		public DownloadButton downloadBtn = null;
		public TextView nameView = null;
		public TextView descView = null;
		public View giftView = null;
		public View videoView = null;
		public View strategyView = null;
		public View bbsView = null;
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener exists before any
	 * getView call even though it is declared last.
	 */
	private View.OnClickListener clickListener = new MyGameItemClickListener(this);
}
