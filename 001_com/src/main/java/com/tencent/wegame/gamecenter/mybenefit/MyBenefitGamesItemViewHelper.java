/*
 * Binds one benefit game into a list row: name, a highlighted gift summary, an icon, and a click
 * that opens the game's detail page. Views are looked up through WGBindViewHelper on the given
 * root, and the row's own visibility and its split line can be toggled separately.
 */
package com.tencent.wegame.gamecenter.mybenefit;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.wire.Wire;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.ui.inflatehelper.WGBindViewHelper;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamecenter.GameItemUtils;
import com.tencent.wegame.gamecenter.R;
import com.tencent.wegame.gamecenter.protocol.pb.BenefitGameSimpleInfo;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;

public class MyBenefitGamesItemViewHelper {

    private WGBindViewHelper bindHelper;

    private View itemView;

    private Context context;

    public MyBenefitGamesItemViewHelper(Context context, View rootView) {
        this.context = context;
        itemView = rootView;
        bindHelper = new WGBindViewHelper(rootView);
    }

    /**
     * GONE takes the row out of the layout instead of leaving an empty gap.
     */
    public void setVisible(boolean isVisible) {
        if (isVisible) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    public void setSplitVisible(boolean visible) {
        View view = bindHelper.getView(R.id.split, View.class);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void bindGame(BenefitGameSimpleInfo gameSimpleInfo) {
        // With no data or no game info the row is left as it was and only an error is logged.
        if(gameSimpleInfo == null || gameSimpleInfo.game_info == null) {
            TLog.e("MyBenefitGamesItemViewHelper", "gameSimpleInfo == null || gameSimpleInfo.game_info == null, " + gameSimpleInfo);
            return;
        }

        final GameSimpleInfo gameInfo = gameSimpleInfo.game_info;

        //游戏名称
        bindHelper.getView(R.id.tv_game_name, TextView.class).setText(gameInfo.name);

        //消费简介
        String recvAmt = String.format(" 价值%d元", Wire.get(gameSimpleInfo.gift_value, 0));

        //"今天有%d个礼包,价值%d元"
        SpannableString summaryStr = new SpannableString("今天有" +
                NumberUtils.toPrimitive(gameSimpleInfo.gift_num) + "个礼包," +
                recvAmt);
        // Text is "今天有" + count + "个礼包," + recvAmt, so end = 3 + count length; e.g. count 5 and
        // value 100 give length 15 and end 4, so only "5" is colored and bolded.
        int end = summaryStr.length() - 4 - recvAmt.length();
        summaryStr.setSpan(new ForegroundColorSpan(0xFFFABB42), 3, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        summaryStr.setSpan(new StyleSpan(Typeface.BOLD), 3, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView summaryView = bindHelper.getView(R.id.tv_comsumption_summary, TextView.class);
        summaryView.setText(summaryStr);

        //游戏头像
        ImageView imageView = bindHelper.getView(R.id.iv_game_head_image, ImageView.class);

        // With no icon the default is set directly; otherwise the loader is given the same
        // default.
        if (gameInfo.pic_icon != null) {
            WGImageLoader.displayImage(gameInfo.pic_icon.pic_url, imageView, R.drawable.default_apk_icon);
        } else {
            imageView.setImageResource(R.drawable.default_apk_icon);
        }

        // Each bind installs a new listener, so a reused row opens the game it was last bound to.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameItemUtils.openGameDetail(context, NumberUtils.toPrimitive(gameInfo.game_id));

                StatisticUtils.report(640, 23838);
            }
        });
    }
}
