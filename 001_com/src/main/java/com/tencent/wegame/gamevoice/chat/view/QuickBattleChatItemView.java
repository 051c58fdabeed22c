/*
 * Renders a quick-battle invite as a chat item with a nickname line, the tip text, and the game's
 * name and icon. bindWrapper sets up touch handling, and in landscape without an activity it
 * shifts the time label. bind fills the views from the message's QuickBattleExt. The static
 * openBattleLink, which the bubble variant also uses, opens the invite link either as an in-app
 * web page or through a system VIEW intent, then reports a statistic.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.textspan.LinkTouchMovementMethod;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.WebServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.entity.extra.QuickBattleExt;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.view.span.ChatSpanHelper;

public class QuickBattleChatItemView extends BaseChatItemView {
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.text)
    TextView mTips;
    @BindView(R.id.game)
    TextView mGame;
    @BindView(R.id.quick_battle_card)
    View mCardView;
    @BindView(R.id.nickname)
    TextView mNickname;
    ChatSpanHelper spanHelper;

    public QuickBattleChatItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_chat_quick_team;
    }

    @Override
    public void bindWrapper(ChatWrapper wrapper) {
        super.bindWrapper(wrapper);
        this.bindLongClick(this.mCardView);
        this.mNickname.setMovementMethod(new LinkTouchMovementMethod());
        this.mCardView.setOnClickListener(this);
        spanHelper = new ChatSpanHelper(context, wrapper);
        // Landscape handling applies only when the wrapper gives no activity and the resources
        // report landscape orientation; both must hold.
        boolean isLandScape = (ChatWrapper.getActivity(wrapper) == null) && (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (isLandScape) {
            // Each lookup can come up empty: no content view, no time view, or layout params
            // without margins. In any of these cases the margin change is skipped.
            View contentView = getContentView();
            TextView time = contentView != null ? (TextView) contentView.findViewById(R.id.time) : null;
            if (time != null) {
                ViewGroup.LayoutParams params = time.getLayoutParams();
                if (ViewGroup.MarginLayoutParams.class.isInstance(params)) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)params;
                    // The 5dp value is converted to pixels and cut to an int by the cast, then
                    // reapplied so the layout picks up the new margin.
                    marginParams.leftMargin = (int)DeviceUtils.dp2px(context, 5.0F);
                    time.setLayoutParams(marginParams);
                }
            }
        }
    }

    @Override
    public void bind(ChatItem item) {
        super.bind(item);
        // The nickname span comes from the helper made in bindWrapper, so bindWrapper must run
        // before bind.
        this.mNickname.setText(spanHelper.buildNameSpan(msg));
        QuickBattleExt ext = (QuickBattleExt) msg.dataExt;
        String senderName = msg.getSenderName();
        String str = context.getString(R.string.quick_invite_tips, senderName);
        SpannableString spanString = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.C5_GJ));
        // The tint spans from 0 to the name's length, which assumes the formatted tip starts with
        // the sender's name.
        spanString.setSpan(span, 0, senderName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTips.setText(spanString);
        if (ext != null) {
            mGame.setText(ext.game_name);
            WGImageLoader.displayImage(ext.game_icon, mIcon);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.quick_battle_card) {
            QuickBattleExt ext = (QuickBattleExt) msg.dataExt;
            openBattleLink(context, ext);
        }
    }

    /**
     * Does nothing when context or ext is null; otherwise it tries to open the link and then
     * reports the statistic, whether or not the open worked.
     */
    public static void openBattleLink(Context context, QuickBattleExt ext) {
        if (context != null && ext != null) {
            // http and https links go to the registered web-page service with a localized title;
            // if that service is not registered, nothing opens, but the statistic is still sent.
            if (URLUtil.isNetworkUrl(ext.link)) {
                WebServiceProtocol protocol = WGServiceManager.getService(WebServiceProtocol.class);
                if (protocol != null) {
                    protocol.openWebPage(context, context.getString(R.string.quick_battle_together), ext.link);
                }
            } else {
                // Other links become an ACTION_VIEW intent; any failure, such as no app handling
                // the URI or a null link, is caught and printed rather than thrown.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ext.link));
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                    if (!(context instanceof Activity)) {
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(i);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            StatisticUtils.report(600, 23448);
        }
    }

}
