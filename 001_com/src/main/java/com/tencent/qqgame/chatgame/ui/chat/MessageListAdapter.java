package com.tencent.qqgame.chatgame.ui.chat;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The rows of the message tab: one chat each, with its name, its last message, its time and its
 * count of unread messages.
 */
class MessageListAdapter extends BaseAdapter {

	final List messages = new ArrayList();
	final MessageListHandler handler = new MessageListHandler(this, Looper.getMainLooper());
	private final Context context;
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");

	MessageListAdapter(Context context) {
		this.context = context;
	}

	/** The chats to show (ChatInfo); the caller tells the list of the change. */
	void setItems(List items) {
		messages.clear();
		if (items != null) {
			messages.addAll(items);
		}
	}

	/** Replaces the chats from any thread; the list is told on the main thread. */
	void setItemsAsync(List items) {
		handler.post(new MessageListUpdateTask(this, items));
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.chatplug_message_list_item, null);
			holder = new Holder();
			holder.name = (TextView) convertView.findViewById(R.id.message_item_name);
			holder.content = (TextView) convertView.findViewById(R.id.message_item_content);
			holder.time = (TextView) convertView.findViewById(R.id.message_item_time);
			holder.count = (TextView) convertView.findViewById(R.id.message_item_count);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		ChatInfo info = (ChatInfo) messages.get(position);
		holder.chatInfo = info;
		holder.name.setText(info.dialogName);
		holder.content.setText(info.lastMessageNotify);
		holder.time.setText(info.time > 0 ? timeFormat.format(new Date(info.time)) : "");
		holder.count.setText(info.countOfNewMessage > 0 ? String.valueOf(info.countOfNewMessage) : "");
		return convertView;
	}

	static class Holder {
		ChatInfo chatInfo;
		TextView name;
		TextView content;
		TextView time;
		TextView count;
	}
}
