/*
 * Shows the video settings list by building four UI modules (head view, upload, my videos, recent
 * videos) and exposing them through getUIModules for the ListModuleFragmentEx base. Each module
 * gets this fragment as its VideoSettingEmptyListener. The three callbacks store one empty flag
 * per section and show the empty layout only while all three flags are true. uin and the selection
 * flag come from the host activity's intent in onCreate and are passed into every module.
 */
package com.tencent.gamejoy.ui.setting.Video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.tencent.component.ui.widget.newpulltorefresh.PullToRefreshListView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.ListModuleFragmentEx;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.setting.Video.data.VideoSettingEmptyListener;
import com.tencent.gamejoy.ui.setting.Video.modules.HeadViewUIModule;
import com.tencent.gamejoy.ui.setting.Video.modules.MyVideoUIModule;
import com.tencent.gamejoy.ui.setting.Video.modules.RecentVideoUIModule;
import com.tencent.gamejoy.ui.setting.Video.modules.VideoUploadUIModule;

import java.util.ArrayList;
import java.util.List;

public class SettingVideoFragment extends ListModuleFragmentEx implements VideoSettingEmptyListener{

	/**数据源*/
	private List<UIModule<? extends ListAdapter>> uiModules = null;

	private LinearLayout emptyLayout;

	private PullToRefreshListView listView;
	private View rootView;
	/**
	 * Per-section empty flags; all start false, so the empty layout stays hidden until every
	 * section has reported empty.
	 */
	private boolean headReady;
	private boolean uploadReady;
	private boolean listReady;

	private long uin;

	private boolean selectVideo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		try {
			Bundle b = getActivity().getIntent().getExtras();
			if (b != null) {
				// Bundle.getLong returns 0 when the uin key is absent.
				uin = b.getLong("SettingVideoAcitivity.uin");
				selectVideo = b.getBoolean("SettingVideoAcitivity.selectvideo", false);
				headReady = false;
				uploadReady = false;
				listReady = false;
			}
		} catch (Exception e) {
			e.printStackTrace();	
			getActivity().finish();
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view and the list setup are created once and reused if the view is recreated,
		// while the module list below is rebuilt on every call.
		if(rootView==null){
			rootView=inflater.inflate(R.layout.fragment_video_setting, null);
			emptyLayout=(LinearLayout)rootView.findViewById(R.id.empty_layout);
			listView=(PullToRefreshListView)rootView.findViewById(R.id.video_setting_result);	
			listView.setMode(1);
			listView.applyRefreshMode();
			listView.getRefreshableView().setSelector(android.R.color.transparent);
			listView.getRefreshableView().setWillNotCacheDrawing(true);
			listView.getRefreshableView().setDrawingCacheEnabled(false);
		}
        // getUIModules returns null until this first runs, and afterwards the list built by the
        // latest call.
        uiModules = new ArrayList<UIModule<? extends ListAdapter>>();
        HeadViewUIModule headViewUIModule = new HeadViewUIModule(this, uin, selectVideo,this);
        uiModules.add(headViewUIModule);
        VideoUploadUIModule videoUploadUIModule = new VideoUploadUIModule(this, uin,this);
        uiModules.add(videoUploadUIModule);
        MyVideoUIModule myVideoUIModule = new MyVideoUIModule(this, uin, selectVideo, this);
        uiModules.add(myVideoUIModule);
        RecentVideoUIModule recentVideoUIModule = new RecentVideoUIModule(this, uin, selectVideo, this);
        uiModules.add(recentVideoUIModule);
		return rootView;
	}

	@Override
	public View getListView() {
		return listView;
	}

	@Override
	public String getPageId() {
		return "1015";
	}

	@Override
	public List<UIModule<? extends ListAdapter>> getUIModules() {
		return uiModules;
	}

	@Override
	public void onHeadEmptyChanged(boolean isEmpty) {
		// Example: head true, upload true and my videos false hides the empty layout; a later
		// onMyVideoEmptyChanged(true) then shows it, and any later false report hides it again.
		headReady = isEmpty;	
		if (uploadReady && headReady && listReady)
			emptyLayout.setVisibility(View.VISIBLE);
		else
			emptyLayout.setVisibility(View.GONE);
	}

	@Override
	public void onUploadEmptyChanged(boolean isEmpty) {
		uploadReady = isEmpty;	
		if (uploadReady && headReady && listReady)
			emptyLayout.setVisibility(View.VISIBLE);
		else
			emptyLayout.setVisibility(View.GONE);
		
	}

	@Override
	public void onMyVideoEmptyChanged(boolean isEmpty) {
		listReady = isEmpty;	
		if (uploadReady && headReady && listReady)
			emptyLayout.setVisibility(View.VISIBLE);
		else
			emptyLayout.setVisibility(View.GONE);
	}

}
