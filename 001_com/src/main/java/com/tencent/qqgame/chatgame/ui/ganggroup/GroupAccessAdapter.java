/*
 * Supplies plain TextViews for the grid of access entries shown by an AccessGridDialog. Each cell
 * shows the accessName of the GroupAccessBean at its position.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupAccessBean;

/**
 * 帮派权限
 */

class GroupAccessAdapter extends SafeAdapter {
    private Context context;
    private GroupOperatorDialog.AccessGridDialog dialog;

    GroupAccessAdapter(GroupOperatorDialog.AccessGridDialog accessGridDialog, Context context) {
        dialog = accessGridDialog;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View newView = convertView;
        // A view is built only when no recycled view is given. Top padding is 12 dp turned into
        // pixels with the dialog context's display density, so a density of 2.0 gives 24 px.
        if (newView == null) {
            newView = new TextView(context);
            ((TextView) newView).setPadding(0, (int) (12 * dialog.getContext()
                    .getResources().getDisplayMetrics().density), 0, 0);
            ((TextView) newView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            ((TextView) newView).setTextColor(0xFF7F7F7F);
        }

        GroupAccessBean access = (GroupAccessBean) getItem(position);
        // A null item leaves the recycled view's previous text in place.
        if (access != null) {
            ((TextView) newView).setText(access.accessName);
        }

        return newView;
    }
}
