/*
 * Lets the user pick one of their channels and post it as a recommendation message in the current
 * channel. On start, the chosen channel comes from the launching intent, and two requests to
 * ChannelResourcePubManager ask whether the user may recommend. Their replies in onRequestSuccess
 * and onRequestFailed set hasQualification and canPublish. refreshNumberHint switches between the
 * channel card and the chooser view and enables sending. The delete and choose listeners change
 * channelInfo and call refreshNumberHint again. A successful doPublish hands the message to the
 * manager, broadcasts it on EventCenter and closes the screen 80 ms later.
 */
package com.tencent.gamejoy.ui.channel.publish;

import com.tencent.gamejoy.ui.channel.mine.MineChannelListActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.publish.ChannelResourcePubManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.model.channel.ChannelRecomChStatusInfo;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;
import com.tencent.component.utils.UITools;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;

import java.util.List;

public class ChannelPublishRecoChActivity extends ChannelPublishBaseActivity {

    private static final String TAG = ChannelPublishRecoChActivity.class.getSimpleName();

    private ChannelIconImageView channelAvatarView;

    private TextView channelNameView;

    private TextView channelDescView;

    private View channelInfoView;

    private View channelChooseView;

    private View channelDelView;

    /**
     * Set only from the first status entry's canpublish field (true when above 0); sendPublish
     * refuses to go on while it is false.
     */
    private boolean canPublish = false;

    /**
     * Becomes true on a successful 28613 reply or once canPublish is true, and false when the
     * 28613 request fails; refreshNumberHint enables sending only when it is set.
     */
    private boolean hasQualification = false;

