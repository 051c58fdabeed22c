/*
 * Static helpers for the praise overlay. They locate a view relative to an ancestor, map speaker
 * slots 1 to 8 to seat views, format seconds as mm:ss, and fetch praise prop tips from the server.
 * The fetched tips are written into PraiseCache before they are handed to the caller.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.PraiseCache;
import com.tencent.wegame.gamevoice.components.MicDescView;
import com.tencent.wegame.gamevoice.protocol.ChannelGetPraisePropTipsProtocol;

public class PraiseUtils {

    /**
     * Recursively adds up the offset at each level until the direct child of target is reached.
     * Only top and left are filled in; width and height stay 0. target must be an ancestor of
     * view, otherwise the walk climbs past the root and fails with an exception.
     */
    public static Position getPositionInAncestor(View view, View target) {

        Position pos = null;
        if (view.getParent() == target) {
            pos = new Position();
            pos.top = view.getTop();
            pos.left = view.getLeft();
        } else {
            Position parentPos = getPositionInAncestor((View) view.getParent(), target);
            pos = new Position();

            // For MicDescView, getX and getY include translation, so a shifted seat is measured
            // where it is drawn. Example: layout left 100 with translationX 20 gives 120.
            if (view instanceof MicDescView) {
                pos.top = (int) (view.getY() + parentPos.top);
                pos.left = (int) (view.getX() + parentPos.left);
            } else {
                pos.top = view.getTop() + parentPos.top;
                pos.left = view.getLeft() + parentPos.left;
            }
        }

        return pos;
    }

    /**
     * Any slot other than 1 to 8, including 0, resolves to speaker_1. The result can be null if
     * the group has no such id.
     */
    public static MicDescView findSpeakerView(ViewGroup group, int speakerIndex) {
        MicDescView view = null;
        switch (speakerIndex) {
            case 1:
                view = group.findViewById(R.id.speaker_1);
                break;
            case 2:
                view = group.findViewById(R.id.speaker_2);
                break;
            case 3:
                view = group.findViewById(R.id.speaker_3);
                break;
            case 4:
                view = group.findViewById(R.id.speaker_4);
                break;
            case 5:
                view = group.findViewById(R.id.speaker_5);
                break;
            case 6:
                view = group.findViewById(R.id.speaker_6);
                break;
            case 7:
                view = group.findViewById(R.id.speaker_7);
                break;
            case 8:
                view = group.findViewById(R.id.speaker_8);
                break;
            default:
                view = group.findViewById(R.id.speaker_1);
                break;
        }

        return view;
    }

    /**
     * Example: 125 seconds gives minute 2 and second 5, so the result is "02:05". From 6000
     * seconds (100 minutes) up, an empty string is returned.
     */
    public static String formatTime(int seconds) {
        String msg = "";

        int minute = seconds / 60;
        if (minute >= 100) {
            return msg;
        }

        String tmp = String.format("%02d", minute);
        msg = tmp + ":";
        int second = seconds % 60;
        tmp = String.format("%02d", second);
        msg = msg + tmp;

        return msg;
    }

    public static void requestPraiseTips(final ProtocolCallback<ChannelGetPraisePropTipsProtocol.Result> callback) {
        final ChannelGetPraisePropTipsProtocol.Param param = new ChannelGetPraisePropTipsProtocol.Param();
        param.user_id = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();

        // With no logged-in user name the request is skipped, and the callback is never called.
        if (TextUtils.isEmpty(param.user_id)) {
            return;
        }
        TLog.i("ChannelGetPraisePropTipsProtocol", "requestPraiseTips param = " + new Gson().toJson(param));

        final ChannelGetPraisePropTipsProtocol protocol = new ChannelGetPraisePropTipsProtocol();
        protocol.postReq(false, param, new ProtocolCallback<ChannelGetPraisePropTipsProtocol.Result>() {
            @Override
            public void onSuccess(ChannelGetPraisePropTipsProtocol.Result result) {
                TLog.i("ChannelGetPraisePropTipsProtocol", "onSuccess result = " + new Gson().toJson(result));

                // The server time, prop count and flags are persisted first. is_limit equal to 1
                // and show_tips equal to 0 become the boolean arguments.
                PraiseCache cache = new PraiseCache();
                cache.savePraise(result.svr_time, result.prop_num,
                        result.is_limit == 1, true, result.show_tips == 0);

                callback.onSuccess(result);
            }

            @Override
            public void onFail(int errorCode, String errMsg, @Nullable ChannelGetPraisePropTipsProtocol.Result response) {
                TLog.i("ChannelGetPraisePropTipsProtocol", "onFail errorCode = " + errorCode + " errMsg = " + errMsg);
                // Failures are passed on unchanged and nothing is cached.
                callback.onFail(errorCode, errMsg, response);
            }
        });
    }
}
