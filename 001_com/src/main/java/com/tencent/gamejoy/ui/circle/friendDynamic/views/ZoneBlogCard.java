/*
 * Reuses TopicCard's layout and binding for a zone blog entry, then changes three things after the
 * base setData: the title is taken from dynamic.title, the content view is hidden and the header
 * shows its zone blog mark.
 */
package com.tencent.gamejoy.ui.circle.friendDynamic.views;

import android.content.Context;
import android.view.View;

public class ZoneBlogCard extends TopicCard
{

	public ZoneBlogCard(Context context)
	{
		super(context);
	}

	/* (non-Javadoc)
	 * @see com.tencent.gamejoy.ui.circle.friendDynamic.views.TopicCard#initView()
	 */
	@Override
	protected void initView()
	{
		super.initView();
	}

	/* (non-Javadoc)
	 * @see com.tencent.gamejoy.ui.circle.friendDynamic.views.TopicCard#setData(java.lang.Object)
	 */
	@Override
	public void setData(Object data)
	{
		super.setData(data);
		titleView.setText(dynamic.title);
		contentView.setVisibility(View.GONE);
		
		header.showZoneBlogMark();
	}

	/* (non-Javadoc)
	 * @see com.tencent.gamejoy.ui.circle.friendDynamic.views.TopicCard#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
	}

}
