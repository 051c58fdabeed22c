/*
 * Shows praise events as scrolling danmu on the chat float view. The constructor adds a DanmuView
 * to float_view, placed so that its band ends at the bottom of the header frame, and gives it to a
 * DanmuMgr; after that, callers push items with addDanmu and empty the view with clear. The view
 * gets each item's text from danmuParser, which delegates to the static buildPraiseText: sender
 * name span, praise verb, receiver name or "you", and a praise icon span. buildPraiseText reads no
 * instance state, because the helper, ids, colour and size all arrive as arguments.
 */
package com.tencent.wegame.gamevoice.chat.floatview.danmu;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.danmu.DanmuConfig;
import com.tencent.wegame.danmu.DanmuItem;
import com.tencent.wegame.danmu.tools.ContentParser;
import com.tencent.wegame.danmu.tools.DanmuMgr;
import com.tencent.wegame.danmu.view.DanmuView;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseExt;
import com.tencent.wegame.gamevoice.chat.floatview.ChatFloatView;
import com.tencent.wegame.gamevoice.chat.span.ChatSpanHelper;
import com.tencent.wegame.gamevoice.chat.span.NameClickSpan;

public class PraiseDanmuManager {

    /**
     * spanHelper, selfUserId, nameColor and textSize are read each time an item is parsed, not
     * when this initialiser runs; they are assigned later in the constructor, so parsing works
     * only after construction has finished.
     */
    private ContentParser<PraiseExt> danmuParser = new ContentParser<PraiseExt>() {
        @Override
        public CharSequence parse(PraiseExt data) {
            // Passes -1 as the colour for the verb span, and the danmu text size as the size of
            // the praise span.
            return buildPraiseText(data, spanHelper, selfUserId, nameColor, -1, textSize);
        }
    };

    private DanmuMgr danmuMgr;
    private DanmuView danmuView;
    private ChatSpanHelper spanHelper;
    private String selfUserId;
    private int nameColor;
    private int textSize;

    public PraiseDanmuManager(Context context, View rootView) {
        ChatFloatView floatView = (ChatFloatView) rootView.findViewById(R.id.float_view);
        View headerFrame = rootView.findViewById(R.id.header_frame);
        danmuView = new DanmuView(context);
        // The danmu band is 86dp tall, converted to pixels for the layout params.
        int danmuHeight = (int) DeviceUtils.dp2px(context, 86);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, danmuHeight);
        // measure(0, 0) uses UNSPECIFIED specs, giving the header's natural height even before
        // layout. The top margin then puts the band's bottom edge on the header's bottom edge. For
        // example, a 120px header and a 258px band give topMargin -138.
        headerFrame.measure(0, 0);
        params.topMargin = headerFrame.getMeasuredHeight() - danmuHeight;
        floatView.addView(danmuView, params);
        TLog.d("PraiseDanmuManager", "danmu container top margin " + params.topMargin);
        Resources res = context.getResources();
        // The pixel size is kept in a field because danmuParser also passes it to buildPraiseText
        // for the praise span.
        textSize = res.getDimensionPixelSize(R.dimen.T7);
        // The config registers danmuParser as the content parser, so item data is turned into text
        // only when the view asks for it.
        danmuView.setConfig(new DanmuConfig.Builder()
                .setBackground(R.drawable.danmu_praise_bg)
                .setTextSize(textSize)
                .setTextColor(res.getColor(R.color.C1))
                .setContentParser(danmuParser).build());
        danmuMgr = new DanmuMgr();
        danmuMgr.setDanmuView(danmuView);
        spanHelper = new ChatSpanHelper(context, null);
        // The user id is read once here; later session changes are not reflected, and it is used
        // to detect praises aimed at the current user.
        selfUserId = WGServiceManager.findService(SessionServiceProtocol.class).getUserId();
        nameColor = res.getColor(R.color.C5);
    }

    public void addDanmu(DanmuItem item) {
        danmuMgr.addItem(item);
    }

    /**
     * Appends, in order: the sender name span; the verb, with "you" added when the receiver is
     * selfId; the receiver's name span only when the receiver is someone else; and finally the
     * praise span built from the whole data.
     */
    public static CharSequence buildPraiseText(PraiseExt data, ChatSpanHelper spanHelper,
                                         String selfId, int nameColor, int extraColor, int extraSize) {
        // Null data gives an empty string rather than a builder.
        if (data == null) return "";

        NameClickSpan.NameDesc senderDesc = new NameClickSpan.NameDesc();
        senderDesc.senderName = data.user_nick;
        senderDesc.senderId = data.user_id;
        senderDesc.grade = data.user_grade;
        senderDesc.color = nameColor;
        SpannableStringBuilder danmuText = spanHelper.createNameDescSpan(senderDesc);

        // TextUtils.equals treats two nulls as equal, so a null receiver id paired with a null
        // selfId takes the "praised you" branch.
        boolean praiseMe = TextUtils.equals(data.be_praise_user_id, selfId);
        String middleText = "赞了";
        if (praiseMe) middleText += "你";
        danmuText.append(spanHelper.createTextSpan(middleText, extraColor));

        if (!praiseMe) {
            // Unlike the sender description, the receiver's grade is not set.
            NameClickSpan.NameDesc receiverDesc = new NameClickSpan.NameDesc();
            receiverDesc.senderName = data.be_praise_user_nick;
            receiverDesc.senderId = data.be_praise_user_id;
            receiverDesc.color = nameColor;
            danmuText.append(spanHelper.createNameDescSpan(receiverDesc));
        }
        danmuText.append(spanHelper.createPraiseSpan(data, extraSize));

        return danmuText;
    }

    public void clear() {
        danmuMgr.clear();
    }
}
