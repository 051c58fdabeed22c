/*
 * Sends clicks from the danmaku switch and send buttons to the player fragment, chosen by view id;
 * clicks from any other id are ignored.
 */
package com.tencent.gamejoy.ui.video.videoplayer;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class DanmuClickListener implements View.OnClickListener {

    final VideoTXPlayerFragment fragment;

    DanmuClickListener(VideoTXPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_danmu_switch:
                // 弹幕开启／关闭
                fragment.toggleDanmu();
                break;
    
            case R.id.tv_danmu_create:
                // 发送弹幕
                fragment.sendDanmu();
                // The send listener is optional, so it is told only when set, and only after
                // sendDanmu has already been called.
                if (fragment.sendDanmuListener != null) {
                    fragment.sendDanmuListener.onDanmuSendStart();
                }
                // Only the send button reports a statistics event; the switch reports nothing. The
                // activity is cast to TActivity, so the fragment must be hosted by one.
                MainLogicCtrl.statics.reportActivityEventFull(
                        (TActivity)fragment.getActivity(),
                        1, "",
                        "200",
                        new String[] {
                            "4"
                        });
                break;
            default:
                break;
        }
    }
}
