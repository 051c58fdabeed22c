/*
 * Supplies the header rows for the recent and hot sections of the merged game list, one row per
 * string it is given. When setShowEmpty(true) is set, the row also shows an empty-state message
 * chosen by type: 0 gets the recent-games text and any other value the hot-games text.
 * SearchActivity sets the flag before notifying.
 */
package com.tencent.gamejoy.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;

import java.util.ArrayList;

public class SearchExpandHeadAdapter extends BaseAdapter {

	private ArrayList items = null; // 数据
	private TActivity activity = null; // 环境
	private int type = -1; // 区分最近在玩与热门游戏
	private boolean showEmpty = false; // 显示空处理

	private TextView contentText = null; // 文字控件
	private View emptyView = null; // 空view
	private TextView emptyText = null; // 空view中的文字
	private LayoutInflater inflater = null;
	/**
	 * Compared with type; a type of 0 selects the recent-games empty text.
	 */
	private int typeNone = 0;
	private int typeOne = 1;

	public SearchExpandHeadAdapter(TActivity activity, int type, ArrayList dataList) {
		this.activity = activity;
		this.type = type;
		this.items = dataList;
		this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A one-string list gives one header row.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Header rows carry no item object, so this returns null for every position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_expand_head_view, null);
		}
		// Looked up again on every call and kept in fields, so the fields always point at the last
		// row bound.
		contentText = (TextView) convertView.findViewById(R.id.TextView_content);
		emptyView = convertView.findViewById(R.id.empty_view);
		emptyText = (TextView) convertView.findViewById(R.id.empty_view_text);
		// With a null or empty list, a recycled view is returned unchanged.
		if (this.items != null && this.items.size() > 0) {
			String content = (String) this.items.get(position);
			contentText.setText(content);
			// The empty message shows only while showEmpty is true; otherwise the empty view is
			// hidden.
			if (this.showEmpty) {
				if (this.type == typeNone) {
					emptyView.setVisibility(View.VISIBLE);
					emptyText.setText("你最近没有玩游戏，赶快去下载吧");
				} else {
					emptyText.setText("热门游戏快到碗里来");
					emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				this.emptyView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	public void setShowEmpty(boolean flag) {
		this.showEmpty = flag;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
