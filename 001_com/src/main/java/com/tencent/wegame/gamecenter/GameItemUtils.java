/*
 * Fills game list rows with a game's name, a gift-count line and an icon, and opens a game's
 * detail page. bindGameItem works on a WGBindViewHelper and styles the count inside a sentence.
 * bindSearchGameItem works on a BaseViewHolder and runs the name through highlightKeyword so
 * matches of the search text stand out. Both fall back to the default icon when the game has no
 * picture. openGameDetail is reached from the row click set in bindGameItem and from
 * GameSearchAdapter's item click; it launches the page and then reports a statistic.
 */
package com.tencent.wegame.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.ui.inflatehelper.WGBindViewHelper;
import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.gamecenter.protocol.pb.GameSimpleInfo;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameItemUtils {
    public static void bindGameItem(WGBindViewHelper viewHelper, final GameSimpleInfo info) {
        TextView nameView = viewHelper.getView(R.id.tv_game_name, TextView.class);
        nameView.setText(info.name);

        TextView summaryView = viewHelper.getView(R.id.tv_comsumption_summary, TextView.class);
        // The sentence reads "today N people have claimed the gift pack". Its fixed prefix is four
        // characters and its fixed suffix six, and the span bounds below rely on both lengths.
        String content = "今天已有" + NumberUtils.toPrimitive(info.gift_got_num) + "人领取了礼包";
        SpannableString ss = new SpannableString(content);

        // The span bounds isolate the number. For gift_got_num 12 the text is 12 characters long,
        // so start 4 and end 6 cover exactly "12". Changing the wording means changing both
        // offsets.
        int start = 4;
        int end = ss.length() - 6;
        ss.setSpan(new ForegroundColorSpan(0xFFFABB42), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        summaryView.setText(ss);

        ImageView gameLogo = viewHelper.getView(R.id.iv_game_head_image, ImageView.class);
        // Without pic_icon the default drawable is set directly, so the view does not keep an
        // image from an earlier bind.
        if (info.pic_icon != null) {
            WGImageLoader.displayImage(info.pic_icon.pic_url,
                    gameLogo,
                    R.drawable.default_apk_icon);
        } else {
            gameLogo.setImageResource(R.drawable.default_apk_icon);
        }

        // The listener captures info, so each bind replaces the game that a click on this row
        // opens.
        viewHelper.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGameDetail(v.getContext(), NumberUtils.toPrimitive(info.game_id));
            }
        });
    }


    public static void bindSearchGameItem(BaseViewHolder helper, GameSimpleInfo info, String keyword){
        // The name is colored wherever it contains the search keyword, and gift_got_num fills the
        // "N benefits available" line.
        helper.setText(R.id.tv_game_name, highlightKeyword(ContextHolder.getApplication(), keyword, info.name));

        helper.setText(R.id.tv_comsumption_summary, String.format("%d个福利可领取", NumberUtils.toPrimitive(info.gift_got_num)));

        ImageView gameLogo = (ImageView) helper.getView(R.id.iv_game_head_image);
        if (info.pic_icon != null) {
            WGImageLoader.displayImage(info.pic_icon.pic_url,
                    gameLogo,
                    R.drawable.default_apk_icon);
        } else {
            gameLogo.setImageResource(R.drawable.default_apk_icon);
        }
    }

    /**
     * 高亮关键字
     */
    public static SpannableStringBuilder highlightKeyword(Context context, String keyword,
                                                          String brandContent){

        // 关键字按字面匹配，避免特殊字符被当作正则
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        String content = brandContent;
        Matcher matcher = pattern.matcher(content);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Content is copied into builder piece by piece in its original order, so builder indices
        // always equal content indices. For keyword "ab" and content "xabyab" the loop appends
        // "x", then "ab" colored over 1..3, then "y", then "ab" colored over 4..6. The tail check
        // then adds nothing because lastEndIndex is 6.
        int lastEndIndex = 0;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Text between the previous match and this one is copied uncolored. This is skipped
            // when two matches are adjacent.
            if (start > lastEndIndex) {
                builder.append(content.subSequence(lastEndIndex, start));
            }
            builder.append(content.subSequence(start, end));

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    context.getResources().getColor(R.color.C5_GJ));
            // Here builder.length() equals end, so the span covers just the matched text.
            // EXCLUSIVE_EXCLUSIVE keeps later appends outside the span.
            builder.setSpan(colorSpan, start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            lastEndIndex = end;
        }
        // Appends any text after the last match. When nothing matched, this copies the whole
        // content.
        if (lastEndIndex < content.length()) {
            builder.append(content.subSequence(lastEndIndex, content.length()));
        }
        return builder;
    }

    public static void openGameDetail(Context context, long gameId) {
        // The intent carries only a data URI holding the game id, so the target activity is
        // resolved from that URI.
        Intent intent = new Intent();
        String reactUrl = String.format("rmpage://react_launcher?business_name=game_detail&game_id=%d", gameId);
        intent.setData(Uri.parse(reactUrl));
        context.startActivity(intent);

        // The report is sent only after startActivity returns; if launching throws, no statistic
        // is sent. gameId is stored as a boxed Long.
        Properties prop = new Properties();
        prop.put("gameId", gameId);
        StatisticUtils.report(640, 23804, prop);
    }
}
