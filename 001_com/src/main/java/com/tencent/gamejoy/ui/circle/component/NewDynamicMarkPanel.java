/*
 * Panel holding one text label whose text setMarkText changes; binding and state updates do
 * nothing.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

public class NewDynamicMarkPanel extends BasePanel {

    private TextView markView = null;

    public NewDynamicMarkPanel(Context context, long userId, int userType) {
        super(context, userId, userType);
    }

    @Override
    public View getView() {
        // Each call inflates a fresh layout and points markView at its label, so setMarkText
        // affects only the view returned last.
        View markLayout = getLayoutInflater().inflate(
                R.layout.personcenter_alldynamicmark, null);
        markView = (TextView) markLayout.findViewById(R.id.dynamic_mark);
        return markLayout;
    }

    /**
     * 更新标题
     * 
     * @param name
     */
    public void setMarkText(String name) {
        // Text set before getView has run is dropped, not kept for later.
        if (markView != null) {
            markView.setText(name);
        }
    }

    @Override
    public void bindData(long selfUin, long userId, BusinessUserInfo bInfo) {

    }

    @Override
    public void updateState(int type) {

    }

}
