/*
 * Panel that shows up to four recent-visitor avatars for a user and opens the full visitor list
 * when its area is tapped. getView must run before bindData, because bindData uses the views that
 * getView looks up. bindData hides the whole area when there are no visitors. Otherwise it
 * inflates one row of avatar slots and fills them in order, each with its own click listener.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.RecentVistorInfo;
import com.tencent.gamejoy.ui.circle.BasePersonCenterActivity;
import com.tencent.gamejoy.ui.circle.RecentVistorActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

import java.util.ArrayList;

public class RecentVisitorPanel extends BasePanel implements View.OnClickListener {

    LinearLayout visitorContainer = null;
    View rootVisitor = null;

    /**
     * Five slot ids exist, but bindData fills at most the first four.
     */
    private int iconIds[] = { R.id.me_recent_vistor_info_icon1, R.id.me_recent_vistor_info_icon2,
            R.id.me_recent_vistor_info_icon3, R.id.me_recent_vistor_info_icon4, R.id.me_recent_vistor_info_icon5 };

    public RecentVisitorPanel(Context c, long ownerUin, int moduleId) {
        super(c, ownerUin, moduleId);
    }

    @Override
    public View getView() {
        // rootVisitor and visitorContainer are set here for bindData and onClick to use.
        View view = getLayoutInflater().inflate(R.layout.me_perinfo_vistor, null);
        rootVisitor = view.findViewById(R.id.root_visitor);
        rootVisitor.setOnClickListener(this);
        visitorContainer = (LinearLayout) view.findViewById(R.id.me_recent_vistor_linear);
        return view;
    }

    @Override
    public void bindData(final long nQQ, long ownerUin, BusinessUserInfo bUserInfo) {
        // bUserInfo must not be null, since its list is read without a check.
        ArrayList<RecentVistorInfo> recentVistorInfos = bUserInfo.getRecentVistorInfos();
        // Old rows are removed first, so binding again does not stack rows.
        visitorContainer.removeAllViews();
        // A null or empty list hides the area and returns before setUserId, so the stored user id
        // keeps its earlier value.
        if (recentVistorInfos == null
                || (recentVistorInfos != null && recentVistorInfos.size() == 0)) {
            rootVisitor.setVisibility(View.GONE);
            return;
        }
        rootVisitor.setVisibility(View.VISIBLE);
        // onClick later reads this id to open the visitor list.
        setUserId(nQQ);
        // One item layout holds all the slots; slots past the visitor count keep the visibility
        // the layout gives them.
        View visitorIcon = LayoutInflater.from(getContext2()).inflate(R.layout.me_recent_vistor_item, null);
        visitorContainer.addView(visitorIcon);
        // at most four visitors are shown
        for (int i = 0; i < 4 && i < recentVistorInfos.size(); i++) {
            // With two visitors, only slots 0 and 1 are filled.
            RecentVistorInfo visitorInfo = recentVistorInfos.get(i);
            bindVisitorIcon(visitorIcon, visitorInfo, i);
        }
    }

    private void bindVisitorIcon(View view, RecentVistorInfo visitorInfo, int idx) {
        // idx is below four here, so it always stays inside iconIds.
        AvatarImageView visitorIcon = (AvatarImageView) view.findViewById(iconIds[idx]);
        visitorIcon.setAsyncImageUrl(visitorInfo.getFaceUrl());
        visitorIcon.setVipMarker(visitorInfo.isBlueVip(), visitorInfo.isRedVip());
        // The visitor's uin is kept in the tag for the click listener.
        visitorIcon.setTag(visitorInfo.getUin());
        visitorIcon.setVisibility(View.VISIBLE);
        // Each avatar gets its own listener instance.
        visitorIcon.setOnClickListener(new RecentVisitorClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_visitor:
                // Tapping the area opens the list for the bound user and reports two statistics
                // events.
                RecentVistorActivity.launch(getContext2(), getUserId());
                MainLogicCtrl.statics.reportEventWithValue(2201, 1);
                // The cast needs context to be a BasePersonCenterActivity.
                MainLogicCtrl.statics.reportActivityEventFull((BasePersonCenterActivity) context, 1, "", "200",
                        new String[] { "08" });
                break;

            default:
                break;
        }
    }

    @Override
    public void updateState(int action) {

    }

}
