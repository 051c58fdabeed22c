/*
 * Lets the user edit one aspect of an existing voice channel, chosen by the integer "mode" intent
 * extra: main game and zone, access rights, mic count, voice signature or name. onCreate checks
 * the extras, reveals the matching frame, wires the buttons, then binds the channel passed in the
 * intent or fetches it with ChannelInfoProtocol. The right bar button dispatches on mode to a save
 * method that compares the edited values with channelBean and either just finishes or sends a
 * ChannelSetInfoProtocol request. On success the same request parameters are copied into
 * channelBean, a ChannelInfoChangedEvent is posted and the screen closes. The game mode also loads
 * the user's recent games, whose zone lists feed the zone grid through bindGameItem.
 */
package com.tencent.wegame.channel.ui;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.dslist.core.CommonAdapter;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.GameItem;
import com.tencent.wegame.bean.GameZone;
import com.tencent.wegame.channel.R;
import com.tencent.wegame.channel.protocol.ChannelInfoProtocol;
import com.tencent.wegame.channel.protocol.ChannelRecentGameItemProtocol;
import com.tencent.wegame.channel.protocol.ChannelSetInfoProtocol;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.view.RecordVoicePlayView;
import com.tencent.wegame.event.ChannelInfoChangedEvent;
import com.tencent.wegame.event.CommonEvent;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.RecordVoiceServiceProtocol;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.util.GamejoyUtils;
import com.tencent.wgroom.utils.MD5Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

/**
 * Screen for one channel setting at a time; the title comes from setTitle per mode rather than
 * from this annotation.
 */
@NavigationBar(title = "")
public class ChannelSettingV2Activity extends WGActivity {

    /**
     * Values of the "mode" intent extra; each has a frame in modeFrameIds, and the done-button
     * switch gives THEME no save action, so that mode only displays.
     */
    public static final int TYPE_MOD_GAME = 1;
    public static final int TYPE_MOD_AUTHORITY = 2;
    public static final int TYPE_MOD_THEME = 3;
    public static final int TYPE_MOD_MIC_MODE = 4;
    public static final int TYPE_MOD_VOICE = 5;
    public static final int TYPE_MOD_NAME = 6;

    /**
     * Both come from required intent extras; channelId is used only to fetch the channel when none
     * was passed in.
     */
    private int mode;
    private long channelId;

    {
        // Instance initializers and field initializers run in textual order, so this call runs
        // before recordVoiceService below asks the manager for a service.
        WGServiceManager.getInstance();
    }

    private RecordVoiceServiceProtocol recordVoiceService = WGServiceManager.getService(RecordVoiceServiceProtocol.class);
    /**
     * Mode to frame lookup; onCreate closes the activity when a mode has no entry, so unknown mode
     * values never reach the per-mode code.
     */
    private Map<Integer, Integer> modeFrameIds = new HashMap<>();

    {
        // settings frame shown for each mode
        modeFrameIds.put(TYPE_MOD_GAME, R.id.choose_game_frame);
        modeFrameIds.put(TYPE_MOD_AUTHORITY, R.id.authority_frame);
        modeFrameIds.put(TYPE_MOD_THEME, R.id.theme_frame);
        modeFrameIds.put(TYPE_MOD_MIC_MODE, R.id.mic_count_frame);
        modeFrameIds.put(TYPE_MOD_VOICE, R.id.voice_sign_frame);
        modeFrameIds.put(TYPE_MOD_NAME, R.id.name_frame);
    }

    /**
     * One cell of the zone grid; selected marks the zone that getSelectedZoneId returns.
     */
    static class ChooseData{
        public String zoneName;
        public String zoneId;
        public boolean selected;
    }

