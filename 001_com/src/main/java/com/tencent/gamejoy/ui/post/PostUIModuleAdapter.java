/*
 * Shows each InfoFlowData post as an InfoFlowTopicPostCard and handles the clicks those cards
 * report back to it. getView reuses the card kept in the row view's tag, shows a divider on every
 * row but the last, makes this adapter the card's click listener and binds the post.
 * onElementClick switches on the element code and then opens the author's person center, runs the
 * post's relation or main jump action through UIModule.handleAction, or opens the screenshot
 * preview. Along the way it reports statistics events with the post's one-based position. The
 * UIModule given to the constructor supplies the activity for all of these calls, so it must have
 * an activity by the time a click arrives.
 */
package com.tencent.gamejoy.ui.post;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.camp.ui.item.data.InfoFlowData;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.circle.userdynamic.InfoFlowTopicPostCard;
import com.tencent.gamejoy.ui.game.screenshot.PreviewScreenshotSimpleActivity;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴子适配器
 * 
 */
public class PostUIModuleAdapter extends SafeAdapter<InfoFlowData> implements
        OnShowcaseElementClickListener {
    /**
     * The module is kept only to reach its activity, which the jump actions, the preview and the
     * statistics reports all need when a click comes in.
     */
    public PostUIModuleAdapter(UIModule uiModule) {
        this.uiModule = uiModule;
    }

    public UIModule uiModule;
    private List<InfoFlowData> items = new ArrayList<InfoFlowData>();

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public void setDatas(List<InfoFlowData> datas) {
        // A null or empty list is replaced by an empty one, so the adapter drops the posts it
        // held.
        if (datas == null || datas.size() == 0) {
            super.setDatas(new ArrayList<InfoFlowData>());
        } else {
            super.setDatas(datas);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final InfoFlowData item = getItem(position);
        InfoFlowTopicPostCard card;
        // A new card is built with the application context and stored as the view's tag, so a
        // recycled convertView gives the same card back without building it again.
        if (convertView == null) {
            card = new InfoFlowTopicPostCard(DLApp.getAppContext());
            // Every row except the last gets a divider. With 3 posts, positions 0 and 1 show it
            // and position 2 hides it.
            if (position < getDatas().size() - 1) {
                card.showDivider();
            } else {
                card.hideDivider();
            }
            convertView = card.getView();
            convertView.setTag(card);
        } else {
            card = (InfoFlowTopicPostCard) convertView.getTag();
            // The divider is set again on reuse because a recycled card may have last shown a row
            // at a different position.
            if (position < getDatas().size() - 1) {
                card.showDivider();
            } else {
                card.hideDivider();
            }
        }
        // The listener and the data are set on every call, so a reused card always reports clicks
        // for the post it now shows.
        card.clickListener = this;
        card.bindData(item);
        return convertView;
    }

    @Override
    public void onElementClick(View view, int code, Object data) {
        // The element code from the card chooses the action. data is the InfoFlowData itself for
        // every code except 5, where it is an Object[] of {picture index, InfoFlowData}.
        InfoFlowData d = null;
        switch (code) {
            case 2:
                d = (InfoFlowData) data;
                if (d != null && d.author != null) {
                    openPersonCenter(d.author.uid);
                    // The stored position is zero-based, so the post at position 0 is reported as
                    // 1. The author's uid is sent as the report's id.
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) uiModule.getActivity(), d.position + 1,
                            String.valueOf(d.author.uid), "200", "28");
                }
                break;
            case 4:
                d = (InfoFlowData)data;
                String reportActionId = "";
                if (d != null) {
                    // The post is attached as the action's tag so the handler receives it along
                    // with the relation jump action.
                    d.relationJumpAction.tag = d;
                    UIModule
                            .handleAction((TActivity) uiModule.getActivity(), d.relationJumpAction);
                    // The reported id depends on the content type: actionId for type 4, actionUrl
                    // for type 7, and an empty string for any other type.
                    switch (d.contentType) {
                        case 4:
                            reportActionId = d.jumpAction.actionId;
                            break;
                        case 7:
                            reportActionId = d.jumpAction.actionUrl;
                            break;
                        default:
                            break;
                    }
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) uiModule
                            .getActivity(), d.position + 1, reportActionId, "200", "3");

                }
                break;
            case 5:
                // The card packs the clicked picture's index with the post. The preview opens on
                // that index over the post's big and small picture URL lists.
                Object[] objs = (Object[]) data;
                int index = (Integer) objs[0];
                d = (InfoFlowData)objs[1];
                PreviewScreenshotSimpleActivity.start(d.bigPicsURL,
                        d.smallPicsURL, index, (TActivity) uiModule.getActivity());
                MainLogicCtrl.statics.reportActivityEventFull((TActivity) uiModule
                        .getActivity(), d.position + 1, "", "200", "28");
                
                break;
            case 1:
            case 6:
            case 7:
                d = (InfoFlowData)data;
                if (d != null) {
                    String tempSource = "";
                    // Content types 4, 5 and 7 pick the action id or URL as the source. Only types
                    // 7 and 8 send a report from this branch.
                    switch (d.contentType) {
                        case 4:
                            // This overwrites the action type on the post's own jumpAction, so the
                            // value is still there on later clicks on the same post.
                            d.jumpAction.actionType = 20;
                            tempSource = d.jumpAction.actionId;
                            break;
                        case 5:
                            tempSource = d.jumpAction.actionUrl;    
                            break;
                        case 7:
                            tempSource = d.jumpAction.actionUrl;    
                            MainLogicCtrl.statics.reportActivityEventFull((TActivity) uiModule
                                .getActivity(), d.position + 1, tempSource, "200", "1");
                            break;
                        case 8:
                            MainLogicCtrl.statics.reportActivityEventFull((TActivity) uiModule
                                .getActivity(), d.position + 1, null, "200", "2");
                        default:
                            break;    
                    }
                    d.jumpAction.tag = d;
                    UIModule
                            .handleAction((TActivity) uiModule.getActivity(), d.jumpAction);
                }
                break;
    
        }
    }

    /**
     * The application context is used here, so opening the person center does not depend on the
     * module's activity.
     */
    protected static void openPersonCenter(long uin) {
        PersonCenterActivity.start(DLApp.getAppContext(), uin);
    }
}
