/*
 * Adapter for the live chat list. It keeps its own message list and renders three row kinds from
 * each message's type: received text (1), sent text (2) and prompts (3 to 5). Each add method
 * creates the list on first use, inserts into it and passes that same list to setDatas, so the
 * adapter always shows this list. getView inflates one layout per kind for new rows, caches the
 * child views in a holder stored as the view tag, and then binds the text. Received messages from
 * hostUin get the host icon and color. Sent messages show a spinner or an error icon according to
 * sendState.
 */
package com.tencent.gamejoy.ui.video.live;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;

import java.util.ArrayList;

/**
 * 中间聊天窗口适配器
 */
public class ChatMsgAdapter extends SafeAdapter<BaseChatMsg> {

	private Context context;
	private Drawable hostIcon;
	private ArrayList<BaseChatMsg> items;

	/**
	 * Uin whose received messages are drawn in host style; getView compares it with each sender's
	 * uin.
	 */
	private long hostUin;

	public ChatMsgAdapter(Context context) {
		this.context = context;
		hostIcon = context.getResources().getDrawable(R.drawable.gamejoy_ic_video_host);
		// Bounds are needed because setCompoundDrawables draws with the drawable's own bounds
		// rather than its intrinsic size.
		hostIcon.setBounds(0, 0, hostIcon.getMinimumWidth(), hostIcon.getMinimumHeight());
	}

	public void prependMsg(BaseChatMsg msg) {
		if (items == null) {
			items = new ArrayList<BaseChatMsg>();
		}
		// Index 0 places the message above all others, as for the welcome prompt shown before any
		// chat.
		items.add(0, msg);
		setDatas(items);
	}

	public void addMsgs(ArrayList<BaseChatMsg> msgList) {
		if (items == null) {
			items = new ArrayList<BaseChatMsg>();
		}
		items.addAll(msgList);
		setDatas(items);
	}

	public void appendMsg(BaseChatMsg msg) {
		if (items == null) {
			items = new ArrayList<BaseChatMsg>();
		}
		items.add(msg);
		setDatas(items);
	}

	public void setHostUin(long uin) {
		hostUin = uin;
	}

	@Override
	public int getItemViewType(int position) {
		// Maps message type to a view type index within the 3 declared by getViewTypeCount: 1
		// gives 0, 2 gives 1, and 3, 4 or 5 give 2. Any other type falls back to the base adapter.
		int itemType = getItem(position).type;
		if (itemType == 1) {
			return 0;
		} else if (itemType == 2) {
			return 1;
		} else if (itemType == 3 || itemType == 4 || itemType == 5) {
			return 2;
		}
		return super.getItemViewType(position);
	}

	/**
	 * 收到信息
	 */
	public class ViewHolderReceiveTextMsg {
		public TextView nickText;
		public CellTextView contentText;
	}

	/**
	 * 发送信息
	 */
	public class ViewHolderSendTextMsg {
		public TextView nickText;
		public CellTextView contentText;
		public FrameLayout sendStateLayout;
		public ProgressBar sendingBar;
		public ImageView errorIcon;
	}

	public class ViewHolderPromptMsg {
		public TextView promptText;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseChatMsg msg = getItem(position);
		int itemType = msg.type;
		// A row is inflated only when no recycled view is given. Recycling follows
		// getItemViewType, so for types 1 to 5 a recycled view's tag holds the holder class this
		// branch expects.
		if (convertView == null) {
			if (itemType == 1) {
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_live_receive_text_msg, null);
				ViewHolderReceiveTextMsg holder = new ViewHolderReceiveTextMsg();
				holder.nickText = (TextView) convertView.findViewById(R.id.tv_user_nick);
				holder.contentText = (CellTextView) convertView.findViewById(R.id.tv_receive_text_msg);
				convertView.setTag(holder);
			} else if (itemType == 2) {
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_live_send_text_msg, null);
				ViewHolderSendTextMsg holder = new ViewHolderSendTextMsg();
				holder.nickText = (TextView) convertView.findViewById(R.id.tv_sender_nick);
				holder.contentText = (CellTextView) convertView.findViewById(R.id.tv_receive_text_msg);
				holder.sendStateLayout = (FrameLayout) convertView.findViewById(R.id.layout_send_state);
				holder.sendingBar = (ProgressBar) convertView.findViewById(R.id.bar_sending);
				holder.errorIcon = (ImageView) convertView.findViewById(R.id.iv_send_error);
				convertView.setTag(holder);
			} else if (itemType == 3
					|| itemType == 4
					|| itemType == 5) {
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_live_middle_prompt, null);
				ViewHolderPromptMsg holder = new ViewHolderPromptMsg();
				holder.promptText = (TextView) convertView.findViewById(R.id.tv_middel_prompt);
				convertView.setTag(holder);
			}
		}
		if (convertView != null) {
			if (itemType == 1) {
				TextChatMsg m = (TextChatMsg) msg;
				ViewHolderReceiveTextMsg holder = (ViewHolderReceiveTextMsg) convertView.getTag();
				holder.contentText.setRichText(m.text, 0);
				// Host rows get a trailing space and the host icon after the nick. The else branch
				// clears the icon and color, so a recycled host row does not keep them.
				if (m.senderUin == hostUin) {
					holder.nickText.setText(m.senderNick + " ");
					holder.nickText.setCompoundDrawables(null, null, hostIcon, null);
					holder.nickText.setTextColor(context.getResources().getColor(R.color.live_chat_nick_name_host));
				} else {
					holder.nickText.setCompoundDrawables(null, null, null, null);
					holder.nickText.setTextColor(context.getResources().getColor(R.color.live_chat_nick_name));
					holder.nickText.setText(m.senderNick);
				}
			} else if (itemType == 2) {
				TextChatMsg m = (TextChatMsg) msg;
				ViewHolderSendTextMsg holder = (ViewHolderSendTextMsg) convertView.getTag();
				holder.nickText.setText(m.senderNick);
				holder.contentText.setRichText(m.text, 0);
				updateSendState(holder, m);
				holder.nickText.setText(m.senderNick);
			} else if (itemType == 3 || itemType == 4 || itemType == 5) {
				ViewHolderPromptMsg holder = (ViewHolderPromptMsg) convertView.getTag();
				holder.promptText.setText(msg.text);
			}
		}

		return convertView;
	}

	/**
	 * sendState 1 (sending) shows the spinner, 3 (error) shows the error icon, and 2 (sent) hides
	 * the whole state area. Other values leave the views as they were, which for a recycled row is
	 * its previous state.
	 */
	public void updateSendState(ViewHolderSendTextMsg holder, BaseChatMsg m) {
		switch (m.sendState) {
		case 2: // 发送成功
			holder.sendStateLayout.setVisibility(View.GONE);
			break;
		case 3: // 发送出错
			holder.sendStateLayout.setVisibility(View.VISIBLE);
			holder.errorIcon.setVisibility(View.VISIBLE);
			holder.sendingBar.setVisibility(View.INVISIBLE);
			break;
		case 1: // 发送中
			holder.sendStateLayout.setVisibility(View.VISIBLE);
			holder.errorIcon.setVisibility(View.INVISIBLE);
			holder.sendingBar.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
