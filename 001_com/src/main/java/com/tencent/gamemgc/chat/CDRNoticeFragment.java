/*
 * Shows a guild notice panel inside the chat screen. onCreate inflates the layout, wires the views
 * and registers a guild broadcast listener with the shared ChatManager, and onDestroy removes it
 * again. The host must call init to supply the game, area and ids before queryGuildMessage can ask
 * for the president's message. init also starts a game info request. Results arrive in separate
 * callback objects, each built with this fragment. NoticeStore keeps one notice key in shared
 * preferences, and hasSentNotice compares against it.
 */
package com.tencent.gamemgc.chat;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.processor.RoundCornerProcessor;
import com.tencent.gamejoy.R;
import com.tencent.gamemgc.chat.model.ChatManager;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.base.MGCFragment;
import com.tencent.gamemgc.common.ui.component.MGCImageView;
import com.tencent.gamemgc.common.util.DeviceUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.model.GameInfoManager;
import com.tencent.gamemgc.ttxd.sociaty.XDGHQueryGuildMessage;

import java.util.Properties;

public class CDRNoticeFragment extends MGCFragment {
    static final ALog.ALogger LOG = new ALog.ALogger(CDRNoticeFragment.class.getSimpleName());
    ViewGroup noticeContainer;
    MGCImageView headImage;
    TextView nameView;
    TextView timeView;
    TextView contentView2;
    Button launchButton;

    private GameIdentity gameIdentity;
    GameArea gameArea;
    String ruid;
    String guildId;
    private XDGHQueryGuildMessage guildMessageQuery;

    /**
     * Stays null until setStateChangeListener is called.
     */
    OnCDRNoticeStateChangeListener stateChangeListener;
    NoticeStore noticeStore;

    /**
     * The guild listener is held in a field so that the same instance added in onCreate is the one
     * removed in onDestroy.
     */
    private ChatManager.OnGXGuildBroadcastReceiveListener guildBroadcastListener = new CDRGuildBroadcastListener(this);
    private GameInfoManager.OnRequestGameInfoListener gameInfoListener = new CDRGameInfoListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOG.debug("onCreate");
        inflateView(R.layout.mgc_controller_cdr_notice);
        initViews();

        // Built with the host activity as context, after the views are wired.
        noticeStore = new NoticeStore(getActivity());
        ChatManager.getInstance(getActivity()).addGuildListener(guildBroadcastListener);
    }

    @Override
    public void onAttach(Activity activity) {
        LOG.debug("onAttach");
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LOG.debug("onDestroy");
        ChatManager.getInstance(getActivity()).removeGuildListener(guildBroadcastListener);
    }

    /**
     * Must run before queryGuildMessage, because it stores the four values that method checks and
     * creates the query object it uses. gameIdentity must not be null, since requestGameInfo reads
     * its app id at once.
     */
    public void init(GameIdentity gameIdentity, GameArea gameArea, String ruid, String guildId) {
        this.gameIdentity = gameIdentity;
        this.gameArea = gameArea;
        this.ruid = ruid;
        this.guildId = guildId;
        requestGameInfo();
        guildMessageQuery = new XDGHQueryGuildMessage();
    }

    private void initViews() {
        noticeContainer = (ViewGroup) findView(R.id.rl_notice_container);
        headImage = (MGCImageView) findView(R.id.iv_head);
        headImage.setAsyncDefaultImage(R.drawable.mgc_ic_default_head_img);
        headImage.setAsyncFailImage(R.drawable.mgc_ic_default_head_img);
        // The head image gets rounded corners with an 18 dp radius, converted to pixels for this
        // device. The same default picture is shown while loading and on failure.
        headImage.setImageProcessor(new RoundCornerProcessor(DeviceUtils.dpToPx(getActivity(), 18.0F)));
        nameView = (TextView) findView(R.id.tv_name);
        timeView = (TextView) findView(R.id.tv_time);
        contentView2 = (TextView) findView(R.id.tv_content);
        launchButton = (Button) findView(R.id.btn_launch_game);
        // The launch button starts hidden.
        launchButton.setVisibility(View.GONE);
    }

    private void requestGameInfo() {
        GameInfoManager.getInstance(getActivity())
                .getGameInfo(gameIdentity.getSybGameAppId(), gameInfoListener);
    }

    final void reportLaunchGame() {
        Properties prop = new Properties();
        // Appending an empty string turns the numeric game id into the property's string value.
        prop.setProperty("gameId", gameIdentity.getGameId() + "");
        MtaHelper.trackEventWithProps(MGCMTAEvent.Chat.CHAT_CLICK_LAUNCH_GAME.name(), prop);
    }

    public void queryGuildMessage() {
        // Returns quietly if init has not run or was given a null value. Fields are set only in
        // init, which also creates guildMessageQuery, so passing this guard means the query object
        // exists.
        if (gameIdentity == null || gameArea == null || ruid == null || guildId == null) {
            return;
        }
        // The request takes three numbers from the area: its area id, and the numeric values of
        // its platform id and account id.
        int gameAreaId = gameArea.getGameAreaId();
        int platId = gameArea.getPlatId().getValue();
        int accountType = gameArea.getAccountId().getValue();
        guildMessageQuery.queryPresidentSendMessage(guildId, gameAreaId, ruid, platId, accountType, presidentMessageCallback);
    }

    private XDGHQueryGuildMessage.XDGHQueryPresidentSendMessageCallback presidentMessageCallback = new CDRPresidentMessageCallback(this);

    public void setStateChangeListener(OnCDRNoticeStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    static class NoticeStore {
        private SharedPreferences prefs;

        NoticeStore(Context context) {
            this.prefs = context.getSharedPreferences("cdr_notice_file", Context.MODE_PRIVATE);
        }

        /**
         * True only when a value is stored and it equals the joined string for these arguments.
         * With nothing stored it returns false.
         */
        public boolean hasSentNotice(String guildId, long sendTime, String message) {
            String content = prefs.getString("cdr_notice", null);
            return !TextUtils.isEmpty(content) && content.equals(guildId + sendTime + message);
        }

        public void saveNotice(String guildId, long sendTime, String message) {
            // Only one key is kept, so saving replaces the previous notice. For guildId "g1",
            // sendTime 1000 and message "hi", the stored value is "g11000hi". commit writes
            // synchronously.
            String content = guildId + sendTime + message;
            prefs.edit().putString("cdr_notice", content).commit();
        }
    }

    /**
     * Unboxes a possibly null Integer and maps null to 0.
     */
    static int toIntOrZero(Integer number) {
        return number != null ? number.intValue() : 0;
    }

    /**
     * Receives true when the notice panel is shown and false when it is hidden.
     */
    public interface OnCDRNoticeStateChangeListener {
        void onStateChanged(boolean isShown);
    }
}
