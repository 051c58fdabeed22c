/*
 * One favorite-channel cell in a dslist list, built from a ChannelItem held as rawData. convert2
 * binds the icon, name, power level and two badge icons from the channel's base_info. onClick
 * opens that channel's chat and reports a statistics event.
 */
package com.tencent.wegame.channel.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.ChannelItem;
import com.tencent.wegame.channel.ChannelViewHelper;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.util.ActivityOpenHelper;

public class ChannelFavoriteItem extends BaseItem {

    public ChannelFavoriteItem(Context context, Bundle extras, Object rawData, ItemMetaData meta, int index, String type) {
        super(context, extras, rawData, meta, index, type);
    }

    @Override
    public void onClick(Context context) {
        // A missing item, a missing base_info or a zero channel_id opens nothing and reports
        // nothing, so taps on incomplete rows are ignored.
        ChannelItem info = (ChannelItem) rawData;
        if (info != null && info.base_info != null && info.base_info.channel_id != 0) {
            ActivityOpenHelper.openChatLauncherDefault(context, info.base_info.channel_id);
            StatisticUtils.report(600, 23488);
        }
    }

    @Override
    protected void convert2(ViewHolder holder, int position, int size, boolean first) {
        ChannelItem item = (ChannelItem) rawData;
        // Binding needs base_info; without it none of the views below are touched.
        ChannelBean bean = item.base_info;
        if (bean != null) {
            WGImageLoader.displayImage(bean.channel_icon, (ImageView) holder.getView(R.id.icon));
            holder.setText(R.id.name, bean.channel_name);
            ViewGroup electric_view = (ViewGroup) holder.getView(R.id.electric_view);
            // The channel's power level drives the electric bar through the shared
            // ChannelViewHelper.
            ChannelViewHelper.updateElectricView(electric_view, bean.channel_power_level);

            // tag works like bit flags. 1 shows only the favorite badge, 2 only the member badge
            // and 3 both; any other value hides both badges.
            switch (item.tag) {
                case 1:
                    holder.setVisibility(R.id.favorite_icon, View.VISIBLE);
                    holder.setVisibility(R.id.member_icon, View.GONE);
                    break;
                case 3:
                    holder.setVisibility(R.id.favorite_icon, View.VISIBLE);
                    holder.setVisibility(R.id.member_icon, View.VISIBLE);
                    break;
                case 2:
                    holder.setVisibility(R.id.favorite_icon, View.GONE);
                    holder.setVisibility(R.id.member_icon, View.VISIBLE);
                    break;
                default:
                    holder.setVisibility(R.id.favorite_icon, View.GONE);
                    holder.setVisibility(R.id.member_icon, View.GONE);
            }
        }
    }

}
