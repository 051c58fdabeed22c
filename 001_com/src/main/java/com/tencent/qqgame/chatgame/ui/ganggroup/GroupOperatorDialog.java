/*
 * Dialog listing the actions the current user (myUin) may take on another member of the group,
 * with the choices derived from both users' roles via GroupRoleProvider. show builds the option
 * adapter only when none is set, and a set adapter is reused on later shows. The two showRemove
 * methods install a single option instead and skip that filtering. A tap dismisses the dialog and
 * branches on the option's accessLevel: it opens a confirmation, opens a role picker, or calls
 * DataModel directly. When a page interface is set, each action is also reported through
 * ReportAgent.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.GroupRoleProvider;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GroupSimpleUersInfoIndexer;
import com.tencent.qqgame.chatgame.ui.BaseAlertDialog;
import com.tencent.qqgame.chatgame.ui.CycleDialog;
import com.tencent.qqgame.chatgame.ui.NormalSureDialog;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupAccessBean;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleBean;

import java.util.ArrayList;

/**
 * 群操作弹框
 *
 */
public class GroupOperatorDialog extends CycleDialog implements AdapterView.OnItemClickListener {
    private TextView titleView;
    private ListView contentList;
    /**
     * Group being operated on and the uin of the acting user; myUin is compared with the target to
     * stop self-operations.
     */
    long groupId, myUin;
    /**
     * Member the options apply to; it is replaced on each showForUser or showRemove call and read
     * by every confirm method.
     */
    GangUserInfo targetUser;
    
    /**
     * Optional; when null, actions still run but nothing is reported.
     */
    private GangroupPageInterface pageInterface = null;
    
    public GroupOperatorDialog(Context context, long groupId, long myUin) {
        this(context, groupId, myUin, null);
    }
    GroupOperatorDialog(Context context, long groupId, long myUin, GangUserInfo gun) {
        super(context, R.style.chatplug_Qmi_Close_Dialog);
        this.myUin = myUin;
        targetUser = gun;
        this.groupId = groupId;
        initViews();
    }
    private void initViews() {
        // The guard stops the layout from being set again once contentList exists.
        if (contentList == null) {
            setContentView(R.layout.chatplug_dialog_groupmember_operator);
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            titleView = (TextView) findViewById(R.id.title);
            contentList = (ListView) findViewById(R.id.content);
            contentList.setOnItemClickListener(this);
        }
    }

    public void showForUser(GangUserInfo target) {
        targetUser = target;
        show();
    }

    /**
     * Shows only the role-removal option, centered, if the target is someone else and canOperate
     * allows it; otherwise nothing is shown.
     */
    public void showRemoveRoleOptions(GangUserInfo target) {
        targetUser = target;
        if (isTargetNotSelf() && canOperate(GroupRoleProvider.findRoleBeanByMember(groupId, myUin), GroupRoleProvider.getRoleBean(groupId, targetUser))) {
            AccessAdapter accessAdapter = new SimpleAccessAdapter(getContext());
            accessAdapter.add(new GroupAccessBean.GroupDeleteRoleMemberAccess());
            contentList.setAdapter(accessAdapter);
            titleView.setText(targetUser.getNickName());
            // Calls the base show so the permission-based list built in show() is bypassed.
            super.show();
        }
    }
    
    /**
     * Same check as showRemoveRoleOptions, but the single option is removal from the forbid list.
     */
    public void showRemoveForbidOptions(GangUserInfo target) {
        targetUser = target;
        if (isTargetNotSelf() 
                && canOperate(GroupRoleProvider.findRoleBeanByMember(groupId, myUin), 
                        GroupRoleProvider.getRoleBean(groupId, targetUser))) {
            AccessAdapter accessAdapter = new SimpleAccessAdapter(getContext());
            accessAdapter.add(new GroupAccessBean.GroupDeleteFromForbidListAccess());
            contentList.setAdapter(accessAdapter);
            titleView.setText(targetUser.getNickName());
            super.show();
        }
    }

