/*
 * Turns chat messages into list rows for ChatMessagePagingListView. Each ChatMessage becomes a
 * ChatMessageItem tagged with one of five view types, and a time-separator item goes in before a
 * message when it is more than five minutes after the previous one. Older pages arrive through
 * prependMessages, newer ones through appendMessages, and the user's outgoing message through
 * addSendingMessage, which returns its row so the caller can later change its sending and
 * sendError flags. A separate messages list keeps every ChatMessage already shown so that repeats
 * are dropped. getView picks a binder by view type and reuses recycled rows through ViewHolder,
 * while head and error-icon clicks go to small listeners that hold the bound item.
 */
package com.tencent.gamemgc.chat;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.chat.model.db.ChatMessage;
import com.tencent.gamemgc.common.InterfaceLayforGameJoy;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.common.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

class ChatMessageAdapter extends ChatMessagePagingListView.PagingAdapter<ChatMessageAdapter.ChatMessageItem> {
    static final String TAG = ChatMessageAdapter.class.getSimpleName();
    Context context;
    /**
     * Holds every message that already has a row and is used only for contains checks, so
     * duplicates are judged by ChatMessage.equals; prepending reverses each batch here, so its
     * order does not match the row order.
     */
    private List<ChatMessage> messages = new ArrayList<ChatMessage>();
    /**
     * Compared without regard to case with each text message's sender id to choose the own or
     * other layout; if it is still null when messages arrive, equalsIgnoreCase returns false and
     * every text message is shown as someone else's.
     */
    private String selfSybId;

    /**
     * Set through setOnClickResendListener and read by ResendClickListener only when a click
     * happens, so it may be null or replaced after rows are bound.
     */
    OnClickResendListener resendListener;

    public ChatMessageAdapter(Context context) {
        this.context = context;
    }

    public void setSelfSybId(String selfSybId) {
        this.selfSybId = selfSybId;
    }

    @Override
    public int getCount() {
        // Counts rows, time separators included, not messages; items is the list inherited from
        // PagingAdapter.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public int getItemViewType(int position) {
        // ListView only hands back a convertView that was created for the same view type, which
        // lets each binder cast getTag() to its ViewHolder without checking.
        return items.get(position).viewType;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay above the largest viewType this class assigns (0 to 4), because ListView
        // expects types in the range 0 to count minus 1.
        return 5;
    }

    public ChatMessageItem getItemAt(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id changes whenever rows are prepended; hasStableIds is
        // not overridden and stays false.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View view = null;
        // view types: 0 time, 1 own text, 2 other's text, 3 system, 4 unsupported
        switch (type) {
            case 0: {
                view = getTimeView(position, convertView, parent);
                break;
            }
            case 1: {
                view = getMyTextView(position, convertView, parent);
                break;
            }
            case 2: {
                view = getOtherTextView(position, convertView, parent);
                break;
            }
            case 3: {
                view = getSystemMessageView(position, convertView, parent);
                break;
            }
            case 4: {
                view = getUnsupportedView(position, convertView, parent);
                break;
            }
            default:
                break;
        }
        return view;
    }

