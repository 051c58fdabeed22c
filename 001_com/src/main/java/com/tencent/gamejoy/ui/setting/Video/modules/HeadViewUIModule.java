/*
 * Provides the head section of the video settings list. Its adapter is a HeaderAdapter wrapping a
 * MyVideoUIAdapter, with a header view of upload, record and contribution entries kept visible
 * even when the wrapped list is empty. onCreate must run before getContent or getListAdapter
 * return a non-null adapter. A click on upload opens local video picking or browsing depending on
 * selectVideo, a click on record launches the recorder, and both report an activity event.
 */
package com.tencent.gamejoy.ui.setting.Video.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.recorder.RecorderActivity;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.setting.Video.data.VideoSettingEmptyListener;
import com.tencent.gamejoy.ui.video.LocalVideoActivity;

public class HeadViewUIModule extends UIModule implements View.OnClickListener {
	public static String logTag = MyVideoUIModule.class.getSimpleName();

	/** 视频列表适配器 */
	private MyVideoUIAdapter myVideoAdapter = null;

	/** 包装头部视图的适配器 */
	private HeaderAdapter<MyVideoUIAdapter> headerAdapter = null;
	/** header视图部件 */
	View headView = null;
	View footView = null;
	RelativeLayout moreLayout = null;
	/** 是否为选择视频模式 */
	private boolean selectVideo;
	private RelativeLayout uploadLayout = null;
	private RelativeLayout recordLayout = null;
	private RelativeLayout contributionLayout = null;
	private long uin;

	VideoSettingEmptyListener listener = null;

	public HeadViewUIModule(BaseFragment fragment, long uin, boolean selectVideo,
			VideoSettingEmptyListener listener) {
		super(fragment);
		this.uin = uin;
		this.selectVideo = selectVideo;
		this.listener = listener;
	}

	public HeadViewUIModule(TActivity p_activity, long uin, boolean selectVideo,
			VideoSettingEmptyListener listener) {
		super(p_activity);
		this.uin = uin;
		this.selectVideo = selectVideo;
		this.listener =listener;

	}

	@Override
	public Object getContent() {
		return getListAdapter();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The wrapped adapter takes its context from this module's activity, so the module must
		// already be attached to an activity here.
		myVideoAdapter = new MyVideoUIAdapter(this, selectVideo,uin);
		headerAdapter = new HeaderAdapter<MyVideoUIAdapter>(myVideoAdapter);
		// 初始化头尾
		initHeaderViews();
	}

	/**
	 * 头尾视图初始化
	 */

	private void initHeaderViews() {
		// Runs after headerAdapter is created, since the header view is added to it at the end.
		headView = LayoutInflater.from(DLApp.getAppContext()).inflate(
				R.layout.item_setting_vidio_fragment_title, null);
		footView = LayoutInflater.from(DLApp.getAppContext()).inflate(
				R.layout.item_setting_vidio_module_footview, null);
		moreLayout = (RelativeLayout) footView.findViewById(R.id.more_layout);
		moreLayout.setOnClickListener(this);
		uploadLayout = (RelativeLayout) headView
				.findViewById(R.id.upload_layout);
		recordLayout = (RelativeLayout) headView
				.findViewById(R.id.record_layout);
		contributionLayout = (RelativeLayout) headView
				.findViewById(R.id.contribution_layout);
		uploadLayout.setOnClickListener(this);
		recordLayout.setOnClickListener(this);
		contributionLayout.setOnClickListener(this);
		headerAdapter.addHeader(headView);
		// Keeps the header on screen when the wrapped video list has no items, so the upload and
		// record entries stay reachable.
		headerAdapter.setHeaderFooterVisibleWhenEmpty(true);

	}

	@Override
	public void onClick(View p_v) {
		switch (p_v.getId()) {
		case R.id.upload_layout: // 上传视频
			// In selection mode the local video screen opens for picking, with true as the last
			// argument; otherwise it opens for plain browsing.
			if (selectVideo) {
				LocalVideoActivity.startSelection(getActivity(), "LocalVideoActivity.allPackages",
						true);
			} else {
				LocalVideoActivity
						.start(getActivity(), "LocalVideoActivity.allPackages");
			}
			// The report casts the host to TActivity, so this module must be hosted by one; upload
			// and record send the same arguments except the last, "2" here and "1" for record.
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, null, "200", "2");
			break;
		case R.id.record_layout: // 录制视频
			RecorderActivity.launch(getActivity());
			MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, null, "200", "1");
			break;
		}

	}

	public ListAdapter getListAdapter() {
		return headerAdapter;
	}

}