    public void setPageInterface(GangroupPageInterface pageInterface) {
        this.pageInterface = pageInterface;
    }
    private boolean isTargetNotSelf() {
        return targetUser != null && targetUser.uin != myUin;
    }
    /**
     * Rules in order: a null actor role gives false, as does one whose isManager() is true; a null
     * target role gives true; an actor with isCreator() gives true; a target with isManager()
     * gives true; anything else gives false.
     */
    private boolean canOperate(GroupRoleBean what, GroupRoleBean who) {
        if (what == null || what.isManager()) {
            return false;
        }
        if (who == null) {
            return true;
        }
        if (what.isCreator()) {
            return true;
        }
        if (who.isManager()) {
            return true;
        }
        return false;
    }
    @Override
    public void show() {
        // A null target or the user themself shows nothing.
        if (!isTargetNotSelf()) {
            // 目标为空或是自己时不显示
            return;
        }

        ListAdapter accessAdapter = contentList.getAdapter();
        // Options are computed only when no adapter is set yet, so a dialog instance keeps the
        // first list it built.
        if (accessAdapter == null) {
            GroupRoleBean myRole = GroupRoleProvider.findRoleBeanByMember(groupId, myUin);
            if (myRole == null || myRole.permissions == null || myRole.permissions.isEmpty()) {
                return;
            }
            GroupRoleBean targetRole = GroupRoleProvider.getRoleBean(groupId, targetUser);
            if (!canOperate(myRole, targetRole)) {
                return;
            }
            AccessAdapter adapter = new AccessAdapter(getContext());

            for (GroupAccessBean lim : (ArrayList<GroupAccessBean>) myRole.permissions) {
                // Permissions with levels 4 and 8 are never offered here, whatever the target's
                // role.
                if (lim.accessLevel == 4L
                        || lim.accessLevel == 8L) {
                    continue;
                }
                // A target with no role gets every remaining permission unchanged.
                if (targetRole == null) {
                    adapter.add(lim);
                } else if (targetRole.isManager()) {
                    // For a target whose role isManager(), levels 64 and 16 are dropped and level
                    // 2 becomes the forbid-list removal option.
                    if (lim.accessLevel == 64L) {
                        continue;
                    }
                    if (lim.accessLevel == 16L) {
                        continue;
                    }
                    if (lim.accessLevel == 2L) {
                        adapter.add(new GroupAccessBean.GroupDeleteFromForbidListAccess());
                    } else {
                        adapter.add(lim);
                    }
                } else {
                    // For any other role, level 2 is dropped and level 16 becomes the role removal
                    // option; permissions [1, 2, 16] thus give [1, role removal].
                    if (lim.accessLevel == 2L) {
                        continue;
                    }
                    if (lim.accessLevel == 16L) {
                        adapter.add(new GroupAccessBean.GroupDeleteRoleMemberAccess());
                    } else {
                        adapter.add(lim);
                    }
                }
            }

            // An empty filtered list means the dialog is not shown and no adapter is stored, so
            // the next show() recomputes it.
            if (adapter.getCount() == 0) {
                // no item, don't show
                return;
            }
            contentList.setAdapter(adapter);
        }

        titleView.setText(targetUser.getNickName());
        super.show();
    }
    /**
     * Builds a plain option row; padding is 20dp in pixels, so at density 2.0 it is 40px on each
     * side.
     */
    static TextView createOptionView(Context context) {
        TextView t = new TextView(context);
        int p = (int) (20 * context.getResources().getDisplayMetrics().density);
        t.setPadding(p, 0, p, 0);
        t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        t.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        t.setTextColor(0xff333333);
        t.setBackgroundResource(R.drawable.chatplug_selectlist_bg);
        return t;
    }
    @Override
    public void onItemClick(AdapterView arg0, View selectedEntryView, int position, long id) {
        // The dialog is dismissed before the action runs, so each follow-up dialog appears on its
        // own.
        dismiss();
        GroupAccessBean lim = (GroupAccessBean) contentList.getAdapter().getItem(position);
        // Levels not matched below only close the dialog.
        switch ((int) lim.accessLevel) {
            case 1:
                confirmKickOut();
                if (pageInterface != null) {
                    ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(),
                            pageInterface.getPageTitle(),
                            "13",
                            1,
                            "200",
                            "");
                }
                break;
            case 16:
                // Level 16 is either role removal (the subclass) or the appoint path; removal
                // needs a GroupSimpleUersInfoIndexer target to supply the roleId passed to
                // setGangMemberTitle.
                if (lim instanceof GroupAccessBean.GroupDeleteRoleMemberAccess) {
                    if (targetUser instanceof GroupSimpleUersInfoIndexer) {
                        DataModel.getPlatformFactory().openWithFlag(getContext(), "", null, true);
                        DataModel.getInstance(getContext()).setGangMemberTitle(groupId, ((GroupSimpleUersInfoIndexer)targetUser).roleId, targetUser.uin);
                        
                        if (pageInterface != null) {
                            // The report code tells the core member list page apart from other
                            // pages.
                            if (pageInterface instanceof GroupCoreMemberListView) {
                                ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(),
                                        pageInterface.getPageTitle(),
                                        "05",
                                        1,
                                        "200",
                                        "");
                            } else {
                                ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(),
                                        pageInterface.getPageTitle(),
                                        "17",
                                        1,
                                        "200",
                                        "");
                            }
                            
                        }
                    }
                } else {
                    confirmAppointRole();
                    if (pageInterface != null) {
                        ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(),
                                pageInterface.getPageTitle(),
                                "14",
                                1,
                                "200",
                                "");
                    }
                }
                break;
            case 64:
                confirmTransferOwner();
                if (pageInterface != null) {
                    ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(),
                            pageInterface.getPageTitle(),
                            "16",
                            1,
                            "200",
                            "");
                }
                break;
            case 2:
                // Level 2 is either the forbid-list removal subclass, which calls quitGangGroup
                // for the target at once, or the forbid-talk confirmation.
                if (lim instanceof GroupAccessBean.GroupDeleteFromForbidListAccess) {
                    DataModel.getPlatformFactory().openWithFlag(getContext(), "", null, true);
                    DataModel.getInstance(getContext()).quitGangGroup(groupId, targetUser.uin);
                    if (pageInterface != null) {
                        if (pageInterface instanceof GroupForbidTalkMemberListView) {
                            ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(),
                                    pageInterface.getPageTitle(),
                                    "04",
                                    1,
                                    "200",
                                    "");
                        } else {
                            ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(),
                                    pageInterface.getPageTitle(),
                                    "18",
                                    1,
                                    "200",
                                    "");
                        }
                    }
                } else {
                    confirmForbidTalk();
                    if (pageInterface != null) {
                        ReportAgent.reportNewDopAction(pageInterface.registerLifecycleCallbacks(),
                                pageInterface.getPageTitle(),
                                "15",
                                1,
                                "200",
                                "");
                    }
                }
                break;
        }
    }
    /**
     * Each confirm method builds a NormalSureDialog whose OK listener gets this dialog and the
     * sure dialog, and the listener carries out the action.
     */
    void confirmKickOut() {
        NormalSureDialog suredlg = new NormalSureDialog(getContext());
        suredlg.setTitleVisible(false).setContent("把" + targetUser.getNickName() + "踢出圈子?").setOkListener(new GroupOperatorKickListener(this, suredlg)).show();
    }
    void confirmForbidTalk() {
        NormalSureDialog suredlg = new NormalSureDialog(getContext());
        suredlg.setTitleVisible(false).setContent("禁止" + targetUser.getNickName() + "发言?").setOkListener(new GroupOperatorRemoveListener(this, suredlg)).show();
    }
    void confirmTransferOwner() {
        NormalSureDialog d = new NormalSureDialog(getContext());
        d.setTitleVisible(false);
        d.setContent("把 圈子转让给" + targetUser.getNickName() + "?");
        d.setOkListener(new GroupOperatorAddListener(this, d));
        d.show();
    }
    /**
     * Builds a role picker without the creator role, manager roles and the target's current role,
     * then appends the current role last when it exists; a null role list shows nothing.
     */
    void confirmAppointRole() {
        ArrayList<GroupRoleBean> list = GroupRoleProvider.getRoleList(getContext(), groupId);
        if (list == null) {
            return;
        }
        BaseAlertDialog dialog = new BaseAlertDialog(getContext(), R.style.chatplug_Qmi_Close_Dialog);
        dialog.setContentView(R.layout.chatplug_dialog_groupmember_operator);
        TextView t = (TextView) dialog.findViewById(R.id.title);
        t.setText("任命为");
        ListView listView = (ListView) dialog.findViewById(R.id.content);
        // 获取目标的当前角色
        GroupRoleBean oldRole = GroupRoleProvider.getRoleBean(groupId, targetUser);
        listView.setOnItemClickListener(new GroupRoleItemClickListener(this, oldRole, dialog));
        ArrayAdapter<GroupRoleBean> adapter = new GroupRoleAdapter(this, getContext(), 0, oldRole);
        for (GroupRoleBean g : list) {
            if (!g.isCreator() && !g.equals(oldRole) && !g.isManager()) {
                adapter.add(g);
            }
        }
        if (oldRole != null) {
            adapter.add(oldRole);
        }
        listView.setAdapter(adapter);
        dialog.show();
    }
    /**
     * The index is passed to the OK listener with the dialog so the chosen role can be cancelled.
     */
    void confirmCancelRole(String rolename, int index) {
        NormalSureDialog dialog = new NormalSureDialog(getContext());
        dialog.setContent("取消任命" + targetUser.getNickName() + "为" + rolename);
        dialog.setOkListener(new GroupOperatorIndexedListener(this, dialog, index));
        dialog.show();
    }
    /**
     * Shows the permissions of the role being appointed in a grid; nameId goes to the OK listener.
     */
    final void showAccessGridDialog(int nameId, String rolename, ArrayList<GroupAccessBean> datas) {
        AccessGridDialog d = new AccessGridDialog(getContext(), datas);
        TextView t = (TextView) d.findViewById(R.id.dialog_title);
        t.setText("任命" + targetUser.getNickName() + "为" + rolename);
        d.setContent("TA可以做以下操作:");
        d.setOkListener(new GroupOperatorDialogOptionListener(this, d, nameId));
        d.show();
    }

    /**
     * NormalSureDialog with a two-column permission grid added under its content text; the text's
     * minimum height and bottom margin are set to zero so the grid sits right below it.
     */
    static class AccessGridDialog extends NormalSureDialog {
        public AccessGridDialog(Context context, ArrayList<GroupAccessBean> datas) {
            super(context);
            // add a GridView below the content TextView
            TextView t = (TextView) findViewById(R.id.dialog_content);
            t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            t.setMinimumHeight(0);
            t.setMinHeight(0);
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) t.getLayoutParams();
            mp.bottomMargin = 0;

            ViewGroup parent = (ViewGroup) t.getParent();
            GroupRoleAndAccessistLayout.AccessGridView gridView = new GroupRoleAndAccessistLayout.AccessGridView(context);
            gridView.setNumColumns(2);
            // The grid uses the text's left and right margins as padding so the two line up.
            gridView.setPadding(mp.leftMargin, 0, mp.rightMargin, 0);
            SafeAdapter adapter = new GroupAccessAdapter(this, context);
            adapter.setDatas(datas);
            gridView.setAdapter(adapter);

            // The grid goes in at childCount - 3, ahead of the parent's last three children.
            parent.addView(gridView, parent.getChildCount() - 3); // insert before the last three children
        }
    }
    public static class SimpleAccessAdapter extends AccessAdapter {
        public SimpleAccessAdapter(Context context) {
            super(context);
        }

        /**
         * Centering is applied only when a row is first created; recycled rows came from this
         * adapter and are already centered.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            if (convertView == null) {
                v = super.getView(position, convertView, parent);
                ((TextView) v).setGravity(Gravity.CENTER);
            } else {
                v = super.getView(position, convertView, parent);
            }
            return v;
        }
    }

    /**
     * Option adapter whose rows are full-width, 56dp tall TextViews from createOptionView, reused
     * when Android passes back a recycled view.
     */
    public static class AccessAdapter extends ArrayAdapter<GroupAccessBean> {
        public AccessAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                TextView t = GroupOperatorDialog.createOptionView(getContext());
                float dp = getContext().getResources().getDisplayMetrics().density;
                t.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(56 * dp)));
                view = t;
            } else {
                view = convertView;
            }
            GroupAccessBean lim = getItem(position);
            if (lim != null) {
                TextView t = (TextView) view;
                // Plain level-16 entries read "任命为..." because tapping them opens the role picker;
                // the role removal subclass shows its own accessName.
                if (lim.accessLevel == 16L && !(lim instanceof GroupAccessBean.GroupDeleteRoleMemberAccess)) {
                    t.setText("任命为...");
                } else {
                    t.setText(lim.accessName);
                }
            }
            return view;
        }
    }
}