    private View getTimeView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = View.inflate(context, R.layout.mgc_list_item_chat_time, null);
            holder = new ViewHolder();
            holder.textView = (TextView) view.findViewById(R.id.text);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        ChatMessageItem item = getItemAt(position);
        if (item != null) {
            // The label is worked out from item.time on every bind, so it is computed again each
            // time the row is redrawn.
            holder.textView.setText(TimeUtils.formatRelativeTime(item.time));
        }
        return view;
    }

    private View getOtherTextView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = View.inflate(context, R.layout.mgc_list_item_chat_other_txt_msg, null);
            holder = new ViewHolder();
            holder.headImage = (MGCImageView) view.findViewById(R.id.iv_head);
            // The default image, the fail image and the 18dp rounded-corner processor are set once
            // per inflated view, not on every bind.
            holder.headImage.setAsyncDefaultImage(R.drawable.mgc_ic_default_head_img);
            holder.headImage.setAsyncFailImage(R.drawable.mgc_ic_default_head_img);
            holder.headImage.setImageProcessor(new RoundCornerProcessor(DeviceUtils.dipToPx(context, 18.0F)));
            holder.nameText = (TextView) view.findViewById(R.id.tv_name);
            holder.contentText = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        ChatMessageItem item = getItemAt(position);
        if (item != null) {
            ChatMessage message = item.message;
            if (message != null) {
                holder.headImage.setAsyncImageUrl(message.getSenderSybLogUrl());
                // A new listener on every bind holds the current item; otherwise a recycled row
                // would open the profile of the sender it showed before.
                holder.headImage.setOnClickListener(new OtherHeadClickListener(this,item));
                holder.nameText.setText(message.getSenderGameNick());
                String content = message.getMessageBody();
                SpannableStringBuilder cs = MGCFaceUtil.toFaceSpannable(context, content);
                holder.contentText.setText(cs);
            }
        }
        return view;
    }

    private View getMyTextView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = View.inflate(context, R.layout.mgc_list_item_chat_me_txt_msg, null);
            holder = new ViewHolder();
            holder.headImage = (MGCImageView) view.findViewById(R.id.iv_head);
            holder.headImage.setAsyncDefaultImage(R.drawable.mgc_ic_default_head_img);
            holder.headImage.setAsyncFailImage(R.drawable.mgc_ic_default_head_img);
            holder.headImage.setImageProcessor(new RoundCornerProcessor(DeviceUtils.dipToPx(context, 18.0F)));
            holder.nameText = (TextView) view.findViewById(R.id.tv_name);
            holder.contentText = (TextView) view.findViewById(R.id.tv_content);
            holder.resendLayout = (ViewGroup) view.findViewById(R.id.fl_resent);
            holder.sentErrorIcon = (ImageView) view.findViewById(R.id.iv_sent_error);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        ChatMessageItem item = getItemAt(position);
        if (item != null) {
            ChatMessage message = item.message;
            if (message != null) {
                holder.headImage.setAsyncImageUrl(message.getSenderSybLogUrl());
                holder.headImage.setOnClickListener(new MyHeadClickListener(this,item));
                holder.nameText.setText(message.getSenderGameNick());
                String content = message.getMessageBody();
                SpannableStringBuilder cs = MGCFaceUtil.toFaceSpannable(context, content);
                holder.contentText.setText(cs);

                // All three send-state views are reset to GONE first, because a recycled row may
                // still show the spinner or error icon of the message it held before.
                holder.resendLayout.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.sentErrorIcon.setVisibility(View.GONE);
                Log.d(TAG, "isSending:" + item.sending + ", isSendError:" + item.sendError);
                // sending wins: an item flagged both sending and sendError shows only the spinner,
                // and an item with neither flag keeps the whole resend area hidden.
                if (item.sending) {
                    holder.resendLayout.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.sentErrorIcon.setVisibility(View.GONE);
                } else if (item.sendError) {
                    holder.resendLayout.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.sentErrorIcon.setVisibility(View.VISIBLE);
                    // The click listener is attached only in the error state, and
                    // ResendClickListener passes this exact item to resendListener.
                    holder.sentErrorIcon.setOnClickListener(new ResendClickListener(this,item));
                }
            }
        }
        return view;
    }

    private View getSystemMessageView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            // System messages reuse the time-separator layout but show the message body as it is
            // instead of a formatted time; their own view type 3 is what routes them to this
            // binder.
            view = View.inflate(context, R.layout.mgc_list_item_chat_time, null);
            holder = new ViewHolder();
            holder.textView = (TextView) view.findViewById(R.id.text);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        ChatMessageItem item = getItemAt(position);
        if (item != null && item.message != null) {
            holder.textView.setText(item.message.getMessageBody());
        }
        return view;
    }

    private View getUnsupportedView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = View.inflate(context, R.layout.mgc_list_item_chat_time, null);
            holder = new ViewHolder();
            holder.textView = (TextView) view.findViewById(R.id.text);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Shows a fixed notice for any message type other than 0 or 1 and reads nothing from the
        // item.
        holder.textView.setText("不支持的消息类型");
        return view;
    }

    /**
     * Separator rows carry only a time and a null message, which is why every gap check tests
     * viewType != 0 before it reads message.getSendTime().
     */
    private ChatMessageItem createTimeItem(long time) {
        ChatMessageItem item = new ChatMessageItem();
        item.viewType = 0;
        item.time = time;
        return item;
    }

    /**
     * Maps message type to view type: text (0) becomes 1 when the sender id matches selfSybId
     * ignoring case, otherwise 2; system (1) becomes 3; anything else becomes 4. getSenderSybId()
     * is dereferenced for text messages, so it must be non-null there.
     */
    private ChatMessageItem createItem(ChatMessage message) {
        ChatMessageItem item = new ChatMessageItem();
        item.message = message;
        // message types: 0 text, 1 system
        switch (message.getMessageType()) {
            case 0:
                if (message.getSenderSybId().equalsIgnoreCase(selfSybId)) {
                    item.viewType = 1;
                } else {
                    item.viewType = 2;
                }
                break;
            case 1:
                item.viewType = 3;
                break;
            default:
                item.viewType = 4;
        }
        return item;
    }

    /**
     * Builds rows for an older page in the order given and inserts them above the existing rows
     * with one prependItems call. Returns how many rows were added, separators included, or 0 for
     * a null or empty list. Messages already present are skipped, and gaps are measured as the
     * current time minus the previous one, so the list is expected in ascending send time.
     */
    public int prependMessages(List<ChatMessage> messages) {
        if (messages == null || messages.size() == 0) {
            return 0;
        }
        List<ChatMessageItem> items = new ArrayList<ChatMessageItem>();
        ChatMessageItem item = null;
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage m = messages.get(i);
            if (!this.messages.contains(m)) {
                this.messages.add(0, m);

                // A separator always opens the batch; after that, one is added when the message is
                // more than 300000 (five minutes in milliseconds) after the previous message in
                // the batch. Example: times 0, 200000 and 600000 give separator, msg, msg,
                // separator, msg, because only the 400000 gap passes.
                if ((item == null) // first item
                        || (item != null && item.viewType != 0 &&
                        m.getSendTime() - item.message.getSendTime() > 5 * 60 * 1000)) {
                    items.add(createTimeItem(m.getSendTime()));
                }

                item = createItem(m);
                items.add(item);
            }
        }

        // time item for the former first item, placed after the prepended items
        if (getCount() > 0) {
            // Nothing has been inserted yet, so position 0 is still the former first row; if that
            // row is already a separator, no extra separator is added.
            ChatMessageItem tail = getItemAt(0);
            // The viewType != 0 test comes before tail.message is read, because separators have no
            // message. If every message was a duplicate, item is null, nothing is added here, and
            // prependItems still runs with an empty list.
            if (item != null && tail != null && tail.viewType != 0 && tail.message.getSendTime() - item.message.getSendTime() > 5 * 60 * 1000) {
                items.add(createTimeItem(tail.message.getSendTime()));
            }
        }
        prependItems(items);
        return items.size();
    }

    /**
     * Adds a newer page after the existing rows using the same separator rule as prependMessages,
     * but the comparison starts from the current last row. So the first new message gets a
     * separator only when the list is empty or its gap from the last message row exceeds five
     * minutes. Returns the rows added, separators included.
     */
    public int appendMessages(List<ChatMessage> messages) {
        if (messages == null || messages.size() == 0) {
            return 0;
        }
        int count = getCount();
        ChatMessageItem lastItem = null;
        if (count > 0) {
            // If the last row is a separator, the viewType != 0 test skips the gap check, so a
            // second separator is not stacked on it.
            lastItem = getItemAt(count - 1);
        }

        List<ChatMessageItem> items = new ArrayList<ChatMessageItem>();
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage m = messages.get(i);
            if (!this.messages.contains(m)) {
                this.messages.add(m);
                if ((lastItem == null) // first item
                        || (lastItem != null && lastItem.viewType != 0 &&
                        m.getSendTime() - lastItem.message.getSendTime() > 5 * 60 * 1000)) {
                    items.add(createTimeItem(m.getSendTime()));
                }

                lastItem = createItem(m);
                items.add(lastItem);
            }
        }
        appendItems(items);
        return items.size();
    }

    /**
     * Adds the user's outgoing message as an own-text row (type 1, whatever selfSybId holds)
     * flagged sending and local, with a separator before it under the same five-minute rule.
     * Returns that row so the caller can later clear sending or set sendError; returns null and
     * adds nothing if an equal message is already present. Each addItem call notifies the list, so
     * up to two notifications fire.
     */
    public ChatMessageItem addSendingMessage(ChatMessage message) {
        if (messages.contains(message)) {
            return null;
        }
        messages.add(message);
        ChatMessageItem item = null;
        int count = getCount();
        if (count > 0) {
            item = getItemAt(count - 1);
        }
        if (item == null // first item
                || (item != null && item.viewType != 0 &&
                message.getSendTime() - item.message.getSendTime() > 5 * 60 * 1000)) {
            addItem(createTimeItem(message.getSendTime()));
        }

        item = new ChatMessageItem();
        item.message = message;
        item.viewType = 1;
        item.sending = true;
        item.local = true;
        addItem(item);
        return item;
    }

    public void setOnClickResendListener(OnClickResendListener listener) {
        this.resendListener = listener;
    }

    public interface OnClickResendListener {
        void onResend(ChatMessageItem item);
    }

    /**
     * One holder per inflated row; each binder fills only the fields its layout has, so time,
     * system and unsupported rows use textView alone.
     */
    private static class ViewHolder {
        MGCImageView headImage;
        TextView nameText;
        TextView contentText;
        TextView textView;
        ViewGroup resendLayout;
        ImageView sentErrorIcon;
        ProgressBar progressBar;
    }

    /**
     * One row: either a separator (viewType 0, time set, message null) or a message row; sending
     * and sendError are read only by the own-text binder.
     */
    public static final class ChatMessageItem {
        public boolean local; // 是否是本地生成的item
        public int viewType;
        public ChatMessage message;
        public long time;
        public boolean sending;
        public boolean sendError;
    }

    /**
     * Opens the sender's personal center.
     */
    private static class OtherHeadClickListener implements View.OnClickListener {
        private final ChatMessageAdapter adapter;
        private final ChatMessageItem item;

        OtherHeadClickListener(ChatMessageAdapter adapter, ChatMessageItem item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // item.message is read when the click happens; this listener is only attached to rows
            // whose message was non-null at bind time.
            InterfaceLayforGameJoy.openPersonCenter(adapter.context, item.message.getSenderSybId());
        }
    }

    /**
     * Opens the user's own personal center.
     */
    private static class MyHeadClickListener implements View.OnClickListener {
        private final ChatMessageAdapter adapter;
        private final ChatMessageItem item;

        MyHeadClickListener(ChatMessageAdapter adapter, ChatMessageItem item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            InterfaceLayforGameJoy.openPersonCenter(adapter.context, item.message.getSenderSybId());
        }
    }

    /**
     * Hands a failed message to the resend listener.
     */
    private static class ResendClickListener implements View.OnClickListener {
        private final ChatMessageAdapter adapter;
        private final ChatMessageItem item;

        ResendClickListener(ChatMessageAdapter adapter, ChatMessageItem item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored while no resend listener is set.
            if (adapter.resendListener != null) {
                adapter.resendListener.onResend(item);
            }
        }
    }
}
