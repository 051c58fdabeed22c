/*
 * Handles a tap in the role list. If the tapped GroupRoleBean equals the bean given at
 * construction, the dialog is asked to confirm cancelling that role by name and id. Otherwise, the
 * access grid dialog opens with the tapped role's id, name and permissions.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.ui.BaseAlertDialog;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleBean;

/**
 * 角色点击
 */
class GroupRoleItemClickListener implements
        AdapterView.OnItemClickListener {
    private GroupRoleBean bean;
    private GroupOperatorDialog dialog;
    private BaseAlertDialog alertDialog;

    GroupRoleItemClickListener(GroupOperatorDialog groupOperatorDialog,
            GroupRoleBean bean, final BaseAlertDialog alertDialog) {
        dialog = groupOperatorDialog;
        this.bean = bean;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onItemClick(AdapterView parent, View v,
            int position, long id) {
        GroupRoleBean role = (GroupRoleBean) parent.getAdapter().getItem(position);
        if (role.equals(bean)) {
            dialog.confirmCancelRole(
                    bean.roleName, bean.roleId);
        } else {
            dialog.showAccessGridDialog(role.roleId,
                    role.roleName,
                    role.permissions);
        }

        // The alert dialog holding the list is dismissed after either branch.
        alertDialog.dismiss();
    }
}