    /**
     * Radio-style grid adapter in which at most one ChooseData is selected, because each click
     * clears every row before marking the clicked one.
     */
    static class ChooseAdapter extends CommonAdapter<ChooseData>{
        public ChooseAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all rows first keeps the selection single even though each RadioButton
                // sits in its own cell and has no shared RadioGroup.
                for (ChooseData data : items) {
                    data.selected = false;
                }
                // The tag is set in convert, so the clicked button always carries its own row
                // data.
                ChooseData data = (ChooseData) v.getTag();
                data.selected = true;
                notifyDataSetChanged();
            }
        };

        @Override
        public void convert(ViewHolder holder, ChooseData data, int position, int type, boolean isInit) {
            RadioButton button = (RadioButton) holder.getView(R.id.radio_button);
            button.setText(data.zoneName);
            // Checked state is redrawn from the data on every bind, which is what makes
            // notifyDataSetChanged uncheck the previously chosen cell.
            button.setChecked(data.selected);
            button.setTag(data);
            button.setOnClickListener(itemClickListener);
        }
    }

    @BindView(R.id.gv_zone)
    GridView mGvZone;

    @BindView(R.id.gv_theme)
    GridView mGvTheme;

    @BindView(R.id.game)
    TextView mTvGame;

    @BindView(R.id.status_private)
    RadioButton mRbStatusPrivate;

    @BindView(R.id.status_public)
    RadioButton mRbStatusPublic;

    @BindView(R.id.pwd)
    EditText mEtPwd;

    @BindView(R.id.mic_open)
    RadioButton mRbMicOpen;

    @BindView(R.id.mic_limited)
    RadioButton mRbMicLimited;

    @BindView(R.id.record)
    TextView mTvRecord;

    @BindView(R.id.voice_play_view)
    RecordVoicePlayView mRecordVoicePlayView;

    @BindView(R.id.mic_five)
    RadioButton mRbMicFive;

    @BindView(R.id.mic_eight)
    RadioButton mRbMicEight;

    @BindView(R.id.input)
    EditText mNameInput;

    @BindView(R.id.chat_open)
    RadioButton mRbChatOpen;

    @BindView(R.id.chat_close)
    RadioButton mRbChatClose;

    @BindView(R.id.voice_sign_status)
    TextView mTvVoiceSignStatus;

    /**
     * Created on first use and reused; the channel's current game is preselected only at creation.
     */
    private GameItemListSelectDialog gameSelectDialog = null;

    /**
     * Stays GUEST until onCreate derives it; only OWNER and OWNER_ADMIN may see the password field
     * and the status frames.
     */
    private Identity identity = Identity.GUEST;

    /**
     * Set by bindGameItem and read by the save paths and loadRecentGames; null means no game has
     * been bound.
     */
    private GameItem selectedGame;

    /**
     * Only updated when bindGameItem receives a non-null game, and passed back into bindGameItem
     * when recent games arrive.
     */
    private String selectedZoneId;

    /**
     * Taken from the intent or fetched; it is the baseline the save methods compare against and is
     * mutated in place after a successful save or a new recording.
     */
    private ChannelBean channelBean;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int vId = v.getId();
            if (vId == R.id.game_selector) {
                showGameSelectDialog();
            } else if (vId == R.id.record) {
                // 发布录制语音事件
                EventBus.getDefault().post(new CommonEvent.VoiceRecordEvent(ChannelSettingV2Activity.this, 10100));
            } else if (vId == R.id.clear) {
                mNameInput.setText("");
            } else if (vId == R.id.nav_right_text_button) {
                // Saves are ignored until the channel is known, which the save methods rely on
                // since they dereference channelBean without checking.
                if (channelBean != null) {
                    switch (mode) {
                        case TYPE_MOD_GAME:
                            saveGameSettings();
                            break;

                        case TYPE_MOD_AUTHORITY:
                            saveAuthoritySettings();
                            break;

                        case TYPE_MOD_THEME:
                            break;

                        case TYPE_MOD_MIC_MODE:
                            saveMicCountSettings();
                            break;

                        case TYPE_MOD_VOICE:
                            finish();
                            break;
                        case TYPE_MOD_NAME:
                            // The raw text is passed; emptiness and the unchanged case are handled
                            // in saveChannelName.
                            saveChannelName(mNameInput.getText().toString());
                            break;
                    }
                }
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the private button drives the password field, and only owners get it shown; for
            // other identities the field's visibility is left as the layout sets it.
            if (buttonView.getId() == R.id.status_private) {
                if (identity == Identity.OWNER || identity == Identity.OWNER_ADMIN) {
                    mEtPwd.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            }
        }
    };

    /**
     * Recent games keyed by game_id, filled by loadRecentGames; bindGameItem prefers their zone
     * lists over the item's own.
     */
    private LongSparseArray<GameItem> recentGameItems = new LongSparseArray<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_setting_v2;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Both extras are required; without them the screen closes before any view is touched.
        if (!hasIntentParameter("mode") || !hasIntentParameter("channelId")) {
            finish();
            return;
        }

        mode = getIntIntentParameter("mode");
        channelId = getLongIntentParameter("channelId");
        // isAdmin is read as an int flag where 1 means admin, combined with userType to pick the
        // Identity.
        identity = Identity.micUserType2Identity(getIntIntentParameter("isAdmin") == 1,
                getIntIntentParameter("userType"));
        channelBean = (ChannelBean) getIntent().getSerializableExtra("channel");

        // Null means the mode has no frame; a stored id of 0 is treated the same way.
        Integer authFrameId = modeFrameIds.get(mode);
        if (authFrameId == null || authFrameId == 0) {
            finish();
            return;
        }
        // Voice mode gets no done button; there the record button is the only action.
        if (mode != TYPE_MOD_VOICE) {
            addRightBarButton("完成");
            TextView rightButton = (TextView) findViewById(R.id.nav_right_text_button);
            if (rightButton != null) {
                rightButton.setTextColor(getResources().getColor(R.color.C5_GJ));
                rightButton.setOnClickListener(clickListener);
            }
        }

        // The mode's frame is revealed here; the switch below also sets it visible for most modes
        // and adds the mode-specific wiring.
        findViewById(authFrameId).setVisibility(View.VISIBLE);
        switch (mode) {
            case TYPE_MOD_GAME:
                findViewById(R.id.choose_game_frame).setVisibility(View.VISIBLE);
                findViewById(R.id.game_selector).setOnClickListener(clickListener);
                setTitle("主玩游戏");
                // Recent games are requested only in game mode; when they arrive the current game
                // is rebound with their zone lists.
                loadRecentGames();
                break;

            case TYPE_MOD_AUTHORITY:
                View ll = findViewById(R.id.authority_frame);
                ll.setVisibility(View.VISIBLE);
                setTitle("频道权限");
                mRbStatusPrivate.setOnCheckedChangeListener(checkedChangeListener);
                // Non-owners cannot change visibility or platform, so those rows are hidden and
                // auth_mic loses its top margin to sit at the top of the frame.
                if (identity != Identity.OWNER && identity != Identity.OWNER_ADMIN) {
                    ll.findViewById(R.id.status_frame).setVisibility(View.GONE);
                    ll.findViewById(R.id.platform_status).setVisibility(View.GONE);

                    View tv = ll.findViewById(R.id.auth_mic);
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
                    lp.topMargin = 0;
                    tv.setLayoutParams(lp);
                }
                break;

            case TYPE_MOD_THEME:
                findViewById(R.id.theme_frame).setVisibility(View.VISIBLE);
                setTitle("频道主题");
                break;

            case TYPE_MOD_MIC_MODE:
                findViewById(R.id.mic_count_frame).setVisibility(View.VISIBLE);
                setTitle("麦位个数");
                break;

            case TYPE_MOD_VOICE:
                findViewById(R.id.voice_sign_frame).setVisibility(View.VISIBLE);
                String ownerUserId = getIntentParameter("ownerUserId");
                // Recording is offered only when the signed-in user is the channel owner given by
                // the "ownerUserId" extra.
                if (!TextUtils.equals(GamejoyUtils.getCurrentUserId(), ownerUserId)) {
                    mTvRecord.setVisibility(View.GONE);
                } else {
                    mTvRecord.setVisibility(View.VISIBLE);
                    mTvRecord.setOnClickListener(clickListener);
                }
                setTitle("语音签名");
                break;

            case TYPE_MOD_NAME:
                findViewById(R.id.name_frame).setVisibility(View.VISIBLE);
                findViewById(R.id.clear).setOnClickListener(clickListener);
                setTitle("频道名称");
                break;
            default:
        }

        // A channel passed in the intent is bound directly with no network request.
        if (channelBean == null) {
            loadChannelInfo();
        } else {
            bindChannel(channelBean);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a recording that may still be running when the screen goes away.
        if (recordVoiceService != null) {
            recordVoiceService.cancelRecord();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the record request is handled; other results fall through
        // to the base class.
        if (resultCode == Activity.RESULT_OK && requestCode == 10100) {
            String shareUrl = data.getStringExtra("recordFilePath");
            Serializable audioBeanSerializable = data.getSerializableExtra("audioBean");
            AudioBean audioBean = null;
            // The channel and listeners are updated only when a real AudioBean comes back; without
            // one the view is still refreshed with the file path and shows the not-recorded
            // status.
            if (audioBeanSerializable instanceof AudioBean) {
                audioBean = (AudioBean) audioBeanSerializable;
                if (channelBean != null) {
                    channelBean.voice_sign = audioBean;
                    //更新频道信息
                    ChannelInfoChangedEvent event = ChannelBean.getEventFromChannel(channelBean);
                    WGEventBus.getDefault().postObject(event);
                }
            }
            updateVoiceSignView(audioBean, shareUrl);
        }
    }

    private void loadChannelInfo() {
        // Without a current user the fetch silently stops, leaving channelBean null so the done
        // button does nothing.
        LiveData<UserServiceProtocol.User> userLiveData = WGServiceManager.getService(UserServiceProtocol.class).getUserLiveData();
        if (userLiveData == null) return;

        UserServiceProtocol.User user = userLiveData.getValue();
        if (user == null) return;

        ChannelInfoProtocol.Param param = new ChannelInfoProtocol.Param();
        param.channel_id = channelId;
        param.user_id = user.getUserId();

        new ChannelInfoProtocol().postReq(param, new ProtocolCallback<ChannelInfoProtocol.Result>(){
            @Override
            public void onSuccess(ChannelInfoProtocol.Result data) {
                // The callback can arrive after the screen is gone, so views are not touched then.
                if (ChannelSettingV2Activity.this.isDestroyed()) return;
                if (data==null) return;

                channelBean = data.channel_base_info;
                bindChannel(channelBean);
            }

            @Override
            public void onFail(int errCode, String errMsg, ChannelInfoProtocol.Result data) {
                if (ChannelSettingV2Activity.this.isDestroyed()) return;
                // Failures with an empty message are dropped without a toast.
                if (!TextUtils.isEmpty(errMsg)) {
                    WGToast.showToast(getApplicationContext(), errMsg);
                }
            }
        });
    }

    /**
     * Status text: status 1 shows the approved text, any other status shows the pass reason only
     * when it is non-empty (otherwise the previous text stays), and a null bean shows the
     * not-recorded text.
     */
    private void updateVoiceSignView(AudioBean audioBean, String voiceFilePath) {
        mRecordVoicePlayView.initParams(recordVoiceService, audioBean, voiceFilePath, true, true);
        // 更新当前频道语音
        if (audioBean != null) {
            if (audioBean.status != 1) {
                if (!TextUtils.isEmpty(audioBean.getPassReason())) {
                    mTvVoiceSignStatus.setText(audioBean.getPassReason());
                }
            } else {
                mTvVoiceSignStatus.setText("语音审核通过");
            }
        } else {
            mTvVoiceSignStatus.setText("未录制语音签名");
        }
    }

    private void bindChannel(ChannelBean channelBean) {
        if (channelBean == null)
            return ;
        switch (mode) {
            case TYPE_MOD_GAME:
                // The zone comes from zone_info when it has an id, otherwise it is derived from
                // channel_plat via GameZone.convert.
                String zoneId = (channelBean.zone_info == null || TextUtils.isEmpty(channelBean.zone_info.zone_id)) ?
                        GameZone.convert(channelBean.channel_plat) : channelBean.zone_info.zone_id;

                // Lowercased here, while bindGameItem matches zones ignoring case, so either form
                // selects the cell.
                bindGameItem(channelBean.game_info, zoneId.toLowerCase());
                break;

            case TYPE_MOD_AUTHORITY:
                mRbStatusPrivate.setChecked(channelBean.isPrivate());
                // The limited button is checked when auto up-mic is off; otherwise its checked
                // state is left as the layout has it.
                mRbMicLimited.setChecked(!ChannelBean.isAutoUpMicEnable(channelBean.flags));
                break;

            case TYPE_MOD_THEME:
                break;

            case TYPE_MOD_MIC_MODE:
                // Only a count of exactly 8 checks the eight-seat button; any other count leaves
                // that button unchecked.
                mRbMicEight.setChecked(channelBean.mic_pos_num == 8);
                break;

            case TYPE_MOD_VOICE:
                // The record button label depends on whether a voice signature with a voice_id
                // already exists.
                if (channelBean.voice_sign != null && !TextUtils.isEmpty(channelBean.voice_sign.voice_id)) {
                    mTvRecord.setText("重录");
                } else {
                    mTvRecord.setText("录制");
                }

                updateVoiceSignView(channelBean.voice_sign, null);
                break;

            case TYPE_MOD_NAME:
                if (!TextUtils.isEmpty(channelBean.channel_name)) {
                    mNameInput.setText(channelBean.channel_name);
                    // Moves the cursor to the end of the prefilled name.
                    mNameInput.setSelection(mNameInput.getText().toString().length());
                }
                break;
            default:
        }
    }

    /**
     * Binds a game and rebuilds the zone grid; with a null item only selectedGame is cleared and
     * the views keep their old content.
     */
    private void bindGameItem(GameItem item, String zone) {
        selectedGame = item;
        if (item != null) {
            selectedZoneId = zone;
            mTvGame.setText(item.game_name);
            ((TextView) findViewById(R.id.platform_desc)).setText(
                    GameItem.isDNF(item) ? "游戏团本" : "游戏平台");

            // Zone source order: the recent-games record's list if non-empty, else defaults for
            // that record; with no record, the item's own list, else defaults for the item. The
            // chosen list is written into item.zone_list, which can be channelBean.game_info
            // itself.
            GameItem record = recentGameItems.get(item.game_id);

            if (record != null) {
                if (CollectionUtils.isNotEmpty(record.zone_list)) {
                    item.zone_list = record.zone_list;
                } else {
                    item.zone_list = GameZone.getDefault(record);
                }
            } else {
                if (CollectionUtils.isEmpty(item.zone_list)) {
                    item.zone_list = GameZone.getDefault(item);
                }
            }

            // A game picked in the dialog arrives with a null zone, so the first zone in the list
            // becomes selected.
            if (TextUtils.isEmpty(zone)) {
                zone = item.zone_list.get(0).zone_id;
            }

            // A fresh adapter each time, so any earlier selection in the grid is discarded.
            ChooseAdapter adapter = new ChooseAdapter(this, R.layout.layout_game_zone);
            mGvZone.setAdapter(adapter);

            List<ChooseData> data = new ArrayList<>();
            for (int i = 0; i < item.zone_list.size(); i++) {
                ChooseData obj = new ChooseData();
                GameZone gameZone = item.zone_list.get(i);
                obj.zoneName = gameZone.zone_name;
                obj.zoneId = gameZone.zone_id;
                // If no zone id matches, nothing is selected and getSelectedZoneId falls back to
                // channel_plat.
                if (zone != null && zone.equalsIgnoreCase(gameZone.zone_id)) {
                    obj.selected = true;
                }
                data.add(obj);
            }
            adapter.replaceItems(data);
        }
    }

    private void showGameSelectDialog() {
        // Preselection happens only here, so later openings keep whatever the dialog last held.
        if (gameSelectDialog == null) {
            gameSelectDialog = new GameItemListSelectDialog(this);
            if (channelBean != null) {
                gameSelectDialog.selectGameItem(channelBean.game_info);
            }
        }

        gameSelectDialog.showWithListener(new GameItemListSelectDialog.OnSelectedListener() {
            @Override
            public void onSelected(GameItem item) {
                if (item == null) {
                    return;
                }
                // Null zone makes bindGameItem select the first zone of the new game.
                bindGameItem(item, null);
            }
        });
    }

    /**
     * Saves require a signed-in user and a loaded channel; otherwise the click is ignored.
     */
    private void saveChannelName(String name) {
        String userId = GamejoyUtils.getCurrentUserId();
        if (TextUtils.isEmpty(userId) || channelBean == null) {
            return;
        }

        if (TextUtils.isEmpty(name)) {
            WGToast.showToast("频道名称不能为空！");
            return;
        }

        // An unchanged name closes the screen without a request.
        if (TextUtils.equals(name, channelBean.channel_name)) {
            finish();

        } else {
            ChannelSetInfoProtocol.Param param = new ChannelSetInfoProtocol.Param();
            param.channel_name = name;
            postChannelSetInfo(param);
        }
    }

    /**
     * Assumes channelBean is non-null, which the done-button handler checks before calling.
     */
    private void saveGameSettings() {
        String zone = getSelectedZoneId();

        // Unchanged means same game id and a non-empty zone that equals, ignoring case,
        // game_info.select_zone for DNF games or channel_plat for the others; then the screen just
        // closes.
        if (selectedGame != null && channelBean.game_info != null && selectedGame.game_id == channelBean.game_info.game_id &&
                !TextUtils.isEmpty(zone) &&
                ((GameItem.isDNF(selectedGame) && zone.equalsIgnoreCase(channelBean.game_info.select_zone)) ||
                !GameItem.isDNF(selectedGame) && zone.equalsIgnoreCase(channelBean.channel_plat))) {
            finish();

        } else {
            ChannelSetInfoProtocol.Param param = new ChannelSetInfoProtocol.Param();
            param.game_id = selectedGame != null ? selectedGame.game_id : (channelBean.game_info != null ? channelBean.game_info.game_id : 0L);
            // GameZone.isChannelPlat decides whether the zone is sent as a platform or as a zone
            // id; applyParamToChannel mirrors this split.
            if (GameZone.isChannelPlat(zone)) {
                param.channel_plat = zone;
            } else {
                param.zone_id = zone;
            }
            postChannelSetInfo(param);
        }
    }

    /**
     * Assumes channelBean is non-null, as guarded by the done-button handler.
     */
    private void saveAuthoritySettings() {
        boolean checkStatusChanged;
        String pwd = mEtPwd.getText().toString();
        // A private channel counts as changed if it is switched to public or a new password was
        // typed; a public channel counts as changed when public is no longer checked.
        if (channelBean.isPrivate()) {
            // 要求设置密码的公开/私有
            checkStatusChanged = (!mRbStatusPrivate.isChecked() || !TextUtils.isEmpty(pwd));

        } else {
            checkStatusChanged = !mRbStatusPublic.isChecked();
        }

        boolean autoMicChanged = false;
        // The auto-mic setting is changed when the button matching the current flag is no longer
        // checked.
        if (ChannelBean.isAutoUpMicEnable(channelBean.flags)) {
            autoMicChanged = !mRbMicOpen.isChecked();
        } else {
            autoMicChanged = !mRbMicLimited.isChecked();
        }

        if (!checkStatusChanged && !autoMicChanged) {
            finish();

        } else {
            ChannelSetInfoProtocol.Param param = new ChannelSetInfoProtocol.Param();
            // A password is required when switching to private or when one was typed: for example
            // a public channel with private checked and "12" typed shows the 4-digit prompt and
            // sends nothing. Valid input is sent as its MD5 hash.
            if (mRbStatusPrivate.isChecked() && (!channelBean.isPrivate() || pwd.length() > 0)) {
                if (pwd.length() != 4) {
                    WGToast.showToast("请输入4位频道密码");
                    return;
                }
                param.channel_state = "private";
                param.password = MD5Utils.md5(pwd);
            }

            // The state is sent from the radio buttons on every authority save, so it accompanies
            // a mic-only change too.
            param.channel_state = mRbStatusPublic.isChecked() ? "public" : "private";

            // 自助上麦
            param.channel_flag_type = 0;
            // Flag type 0 with 1 when limited is checked; applyParamToChannel then sets bit 0 of
            // flags for 1 and clears it for 0.
            param.enable_flag_or_not = mRbMicLimited.isChecked() ? 1 : 0;

            postChannelSetInfo(param);
        }
    }

    /**
     * Returns the zoneId of the first selected cell, or channel_plat when the grid has no
     * ChooseAdapter or no selection (an empty string if no channel is loaded).
     */
    private String getSelectedZoneId() {
        String id = channelBean != null ? channelBean.channel_plat : "";
        ListAdapter adapter = mGvZone.getAdapter();
        if (adapter instanceof ChooseAdapter) {
            List<ChooseData> data = ((ChooseAdapter) adapter).getItems();
            for (ChooseData item : data) {
                if (item.selected) {
                    id = item.zoneId;
                    break;
                }
            }
        }
        return id;
    }

    private void saveMicCountSettings() {
        ChannelSetInfoProtocol.Param param = new ChannelSetInfoProtocol.Param();
        // Only two seat counts exist: 5 when the five button is checked, otherwise 8.
        param.mic_pos_num = mRbMicFive.isChecked() ? 5 : 8;
        // Assumes channelBean is non-null; the same count closes the screen without a request.
        if (param.mic_pos_num == channelBean.mic_pos_num) {
            finish();
            return ;
        } else {
            postChannelSetInfo(param);
        }
    }

    /**
     * Shared sender for every save: it fills user, channel and game ids, then on success updates
     * channelBean, broadcasts it and closes; on failure it shows the error and stays open for
     * another try.
     */
    private void postChannelSetInfo(ChannelSetInfoProtocol.Param param) {
        if (param == null || channelBean == null) {
            return ;
        }

        param.user_id = GamejoyUtils.getCurrentUserId();
        param.channel_id = channelBean.channel_id;
        // Overwrites any game_id a save method set with the same selected-game, current-game, then
        // 0 fallback.
        param.game_id = (selectedGame != null ? selectedGame.game_id
                : (channelBean.game_info != null ? channelBean.game_info.game_id : 0L));

        ChannelSetInfoProtocol protocol = new ChannelSetInfoProtocol();
        protocol.postReq(param, new ProtocolCallback<ChannelSetInfoProtocol.Result>() {
            @Override
            public void onSuccess(ChannelSetInfoProtocol.Result data) {
                if (ChannelSettingV2Activity.this.isDestroyed()) return;
                // Applied before building the event so listeners receive the new values rather
                // than the old ones.
                applyParamToChannel(param);

                ChannelInfoChangedEvent event = ChannelBean.getEventFromChannel(channelBean);
                WGEventBus.getDefault().postObject(event);

                WGToast.showToast("修改成功");
                finish();
            }

            @Override
            public void onFail(int errCode, String errMsg, ChannelSetInfoProtocol.Result data) {
                if (ChannelSettingV2Activity.this.isDestroyed()) return;
                WGToast.showToast(getApplicationContext(), errMsg);
            }
        });
    }

    /**
     * Copies into channelBean only the fields the request carried: non-empty strings, a
     * non-negative flag type and a positive mic count.
     */
    private void applyParamToChannel(ChannelSetInfoProtocol.Param param) {
        if (param == null || channelBean == null) {
            return ;
        }
        if (!TextUtils.isEmpty(param.channel_icon)) {
            channelBean.channel_icon = param.channel_icon;
        }
        // The game is replaced by selectedGame only when the channel already had a game_info; a
        // channel without one stays without.
        if (channelBean.game_info != null) {
            if (selectedGame != null) {
                channelBean.game_info = selectedGame;
            } else {
                channelBean.game_info.game_id = param.game_id;
            }
        }
        if (!TextUtils.isEmpty(param.channel_name)) {
            channelBean.channel_name = param.channel_name;
        }
        if (!TextUtils.isEmpty(param.channel_state)) {
            channelBean.channel_state = param.channel_state;
        }

        // A platform value wins; a zone id is stored only when the channel already has zone_info.
        if (!TextUtils.isEmpty(param.channel_plat)) {
            channelBean.channel_plat = param.channel_plat;
        } else if (!TextUtils.isEmpty(param.zone_id)) {
            if (channelBean.zone_info != null) {
                channelBean.zone_info.zone_id = param.zone_id;
            }
        }

        // Sets or clears one bit: with flags 6 (binary 110) and flag type 0, enable 1 gives 7 and
        // enable 0 gives 6.
        if (param.channel_flag_type >= 0) {
            channelBean.flags = param.enable_flag_or_not == 1 ? (channelBean.flags | (1 << param.channel_flag_type)) :
                    (channelBean.flags & ~(1 << param.channel_flag_type));
        }

        // Zero or negative means the request did not carry a mic count.
        if (param.mic_pos_num > 0) {
            channelBean.mic_pos_num = param.mic_pos_num;
        }
    }

    /**
     * Fetches the user's recent games for the zone lists; failures are ignored, so default zones
     * stay in use.
     */
    private void loadRecentGames() {
        ChannelRecentGameItemProtocol protocol = new ChannelRecentGameItemProtocol();
        ChannelRecentGameItemProtocol.Param param = new ChannelRecentGameItemProtocol.Param();
        param.user_id = GamejoyUtils.getCurrentUserId();

        protocol.postReq(param, new ProtocolCallback<ChannelRecentGameItemProtocol.Result>(){
            @Override
            public void onSuccess(ChannelRecentGameItemProtocol.Result data) {
                // An empty or missing list leaves the grid as it was bound.
                if(data!=null && CollectionUtils.isNotEmpty(data.game_info_list)){
                    for (GameItem item : data.game_info_list) {
                        recentGameItems.put(item.game_id, item);
                    }
                    // Rebinds the current game so its zones now come from the recent record; with
                    // no game bound yet this only keeps selectedGame null.
                    bindGameItem(selectedGame, selectedZoneId);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, ChannelRecentGameItemProtocol.Result data) {

            }
        });
    }

}
