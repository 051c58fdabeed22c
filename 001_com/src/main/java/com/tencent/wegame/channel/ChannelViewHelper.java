/*
 * Fills a channel row from a ChannelBean and keeps its power-level icons in step with the
 * channel's level. bindChannelItem writes every visible part of the row, and on each bind it shows
 * or hides optional parts so that recycled rows do not keep stale content. updateElectricView
 * lights the first powerLevel icons and records each icon's state in its view tag, so an unchanged
 * level does not reload images.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.util.GenderUtils;

public class ChannelViewHelper {

    public static void bindChannelItem(BaseViewHolder holder, ChannelBean channelBean) {

        Context context = holder.itemView.getContext();

        ImageView icon = (ImageView) holder.getView(R.id.icon);
        WGImageLoader.displayImage(channelBean.channel_icon, icon);

        // The private-icon view is optional in the layout, so it is set only when present.
        if(holder.getView(R.id.private_icon) != null ) {
            holder.b(R.id.private_icon, TextUtils.equals(channelBean.channel_state, "private"));
        }

        LinearLayout layout = (LinearLayout) holder.getView(R.id.electric_view);
        updateElectricView(layout, channelBean.channel_power_level);

        holder.setText(R.id.name, channelBean.channel_name + "");

        if(channelBean.owner_info != null) {
            holder.a(R.id.gender, channelBean.owner_info.is_certified == 1);
        }

        holder.setText(R.id.time, channelBean.update_time_desc);

        if(channelBean.game_info != null) {
            holder.setText(R.id.game, channelBean.game_info.game_name);
        }

        // A missing or blank zone name falls back to one of two fixed labels, chosen by whether
        // channel_plat equals "qq" ignoring case.
        if (channelBean.zone_info == null || TextUtils.isEmpty(channelBean.zone_info.zone_name)) {
            if (TextUtils.equals(channelBean.channel_plat.toLowerCase(), "qq")) {
                holder.setText(R.id.area, "QQ区");
            } else {
                holder.setText(R.id.area, "微信区");
            }
        } else {
            holder.setText(R.id.area, channelBean.zone_info.zone_name);
        }

        View divider = holder.getView(R.id.divider2);
        TextView voiceName = (TextView) holder.getView(R.id.voiceName);

        // The voice-sign name and its divider show only for status 1 and are hidden otherwise,
        // which also resets recycled rows.
        if(channelBean.voice_sign != null && channelBean.voice_sign.status == 1) {
            voiceName.setText(channelBean.voice_sign.getAudioName());
            voiceName.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        else{
            divider.setVisibility(View.GONE);
            voiceName.setVisibility(View.GONE);
        }

        // The online count is formatted into a string resource and rendered as HTML.
        String fullOnlineNumber = context.getResources().getString(R.string.online_number, channelBean.online_number + "");

        holder.setText(R.id.online, Html.fromHtml(fullOnlineNumber));

        LinearLayout userContainer = (LinearLayout) holder.getView(R.id.user_container);

        // The number of avatar slots comes from the layout, not the data. With 4 slots and 2
        // users, two slots are filled and two are hidden; users beyond the slot count are not
        // shown.
        int iconCount = userContainer.getChildCount();
        int userCount = (channelBean.mic_user_infos == null) ? 0 : channelBean.mic_user_infos.size();

        for (int i = 0; i < iconCount; i++) {
            ViewGroup layoutElement = (ViewGroup) userContainer.getChildAt(i);
            // Each slot is expected to hold the avatar at child 0 and the gender badge at child 1.
            ImageView imageView = (ImageView) layoutElement.getChildAt(0);
            ImageView genderImage = (ImageView) layoutElement.getChildAt(1);

            if (i < userCount) {
                layoutElement.setVisibility(View.VISIBLE);
                MicUserInfosBean userInfosBean = channelBean.mic_user_infos.get(i);
                WGImageLoader.displayImage(userInfosBean.user_icon,imageView);
                GenderUtils.setGenderImage(genderImage, userInfosBean.gender);
            } else {
                layoutElement.setVisibility(View.GONE);
                // Clearing the image keeps a recycled row from holding a previous channel's avatar
                // in a hidden slot.
                imageView.setImageResource(0);
            }
        }
    }

    public static void updateElectricView(ViewGroup viewGroup, int powerLevel) {

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            ImageView electricImageView = (ImageView) viewGroup.getChildAt(i);

            // Icons whose index is below powerLevel are high. For example, level 3 over 5 icons
            // gives high, high, high, low, low, and a level of 0 or less makes every icon low.
            int isHighPower = i < powerLevel ? 1 : 0;

            int imageRes = isHighPower == 1 ? R.drawable.electric_high : R.drawable.electric_low;

            Object tmpUser = electricImageView.getTag();

            // Only reload the image when the cached state changed
            if (tmpUser != null
                    && ((Integer) tmpUser).intValue() == isHighPower) {
            } else {
                // The tag is written together with the image so the two stay in step; an icon with
                // no tag always loads once.
                electricImageView.setTag(isHighPower);
                electricImageView.setImageResource(imageRes);
            }
        }
    }
}
