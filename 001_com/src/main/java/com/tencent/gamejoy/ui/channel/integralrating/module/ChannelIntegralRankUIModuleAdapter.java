/*
 * Row adapter for the channel rank list. Each row shows a medal or a position number, a score bar
 * scaled against the first row's score, the nickname, an age badge styled by gender, the avatar
 * and the score. Views are reused through a RankItemHolder kept in the row's tag. For a row that
 * has data, every field is rewritten on each bind, so a recycled view shows nothing from the user
 * it held before. Rows come from SafeAdapter's data list, which ChannelIntegralRankUIModule sets.
 */
package com.tencent.gamejoy.ui.channel.integralrating.module;

import PindaoProto.TPindaoRankInfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;

public class ChannelIntegralRankUIModuleAdapter extends SafeAdapter {

    /**
     * Used for inflating rows, reading resources and converting dip to pixels.
     */
    Context context;

    @Override
    public int getCount() {
        //返回实际数据长度就好了
        return super.getCount();
    }

    @Override
    public Object getItem(int arg0) {
        // 获取数据对象
        return getRankInfo(arg0);
    }

    public ChannelIntegralRankUIModuleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null when there is no data, and getView then skips binding; callers pass a position
     * inside the list.
     */
    public TPindaoRankInfo getRankInfo(int position) {
        if (getDatas() != null && getDatas().size() > 0) {
            return (TPindaoRankInfo) getDatas().get(position);
        }
        return null;
    }

    private static class RankItemHolder {
        // 表示排名的
        TextView rankText;
        // 表示头像
        GamejoyAvatarImageView avatar;
        // 表示分数
        TextView scoreText;
        // 表示昵称
        TextView nickNameText;
        // 年龄
        TextView ageText;
        // //进度条
        ProgressBar progressBar;

    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        RankItemHolder itemHolder;
        if (convertView == null) {
            itemHolder = new RankItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.channel_integral_rank_sub_item, null);
            itemHolder.avatar = (GamejoyAvatarImageView) convertView.findViewById(R.id.my_channel_rank_list_avatar);

            // /呢称
            itemHolder.nickNameText = (TextView) convertView.findViewById(R.id.channel_rank_list_nike_name);
            itemHolder.rankText = (TextView) convertView.findViewById(R.id.channel_integral_rating_number);
            itemHolder.ageText = (TextView) convertView.findViewById(R.id.channel_rank_list_age);
            itemHolder.scoreText = (TextView) convertView.findViewById(R.id.my_channel_rank_list_score);
            // //进度条
            itemHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar3);

            // Keeping the holder in the tag lets recycled views skip the findViewById lookups.
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (RankItemHolder) convertView.getTag();
        }

        if (getRankInfo(i) != null) {
            // Ranks 1 to 3 (from iRankIndex) get medal backgrounds and no text; other rows show
            // i+1, the list position rather than iRankIndex, so position 4 shows "5".
            if (getRankInfo(i).iRankIndex == 1) {
                itemHolder.rankText.setBackgroundResource(R.drawable.ico_level_1);
                itemHolder.rankText.setText("");

            } else if (getRankInfo(i).iRankIndex == 2) {
                itemHolder.rankText.setBackgroundResource(R.drawable.ico_level_2);
                itemHolder.rankText.setText("");
            } else if (getRankInfo(i).iRankIndex == 3) {
                itemHolder.rankText.setBackgroundResource(R.drawable.ico_level_3);
                itemHolder.rankText.setText("");
            } else {
                // The transparent background clears a medal left over from a recycled top-three
                // row.
                itemHolder.rankText.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                itemHolder.rankText.setText((i + 1) + "");
            }

            // Row 0's score is the 100% reference. When it is zero or below, every bar gets zero
            // width, which also keeps the division below from dividing by zero.
            if (getRankInfo(0).iScore > 0) {
                // 设置进度条
                float maxprosessWidth = Tools.getPixFromDip(200, context);
                
                // Example: top score 400 and this row 100 give 0.25 × 200 dip in pixels. A row
                // scoring above row 0 would come out wider than 200 dip.
                int w = (int) (((getRankInfo(i).iScore * 1.0f) / getRankInfo(0).iScore) * maxprosessWidth);

                ViewGroup.LayoutParams params = itemHolder.progressBar.getLayoutParams();
                params.width = w;
                itemHolder.progressBar.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = itemHolder.progressBar.getLayoutParams();
                params.width = 0;
                itemHolder.progressBar.setLayoutParams(params);
            }

            // Max and progress are both the row's own score, so the bar is drawn full and its
            // length comes only from the width set above.
            itemHolder.progressBar.setMax(getRankInfo(i).iScore);
            itemHolder.progressBar.setProgress(getRankInfo(i).iScore);

            // 设置用户信息
            if (getRankInfo(i).userInfo != null) {

                itemHolder.nickNameText.setText(getRankInfo(i).userInfo.nickName);

                // A gender of 0 gets the boy style; any other value gets the girl style.
                if (getRankInfo(i).userInfo.gender == 0) {
                    itemHolder.ageText.setBackgroundResource(R.drawable.shape_age_bg_boy);
                    Drawable boyIconDrawable = context.getResources().getDrawable(R.drawable.boyicon);
                    // Bounds are needed because setCompoundDrawables draws the drawable at its
                    // current bounds; without them the icon would not show.
                    boyIconDrawable.setBounds(0, 0, boyIconDrawable.getMinimumWidth(),
                            boyIconDrawable.getMinimumHeight());

                    // 四个参数分别表示drawable 左边／上／右／下
                    itemHolder.ageText.setCompoundDrawables(boyIconDrawable, null, null, null);
                } else {
                    itemHolder.ageText.setBackgroundResource(R.drawable.shape_age_bg_girl);
                    Drawable girlIconDrawable = context.getResources().getDrawable(R.drawable.grialicon);
                    girlIconDrawable.setBounds(0, 0, girlIconDrawable.getMinimumWidth(),
                            girlIconDrawable.getMinimumHeight());

                    // 四个参数分别表示drawable 左边／上／右／下
                    itemHolder.ageText.setCompoundDrawables(girlIconDrawable, null, null, null);
                }

                itemHolder.ageText.setText(getRankInfo(i).userInfo.age + "");
                // 设置头像
                itemHolder.avatar.setAsyncImageUrl(getRankInfo(i).userInfo.face);

                // 设置分数
                itemHolder.scoreText.setText(getRankInfo(i).iScore + "");
            } else {
                // With no user info the row is blanked, so a recycled view shows no earlier user's
                // name, badge or avatar; the score still shows.
                itemHolder.nickNameText.setText("");
                itemHolder.ageText.setBackgroundResource(0);
                itemHolder.ageText.setCompoundDrawables(null, null, null, null);
                itemHolder.ageText.setText("");
                itemHolder.avatar.setAsyncImageUrl(null);
                itemHolder.scoreText.setText(getRankInfo(i).iScore + "");
            }

        }
        
        // A new listener for position i is made on every bind, including for rows with no data.
        convertView.setOnClickListener(new RankItemClickListener(this, i));

        return convertView;
    }
}
