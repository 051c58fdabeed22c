/*
 * Lists GroupRoleBean entries as option rows for choosing a role. Each row shows the role name.
 * The row whose bean equals the one given at construction gets the cancel-appointment prefix, so
 * that role can be revoked instead of reassigned.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleBean;

class GroupRoleAdapter extends ArrayAdapter<GroupRoleBean> {
    private GroupOperatorDialog dialog;
    private GroupRoleBean bean;

    GroupRoleAdapter(GroupOperatorDialog groupOperatorDialog,
            Context context, int textViewResourceId, GroupRoleBean bean2) {
        super(context, textViewResourceId);
        dialog = groupOperatorDialog;
        bean = bean2;
    }

    @Override
    public View getView(int position, final View convertView,
            ViewGroup parent) {
        View newView = convertView;
        
        // New rows come from GroupOperatorDialog.createOptionView and are fixed at 56 dp high,
        // which is 112 px at a density of 2.0. Recycled rows keep their size.
        if (newView == null) {
            newView = GroupOperatorDialog.createOptionView(getContext());
            newView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    (int) (56 * getContext().getResources()
                            .getDisplayMetrics().density)));
        }

        // This local shadows the field, so this.bean is needed to reach the bean passed to the
        // constructor.
        GroupRoleBean bean = getItem(position);

        if (bean != null) {
            if (bean.equals(this.bean)) {
                ((TextView) newView).setText("取消任命" + bean.roleName);
            } else {
                ((TextView) newView).setText(bean.roleName);
            }
        }

        return newView;
    }
}
