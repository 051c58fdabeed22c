/*
 * Binds one game message, a GameMsgInfo pairing a game with a dynamic entry, into a
 * list_item_msg_info row and routes its clicks. convert fills the icon, title and description by
 * dynamic type and keeps the title view in a field, so updateOptimizeText can later rewrite that
 * same view with the current optimize count. A click reports the event first. Type 0 then opens
 * the optimization detail screen, and every other type goes through openJumpUrl, which sends http
 * links to the web page route and passes anything else to launchActivity as it is.
 */
package com.tencent.wegame.gamelauncher;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.dslist.core.Item;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.ReportServiceProtocol;
import com.tencent.wegame.gamelist.pb.GameSimpleInfo;
import com.tencent.wegame.gamelist.pb.GetGameDynamicRsp;

import java.net.URLEncoder;

/**
 * 消息Items
 */
public class ListMsgInfoItem implements Item {
    private GameMsgInfo gameMsgInfo;
    private Context context;
    /**
     * Set on each convert; it stays null until the row is first bound, and while null
     * updateOptimizeText does nothing.
     */
    private TextView titleView;

    public ListMsgInfoItem(Context context, GameMsgInfo gameMsgInfo) {
        this.gameMsgInfo = gameMsgInfo;
        this.context = context;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.list_item_msg_info;
    }

    @Override
    public void convert(ViewHolder holder, int position, int totalItems, boolean isLastItem) {
        // A row missing any of the three parts is left as it was, with no text changes and no
        // click listener set.
        if (gameMsgInfo == null || gameMsgInfo.dynamicInfo == null || gameMsgInfo.gameInfo == null)
            return;
        final GetGameDynamicRsp.DynamicInfo dynamicInfo = gameMsgInfo.dynamicInfo;
        final GameSimpleInfo gameInfo = gameMsgInfo.gameInfo;

        titleView = (TextView) holder.getView(R.id.msg_title);
        TextView descView = (TextView) holder.getView(R.id.msg_desc);
        ImageView iconView = (ImageView) holder.getView(R.id.msg_icon);
        // An empty icon url and the image loader both fall back to the app logo drawable.
        if (!TextUtils.isEmpty(dynamicInfo.icon)) {
            WGImageLoader.displayImage(dynamicInfo.icon, iconView, R.drawable.icon_logo);
        } else {
            iconView.setImageResource(R.drawable.icon_logo);
        }
        titleView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(dynamicInfo.title)) {
            titleView.setText(dynamicInfo.title);
        } else {
            titleView.setText("");
        }
        descView.setVisibility(View.VISIBLE);
        // Type 0 has no break, so it also gets the case 1 text, and types 2 and 3 share the claim
        // text; any other type hides the description. Example: with 2 optimizations recorded
        // today, a type 0 row shows 今天优化了3次 over 点击查看更多.
        switch (dynamicInfo.type) {
            case 0:
                descView.setVisibility(View.VISIBLE);
                int count = GameAuxiliaryHelper.getInstance().getTodayOptimizeCount(gameInfo.game_id);
                titleView.setText("今天优化了" + (count + 1) + "次");
            case 1:
                descView.setText("点击查看更多");
                break;
            case 2:
            case 3:
                descView.setText("点击领取");
                break;
            default:
                descView.setVisibility(View.GONE);
        }
        // The listener captures this row's dynamicInfo and gameInfo, and for non-zero types the
        // context is cast to WGActivity before openJumpUrl.
        holder.getView(R.id.content).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onClicked(View v) {
                WGServiceManager.getService(ReportServiceProtocol.class).reportEventValues(
                        context, "launcher_msg_click", "package_name", gameInfo
                        .pkg_name, "type", dynamicInfo.type + "");
                switch (dynamicInfo.type) {
                    case 0:
                        GameOptimizationDetailActivity.launch(context, gameInfo.game_id, gameInfo.name,
                                gameInfo.pkg_name);
                        break;
                    default:
                        openJumpUrl((WGActivity) context, dynamicInfo.jump_url);
                        StatisticUtils.report(530, 22503);
                }
            }
        });
    }

    public void updateOptimizeText() {
        // Acts only on type 0 rows that have already been bound at least once.
        if (titleView == null || gameMsgInfo == null || gameMsgInfo.dynamicInfo.type != 0) return;

        // Reads the count 300 ms later and shows it without the +1 used in convert, so a stored
        // count of 3 shows 今天优化了3次.
        titleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int count = GameAuxiliaryHelper.getInstance().getTodayOptimizeCount(gameMsgInfo.gameInfo.game_id);
                titleView.setText("今天优化了" + count + "次");
            }
        }, 300);
    }

    /*打开链接*/
    public static void openJumpUrl(WGActivity activity, String jumpUrl) {
        // A null activity or an empty url opens nothing.
        if (activity == null || TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        try {
            // Any url starting with http, https included, is URL-encoded into the url parameter of
            // the web route; other values are handed over as in-app routes. Exceptions from either
            // launch are logged and swallowed.
            if (jumpUrl.startsWith("http")) {
                activity.launchActivityUsingDefaultScheme("web?url=" + URLEncoder.encode(jumpUrl));
            } else {
                activity.launchActivity(jumpUrl);
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }
    }
}
