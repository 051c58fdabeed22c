/*
 * Shows praise events as a danmu strip inside the float view, with the strip's bottom edge at the
 * header's bottom edge. The constructor builds the DanmuView, places it, and configures it with a
 * parser that turns each item's PraiseExt into styled text. It then connects the view to a
 * DanmuMgr that receives items through addDanmu. The login name is read once at construction; it
 * decides whether a praise is shown as aimed at the current user.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview.danmu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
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
import com.tencent.wegame.gamevoice.chat.view.floatview.ChatFloatView;
import com.tencent.wegame.gamevoice.chat.view.span.ChatSpanHelper;
import com.tencent.wegame.gamevoice.chat.view.span.NameClickSpan;

public class PraiseDanmuManager {

    private DanmuMgr danmuMgr;

    private ChatSpanHelper spanHelper;

    private String userId;

    private DanmuView danmuView;
    private int textSize;
    private int praiseColor;

    public PraiseDanmuManager(Context context, View container) {
        ChatFloatView floatView = container.findViewById(R.id.float_view);
        final View header = container.findViewById(R.id.header_frame);

        // The strip is 86dp tall.
        danmuView = new DanmuView(context);
        int height = (int) DeviceUtils.dp2px(context, 86.0F);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height
        );
        // measure(0, 0) means UNSPECIFIED in both directions, so the header reports its desired
        // height even before layout. The top margin is headerHeight − stripHeight. Example: header
        // 300px and strip 258px (86dp at 3x) gives a margin of 42; a shorter header gives a
        // negative margin.
        header.measure(0, 0);
        lp.topMargin = header.getMeasuredHeight() - height;
        floatView.addView(danmuView, lp);
        TLog.d("PraiseDanmuManager", "danmu container top margin " + lp.topMargin);

        Resources resources = context.getResources();
        textSize = resources.getDimensionPixelSize(R.dimen.T7_GJ);
        danmuView.setConfig(new DanmuConfig.Builder()
                .setBackgroundResId(R.drawable.danmu_praise_bg)
                .setTextSize(textSize)
                .setTextColor(resources.getColor(R.color.C1_GJ))
                .setContentParser(contentParser)
                .build()
        );
        danmuMgr = new DanmuMgr();
        danmuMgr.setDisplayer(danmuView);

        spanHelper = new ChatSpanHelper(context, null);

        userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();

        praiseColor = resources.getColor(R.color.C5_GJ);
    }

    public void addDanmu(DanmuItem danmu) {
        danmuMgr.addItem(danmu);
    }

    /**
     * Field initializers run before the constructor body, so this parser exists when setConfig is
     * called. spanHelper, userId, praiseColor and textSize are read only at parse time, after the
     * constructor has set them.
     */
    private ContentParser<PraiseExt> contentParser = new ContentParser<PraiseExt>() {
        @Override
        public CharSequence parse(PraiseExt praiseExt) {
            return buildPraiseText(praiseExt, spanHelper, userId, praiseColor, Color.WHITE, textSize);
        }
    };

    /**
     * Builds the sender name span, then the verb span in tipsColor, then the receiver name (left
     * out when the receiver is uid, where the verb gets the extra character instead), then the
     * praise span. A null praiseExt yields the system tip string with an empty argument.
     */
    public static CharSequence buildPraiseText(PraiseExt praiseExt, ChatSpanHelper helper,
                                               String uid, int nickColor, int tipsColor, int praiseSize) {
        if (praiseExt == null) {
            return ContextHolder.getApplication().getString(R.string.system_tip, "");
        }

        SpannableStringBuilder builder = null;
        NameClickSpan.NameDesc desc = new NameClickSpan.NameDesc();
        desc.senderName = praiseExt.user_nick;
        desc.senderId = praiseExt.user_id;
        desc.grade = praiseExt.user_grade;
        desc.color = nickColor;
        builder = helper.buildNameSpanFromDesc(desc);

        // TextUtils.equals treats two nulls as equal, so a missing receiver id together with a
        // null uid also takes the self form.
        boolean loginUser = TextUtils.equals(praiseExt.be_praise_user_id, uid);
        String tipText = "赞了";
        if (loginUser) {
            tipText = tipText + "你";
        }
        builder.append(helper.createColoredSpan(tipText, tipsColor));

        if (!loginUser) {
            desc = new NameClickSpan.NameDesc();
            // The receiver's name span gets no grade, unlike the sender's.
            desc.senderName = praiseExt.be_praise_user_nick;
            desc.senderId = praiseExt.be_praise_user_id;
            desc.color = nickColor;
            builder.append(helper.buildNameSpanFromDesc(desc));
        }

        builder.append(helper.buildPraiseSpan(praiseExt, praiseSize));

        return builder;
    }

    public void release() {
        danmuMgr.stop();
    }
}
