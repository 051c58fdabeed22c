/*
 * Lists the current user's uploaded location pictures. onCreate builds a hidden list with an
 * adapter that also takes item clicks, a load-more footer, the title bar and a no-network view.
 * Every request goes through loadPictures, which asks PictureLocusManager for the uploads and has
 * the replies delivered to this activity's handler. onConnecting starts the request with 0, and
 * the static requestPictures lets other classes in the package trigger it. showEmptyView swaps the
 * list for an empty-state message.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.piclocus.PictureLocusManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.MoreListItem;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.piclocus.adapter.MyLocusPicAdapter;

public class MyLocusPicActivity extends TActivity
{

	

	ListView					listView;

	MyLocusPicAdapter			adapter;

	View						noNetworkView;

	MoreListItem				moreListItem;

	int							pageIndex	= 0;

	boolean						hasMore		= true;

	/**
	 * 加载更多的监听
	 */

	private MoreListItem.IMoreDataListener	moreDataListener	= new MyLocusPicScrollListener(this);

	LinearLayout container;
	

	/**
	 * Static package-level bridge to the private loadPictures, so other classes in this package
	 * can start a request for a given activity instance.
	 */
	static void requestPictures(MyLocusPicActivity activity, int vid)
	{
		activity.loadPictures(vid);
	}

	public void initTitlebar()
	{
		getTitlebar().getRightImageView().setVisibility(View.GONE);
		setTitleRes(R.string.my_locus_pic);
		getTitlebar().getLeftLayout().setOnClickListener(new BackClickListener(this));
	}

	/**
	 * Replies from getMyUploadLbsImg are posted to this handler, which is built with a reference
	 * to this activity.
	 */
	Handler handler = new MyLocusPicHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.photo_playground_my_pic);

		container = (LinearLayout)findViewById(R.id.my_picture_linear);
		
		listView = (ListView)findViewById(R.id.my_picture_list);
		// The list starts hidden; nothing in this class shows it again, and showEmptyView keeps it
		// hidden.
		listView.setVisibility(View.GONE);

		adapter = new MyLocusPicAdapter(this);

		moreListItem = new MoreListItem(listView, moreDataListener);

		listView.setAdapter(adapter);
		// The adapter also receives item clicks, so row handling lives in MyLocusPicAdapter.
		listView.setOnItemClickListener(adapter);

		initTitlebar();
		noNetworkView = createNoNetworkView();

		// The no-network view is added to the container at full width and height.
		addNetworkView(container, noNetworkView,null,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		MainLogicCtrl.statics.reportEventFull(
				getLastPage(),
				hasBaseApplication(),
				1,"","100","03");
	}
	
	

	@Override
	public String hasBaseApplication()
	{
		return "100702";
	}

	/**
	 * 页面刷新的方法
	 */
	@Override
	public boolean onConnecting()
	{
		// A refresh always requests with vid 0 and returns false.
		loadPictures(0);
		return false;
	}

	/**
	 * 显示列表为空的提示
	 */
	final void showEmptyView()
	{
		if(listView!=null){
			// Each call creates and adds a new empty view to the container, sized to fill it.
			QQGameEmptyView emptyView = new QQGameEmptyView(this);
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setMessage("主人不发图，这里都木有图。好，发一下！");
			container.addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		}		
	}
	
	/**
	 * 启动本页面的方法
	 */
	public static void launch(Context context)
	{
		Intent intent = new Intent(context, MyLocusPicActivity.class);
		Bundle bundle = new Bundle();
		// The attached bundle is empty, so the activity gets no extras.
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	private void loadPictures(int vid){
		// Passes the activity's handler so the manager can post its result back.
		PictureLocusManager.getInstance().getMyUploadLbsImg(vid, handler);
	}
	
}
