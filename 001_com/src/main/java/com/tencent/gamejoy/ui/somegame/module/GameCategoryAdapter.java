/*
 * Adapter that builds one game-category view the first time getView runs and returns that same
 * view for every position, ignoring convertView. The view gets a colored title bar, a shared click
 * listener on each of the four category images, and a separate click listener on the whole view.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;

public class GameCategoryAdapter extends SafeAdapter {
	private View headerView = null;
	/**
	 * View ids of the four category images; each one gets itemClickListener in getView.
	 */
	private int[] categoryIds = new int[] {
			R.id.gamecategory1,
			R.id.gamecategory2,
			R.id.gamecategory3,
			R.id.gamecategory4,
			};
	private View.OnClickListener itemClickListener = new GameCategoryItemClickListener(this);
	Context context;
	
	@SuppressWarnings("rawtypes")
	public GameCategoryAdapter(Context context){
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (headerView == null) {
			// Inflated from the application context and cached in headerView, so later calls skip
			// all setup.
			LayoutInflater inflater = LayoutInflater.from(DLApp.getAppContext());
			headerView = inflater.inflate(R.layout.module_somegame_gamecategory,
					parent, false);
			// 设置头
			
			View leftView = headerView.findViewById(R.id.showcase_nav_left_view);
			TextView title = (TextView) headerView
					.findViewById(R.id.showcase_nav_title);
			
			// The same color fills the left bar and the title text.
			int color = DLApp.getAppContext().getResources().getColor(R.color.somegame_gamecategory_title);
			
			leftView.setBackgroundColor(color);
			title.setTextColor(color);
			title.setText(R.string.somegame_title_gamecategory);
			
			for(int i=0; i<categoryIds.length; i++) {
				AsyncImageView aiv = (AsyncImageView) headerView.findViewById(categoryIds[i]);
				aiv.setOnClickListener(itemClickListener);
				aiv.setForeground(R.drawable.selector_imageview_foreground);
			}
			
			headerView.setOnClickListener(new GameCategoryClickListener(this));
		}
		
		return headerView;
	}
}
