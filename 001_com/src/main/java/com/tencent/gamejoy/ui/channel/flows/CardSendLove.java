/*
 * Renders a channel feed card whose extra data is a LoveInfo, with a nested holder that looks up
 * the account, game-data and send-love views once and refills them on every setData. initView must
 * run before setData or onClick, since both read the holder it creates. initView also makes this
 * card the send-love text's click listener. Tapping that text copies the account to the system
 * clipboard and opens a two-button dialog. The dialog's message depends on whether this LoveInfo's
 * account was copied before, and its confirm label depends on accountType.
 */
package com.tencent.gamejoy.ui.channel.flows;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.channel.feeds.detail.LoveInfo;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

public class CardSendLove extends BaseChannelTopicCard {

	/**
	 * Created in initView and null until then, so setData and onClick rely on initView having run
	 * first.
	 */
	private SendLoveViewHolder viewHolder;
	
	public CardSendLove(Context context, ChannelFeedsAdapter.OnViewClickLister clickListener) {
		super(context, clickListener);
	}

	@Override
	protected void initView() {
		super.initView();
        // Taps on the send-love text come back to onClick below, which matches the view by
        // identity.
        viewHolder = new SendLoveViewHolder(view);
        viewHolder.sendLoveText.setOnClickListener(this);
	}
	
	@Override
	public void setData(Object data) {
		super.setData(data);
		
		// Precondition: on this card any non-null extraInfo is a LoveInfo, because the cast below
		// has no type check.
		if (feed.extraInfo != null) {
			LoveInfo loveInfo = (LoveInfo) feed.extraInfo;
			// feed.isClicked makes bind pick the clicked icons and button colors instead of the
			// normal ones.
			viewHolder.bind(context, loveInfo, feed.isClicked);
			
			String tip = "已有" + loveInfo.loveCount + "人送心";
			SpannableString text = new SpannableString(tip);
			ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.CT0));
            // The count starts after the two leading characters, so for loveCount 15 the span
            // covers indexes 2 to 4, exactly the digits.
            text.setSpan(span, 2, 2 + String.valueOf(loveInfo.loveCount).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		// super.onClick runs first for every view, and this branch only reacts to the send-love
		// text on a feed that really carries LoveInfo.
		if (v == viewHolder.sendLoveText && feed.extraInfo instanceof LoveInfo) {
			LoveInfo loveInfo = (LoveInfo) feed.extraInfo;
			String account = loveInfo.account;
			// An empty or null account copies nothing and opens no dialog.
			if (!TextUtils.isEmpty(account)) {
			    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	            // The clip has a null label and holds the account as plain text.
	            ClipData clip = ClipData.newPlainText(null, account);
	            clipboard.setPrimaryClip(clip);
	            
	            AlertDialogCustom.Configuration configuration = new AlertDialogCustom.Configuration();
	            // The first tap on a LoveInfo shows message _1 and later taps show _2, because the
	            // flag is set on the data object itself and so survives rebinding the card to the
	            // same feed.
	            int tipStringId = loveInfo.accountCopied ? 
	                              R.string.channel_feeds_send_love_account_copied_2 : 
	                              R.string.channel_feeds_send_love_account_copied_1;
                loveInfo.accountCopied = true;
                configuration.message = context.getString(tipStringId, loveInfo.getLoveTypeName());
                // accountType 2 labels the confirm button with the QQ add-friend string, and any
                // other value uses the WeChat one.
                configuration.okButtonResIds[0] = (loveInfo.accountType == 2) ? R.string.channel_feeds_send_love_add_friend_qq : R.string.channel_feeds_send_love_add_friend_wx;
                configuration.cancelButtonResIds[0] = R.string.channel_feeds_send_love_cancel;
                
                AlertDialogCustom dialog = new AlertDialogCustom(context, R.style.dialog, configuration);
                // The add-friend listener gets the card, the dialog and loveInfo, and the cancel
                // listener gets only the card and the dialog.
                dialog.showDoubleButton(new SendLoveAddFriendListener(this, dialog, loveInfo), new SendLoveCancelListener(this, dialog));
                dialog.show();
			}
		}
	}

