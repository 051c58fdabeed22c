/*
 * Builds one row per category and reuses recycled rows through a ViewHolder kept in each row's
 * tag. Row data comes from SafeAdapter's getItem.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.THotGameCategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.global.widget.IconImageView;

public class GameCategoryListAdapter extends SafeAdapter {
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null){
			// The row is inflated with the application context and no parent. Its root layout
			// params from XML are therefore not applied against the list.
			convertView = LayoutInflater.from(DLApp.getAppContext())
					.inflate(R.layout.item_game_category, null);
			holder = new ViewHolder();
			holder.spaceView = convertView.findViewById(R.id.v_space);
			holder.iconView = (IconImageView)convertView.findViewById(R.id.g_icon);
			holder.categoryNameView = (TextView)convertView.findViewById(R.id.tv_game_category);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Only the first row shows the spacer. The else branch is needed because a row recycled
		// from position 0 still has it visible.
		if (position == 0){
			holder.spaceView.setVisibility(View.VISIBLE);
		} else {
			holder.spaceView.setVisibility(View.GONE);
		}
		
		THotGameCategory item = (THotGameCategory) getItem(position);
		// When getItem returns null, the recycled row keeps its previous icon and name.
		if (item != null){
			holder.iconView.setAsyncImageUrl(item.gameCategoryIconURL);
			holder.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.categoryNameView.setText(item.gameCategoryName);
		}
		
		return convertView;
	}
	
	static class ViewHolder {
		View spaceView;
		IconImageView iconView;
		TextView categoryNameView;
	}
}
