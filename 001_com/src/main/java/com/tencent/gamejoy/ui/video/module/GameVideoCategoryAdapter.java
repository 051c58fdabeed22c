/*
 * Gives each list row one category layout, reusing the recycled row when the list passes one in.
 * It binds the category detail at that position and passes the row index as the page index.
 */
package com.tencent.gamejoy.ui.video.module;

import TelreZo.TVideoCategoryDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;

public class GameVideoCategoryAdapter extends SafeAdapter
{
	public Context context;
	
	public GameVideoCategoryAdapter(Context pContext){
		super();
		this.context = pContext;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GameVideoCategoryLayout layout;
		if(convertView==null)
		{
			layout = new GameVideoCategoryLayout(this.context);
		}
		else{
			// The cast expects any recycled view to be a category layout made by this adapter.
			layout = (GameVideoCategoryLayout)convertView;
		}
		layout.bindData((TVideoCategoryDetail)getItem(position),position);		
		return layout;
	}

}
