/*
 * Binds one featured new-game entry to an existing item view: a large image, a reservation count
 * and a reserve button. It also holds the button-state logic that the small entry helper shares.
 * The constructor looks up the child views once. bind fills them from a NewGameSimpleInfo and
 * wires two clicks. The button runs SubscribeNewGameUtil.subscribe and, when the server reports
 * success, refreshes the count and switches to the reserved state. A tap elsewhere on the item
 * opens the game's detail page.
 */
package com.tencent.wegame.gamecenter.newgame;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.wire.Wire;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.gamecenter.R;
import com.tencent.wegame.gamecenter.protocol.SubscribeNewGameProtocol;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;
import com.tencent.wegame.gamecenter.protocol.pb.NewGameSimpleInfo;

import java.util.Properties;

public class NewGameBigItemViewHelper {

    /**
     * Must be a WGActivity, because bind casts it both for setSubscribeState and for the subscribe
     * call.
     */
    private Context context;
    private View itemView;
    private ImageView image;
    private TextView countView;
    private TextView subscribeButton;

    public NewGameBigItemViewHelper(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
        image = itemView.findViewById(R.id.game_big_img);
        countView = itemView.findViewById(R.id.subscribe_count);
        subscribeButton = itemView.findViewById(R.id.btn_subscribe);
    }

    public void setVisible(boolean visible) {
        if(visible) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    public void bind(final NewGameSimpleInfo gameSimpleInfo) {
        if(gameSimpleInfo == null) {
            TLog.e("NewGameBigItemViewHelper", "gameSimpleInfo is null");
            return;
        }

        // Forced visible because setSubscribeState hides the button as INVISIBLE for an unknown
        // state, and an earlier bind may have left it that way.
        subscribeButton.setVisibility(View.VISIBLE);
        final GameSimpleInfo game_info = gameSimpleInfo.game_info;

        // Missing fields fall back to 0, so an entry without data shows zero reservations and an
        // enabled reserve button (state 0).
        int subscribeCount = Wire.get(gameSimpleInfo.determine_num, 0);
        updateSubscribeCount(subscribeCount);

        int determineStatus = Wire.get(gameSimpleInfo.determine_status, 0);
        // Stays 0 when the game or its id is absent; the click handlers capture this value through
        // finalGameId.
        long gameId = 0;
        if(game_info != null && game_info.game_id != null) {
            gameId = game_info.game_id;
        }

        final long finalGameId = gameId;
        int subscribeDrawable = R.drawable.news_game_bigitem_subscribe_selector;
        // -1 as an ARGB colour int is opaque white; setSubscribeState applies it only to the
        // disabled states.
        setSubscribeState((WGActivity) context, subscribeButton, determineStatus, subscribeDrawable, -1, new SafeClickListener() {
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

                    // Success counts only when isSuccess is set. The item then shows the server's
                    // new total and the reserved state. A null context is allowed here because
                    // setSubscribeState reads context only for state 0.
                    public void handleResult(SubscribeNewGameProtocol.Result result) {
                        if(result.isSuccess) {
                            updateSubscribeCount(result.subscribeCount);
                            setSubscribeState(null, subscribeButton, 1, subscribeDrawable, -1, null);
                        }
                    }

                    // Left empty: the failure log and the optional toast come from inside
                    // SubscribeNewGameUtil.subscribe.
                    public void handleFailure(int errorCode, String errMsg, SubscribeNewGameProtocol.Result result) {

                    }
                }, true, "NewGameBigItem");

                // Runs on every tap after subscribe returns, including the guest case where
                // subscribe only opens login.
                Properties properties = new Properties();
                properties.put("gameId", finalGameId);
                StatisticUtils.report(640, 23832, properties);
            }
        });

        if(game_info != null) {
            if(game_info.pic_back != null) {
                // The placeholder replaces any image from a previous bind until the loader
                // finishes; when pic_back is null, the old image stays.
                image.setImageResource(R.drawable.default_img_big); //先设置默认图
                WGImageLoader.displayImage(game_info.pic_back.pic_url, image);
            }
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without game info no detail page is opened, so the fallback id 0 is never
                // requested.
                if(game_info != null) {
                    SubscribeNewGameUtil.openGameDetail(view.getContext(), String.valueOf(finalGameId));
                }
            }
        });
    }

    private void updateSubscribeCount(int count) {
        // Formats with %d, so a count of 12 puts "12" between the fixed prefix and suffix of the
        // sentence.
        String subscribeCount = String.format("已有%d人预约", count);
        countView.setText(subscribeCount);
    }

    /**
     * Maps a server reservation state onto the button. State 0 enables it with the given
     * background and listener. States 1, 2 and 3 disable it with a reserved, full or ended label,
     * no background and reserveDisableColor text. Any other value is logged and hidden as
     * INVISIBLE, so the layout keeps its space. context is read only for state 0, so callers with
     * another state may pass null.
     */
    public static void setSubscribeState(WGActivity context, TextView subscribe,
                                   int state, @DrawableRes int subscribeSelect, @ColorInt int reserveDisableColor,
                                   SafeClickListener subscribeListener) {
        subscribe.setVisibility(View.VISIBLE);
        if (state == 0) {
            subscribe.setText("预约");
            subscribe.setTextColor(context.getResources().getColor(R.color.C1_GJ));
            subscribe.setBackgroundResource(subscribeSelect);
            subscribe.setEnabled(true);
            subscribe.setOnClickListener(subscribeListener);
        } else {
            // The listener is removed as well as disabling the button, so rebinding to a closed
            // state leaves no subscribe action attached.
            subscribe.setOnClickListener(null);
            subscribe.setTextColor(reserveDisableColor);
            subscribe.setBackgroundResource(0);
            subscribe.setEnabled(false);
            if (state == 1) {
                subscribe.setText("已预约");
            } else if (state == 2) {
                subscribe.setText("已满额");
            } else if (state == 3) {
                subscribe.setText("已结束");
            } else {
                TLog.e("NewGameBigItemViewHelper", "refresh state:" + state);
                subscribe.setVisibility(View.INVISIBLE);
            }
        }
    }
}