	@Override
	protected int getContentLayoutId() {
		// Layout the base card inflates for this card's content area.
		return R.layout.item_channel_feeds_send_love___main_content;
	}

	public static class SendLoveViewHolder {
	    public ViewGroup accountLayout;
	    public TextView accountTypeView;
	    public TextView accountValueView;
	    
	    public ViewGroup gameDataLayout;
	    public TextView gameDataView;
	    
	    public ViewGroup sendLoveLayout;
	    public View sendLoveBtnView0;
	    public View sendLoveBtnView1;
	    public ImageView sendLoveIcon;
	    public TextView sendLoveText;
	    
	    /**
	     * Each view is looked up once from root, and a missing id leaves its field null.
	     */
	    public SendLoveViewHolder(View root) {
	        accountTypeView = (TextView) root.findViewById(R.id.account_type);
	        accountValueView = (TextView) root.findViewById(R.id.account_value);
	        
	        gameDataView = (TextView) root.findViewById(R.id.game_data);
	        
	        sendLoveLayout = (ViewGroup) root.findViewById(R.id.send_love_layout);
	        sendLoveText = (TextView) root.findViewById(R.id.send_love_text);
	        sendLoveIcon = (ImageView) root.findViewById(R.id.send_love_icon);
	        sendLoveBtnView0 = root.findViewById(R.id.send_love_btn_0);
	        sendLoveBtnView1 = root.findViewById(R.id.send_love_btn_1);
	        
	        accountLayout = (ViewGroup) root.findViewById(R.id.account_layout);
	        gameDataLayout = (ViewGroup) root.findViewById(R.id.gamedata_layout);
	    }
	    
	    public void bind(Context context, LoveInfo loveInfo, boolean isClicked) {
	        accountTypeView.setText(loveInfo.getAccountTypeName(context));
	        accountValueView.setText(loveInfo.account);
	        
	        String gameData = loveInfo.getGameDataText();
	        gameDataView.setText(gameData);
	        // The game-data row is hidden when the text is null or empty, so no blank row is
	        // shown.
	        gameDataLayout.setVisibility(TextUtils.isEmpty(gameData) ? View.GONE : View.VISIBLE);
	        
	        // Love types 0, 1 and 2 choose the label and icon, and any other value leaves whatever
	        // text and icon the view already had.
	        switch (loveInfo.getLoveType()) {
	            case 0 :
	                sendLoveText.setText(R.string.channel_feeds_send_love_type_heart);
	                sendLoveIcon.setImageResource(isClicked ? R.drawable.channel_feeds_sendlove_heart_clicked : R.drawable.channel_feeds_sendlove_heart);
	                break;
	                
	            case 1 :
	                sendLoveText.setText(R.string.channel_feeds_send_love_type_power);
	                sendLoveIcon.setImageResource(isClicked ? R.drawable.channel_feeds_sendlove_power_clicked : R.drawable.channel_feeds_sendlove_power);
	                break;
	                
	            case 2 :
	                sendLoveText.setText(R.string.channel_feeds_send_love_type_beans);
	                sendLoveIcon.setImageResource(isClicked ? R.drawable.channel_feeds_sendlove_beans_clicked : R.drawable.channel_feeds_sendlove_beans);
	                break;
	        }
	        
	        // Both button parts switch between the clicked and normal look, and the second part
	        // falls back to color CT0 when not clicked.
	        sendLoveBtnView0.setBackgroundResource(isClicked ? 
                                                   R.drawable.channel_feeds_send_love_button_bg_clicked : 
                                                   R.drawable.channel_feeds_send_love_button_bg);
            sendLoveBtnView1.setBackgroundColor(isClicked ? 
                    context.getResources().getColor(R.color.channel_feeds_send_love_btn_clicked) : 
                    context.getResources().getColor(R.color.CT0));
	    }
	}
}
