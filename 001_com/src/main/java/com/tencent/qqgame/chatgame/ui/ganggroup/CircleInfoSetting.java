/*
 * Builds a floating settings panel for one group: it shows the head icon, name, number, related
 * game, announcement, the first members, the validation mode and the user's nickname, and it
 * decides which buttons and rows respond based on the viewer's role. The constructor first takes
 * the cached group from DataModel, builds the views and renders them if the group is cached. It
 * then registers observers, shows a wait prompt and asks the server for fresh group info through
 * handler with request code 41. The handler and observers are each built with this panel.
 * Rendering runs through updateView, which ends in setupByRole. endPanel must run to unregister
 * the observers added in the constructor and to clear the static isShowing flag.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.GroupRoleProvider;
import com.tencent.qqgame.chatgame.core.data.bean.CheckGameInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.GroupTransferObserver;
import com.tencent.qqgame.chatgame.core.data.observer.MatchGameDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.UIDataObserver;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.NormalSureDialog;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GangGroupChanger;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleBean;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;
import com.tencent.qqgame.chatgame.ui.widget.OnGridItemClickListener;
import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.qqgame.chatgame.utils.BackwardSupportUtil;
import com.tencent.qqgame.chatgame.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class CircleInfoSetting extends BaseFloatPanel implements
        View.OnClickListener {
    /**
     * Set by initGridItemClickListener during initViews, before the grid's item-click dispatcher
     * is attached.
     */
    OnGridItemClickListener gridItemClickListener;

    /**
     * Stays null until setupByRole handles a manager. The constructor registers it only if it
     * exists by then, and endPanel unregisters it only if it is non-null.
     */
    private MatchGameDataObserver matchGameObserver;

    private Button dissolveButton;

    private ViewGroup nicknameLayout;

    private TextView nicknameView;

    /**
     * Nothing in this class assigns it. When it is empty, updateView falls back to the platform
     * nickname. It is also passed to openChat when the nickname row is clicked.
     */
    String nickname;

    private RelativeLayout memberLayout = null;

    /**
     * Static, so it is shared by every instance. It is set true at the end of the constructor and
     * false in endPanel.
     */
    public static boolean isShowing = false;

    // 群信息
    AvatarImageView headIcon;
    private TextView groupNameView;
    private TextView groupNumberView;
    private TextView gameNameView; // 群相关游戏
    private AsyncImageView gameIcon; // 游戏图标
    private TextView announcementView; // 群公告

    // 群成员相关
    private TextView memberTitleView; // 群成员 总人数
    private GridView memberGrid; // 群成员头像
    GangMemberListAdapter memberAdapter; // 成员grid的数据适配器
    private View newTextNotificationLayout;
    private View recommendNotificationLayout;
    private Button enterChatButton; // 进入讨论
    private Button quitChatButton;// 退出讨论组
    private Button applyChatButton;// 申请加入讨论组
    private View memberRootView; // 普通成员界面的root view

    // 只有群主或管理员才有, 其他情况为null
    private View iconLayout;
    TextView validateView = null;

    /**
     * Created at field initialization, so it exists before the constructor registers it; this is
     * why endPanel unregisters it without a null check.
     */
    private UIDataObserver uiObserver = new ValidateSettingObserver(this);

    private GangGroupDataObserver gangGroupObserver = new GroupOperationObserver(this);

    Handler handler = new CircleInfoHandler(this);

    CheckGameInfo checkGameInfo = null;

    /**
     * Holds the last row count applied by adjustGridHeight. It starts at -1 so the first call
     * always differs from any real count and resizes the grid.
     */
    private int rowCount = -1;

    boolean initialized = true;


    long groupId;

    /**
     * May be null if the group is not cached. onClick checks for null on most paths, and
     * updateView guards setupByRole with the same check.
     */
    GangGroup group;

    private GroupTransferObserver groupTransferObserver;

    /**
     * group must be loaded before initViews, because initViews picks the owner or member stub from
     * the group's role. When the group is cached, updateView runs before the observers are
     * registered, so a manager's matchGameObserver already exists when the null check below
     * registers it.
     */
    public CircleInfoSetting(Context context, long groupId) {
        super(context);
        this.groupId = groupId;
        this.group = DataModel.getInstance(getContext()).getGangGroup(this.groupId);
        initViews();

        if (group != null)
            updateView();

        if (gangGroupObserver != null) {
            DataModel.getInstance(getContext()).registerObserver(gangGroupObserver);
        }
        if (matchGameObserver != null) {
            DataModel.getInstance(getContext()).registerObserver(matchGameObserver);
        }
        if (uiObserver != null) {
            DataModel.getInstance(getContext()).registerObserver(uiObserver);
        }

        setHeightMode(2);
        setTitleRes(R.string.chatplug_gang_group_edit_title);
        isShowing = true;

        // Registered and later unregistered with PluginConstant.context, not with the panel's
        // context.
        groupTransferObserver = new GroupTransferObserver.KillSelfGroupTransferObserver(this, groupId);
        DataModel.getInstance(PluginConstant.context)
                .registerObserver(groupTransferObserver);

        // 显示等待提示框
        DataModel.getPlatformFactory().openWithFlag(getContext(), "", "", false);

        // 继续从服务器拉取群信息
        DataModel.getInstance(getContext()).getGangGroupInfo(handler,
                41, this.groupId);
    }

    /**
     * Leaves enterChatButton's visibility as it was, although setupByRole still gives it a click
     * listener in this branch.
     */
    private void showOwnerButtons() {
        newTextNotificationLayout.setVisibility(View.VISIBLE);
        recommendNotificationLayout.setVisibility(View.VISIBLE);
        // 解散讨论组
        dissolveButton.setVisibility(View.VISIBLE);

        // 不可见
        quitChatButton.setVisibility(View.GONE);
        applyChatButton.setVisibility(View.GONE);
    }

    /**
     * Does not make enterChatButton visible, although setupByRole attaches its listener for this
     * role too.
     */
    private void showAdminButtons() {
        newTextNotificationLayout.setVisibility(View.VISIBLE);
        recommendNotificationLayout.setVisibility(View.GONE);
        // 不可见
        dissolveButton.setVisibility(View.GONE);
        quitChatButton.setVisibility(View.VISIBLE);
        applyChatButton.setVisibility(View.GONE);
    }

    /**
     * The plain-member branch of setupByRole then calls hideMemberViews, which sets
     * enterChatButton back to GONE.
     */
    private void showMemberButtons() {
        // 可以进入讨论
        enterChatButton.setVisibility(View.VISIBLE);
        newTextNotificationLayout.setVisibility(View.VISIBLE);
        recommendNotificationLayout.setVisibility(View.GONE);
        // 进入讨论
        enterChatButton.setVisibility(View.VISIBLE);

        // 可以退出
        quitChatButton.setVisibility(View.VISIBLE);

        // 不可以加入
        applyChatButton.setVisibility(View.GONE);
    }

    private void showGuestButtons() {
        // 不是群主也不是群成员

        // 不可以进入讨论
        enterChatButton.setVisibility(View.GONE);
        newTextNotificationLayout.setVisibility(View.GONE);
        recommendNotificationLayout.setVisibility(View.GONE);
        // 进入讨论
        enterChatButton.setVisibility(View.GONE);

        // 不可以退出
        quitChatButton.setVisibility(View.GONE);

        // 可以加入
        applyChatButton.setVisibility(View.VISIBLE);
    }

    /**
     * The four branches are tested in order, so a manager is never checked against the role table.
     * The second branch needs membership plus a role bean whose roleId is not 5; the third is
     * plain membership; everyone else is a guest. It assumes group is non-null, which updateView
     * guarantees.
     */
    private void setupByRole() {
        // 群主
        if (group.isManager()) {
            this.showOwnerButtons();
            this.setupMessageNotifySwitch();
            // This switch reflects allowRecommend: it is checked only when the value is 1.
            SwitchButton bt = (SwitchButton) findViewById(R.id.text_new_text_notification_button);


            bt.setChecked((group.allowRecommend == 1) ? true : false);
            bt.setOnCheckedChangeListener(new RecommendSwitchListener(this));

            // 不可删除 添加
            memberAdapter.setShowRemoveSlot(false);
            memberAdapter.setShowAddSlot(false);
            memberAdapter.notifyDataSetChanged();

            // 群主可以点击头像和群icon修改群信息.
            if (iconLayout != null) {
                iconLayout.setOnClickListener(this);
            }
            findViewById(R.id.name_layout).setOnClickListener(this);
            findViewById(R.id.announcement_layout).setOnClickListener(this);
            findViewById(R.id.game_item).setOnClickListener(this);

            // 监听游戏校验情况
            if (matchGameObserver == null) {
                matchGameObserver = new GameMatchObserver(this);
            }

            enterChatButton.setOnClickListener(this); // 群主可以进入讨论
            dissolveButton.setOnClickListener(this); // 群主可以解散讨论组

        } else if (group.isContainSelf() && hasGroupRole(groupId)) {
            showAdminButtons();
            setupMessageNotifySwitch();

            // 可以退出讨论组, 可以进入讨论
            quitChatButton.setOnClickListener(this);
            enterChatButton.setOnClickListener(this);

            // 不可删除 添加
            memberAdapter.setShowRemoveSlot(false);
            memberAdapter.setShowAddSlot(false);
            memberAdapter.notifyDataSetChanged();

            // 不可修改验证方式
            findViewById(R.id.gang__validate_layout).setOnClickListener(null);

        } else if (group.isContainSelf()) {
            showMemberButtons();
            setupMessageNotifySwitch();

            // 群成员可以退出讨论组, 可以进入讨论
            quitChatButton.setOnClickListener(this);
            enterChatButton.setOnClickListener(this);

            // Hides the member title, grid, member row and enter button for plain members.
            hideMemberViews();
        } else {
            // 非群主 非群成员

            showGuestButtons();
            applyChatButton.setOnClickListener(this);
        }

    }

    /**
     * Looks up the current user's role bean in this group. It returns false without a lookup when
     * groupId is 0 or negative. For example, roleId 5 gives false, a missing bean gives false, and
     * any other roleId gives true.
     */
    private boolean hasGroupRole(long groupId) {
        boolean isMember = false;
        if (groupId > 0L) {
            GroupRoleBean bean = GroupRoleProvider.findRoleBeanByMember(groupId,
                    PluginConstant.getUin());
            isMember = (bean != null && bean.roleId != 5) ? true : false;
        }
        return isMember;
    }

    private void setupMessageNotifySwitch() {
        SwitchButton bt = (SwitchButton) findViewById(R.id.setting_switchbutton_newversioninform);

        // The switch is checked only when newMessageNotify is 1; any other value leaves it
        // unchecked.
        bt.setChecked((group.newMessageNotify == 1) ? true : false);
        bt.setOnCheckedChangeListener(new NotifySwitchListener(this));
    }

    /**
     * Unregisters the same observers the constructor registered, with the transfer observer again
     * using PluginConstant.context. gangGroupObserver and uiObserver are unregistered
     * unconditionally because they are set at field initialization.
     */
    @Override
    public void endPanel() {
        isShowing = false;
        DataModel.getInstance(getContext()).unregisterObserver(gangGroupObserver);
        if (matchGameObserver != null) {
            DataModel.getInstance(getContext()).unregisterObserver(matchGameObserver);
        }
        DataModel.getInstance(getContext()).unregisterObserver(uiObserver);
        DataModel.getInstance(PluginConstant.context)
                .unregisterObserver(groupTransferObserver);

        super.endPanel();

    }

    /**
     * Sizes the grid to fit all rows of a 4-column layout. The row count is the ceiling of
     * count/4: 5 items give 1 + 1 = 2 rows, and 4 items give exactly 1. The layout is changed only
     * when the row count differs from rowCount.
     */
    public void adjustGridHeight(GridView grid) {

        if (grid != null) {
            ListAdapter adapter = grid.getAdapter();
            if (adapter != null) {
                int num_columns = 4;
                int rows = adapter.getCount() / num_columns
                        + ((adapter.getCount() % num_columns == 0) ? 0 : 1);

                if (rows != rowCount) {
                    rowCount = rows;

                    // When there are 0 rows, rowCount is still updated, but the layout height is
                    // left as it is.
                    if (rows > 0) {
                        float height = 0;
                        // The base height is 3 × 2dp of spacing. To that it adds the measured
                        // height of the adapter views at positions 0 to rows-1, one per row, each
                        // measured with unspecified size specs.
                        height += (BackwardSupportUtil.BitmapFactory.dpToPx(getContext(), 2) * 3);
                        for (int i = 0; i < rows; i++) {
                            View cur = adapter.getView(i, null, grid);
                            if (cur != null) {
                                cur.measure(0, 0);
                                height += cur.getMeasuredHeight();
                            }
                        }

                        ViewGroup.LayoutParams layout = grid.getLayoutParams();

                        layout.height = (int) height;

                        grid.setLayoutParams(layout);
                    }

                }
            }
        }
    }

    /**
     * memberRootView exists only when the member stub was inflated, so it is null-checked. The
     * other views come from the main layout and are used directly.
     */
    private void hideMemberViews() {

        if (this.memberRootView != null) {
            this.memberRootView.setVisibility(View.GONE);
        }

        this.memberLayout.setVisibility(View.GONE);

        this.memberTitleView.setVisibility(View.GONE);

        this.memberGrid.setVisibility(View.GONE);
        findViewById(R.id.nickname_divide).setVisibility(View.GONE);
        enterChatButton.setVisibility(View.GONE);
    }

    /**
     * Chooses the stub by role. A manager or role holder gets the owner stub, with the icon
     * layout, the validation row and the permission entry. Anyone else gets the member stub, with
     * the validation row hidden. If group is null, neither stub is inflated.
     */
    private void initViews() {
        setContentView(R.layout.chatplug_circle_info_setting);

        ReportAgent.init(1178, PluginConstant.context);

        if (group != null) {
            if (group.isManager() || hasGroupRole(groupId)) {
                ViewStub stub = (ViewStub) findViewById(R.id.stub_owner);
                stub.inflate();
                iconLayout = findViewById(R.id.icon_layout);
                findViewById(R.id.gang__validate_layout)
                        .setVisibility(View.VISIBLE);
                TextView permissionEntry = (TextView) findViewById(R.id.chatplug_gang_permission_entry);
                permissionEntry.setOnClickListener(this);
                permissionEntry.setText(R.string.chatplug_group_member_access);
                permissionEntry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more, 0);

                permissionEntry.setVisibility(View.VISIBLE);
                findViewById(R.id.chatplug_gang_permission_entry_div).setVisibility(View.VISIBLE);
                findViewById(R.id.chatplug_gang_sign_entry_div).setVisibility(View.VISIBLE);
            } else {
                ViewStub stub = (ViewStub) findViewById(R.id.stub_member);
                stub.inflate();
                memberRootView = findViewById(R.id.group_member_root);
                findViewById(R.id.gang__validate_layout).setVisibility(View.GONE);
            }
        }

        TextView signEntry = (TextView) findViewById(R.id.chatplug_gang_sign_entry);
        signEntry.setOnClickListener(this);
        signEntry.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more, 0);

        ViewStub viewStub;
        // Inflates a landscape or portrait stub to match the current orientation.
        if (Util.isLandscape(getContext())) {
            viewStub = (ViewStub) findViewById(R.id.landscape);
        } else {
            viewStub = (ViewStub) findViewById(R.id.portait);
        }
        viewStub.inflate();

        validateView = (TextView) findViewById(R.id.gang_validate);
        // Every viewer gets this listener here; setupByRole removes it again for role-holding
        // admins.
        findViewById(R.id.gang__validate_layout).setOnClickListener(this);

        headIcon = (AvatarImageView) findViewById(R.id.group_main_head_icon);
        groupNameView = (TextView) findViewById(R.id.group_main_name);
        groupNumberView = (TextView) findViewById(R.id.group_number);
        gameNameView = (TextView) findViewById(R.id.gang_game_name); // 群相关游戏
        gameIcon = (AsyncImageView) findViewById(R.id.game_icon);
        announcementView = (TextView) findViewById(R.id.gang__announcement); // 群公告

        memberTitleView = (TextView) findViewById(R.id.chatplug_gang_memeber_title); // 成员

        memberLayout = (RelativeLayout) findViewById(R.id.member_layout);
        memberLayout.setOnClickListener(this);
        memberGrid = (GridView) findViewById(R.id.gridview);

        // The adapter receives group even when it is still null.
        memberAdapter = new GangMemberListAdapter(getContext(),
                this.group);

        // Both notification rows and all four action buttons start hidden. The show*Buttons
        // methods reveal them by role.
        newTextNotificationLayout = findViewById(R.id.setting_text_new_text_notification);

        newTextNotificationLayout.setVisibility(View.GONE);

        recommendNotificationLayout = findViewById(R.id.setting_text_recommend_notification);

        recommendNotificationLayout.setVisibility(View.GONE);

        enterChatButton = (Button) findViewById(R.id.btn_enter_chat);
        enterChatButton.setVisibility(View.GONE);
        quitChatButton = (Button) findViewById(R.id.btn_quit_chat);
        quitChatButton.setVisibility(View.GONE);
        applyChatButton = (Button) findViewById(R.id.btn_apply_chat);
        applyChatButton.setVisibility(View.GONE);
        dissolveButton = (Button) findViewById(R.id.btn_dissolve_chat);
        dissolveButton.setVisibility(View.GONE);

        memberGrid.setAdapter(memberAdapter);

        initGridItemClickListener();

        memberGrid.setOnItemClickListener(new GridItemClickDispatcher(this));

        nicknameLayout = (ViewGroup) findViewById(R.id.nickname_in_group);
        nicknameLayout.setOnClickListener(CircleInfoSetting.this);
        nicknameView = (TextView) findViewById(R.id.nickname);
    }

    /**
     * Each of these queries delegates to memberAdapter and returns false only when there is no
     * adapter. initViews always creates one.
     */
    public boolean isItemChecked(int position) {
        boolean can = false;
        if (memberAdapter != null) {
            can = memberAdapter.isAddSlot(position);
        }

        return can;
    }

    /**
     * Returns the adapter's editing state, whatever the method name says.
     */
    public boolean getGroupId() {
        boolean can = false;
        if (this.memberAdapter != null) {
            can = this.memberAdapter.isEditing();
        }

        return can;
    }

    public boolean isItemEnabled(int position) {
        boolean can = false;
        if (memberAdapter != null) {
            can = memberAdapter.isMember(position);
        }

        return can;
    }

    public boolean isItemSelected(int position) {
        boolean can = false;
        if (memberAdapter != null) {
            can = memberAdapter.isRemoveSlot(position);
        }
        return can;
    }

    /**
     * Makes the adapter leave edit mode.
     */
    public void registerLifecycleCallbacks() {
        if (memberAdapter != null) {
            memberAdapter.exitEditMode();
        }
    }

    public void initGridItemClickListener() {
        // 设置监听
        gridItemClickListener = new GridClickListener(this);
    }

    /**
     * Assumes group is non-null, and casts its chatMembers to ArrayList for the platform invite
     * call with code 10.
     */
    final void addMember() {

        LogUtil.d("xxxxxx", "dealAddMemberBtn");

        DataModel.getPlatformFactory().inviteMembers(getContext(), groupId,
                (ArrayList) group.chatMembers, 10);

    }

    // 更新UI
    @SuppressWarnings({"unchecked"})
    final void updateView() {
        // All rendering sits inside the null check, so a panel built before the group is cached
        // shows only the blank layout until this runs again.
        if (group != null) {
            headIcon.setAsyncImageUrl(group.headUrl);

            groupNameView.setText(group.groupName);
            // Managers see the bare group number; everyone else sees it with a label prefix.
            if (group.isManager()) {
                groupNumberView.setText("" + group.gangGroupId);
            } else {
                groupNumberView.setText("圈子号码:" + group.gangGroupId);
            }
            if (TextUtils.isEmpty(group.relativeGame)) {
                gameNameView
                        .setText(R.string.chatplug_gang_group_game_exit);
                gameIcon.setVisibility(View.GONE);
            } else {
                gameNameView.setText(group.relativeGame);
                gameIcon.setVisibility(View.VISIBLE);
                gameIcon.setAsyncImageUrl(group.relativeGameIconUrl);
            }

            if (TextUtils.isEmpty(group.annoucement)) {
                if (group.isManager()) {
                    announcementView
                            .setText(R.string.chatplug_gang_announcement_default);
                } else {
                    announcementView
                            .setText(R.string.chatplug_gang_announcement_guest_default);
                }
            } else {
                announcementView.setText(group.annoucement);

            }

            memberTitleView.setText("成员" + "  " + group.memberCount);

            // The list holds at most the first 4 members: 10 members give subList(0, 4), and 2
            // give both. They are copied into a new list so the adapter does not hold a view
            // backed by group.chatMembers.
            List groupMembers = new ArrayList();
            if (group.chatMembers != null) {
                if (group.chatMembers.size() > 0) {
                    int size = group.chatMembers.size();
                    int cont = 4;
                    if (size > cont) {
                        size = cont;
                    }
                    List gMember = group.chatMembers.subList(0,
                            size);
                    groupMembers.addAll(gMember);
                }
            }

            memberAdapter.setMembers(groupMembers);
            // Only validate == 1 shows the not-allow text. The value 2, and any other value, shows
            // allow-all.
            if (this.group.validate == 2) {
                validateView.setText(R.string.chatplug_gang_validate_allow_all);
            } else if (this.group.validate == 1) {
                validateView
                        .setText(R.string.chatplug_gang_validate_not_allow);
            } else {
                validateView.setText(R.string.chatplug_gang_validate_allow_all);
            }
            if (!TextUtils.isEmpty(this.nickname)) {
                nicknameView.setText(this.nickname);
            } else {
                nicknameView.setText(PluginConstant.getNickName());
            }

            // Role setup runs after the data is set. The grid height is recomputed last, because
            // the member list may have changed the row count.
            setupByRole();

            // 界面数据发生变化时设置GridView的显示高度
            this.adjustGridHeight(memberGrid);
        }

    }

    @Override
    public void onClick(View v) {

        // Clicks that follow too quickly after a previous one are ignored.
        if (!Util.isRapidRepeat()) {
            if (v.getId() == R.id.chatplug_gang_permission_entry) {
                DataModel.getPlatformFactory().stopGroup(getContext(), this.groupId);
                ReportAgent.reportNewDopAction(title, getReportId(), "14", 1,
                        "200", "");
            } else if (v.getId() == R.id.btn_enter_chat) // 进入讨论
            {
                // Opens the chat float for this group, then closes this panel.
                DataModel.getPlatformFactory().openNamedFloat(String.valueOf(groupId), getContext(), 2, this);
                ReportAgent.init(1119, PluginConstant.context);

                finish();
            } else if (v.getId() == R.id.btn_dissolve_chat) {
                NormalSureDialog dialog = new NormalSureDialog(getContext());

                String desc = getContext().getResources().getString(R.string.chatplug_circle_dissolve_chat_content);
                // With other members present the dialog shows a count. For example, memberCount 6
                // puts "5" into the second message; memberCount 1 keeps the plain message.
                if (group != null && group.memberCount - 1 > 0) {
                    desc = getContext().getResources().getString(R.string.chatplug_circle_dissolve_chat_content2, String.valueOf(group.memberCount - 1));
                }

                dialog.setContent(desc)
                        .setTitleVisible(false).setOkText(R.string.chatplug_continue).setOkHighlight(false);

                dialog.setOkListener(new DisbandGroupClickListener(this));

                dialog.show();

            } else if (v.getId() == R.id.btn_quit_chat) // 退出讨论组
            {
                NormalSureDialog dialog = new NormalSureDialog(getContext());
                dialog.setContent(R.string.chatplug_circle_quit_chat_content).
                        setTitleVisible(false).setOkText(R.string.chatplug_quit).setOkHighlight(false);

                dialog.setOkListener(new ExitGroupClickListener(this));

                dialog.show();

            } else if (v.getId() == R.id.btn_apply_chat) // 加入讨论组
            {

            } else if (v.getId() == R.id.group_main_head_icon
                    || v.getId() == R.id.icon_layout) {
                // 群主修改头像
                DataModel.getPlatformFactory().requestWithHandler(getContext(), handler, 2);

                ReportAgent.init(1105, PluginConstant.context);
                ReportAgent.reportNewDopAction(title, getReportId(), "03", 1,
                        "200", "");

            }  else if (v.getId() == R.id.name_layout) {
                // 群主修改群名称

                if (group != null) {
                    // Sets static fields on GangGroupAnnouceSettingDialog before opening the chat.
                    // Mode 0 is used here for the name row, 1 for the announcement row and 2 for
                    // the nickname row.
                    GangGroupAnnouceSettingDialog.changer = new GangGroupChanger(group, handler);
                    GangGroupAnnouceSettingDialog.mode = 0;

                    DataModel.getPlatformFactory().openChat(getContext(), group.gangGroupId, null);

                    ReportAgent.init(1106, PluginConstant.context);
                    ReportAgent.reportNewDopAction(title, getReportId(), "04", 1,
                            "200", "");
                }
            } else if (v.getId() == R.id.announcement_layout) {
                // 群主修改群公告

                if (group != null) {
                    GangGroupAnnouceSettingDialog.changer = new GangGroupChanger(group, handler);
                    GangGroupAnnouceSettingDialog.mode = 1;

                    DataModel.getPlatformFactory().openChat(getContext(), group.gangGroupId, null);

                    ReportAgent.init(1108, PluginConstant.context);
                    ReportAgent.reportNewDopAction(title, getReportId(), "06", 1,
                            "200", "");

                }

            } else if (v.getId() == R.id.game_item) {
                // 重新选择游戏
                if (group != null) {
                    // Passes the related game's package name to openUrl.
                    DataModel.getPlatformFactory().openUrl(getContext(), group.relativeGamePackageName);

                    ReportAgent.init(1107, PluginConstant.context);
                    ReportAgent.reportNewDopAction(title, getReportId(), "05", 1,
                            "200", "");
                }

            } else if (v.getId() == R.id.gang__validate_layout) {
                if (group != null) {
                    // Passes the current validation value to the platform call.
                    DataModel.getPlatformFactory().closePageByType(getContext(), group.validate);

                    ReportAgent.reportNewDopAction(title, getReportId(), "07", 1,
                            "200", "");
                }
            } else if (v.getId() == R.id.member_layout) {
                // Both values are null-safe: a missing group or owner sends a null list and owner
                // uin 0.
                List chatMembers = group != null ? group.chatMembers
                        : null;

                long ownerUin = group != null ? (group.owner != null ? group.owner.uin
                        : 0)
                        : 0;

                DataModel.getPlatformFactory()
                        .sendToMembersWithType(getContext(), groupId, (ArrayList) chatMembers,
                                ownerUin, 1);

                ReportAgent.reportNewDopAction(title, getReportId(), "08", 1,
                        "200", "");

            } else if (v.getId() == R.id.nickname_in_group) {
                if (group != null) {
                    GangGroupAnnouceSettingDialog.changer = new GangGroupChanger(group, handler);
                    GangGroupAnnouceSettingDialog.mode = 2;

                    DataModel.getPlatformFactory().openChat(getContext(), group.gangGroupId, nickname);

                }
            } else if (v.getId() == R.id.chatplug_gang_sign_entry) {
                // A built-in default address is used when the platform returns an empty URL. The
                // groupid parameter is then appended.
                String url = DataModel.getPlatformFactory().getSubtitle(getContext());
                url = TextUtils.isEmpty(url) ? "http://g.example/circle/signhistory.shtml" : url;
                ReportAgent.reportNewDopAction(title, getReportId(), "13", 1, "200", "");

                String param = "groupid=" + groupId;
                url = UtilTool.appendUrlParam(param, url);

                DataModel.getPlatformFactory().openWithExtras(getContext(), url, (Bundle) null);
            }
        }

    }

    @Override
    public String getReportId() {
        // Used as the report id in every reportNewDopAction call in onClick.
        return "2031";
    }

}