    /**
     * Package-private so the static listener classes can clear it. It comes from the intent, is
     * replaced by the picker result and becomes null on delete.
     */
    ChannelBriefInfo channelInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_channel_publish_layout);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing intent, extras or key leaves channelInfo null, so the first refresh
                // shows the chooser view instead of a channel card.
                channelInfo = bundle.getParcelable("key_recom_channel_info");
            }
        }

        DLog.info(TAG, "ChannelPublishRecoChActivity channel_id:" + channelId);
        // Views must be bound before initPublishData, because its refreshNumberHint call reads
        // them.
        findNumberViews();
        initPublishData();
    }

    private void findNumberViews() {
        setTitleText("推荐频道");
        inputEditText = (ChatplugEditText) findViewById(R.id.publish_edittext);
        channelInfoView = findViewById(R.id.channel_info_view);
        channelAvatarView = (ChannelIconImageView) findViewById(R.id.channel_avatar);
        channelNameView = (TextView) findViewById(R.id.channel_name);
        channelDescView = (TextView) findViewById(R.id.channel_desc);
        channelDelView = findViewById(R.id.channel_del_view);
        channelDelView.setOnClickListener(new ChannelDeleteClickListener(this));
        channelChooseView = findViewById(R.id.channel_choose_view);
        channelChooseView.setOnClickListener(new ChannelChooseClickListener(this));
        setupEditText();
    }

    private void initPublishData() {
        if (publishMsg != null) {
            publishMsg.channelMsgType = 5;
        }
        // The 1000030 passed here is the same value the 1000030 branch of onRequestSuccess
        // handles.
        ChannelResourcePubManager.getInstance().getRecommendStatus(this, 1000030, channelId);
        refreshNumberHint();

        // Set after the first refresh; refreshNumberHint does not read it.
        maxLength = 140;

        ChannelResourcePubManager.getInstance().queryRecomChStatus(this, channelId);
    }

    final void refreshNumberHint() {
        // A channel without brief info counts as no channel. Sending is switched off here but is
        // only switched back on in the other branch, and only when qualified.
        if (channelInfo == null || channelInfo.tPindaoBriefInfo == null) {
            channelInfoView.setVisibility(View.GONE);
            channelChooseView.setVisibility(View.VISIBLE);
            setSendEnabled(false);
        }
        else {
            channelAvatarView.setAsyncImageUrl(channelInfo.tPindaoBriefInfo.pindaoICon);
            channelAvatarView.setChannelType(channelInfo.tPindaoBriefInfo.iContentType);
            channelNameView.setText(channelInfo.tPindaoBriefInfo.pindaoName);
            channelDescView.setText(channelInfo.tPindaoBriefInfo.recommendStatement);
            channelInfoView.setVisibility(View.VISIBLE);
            channelChooseView.setVisibility(View.GONE);
            // With no qualification yet, the send state is left as it was, so a later
            // qualification reply must call this again to enable it.
            if (hasQualification) {
                setSendEnabled(true);
            }
        }
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The picker's answer is accepted only for request code 22212 with RESULT_OK and extras;
		// any other result keeps the current channel.
		if(requestCode == 22212 &&
				resultCode == Activity.RESULT_OK &&
				data.getExtras() != null) {
			channelInfo = data.getExtras().getParcelable("channel_info_result");
			refreshNumberHint();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    public void sendPublish() {
        // Set by the status reply, so sending stays blocked until a reply with canpublish above 0
        // arrives.
        if (canPublish) {
            super.sendPublish();
        } else {
            UITools.showToast("每天只能推荐一次，珍惜机会哦!");
        }
    }

    @Override
    public void doPublish(ChannelPublishMsg publishData) {
        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "1");

        if (publishData != null) {
            publishData.publishType = 0;
            publishData.pindao_id = channelId;
            // Each id comes from its own generateNativePubId call.
            publishData.nativePubId = ChannelPublishMsg.generateNativePubId();
            publishData.nativePubIdForServer = ChannelPublishMsg.generateNativePubId();

            // Without a chosen channel nothing is published and the screen stays open.
            if (channelInfo != null) {
                publishData.recoChannel = channelInfo;
                ChannelResourcePubManager.getInstance().publish(publishData);
                EventCenter.getInstance().notify(new EventSource("ChannelPublish"),
                        4, null, publishData);

                // Finishes the screen 80 ms after the message has been handed off.
                ThreadPool.postDelayed(new PublishFinishTask(this), 80);
            }
            else {
                UITools.showToast("不能推荐不存在的频道");
            }
        }
    }


    @Override
    protected void onRequestSuccess(int cmd, Object arg2, BaseModuleManager.Datas data) {
        switch (cmd) {
            case 28613:
                // No break: a qualification reply also runs the status parsing below, which reads
                // arg2 as a status list.
                hasQualification = true;
                // falls through
            case 1000030:
                if (data != null && arg2 != null) {
                    // Only the first entry is read; a null, empty or null-first list leaves
                    // canPublish unchanged.
                    List<ChannelRecomChStatusInfo> infos = (List<ChannelRecomChStatusInfo>) arg2;
                    if (infos != null && !infos.isEmpty()) {
                        ChannelRecomChStatusInfo info = infos.get(0);
                        if (info != null) {
                            canPublish = info.canpublish > 0;
                            if (canPublish) {
                                hasQualification = true;
                            }
                        }
                    }
                }
                if (hasQualification) {
                    refreshNumberHint();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestFailed(int cmd, int errorCode, String errorMsg, BaseModuleManager.Datas data) {
        switch (cmd) {
            // Only the 28613 failure is handled; a failed status request leaves both flags as they
            // were.
            case 28613:
                RLog.error(TAG, "CMDID._CMDID_GET_RECOMMEND_PINDAO_QUALIFICATION");
                UITools.showToast("网络失败！");
                hasQualification = false;
                break;
            default:
                break;
        }
    }

	@Override
	public String hasBaseApplication() {
		return "401806";
	}

    /**
     * Drops the recommended channel.
     */
    private static class ChannelDeleteClickListener implements View.OnClickListener {
        private final ChannelPublishRecoChActivity activity;

        ChannelDeleteClickListener(ChannelPublishRecoChActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Clearing the channel makes refreshNumberHint show the chooser view and disable
            // sending.
            activity.channelInfo = null;
            activity.refreshNumberHint();
        }
    }

    /**
     * Picks the channel to recommend from the user's channels (answer under request 22212).
     */
    private static class ChannelChooseClickListener implements View.OnClickListener {
        private final ChannelPublishRecoChActivity activity;

        ChannelChooseClickListener(ChannelPublishRecoChActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            MineChannelListActivity.startForResult(activity, activity.channelId, 1);
        }
    }

    /**
     * Closes the screen once the message has been handed over for publishing.
     */
    private static class PublishFinishTask implements Runnable {
        private final ChannelPublishRecoChActivity activity;

        PublishFinishTask(ChannelPublishRecoChActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Skips finish if the screen is already closing, for example because the user left
            // within the 80 ms delay.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
