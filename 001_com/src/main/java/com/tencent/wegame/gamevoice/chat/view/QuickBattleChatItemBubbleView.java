/*
 * Renders a chat bubble for a quick-battle invite: it shows the invite tip with the sender's name
 * tinted, plus the game's name and icon. Views are injected by the matching binding class.
 * bindWrapper wires long-press and click handlers onto the card. bind then fills the views from
 * the message's QuickBattleExt, and onClick passes opening the link to
 * QuickBattleChatItemView.openBattleLink.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.entity.extra.QuickBattleExt;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.view.span.ChatSpanHelper;

public class QuickBattleChatItemBubbleView extends BaseBubbleChatItemView {
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.text)
    TextView mTips;
    @BindView(R.id.game)
    TextView mGame;
    @BindView(R.id.quick_battle_card)
    View mCardView;
    ChatSpanHelper spanHelper2;

    public QuickBattleChatItemBubbleView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_chat_quick_team_bubble;
    }

    /**
     * Attaches the long-press handler and this view's click listener to the card, so a tap reaches
     * onClick below.
     */
    @Override
    public void bindWrapper(ChatWrapper wrapper) {
        super.bindWrapper(wrapper);
        this.bindLongClick(this.mCardView);
        this.mCardView.setOnClickListener(this);
        spanHelper2 = new ChatSpanHelper(context, wrapper);
    }

    /**
     * msg.dataExt must be a QuickBattleExt or null, or the cast throws; when it is null, the game
     * name and icon views are left as they were.
     */
    @Override
    public void bind(ChatItem item) {
        super.bind(item);
        QuickBattleExt ext = (QuickBattleExt) msg.dataExt;
        String senderName = msg.getSenderName();
        String str = context.getString(R.string.quick_invite_tips, senderName);
        SpannableString spanString = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.C5_GJ));
        // The color span covers characters 0 to the name's length, so it only lines up when the
        // formatted tip begins with the sender's name; for the name "Ann" it tints characters 0 to
        // 3. A null sender name throws here.
        spanString.setSpan(span, 0, senderName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTips.setText(spanString);
        if (ext != null) {
            mGame.setText(ext.game_name);
            WGImageLoader.displayImage(ext.game_icon, mIcon);
        }
    }

    /**
     * Only taps on the card open the link; the same static helper the non-bubble view uses is
     * called, so both views open links the same way.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.quick_battle_card) {
            QuickBattleExt ext = (QuickBattleExt) msg.dataExt;
            QuickBattleChatItemView.openBattleLink(context, ext);
        }
    }

}
