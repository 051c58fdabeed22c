package com.tencent.gamejoy.ui.global.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组列表的适配器: 每组先是一行组头, 再是组内各项.
 */
public abstract class SectionListAdapter extends BaseAdapter {

	private static final int TYPE_HEADER = 0;
	private static final int TYPE_CHILD = 1;

	protected abstract int getSectionCount();

	protected abstract int getItemCount(int section);

	public abstract Object getChildItem(int section, int position);

	protected abstract View getChildView(int section, int position, View convertView, ViewGroup parent);

	protected abstract View getHeaderView(int section, View convertView, ViewGroup parent);

	@Override
	public int getCount() {
		int count = 0;
		int sectionCount = getSectionCount();
		for(int i = 0; i < sectionCount; i++) {
			count += 1 + getItemCount(i);
		}
		return count;
	}

	/**
	 * 列表位置对应的 {组, 组内位置}; 组头的组内位置为 -1.
	 */
	private int[] locate(int position) {
		int sectionCount = getSectionCount();
		for(int i = 0; i < sectionCount; i++) {
			int size = 1 + getItemCount(i);
			if(position < size) {
				return new int[] {i, position - 1};
			}
			position -= size;
		}
		return new int[] {-1, -1};
	}

	@Override
	public Object getItem(int position) {
		int[] p = locate(position);
		return p[0] < 0 || p[1] < 0 ? null : getChildItem(p[0], p[1]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_CHILD;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] p = locate(position);
		if(p[1] < 0) {
			return getHeaderView(p[0], convertView, parent);
		}
		return getChildView(p[0], p[1], convertView, parent);
	}
}
