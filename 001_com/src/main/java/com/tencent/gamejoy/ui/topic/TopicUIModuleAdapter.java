/*
 * Binds topic items to reusable InfoFlowTopicPostCard views and turns taps and long presses on a
 * card's elements into navigation, statistics reports and a delete prompt. getView creates or
 * recycles a card, sets its divider and registers this adapter as the card's click listener.
 * onElementClick dispatches on the element code: item and related-item jumps go through
 * UIModule.handleAction, the author opens the person center, and picture taps open a screenshot
 * preview. Long presses on the item or the related area open a one-entry delete dialog instead.
 * Reports, dialogs and jumps use the owning module's activity, and item storage lives in
 * SafeAdapter through setDatas and getDatas.
 */
package com.tencent.gamejoy.ui.topic;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.camp.ui.item.data.InfoFlowData;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.feed.User;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.circle.userdynamic.InfoFlowTopicPostCard;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class TopicUIModuleAdapter extends SafeAdapter<InfoFlowData>
        implements OnShowcaseElementClickListener ,OnShowcaseElementLongClickListener{
    private List<InfoFlowData> datas = new ArrayList<InfoFlowData>();
    /**
     * Holds the most recently built delete dialog; each showDeleteDialog call replaces it.
     */
    AlertDialogCustom dialog;

    /**
     * Supplies the activity used for reports, jumps, toasts and dialogs.
     */
    public UIModule module;

    public TopicUIModuleAdapter(UIModule module) {
        this.module = module;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count;
    }

    @Override
    public void setDatas(List<InfoFlowData> datas) {
        // Null or empty input is replaced by an empty list, so the adapter drops whatever items it
        // already held.
        if ((datas != null) && (datas.size() != 0)) {
            super.setDatas(datas);
        } else {
            super.setDatas(new ArrayList<InfoFlowData>());
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfoFlowData model = getItem(position);
        InfoFlowTopicPostCard cardView;
        View view;
        if (convertView == null) {
            // New cards are built with the application context.
            cardView = new InfoFlowTopicPostCard(DLApp.getAppContext());
            if (position < getDatas().size() - 1) {
                cardView.showDivider();
            } else {
                cardView.hideDivider();
            }

            view = cardView.getView();
            // The card is stored as the view's tag so a recycled view can recover it below.
            view.setTag(cardView);
        } else {

            cardView = (InfoFlowTopicPostCard) convertView.getTag();
            // The divider is recomputed on recycled views because the view may last have been
            // bound to a different position.
            if (position < getDatas().size() - 1) {
                cardView.showDivider();
            } else {
                cardView.hideDivider();
            }
            view = convertView;
        }

        // Set on every bind so a recycled card routes its element clicks to this adapter.
        cardView.clickListener = this;
        cardView.bindData(model);

        return view;
    }

    @Override
    public void onElementClick(View v, int element, Object model) {
        switch (element) {
            case 1:
            case 6:
            case 7:
                InfoFlowData data = (InfoFlowData) model;
                if (data != null) {
                    String actionId = "";
                    // contentType 4 forces actionType 20 and takes actionId; 5 and 7 take
                    // actionUrl; 7 and 8 also send a report.
                    switch (data.contentType) {
                        case 4:
                            data.jumpAction.actionType = 20;
                            actionId = data.jumpAction.actionId;
                            break;
                        case 5:
                            actionId = data.jumpAction.actionUrl;
                            break;
                        case 7:
                            actionId = data.jumpAction.actionUrl;
                            // Reports use a one-based position, so an item with position 0 is
                            // reported as 1.
                            MainLogicCtrl.statics.reportActivityEventFull((TActivity) this.module.getActivity(), data.position + 1,
                                    actionId, "200", "1");
                            break;
                        case 8:
                            MainLogicCtrl.statics.reportActivityEventFull((TActivity) this.module.getActivity(), data.position + 1,
                                    null, "200", "2");
                            break;
                        default:
                            break;
                    }
                    // Tagging the action with its item passes the item along to the action
                    // handler.
                    data.jumpAction.tag = data;
                    UIModule.handleAction((TActivity) this.module.getActivity(), data.jumpAction);
                }
                break;
            case 2:
                data = (InfoFlowData) model;
                if (data != null) {
                    // Nothing happens when the item has no author.
                    User user = data.author;
                    if (user != null) {
                        openPersonCenter(user.uid);
                        MainLogicCtrl.statics.reportActivityEventFull((TActivity) this.module.getActivity(), data.position + 1,
                                String.valueOf(user.uid), "200",
                                "28");
                    }
                }
                break;
            case 4:
                data = (InfoFlowData) model;
                if (data != null) {
                    // The related item's own action is tagged and handled, then the tap is
                    // reported with code "3".
                    data.relationJumpAction.tag = data;
                    UIModule.handleAction((TActivity) this.module.getActivity(), data.relationJumpAction);
                    String actionId = "";
                    switch (data.contentType) {
                        case 4:
                            actionId = data.jumpAction.actionId;
                            break;
                        case 7:
                            actionId = data.jumpAction.actionUrl;
                            break;
                        default:
                            break;
                    }

                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) this.module.getActivity(), data.position + 1,
                            actionId, "200", "3");
                }
                break;
            case 5:
                // model holds the tapped picture index and the item
                Object[] params = (Object[]) model;
                int idx = (Integer) params[0];

                InfoFlowData item = (InfoFlowData) params[1];
                // Opens the preview on picture idx of the item's big and small picture lists.
                PreviewScreenshotSimpleActivity.start(item.bigPicsURL, item.smallPicsURL, idx, (TActivity) this.module.getActivity());
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) this.module.getActivity(), item.position + 1,
                        "", "200", "28");
                break;
            default:
                break;
        }
    }

    /**
     * Opens the person center with the application context rather than the module's activity.
     */
    protected static void openPersonCenter(long uin) {
        PersonCenterActivity.start(DLApp.getAppContext(), uin);
    }

    @Override
    public void onShowcaseElementLongClick(View v, int element, Object model) {
        switch (element) {
            case 1:
            case 6:
            case 7:
                InfoFlowData data = (InfoFlowData) model;
                if (data != null) {
                    String actionId = "";
                    switch (data.contentType) {
                        case 4:
                            data.jumpAction.actionType = 20;
                            actionId = data.jumpAction.actionId;
                            break;
                        case 5:
                            actionId = data.jumpAction.actionUrl;
                            break;
                        case 7:
                            actionId = data.jumpAction.actionUrl;
                            MainLogicCtrl.statics.reportActivityEventFull((TActivity) this.module.getActivity(), data.position + 1,
                                    actionId, "200", "1");
                            break;
                        case 8:
                            MainLogicCtrl.statics.reportActivityEventFull((TActivity) this.module.getActivity(), data.position + 1,
                                    null, "200", "2");
                            break;
                        default:
                            break;
                    }
                    data.jumpAction.tag = data;

                    // The dialog is shown after the contentType reports above have been sent.
                    showDeleteDialog(data);
                }
                break;
            case 2:
                // A toast is shown, then the author's person center opens and the tap is reported,
                // just as for a short tap.
                Toast.makeText((TActivity) this.module.getActivity(), "long click!", Toast.LENGTH_SHORT).show();
                data = (InfoFlowData) model;
                if (data != null) {
                    User user = data.author;
                    if (user != null) {
                        openPersonCenter(user.uid);
                        MainLogicCtrl.statics.reportActivityEventFull((TActivity) this.module.getActivity(), data.position + 1,
                                String.valueOf(user.uid), "200",
                                "28");
                    }
                }
                break;
            case 4:
                data = (InfoFlowData) model;
                if (data != null) {
                    data.relationJumpAction.tag = data;
                    Toast.makeText((TActivity) this.module.getActivity(), "long click!", Toast.LENGTH_SHORT).show();
                    // The related area opens the same delete dialog for the item, and the report
                    // with code "3" follows.
                    showDeleteDialog(data);
                    String actionId = "";
                    switch (data.contentType) {
                        case 4:
                            actionId = data.jumpAction.actionId;
                            break;
                        case 7:
                            actionId = data.jumpAction.actionUrl;
                            break;
                        default:
                            break;
                    }

                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) this.module.getActivity(), data.position + 1,
                            actionId, "200", "3");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds a title-less dialog with one "删除" entry whose choice is handled by
     * DeleteItemClickListener for the given item.
     */
    private void showDeleteDialog(InfoFlowData data) {
        AlertDialogCustom.Configuration config =
                new AlertDialogCustom.Configuration();
        config.showTitle = false;
        config.title = "";
        dialog = new AlertDialogCustom(
                (TActivity) this.module.getActivity(), R.style.dialog, config);
        List<String> datas = new ArrayList<String>();
        datas.add("删除");
        // The listener receives this adapter and the item so the chosen entry can act on that
        // exact item.
        dialog.showListDialog(datas, new DeleteItemClickListener(this, data));
        // Key presses on the dialog go to the shared key listener created with this adapter.
        dialog.setOnKeyListener(keyListener);
        // Any Throwable from show is printed and not passed on, so a dialog that cannot be shown
        // does not end the long-press handling with an exception.
        try {
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Built once per adapter and reused for each delete dialog.
     */
    DialogInterface.OnKeyListener keyListener = new DeleteDialogKeyListener(this);

}
