package com.tencent.wegame.channel.homepage;

import android.app.Activity;

import com.tencent.wegame.channel.ChannelFavoriteAdapter;
import com.tencent.wegame.channel.protocol.GetMyChannelListV2Protocol;
import com.tencent.wegame.common.recyclerview.ProtocolWrapper;

/**
 * Channels of the homepage's user: the favorite list's rows and paging, asked for that user
 * instead of the signed-in one.
 */
public class HomepageRecyclerAdapter extends ChannelFavoriteAdapter {

    private final String userId;

    private int nextIndex;

    public HomepageRecyclerAdapter(Activity activity, String userId) {
        super(activity);
        this.userId = userId;
    }

    @Override
    protected void resetParam() {
        super.resetParam();
        nextIndex = 0;
    }

    @Override
    protected ProtocolWrapper getProtocolWrapper() {
        GetMyChannelListV2Protocol.Param param = new GetMyChannelListV2Protocol.Param(userId, nextIndex);
        return new ProtocolWrapper(param, new GetMyChannelListV2Protocol());
    }

    @Override
    protected void updateParam(Object data) {
        super.updateParam(data);
        nextIndex = ((GetMyChannelListV2Protocol.Result) data).next_index;
    }
}
