/*
 * Shows the channel banners as a single list row holding a SlideView pager. bannerAdapter is the
 * outer list adapter and holds at most one placeholder item. Its row wraps slideAdapter, which
 * inflates one page per BannerInfo and loads its picture. Cached banners from tableName are read
 * in onCreate, and the server is asked again on each resume with the same table name.
 * onRequestSuccess then sets the placeholder row and the pages together.
 */
package com.tencent.gamejoy.ui.channel.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.component.app.BaseFragment;
import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.model.somegame.BannerInfo;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.channel.ChannelManager;
import com.tencent.gamejoy.ui.global.widget.SlideView;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

import java.util.ArrayList;
import java.util.List;

public class FindChannelBannerModule extends UIModule {

	private String tableName = "ChannelBannerTable";
	private SafeAdapter<Integer> bannerAdapter = new SafeAdapter<Integer>(){

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (null == convertView) {
				// The pager is created once per row view and wired to slideAdapter; a recycled row
				// only asks slideAdapter to refresh its pages.
				convertView = new SlideView(getActivity());
				convertView.setTag(0);
				SlideView bannerPager = (SlideView) convertView;
				
				bannerPager.setAdapter(slideAdapter);
				bannerPager.setFocusable(true);
				bannerPager.setVisibility(View.VISIBLE);
			} else {
				SlideView bannerPager = (SlideView) convertView;
				slideAdapter.notifyDataSetChanged();
			}
			// The row height is set again from the dimension resource on every bind, replacing
			// whatever layout params the row had.
			int height= getActivity().getResources().getDimensionPixelSize(R.dimen.findchannel_top_banner_height);
			ListView.LayoutParams param = new ListView.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height);

			convertView.setLayoutParams(param);
			return convertView;
		}
		
	};
	
	SlideView.SlideViewAdapter slideAdapter = new SlideView.SlideViewAdapter<BannerInfo>() {

		@Override
		public void bindView(View view, BannerInfo data, int position) {
			if(null != data) {
				((GameJoyAsyncImageView)view.findViewById(R.id.image_area)).setAsyncImageUrl(data.sPicUrl);
			}
			
		}

		@Override
		protected View newView(BannerInfo data, int position) {
			View root = LayoutInflater.from(getActivity()).inflate(R.layout.channel_list_top_banner_item,null);
			return root;
		}

		// Page indexes are passed through unchanged, with no remapping.
		@Override
		protected int wrapItemIndex(int index) {
			return index;
		}
	};
	

	@Override
	public Object getContent() {
		return getAdapter();
	}

	public FindChannelBannerModule(TActivity activity) {
		super(activity);
	}

	public FindChannelBannerModule(BaseFragment fragment) {
		super(fragment);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ChannelManager.getInstance().getCacheListAsync(BannerInfo.class, tableName, null,
				3, this);
	}

	@Override
	public void onResume() {
		super.onResume();

		ChannelManager.getInstance().requestGameZoneBanner(this, 34, tableName);
	}

	public BaseAdapter getAdapter() {
		return bannerAdapter;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onRequestSuccess(int requestCode, Object data, BaseModuleManager.Datas extra) {

		// A null reply changes nothing and does not call finishRefresh.
		if (data != null) {
			List<BannerInfo> list = (List<BannerInfo>) data;
			// the list shows a single row holding the banner pager
			if(null != list && list.size() > 0) {
				// The value 1 is only a placeholder; getView never reads the item, and the row's
				// content comes from slideAdapter.
				ArrayList<Integer> temp =  new ArrayList<Integer>();
				temp.add(1);
				bannerAdapter.setDatas(temp);
			}
			else {
				// An empty banner list leaves the outer adapter with no items.
				bannerAdapter.setDatas(new ArrayList<Integer>());
			}

			slideAdapter.setItems(list);
			finishRefresh(true);
		}

	}

	@Override
	protected void onRequestFailed(int requestCode, int error, String errorMsg, BaseModuleManager.Datas extra) {

		// A failure leaves both adapters as they were.
		finishRefreshWithMessage(false, errorMsg);

	}

}
