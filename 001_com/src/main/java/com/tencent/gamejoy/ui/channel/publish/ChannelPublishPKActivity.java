/*
 * Lets the user publish a PK game record to a channel, as either a single record or a five-round
 * set, chosen by the "pk_type" extra. onCreate inflates only the matching layout stub and starts
 * in a loading state with sending disabled. When the area selector reports a game, area and role,
 * onAreaInfoChanged builds a query and asks the preview manager for the data. A 28105 success
 * decodes the payload into the holder of that shape and enables sending; other outcomes show an
 * empty state. doPublish needs the stored preview, attaches it and the query-derived game data to
 * the message, publishes it, broadcasts an event and closes the screen shortly after.
 */
package com.tencent.gamejoy.ui.channel.publish;

import PindaoGameDataProto.TOneGamePKInfo;
import PindaoGameDataProto.TUserBriefPKInfo;
import PindaoGameDataProto.ttxdPKGameDataFive;
import PindaoGameDataProto.ttxdPKGameDataOne;

import PindaoProto.TQueryGameDataNeedInfo;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.taf.jce.JceInputStream;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.utils.UITools;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.feeds.detail.PKInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.PKRound;
import com.tencent.gamejoy.business.channel.publish.ChannelResourcePubManager;
import com.tencent.gamejoy.business.channel.publish.previewdata.GetGamePreviewDataManager;
import com.tencent.gamejoy.business.channel.publish.previewdata.PreviewGameInfo;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.channel.ChannelPublishGameData;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.ui.channel.flows.CardPK1Record;
import com.tencent.gamejoy.ui.channel.flows.CardPK5Round;
import com.tencent.gamejoy.ui.game.gamearea.GameAreaRoleDataTools;
import com.tencent.gamejoy.ui.game.gamearea.GameJoyAreaInfoSelectView;
import com.tencent.gamejoy.ui.global.widget.ExtendScrollView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.generalgame.userinfo.UserRoleInfo;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;

import java.util.ArrayList;

