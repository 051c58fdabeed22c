/*
 * Shows a bottom-sheet card for one user in a voice channel and lets the viewer act on that user.
 * The constructor sets up the window and then calls loadData. loadData fetches the profile and the
 * follow state together, then shows the card. At the same time it fetches the target's game role
 * line, which fills in on its own when it returns. The action menu is built from the Authority
 * list that getAuthorities returns. Any actions beyond the card's row are moved into a lazily
 * created manager dialog, and both grids share one click listener. The card listens to the event
 * bus only between show and dismiss.
 */
package com.tencent.wegame.gamevoice.chat.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.dsutils.misc.ClipboardUtils;
import com.tencent.protocol.expressmsg.ext.BusinessType;
import com.tencent.wegame.bean.AudioBean;
import com.tencent.wegame.bean.ChannelRoleInfo;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.eventbus.TopicSubscribe;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.popwindow.PopMenu;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.SmartProgress;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.CommonDialog;
import com.tencent.wegame.common.ui.dialog.SimpleInputComponent;
import com.tencent.wegame.common.ui.dialog.SimpleInputView;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.Callback;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.view.RecordVoicePlayView;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GetUserChannelInfoServiceProtocol;
import com.tencent.wegame.framework.services.business.RecordVoiceServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Authority;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.gamevoice.chat.identify.IdentifyMgrActivity;
import com.tencent.wegame.gamevoice.chat.scene.VoiceRoomInterface;
import com.tencent.wegame.gamevoice.chat.tools.ChatUtil;
import com.tencent.wegame.gamevoice.protocol.GetUserChannelInfoProtocol;
import com.tencent.wegame.gamevoice.protocol.SetUserChannelRoleProcotol;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wegame.util.GamejoyUtils;
import com.tencent.wglogin.wgaccess.WGAError;
import com.tencent.wglogin.wgaccess.WGAccessInstance;
import com.tencent.wgroom.serializer.RoomBroadcastSerializer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static com.tencent.wegame.gamevoice.chat.entity.Authority.CANCEL_FOLLOW;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.CANCEL_MEMBER;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.CHANNEL_BLACK;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.FOLLOW;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.HOLD_OFF_CPOS;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.HOLD_OFF_MIC;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.HOLD_ON_CPOS;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.HOLD_ON_MIC;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.IDENTITY_SETTING;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.KICKED_OUT_ROOM;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.MANAGER;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.PRAISE_HEART;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.REPORT_USER;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.SELF_OFF_CPOS;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.SELF_OFF_MIC;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.SELF_ON_CPOS;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.SELF_ON_MIC;
import static com.tencent.wegame.gamevoice.chat.entity.Authority.SET_MEMBER;

/**
 * When the card is built with a context that is not an Activity, it runs as a system-alert
 * overlay; isDialogWindow records this and turns off report, praise, homepage and private-note
 * actions.
 */
public class UserCardDialog extends CommonDialog implements View.OnClickListener {

    /**
     * Kept separately from getContext() because its type decides overlay mode, the toast style and
     * which statistics id is used for the homepage click.
     */
    private Context context;

    /**
     * selfId is only compared with targetUserId to choose the authority list, while isMine
     * compares the logged-in user id, so the two checks can come from different sources.
     */
    private String selfId;
    private String targetUserId;
    private Identity selfIdentity;
    private Identity targetIdentity;
    private MicStatus selfMicStatus;
    private MicStatus targetMicStatus;
    private JoinChannelBean channelInfo;
    private RecordVoicePlayView voicePlayView;
    private VoiceRoomInterface roomInterface;
    private RecordVoiceServiceProtocol recordVoiceService;
    /**
     * Written by the zip function in loadData before the menus are built; it selects whether the
     * FOLLOW or the CANCEL_FOLLOW entry is shown.
     */
    public boolean followed;
    /**
     * Always overwritten by the constructor argument; it is passed on to
     * Authority.getAuthorityList and to both adapters.
     */
    private boolean isChannelMember = true;
    boolean isMine;
    /**
     * Created on first use by showManagerDialog and reused afterwards; it shows the menus that did
     * not fit in the card's own row.
     */
    CommonDialog managerDialog;
    private ActionMenuAdapter actionMenuAdapter;
    private SimpleInputComponent inputComponent;
    /**
     * Holds the manager-only menus from the last setupActionMenu call; createManagerDialog gives
     * this list to its adapter once, when the manager dialog is created.
     */
    private List<PopMenu> menuList = new ArrayList<>();
    /**
     * Width of one grid cell in the card's action row: one fifth of the screen width in Activity
     * mode, or 375dp / 5 = 75dp in overlay mode.
     */
    private int menuItemWidth;
    private boolean isDialogWindow;
    private int roomType;
    private boolean isCposLocked;

