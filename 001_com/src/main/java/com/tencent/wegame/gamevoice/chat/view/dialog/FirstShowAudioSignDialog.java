/*
 * Non-cancelable dialog that shows an audio-sign result in an AudioSignView and offers to share
 * it. setData supplies the owner, the bean and the channel id, and the close button dismisses. The
 * confirm button builds a share URL from the current user and the channel, then opens a
 * ShareDialog with a title that depends on whether the viewer is the owner. Nothing is shared
 * until setData has given a channel id other than -1.
 */
package com.tencent.wegame.gamevoice.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.bean.ChannelOwnerInfo;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.sharex.ShareDialog;
import com.tencent.wegame.common.sharex.ShareType;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.util.GamejoyUtils;

import java.util.ArrayList;

public class FirstShowAudioSignDialog extends Dialog {

    private AudioSignView signView;
    private Activity activity;
    /**
     * -1 means setData has not set a channel yet, and buildShareUrl returns null while it stays
     * so.
     */
    private long channelId = -1L;
    private AudioBean audioBean;
    private String ownerId;

    public FirstShowAudioSignDialog(Activity activity) {
        super(activity, R.style.transparent_dialog);
        this.activity = activity;
        setContentView(R.layout.dialog_fisrt_show_audio_sign);
        signView = (AudioSignView) findViewById(R.id.audioSignView);

        setCancelable(false);

        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = buildShareUrl();
                // A null URL from buildShareUrl counts as empty, so the click then does nothing.
                if (!TextUtils.isEmpty(url)) {

                    // A URL exists only after setData, so the bean passed to setData must be
                    // non-null or this line throws.
                    String title = "超喜欢这个【" + audioBean.getAudioName() + "】，感觉耳朵要怀孕了~";

                    // The channel owner shares their own result with a different title
                    String currentUserId = GamejoyUtils.getCurrentUserId();
                    // ownerId is "" when no owner info was given, and the current user id is
                    // non-empty in this branch, so the two never match then.
                    if (TextUtils.equals(currentUserId, ownerId)) {
                        title = "被鉴定为【" + audioBean.getAudioName() + "】，就是这个气质！";
                    }

                    ShareDialog dialog = new ShareDialog(activity);
                    ArrayList<String> sharedList = new ArrayList<>();

                    // Four share targets are offered, along with the title, a fixed description,
                    // the URL and an empty list.
                    dialog.setWebShareParams(new ArrayList<ShareType>() {{
                        add(ShareType.SHARE_TYPE_WX_FRIEND);
                        add(ShareType.SHARE_TYPE_WX_PYQ);
                        add(ShareType.SHARE_TYPE_QQ);
                        add(ShareType.SHARE_TYPE_QZONE);
                    }}, title, "快来测一测你的声音气质。", url, sharedList);
                    dialog.show();
                }
            }
        });
    }

    private String buildShareUrl() {
        String url = null;
        if (channelId == -1L) {
            return url;
        }

        // Example: user id u1 and channel 42 give ...card?user_id=u1&channel_id=42, on the host
        // chosen by EnvConfig.isTestEnv().
        String currentUserId = GamejoyUtils.getCurrentUserId();
        // With no current user id the URL stays null, even when a channel is set.
        if (!TextUtils.isEmpty(currentUserId)) {
            url = EnvConfig.isTestEnv()
                    ? String.format("http://test.share.example/voice/card?user_id=%s&channel_id=%d", currentUserId, channelId)
                    : String.format("http://share.example/voice/card?user_id=%s&channel_id=%d", currentUserId, channelId);
        }
        return url;
    }

    public void setData(ChannelOwnerInfo ownerInfo, AudioBean audioBean, long channelId) {
        signView.setData(audioBean);
        this.channelId = channelId;
        this.audioBean = audioBean;

        this.ownerId = ownerInfo != null ? ownerInfo.user_id : "";
    }
}
