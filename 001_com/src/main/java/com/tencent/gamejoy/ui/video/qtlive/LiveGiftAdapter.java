/*
 * Gift grid adapter with exactly six slots. The first gift is preselected, and the selected slot
 * gets a highlighted background. Tapping a filled slot updates the selection, reports it with the
 * current free-gift count to OnSelectGiftListener, and redraws. Slots beyond the supplied gifts
 * render as blank, unclickable cells. setItemHeight and setFreeCount change what is drawn and
 * trigger a redraw.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import LiveRoomGiftProto.TGiftInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.gamejoy.R;

import java.util.ArrayList;

public class LiveGiftAdapter extends SafeAdapter<TGiftInfo>
{
	public Context context;
	
	/**
	 * Compared by reference in getView, so only the same object taken from gifts is highlighted.
	 * setGifts moves it to the first gift only when the new list is non-empty; otherwise the old
	 * selection stays.
	 */
	TGiftInfo selectedGift;
	
	private ArrayList<TGiftInfo> gifts;
	
	private int itemHeight;
	
	int freeCount;
	OnSelectGiftListener listener;
	public interface OnSelectGiftListener
	{
		void onGiftSelected(TGiftInfo gift,int freeCount);
	};

	public LiveGiftAdapter(Context context, OnSelectGiftListener listener)
	{
		this.context = context;
		this.listener = listener;
	}
	
	/**
	 * Copies the elements into a list the adapter owns, so later changes to tmpgifts do not affect
	 * it; tmpgifts must not be null.
	 */
	public void setGifts(ArrayList<TGiftInfo> tmpgifts)
	{
		if(gifts == null)
			gifts = new ArrayList<TGiftInfo>();
		else
			gifts.clear();
		gifts.addAll(tmpgifts);
		if(gifts.size()>0)
			selectedGift = gifts.get(0);
		setDatas(gifts);
		notifyDataSetChanged();
	}
	
	/**
	 * Stores half the given height, so two rows fill it: 400 px gives 200 px rows.
	 */
	public void setItemHeight(int heigth)
	{
		itemHeight = heigth/2;
		notifyDataSetChanged();
	}
	
	public void setFreeCount(int freeCount)
	{
		
		this.freeCount = freeCount;
		notifyDataSetChanged();
	}
	@Override
	public int getCount()
	{
		// Always six slots. Positions at or past gifts.size() are drawn empty, and gifts beyond
		// the sixth are never shown.
		return 6;
	}


	public TGiftInfo getSelectedGift()
	{
		return selectedGift;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.item_videl_live_gift, null);
		TGiftInfo itemData = null;
		
		// Nothing is bound until setGifts has run; until then views are returned exactly as
		// inflated.
		if(gifts != null)
		{
			if(position < gifts.size())
			{
				itemData = getItem(position);
				// Overwrites the gift's comment field with its 1-based slot number, so position 0
				// stores "1".
				itemData.comment = (position+1)+"";
			}
			
			
			RelativeLayout oneGiftLayout = (RelativeLayout) convertView.findViewById(R.id.layout_one_gift);
			ViewGroup.LayoutParams params = oneGiftLayout.getLayoutParams();
			params.height = itemHeight;
			// The slot's view carries its gift (or null) as a tag, and the click handler reads the
			// gift from there.
			oneGiftLayout.setTag(itemData);
			if(selectedGift == itemData)
				oneGiftLayout.setBackgroundResource(R.drawable.bg_live_gift_select);
			else
				oneGiftLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

			if(itemData == null)
			{
				oneGiftLayout.setClickable(false);
				convertView.findViewById(R.id.img_gift).setVisibility(View.INVISIBLE);
				convertView.findViewById(R.id.tv_flower_num).setVisibility(View.GONE);
				((TextView) convertView.findViewById(R.id.tv_gift_name)).setText("");
				((TextView) convertView.findViewById(R.id.tv_gift_money)).setText("");
			}
			else
			{
				oneGiftLayout.setClickable(true);
				AsyncMarkImageView imgView = (AsyncMarkImageView) convertView.findViewById(R.id.img_gift);
				imgView.setVisibility(View.VISIBLE);
				imgView.setAsyncImageUrl(itemData.big_icon);
				
				TextView flowerNumText = (TextView) convertView.findViewById(R.id.tv_flower_num);
				// The count badge appears only for a free gift while freeCount is nonzero.
				if(itemData.is_free == 1 && freeCount != 0)
				{
					flowerNumText.setVisibility(View.VISIBLE);
					flowerNumText.setText(freeCount+"");
				}
				else
					flowerNumText.setVisibility(View.GONE);
				
				TextView giftNameText = (TextView) convertView.findViewById(R.id.tv_gift_name);
				giftNameText.setText(itemData.gift_name);
				
				TextView moneyNumText = (TextView) convertView.findViewById(R.id.tv_gift_money);
				// Free gifts show a fixed label in place of a price; all others show the price
				// followed by a unit suffix.
				if(itemData.is_free == 1)
				{
					
					moneyNumText.setText("免费");
				}	
				else
					moneyNumText.setText(itemData.price + "T豆");
				
				// A new handler is attached on each bind. It calls listener without a null check,
				// so the adapter must be built with a non-null listener.
				oneGiftLayout.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						Object data = v.getTag();
						if(data instanceof TGiftInfo)
						{
							selectedGift = (TGiftInfo) data;
							listener.onGiftSelected(selectedGift,freeCount);
							notifyDataSetChanged();
						}
						
						
					}
				});
			}
		}
		
		
		return convertView;
	}

	
}
