/*
 * Binds one compact new-game entry to an item view: its name, icon, styled reservation summary and
 * reserve button. Child views are looked up by id through a WGBindViewHelper. bind follows the
 * same flow as the large entry helper and reuses its static setSubscribeState. It passes its own
 * background selector and a disabled text colour taken from resources. A successful reservation
 * refreshes the summary with the server's total and switches the button to the reserved state,
 * while a tap elsewhere opens the detail page.
 */
package com.tencent.wegame.gamecenter.newgame;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.wire.Wire;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.inflatehelper.WGBindViewHelper;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.gamecenter.R;
import com.tencent.wegame.gamecenter.protocol.SubscribeNewGameProtocol;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;
import com.tencent.wegame.gamecenter.protocol.pb.NewGameSimpleInfo;

import java.util.Properties;

public class NewGameSmallItemViewHelper {

    /**
     * Cast to WGActivity when the button is bound, so it must be one.
     */
    private Context context;
    private View itemView;
    private WGBindViewHelper bindHelper;

    public NewGameSmallItemViewHelper(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
        bindHelper = new WGBindViewHelper(itemView);
    }

    public void setVisible(boolean visible) {
        if(visible) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    public void bind(NewGameSimpleInfo gameSimpleInfo) {
        if(gameSimpleInfo == null) {
            TLog.e("NewGameSmallItemViewHelper", "gameSimpleInfo is null");
            return;
        }

        final GameSimpleInfo game_info = gameSimpleInfo.game_info;
        // Unlike the large entry, a missing game_info stops the whole bind and leaves the views as
        // they were.
        if(game_info == null) {
            TLog.e("NewGameSmallItemViewHelper", "simpleInfo is null");
            return;
        }

        bindHelper.getView(R.id.tv_game_name, TextView.class).setText(game_info.name);

        final int subscribeCount = NumberUtils.toPrimitive(gameSimpleInfo.determine_num);
        updateSummary(subscribeCount);

        ImageView headImage = bindHelper.getView(R.id.iv_game_head_image, ImageView.class);
        // With an icon, default_apk_icon is passed to the loader. Without one, the default is set
        // directly so an icon from an earlier bind is not kept.
        if(game_info.pic_icon != null) {
            WGImageLoader.displayImage(game_info.pic_icon.pic_url, headImage, R.drawable.default_apk_icon);
        } else {
            headImage.setImageResource(R.drawable.default_apk_icon);
        }

        final TextView subscribeButton = bindHelper.getView(R.id.btn_subscribe, TextView.class);
        // Forced visible because an unknown state on an earlier bind leaves the button INVISIBLE.
        subscribeButton.setVisibility(View.VISIBLE);

        int determineStatus = Wire.get(gameSimpleInfo.determine_status, 0);
        // Falls back to 0 when the id is missing; the subscribe handler captures it as
        // finalGameId.
        long gameId = 0;
        if(game_info.game_id != null) {
            gameId = game_info.game_id;
        }

        final long finalGameId = gameId;
        final int subscribeDrawable = R.drawable.news_game_smallitem_subscribe_selector;
        // Resolved once per bind and captured by the listener, so the later switch to the reserved
        // state uses the same colour as the initial bind.
        final int disabledColor = context.getResources().getColor(R.color.C3_GJ);
        NewGameBigItemViewHelper.setSubscribeState((WGActivity) context, subscribeButton, determineStatus, subscribeDrawable, disabledColor, new SafeClickListener() {
            @Override
            protected void onClicked(View clickView) {
                SubscribeNewGameUtil.subscribe((WGActivity) context, finalGameId, new ProtocolCallback<SubscribeNewGameProtocol.Result>() {
                    @Override
                    public void onSuccess(SubscribeNewGameProtocol.Result result) {
                        handleResult(result);
                    }

                    @Override
                    public void onFail(int errorCode, String errMsg, SubscribeNewGameProtocol.Result result) {
                        handleFailure(errorCode, errMsg, result);
                    }

                    // Only a reply with isSuccess updates the item, using the server's total. The
                    // null context is accepted because setSubscribeState reads it only for state
                    // 0.
                    public void handleResult(SubscribeNewGameProtocol.Result result) {
                        if(result.isSuccess) {
                            updateSummary(result.subscribeCount);
                            NewGameBigItemViewHelper.setSubscribeState(null, subscribeButton, 1, subscribeDrawable, disabledColor, null);
                        }
                    }

                    // Left empty: SubscribeNewGameUtil.subscribe already logs the failure and, if
                    // asked, shows a toast.
                    public void handleFailure(int errorCode, String errMsg, SubscribeNewGameProtocol.Result result) {

                    }
                }, true, "NewGameSmallItem");

                // Reported on every tap after subscribe returns, including when subscribe only
                // redirects a guest to login.
                Properties properties = new Properties();
                properties.put("gameId", finalGameId);
                StatisticUtils.report(640, 23832, properties);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads game_info.game_id directly rather than finalGameId; game_info is non-null
                // here because bind returned earlier otherwise.
                SubscribeNewGameUtil.openGameDetail(view.getContext(), String.valueOf(game_info.game_id));
            }
        });
    }

    /**
     * Highlights only the number. The prefix is two characters and the suffix three, so for 125
     * the string has length 8 and end is 5. Characters 2 to 4 get the colour and bold spans;
     * INCLUSIVE_EXCLUSIVE leaves end itself out.
     */
    private void updateSummary(int subscribeCount) {
        SpannableString subscribeString = new SpannableString("已有"+ subscribeCount +"人预约");
        int start = 2;
        int end = subscribeString.length() - 3;
        subscribeString.setSpan(new ForegroundColorSpan(0xfffabb42), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        subscribeString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bindHelper.getView(R.id.tv_comsumption_summary, TextView.class).setText(subscribeString);
    }
}
