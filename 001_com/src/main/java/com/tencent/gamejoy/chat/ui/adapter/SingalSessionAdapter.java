/*
 * List adapter over a list of ChatInfo sessions, showing each one as a row with its last
 * notification text rendered with emoji. Only the first row shows a count badge, set to the total
 * number of sessions. setSessions only swaps the list reference, so the list view shows the new
 * data only after the adapter is notified of the change.
 */
package com.tencent.gamejoy.chat.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.ui.widget.NotifyDotView;
import com.tencent.qqgame.chatgame.utils.Util;

import java.util.ArrayList;

public class SingalSessionAdapter extends BaseAdapter {
	private ArrayList sessions = null;
	private LayoutInflater inflater = null;
	private Context context;

	
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		return sessions != null ? sessions.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null for a null list or an index outside 0 to size-1 instead of throwing.
		return (null == sessions) ? null : (arg0 >= 0 && arg0 < sessions.size()) ? sessions
				.get(arg0) : null;
	}

	@Override
	public long getItemId(int arg0) {
		// Row ids are positions, so they shift when the list changes.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Positions outside the list get no view.
		if (position >= 0 && position < getCount()) {
			if (convertView == null) {
				// A new row is inflated only when there is no recycled view to reuse.
				convertView = inflater.inflate(R.layout.item_lock_singal_session,null);
			}
			ChatInfo chatInfo = (ChatInfo)sessions.get(position);
			TextView messageTv = (TextView) convertView.findViewById(R.id.lock_singal_sesson_content);
			NotifyDotView notifyDotview = (NotifyDotView) convertView.findViewById(R.id.lock_singal_session_num);
			// With three sessions, row 0 shows a badge of 3 and rows 1 and 2 hide it; hiding it
			// explicitly matters because a recycled row may still show the badge.
			if(position == 0){
				notifyDotview.setCount(getCount());
				notifyDotview.setVisibility(View.VISIBLE);
			}else{
				notifyDotview.setVisibility(View.GONE);
			}
			SpannableStringBuilder spannalBuilder = Util.buildEmojiText(context, chatInfo.lastMessageNotify);
			// When no text is built, the row keeps whatever text it already had.
			if(spannalBuilder != null){
				messageTv.setText(spannalBuilder);
			}
			return convertView;
		}
		return null;
	}
	
	public void setSessions(ArrayList sessions){
		this.sessions = sessions;
	}

	/**
	 * The inflater is taken from the given context, so the context must not be null.
	 */
	public SingalSessionAdapter(Context context, ArrayList sessions) {
		this.context = context;
		this.sessions = sessions;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
}
