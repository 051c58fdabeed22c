/*
 * Lays out live rooms two per row in gamelive_layout, but getCount reports at most one row, so
 * only the first two rooms in the data can appear. getView reuses a row only when its tag is a
 * ViewHolder, fills slot i from the room at position*2+i, and hides any slot that has no room.
 * Each shown slot's layout is tagged with a GameLiveData holding the room and its 1-based index.
 * All slots share one LiveItemClickListener built with this adapter. The inflater comes from the
 * host activity, which must be a TActivity.
 */
package com.tencent.gamejoy.ui.somegame.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.mgcproto.videogiftsysmsgsvr.RoomListItem;

import java.util.ArrayList;

public class GameLiveAdapter extends SafeAdapter<RoomListItem>
{
	public static String TAG = GameLiveAdapter.class.getSimpleName();

	UIModule<ListAdapter> uiModule = null;

	/**
	 * The parallel id arrays list the views of slot 0 and slot 1 in the same order and are indexed
	 * by slot in getView.
	 */
	private int[] layoutIds = new int[] { R.id.gamelive_layout_1,
			R.id.gamelive_layout_2 };
	private int[] imageIds = new int[] { R.id.gamelive_image_1,
			R.id.gamelive_image_2 };
	private int[] textIds = new int[] { R.id.gamelive_text_1,
			R.id.gamelive_text_2 };
	private int[] nameIds = new int[] { R.id.gamelive_name_1,
			R.id.gamelive_name_2 };
	private int[] numberIds = new int[] { R.id.gamelive_number_1,
			R.id.gamelive_number_2 };

	private int[] dividerLayoutIds = new int[] { R.id.divide_layout_1,
			R.id.divide_layout_2 };

	Context context;

	LayoutInflater inflater;
	
	/**
	 * One listener instance is shared by every slot, so the details of each slot travel on the
	 * GameLiveData tag of the clicked layout.
	 */
	View.OnClickListener clickListener = new LiveItemClickListener(this);

	public GameLiveAdapter(UIModule<ListAdapter> uiModule)
	{
		super();
		this.uiModule = uiModule;
		// context is set only when the module's activity is a TActivity, and the inflater lookup
		// on the next line needs it to be non-null.
		if (uiModule != null && uiModule.getActivity() != null && uiModule.getActivity() instanceof TActivity) {
			context = (TActivity) uiModule.getActivity();
		}
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder mHolder = null;
		boolean inflate = false;
		int len = getDatas().size();
		//Create the layout
		if (convertView == null || convertView.getTag() == null) {
			inflate = true;
		} else {
			Object vh = convertView.getTag();
			if (vh instanceof ViewHolder) {
				inflate = false;
				mHolder = (ViewHolder) vh;
			} else {
				inflate = true;
			}

		}
		if (inflate) {
			convertView = inflater.inflate(R.layout.gamelive_layout, null);
			mHolder = new ViewHolder();
			for (int i = 0; i < 2; i++) {
				mHolder.layouts[i] = (FrameLayout) convertView
						.findViewById(layoutIds[i]);
				mHolder.images[i] = (GameJoyAsyncMarkImageView) convertView
						.findViewById(imageIds[i]);
				mHolder.tags[i] = (TextView) convertView
						.findViewById(textIds[i]);
				mHolder.names[i] = (TextView) convertView
						.findViewById(nameIds[i]);
				mHolder.numbers[i] = (TextView) convertView
						.findViewById(numberIds[i]);
			}
			
			for (int i = 0; i < 2; i++) {
				mHolder.dividers[i] = (FrameLayout) convertView
						.findViewById(dividerLayoutIds[i]);
			}
			mHolder.dividerLine = convertView.findViewById(R.id.divider_line);
			convertView.setTag(mHolder);
		}

		// The divider line is hidden on every bind.
		mHolder.dividerLine.setVisibility(View.GONE);
		
		// The dividers are removed when there are no rooms or when there are two or more. With
		// exactly one room they stay as invisible space.
		if (len == 0) {
			mHolder.dividers[0].setVisibility(View.GONE);
			mHolder.dividers[1].setVisibility(View.GONE);
		} else if (len == 1) {
			mHolder.dividers[0].setVisibility(View.INVISIBLE);
			mHolder.dividers[1].setVisibility(View.INVISIBLE);
		} else if (len >= 2) {
			mHolder.dividers[0].setVisibility(View.GONE);
			mHolder.dividers[1].setVisibility(View.GONE);
		}

		//Init the data
		ArrayList<RoomListItem> datas = (ArrayList<RoomListItem>) getDatas();

		if (datas != null) {

			// each row shows two rooms
			for (int i = 0; i < 2; i++) {
				// In row 0, slot i shows room i: the first room gets data.position 1 and the
				// second gets 2. With a single room, slot 1's index 1 equals len, so that slot is
				// hidden.
				if (position * 2 + i < len && datas.get(position * 2 + i) != null) {
					mHolder.layouts[i].setVisibility(View.VISIBLE);
					// A null picture_url skips the image call, so a recycled image keeps the last
					// URL set on it.
					if (datas.get(position * 2 + i).picture_url != null) {
						mHolder.images[i].setAsyncImageUrl(ProtoUtils.decodeString(datas.get(position * 2 + i).picture_url));
					}
					String tag = ProtoUtils.decodeString(datas.get(position * 2 + i).room_tag);
					String name = ProtoUtils.decodeString(datas.get(position * 2 + i).room_name);
					mHolder.tags[i].setText(tag);
					mHolder.names[i].setText(name);
					mHolder.numbers[i].setText("" + datas.get(position * 2 + i).online_num);
					GameLiveData data = new GameLiveData();
					data.room = datas.get(position * 2 + i);
					data.position = position * 2 + i + 1;
					mHolder.layouts[i].setTag(data);
					mHolder.layouts[i].setOnClickListener(clickListener);					
					
				} else {
					mHolder.layouts[i].setVisibility(View.GONE);
				}
			}
		}

		return convertView;
	}

	public static class ViewHolder {
		public GameJoyAsyncMarkImageView[] images = new GameJoyAsyncMarkImageView[2];
		public FrameLayout[] layouts = new FrameLayout[2];
		public FrameLayout[] dividers = new FrameLayout[2];
		public TextView[] tags = new TextView[2];
		public TextView[] names = new TextView[2];
		public TextView[] numbers = new TextView[2];
		public View dividerLine;
	}
	
	/**
	 * Tagged on a slot layout: room is the bound item and position is its 1-based index in the
	 * data.
	 */
	public class GameLiveData {
		public int position = 0;
		public RoomListItem room;
	}
	
	/**
	 * Reports one row whenever the list has any room, and no rows for a null or empty list. This
	 * caps the display at the first two rooms however many arrive.
	 */
	@Override
	public int getCount() {
    	ArrayList<RoomListItem> list = (ArrayList<RoomListItem>)getDatas();
    	if(null != list) {
    		return list.size() > 0 ? 1 : 0;
    	}else {
    		return 0;
    	}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