public class ChannelPublishPKActivity extends ChannelPublishBaseActivity
        implements GameJoyAreaInfoSelectView.OnSwitchAreaListener {

    private static final String TAG = ChannelPublishPKActivity.class.getSimpleName();

    /**
     * Created in initPublishData with this activity for both arguments; it sends the preview
     * request in onAreaInfoChanged.
     */
    private GetGamePreviewDataManager previewDataManager;

    /**
     * Set only by a successful 28105 response holding a PreviewGameInfo; while it is null,
     * doPublish stops before publishing.
     */
    private PreviewGameInfo previewGameInfo;

    /**
     * Built from the same query as the latest preview request, so the published game data matches
     * the displayed record.
     */
    private ChannelPublishGameData publishGameData;

    private LinearLayout pkOneLayout;

    private View pkRecordView;

    private View pkRecordLinear;

    private RelativeLayout loadingLayout;

    private ImageView loadingImage;

    private View emptyView;

    private CellTextView emptyContentText;

    private ImageView emptyImage;

    private TextView emptyRepText;

    private LinearLayout pkFiveLayout;

    /**
     * Only one of these two holders is ever created, picked by pkType; the other stays null and is
     * skipped on bind.
     */
    private CardPK1Record.PKInfoHolder pkOneHolder;

    private CardPK5Round.PksHolder pkFiveHolder;

    GameJoyAreaInfoSelectView areaSelectView;

    /**
     * Comes from the "pk_type" extra, and Bundle.getInt gives 0 when it is missing; 1 selects the
     * five-round layout and gameDataType 1, and any other value selects the single record.
     */
    private int pkType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_pkrecord_publish_layout);
        DLog.info(TAG, "ChannelPublishPKActivity channel_id:" + channelId);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                pkType = bundle.getInt("pk_type");
            }
        }
        // Must run after pkType is read, because it inflates the stub for that type;
        // initPublishData then relies on areaSelectView found here.
        findNumberViews();
        initPublishData();
    }

    private void findNumberViews() {
        setPageTitle("晒战绩");
        pkRecordView = findViewById(R.id.pk_record_pulish_view);
        pkRecordLinear = findViewById(R.id.pk_record_pulish_linear);

        areaSelectView = (GameJoyAreaInfoSelectView) findViewById(R.id.game_area_selectView);
        areaSelectView.setOnSwitchAreaListener(this);
        areaSelectView.setVisibility(View.VISIBLE);

        final ViewStub pkOneStub = (ViewStub) findViewById(R.id.pk_one_content);
        final ViewStub pkFiveStub = (ViewStub) findViewById(R.id.pk_five_content);
        // Only the chosen stub is inflated, and its layout starts INVISIBLE, keeping its space,
        // until a response is bound.
        if (pkType == 1) {
            if (pkFiveStub != null) {
                pkFiveStub.inflate();
            }

            pkFiveLayout = (LinearLayout) findViewById(R.id.channel_feed_pk_five_layout);
            pkFiveLayout.setVisibility(View.INVISIBLE);
            pkFiveHolder = new CardPK5Round.PksHolder(pkRecordView);
        } else {
            if (pkOneStub != null) {
                pkOneStub.inflate();
            }

            pkOneLayout = (LinearLayout) findViewById(R.id.channel_feed_pk_one_layout);
            pkOneLayout.setVisibility(View.INVISIBLE);
            pkOneHolder = new CardPK1Record.PKInfoHolder(pkRecordView);
        }
        inputEditText = (ChatplugEditText) findViewById(R.id.publish_pk_edittext);

        loadingLayout = (RelativeLayout) findViewById(R.id.pk_record_loading);
        loadingImage = (ImageView) findViewById(R.id.pk_record_loading_img);

        // The empty-state views sit under pkRecordView, the same root the holders are built on.
        emptyView = pkRecordView.findViewById(R.id.pk_record_empty_view);
        emptyView.setVisibility(View.GONE);
        emptyContentText = (CellTextView) pkRecordView.findViewById(R.id.empty_content_text);
        emptyImage = (ImageView) pkRecordView.findViewById(R.id.pk_record_empty_img);
        emptyRepText = (TextView) pkRecordView.findViewById(R.id.empty_content_text_rep);
        emptyRepText.setVisibility(View.GONE);
        emptyRepText.setOnClickListener(new PKEmptyRetryClickListener(this));
        // The screen opens in the loading state with send disabled, before any area or role is
        // known.
        refreshNumberHint();
        ((ExtendScrollView) findViewById(R.id.pk_record_pulish_scroll)).setScrollableChildId(R.id.publish_pk_edittext);
        setupEditText();
    }

    private void initPublishData() {
        // Starts loading the area and role choices for this game; the selector reports back
        // through the listener methods below.
        areaSelectView.setGameIdAndRefresh(gameId);
        previewDataManager = new GetGamePreviewDataManager(this, this);
        if (publishMsg != null) {
            publishMsg.channelMsgType = 2;
        }
    }

    /**
     * Enters the loading state: disables send, shows the spinner, starts its background animation
     * if it is an AnimationDrawable, and hides the empty view; it runs at setup and again for each
     * new area query.
     */
    final void refreshNumberHint() {
        setSendEnabled(false);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (loadingImage != null) {
            Drawable mSansImg = loadingImage.getBackground();
            if (mSansImg != null && mSansImg instanceof AnimationDrawable) {
                ((AnimationDrawable) mSansImg).start();
            }
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Only hides the spinner; the send state and the PK layouts are left for the caller to set.
     */
    private void resetFaceState() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With noAreaData true, the text appears without the retry link, since there is no area to
     * reload. With false, the retry link is shown. Either way the PK layout of the current type is
     * hidden and send is disabled.
     */
    private void showEmptyState(boolean noAreaData) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyContentText.setVisibility(View.VISIBLE);
            if (noAreaData) {
                emptyContentText.setText("我们没有找到你的PK数据哦");
                emptyRepText.setVisibility(View.GONE);
            } else {
                emptyContentText.setText("检测不到你的战绩哦~");
                emptyRepText.setVisibility(View.VISIBLE);
            }
        }
        if (pkType == 1) {
            if (pkFiveLayout != null) {
                pkFiveLayout.setVisibility(View.GONE);
            }
        } else {
            if (pkOneLayout != null) {
                pkOneLayout.setVisibility(View.GONE);
            }
        }
        setSendEnabled(false);
    }

    @Override
    public void onSwitchDialogShown(boolean shown) {
        // Any change in the area dialog's visibility closes the input panels.
        hideInputPanels();
    }

    @Override
    public void doPublish(ChannelPublishMsg msg) {
        MainLogicCtrl.statics.reportActivityEventFull(this, 1, "", "200", "1");
        if (msg == null || previewGameInfo == null) {
            return;
        }
        msg.publishType = 0;
        msg.pindao_id = channelId;
        msg.nativePubId = ChannelPublishMsg.generateNativePubId();
        msg.nativePubIdForServer = ChannelPublishMsg.generateNativePubId();
        msg.gamedata = publishGameData;
        msg.previewGameInfo = previewGameInfo;
        ChannelResourcePubManager.getInstance().publish(msg);
        EventCenter.getInstance()
                .notify(new EventSource("ChannelPublish"), 4, null, msg);
        // Closes the activity 80 ms after the hand-off, unless it is already finishing.
        ThreadPool.postDelayed(new PKPublishFinishRunnable(this), (long) 80);
    }

    @Override
    protected void onRequestSuccess(int cmdid, Object result, BaseModuleManager.Datas dataCache) {
        switch (cmdid) {
            case 28105:
                resetFaceState();
                DLog.debug(TAG, "sucess CMDID._CMDID_GET_PREVIEW_USER_GAME_DATA:28105");
                if (result != null && (result instanceof PreviewGameInfo)) {
                    previewGameInfo = (PreviewGameInfo) result;
                    // Extra info id 1 means the payload is one Jce-encoded ttxdPKGameDataOne, read
                    // as UTF-8 and wrapped in one PKRound.
                    if (previewGameInfo.getExtraInfoId() == 1L) {
                        ttxdPKGameDataOne game1PKInfo = new ttxdPKGameDataOne();
                        JceInputStream inputStream = new JceInputStream(previewGameInfo
                                .getGameData());
                        inputStream.setServerEncoding("UTF_8");
                        game1PKInfo.readFrom(inputStream);
                        PKRound pkRound = new PKRound(game1PKInfo);
                        if (pkOneHolder != null) {
                            pkOneHolder.bindRound(pkRound, "");
                            if (pkOneLayout != null) {
                                pkOneLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        setSendEnabled(true);
                        break;
                    } else if (previewGameInfo.getExtraInfoId() == 2L) {
                        ttxdPKGameDataFive game5PKRoundInfo = new ttxdPKGameDataFive();
                        JceInputStream inputStream = new JceInputStream(previewGameInfo
                                .getGameData());
                        inputStream.setServerEncoding("UTF_8");
                        game5PKRoundInfo.readFrom(inputStream);
                        PKInfo pkInfo = new PKInfo();
                        pkInfo.content = "";
                        final TUserBriefPKInfo myInfo = game5PKRoundInfo.myInfo;
                        final ArrayList<TOneGamePKInfo> pkInfoList = game5PKRoundInfo.pkInfoList;
                        // A null list yields an empty PKInfo. For example, a list of 5 entries
                        // gives 5 PKRounds, each sharing the same myInfo.
                        for (int count = 0; pkInfoList != null && count < pkInfoList.size(); count++) {
                            final PKRound round = new PKRound(myInfo,
                                    pkInfoList.get(count));
                            pkInfo.pkRounds.add(round);
                        }
                        if (pkFiveHolder != null) {
                            pkFiveHolder.bindInfo(pkInfo);
                            if (pkFiveLayout != null) {
                                pkFiveLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        setSendEnabled(true);
                        break;
                    } else {
                        // Any other extra info id shows the empty state with a retry link.
                        showEmptyState(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestFailed(int cmdid, int errorCode, String errorMessage, BaseModuleManager.Datas dataCache) {
        switch (cmdid) {
            case 28105:
                showEmptyState(false);
                resetFaceState();
                DLog.debug(TAG, "failed CMDID._CMDID_GET_PREVIEW_USER_GAME_DATA:28105resultCode>>"
                        + errorCode + "resultMsg>>" + errorMessage);
                // 21020: the server has no PK data for this role
                if (errorCode == 21020) {
                    UITools.showToast("还没有Pk数据!");
                } else {
                    UITools.showToast("拉取用户游戏信息失败!");
                }
                break;
        }
    }

    @Override
    public void onGameAreaError(BaseError error) {
        resetFaceState();
        showEmptyState(true);
        if (areaSelectView != null) {
            areaSelectView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAreaSelected(GameArea area) {

    }

    @Override
    public void onRoleInfoError(BaseError error) {
        resetFaceState();
        showEmptyState(true);
    }

    @Override
    public void onAreaInfoChanged(GameIdentity gameIdentity,
            GameArea gameArea, UserRoleInfo userRoleInfo) {
        setGameArea(gameArea);
        TQueryGameDataNeedInfo tQueryInfo = buildQueryInfo(gameIdentity, gameArea, userRoleInfo);
        if (tQueryInfo == null) {
            return;
        }
        previewDataManager.requestPreviewData(tQueryInfo);
        // Stored only after the request is sent, from the same query object.
        publishGameData = new ChannelPublishGameData(tQueryInfo);
        refreshNumberHint();
        // refreshNumberHint already hid the empty view; this also hides its text so a later
        // showEmptyState starts clean.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
            emptyContentText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when any argument is null. Otherwise it copies the area, identity and role
     * fields through GameAreaRoleDataTools into a new query.
     */
    private TQueryGameDataNeedInfo buildQueryInfo(GameIdentity gameIdentity,
            GameArea gameArea, UserRoleInfo userRoleInfo) {
        if (gameIdentity == null || gameArea == null
                || userRoleInfo == null) {
            return null;
        }
        TQueryGameDataNeedInfo tQueryInfo = new TQueryGameDataNeedInfo();
        tQueryInfo.areaId = GameAreaRoleDataTools.getAreaId(gameArea);
        tQueryInfo.gameAppId = GameAreaRoleDataTools.getIdentityOpenId(gameIdentity);
        tQueryInfo.gameUserOpenId = GameAreaRoleDataTools.getAreaOpenId(gameArea);
        tQueryInfo.gameId = GameAreaRoleDataTools.getIdentityUin(gameIdentity);
        tQueryInfo.roleType = GameAreaRoleDataTools.getRoleType(userRoleInfo);
        tQueryInfo.roleId = GameAreaRoleDataTools.getRoleId(userRoleInfo);
        tQueryInfo.contentType = 2;

        // The data type follows the layout, for example pkType 1 asks for gameDataType 1 to match
        // the five-round holder.
        if (pkType == 1) {
            tQueryInfo.gameDataType = 1;
        } else {
            tQueryInfo.gameDataType = 0;
        }
        tQueryInfo.platId = GameAreaRoleDataTools.getPlatformCode(gameArea);
        return tQueryInfo;
    }

    @Override
    public String hasBaseApplication() {
        return "401803";
    }


    /**
     * The empty state's retry asks the area selector to load the role's game data again.
     */
    private static class PKEmptyRetryClickListener implements View.OnClickListener {
        private final ChannelPublishPKActivity activity;

        PKEmptyRetryClickListener(ChannelPublishPKActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The retry makes the same selector refresh call that initPublishData makes.
            activity.areaSelectView.setGameIdAndRefresh(activity.gameId);
        }
    }

    /**
     * Closes the screen once the message has been handed over for publishing.
     */
    private static class PKPublishFinishRunnable implements Runnable {
        private final ChannelPublishPKActivity activity;

        PKPublishFinishRunnable(ChannelPublishPKActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
