/*
 * Pages through the user's own channel list with an index cursor. getProtocolWrapper sends the
 * session user id and nextIndex, updateParam stores the server's next_index for the following
 * request, and a negative next_index marks the end. resetParam puts the cursor back to 0 so a
 * refresh starts from the first page. Each ChannelItem is bound from its base_info, with extra
 * markers chosen by its tag, and tapping a row opens that channel's chat screen.
 */
package com.tencent.wegame.channel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.ChannelItem;
import com.tencent.wegame.channel.protocol.GetMyChannelListV2Protocol;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.recyclerview.ProtocolWrapper;
import com.tencent.wegame.common.recyclerview.PullToRefreshAdapter;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.util.List;

public class ChannelFavoriteAdapter extends PullToRefreshAdapter {

    private Activity activity;

    private int nextIndex;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItemView(helper, (ChannelItem) item);
    }

    public ChannelFavoriteAdapter(Activity activity) {
        super(R.layout.layout_channel_favorite_list_item);

        this.activity = activity;

        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelItem item = (ChannelItem) getItem(position);
                // Items without base_info are ignored on tap, since there is no channel id to
                // open.
                if (item != null && item.base_info != null) {
                    ActivityOpenHelper.openChatLauncherDefault(ChannelFavoriteAdapter.this.activity, item.base_info.channel_id);
                }
            }
        });
    }

    @Override
    protected void resetParam() {
        nextIndex = 0;
    }

    @Override
    protected ProtocolWrapper getProtocolWrapper() {
        GetMyChannelListV2Protocol protocol = new GetMyChannelListV2Protocol();
        String uuid = WGServiceManager.findService(SessionServiceProtocol.class).getUserId();
        GetMyChannelListV2Protocol.Param param = new GetMyChannelListV2Protocol.Param(uuid, nextIndex);
        return new ProtocolWrapper(param, protocol);
    }

    @Override
    protected void updateParam(Object data) {
        GetMyChannelListV2Protocol.Result result = (GetMyChannelListV2Protocol.Result) data;
        // A negative value is stored as it is; isScrollFinish reads the same field, so next_index
        // -1 ends paging.
        nextIndex = result.next_index;
    }

    @Override
    protected boolean isScrollFinish(Object data) {
        GetMyChannelListV2Protocol.Result result = (GetMyChannelListV2Protocol.Result) data;
        return result.next_index < 0;
    }

    @Override
    protected List<ChannelItem> resolveData(Object data) {
        GetMyChannelListV2Protocol.Result result = (GetMyChannelListV2Protocol.Result) data;
        return result.channel_list;
    }

    protected void bindItemView(BaseViewHolder helper, ChannelItem channelItem) {
        // The shared row binding runs first, so the settings below for time, online, icon and name
        // take effect after it.
        ChannelViewHelper.bindChannelItem(helper, channelItem.base_info);

        helper.b(R.id.time, false);
        helper.b(R.id.online, false);

        ChannelBean channel = channelItem.base_info;
        // With a null base_info only the shared binding and the time and online calls run.
        if (channel != null) {
            WGImageLoader.displayImage(channel.channel_icon, (ImageView) helper.getView(R.id.icon));
            helper.setText(R.id.name, channel.channel_name);

            ViewGroup electricView = (ViewGroup) helper.getView(R.id.electric_view);
            ChannelViewHelper.updateElectricView(electricView, channel.channel_power_level);

            // Tag 1 passes true for favorite_icon only, 2 for member_icon only and 3 for both; any
            // other value passes false for both.
            switch (channelItem.tag) {
                case 1:
                    helper.b(R.id.favorite_icon, true);
                    helper.b(R.id.member_icon, false);
                    break;
                case 2:
                    helper.b(R.id.favorite_icon, false);
                    helper.b(R.id.member_icon, true);
                    break;
                case 3:
                    helper.b(R.id.favorite_icon, true);
                    helper.b(R.id.member_icon, true);
                    break;
                default:
                    helper.b(R.id.favorite_icon, false);
                    helper.b(R.id.member_icon, false);
                    break;
            }
        }
    }

    @Override
    public boolean isCorrectRequest(ProtocolWrapper request) {
        return true;
    }
}
