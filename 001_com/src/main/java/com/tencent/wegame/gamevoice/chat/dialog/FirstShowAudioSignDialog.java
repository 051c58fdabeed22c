/*
 * A non-cancelable dialog that shows a user's voice sign card and lets them share it as a web
 * link. setSignData fills the embedded AudioSignView and stores the channel id. The confirm button
 * builds a share URL from that id and the current user id, then opens a share dialog with four
 * targets. The close button only dismisses.
 */
package com.tencent.wegame.gamevoice.chat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.share.ShareDialog;
import com.tencent.wegame.common.share.ShareType;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.util.GamejoyUtils;

import java.util.ArrayList;

public class FirstShowAudioSignDialog extends Dialog {
    private Activity activity;

    private AudioSignView signView;

    /**
     * -1 means no channel is set yet; buildShareUrl returns null until setSignData supplies a real
     * id.
     */
    private long channelId = -1;

    public FirstShowAudioSignDialog(Activity context) {
        super(context, R.style.transparent_dialog);

        this.activity = context;

        setContentView(R.layout.dialog_fisrt_show_audio_sign);
        signView = (AudioSignView) findViewById(R.id.audioSignView);
        setCancelable(false);

        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL makes the confirm button do nothing.
                String url = buildShareUrl();
                if(!TextUtils.isEmpty(url)) {
                    ShareDialog shareDialog = new ShareDialog(activity);

                    // This list is passed empty, so the share carries no images.
                    ArrayList<String> images = new ArrayList<>();

                    // Four share targets, with a fixed title, an empty description and the built
                    // URL.
                    shareDialog.setWebShareParams(new ArrayList<ShareType>() {
                        {
                            add(ShareType.SHARE_TYPE_WX_FRIEND);
                            add(ShareType.SHARE_TYPE_WX_PYQ);
                            add(ShareType.SHARE_TYPE_QQ);
                            add(ShareType.SHARE_TYPE_QZONE);
                        }
                    }, "我的声鉴卡", "", url, images);

                    shareDialog.show();
                }
            }
        });
    }

    private String buildShareUrl() {
        // Returns null when the channel id or the user id is missing. Otherwise the user and
        // channel ids go into the query of the test or production share address, chosen by
        // EnvConfig.isTestEnv().
        if(channelId == -1) {
            return null;
        }

        String userId = GamejoyUtils.getUserId();
        if(TextUtils.isEmpty(userId)) {
            return null;
        }

        if(EnvConfig.isTestEnv()) {
            return String.format("http://test.share.example/syb/ShengJianKa?user_id=%s&channel_id=%d", userId, channelId);
        }

        return String.format("http://share.example/syb/ShengJianKa?user_id=%s&channel_id=%d", userId, channelId);
    }

    public void setSignData(AudioBean audioSign, long channelId) {
        // The view is filled first; a null bean leaves it unchanged while the channel id is still
        // stored.
        signView.setData(audioSign);
        this.channelId = channelId;
    }
}
