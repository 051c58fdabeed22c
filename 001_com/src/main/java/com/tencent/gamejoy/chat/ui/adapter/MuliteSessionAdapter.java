package com.tencent.gamejoy.chat.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.chat.ui.LockScreenNoticeActivity;
import com.tencent.gamejoy.chat.ui.NotificationCenter;
import com.tencent.qqgame.chatgame.ui.widget.NotifyDotView;
import com.tencent.qqgame.chatgame.utils.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Rows are LockScreenNoticeActivity.ChatInfoWhitNum items. bundles maps a dialogId to the Bundle
 * that SessionClickListener uses to jump.
 */
public class MuliteSessionAdapter extends BaseAdapter {
	private ArrayList sessions = null;
	/**
	 * Package-visible so SessionClickListener can read it.
	 */
	HashMap bundles = new HashMap();
	private LayoutInflater inflater = null;
	/**
	 * Package-visible; SessionClickListener casts it to LockScreenNoticeActivity.
	 */
	Context context;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position >= 0 && position < getCount()) {
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_lock_mulite_session, null);
			}
			LockScreenNoticeActivity.ChatInfoWhitNum chatNum = (LockScreenNoticeActivity.ChatInfoWhitNum) sessions.get(position);
			TextView sesstionNameTv = (TextView) convertView.findViewById(R.id.lock_mulite_session_name);
			// Friend and group request entries show their raw dialogName instead of the computed
			// dialog title.
			if(chatNum.chatInfo.dialogId.equals("ACTION_TYPE_GROUP_REQUESTS_ID") || chatNum.chatInfo.dialogId.equals("ACTION_TYPE_FRIEND_REQUESTS_ID")){
				sesstionNameTv.setText(chatNum.chatInfo.dialogName);
			}else{
				sesstionNameTv.setText(NotificationCenter.getDialogTitle(chatNum.chatInfo));
			}
			TextView sesstionTimeTv = (TextView) convertView.findViewById(R.id.lock_mulite_session_time);
			// Shows the clock time when the row is bound, not the message time.
			sesstionTimeTv.setText(formatTime(System.currentTimeMillis()));
			TextView messageTv = (TextView) convertView.findViewById(R.id.lock_mulite_session_content);
			SpannableStringBuilder spannalBuilder = Util.buildEmojiText(context, chatNum.chatInfo.lastMessageNotify);
			if(spannalBuilder != null){
				messageTv.setText(spannalBuilder);
			}
			NotifyDotView notifyDotview = (NotifyDotView) convertView.findViewById(R.id.lock_mulite_session_num);
			notifyDotview.setCount(chatNum.count);
			// SessionClickListener reads this ChatInfo back from the tag.
			convertView.setTag(chatNum.chatInfo);
			convertView.setOnClickListener(new SessionClickListener(this));
			return convertView;
		}
		return null;
	}

	@Override
	public int getCount() {
		return sessions != null ? sessions.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return (null == sessions) ? null : (arg0 >= 0 && arg0 < sessions.size()) ? sessions
				.get(arg0) : null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	public MuliteSessionAdapter(Context context, ArrayList sessions,HashMap bundles) {
		this.context = context;
		this.sessions = sessions;
		this.bundles = bundles;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public void updateSessions(ArrayList sessions, HashMap bundles){
		this.sessions = sessions;
	}
	/**
	 * 24-hour hours and minutes, e.g. 2:05 pm gives "14:05". A new formatter is created on each
	 * call.
	 */
	public String formatTime(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		return formatter.format(new Date(time));
	}	

}