    private TextView sendNoteView;

    public UserCardDialog(Context context, String selfId, String targetUserId, Identity selfIdentity,
                          Identity targetIdentity, MicStatus selfMicStatus, MicStatus targetMicStatus, JoinChannelBean channelInfo,
                          boolean isChannelMember, VoiceRoomInterface roomInterface, int roomType, boolean isCposLocked) {
        // Null identities default to GUEST and null mic states default to OFFMIC, so
        // getAuthorities and the adapters never receive null.
        super(context, R.style.wegame_dialog);
        WGServiceManager.getInstance();
        recordVoiceService = WGServiceManager.getService(RecordVoiceServiceProtocol.class);
        this.context = context;
        this.selfId = selfId;
        this.targetUserId = targetUserId;
        this.selfIdentity = selfIdentity == null ? Identity.GUEST : selfIdentity;
        this.isChannelMember = isChannelMember;
        this.targetIdentity = targetIdentity == null ? Identity.GUEST : targetIdentity;
        this.selfMicStatus = selfMicStatus == null ? MicStatus.OFFMIC : selfMicStatus;
        this.targetMicStatus = targetMicStatus == null ? MicStatus.OFFMIC : targetMicStatus;
        this.channelInfo = channelInfo;
        this.roomInterface = roomInterface;
        this.roomType = roomType;
        this.isCposLocked = isCposLocked;
        isMine = GamejoyUtils.getCurrentUserId().equals(targetUserId);
        setContentView(R.layout.dialog_user_card);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.BOTTOM);
        TextView submit = findViewById(R.id.btn_submit);
        submit.setOnClickListener(this);
        submit.setText(isMine ? "查看我的主页" : "访问TA的主页");
        // A window is treated as an overlay only if the context is not an Activity and a window
        // exists. Only then is the window type changed to TYPE_SYSTEM_ALERT and the width fixed at
        // 375dp in landscape.
        if ((context instanceof Activity) || getWindow() == null) {
            menuItemWidth = (int) (DeviceUtils.getScreenWidth(getContext()) / 5F);
        } else {
            isDialogWindow = true;
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setWidth((int) DeviceUtils.dp2px(getContext(), 375));
            }
            menuItemWidth = (int) (DeviceUtils.dp2px(getContext(), 375) / 5F);
        }

        // The private-note entry shows only on someone else's card and only when a logged-in user
        // object exists.
        sendNoteView = findViewById(R.id.tv_send_note);
        sendNoteView.setOnClickListener(this);
        sendNoteView.setVisibility(!isMine && GamejoyUtils.getCurrentUser() != null ? View.VISIBLE : View.GONE);

        // The copy icon and the game role line stay hidden until loadGameRoleInfo returns a
        // non-empty role name.
        findViewById(R.id.iv_copy).setVisibility(View.GONE);
        findViewById(R.id.tv_game_role_info).setVisibility(View.INVISIBLE);
        // A tap on the root view closes the card. R.id.root is also handled in onClick.
        findViewById(R.id.root).setOnClickListener(this);

        voicePlayView = findViewById(R.id.recordVoicePlayView);

        // Runs last because it reads targetUserId and channelInfo, and the menus it builds depend
        // on every field set above.
        loadData();
    }



    /**
     * Starts the profile and follow-state requests together with Observable.zip, so the card is
     * filled only after both have emitted. The game role request is fired separately and does not
     * wait for them. The returned Disposable is not kept, which is why the CheckResult lint
     * warning is suppressed.
     */
    @SuppressLint("CheckResult")
    private void loadData() {
        SmartProgress smartProgress = new SmartProgress(getContext());
        smartProgress.show("加载中。。。");

        Observable.zip(
                UserCardHelper.fetchUserInfo(targetUserId),
                UserCardHelper.checkFollowState(targetUserId),
                new BiFunction<GetUserChannelInfoServiceProtocol.UserInfo, Boolean, Boolean>() {

                    // Stores both results in fields as a side effect and reports success only when
                    // a profile exists with a non-empty nickname. A profile with an empty nickname
                    // is therefore treated as a failed load.
                    private Boolean checkUserInfo(GetUserChannelInfoServiceProtocol.UserInfo info, Boolean isFollowed) {
                        followed = isFollowed;
                        userInfo = info;
                        return userInfo != null && !TextUtils.isEmpty(userInfo.nickname);
                    }

                    @Override
                    public Boolean apply(GetUserChannelInfoServiceProtocol.UserInfo userInfo, Boolean aBoolean) {
                        return checkUserInfo(userInfo, aBoolean);
                    }

                }).observeOn(AndroidSchedulers.mainThread()).subscribe(loaded -> {
            // The result comes back asynchronously, so it is checked whether the dialog still has
            // a context before any view is touched.
            if (getContext() != null) {
                try {
                    smartProgress.dismissNow();
                    if (!loaded) {
                        showToast("获取用户信息失败，请稍后再试！");
                    } else {
                        // The menus are built after followed is set, so the follow entry reflects
                        // the fetched state.
                        showUserInfo();
                        setupActionMenu();
                        // Dismiss comes before show because show registers with the event bus and
                        // dismiss unregisters. This pairing keeps an already-visible card from
                        // registering twice while it is redisplayed with content.
                        this.dismiss();
                        this.show();
                        Properties properties = new Properties();
                        properties.put("isMine", isMine ? "true" : "false");
                        StatisticUtils.report("600", "23910", properties);
                    }
                } catch (WindowManager.BadTokenException e1) {
                    e1.printStackTrace();
                }
            }

        });

        loadGameRoleInfo();
    }

    /**
     * Filled in by the zip function in loadData; showUserInfo reads it and may only run after a
     * successful load.
     */
    private GetUserChannelInfoServiceProtocol.UserInfo userInfo;

    /**
     * Fetches the target's game and role for this channel. The row is shown only when
     * game_role_info is present and role_name is not empty. On failure, the row and the copy icon
     * stay hidden.
     */
    private void loadGameRoleInfo() {
        GetUserChannelInfoProtocol protocol = new GetUserChannelInfoProtocol();
        GetUserChannelInfoProtocol.Param param = new GetUserChannelInfoProtocol.Param(targetUserId, channelInfo.channel_base_info.channel_id);
        protocol.postReq(param, new ProtocolCallback<GetUserChannelInfoProtocol.Result>() {
            @Override
            public void onSuccess(GetUserChannelInfoProtocol.Result result) {
                if(getContext() != null) {
                    if(result.game_role_info != null) {
                        // For example, game_name "X" and role_name "Y" produce "X |  Y"; the
                        // format string has two spaces after the bar.
                        String gameRoleText = String.format("%s |  %s", result.game_role_info.game_name, result.game_role_info.role_name);
                        TextView textView = findViewById(R.id.tv_game_role_info);
                        if(textView != null && !TextUtils.isEmpty(result.game_role_info.role_name)) {
                            StatisticUtils.report("600", "23916");
                            findViewById(R.id.iv_copy).setVisibility(View.VISIBLE);
                            findViewById(R.id.tv_game_role_info).setVisibility(View.VISIBLE);

                            textView.setText(gameRoleText);
                            // An online_status of exactly 1 shows the online dot; any other value
                            // shows the offline dot.
                            textView.setCompoundDrawablesWithIntrinsicBounds(result.game_role_info.online_status == 1 ? R.drawable.online_icon : R.drawable.offline_icon, 0, 0, 0);
                            textView.setCompoundDrawablePadding((int) DeviceUtils.dp2px(UserCardDialog.this.getContext(), 5));
                            findViewById(R.id.iv_copy).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StatisticUtils.report("600", "23917");
                                    // Only the role name goes to the clipboard, not the formatted
                                    // "game | role" text.
                                    ClipboardUtils.savePlainText(UserCardDialog.this.getContext(), result.game_role_info.role_name);
                                    UserCardDialog.this.showToast("复制成功");
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, @Nullable GetUserChannelInfoProtocol.Result result) {

            }
        });
    }

    /**
     * Fills the header from userInfo. The grade badge, channel tag, voice intro player and praise
     * icon are set up only when userInfo.channel is present; otherwise those views keep their
     * layout defaults.
     */
    private void showUserInfo() {
        ImageView headIcon = findViewById(R.id.header_icon);
        WGImageLoader.displayCircleImage(userInfo.avatarUrl, headIcon, R.drawable.common_default_head);

        TextView name = findViewById(R.id.name);
        name.setText(userInfo.userId);
        name.setCompoundDrawablePadding((int) DeviceUtils.dp2px(getContext(), 4));
        ImageView vipTag = findViewById(R.id.vip_tag);
        if (userInfo.channel != null) {
            GamejoyUtils.setGradeDrawable(name, null, userInfo.channel.role);
            // The name colour and the channel icon change only when the channel name is not empty.
            if (!TextUtils.isEmpty(userInfo.channel.channelName)) {
                name.setTextColor(getContext().getResources().getColor(R.color.C8_GJ));
                WGImageLoader.displayImage(userInfo.channel.channelIcon, vipTag);
            }


            // The voice player gets the AudioBean only when extra really is one; otherwise it gets
            // null.
            AudioBean audioBean = (userInfo.channel.extra instanceof AudioBean) ? (AudioBean) userInfo.channel.extra : null;

            voicePlayView.setVisibility(View.VISIBLE);
            voicePlayView.setTimeStyle(R.color.C1_GJ, R.dimen.T5_GJ);
            voicePlayView.initParams(recordVoiceService, audioBean, null,
                    false, true);

            voicePlayView.enableRecordIfNeeded(true, userInfo.nickname, userInfo.channel.joinTime, new Callback() {
                @Override
                public void callback(Object value) {
                    StatisticUtils.report(600, 23959);
                }
            });
            GetUserChannelInfoServiceProtocol.ChannelInfo channelInfo = userInfo.channel;
            ImageView praiseIcon = findViewById(R.id.img_praise_icon);
            // Without a join URL a default praise icon is shown; otherwise the image at noticeUrl
            // is loaded.
            if (!channelInfo.hasJoinUrl()) {
                praiseIcon.setImageResource(R.drawable.icon_unget_praise_king);
            } else {
                WGImageLoader.displayImage(channelInfo.noticeUrl, praiseIcon);
            }

        }
    }

    /**
     * Chooses the authority list for the card. For your own card it uses the self list, with
     * report and praise removed. For anyone else it uses the general list, with the viewer's role
     * permission mask read from rolesUserMap; the mask is 0 when there is no channel info or no
     * role entry. Each menu builder calls this separately and then edits the list it receives.
     */
    private List<Authority> getAuthorities() {
        List<Authority> authorityList;
        int roleUseradjMask = 0;
        if (TextUtils.equals(selfId, targetUserId)) {
            authorityList = Authority.getSelfAuthorityList(targetMicStatus, selfIdentity,
                    this.channelInfo != null ? this.channelInfo.channel_base_info : null);
            authorityList.remove(Authority.REPORT_USER);
            //自己无法对自己献花
            authorityList.remove(Authority.PRAISE_HEART);
        } else {
            if(this.channelInfo != null && this.channelInfo.channel_base_info != null) {
                ChannelRoleInfo channelRoleInfo = this.channelInfo.channel_base_info.rolesUserMap.get(selfId);
                roleUseradjMask = channelRoleInfo != null ? channelRoleInfo.role_perm_set : 0;
            }
            authorityList = Authority.getAuthorityList(targetIdentity, targetMicStatus, selfIdentity, isChannelMember, roleUseradjMask);
        }
        // When the C position is locked, nobody can be moved onto it, so HOLD_ON_CPOS is removed
        // in both cases.
        if (isCposLocked) {
            authorityList.remove(Authority.HOLD_ON_CPOS);
        }

        return authorityList;
    }

    /**
     * Puts primary and manager menus in one row when there are few of them; otherwise it adds a
     * single MANAGER entry that opens the rest. Example: 4 primary plus 2 manager is 6, so the row
     * shows the 4 primary entries plus MANAGER, 5 cells. Example: 3 plus 2 is 5, so all 5 are
     * merged into the row.
     */
    private void setupActionMenu() {
        List<PopMenu> menus = buildPrimaryMenus();
        menuList = buildManagerMenus();
        if (menus.size() + menuList.size() >= 6) {
            menus.add(createMenu(Authority.MANAGER, R.drawable.manager_icon));
        } else {
            menus.addAll(menuList);
        }
        RecyclerView menuView = findViewById(R.id.action_view);
        if (CollectionUtils.isEmpty(menus)) {
            menuView.setVisibility(View.GONE);
        } else {
            // The span count equals the number of entries, so every menu sits in one row.
            menuView.setLayoutManager(new GridLayoutManager(getContext(), menus.size()));
            // The adapter is created once and only given new menus afterwards, so a second call
            // keeps the same adapter instance.
            if (actionMenuAdapter == null) {
                actionMenuAdapter = new ActionMenuAdapter(context, selfId, targetUserId, selfIdentity, targetIdentity,
                        selfMicStatus, targetMicStatus, channelInfo, isChannelMember, roomInterface, roomType, menuItemWidth);
            }

            menuView.setAdapter(actionMenuAdapter);
            actionMenuAdapter.updateMenus(menus);

            // With fewer than 5 entries the row wraps its content instead of filling the width, so
            // the cells group together rather than spreading out.
            if(menus.size() < 5) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) menuView.getLayoutParams();
                layoutParams.width= ConstraintLayout.LayoutParams.WRAP_CONTENT;
                menuView.setLayoutParams(layoutParams);
            }

            actionMenuAdapter.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * Builds the personal-action entries in a fixed order: praise, follow, onto mic, off mic, onto
     * C position, off C position. For each mic and C-position step, the HOLD (act on the target)
     * entry is used before the SELF entry. If the authority list is empty, not even the follow
     * entry is added.
     */
    private List<PopMenu> buildPrimaryMenus() {
        List<Authority> authorityList = getAuthorities();
        List<PopMenu> dataList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(authorityList)) {
            if (isDialogWindow && authorityList.contains(REPORT_USER)) {
                authorityList.remove(REPORT_USER);
            }
            // Praise is removed in overlay mode or when roomType is 0 or negative.
            if ((isDialogWindow || roomType <= 0) && authorityList.contains(PRAISE_HEART)) {
                authorityList.remove(PRAISE_HEART);
            }
            if (authorityList.contains(PRAISE_HEART)) {
                dataList.add(createMenu(Authority.PRAISE_HEART, R.drawable.praise_icon));
            }
            // Follow or unfollow appears only on someone else's card, chosen by the followed flag
            // set in loadData.
            if (!isMine) {
                dataList.add(createMenu(followed ? CANCEL_FOLLOW : Authority.FOLLOW, followed ? R.drawable.cancel_follow_icon : R.drawable.follow_icon));
            }
            if (authorityList.contains(HOLD_ON_MIC)) {
                dataList.add(createMenu(Authority.HOLD_ON_MIC, R.drawable.hug_to_mic_icon));
            } else if (authorityList.contains(SELF_ON_MIC)) {
                dataList.add(createMenu(Authority.SELF_ON_MIC, R.drawable.hug_to_mic_icon));
            }

            if (authorityList.contains(HOLD_OFF_MIC)) {
                dataList.add(createMenu(Authority.HOLD_OFF_MIC, R.drawable.hug_off_mic_icon));
            } else if (authorityList.contains(SELF_OFF_MIC)) {
                dataList.add(createMenu(Authority.SELF_OFF_MIC, R.drawable.hug_off_mic_icon));
            }

            if (authorityList.contains(HOLD_ON_CPOS)) {
                dataList.add(createMenu(Authority.HOLD_ON_CPOS, R.drawable.hug_c_pos_icon));
            } else if (authorityList.contains(SELF_ON_CPOS)) {
                dataList.add(createMenu(Authority.SELF_ON_CPOS, R.drawable.hug_c_pos_icon));
            }

            if (authorityList.contains(HOLD_OFF_CPOS)) {
                dataList.add(createMenu(Authority.HOLD_OFF_CPOS, R.drawable.hug_off_cpos_icon));
            } else if (authorityList.contains(SELF_OFF_CPOS)) {
                dataList.add(createMenu(Authority.SELF_OFF_CPOS, R.drawable.hug_off_cpos_icon));
            }
        }
        return dataList;
    }

    /**
     * Builds the administrative entries in this order: identity setting, set member or cancel
     * member, channel blacklist, kick, report. Report therefore lives here and is never added by
     * buildPrimaryMenus.
     */
    private List<PopMenu> buildManagerMenus() {
        List<Authority> authorityList = getAuthorities();
        List<PopMenu> dataList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(authorityList)) {
            if (isDialogWindow && authorityList.contains(REPORT_USER)) {
                authorityList.remove(REPORT_USER);
            }
            // Identity setting is offered only for targets whose identity is neither GUEST nor
            // GUEST_ADMIN, even when the authority allows it.
            if (authorityList.contains(IDENTITY_SETTING) && targetIdentity != Identity.GUEST_ADMIN && targetIdentity != Identity.GUEST) {
                dataList.add(createMenu(Authority.IDENTITY_SETTING, R.drawable.credit_mgr_icon));
            }
            if (authorityList.contains(SET_MEMBER)) {
                dataList.add(createMenu(Authority.SET_MEMBER, R.drawable.setting_member_icon));
            } else if (authorityList.contains(CANCEL_MEMBER)) {
                dataList.add(createMenu(Authority.CANCEL_MEMBER, R.drawable.cancel_member_icon));
            }
            if (authorityList.contains(CHANNEL_BLACK)) {
                dataList.add(createMenu(Authority.CHANNEL_BLACK, R.drawable.channel_black_icon));
            }
            if (authorityList.contains(KICKED_OUT_ROOM)) {
                dataList.add(createMenu(Authority.KICKED_OUT_ROOM, R.drawable.kick_icon));
            }
            if (authorityList.contains(REPORT_USER)) {
                dataList.add(createMenu(Authority.REPORT_USER, R.drawable.report_icon));
            }
        }
        return dataList;
    }

    /**
     * The menu id is the Authority ordinal, and itemClickListener matches clicks against ordinals,
     * so the two have to stay in step.
     */
    private PopMenu createMenu(Authority authority, int iconId) {
        return new PopMenu(authority.ordinal(), authority.getText(), iconId);
    }

    /**
     * Shared by the card's row and the manager dialog. Only MANAGER and IDENTITY_SETTING are
     * handled here; other ids are left to ActionMenuAdapter, and this listener only closes dialogs
     * for them.
     */
    private ActionMenuAdapter.OnItemClickListener itemClickListener = new ActionMenuAdapter.OnItemClickListener() {

        @Override
        public void onItemClick2(View view, int position, PopMenu menu) {
            if (menu != null) {
                int id = menu.id;
                if (id == MANAGER.ordinal()) {
                    // The manager dialog is shown 100 ms later, after this handler has dismissed
                    // the card and any open manager dialog below.
                    MainLooper.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showManagerDialog();
                        }
                    }, 100);
                } else if (id == IDENTITY_SETTING.ordinal()) {
                    // With no channel info it returns before the dismiss step, so the card stays
                    // open.
                    if (channelInfo == null || channelInfo.channel_base_info == null) {

                        return;
                    }

                    final List<ChannelRoleInfo> roles = channelInfo.channel_base_info.channel_role_infos;
                    if (CollectionUtils.isEmpty(roles)) {
                        // With no custom roles, the identity management screen opens directly. The
                        // early return keeps the card open and skips the statistics report.
                        IdentifyMgrActivity.launch(context, channelInfo.channel_base_info);
                        return;
                    } else {
                        final long channelId = channelInfo.channel_base_info.channel_id;
                        // The sheet lists every role name followed by a trailing "成员" entry.
                        // Example: roles [A, B] give [A, B, 成员], and tapping index 2 sends role_id
                        // 0, which stands for the plain member entry.
                        String[] itemArray = new String[roles.size() + 1];
                        int i = 0;
                        for (ChannelRoleInfo info : roles) {
                            itemArray[i] = info.role_name;
                            i++;
                        }
                        itemArray[i] = "成员";
                        WGDialogHelper.showBottomDialog(context, itemArray, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                int role_id = 0;

                                if (position != itemArray.length - 1) {
                                    role_id = roles.get(position).role_id;
                                }

                                SetUserChannelRoleProcotol protocol = new SetUserChannelRoleProcotol();
                                SetUserChannelRoleProcotol.Param param = new SetUserChannelRoleProcotol.Param();
                                param.channel_id = channelId;
                                param.role_id = role_id;
                                param.to_set_user_id = targetUserId;
                                protocol.postReq(param, new ProtocolCallback<SetUserChannelRoleProcotol.Result>() {
                                    @Override
                                    public void onSuccess(SetUserChannelRoleProcotol.Result result) {
                                        // A result code of 0 means success; any other code shows a
                                        // retry toast and is logged.
                                        if (result.result == 0) {
                                            WGToast.showToast("设置成功");
                                        } else {
                                            WGToast.showToast("设置失败请稍候重试");
                                            TLog.i("SetUserChannelRoleProcotol", " onSuccess, but resultCode is  " + result.result);
                                        }
                                    }

                                    @Override
                                    public void onFail(int errCode, String errMsg, @Nullable SetUserChannelRoleProcotol.Result result) {
                                        // Appending an empty string keeps the toast from receiving
                                        // a null message.
                                        WGToast.showToast(errMsg + "");
                                        TLog.i("SetUserChannelRoleProcotol", " onFail, errCode " + errCode + " errMsg " + errMsg);
                                    }
                                });
                            }
                        }, new WGDialogHelper.ItemUpdater() {
                            @Override
                            public void update(View itemView, int index) {
                                TextView textView = itemView.findViewById(R.id.text);
                                if (textView != null) {
                                    // The trailing member entry uses a fixed colour; each role
                                    // entry uses its own parsed colour, indexed the same way as
                                    // itemArray.
                                    if (index == itemArray.length - 1) {
                                        textView.setTextColor(getContext().getResources().getColor(R.color.C1_GJ));
                                    } else {
                                        textView.setTextColor(roles.get(index).getParsedColor());
                                    }
                                }
                            }
                        });
                    }
                    StatisticUtils.report(600, 23973);
                }

                // 点赞、关注、取消关注时不需要关闭当前dialog
                if (id != PRAISE_HEART.ordinal() && id != CANCEL_FOLLOW.ordinal() && id != FOLLOW.ordinal()) {
                    // Every other action closes the card, and any open manager dialog is closed
                    // below, so a handled action never leaves both dialogs on screen.
                    UserCardDialog.this.dismiss();
                }
                if (managerDialog != null) {
                    managerDialog.dismiss();
                }
            }
        }
    };

    /**
     * Creates the manager dialog on first use and gives it the overlay window type and a centred
     * 375dp layout when the card is an overlay. Later calls reuse it, dismissing before showing
     * again.
     */
    private void showManagerDialog() {
        if (managerDialog == null) {
            managerDialog = createManagerDialog();

            if (isDialogWindow) {
                managerDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                managerDialog.setWidth((int) DeviceUtils.dp2px(getContext(), 375));
                managerDialog.setGravity(Gravity.CENTER);

                View bgView = managerDialog.findViewById(R.id.bg_view);
                bgView.setBackgroundResource(R.drawable.round_white);
            }
        } else {
            managerDialog.dismiss();
        }
        managerDialog.show();
    }

    /**
     * Builds a five-column grid using the shared click listener. The back button is wired to this
     * card's onClick, which reopens the card. menuList is read once here, so the dialog shows the
     * manager menus from the time it was created.
     */
    private CommonDialog createManagerDialog() {
        CommonDialog managerDialog = new CommonDialog(getContext(), R.style.wegame_dialog);
        managerDialog.setContentView(R.layout.dialog_manager_action_menu);
        managerDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        managerDialog.setGravity(Gravity.BOTTOM);
        managerDialog.findViewById(R.id.tv_back).setOnClickListener(this);
        RecyclerView recyclerView = managerDialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // A width of 0 is passed for the cells here, unlike menuItemWidth in the card's own row.
        ActionMenuAdapter actionMenuAdapter = new ActionMenuAdapter(context, selfId, targetUserId, selfIdentity, targetIdentity,
                selfMicStatus, targetMicStatus, channelInfo, isChannelMember, roomInterface, roomType, 0);
        recyclerView.setAdapter(actionMenuAdapter);
        actionMenuAdapter.updateMenus(menuList);
        actionMenuAdapter.setOnItemClickListener(itemClickListener);
        return managerDialog;
    }

    private void dismissManagerDialog() {
        if (managerDialog != null) {
            managerDialog.dismiss();
        }
    }

    /**
     * Homepage and private-note actions first pass canOperate, so in overlay mode they only show a
     * tip.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_submit) {
            if (canOperate()) {
                ActivityOpenHelper.openHomepage(getContext(), targetUserId, 0);
                Properties properties = new Properties();
                // The statistics property records whether the card belongs to the viewer, and the
                // event id differs between Activity and overlay mode.
                properties.put("isMine", TextUtils.equals(targetUserId, selfId));
                StatisticUtils.report("600", (context instanceof Activity) ? "23913" : "23941", properties);
            }
        } else if (viewId == R.id.tv_back) {
            dismissManagerDialog();
            show();
        } else if (viewId == R.id.tv_send_note) {
            if (canOperate()) {
                // The input component is created once and reused, so a draft survives closing it
                // without sending, because clear-after-send is off.
                if (inputComponent == null) {
                    inputComponent = new SimpleInputComponent(getContext());
                    inputComponent.getInputView().setMaxLength(200);
                    inputComponent.getInputView().setClearAfterSend(false);
                    inputComponent.getInputView().setCallback(new SimpleInputView.SimpleInputCallback() {
                        @Override
                        public void actionSend(String content) {
                            if (TextUtils.isEmpty(content)) {
                                showToast("请输入聊天内容");
                            } else {
                                // A single replaceAll does not merge every run of blank lines, so
                                // it repeats until none are left. For example, "a\n\n\nb" becomes
                                // "a\n\nb" and then "a\nb".
                                while (content.contains("\n\n")) {
                                    content = content.replaceAll("\n\n", "\n");
                                }
                                // The input is cleared by hand before closing because automatic
                                // clearing after send is turned off above.
                                inputComponent.getInputView().setText("");
                                inputComponent.dismiss();
                                UserCardHelper.sendPrivateMessage(getContext(), targetUserId, content);
                            }
                        }
                    });
                }
                inputComponent.show();
            }
        } else if (viewId == R.id.root) {
            UserCardDialog.this.dismiss();
        }
    }

    /**
     * Returns false and shows the "unsupported" tip in overlay mode; in Activity mode it always
     * returns true.
     */
    private boolean canOperate() {
        if (isDialogWindow) {
            ChatUtil.showUnsupportedOperateTips(getContext());
            return false;
        }
        return true;
    }

    /**
     * Returns the mic_pos of the first non-empty entry whose user_id matches. It returns 0 for an
     * empty userId, a null or empty list, or when nothing matches.
     */
    public static int getMicPosition(String userId, List<MicUserInfosBean> micInfos) {
        if (!TextUtils.isEmpty(userId) && micInfos != null && micInfos.size() > 0) {
            for (MicUserInfosBean bean : micInfos) {
                if (!bean.isEmpty() && TextUtils.equals(userId, bean.user_id)) {
                    return bean.mic_pos;
                }
            }
        }
        return 0;
    }

    /**
     * Sends a room broadcast of the middle-mic-list notify business type for this room. A room id
     * of 0 is logged and nothing is sent. Both outcomes are only logged; nothing is returned to
     * the caller.
     */
    public static void requestMicListNotify(long mRoomId) {

        if (mRoomId == 0) {
            TLog.e("UserCardDialog", "sayMicListNotifyRequest hello roomId is empty,please with roomId and roomType");
            return;
        } else {
            TLog.e("UserCardDialog", "sayMicListNotifyRequest start");
        }

        RoomBroadcastSerializer serializer = new RoomBroadcastSerializer(mRoomId,
                true,
                BusinessType.BUSINESS_TYPE_MIDDLE_MIC_LIST_NOTIFY.getValue(),
                "",
                "");

        WGAccessInstance.getInstance().send(serializer, new WGAccessInstance.WResponsHandler<RoomBroadcastSerializer>() {
            @Override
            public void onError(WGAError WError) {
                TLog.e("UserCardDialog", "sayMicListNotifyRequest failed, error=" + WError);
            }

            @Override
            public void onResponse(RoomBroadcastSerializer s) {
                TLog.e("UserCardDialog", "sayMicListNotifyRequest success, response=" + s);
            }
        });
    }

    /**
     * Overlay cards use the system-alert toast so the message appears without an Activity window.
     */
    private void showToast(CharSequence message) {
        if (context instanceof Activity) {
            WGToast.showToast(message);
        } else {
            WGToast.showSystemAlertToast(message);
        }
    }

    /**
     * Registration here and unregistration in dismiss limit dismissCmd events to the time the card
     * is visible.
     */
    @Override
    public void show() {
        super.show();
        WGEventBus.getDefault().register(this);
    }

    /**
     * Closing the card also stops any voice intro that is playing. The dismiss listener is cleared
     * after super.dismiss, so a listener set earlier does not run on later dismissals, including
     * the one in loadData.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WGEventBus.getDefault().unregister(this);

        if(voicePlayView != null) {
            voicePlayView.stopAudioPlay();
        }
        setOnDismissListener(null);
    }

    /**
     * Closes the card when the "float_view_close_dialog" topic is posted; the isShowing check
     * avoids a second dismiss and unregister.
     */
    @TopicSubscribe(topic = "float_view_close_dialog")
    public void dismissCmd(Object o) {
        if(isShowing()) {
            this.dismiss();
        }
    }
}
