/*
 * An activity that previews a user's PK record and publishes it to a channel. launch packs the
 * game id, pk type and channel id into extras, and onCreate reads them, inflates one of two card
 * stubs and starts area loading. Area selection results arrive through the
 * GameJoyAreaInfoSelectView callbacks: onAreaInfoChanged builds a TQueryGameDataNeedInfo and asks
 * GetGamePreviewDataManager for preview data. onRequestSuccess then decodes the JCE game data into
 * PK rounds, binds the card and enables the panel's publish button, while failures and area or
 * role errors show the empty state instead. onPublish fills the panel's message with channel,
 * game, preview and area data, passes it to ChannelResourcePubManager, notifies EventCenter and
 * finishes.
 */
package com.tencent.gamejoy.ui.channel.pkrecord;

import PindaoGameDataProto.TOneGamePKInfo;
import PindaoGameDataProto.TUserBriefPKInfo;
import PindaoGameDataProto.ttxdPKGameDataFive;
import PindaoGameDataProto.ttxdPKGameDataOne;

import PindaoProto.TQueryGameDataNeedInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qq.taf.jce.JceInputStream;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.feeds.detail.PKInfo;
import com.tencent.gamejoy.business.channel.feeds.detail.PKRound;
import com.tencent.gamejoy.business.channel.publish.ChannelResourcePubManager;
import com.tencent.gamejoy.business.channel.publish.previewdata.GetGamePreviewDataManager;
import com.tencent.gamejoy.business.channel.publish.previewdata.PreviewGameInfo;
import com.tencent.gamejoy.model.channel.ChannelPublishGameData;
import com.tencent.gamejoy.model.channel.ChannelPublishMsg;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.flows.CardPK1Record;
import com.tencent.gamejoy.ui.channel.flows.CardPK5Round;
import com.tencent.gamejoy.ui.game.gamearea.GameAreaRoleDataTools;
import com.tencent.gamejoy.ui.game.gamearea.GameJoyAreaInfoSelectView;
import com.tencent.gamejoy.ui.global.widget.QQGameEmptyView;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.generalgame.userinfo.UserRoleInfo;

import java.util.ArrayList;

/**
 * 晒PK战绩对话框
 */
