/*
 * Adapter for the recently viewed list: it renders each FlowData as a BBS card and handles clicks
 * inside the cards. getView sets this adapter as each card's click listener, so every element
 * click comes back to onElementClick. Depending on the action code, onElementClick opens the
 * target, opens the author's profile, or only sends a statistics report. The owning UIModule
 * supplies the activity used for reports and navigation.
 */
package com.tencent.gamejoy.ui.post;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.model.ric.FlowData;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;
import com.tencent.gamejoy.ui.somegame.module.bbsFlow.views.InfoFlowBBSCard;
import com.tencent.gamejoy.ui.somegame.module.bbsFlow.views.InfoFlowCardBase;

import java.util.ArrayList;
import java.util.List;

public class PostHistoryRecordUIModuleAdapter extends SafeAdapter<FlowData> implements
        OnShowcaseElementClickListener {
    private List<FlowData> datas = new ArrayList<FlowData>();
    /**
     * Supplies the activity for handleAction and the report calls; its activity is cast to
     * TActivity, so it must be one.
     */
    public UIModule owner;

    public PostHistoryRecordUIModuleAdapter(UIModule module) {
        owner = module;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public void setDatas(List<FlowData> data) {
        // A null or empty list empties the adapter.
        if (data == null || data.size() == 0) {
            // Passing a fresh empty list means the base class does not receive null from this
            // method.
            super.setDatas(new ArrayList<FlowData>());
        } else {
            super.setDatas(data);
        }
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        FlowData flowData = getItem(position);
        InfoFlowCardBase cardBase = null;
        // A new card is created only when no view is recycled; the card is kept in the view's tag
        // so that a recycled row reuses it.
        if (contentView == null) {
            InfoFlowBBSCard card = new InfoFlowBBSCard(DLApp.getAppContext());
            cardBase = card;
            contentView = card.getView2();
            contentView.setTag(cardBase);
        } else {
            cardBase = (InfoFlowCardBase) contentView.getTag();
        }
        // The listener and the data are set on every bind, recycled or not, so the row always
        // shows the item at this position.
        cardBase.setClickListener(this);
        cardBase.bindData(flowData);

        return contentView;
    }

    @Override
    public void onElementClick(View view, int action, Object targetData) {
        switch (action) {
        // Open actions: the content type picks the report id, and the item's jumpAction is then
        // passed to handleAction with the FlowData in its tag.
        case 1:
        case 6:
        case 7:
            FlowData flowData = (FlowData) targetData;
            if (flowData != null) {
                String itemId = "bbs";
                String type = "200";
                switch (flowData.contentType) {
                case 4:
                    if (flowData.jumpAction != null) {
                        // Content type 4 forces action type 20 on the shared jumpAction before it
                        // is handled.
                        flowData.jumpAction.actionType = 20;
                        itemId = flowData.jumpAction.actionId;
                    }
                    break;
                case 5:
                    if (flowData.jumpAction != null) {
                        itemId = flowData.jumpAction.actionUrl;
                    }
                    break;
                case 7:
                    if (flowData.jumpAction != null) {
                        itemId = flowData.jumpAction.actionUrl;
                    }
                    // Only content type 7 is reported here, at position + 1; a position of 2
                    // reports 3.
                    MainLogicCtrl.statics.reportActivityEventFull(
                            (TActivity) owner.getActivity(), flowData.position + 1,
                            itemId, type, "3");
                    break;
                default:
                    break;
                }

                if (flowData.jumpAction != null) {
                    flowData.jumpAction.tag =  flowData;
                }
                UIModule.handleAction((TActivity) owner.getActivity(), flowData.jumpAction);
            }
            break;
        // An author click opens the author's profile and reports the uid; nothing happens when the
        // item has no author.
        case 2:
            flowData = (FlowData) targetData;
            if (flowData != null) {
                User author = flowData.author;
                if (author != null) {
                    openPersonCenter(author.uid);
                    MainLogicCtrl.statics.reportActivityEventFull(
                            (TActivity) owner.getActivity(), flowData.position + 1,
                            String.valueOf(author.uid), "200", "28");
                }

            }
            break;
        case 5:
            // This action passes an array of position and FlowData; only the FlowData's position
            // goes into the report.
            Object[] param = (Object[]) targetData;
            int position = (Integer) param[0];
            FlowData data = (FlowData) param[1];
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) owner.getActivity(), data.position + 1, "",
                    "200", "28");
            break;
        // Report-only action: the item id is the action id for type 4, the action url for type 7
        // and empty for any other type; for types 4 and 7 without a jumpAction it stays null.
        case 4:
            flowData = (FlowData) targetData;
            if (flowData != null) {
                String itemId = null;
                switch (flowData.contentType) {
                case 4:
                    if (flowData.jumpAction != null) {
                        itemId = flowData.jumpAction.actionId;
                    }
                    break;
                case 7:
                    if (flowData.jumpAction != null) {
                        itemId = flowData.jumpAction.actionUrl;
                    }
                    break;
                default:
                    itemId = "";
                    break;
                }
                MainLogicCtrl.statics.reportActivityEventFull(
                        (TActivity) owner.getActivity(), flowData.position + 1,
                        itemId, "200", "3");
            }
            break;
        default:
            break;
        }
    }

    /**
     * Started from the application context rather than from the owner's activity.
     */
    protected static void openPersonCenter(long uin) {
        PersonCenterActivity.start(DLApp.getAppContext(), uin);
    }
}
