/*
 * Backs the live chat list with a single message list that insertMessage fills at the front and
 * appendMessage and addMessages fill at the end; each mutator hands that same list to setDatas.
 * getItemViewType maps each message's msgType to one of five row kinds. getView inflates the
 * matching layout once per new row, caches its widgets in a holder tag, then binds text, role
 * icons, colors, gift counts and send state. setSelfUin should run before rows are bound, since
 * getView compares sender uins against selfUin and hostUin to choose highlighting and the host
 * icon.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import android.annotation.SuppressLint;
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
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.mgcproto.videoprofiles.UserType;

import java.util.ArrayList;

public class ChatMsgAdapter extends SafeAdapter<BaseChatMsg> {

    private Context context;
    private static final String TAG = ChatMsgAdapter.class.getSimpleName();
    /**
     * Created lazily by whichever mutator runs first, so every mutator works on and re-submits
     * this one instance.
     */
    private ArrayList<BaseChatMsg> messages;
    /**
     * Stays 0 until setSelfUin finds the current user in the cache.
     */
    private long selfUin;
    private long hostUin;
    private Drawable hostIcon;
    private Drawable adminIcon;

    public ChatMsgAdapter(Context context) {
        super();
        this.context = context;

        // Bounds are set here because setCompoundDrawables draws with a drawable's existing
        // bounds; without them the role icons would have zero size.
        hostIcon = context.getResources().getDrawable(R.drawable.gamejoy_ic_video_host);
        hostIcon.setBounds(0, 0, hostIcon.getMinimumWidth(), hostIcon.getMinimumHeight());
        adminIcon = context.getResources().getDrawable(R.drawable.gamejoy_ic_video_admin);
        adminIcon.setBounds(0, 0, adminIcon.getMinimumWidth(), adminIcon.getMinimumHeight());
    }

    /**
     * 插入一条消息
     *
     * @param msg
     */
    public void insertMessage(BaseChatMsg msg) {
        if (messages == null)
            messages = new ArrayList<BaseChatMsg>();
        // Index 0 puts the newest message first, e.g. [A, B] plus C gives [C, A, B].
        messages.add(0, msg);
        setDatas(messages);
    }
    
    public void refreshData() {
        // Re-submits the current list unchanged, creating an empty one if none exists yet.
        if (messages == null)
            messages = new ArrayList<BaseChatMsg>();
        setDatas(messages);
    }

    /**
     * 增加一组消息
     *
     * @param msgs
     */
    public void addMessages(ArrayList<BaseChatMsg> msgs) {
        if (messages == null)
            messages = new ArrayList<BaseChatMsg>();
        // Appends in the order of msgs; a null msgs makes addAll throw NullPointerException.
        messages.addAll(msgs);
        setDatas(messages);
    }

    /**
     * 在末尾添加一条消息
     *
     * @param msg
     */
    public void appendMessage(BaseChatMsg msg) {
        if (messages == null)
            messages = new ArrayList<BaseChatMsg>();
        messages.add(msg);

        setDatas(messages);
    }

    /**
     * 设置主播uin，并获取当前用户的uin
     *
     * @param hostUin
     */
    public void setSelfUin(long hostUin) {
        // Despite the method name, the argument becomes hostUin; selfUin comes from the cached
        // profile of the logged-in uin, and on a cache miss it keeps its previous value.
        this.hostUin = hostUin;
        long uin = MainLogicCtrl.sybLoginManager.getCurrentUin();
        BusinessUserInfo user = MainLogicCtrl.userInfoService.getCachedUserInfo(uin);
        if (user != null){
            selfUin = user.getUin();
        }
    }

    /**
     * Android requires each getItemViewType result to lie in 0..getViewTypeCount()-1, so the five
     * constants below use 0 through 4.
     */
    private final int viewTypeCount = 5;
    private final int viewTypeReceiveText = 0;
    private final int viewTypeSendText = 1;
    private final int viewTypePrompt = 2;
    private final int viewTypeGiftReceive = 3;
    private final int viewTypeGiftSend = 4;

    @Override
    public int getItemViewType(int position) {
        BaseChatMsg msg = getDatas().get(position);
        // E.g. msgType 13 maps to viewTypePrompt (2), 11 or 12 map to viewTypeGiftReceive (3), and
        // any unlisted type falls through to the superclass.
        if (msg.msgType == 1) {
            return viewTypeReceiveText;
        } else if (msg.msgType == 2) {
            return viewTypeSendText;
        } else if (msg.msgType == 3
                || msg.msgType == 13
                || msg.msgType == 14) {
            return viewTypePrompt;
        } else if (msg.msgType == 12 || msg.msgType == 11) {
            return viewTypeGiftReceive;
        } else if (msg.msgType == 15) {
            return viewTypeGiftSend;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int viewType = getItemViewType(position);
        // ListView only recycles a view into a row of the same view type, so each holder class set
        // as the tag here matches the getTag casts in the binding code below.
        if (null == convertView) { // 当前没有可以重用的view了
            if (viewType == viewTypeReceiveText) { // 接受到的文字
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_live_receive_text_msg, null);
                ViewHolderReceiveTextMsg holder = new ViewHolderReceiveTextMsg();
                holder.receiveNick = (TextView) convertView.findViewById(R.id.tv_user_nick);
                holder.receiveContent = (CellTextView) convertView.findViewById(R.id.tv_receive_text_msg);
                holder.giftIcon = (AsyncImageViewWidthText) convertView.findViewById(R.id.gift_icon);
                convertView.setTag(holder);
            } else if (viewType == viewTypeSendText) {// 自己发送的消息
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_live_send_text_msg, null);
                ViewHolderSendTextMsg holder = new ViewHolderSendTextMsg();
                holder.sendNick = (TextView) convertView.findViewById(R.id.tv_sender_nick);
                holder.sendContent = (CellTextView) convertView.findViewById(R.id.tv_receive_text_msg);
                holder.layoutSend = (FrameLayout) convertView.findViewById(R.id.layout_send_state);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.bar_sending);
                holder.errorIcon = (ImageView) convertView.findViewById(R.id.iv_send_error);
                convertView.setTag(holder);
            } else if (viewType == viewTypePrompt) { //系统消息
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_live_middle_prompt, null);
                ViewHolderPromptMsg holder = new ViewHolderPromptMsg();
                holder.promptText = (TextView) convertView.findViewById(R.id.tv_middel_prompt);
                convertView.setTag(holder);
            }else if (viewType == viewTypeGiftSend) { //送出的礼物
                // Sent and received gifts share one layout and the text holder class, so the same
                // widgets are bound for both.
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_live_gift_msg, null);
                ViewHolderReceiveTextMsg holder = new ViewHolderReceiveTextMsg();
                holder.receiveNick = (TextView) convertView.findViewById(R.id.tv_user_nick);
                holder.receiveContent = (CellTextView) convertView.findViewById(R.id.tv_receive_text_msg);
                holder.giftIcon = (AsyncImageViewWidthText) convertView.findViewById(R.id.gift_icon);
                convertView.setTag(holder);
            }else if (viewType == viewTypeGiftReceive) { //收到的礼物
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_live_gift_msg, null);
                ViewHolderReceiveTextMsg holder = new ViewHolderReceiveTextMsg();
                holder.receiveNick = (TextView) convertView.findViewById(R.id.tv_user_nick);
                holder.receiveContent = (CellTextView) convertView.findViewById(R.id.tv_receive_text_msg);
                holder.giftIcon = (AsyncImageViewWidthText) convertView.findViewById(R.id.gift_icon);
                convertView.setTag(holder);
            }
        }

        BaseChatMsg msg = getItem(position);
        if (null != convertView) {
            if (viewType == viewTypeReceiveText) { // 接受到的文字
                // Rows of this type must hold TextChatMsg instances, or the cast throws
                // ClassCastException.
                TextChatMsg m = (TextChatMsg) msg;
                ViewHolderReceiveTextMsg holder = (ViewHolderReceiveTextMsg) convertView.getTag();
                holder.receiveContent.setRichText(m.content, 0);
                // Room owners and level-1 managers get a trailing space and a right-hand icon.
                // Other senders have their drawables cleared, because a recycled row may still
                // carry an icon.
                if (m.userType == UserType.USER_TYPE_ROOM_OWNER.getValue()) {
                    holder.receiveNick.setText(m.senderNick + " ");
                    holder.receiveNick.setCompoundDrawables(null, null, hostIcon, null);
                    holder.receiveNick.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.live_chat_gift_padding));
                } else if (m.userType == UserType.USER_TYPE_LEVEL1_MANAGER.getValue()) {
                    holder.receiveNick.setText(m.senderNick + " ");
                    holder.receiveNick.setCompoundDrawables(null, null, adminIcon, null);
                    holder.receiveNick.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.live_chat_gift_padding));
                } else {
                    holder.receiveNick.setCompoundDrawables(null, null, null, null);
                    holder.receiveNick.setText(m.senderNick);
                }

                // Both colors are set in each branch so a recycled row never keeps the previous
                // sender's highlight. The gift icon is hidden in either case, since text rows
                // reuse the gift-capable holder.
                if (m.senderUin == selfUin) {
                    holder.receiveContent.setTextColor(0xFFFB8931);
                    holder.receiveNick.setTextColor(0xFFFB8931);
                    holder.giftIcon.setVisibility(View.GONE);
                } else {
                    holder.receiveContent.setTextColor(0xFF333333);
                    holder.receiveNick.setTextColor(0xFFB2B2B2);
                    holder.giftIcon.setVisibility(View.GONE);
                }

            } else if (viewType == viewTypeSendText) { // 自己发送的文字
                TextChatMsg m = (TextChatMsg) msg;
                ViewHolderSendTextMsg holder = (ViewHolderSendTextMsg) convertView.getTag();
                holder.sendNick.setText(m.senderNick);
                holder.sendContent.setRichText(m.content, 0);
                // Shows the spinner, error icon or nothing according to sendState.
                updateSendState(holder, m);
                holder.sendNick.setText(m.senderNick);
                // Only the host uin gets the host icon, and other senders are cleared for the same
                // recycling reason as above.
                if (m.senderUin == hostUin) {
                    holder.sendNick.setCompoundDrawables(null, null, hostIcon, null);
                    holder.sendNick.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.live_chat_gift_padding));
                } else {
                    holder.sendNick.setCompoundDrawables(null, null, null, null);
                }
            } else if (viewType == viewTypePrompt) { // 系统提示
                ViewHolderPromptMsg holder = (ViewHolderPromptMsg) convertView.getTag();
                // Types 13 and 14 get the bg_live_mgr_item background and type 3 gets the prompt
                // background; the background is reset on every bind because prompt rows are
                // recycled among all three types.
                if (msg.msgType != 13 && msg.msgType != 14) {
                    holder.promptText.setBackgroundResource(R.drawable.gamejoy_bg_live_chat_prompt_bg);
                } else {
                    holder.promptText.setBackgroundResource(R.drawable.bg_live_mgr_item);
                }
                holder.promptText.setText(msg.content);

            }else if (viewType == viewTypeGiftSend) { // 送出的礼物
                ViewHolderReceiveTextMsg holder = (ViewHolderReceiveTextMsg) convertView.getTag();
                GiftChatMsg giftchat = (GiftChatMsg) msg;
                // The count is drawn over the gift image, e.g. giftNum 3 with isSendGift true
                // gives "3朵", and false gives "3个".
                holder.giftIcon.setVisibility(View.VISIBLE);

                if(giftchat.isSendGift){
                    holder.giftIcon.setText(giftchat.giftNum + "朵");
                }else{
                    holder.giftIcon.setText(giftchat.giftNum + "个");
                }
                // Role icons are cleared because this holder's nick view may come from a row that
                // showed one.
                holder.receiveNick.setCompoundDrawables(null, null, null, null);
                holder.receiveNick.setText(giftchat.senderNick);

                holder.receiveContent.setText("送");
                // Sent-gift rows force the same fixed color on nick and content. Received-gift
                // rows below set only the count color and keep the layout's colors, which holds
                // because gift-receive views are reused only by gift-receive rows.
                holder.receiveContent.setTextColor(0xFFFB8931);
                holder.receiveNick.setTextColor(0xFFFB8931);
                holder.giftIcon.setAsyncImageUrl(giftchat.giftImageUrl);

            } else if (viewType == viewTypeGiftReceive) { // 收到的礼物
                ViewHolderReceiveTextMsg holder = (ViewHolderReceiveTextMsg) convertView.getTag();
                GiftChatMsg giftchat = (GiftChatMsg) msg;
                holder.giftIcon.setVisibility(View.VISIBLE);
                holder.giftIcon.setTextColor(0xFF333333);
                if(giftchat.isSendGift){
                    holder.giftIcon.setText(giftchat.giftNum + "朵");
                }else{
                    holder.giftIcon.setText(giftchat.giftNum + "个");
                }
                holder.receiveNick.setCompoundDrawables(null, null, null, null);
                holder.receiveNick.setText(giftchat.senderNick);

                holder.receiveContent.setText("送");
                holder.giftIcon.setAsyncImageUrl(giftchat.giftImageUrl);

            }

        }

        return convertView;
    }

    public class ViewHolderReceiveTextMsg{
		/*接受者昵称*/
        public TextView receiveNick;
		/*接受文字内容*/
        public CellTextView receiveContent;

        public AsyncImageViewWidthText giftIcon;
    }

    public class ViewHolderSendTextMsg{
		/*自己昵称*/
        public TextView sendNick;
		/*发送文字内容*/
        public CellTextView sendContent;
		/*发送中状态布局*/
        public FrameLayout layoutSend;
		/*发送中*/
        public ProgressBar progressBar;
		/*发送失败*/
        public ImageView errorIcon;
    }

    public class ViewHolderPromptMsg{
		/*系统消息*/
        public TextView promptText;
    }

    /**
     * State 1 shows the spinner and hides the error icon, and state 3 does the reverse; both
     * children are set because a recycled row may be in either state. State 2 hides the whole
     * frame, and any other value leaves the views unchanged.
     */
    public void updateSendState(ViewHolderSendTextMsg holder, BaseChatMsg chat) {
        switch (chat.sendState) {
            case 1:
                holder.layoutSend.setVisibility(View.VISIBLE);
                holder.errorIcon.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.layoutSend.setVisibility(View.GONE);
                break;
            case 3:
                holder.layoutSend.setVisibility(View.VISIBLE);
                holder.errorIcon.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
