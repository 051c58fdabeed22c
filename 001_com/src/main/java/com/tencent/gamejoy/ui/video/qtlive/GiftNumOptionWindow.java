/*
 * Popup that lets the user pick a gift quantity from a fixed list, showing each amount with a
 * description and greying out amounts above a ceiling. show stores the amount to highlight, builds
 * the views and popup once, sizes the list and displays it. NumAdapter draws one row per entry of
 * nums, and each row's inner layout routes clicks back through onClick to the OnClickCallback.
 * Call setMaxLimit before show, because rows are enabled by comparing against maxLimit while they
 * are drawn, and its default of 0 disables every row.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.BetterPopupWindow;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;

public class GiftNumOptionWindow implements View.OnClickListener 
{
	private View contentView;
	private BetterPopupWindow popupWindow;
	private ListView optionList;
	private NumAdapter adapter;
	private View customNumView;
	
	private Context context;
	
	private OnClickCallback callback;
	
	private String[] descriptions;

	/**
	 * Row values in display order. descriptions is read at the same position, so the string array
	 * needs at least as many entries as this array.
	 */
	private int[] nums = new int[] {1,10,33,66,199,521,1314};
	
	/**
	 * Largest amount that stays enabled. For example, with maxLimit 100 the rows 1, 10, 33 and 66
	 * are enabled and 199, 521 and 1314 are drawn disabled.
	 */
	private int maxLimit;
	
	/**
	 * Amount highlighted when the list is drawn; it is matched only if it is also within maxLimit.
	 */
	private int selectedNum;
	
	public interface OnClickCallback
	{
		void onNumSelected(int position,int num);
		void onCustomNumClick();
	}
	
	public GiftNumOptionWindow(Context context, OnClickCallback cb)
	{
		this.context = context;
		callback = cb;
		descriptions = context.getResources().getStringArray(R.array.gift_num_des);
		
	}

	
	/**
	 * Inflates the content view only while a context exists and no view has been built yet, and
	 * creates the adapter once. Later calls reuse both, so row state carries over between shows.
	 */
	private void ensureViews()
	{
		if(context != null && contentView == null)
		{
			contentView = LayoutInflater.from(context).inflate(R.layout.item_live_detail_gif_num_option_list, null);
			optionList = (ListView) contentView.findViewById(R.id.option_list);
			customNumView = contentView.findViewById(R.id.custom_num);
			customNumView.setOnClickListener(this);
		}
		if(adapter == null)
			adapter = new NumAdapter();
	}
	
	public void show(View anchor, int selectedNum, boolean detail)
	{
		// Stored before the adapter redraws so that getView highlights the new value.
		this.selectedNum = selectedNum;
		ensureViews();
		// The popup is built around the anchor of the first call; later calls reuse it and use
		// their anchor only for the dp conversion below.
		if(popupWindow == null)
		{
			popupWindow = new BetterPopupWindow(anchor);
			popupWindow.setContentView(contentView);
		}
		
		ViewGroup.LayoutParams params = optionList.getLayoutParams();
		
		// In detail mode the list takes its natural height; otherwise it is capped at 185dp,
		// converted to pixels for the anchor's display.
		if(detail)
		{
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		else
		{
			params.height = UITools.dip2px(185f, anchor.getContext());
		}
		
		// The first show attaches the adapter, and later shows only request a redraw so that
		// changed selectedNum and maxLimit values take effect.
		if(optionList.getAdapter() == null)
			optionList.setAdapter(adapter);
		else
			adapter.notifyDataSetChanged();
		
		// Second argument passed to showLikeQuickAction: 250 in detail mode, 3 otherwise.
		int xOff;
		if(detail)
			xOff = 250;
		else
			xOff = 3;
		popupWindow.showLikeQuickAction(50, xOff);
	}
	
	
	public void dismiss()
	{
		if(isShowing())
			popupWindow.dismiss();
	}
	
	public void setMaxLimit(int maxLimit)
	{
		this.maxLimit = maxLimit;
	}
	
	public boolean isShowing()
	{
		if(popupWindow != null)
			return popupWindow.isShowing();
		return false;
	}


	@Override
	public void onClick(View v)
	{
		DLog.debug("dana", "onClick");
		switch (v.getId()) 
		{
		// The listener sits on the row's layout_num view, so its parent must be the inflated row
		// root that carries the NumHolder tag; this relies on layout_num being a direct child of
		// that root.
		case R.id.layout_num:
			dismiss();
			View layout = (View) v.getParent();
			NumHolder holder = (NumHolder) layout.getTag();
			if(holder!= null && callback != null)
			{
				callback.onNumSelected(holder.position,holder.num);
			}
			break;
		// The custom-amount entry closes the popup before handing control to the caller.
		case R.id.custom_num:
			if(isShowing())
				popupWindow.dismiss();
			if(callback != null)
				callback.onCustomNumClick();
			break;

		}
	}

	/**
	 * getItem and getItemId return placeholders, so each row keeps its position and amount in
	 * NumHolder, which onClick reads back.
	 */
	private class NumAdapter extends BaseAdapter	
	{
		@Override
		public int getCount()
		{
			return nums.length;
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A recycled row reuses its cached holder; a new row is inflated only when none is
			// offered.
			View view = convertView;
			NumHolder holder = null;
			if(view == null)
			{
				view = LayoutInflater.from(context).inflate(R.layout.layout_live_item_num, null);
				holder = new NumHolder();
				holder.numText = (TextView) view.findViewById(R.id.tv_num);
				holder.desText = (TextView) view.findViewById(R.id.tv_num_des);
				holder.dividerView = view.findViewById(R.id.divider_bottom);
				holder.itemLayout = view.findViewById(R.id.layout_num);
				view.setTag(holder);
			}
			else
			{
				holder = (NumHolder) view.getTag();
			}
			holder.position = position;
			holder.num = nums[position];
			
			holder.numText.setText(holder.num+"");
			holder.desText.setText(descriptions[position]);
			// The highlight is cleared first, because a recycled row may still show the previous
			// selection.
			holder.setSelectedState(false);
			// Only the last row shows its bottom divider.
			if(position == nums.length-1)
			{
				holder.dividerView.setVisibility(View.VISIBLE);
			}	
			else
				holder.dividerView.setVisibility(View.GONE);
			DLog.debug("dana", "maxLimit:" + maxLimit + 
					",holder.num:" + holder.num + 
					",holder.num <= maxLimit:" + (holder.num <= maxLimit));
			// With maxLimit 66 and selectedNum 33, the row for 33 is enabled and highlighted,
			// while 199 stays disabled and is never highlighted even if it equals selectedNum.
			if(holder.num <= maxLimit)
			{
				holder.setItemEnabled(true);
				if(holder.num == selectedNum)
					holder.setSelectedState(true);
			}	
			else
				holder.setItemEnabled(false);
			
			// The click handler goes on the inner layout rather than the row root, so onClick
			// receives layout_num's id.
			holder.itemLayout.setOnClickListener(GiftNumOptionWindow.this);
			return view;
		}
	}
	
	/**
	 * Caches a row's subviews together with the position and amount last bound to it.
	 */
	private static class NumHolder
	{
		public View itemLayout;
		public TextView numText;
		public TextView desText;
		public View dividerView;
		public int position;
		public int num;
		
		public void setItemEnabled(boolean enabled)
		{
			itemLayout.setEnabled(enabled);
			numText.setEnabled(enabled);
			desText.setEnabled(enabled);
		}
		
		public void setSelectedState(boolean select)
		{
			itemLayout.setSelected(select);
			desText.setSelected(select);
		}
	}
}
