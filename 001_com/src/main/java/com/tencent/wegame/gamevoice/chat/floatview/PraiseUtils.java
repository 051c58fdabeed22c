/*
 * Static helpers for the praise overlay: locating a view relative to an ancestor, picking a
 * speaker slot by index, formatting a duration as mm:ss, and fetching praise tips into PraiseCache
 * before passing them to the caller.
 */
package com.tencent.wegame.gamevoice.chat.floatview;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.floatview.praise.PraiseCache;
import com.tencent.wegame.gamevoice.components.MicDescView;
import com.tencent.wegame.gamevoice.protocol.ChannelGetPraisePropTipsProtocol;

public class PraiseUtils {
    /**
     * Walks up the parent chain, adding each view's top and left until a direct child of ancestor
     * is reached; width and height stay 0. Example: a view at left 10, top 5 inside a parent at
     * left 100, top 40 that sits in ancestor gives left 110, top 45. ancestor must lie on the
     * parent chain, or the walk runs past it.
     */
    public static Position getOffsetInAncestor(View descendant, View ancestor) {
        Position offset;
        if (descendant.getParent() == ancestor) {
            offset = new Position();
            offset.top = descendant.getTop();
            offset.left = descendant.getLeft();
        } else {
            // Recursion first resolves the parent's offset, then adds this view's own position
            // within that parent.
            offset = getOffsetInAncestor((View) descendant.getParent(), ancestor);
            Position child = new Position();
            child.top = descendant.getTop() + offset.top;
            child.left = descendant.getLeft() + offset.left;
            offset = child;
        }
        return offset;
    }

    /**
     * Index 1 to 5 selects speaker_1 to speaker_5.
     */
    public static MicDescView getMicDescView(ViewGroup micLayout, int index) {
        switch (index) {
            case 1:
                return micLayout.findViewById(R.id.speaker_1);
            case 2:
                return micLayout.findViewById(R.id.speaker_2);
            case 3:
                return micLayout.findViewById(R.id.speaker_3);
            case 4:
                return micLayout.findViewById(R.id.speaker_4);
            case 5:
                return micLayout.findViewById(R.id.speaker_5);
        }
        // Any other index, including 0 or a negative one, falls back to the first speaker slot.
        return micLayout.findViewById(R.id.speaker_1);
    }

    /**
     * Splits seconds into zero-padded minutes and seconds, for example 125 gives 02:05.
     */
    public static String formatDuration(int duration) {
        int min = duration / 60;
        int sec = duration % 60;
        // From 100 minutes, which is 6000 seconds, up the result is an empty string, so the output
        // never grows beyond two minute digits.
        if (min >= 100) {
            return "";
        }
        String minutes = String.format("%02d", min);
        String seconds = String.format("%02d", sec);
        return minutes + ":" + seconds;
    }

    /**
     * With no signed-in user id the method returns early, and the callback is never called.
     */
    public static void requestPraiseTips(final ProtocolCallback<ChannelGetPraisePropTipsProtocol.Result> callback) {
        ChannelGetPraisePropTipsProtocol.Param param = new ChannelGetPraisePropTipsProtocol.Param();
        param.user_id = WGServiceManager.getService(SessionServiceProtocol.class).getUserId();
        if(TextUtils.isEmpty(param.user_id)){
            return;
        }
        new ChannelGetPraisePropTipsProtocol().postReq(false, param, new ProtocolCallback<ChannelGetPraisePropTipsProtocol.Result>() {
            @Override
            public void onFail(int errorCode, String errMsg, @Nullable ChannelGetPraisePropTipsProtocol.Result result) {
               handleFail(errorCode, errMsg, result);
            }

            @Override
            public void onSuccess(ChannelGetPraisePropTipsProtocol.Result result) {
                handleSuccess(result);
            }

            public void handleSuccess(ChannelGetPraisePropTipsProtocol.Result result) {
                // The cache is written before the caller's onSuccess runs, with is_limit compared
                // to 1 and show_tips compared to 0 to get the boolean arguments.
                PraiseCache params = new PraiseCache();

                // 缓存服务器时间与赞道具数量等信息
                params.save(result.svr_time, result.prop_num, result.is_limit == 1, true, result.show_tips == 0);
                callback.onSuccess(result);
            }

            // Failures skip the cache and are passed to the caller unchanged.
            public void handleFail(int errorCode, String errMsg, @Nullable ChannelGetPraisePropTipsProtocol.Result result) {
                callback.onFail(errorCode, errMsg, result);
            }
        });
    }
}