public class PkRecordPublishDialog extends TActivity implements View.OnClickListener,
        ChannelPkPublishPanel.CommentPanelListener, GameJoyAreaInfoSelectView.OnSwitchAreaListener {

    private static final String TAG = PkRecordPublishDialog.class.getSimpleName();
    private static int previewWidth = 274;
    private static int previewHeight = 384;
    private long gameId;
    private View publishView;
    private LinearLayout pkOneLayout;
    private LinearLayout pkFiveLayout;
    private RelativeLayout loadingLayout;
    private QQGameEmptyView emptyView;
    private CellTextView emptyText;
    private CardPK1Record.PKInfoHolder pkInfoHolder;
    private CardPK5Round.PksHolder pksHolder;
    ChannelPkPublishPanel publishPanel;

    // 晒战绩需要的信息
    private PreviewGameInfo previewGameInfo;
    private GetGamePreviewDataManager previewDataManager;
    private long channelId;
    private ChannelPublishGameData publishGameData;
    private GameArea gameArea;
    private GameJoyAreaInfoSelectView areaSelectView;
    private ImageView loadingImage;//加载图片
    
    /**
     * Chooses which stub is inflated, which gameDataType is requested (1 for PK5, 0 otherwise) and
     * which card showEmptyState hides.
     */
    private int pkType = 0;//晒PK战绩的类型：0:PK1 ,1:PK5

    Handler handler = new PkRecordPublishHandler(this);

    /**
     * launch:启动方法 .
     */
    public static void launch(Context context,long gameId,int pkType,long channelId) {
        // A null context starts nothing.
        if (context != null) {
            Intent intent = new Intent(context, PkRecordPublishDialog.class);
            Bundle bundle = new Bundle();
            bundle.putLong("pk_game_id", gameId);
            bundle.putInt("pk_type", pkType);
            bundle.putLong("channel_id", channelId);
            intent.putExtras(bundle);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; an
            // Activity context keeps the dialog in the caller's task.
            if(!(context instanceof Activity)) {
            	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_pkrecord_publish_layout);
        Intent intent = getIntent();
        // Without extras, gameId and channelId stay 0 and pkType stays 0, which means the PK1
        // layout is used.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                gameId = bundle.getLong("pk_game_id");
                pkType = bundle.getInt("pk_type");
                channelId = bundle.getLong("channel_id");
            }
        }
        initViews();
        initData();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        publishView = findViewById(R.id.pk_record_pulish_view);
        publishLinearView = findViewById(R.id.pk_record_pulish_linear);
        // 区域选择
        areaSelectView = (GameJoyAreaInfoSelectView) findViewById(R.id.game_area_selectView);
        areaSelectView.setOnSwitchAreaListener(this);
        areaSelectView.setVisibility(View.VISIBLE);

        ViewStub viewStub = (ViewStub) findViewById(R.id.pk_one_content);
        ViewStub viewStub5 = (ViewStub) findViewById(R.id.pk_five_content);
        // Only the stub matching pkType is inflated, so only one of pkFiveLayout/pkOneLayout and
        // pksHolder/pkInfoHolder is non-null. The card starts INVISIBLE and becomes visible only
        // after data binds in onRequestSuccess.
        if(pkType == 1){
            if (viewStub5 != null) {
                viewStub5.inflate();
            }

            pkFiveLayout = (LinearLayout) this.findViewById(R.id.channel_feed_pk_five_layout);
            pkFiveLayout.setVisibility(View.INVISIBLE);

            pksHolder = new CardPK5Round.PksHolder(publishView);
            
        } else {
            if (viewStub != null) {
                viewStub.inflate();
            }

            pkOneLayout = (LinearLayout) this.findViewById(R.id.channel_feed_pk_one_layout);
            pkOneLayout.setVisibility(View.INVISIBLE);
            pkInfoHolder = new CardPK1Record.PKInfoHolder(publishView);
        }
        
        loadingLayout = (RelativeLayout) findViewById(R.id.pk_record_loading);
        loadingImage = (ImageView) findViewById(R.id.pk_record_loading_img);
        
        emptyText = (CellTextView) publishView.findViewById(R.id.empty_content_text);
       
        // Shows the loading state and disables publishing until a record arrives.
        this.showLoading();
        
        findViewById(R.id.pk_record_pulish_scroll).setOnTouchListener(new PkRecordScrollTouchListener(this));

    }

    private void initData() {
        // Refreshing the selector with the game id is what starts the area and role lookup; its
        // callbacks then drive the preview request.
        areaSelectView.setGameIdAndRefresh(gameId);
        previewDataManager = new GetGamePreviewDataManager(this,this);
        publishPanel.commentListener = this;
    }

    View publishLinearView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    public void showLoading() {
        // Publishing is disabled first, so a record shown for a previous area cannot be posted
        // while new data loads.
        publishPanel.setGetPkRecordSucess(false);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }

        if (loadingImage != null) {
            Drawable drawable = loadingImage.getBackground();
            // Only an AnimationDrawable background is started; any other background is left as a
            // static image.
            if (drawable != null && drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.start();
            } 
        }
    }

    public void hideLoading() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * isRoleEmpty picks the message: true reports that no role was found, false that no PK record
     * was found. In both cases the current card is hidden and publishing is disabled.
     */
    private void showEmptyState(boolean isRoleEmpty) {
        if (emptyText != null) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            emptyText.setVisibility(View.VISIBLE);
            // 获取不到战绩信息
            if (isRoleEmpty) {
                emptyText.setRichText("我们没有找到你的角色[大哭]", 0);
            } else {
                emptyText.setRichText("我们没有找到你的PK记录[大哭]", 0);
            }

        }

        // 隐藏晒图内容
        if(pkType == 1){
            if (pkFiveLayout != null) {
                pkFiveLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            if (pkOneLayout != null) {
                pkOneLayout.setVisibility(View.INVISIBLE);
            }
        }
       
        publishPanel.setGetPkRecordSucess(false);
    }

    @Override
    public void onPanelHidden() {

    }

    @Override
    public void onPublish(ChannelPublishMsg publishMsg) {
        if (publishMsg != null) {
            // Marks the panel's message as this channel's post; nativePubId is taken from the
            // current time in milliseconds.
            publishMsg.publishType = 0;
            publishMsg.pindao_id = channelId;
            publishMsg.nativePubId = System.currentTimeMillis();
            publishMsg.gamedata = publishGameData;
            publishMsg.previewGameInfo = previewGameInfo;
            publishMsg.channelMsgType = 2;
            // Area fields are attached only once onAreaInfoChanged has stored an area.
            if (gameArea != null) {
                ChannelPublishMsg.gameAreaInfo gameareainfo = new ChannelPublishMsg.gameAreaInfo();
                gameareainfo.partition_id = gameArea.getGameAreaId();
                gameareainfo.partition_name = gameArea.getGameAreaName();
                gameareainfo.partition_rename = gameArea.getGameAreaNameAlia();
                publishMsg.gamepartition = gameareainfo;

                // The display name joins the area name and its alias with a space, so "A" plus
                // alias "B" gives "A B"; an empty alias leaves just "A".
                String name = gameareainfo.partition_name;
                if (!TextUtils.isEmpty(gameareainfo.partition_rename)) {
                    name = name + " " + gameareainfo.partition_rename;
                }
                publishMsg.gameareainfo = name;
            }
            // Hands the message to the publish manager, broadcasts it on the "ChannelPublish"
            // source with event code 4, then closes this screen.
            ChannelResourcePubManager.getInstance().publish(publishMsg);
            EventCenter.getInstance().notify(new EventSource("ChannelPublish"),
                    4, null, publishMsg);
            finish();
        }
    }

    /**
     * 成功时返回
     */
    @Override
    protected void onRequestSuccess(int msgType, Object data, BaseModuleManager.Datas extraData) {
        switch (msgType) {

            case 28105:
                this.hideLoading();
                DLog.debug(TAG, "sucess CMDID._CMDID_GET_PREVIEW_USER_GAME_DATA:28105");
                // If data is null or of another type, loading is hidden but the card and publish
                // state stay unchanged.
                if (data != null && data instanceof PreviewGameInfo) {
                    previewGameInfo = (PreviewGameInfo) data;

                    // The card type is chosen by the response's extra info id, not by pkType: 1
                    // decodes one round, 2 decodes a list of rounds, and anything else shows the
                    // "no PK record" empty state. A card is bound only if the matching holder
                    // exists, yet publishing is enabled in both the 1 and 2 branches.
                    if (previewGameInfo.getExtraInfoId() == 1L) {
                        ttxdPKGameDataOne pkGameDataOne = new ttxdPKGameDataOne();
                        JceInputStream inputStream = new JceInputStream(previewGameInfo.getGameData());
                        // The encoding is set before readFrom so that strings in the payload
                        // decode as UTF-8.
                        inputStream.setServerEncoding("UTF_8");
                        pkGameDataOne.readFrom(inputStream);
                        PKRound pkRound = new PKRound(pkGameDataOne);
                        if(pkInfoHolder != null){
                            pkInfoHolder.bindRound(pkRound, "");
                            if (pkOneLayout != null) {
                                pkOneLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        publishPanel.setGetPkRecordSucess(true);
                    } else if (previewGameInfo.getExtraInfoId() == 2L) {
                        ttxdPKGameDataFive pkGameDataFive = new ttxdPKGameDataFive();
                        JceInputStream inputStream = new JceInputStream(previewGameInfo.getGameData());
                        inputStream.setServerEncoding("UTF_8");
                        pkGameDataFive.readFrom(inputStream);

                        PKInfo pkInfo = new PKInfo();
                        pkInfo.content = "";
                        TUserBriefPKInfo userBriefPKInfo = pkGameDataFive.myInfo;
                        ArrayList<TOneGamePKInfo> pkInfoList = pkGameDataFive.pkInfoList;

                        // A null list yields an empty pkInfo. Every round pairs the same myInfo
                        // with one entry, so three entries give three PKRound objects.
                        for (int i = 0; pkInfoList != null && i < pkInfoList.size(); i++) {
                            TOneGamePKInfo oneTOneGamePKInfo = pkInfoList.get(i);
                            PKRound pkRound = new PKRound(userBriefPKInfo, oneTOneGamePKInfo);
                            pkInfo.pkRounds.add(pkRound);
                        }
                        if(pksHolder != null){
                            pksHolder.bindInfo(pkInfo);
                            if (pkFiveLayout != null) {
                                pkFiveLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        
                        publishPanel.setGetPkRecordSucess(true);
                    } else {
                        showEmptyState(false);
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * 失败时返回
     */
    @Override
    protected void onRequestFailed(int msgType, int resultCode, String resultMsg, BaseModuleManager.Datas extraData) {
        switch (msgType) {

            case 28105:
                // A failed preview request shows the "no PK record" empty state and a toast;
                // result code 21020 gets the "no PK data yet" text, and every other code gets the
                // generic fetch-failure text.
                this.showEmptyState(false);
                this.hideLoading();
                DLog.debug(TAG, "failed CMDID._CMDID_GET_PREVIEW_USER_GAME_DATA:28105"
                        + "resultCode>>" + resultCode + "resultMsg>>" + resultMsg);
                if (resultCode == 21020) {
                    UITools.showToast("还没有Pk数据!");
                } else {
                    UITools.showToast("拉取用户游戏信息失败!");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 区域切换菜单的显隐事件
     * 
     * @param show 是否显示区域切换菜单
     */
    @Override
    public void onSwitchDialogShown(boolean show) {
    }

    /**
     * 游戏区域错误事件，此时展示空页面
     * 
     * @param error 错误信息
     */
    @Override
    public void onGameAreaError(BaseError error) {
        // 关闭Loading
        this.hideLoading();

        // An area error uses the role-empty message, but unlike onRoleInfoError it keeps the area
        // selector visible.
        this.showEmptyState(true);
    }

    /**
     * 区域选中回调，此处不处理
     * 
     * @param area GameArea 选中区域的信息
     */
    @Override
    public void onAreaSelected(GameArea area) {

    }

    /**
     * 游戏角色信息错误事件，此时展示空页面并隐藏区域选择
     * 
     * @param error 错误信息
     */
    @Override
    public void onRoleInfoError(BaseError error) {
        // 关闭Loading
        this.hideLoading();

        this.showEmptyState(true);
        if (areaSelectView != null) {
            // INVISIBLE hides the selector but still keeps its space in the layout.
            areaSelectView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 游戏域信息或区域信息变更时被调用，重新请求预览数据
     */
    @Override
    public void onAreaInfoChanged(GameIdentity gameInfo, GameArea area, UserRoleInfo userRole) {

        // The area is stored even when no request can be built, so onPublish always uses the
        // latest area reported.
        gameArea = area;
        TQueryGameDataNeedInfo requestData = buildQueryInfo(gameInfo, area, userRole);

        if (requestData != null) {

            previewDataManager.requestPreviewData(requestData);
            // 缓存发表资源需要的数据
            publishGameData = new ChannelPublishGameData(requestData);

            // 打开Loading
            this.showLoading();

            // 区域改变，又去拉取晒图，这个时候需要重新隐藏出错的空页面了
            if (emptyText != null) {
                // A new request clears any empty page left from an earlier failure.
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                emptyText.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns null if any argument is null, in which case onAreaInfoChanged sends no request.
     * Otherwise it copies ids from the area, game and role through GameAreaRoleDataTools, fixes
     * contentType at 2 and maps pkType 1 to gameDataType 1 and any other value to 0.
     */
    private TQueryGameDataNeedInfo buildQueryInfo(GameIdentity gameInfo, GameArea area, UserRoleInfo userRole) {
        // 根据 gameInfo，area，userRole 拼出请求的数据
        if (gameInfo == null || area == null || userRole == null) {
            return null;
        }

        TQueryGameDataNeedInfo requestInfo = new TQueryGameDataNeedInfo();
        requestInfo.areaId = GameAreaRoleDataTools.getAreaId(area);
        requestInfo.gameAppId = GameAreaRoleDataTools.getIdentityOpenId(gameInfo);
        requestInfo.gameUserOpenId = GameAreaRoleDataTools.getAreaOpenId(area);
        requestInfo.gameId = GameAreaRoleDataTools.getIdentityUin(gameInfo);
        requestInfo.roleType = GameAreaRoleDataTools.getRoleType(userRole);
        requestInfo.roleId = GameAreaRoleDataTools.getRoleId(userRole);
        requestInfo.contentType = 2;
        if (pkType == 1) {
            requestInfo.gameDataType = 1;
        } else {
            requestInfo.gameDataType = 0;
        }
        requestInfo.platId = GameAreaRoleDataTools.getPlatformCode(area);
        
        return requestInfo;
    }

    /**
     * 隐藏顶部栏
     */
    @Override
    protected ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.GONE;
    }

    @Override
    public void onBackPressed() {
        // The panel gets the back press first, so an open face panel closes before the activity
        // does.
        if (publishPanel != null && publishPanel.handleBackPress(this)) {
            return;
        }
        super.onBackPressed();
    }
}
